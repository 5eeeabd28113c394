package appupdate;

import android.app.PendingIntent;

/** Stand-in for Play's app update info. */
public class UpdateInfo {
    public final int updateAvailability;
    public final int installStatus;
    public boolean updateInProgress;
    private final PendingIntent updateIntent;

    public UpdateInfo(int updateAvailability, int installStatus, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.updateIntent = updateIntent;
    }

    /**
     * Ignores the options, unlike Play, which picks the intent by update type.
     */
    public PendingIntent intentFor(UpdateOptions options) {
        return updateIntent;
    }
}
