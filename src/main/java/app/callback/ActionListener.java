package app.callback;

/** An action to run once something (an ad, a dialog) is done. */
public interface ActionListener {
    void run();
}
