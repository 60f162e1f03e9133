package stream;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import c8.e_2;
import org.junit.Test;

public class EventStreamHandlerTest {
    @Test
    public void theSinkIsHeldFromListenUntilCancel() {
        EventStreamHandler handler = new EventStreamHandler();
        e_2.b_2 sink = new e_2.b_2() { };

        assertNull(handler.getSink());
        handler.onListen(null, sink);
        assertSame(sink, handler.getSink());
        handler.onCancel(null);
        assertNull(handler.getSink());
    }
}
