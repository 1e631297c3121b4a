/*
 * Two-outcome completion handler that Admin supplies with every request.
 */
package com.garrelia.baserow;

public interface Callback {
  void onError(final String error);
  void onSuccess(final String result);
}
