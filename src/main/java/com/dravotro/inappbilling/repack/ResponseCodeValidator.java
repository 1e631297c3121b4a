/*
 * Accepts the response codes the ResponseStatus message info links it to, as its validator.
 */
package com.dravotro.inappbilling.repack;

final class ResponseCodeValidator implements BillingCallback {
   static final BillingCallback VALIDATOR = new ResponseCodeValidator();

   private ResponseCodeValidator() {
   }

   @Override
   public final boolean isValid(int code) {
       // Every code from 0 to 13 passes, as does 17; 14, 15, 16, 18 and any negative code return
       // false.
       switch (code) {
           case 0:
           case 1:
           case 2:
           case 3:
           case 4:
           case 5:
           case 6:
           case 7:
           case 8:
           case 9:
           case 10:
           case 11:
           case 12:
           case 13:
           case 17:
               return true;
           default:
               return false;
       }
   }
}
