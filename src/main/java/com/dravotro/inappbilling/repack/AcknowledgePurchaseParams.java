/*
 * Holds one purchase token in a public field that callers set directly.
 */
package com.dravotro.inappbilling.repack;

public final class AcknowledgePurchaseParams {
  public String purchaseToken;

  public AcknowledgePurchaseParams(byte b) {
  }
}
