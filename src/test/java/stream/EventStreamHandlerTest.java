/*
 * Checks that EventStreamHandler holds the sink given to onListen and drops it on onCancel.
 */
package stream;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import io.flutter.plugin.common.EventChannel;
import org.junit.Test;

public class EventStreamHandlerTest {
    @Test
    public void theSinkIsHeldFromListenUntilCancel() {
        EventStreamHandler handler = new EventStreamHandler();
        // An empty anonymous class compiles because the stub's EventSink declares no methods.
        EventChannel.EventSink sink = new EventChannel.EventSink() { };

        assertNull(handler.getSink());
        handler.onListen(null, sink);
        assertSame(sink, handler.getSink());
        handler.onCancel(null);
        assertNull(handler.getSink());
    }
}
