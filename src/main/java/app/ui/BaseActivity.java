package app.ui;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's editor screens: an AppCompat activity, which the AppCompat dialogs and buttons need. */
public class BaseActivity extends AppCompatActivity {
}
