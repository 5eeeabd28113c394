package events;

/** Stand-in for a library name: a marker interface with no member called. */
public interface AppEventListener {
}
