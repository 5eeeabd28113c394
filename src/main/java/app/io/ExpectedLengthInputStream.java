/*
 * Passes reads through to the wrapped stream and counts the bytes they return. When end of stream
 * arrives before the expected length has been counted, it throws an IOException. Every read path
 * goes through countBytes, so the check runs on the read that returns -1. Reading more bytes than
 * expected is not an error.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public ExpectedLengthInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    // A negative count marks the end of the stream; ending early is an error.
    public final void countBytes(int count) throws IOException {
        int readSoFar = this.bytesRead;
        if (count >= 0) {
            this.bytesRead = readSoFar + count;
        } else if (this.expectedLength - readSoFar > 0) {
            throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
        }
    }

    @Override
    public synchronized int available() throws IOException {
        // Takes the larger of the bytes still owed and what the wrapped stream reports: 100
        // expected, 30 read and 0 buffered gives 70.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int value = super.read();
        // A single byte counts as 1, and end of stream is mapped to -1 so that it triggers the
        // shortfall check.
        countBytes(value >= 0 ? 1 : -1);
        return value;
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        return read(bytes, 0, bytes.length);
    }

    @Override
    public synchronized int read(byte[] bytes, int offset, int length) throws IOException {
        int count = super.read(bytes, offset, length);
        // A count of 0 adds nothing and is not treated as end of stream.
        countBytes(count);
        return count;
    }
}
