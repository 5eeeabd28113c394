package appupdatestate;

/** Stand-in for Play's install state listener. */
public interface StateListener {
    void onStateUpdate(Object state);
}
