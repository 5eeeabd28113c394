package appupdate;

import android.util.Log;

import java.util.Locale;

import appupdateconnection.UpdateServiceConnection;

/** Stand-in for Play's in-app update service: without a Play Store there is no service connection. */
public class UpdateService {
    public static final Logger LOGGER = new Logger("AppUpdateService");
    public UpdateServiceConnection connection;

    /** Logs formatted messages under one tag. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void info(String format, Object... args) {
            Log.i(tag, String.format(Locale.US, format, args));
        }

        public void error(String format, Object... args) {
            Log.e(tag, String.format(Locale.US, format, args));
        }
    }
}
