/*
 * Reads a ByteBuffer as an InputStream by moving the buffer's own position on every read and skip,
 * so the stream and any other holder of the buffer share one cursor. mark saves that position and
 * ignores its read limit; reset returns to it and keeps the mark, so reset can be repeated.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    /**
     * -1 means mark has never been called, and reset then throws.
     */
    public int markPosition = -1;
    public final ByteBuffer buffer;

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public int available() {
        return this.buffer.remaining();
    }

    @Override
    public synchronized void mark(int readLimit) {
        this.markPosition = this.buffer.position();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public int read() {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Masking gives 0..255, so a stored byte 0xFF returns 255 rather than -1, which callers
        // would take as end of stream.
        return this.buffer.get() & 255;
    }

    @Override
    public synchronized void reset() throws IOException {
        int position = this.markPosition;
        if (position == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) this.buffer).position(position);
    }

    @Override
    public long skip(long count) {
        if (!this.buffer.hasRemaining()) {
            return 0;
        }
        // Clamped to what remains: with 10 bytes left, skip(50) moves 10 and returns 10.
        long skipped = Math.min(count, available());
        ((Buffer) this.buffer).position((int) (this.buffer.position() + skipped));
        return skipped;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // With 40 bytes left, a request for 100 copies and returns 40, and the next call returns
        // -1.
        int toRead = Math.min(length, available());
        this.buffer.get(bytes, offset, toRead);
        return toRead;
    }
}
