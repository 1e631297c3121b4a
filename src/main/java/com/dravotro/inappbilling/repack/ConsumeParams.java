/*
 * Holds the purchase token to consume, in one public field.
 */
package com.dravotro.inappbilling.repack;

public final class ConsumeParams {
  public String purchaseToken;

  public ConsumeParams(byte b) {
  }
}
