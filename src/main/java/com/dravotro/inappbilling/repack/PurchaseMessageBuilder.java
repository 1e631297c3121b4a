/*
 * Builds PurchaseMessage values by forwarding each setter to PurchaseMessage's static helper on
 * the instance being built. Every setter returns the builder itself, so calls chain, and since
 * three of them share one payload slot the last payload setter called wins.
 */
package com.dravotro.inappbilling.repack;

public final class PurchaseMessageBuilder extends MessageBuilderBase {
    private PurchaseMessageBuilder() {
        super(null);
        throw null;
    }

    PurchaseMessageBuilder(byte b) {
        super(PurchaseMessage.DEFAULT_INSTANCE);
    }

    public final PurchaseMessageBuilder setPurchaseDetails(PurchaseDetails details) {
        // Called before every change, as in each setter here, so the instance is prepared by the
        // base class before being written.
        this.ensureMutable();
        PurchaseMessage.setPurchaseDetails((PurchaseMessage)this.instance, details);
        // Returning this lets calls chain, as in setPurchaseInfo(info).setReceipt(receipt).
        return this;
    }

    public final PurchaseMessageBuilder setReceipt(PurchaseReceipt receipt) {
        this.ensureMutable();
        PurchaseMessage.setReceipt((PurchaseMessage)this.instance, receipt);
        return this;
    }

    public final PurchaseMessageBuilder setPurchaseInfo(PurchaseInfo info) {
        this.ensureMutable();
        // Passing null here throws from PurchaseMessage.setPurchaseInfo.
        PurchaseMessage.setPurchaseInfo((PurchaseMessage)this.instance, info);
        return this;
    }

    public final PurchaseMessageBuilder setAccountInfo(BillingMode accountInfo) {
        this.ensureMutable();
        PurchaseMessage.setAccountInfo((PurchaseMessage)this.instance, accountInfo);
        return this;
    }
}
