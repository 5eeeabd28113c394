package reporting;

/** Stand-in for a library name: androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback. */
public interface ResultCallback {
    void reportCompressedProfile();

    void onResultReceived(int code, Object data);
}
