/*
 * A lite message with a flags word and two boolean options. It is reachable only through its
 * registered default instance, new instances or builders from dynamicMethod.
 */
package com.dravotro.inappbilling.repack;

public final class ConnectionOptions extends LiteMessage {
    /**
     * Built before the static block runs, so registration never sees null.
     */
    static final ConnectionOptions DEFAULT_INSTANCE = new ConnectionOptions();
    private int flags_;
    private boolean enablePendingPurchases_;
    private boolean enableAutoReconnect_;

    static {
        LiteMessage.registerDefaultInstance(ConnectionOptions.class, DEFAULT_INSTANCE);
    }

    private ConnectionOptions() {
    }

    // Codes: 1 returns the initialized flag, 3 the message info, 4 a new instance,
    // 5 a new builder, 6 the default instance.
    @Override
    protected final Object dynamicMethod(int method) {
        // Subtracting one maps codes 1 to 6 onto indexes 0 to 5; code 4 becomes index 3 and a new
        // empty message, while code 2 or anything outside 1 to 6 returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConnectionOptionsBuilder((byte) 0);
                }
                return new ConnectionOptions();
            }
            Object[] objects = new Object[] {"","",""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
