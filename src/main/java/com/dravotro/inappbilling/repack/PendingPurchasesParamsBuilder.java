/*
 * Carries one public flag, oneTimeProductsEnabled, that callers set directly.
 */
package com.dravotro.inappbilling.repack;

public final class PendingPurchasesParamsBuilder {
  public boolean oneTimeProductsEnabled;

  public PendingPurchasesParamsBuilder(byte b) {
  }
}
