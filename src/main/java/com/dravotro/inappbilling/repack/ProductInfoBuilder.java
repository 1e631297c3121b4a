/*
 * Builds ProductInfo messages, always starting from ProductInfo's shared default instance.
 */
package com.dravotro.inappbilling.repack;

public final class ProductInfoBuilder extends MessageBuilderBase {
    private ProductInfoBuilder() {
        super(null);
        // Always throws; only the byte constructor yields a usable builder.
        throw null;
    }

    ProductInfoBuilder(byte b) {
        super(ProductInfo.DEFAULT_INSTANCE);
    }
}
