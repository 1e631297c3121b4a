/*
 * A protobuf-lite builder that starts from PurchaseInfo.DEFAULT_INSTANCE.
 */
package com.dravotro.inappbilling.repack;

public final class PurchaseInfoBuilder extends MessageBuilderBase {
    PurchaseInfoBuilder(byte b) {
        super(PurchaseInfo.DEFAULT_INSTANCE);
    }
}
