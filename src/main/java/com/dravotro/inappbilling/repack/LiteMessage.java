package com.dravotro.inappbilling.repack;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Base of the billing messages: protobuf-lite's message, whose operations the messages answer by
 * number (the ordinal of GeneratedMessageLite.MethodToInvoke plus one).
 */
public abstract class LiteMessage extends GeneratedMessageLite<LiteMessage, MessageBuilderBase> {
  protected abstract Object dynamicMethod(int method);

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    // Adding one maps ordinal 0 to method 1, so subclasses switch on 1-based numbers. The two
    // extra arguments are dropped.
    return dynamicMethod(method.ordinal() + 1);
  }
}
