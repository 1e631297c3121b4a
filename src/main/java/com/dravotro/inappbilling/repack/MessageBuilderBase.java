package com.dravotro.inappbilling.repack;

import com.google.protobuf.GeneratedMessageLite;

/** Base of the billing messages' builders: protobuf-lite's builder. */
public abstract class MessageBuilderBase
    extends GeneratedMessageLite.Builder<LiteMessage, MessageBuilderBase> {
  /**
   * The builder starts from defaultInstance and copies it on its first write.
   */
  protected MessageBuilderBase(LiteMessage defaultInstance) {
    super(defaultInstance);
  }

  /** Copies the message being built before a setter changes it. */
  protected final void ensureMutable() {
    copyOnWrite();
  }
}
