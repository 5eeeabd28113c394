package androidx.activity;

/** Runnables of several callers, told apart by kind. */
public final class j_2 implements Runnable {
    public final int kind;
    public final Object target;

    public j_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                break;
            case 13:
                android.view.View view = (android.view.View) target;
                ((android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(
                        android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
        }
    }
}
