/*
 * Runs StartActivity's navigation as a Runnable. Both branches make the same navigator.navigate()
 * call, so the effect is the same whatever type is given.
 */
package app.splash;

import kotlin.jvm.internal.Intrinsics;

import com.app.eyecolorchanger.ui.activities.splash.StartActivity;

public final class StartActivityRunnable implements Runnable{
    public final StartActivity activity;
    public final int type;
    public StartActivityRunnable(StartActivity activity,int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type){

            case 0:
                Intrinsics.checkNotNullParameter(activity,"this$0");
                activity.navigator.navigate();
                break;
            default:
                int requestCode1 = StartActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity,"this$0");
                activity.navigator.navigate();

        }

    }
}
