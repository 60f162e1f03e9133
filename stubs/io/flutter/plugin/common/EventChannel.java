/*
 * EventSink lacks Flutter's success, error and endOfStream.
 */
package io.flutter.plugin.common;

/**
 * Stand-in for the event channel of the UI engine that hosts this code; the engine hands a stream
 * handler its event sink.
 */
public final class EventChannel {
    /** Stream handler. */
    public interface StreamHandler {
        void onListen(Object arguments, EventSink sink);

        void onCancel(Object arguments);
    }

    /** Event sink. */
    public interface EventSink {
    }
}
