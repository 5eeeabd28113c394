/*
 * Packs four unrelated one-argument functions into one Function1, picked by type, with value
 * holding the captured object each one needs. Type 0 takes an UpdateInfo for StartActivity and
 * either launches the update flow or reacts to the install status. Type 1 passes a captured string
 * and a line to d_2.s. Type 2 cuts a captured string by an IntRange. Any other type maps a
 * Throwable through a captured function and keeps the result only if its message still matches.
 */
package app.splash;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.app.eyecolorchanger.ui.activities.splash.StartActivity;

import appupdate.UpdateInfo;
import appupdate.UpdateOptions;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class StartActivityLambda extends Lambda implements Function1{
    public final int type;
    public final Object value;
    public StartActivityLambda(int type,Object value) {
        // super(1) declares an arity of one to the Kotlin Lambda base class.
        super(1);
        this.type = type;
        this.value = value;

    }

    @Override
    public Object invoke(Object input) {
     switch (type){

         case 0:
             UpdateInfo appUpdateInfo = (UpdateInfo) input;
             Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
             // The update flow starts only when updateAvailability is 2 and a PendingIntent exists
             // for the default options. Otherwise control falls through to the install status
             // check below.
             if (appUpdateInfo.updateAvailability == 2) {
                 PendingIntent intent = appUpdateInfo.intentFor(UpdateOptions.defaults());
                 if (intent != null) {
                     try {
                         // Throws NullPointerException if the activity has no UpdateManager yet.
                         // That is not a SendIntentException, so the catch below does not handle
                         // it.
                         Intrinsics.checkNotNull(((StartActivity) value).appUpdateManager);
                         // start the update
                         ComponentActivity componentActivity = (StartActivity) value;
                         int updateRequestCode = ((StartActivity) value).updateRequestCode;
                         UpdateOptions options = UpdateOptions.defaults();
                         if (componentActivity == null) {
                             return Unit.INSTANCE;
                         }
                         PendingIntent pendingIntent = appUpdateInfo.intentFor(options);
                         if (pendingIntent == null) {
                             return Unit.INSTANCE;
                         }
                         // The updateInProgress flag makes the launch happen once per UpdateInfo
                         // object: a second invoke with the same object skips
                         // startIntentSenderForResult. The result returns to the activity under
                         // updateRequestCode.
                         if (!appUpdateInfo.updateInProgress) {
                             appUpdateInfo.updateInProgress = true;
                             componentActivity.startIntentSenderForResult(appUpdateInfo.intentFor(options).getIntentSender(), updateRequestCode, null, 0, 0, 0, null);

                         }


                     } catch (IntentSender.SendIntentException exception) {
                         exception.printStackTrace();
                     }
                     return Unit.INSTANCE;
                 }
             }
             // Reached when no update flow was started. Status 11 hands off to
             // StartActivity.onUpdateDownloaded, and any other status only logs.
             if (appUpdateInfo.installStatus == 11) {
                 StartActivity.onUpdateDownloaded((StartActivity) value);
             }else{
                 Log.e("TAG","checkForAppUpdateAvailability: something else");
             }
             return Unit.INSTANCE;
         case 1:
             String line = (String) input;
             Intrinsics.checkNotNullParameter(line, "line");
             // Calls d_2.s with a fresh StringBuilder, the captured string and the line, and
             // returns whatever it returns.
             return androidx.activity.result.d_2.s(new StringBuilder(), (String) this.value, line);
         case 2:
             IntRange it = (IntRange) input;
             Intrinsics.checkNotNullParameter(it, "it");
             // Returns the characters of value at the range's indices, both ends included. For
             // value "abcdef" and range 1..3 the result is "bcd".
             return StringsKt.substring((CharSequence) this.value, it);
             default:
                 Throwable t = (Throwable) input;
                 Function1 function = (Function1) value;
                 Object th;
                 try {
                     Throwable mapped = (Throwable) function.invoke(t);
                     th = mapped;
                     // The mapped throwable is only kept when it carries the original message
                     if (!Intrinsics.areEqual(t.getMessage(), mapped.getMessage()) && !Intrinsics.areEqual(mapped.getMessage(), t.toString())) {
                         th = null;
                     }
                 } catch (Throwable th2) {
                     // If the function throws, or returns null so that getMessage throws, the
                     // failure is wrapped here and the method returns null.
                     th = ResultKt.createFailure(th2);
                 }
                 return (Throwable) (!(th instanceof Result.Failure) ? th : null);
     }
    }
}
