/*
 * Serves both buttons of a home screen dialog, which are told apart by code. Every click closes
 * the dialog first. Code 0 then opens the system settings page for this app's details, addressed
 * by a package URI built from the app's own package name.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.app.eyecolorchanger.ui.activities.home.HomeActivity;

/** "Permissions Required" buttons: 0 opens the app's details settings, 1 closes the dialog. */
public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public final int code;

    public HomeDialogClickListener(HomeActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (code == 0) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
