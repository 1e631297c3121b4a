/*
 * Returns a new, empty ProtoList on each call, and holds no state.
 */
package com.dravotro.inappbilling.repack;

final class ProtoListFactory {
    private ProtoListFactory() {
    }

    static ProtoList emptyList() {
        return new ProtoList();
    }
}
