package com.cyrorex.xingfu.utils.bus;

import androidx.core.util.Pair;

/**
 * A message on the event bus: its type (see EventType) and its two values.
 */
public class EventBusMessage<A, B> {

    private final int type;
    private final Pair<A, B> message;

    public EventBusMessage(int type, Pair<A, B> message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public Pair<A, B> getMessage() {
        return message;
    }
}
