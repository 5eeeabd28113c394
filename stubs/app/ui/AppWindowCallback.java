package app.ui;

import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

/** Stand-in for androidx.appcompat's AppCompatWindowCallback: the activity window's callback, wrapped. */
public class AppWindowCallback extends WindowCallbackWrapper {
    public AppWindowCallback(Window.Callback wrapped) {
        super(wrapped);
    }
}
