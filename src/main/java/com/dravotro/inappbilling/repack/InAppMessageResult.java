package com.dravotro.inappbilling.repack;

/** Outcome of showing in-app messages: 0 when no action was needed. */
public final class InAppMessageResult {
  public final int code;
  public final String message;

  /**
   * Callers here read code 0 as no action needed.
   */
  public InAppMessageResult(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
