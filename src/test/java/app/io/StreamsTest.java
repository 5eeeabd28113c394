/*
 * Checks the app.io stream wrappers and the hash-caching map against hand-built inputs, one
 * behaviour per test, with bytes turning int literals into a byte array.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.collection.SimpleArrayMap;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;

import org.junit.Test;

public class StreamsTest {
    /**
     * Narrows each int to a byte, so 0xFF is stored as -1, while a single-byte read still returns
     * it as 255.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void byteBufferStreamReadsSkipsMarksAndResets() throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(bytes(0xFF, 1, 2, 3, 4));
        ByteBufferInputStream stream = new ByteBufferInputStream(buffer);
        // Calling reset before any mark must fail.
        assertThrows(IOException.class, stream::reset);
        assertEquals(255, stream.read());
        stream.mark(0);
        byte[] out = new byte[10];
        // Asking for 10 bytes with 4 left returns 4 and empties the wrapped buffer, so reads move
        // the buffer's own position.
        assertEquals(4, stream.read(out, 0, 10));
        assertEquals(0, buffer.remaining());
        assertEquals(-1, stream.read());
        assertEquals(-1, stream.read(out, 0, 10));
        // Returns to the mark set after the first byte, so all 4 remaining bytes are available
        // again.
        stream.reset();
        assertEquals(4, stream.available());
        // Skip is capped at what remains: asking for 100 skips 4, and the next skip returns 0.
        assertEquals(4, stream.skip(100));
        assertEquals(0, stream.skip(1));
    }

    @Test
    public void expectedLengthStreamFailsOnlyWhenTheDataEndsEarly() throws IOException {
        ExpectedLengthInputStream shortStream =
                new ExpectedLengthInputStream(new ByteArrayInputStream(bytes(1, 2, 3)), 5);
        // available reports the expected length, 5, and not the 3 bytes the source actually holds.
        assertEquals(5, shortStream.available());
        assertEquals(1, shortStream.read());
        assertEquals(2, shortStream.read(new byte[10]));
        // The next read throws only once the source ends short of 5 bytes, and the message gives
        // both counts.
        IOException error = assertThrows(IOException.class, shortStream::read);
        assertEquals("Failed to read all expected data, expected: 5, but read: 3", error.getMessage());

        ExpectedLengthInputStream complete =
                new ExpectedLengthInputStream(new ByteArrayInputStream(bytes(1, 2)), 2);
        assertEquals(2, complete.read(new byte[4], 0, 4));
        // When the data matches the expected length, the end of the stream returns -1 as normal.
        assertEquals(-1, complete.read());
    }

    @Test
    public void exceptionRecordingStreamRecordsAndRethrowsReadFailures() throws IOException {
        IOException failure = new IOException("broken");
        // delegate is set after construction and can be swapped between calls.
        ExceptionRecordingInputStream stream = new ExceptionRecordingInputStream();
        stream.delegate = new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }

            @Override
            public int available() throws IOException {
                throw new IOException("not recorded");
            }
        };
        // A read failure is rethrown as the same instance and is also kept in exception.
        assertSame(failure, assertThrows(IOException.class, () -> stream.read(new byte[2], 0, 2)));
        assertSame(failure, stream.exception);
        // A failure from available is thrown but not recorded, so exception still holds the read
        // failure.
        assertThrows(IOException.class, stream::available);
        assertSame(failure, stream.exception);

        stream.delegate = new ByteArrayInputStream(bytes(7));
        assertEquals(7, stream.read());
        // A later successful read leaves the recorded failure in place.
        assertSame(failure, stream.exception);
    }

    @Test
    public void limitedStreamKeepsReadsWithinTheMarkUntilReset() throws IOException {
        ExceptionRecordingInputStream source = new ExceptionRecordingInputStream();
        source.delegate = new ByteArrayInputStream(bytes(1, 2, 3, 4, 5, 6));
        LimitedInputStream stream = new LimitedInputStream(source);
        assertEquals(6, stream.available());
        // After mark(3), reads are limited to 3 bytes: 2 are read, 1 of the 10 asked is skipped,
        // and then the stream reports its end.
        stream.mark(3);
        assertEquals(3, stream.available());
        byte[] out = new byte[5];
        assertEquals(2, stream.read(out, 0, 2));
        assertEquals(1, stream.skip(10));
        assertEquals(-1, stream.read());
        assertEquals(-1, stream.read(out, 0, 5));
        assertEquals(0, stream.skip(1));
        // reset lifts the limit and rewinds, so 5 bytes can be read from the start.
        stream.reset();
        assertEquals(5, stream.read(out, 0, 5));
        assertArrayEquals(bytes(1, 2, 3, 4, 5), out);
    }

    @Test
    public void hashCachingMapKeepsItsHashUntilAChange() {
        HashCachingArrayMap map = new HashCachingArrayMap();
        HashMap<Object, Object> expected = new HashMap<>();
        map.put("a", 1);
        expected.put("a", 1);
        // The map's hash must equal a HashMap's hash for the same entries, and the computed value
        // is cached.
        assertEquals(expected.hashCode(), map.hashCode());
        assertEquals(expected.hashCode(), map.cachedHash);

        SimpleArrayMap<Object, Object> more = new SimpleArrayMap<>();
        more.put("b", 2);
        map.putAll(more);
        expected.put("b", 2);
        // putAll resets the cache to 0, and the next hashCode call recomputes it.
        assertEquals(0, map.cachedHash);
        assertEquals(expected.hashCode(), map.hashCode());

        int before = map.hashCode();
        map.setValueAt(map.indexOfKey("b"), 3);
        // After setValueAt, hashCode must not return the stale cached value.
        assertNotEquals(before, map.hashCode());
        map.removeAt(0);
        // removeAt and clear also reset the cache.
        assertEquals(0, map.cachedHash);
        map.clear();
        assertEquals(0, map.cachedHash);
        assertTrue(map.isEmpty());
    }
}
