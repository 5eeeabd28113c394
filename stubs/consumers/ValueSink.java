package consumers;

import callbacks.PendingValue;

/** Stand-in for a library name: a Consumer of PendingValue. */
public interface ValueSink {
    void accept(PendingValue value);
}
