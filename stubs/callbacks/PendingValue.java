package callbacks;

/** Stand-in for a library name: the value type a ValueSink takes. */
public interface PendingValue {
}
