package work;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Stand-in for androidx.work.Logger: debug lines go to java.util.logging (shown on Android's log). */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    /** "WM-" + tag, cut to the 23 characters a log tag may have. */
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public void debug(String tag, String message, Throwable... throwables) {
        Logger.getLogger(tag).log(Level.FINE, message, throwables.length > 0 ? throwables[0] : null);
    }
}
