package com.dravotro.inappbilling.repack;

/**
 * Response code of a billing call (0 OK, 1 user cancelled, 8 item not owned, -1 service
 * disconnected, ...) and its debug message.
 */
public final class BillingResult {
  /**
   * Callbacks here treat 0 as success and anything else as an error.
   */
  public final int code;
  public final String message;

  public BillingResult(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
