/*
 * Holds the set of in-app message category ids, as given.
 */
package com.dravotro.inappbilling.repack;

import java.util.Set;

public final class InAppMessageParams {
  final Set<Integer> categoryIds;

  public InAppMessageParams(Set<Integer> categoryIds) {
    this.categoryIds = categoryIds;
  }
}
