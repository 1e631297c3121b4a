package com.dravotro.inappbilling.repack;

/** Pending purchases of one-time products are allowed. */
public final class PendingPurchasesParams {
  /**
   * The byte argument is ignored; the object carries no fields.
   */
  public PendingPurchasesParams(byte b) {
  }
}
