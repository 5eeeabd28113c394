/*
 * Handles the home screen's clicks with one listener class and picks the action by the code given
 * at construction. Every click first builds the store link from a string resource plus the package
 * name. It then starts a screen, shows a help dialog, opens an address in a viewer, closes the
 * exit dialog, or shares the link.
 */
package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.app.eyecolorchanger.ui.activities.creation.MyCreationActivity;
import com.app.eyecolorchanger.ui.activities.eye.EyeActivity;
import com.app.eyecolorchanger.ui.activities.home.HomeActivity;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

/**
 * Home clicks: 0-3 the cards (lens, photos, help, privacy), 4-5 the exit dialog (cancel, exit),
 * 6-9 the drawer (rate, policy, more apps, share).
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int code;

    public HomeClickListener(HomeActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Only code 6 and the default branch use this link, but it is built for every code.
        String storeLink = activity.getString(R.string.store_url) + activity.getPackageName();
        switch (code) {
            case 0:
                // EyeActivity starts in the same click, and nothing here waits for the user's
                // answer to the permission request.
                activity.requestStoragePermissions();
                activity.startActivity(new Intent(activity, EyeActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, MyCreationActivity.class));
                break;
            case 2:
                Dialog helpDialog = new Dialog(activity);
                helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                helpDialog.setContentView(R.layout.help_dialog);
                // The image and ok button come from help_dialog, and the ok button closes only
                // this dialog.
                helpDialog.findViewById(R.id.help_image).setBackgroundResource(R.drawable.help1);
                helpDialog.findViewById(R.id.ok).setOnClickListener(v -> helpDialog.dismiss());
                helpDialog.show();
                break;
            case 3:
            // Codes 3 and 7 open the same privacy address.
            case 7:
                open(activity.getString(R.string.privacy_policy_url));
                break;
            case 4:
                activity.exitDialog.dismiss();
                break;
            case 5:
                activity.exitDialog.dismiss();
                // finishAffinity closes this activity together with the activities below it in the
                // same task.
                activity.finishAffinity();
                break;
            case 6:
                open(storeLink);
                break;
            case 8:
                open(activity.getString(R.string.more_apps_url));
                break;
            // Code 9, and any code not listed above, shares the store link through a chooser.
            default:
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink);
                activity.startActivity(Intent.createChooser(share, "Share via"));
        }
    }

    private void open(String address) {
        // Opens the address with whichever app handles ACTION_VIEW for it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
