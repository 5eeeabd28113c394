/*
 * Wraps an ExceptionRecordingInputStream. After mark(n), at most n further bytes can be read or
 * skipped until reset, after which reads return -1 and skips return 0. Each read or skip asks
 * clampToLimit how much it may take, then passes the amount actually moved to consumeLimit, so the
 * limit counts down by real progress. reset restores the wrapped stream's mark and lifts the
 * limit. Without a mark, calls pass through unchanged.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Sentinel for "no mark active"; Integer.MIN_VALUE avoids clashing with real read limits.
     */
    private static final int MARK_UNSET = Integer.MIN_VALUE;
    public int limit = MARK_UNSET;

    public LimitedInputStream(ExceptionRecordingInputStream stream) {
        super(stream);
    }

    // Returns -1 once the mark limit is used up.
    public final long clampToLimit(long requested) {
        int current = this.limit;
        if (current == 0) {
            return -1;
        }
        // With a limit of 10, a request for 50 gets 10 and a request for 4 gets 4.
        if (current != MARK_UNSET && requested > current) {
            return current;
        }
        return requested;
    }

    public final void consumeLimit(long consumed) {
        // -1 is end of stream, where nothing moved, so the limit stays as it is.
        if (this.limit != MARK_UNSET && consumed != -1) {
            this.limit = (int) (this.limit - consumed);
        }
    }

    @Override
    public int available() throws IOException {
        int current = this.limit;
        // With a limit of 5 and 20 bytes buffered, this reports 5.
        return current == MARK_UNSET ? super.available() : Math.min(current, super.available());
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // Set after the mark is forwarded, so the countdown starts at the position the wrapped
        // stream saved.
        this.limit = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1L) == -1) {
            return -1;
        }
        int value = super.read();
        consumeLimit(1L);
        return value;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.limit = MARK_UNSET;
    }

    @Override
    public long skip(long count) throws IOException {
        long allowed = clampToLimit(count);
        if (allowed == -1) {
            return 0;
        }
        long skipped = super.skip(allowed);
        consumeLimit(skipped);
        return skipped;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        long allowed = clampToLimit(length);
        if (allowed == -1) {
            return -1;
        }
        // The allowed amount is never larger than the int length, so the cast cannot overflow.
        int count = super.read(bytes, offset, (int) allowed);
        consumeLimit(count);
        return count;
    }
}
