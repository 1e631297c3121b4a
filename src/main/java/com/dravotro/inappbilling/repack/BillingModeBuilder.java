/*
 * Builds BillingMode messages, always starting from BillingMode's shared default instance.
 */
package com.dravotro.inappbilling.repack;

public final class BillingModeBuilder extends MessageBuilderBase {
    private BillingModeBuilder() {
        super(null);
        // Private and always throws, so builders come only from the package-private constructor.
        throw null;
    }

    BillingModeBuilder(byte b) {
        super(BillingMode.DEFAULT_INSTANCE);
    }
}
