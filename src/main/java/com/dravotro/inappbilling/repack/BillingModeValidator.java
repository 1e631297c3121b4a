/*
 * Accepts the codes the BillingMode message info links it to, as its validator.
 */
package com.dravotro.inappbilling.repack;

final class BillingModeValidator implements BillingCallback {
   static final BillingCallback VALIDATOR = new BillingModeValidator();

   private BillingModeValidator() {
   }

   @Override
   public final boolean isValid(int code) {
       // Only 0 and 1 pass; 2 or -1 returns false.
       switch (code) {
           case 0:
           case 1:
               return true;
           default:
               return false;
       }
   }
}
