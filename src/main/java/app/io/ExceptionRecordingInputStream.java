/*
 * Forwards every call to another InputStream and, when a read or skip throws an IOException, keeps
 * it in a field before rethrowing. A caller that loses or swallows the exception can still look at
 * the stream afterwards and see that it failed. available, close, mark and reset are forwarded
 * without being recorded. No constructor sets the delegate, so it has to be assigned before the
 * first call. A static, empty ArrayDeque of instances is created when the class loads.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionRecordingInputStream extends InputStream {
    public static final ArrayDeque<ExceptionRecordingInputStream> pool;
    public InputStream delegate;
    /**
     * Only the latest failure is kept: a later one overwrites it and a successful call never
     * clears it.
     */
    public IOException exception;

    static {
        char[] chars = CharTable.CHARS;
        pool = new ArrayDeque<>(0);
    }

    @Override
    public int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void mark(int readLimit) {
        this.delegate.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return this.delegate.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return this.delegate.read();
        } catch (IOException e) {
            // Stored before rethrowing, so the failure stays visible even if a caller catches and
            // drops the exception.
            this.exception = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public long skip(long count) throws IOException {
        try {
            return this.delegate.skip(count);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        try {
            return this.delegate.read(bytes);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        try {
            return this.delegate.read(bytes, offset, length);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
