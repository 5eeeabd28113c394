package androidx.activity;

/** Stand-in for a shrunk library name: androidx.activity's ComponentActivity. */
public class n_2 extends ComponentActivity {
}
