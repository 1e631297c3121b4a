package com.dravotro.inappbilling.repack;

import java.util.HashSet;
import java.util.Set;

/**
 * Callers fill categoryIds directly; the set starts empty.
 */
public final class InAppMessageParamsBuilder {
  /** Message categories to show; 2 is transactional (a payment that needs fixing). */
  public final Set<Integer> categoryIds = new HashSet<>();
}
