package tasks;

import android.content.Context;
import android.view.KeyEvent;

import graphics.ArrowDrawable;

/**
 * Stand-in for library names merged by R8: appcompat's ActionBar, as far as ToolbarActionBar
 * implements it, and Play services' Tasks.forException (static part).
 */
public abstract class ActionBarBase {
    public ActionBarBase(int unused) {
    }

    /**
     * Abstract here, while appcompat's ActionBar gives openOptionsMenu and closeOptionsMenu
     * default bodies that return false.
     */
    public abstract boolean openOptionsMenu();

    public abstract boolean closeOptionsMenu();

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void setDefaultDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setHomeActionContentDescription(int resId);

    public abstract void setHomeAsUpIndicator(ArrowDrawable indicator);

    public abstract void setTitle(CharSequence title);

    public abstract void setWindowTitle(CharSequence title);

    public abstract boolean collapseActionView();

    public abstract void dispatchMenuVisibilityChanged(boolean visible);

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public abstract boolean invalidateOptionsMenu();

    public abstract void onConfigurationChanged();

    public abstract void onDestroy();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public abstract boolean onMenuKeyEvent(KeyEvent event);

    public static TaskResult failed(Exception exception) {
        TaskResult task = new TaskResult();
        task.exception = exception;
        task.complete = true;
        return task;
    }
}
