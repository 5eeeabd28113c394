/*
 * Click handler for the buttons of StartActivity's permission dialog, chosen by type. Both types
 * reset the activity's permissionDenied flag. Type 0 also dismisses the dialog and opens this
 * app's system settings page, while any other type does nothing more.
 */
package app.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import com.app.eyecolorchanger.ui.activities.splash.StartActivity;

public final class StartActivitySettingsListener implements android.content.DialogInterface.OnClickListener{

    public final StartActivity activity;
    public final int type;
    public StartActivitySettingsListener(StartActivity activity,int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type){

            case 0:
                Intrinsics.checkNotNullParameter(activity,"this$0");
                dialog.dismiss();
                activity.permissionDenied = false;
                // Uri.fromParts builds "package:" followed by the app's package name, which is the
                // page the application details settings action opens. FLAG_ACTIVITY_NEW_TASK
                // starts the settings screen in its own task.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            default:
                int requestCode1 = StartActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity,"this$0");
                activity.permissionDenied = false;
        }
    }
}
