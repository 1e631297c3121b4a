/*
 * Collects one purchase token in a public field that callers set directly.
 */
package com.dravotro.inappbilling.repack;

public final class AcknowledgePurchaseParamsBuilder {
  public String purchaseToken;

  public AcknowledgePurchaseParamsBuilder(byte b) {
  }
}
