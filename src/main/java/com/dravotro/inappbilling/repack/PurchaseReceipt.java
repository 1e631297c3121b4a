package com.dravotro.inappbilling.repack;

/** A payload of PurchaseMessage; no field of it is used here. */
public final class PurchaseReceipt {
}
