// Part of the stand-in for the wearable data layer (no such class exists in the real library):
// the one watch paired with this phone. It is always connected, and it keeps and logs every
// message sent to it, so tests can read what the app sent:
//   PairedWatch.get().getReceivedMessages()  -> path, bytes and UTF-8 text of each message
//   PairedWatch.get().reset()                -> no messages kept
package com.google.android.gms.wearable;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PairedWatch implements Node {

    private static final String TAG = "PairedWatch";
    private static final String NODE_ID = "paired-watch";
    private static final PairedWatch INSTANCE = new PairedWatch();

    private final List<ReceivedMessage> receivedMessages = new ArrayList<>();
    private int lastRequestId;

    private PairedWatch() {
    }

    public static PairedWatch get() {
        return INSTANCE;
    }

    @Override
    public String getId() {
        return NODE_ID;
    }

    /** The messages received so far, oldest first (a copy). */
    public synchronized List<ReceivedMessage> getReceivedMessages() {
        return new ArrayList<>(receivedMessages);
    }

    /** Forgets all received messages. */
    public synchronized void reset() {
        receivedMessages.clear();
        lastRequestId = 0;
    }

    /** Keeps and logs one message; returns its request id. */
    synchronized int receive(String path, byte[] data) {
        ReceivedMessage message = new ReceivedMessage(++lastRequestId, path, data);
        receivedMessages.add(message);
        Log.i(TAG, "message " + message.getRequestId() + " on " + path + " ("
                + message.data.length + " bytes): " + message.getText());
        return message.getRequestId();
    }

    /** One message as the watch received it. */
    public static final class ReceivedMessage {

        private final int requestId;
        private final String path;
        private final byte[] data;

        ReceivedMessage(int requestId, String path, byte[] data) {
            this.requestId = requestId;
            this.path = path;
            this.data = data == null ? new byte[0] : data.clone();
        }

        public int getRequestId() {
            return requestId;
        }

        public String getPath() {
            return path;
        }

        public byte[] getData() {
            return data.clone();
        }

        /** The payload decoded as UTF-8. */
        public String getText() {
            return new String(data, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return "ReceivedMessage{" + requestId + ", " + path + ", " + getText() + "}";
        }
    }
}
