package workforeground;

import work.ForegroundDetails;

/** Stand-in for androidx.work's ForegroundProcessor. */
public interface ForegroundController {
    void startForeground(String workSpecId, ForegroundDetails foregroundInfo);
}
