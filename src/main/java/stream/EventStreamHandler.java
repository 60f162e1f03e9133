/*
 * Keeps the Flutter event sink while a listener is attached; onCancel clears it, so getSink
 * returns null before listening starts and after cancellation.
 */
package stream;

import io.flutter.plugin.common.EventChannel;

public class EventStreamHandler implements EventChannel.StreamHandler {
    public EventChannel.EventSink sink;

    public final EventChannel.EventSink getSink() {
        return this.sink;
    }

    @Override
    public void onCancel(Object arguments) {
        this.sink = null;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink sink) {
        this.sink = sink;
    }
}
