/*
 * Builds ConnectionOptions messages, always starting from ConnectionOptions' shared default
 * instance.
 */
package com.dravotro.inappbilling.repack;

public final class ConnectionOptionsBuilder extends MessageBuilderBase {
    private ConnectionOptionsBuilder() {
        super(null);
        // Always throws; builders are made only through the byte constructor.
        throw null;
    }

    ConnectionOptionsBuilder(byte b) {
        super(ConnectionOptions.DEFAULT_INSTANCE);
    }
}
