package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/** Stand-in for a shrunk library name: androidx.appcompat's AppCompatActivity. */
public class p_2 extends AppCompatActivity {
    public FragmentManager x() {
        return getSupportFragmentManager();
    }
}
