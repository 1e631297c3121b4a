/*
 * Builds ProductType messages, always starting from ProductType's shared default instance.
 */
package com.dravotro.inappbilling.repack;

public final class ProductTypeBuilder extends MessageBuilderBase {
    private ProductTypeBuilder() {
        super(null);
        // Always throws, leaving the byte constructor as the only way in.
        throw null;
    }

    ProductTypeBuilder(byte b) {
        super(ProductType.DEFAULT_INSTANCE);
    }
}
