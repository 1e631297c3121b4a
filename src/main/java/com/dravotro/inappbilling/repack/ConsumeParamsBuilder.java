/*
 * Collects a purchase token for a consume request in a public field.
 */
package com.dravotro.inappbilling.repack;

public final class ConsumeParamsBuilder {
  public String purchaseToken;

  public ConsumeParamsBuilder(byte b) {
  }
}
