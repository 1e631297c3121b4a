/*
 * Builds ResponseStatus messages, always starting from ResponseStatus' shared default instance.
 */
package com.dravotro.inappbilling.repack;

public final class ResponseStatusBuilder extends MessageBuilderBase {
    private ResponseStatusBuilder() {
        super(null);
        // Always throws; only the byte constructor is usable.
        throw null;
    }

    ResponseStatusBuilder(byte b) {
        super(ResponseStatus.DEFAULT_INSTANCE);
    }
}
