package profiles;

import android.util.Log;

import reporting.ResultCallback;

/** Stand-in for a library name: androidx.profileinstaller's ProfileInstaller, whose default callback logs. */
public final class ProfileDiagnostics {
    public static final ResultCallback defaultCallback = new ResultCallback() {
        @Override
        public void reportCompressedProfile() {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        }

        @Override
        public void onResultReceived(int code, Object data) {
            // Logs the bare code, where ProfileInstaller names each result.
            Log.d("ProfileInstaller", "RESULT " + code + (data == null ? "" : " " + data));
        }
    };

    private ProfileDiagnostics() {
    }
}
