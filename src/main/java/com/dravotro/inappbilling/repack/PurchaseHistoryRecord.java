package com.dravotro.inappbilling.repack;

/** The most recent purchase of a product, as the store's history keeps it. */
public final class PurchaseHistoryRecord {
  public final String originalJson;

  /**
   * Kept unparsed; no field of it is read here.
   */
  public PurchaseHistoryRecord(String originalJson) {
    this.originalJson = originalJson;
  }
}
