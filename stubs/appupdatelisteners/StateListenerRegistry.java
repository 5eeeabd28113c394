package appupdatelisteners;

import java.util.HashSet;
import java.util.Set;

import appupdate.UpdateService;
import appupdatestate.StateListener;

/** Stand-in for Play's install state listener registry; no Play Store sends states to receive. */
public class StateListenerRegistry {
    public final UpdateService.Logger logger = new UpdateService.Logger("AppUpdateListenerRegistry");
    public final Set<StateListener> listeners = new HashSet<>();

    public void refreshReceiver() {
        logger.info("%d install state listener(s)", listeners.size());
    }
}
