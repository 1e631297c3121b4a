package com.dravotro.inappbilling.repack;

import java.util.ArrayList;

/** A repeated field of a billing message. */
final class ProtoList extends ArrayList<Object> {
}
