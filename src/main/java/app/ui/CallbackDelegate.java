/*
 * One class stands in for many unrelated callback interfaces. Each method casts the single
 * delegate object to the type it expects and acts on it, so an instance must only receive calls
 * that fit the object it was built with. The type tag changes behaviour only in the two menu
 * callbacks. Constructors take a tagged object, build an insets controller for a view or window
 * (tag 4), or create an empty collection or ModelUrlCache from the tag alone. Action-bar calls go
 * through CompatDelegate, loader calls wrap bytes or a ModelUrlCache, and bottom-navigation clicks
 * become actions on the result fragment.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;

import menu.ActionMenuView;
import menu.Toolbar;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.profileinstaller.ProfileInstallReceiver;

import access.ViewAction;
import api.ApiFailure;
import appmodule.ContextHolder;
import appmodule.ContextModule;
import appset.AppSetClient;
import callbacks.PendingValue;
import consumers.ValueSink;
import app.dialog.DialogButtonListener;
import app.eyecolor.ui.ResultScreenFragment;
import events.AppEventListener;
import fontprovider.FontEntry;
import graphics.ArrowDrawable;
import inject.ValueProvider;
import loaders.ByteConverter;
import loaders.DataLoader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import menu.MenuCallback;
import menu.MenuModel;
import navigation.BottomNavListener;
import navigation.ItemSelectedListener;
import navigation.NavigationBar;
import profiles.ProfileDiagnostics;
import reporting.ResultCallback;
import swipe.DismissListener;
import tasks.ActionBarBase;
import tasks.TaskContinuation;
import tasks.TaskResult;
import typeface.StyleExtractor;
import urlloader.UrlLoader;
import viewsupport.InsetsControllerApi30;
import viewsupport.InsetsControllerLegacy;
import widgets.ToolbarMenuListener;

import com.app.eyecolorchanger.ui.activities.eye.EyeActivity;
import com.bumptech.glide.load.data.DataRewinder;
import swipe.SwipeDismissBehavior;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class CallbackDelegate implements DrawerToggleDelegate, MenuCallback, AppEventListener, ValueSink, LoaderFactory, ByteConverter, DataRewinder, StyleExtractor, TaskContinuation, ResultCallback, ViewAction, ValueProvider {
    /**
     * Shared by every method. Its runtime type must match the interface method being called,
     * otherwise that method's cast throws ClassCastException.
     */
    public final Object delegate;
    /**
     * Read by the menu callbacks, where 2 means an ActionMenuView delegate and any other value in
     * onMenuItemSelected means a NavigationBar, and by the one-argument constructor to pick the
     * collection.
     */
    public final int type;

    /**
     * Stores the object as given, with no check that it fits the tag.
     */
    public CallbackDelegate(int type, Object obj) {
        this.type = type;
        this.delegate = obj;
    }

    /**
     * Tag 4 with a controller for the view: InsetsControllerApi30 on API 30 and above and
     * InsetsControllerLegacy below, chosen at runtime from Build.VERSION.SDK_INT.
     */
    public CallbackDelegate(View view) {
        this.type = 4;
        if (Build.VERSION.SDK_INT >= 30) {
            this.delegate = new InsetsControllerApi30(view);
        } else {
            this.delegate = new InsetsControllerLegacy(view);
        }
    }

    /**
     * Also tag 4, but always the API 30 controller, since WindowInsetsController exists only from
     * that level.
     */
    public CallbackDelegate(WindowInsetsController windowInsetsController) {
        this.type = 4;
        this.delegate = new InsetsControllerApi30(windowInsetsController);
    }

    /**
     * Builds the delegate from the tag alone: 8 gives an empty ArrayDeque, 10 a ModelUrlCache
     * built with null, and every other value an empty HashMap, e.g. tag 3 yields a HashMap.
     */
    public CallbackDelegate(int i) {
        this.type = i;
        if (i == 8) {
            this.delegate = new ArrayDeque();
        } else if (i != 10) {
            this.delegate = new HashMap();
        } else {
            this.delegate = new ModelUrlCache((androidx.activity.result.d_2) null);
        }
    }

    /**
     * Each call returns a new ContextHolder around the context read from the delegate, which must
     * be a ContextModule.
     */
    @Override
    public final Object get() {
        return new ContextHolder(((ContextModule) ((ValueProvider) this.delegate)).getContext());
    }

    /**
     * Reported as InputStream to match the ByteArrayInputStream that convert produces.
     */
    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Nothing is held open here, so there is nothing to release.
     */
    @Override
    public final void cleanup() {
    }

    /**
     * initActionBar runs first so the action bar exists if it can; when it is still null the
     * description is dropped without error.
     */
    @Override
    public final void setActionBarDescription(int i) {
        CompatDelegate compatDelegate = (CompatDelegate) this.delegate;
        compatDelegate.initActionBar();
        ActionBarBase actionBar = compatDelegate.actionBar;
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(i);
        }
    }

    /**
     * Only tag 2 forwards the change, and only when the ActionMenuView's E callback is set; every
     * other tag ignores it.
     */
    @Override
    public final void onMenuModeChange(MenuModel menuModel) {
        switch (this.type) {
            case 2:
                MenuCallback menuCallback = ((ActionMenuView) this.delegate).E;
                if (menuCallback != null) {
                    menuCallback.onMenuModeChange(menuModel);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Tag 2 passes the click through the Toolbar's listeners. Any other tag treats the delegate as
     * a NavigationBar and lets the item id pick an action on the result fragment. That branch
     * returns false in every case, even after an action ran.
     */
    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        switch (this.type) {
            case 2: {
                ActionMenuView.OnMenuItemClickListener itemClickListener = ((ActionMenuView) this.delegate).J;
                if (itemClickListener != null) {
                    ToolbarMenuListener toolbarMenuListener = (ToolbarMenuListener) itemClickListener;
                    Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar) toolbarMenuListener.toolbar).P.menuProviders).iterator();
                    if (iterator.hasNext()) {
                        androidx.activity.result.d_2.y(iterator.next());
                        throw null;
                    }
                    // The item goes to the action bar's window callback for the options panel.
                    // Without an R listener, or when that call
                    // returns false, the result is false.
                    Toolbar.OnMenuItemClickListener toolbarItemListener = ((Toolbar) toolbarMenuListener.toolbar).R;
                    if (toolbarItemListener != null && ((ToolbarActionBar) ((MenuItemClickListener) toolbarItemListener).target).windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem)) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                NavigationBar navigationBar = (NavigationBar) this.delegate;
                int i = NavigationBar.defaultStyle;
                navigationBar.getClass();
                ItemSelectedListener selectedListener = navigationBar.selectedListener;
                // Without a selected listener no action runs and the result is still false.
                if (selectedListener != null) {
                    ResultScreenFragment fragment = ((BottomNavListener) selectedListener).fragment;
                    ResultScreenFragment.Companion companion = ResultScreenFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(menuItem, "it");
                    // Ids other than the five handled below fall to default and do nothing.
                    switch (menuItem.getItemId()) {
                        case R.id.adjust_eyesbtn_eycolor: {
                            // Adjust tool: sideIndex becomes 2, the adjust panel is shown
                            // and the main panel hidden.
                            fragment.sideIndex = 2;
                            EyeActivity activity = (EyeActivity) fragment.hostContext;
                            Intrinsics.checkNotNull(activity);
                            View adjustPanel = activity.eyesViewFrame;
                            Intrinsics.checkNotNull(adjustPanel);
                            adjustPanel.setVisibility(View.VISIBLE);
                            View mainPanel = activity.fragmentsFrame;
                            Intrinsics.checkNotNull(mainPanel);
                            mainPanel.setVisibility(View.GONE);
                            ViewGroup firstContainer = activity.leftEyeContainer;
                            Intrinsics.checkNotNull(firstContainer);
                            // setupEyeViews runs when either eye container is empty. With both
                            // holding at least one child, the existing views are kept.
                            if (firstContainer.getChildCount() >= 1) {
                                ViewGroup secondContainer = activity.rightEyeContainer;
                                Intrinsics.checkNotNull(secondContainer);
                                if (secondContainer.getChildCount() >= 1) {
                                    break;
                                }
                            }
                            try {
                                activity.setupEyeViews();
                                break;
                            } catch (IllegalArgumentException ignored) {
                                // a failure to fill the containers is ignored
                                break;
                            }
                        }
                        // Camera capture writes to Test/image.jpg under the app's external
                        // Pictures folder and passes the file as a FileProvider URI so the camera
                        // app can write to it.
                        case R.id.camerabtn_eycolor: {
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            File file = new File(fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Test");
                            // A failed mkdirs is only logged and the flow goes on.
                            if (!file.exists() && !file.mkdirs()) {
                                Log.d("Test", "failed to create directory");
                            }
                            // The path is the directory path, then File.separator, then image.jpg,
                            // e.g. .../Pictures/Test/image.jpg.
                            fragment.imageFile = new File(androidx.activity.result.d_2.s(new StringBuilder()
                                    .append(file.getPath()), File.separator, "image.jpg"));
                            Context context = fragment.requireContext();
                            File photoFile = fragment.imageFile;
                            Intrinsics.checkNotNull(photoFile);
                            Uri uri = FileProvider.getUriForFile(context,
                                    "eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.provider",
                                    photoFile);
                            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(requireCon\u2026r.provider\", photoFile!!)");
                            // output is the key of MediaStore.EXTRA_OUTPUT, which names where the
                            // camera writes the full-size picture.
                            intent.putExtra("output", uri);
                            intent.resolveActivity(fragment.requireContext().getPackageManager());
                            // Request code 2 sets this capture apart from the gallery pick below,
                            // which uses 1.
                            fragment.startActivityForResult(intent, 2);
                            break;
                        }
                        // Adds the shared static compareDialog through a transaction, with
                        // container id 0 and the tag TAG1.
                        case R.id.compare_linearview: {
                            androidx.fragment.app.FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                            androidx.fragment.app.DialogFragment compareDialog = ResultScreenFragment.compareDialog;
                            fragmentManager.getClass();
                            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.add(0, compareDialog, "TAG1");
                            transaction.commit();
                            break;
                        }
                        // Opens the system image picker on external media, with request code 1.
                        case R.id.gallerybtn_eycolor:
                            fragment.startActivityForResult(new Intent("android.intent.action.PICK",
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                            break;
                        // Shows a single-choice list over eyeLabels with eyeSelection checked. A
                        // DialogButtonListener with tag 2 receives the choice.
                        case R.id.modebtn_eycolor: {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireActivity());
                            dialogBuilder.setTitle("Apply Eye Mode");
                            CharSequence[] modeNames = (CharSequence[]) fragment.eyeLabels;
                            int selectedMode = fragment.eyeSelection;
                            DialogButtonListener buttonListener = new DialogButtonListener(2, fragment);
                            dialogBuilder.setSingleChoiceItems(modeNames, selectedMode, buttonListener);
                            dialogBuilder.show();
                            break;
                        }
                        default:
                            break;
                    }
                }
                return false;
            }
        }
    }

    /**
     * Each call makes a new UrlLoader, but every loader from this factory gets the same
     * ModelUrlCache delegate.
     */
    @Override
    public final DataLoader build(LoaderRegistry loaderRegistry) {
        return new UrlLoader((ModelUrlCache) this.delegate);
    }

    /**
     * ByteArrayInputStream wraps the array without copying it, so later changes to the array show
     * through the stream.
     */
    @Override
    public final Object convert(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }

    /**
     * Sets the shared buffer's position back to 0 so each read starts at the first byte. The same
     * buffer object is returned each time. The cast to Buffer binds the call to Buffer.position.
     */
    @Override
    public final Object rewindAndGet() {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    /**
     * Slides the view one full width sideways, makes it transparent and notifies the dismiss
     * listener. Returns false, leaving the view untouched, when swipeDismissBehavior.w(view) is
     * false.
     */
    @Override
    public final boolean perform(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
        if (swipeDismissBehavior.w(view)) {
            boolean rtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
            int direction = swipeDismissBehavior.e;
            // Direction 0 under RTL, or 1 under LTR, moves the view left; any other combination
            // moves it right. E.g. width 300, direction 1 and LTR give an offset of -300.
            boolean toStart = (direction == 0 && rtl) || (direction == 1 && !rtl);
            int width = view.getWidth();
            if (toStart) {
                width = -width;
            }
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            DismissListener dismissListener = swipeDismissBehavior.b;
            if (dismissListener != null) {
                dismissListener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Only logs; no state changes.
     */
    @Override
    public final void reportCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Replaces whatever the AtomicReference held, so the last value accepted wins.
     */
    @Override
    public final void accept(PendingValue pendingValue) {
        ((AtomicReference) this.delegate).set(pendingValue);
    }

    /**
     * The default diagnostics callback hears of the result first, then the receiver's result code
     * is set to the same value.
     */
    @Override
    public final void onResultReceived(int i, Object obj) {
        ProfileDiagnostics.defaultCallback.onResultReceived(i, obj);
        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    @Override
    public final Context getActionBarThemedContext() {
        return ((CompatDelegate) this.delegate).getActionBarContext();
    }

    /**
     * Successful or canceled tasks, and failures that are not ApiFailure, pass through unchanged.
     * For an ApiFailure, statuses 43001, 43002, 43003 and 17 swap in a new fetch from the client's
     * source. 43000 and 15 become failed tasks with a retry message, and any other status returns
     * the original task. E.g. status 15 gives a failed task with the timeout message.
     */
    @Override
    public final Object then(TaskResult task) {
        AppSetClient appSetClient = (AppSetClient) this.delegate;
        if (!task.isSuccessful() && !task.canceled) {
            Exception exception;
            // The exception is read while holding task.lock.
            synchronized (task.lock) {
                exception = task.exception;
            }
            if (exception instanceof ApiFailure) {
                int statusCode = ((ApiFailure) exception).status.statusCode;
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    Exception failure;
                    if (statusCode == 43000) {
                        failure = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {
                        if (statusCode != 15) {
                            return task;
                        }
                        failure = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    task = ActionBarBase.failed(failure);
                } else {
                    task = appSetClient.source.fetch();
                }
            }
        }
        return task;
    }

    @Override
    public final boolean isNavigationVisible() {
        // The up flag is tested as one bit, e.g. options 0b1110 give true and 0b1010 give false.
        CompatDelegate compatDelegate = (CompatDelegate) this.delegate;
        compatDelegate.initActionBar();
        ActionBarBase actionBar = compatDelegate.actionBar;
        // False when there is no action bar.
        return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    /**
     * Sets the up icon and then its content description on the same action bar. Both are skipped
     * when there is none.
     */
    @Override
    public final void setActionBarUpIndicator(ArrowDrawable indicator, int i) {
        CompatDelegate compatDelegate = (CompatDelegate) this.delegate;
        compatDelegate.initActionBar();
        ActionBarBase actionBar = compatDelegate.actionBar;
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(indicator);
            actionBar.setHomeActionContentDescription(i);
        }
    }

    /**
     * obj must be a FontEntry. getWeight and isItalic read its fields directly.
     */
    @Override
    public final int getWeight(Object obj) {
        return ((FontEntry) obj).weight;
    }

    /**
     * Reads homeAsUpIndicator from the action bar's themed context. A non-zero resource id is
     * loaded through AppCompatResources. Otherwise the raw drawable from the array is used, which
     * is null when the attribute is not defined.
     */
    @Override
    public final Drawable getThemeUpIndicator() {
        Context context = getActionBarThemedContext();
        TypedArray typedArray = context.obtainStyledAttributes(null, new int[]{R.attr.homeAsUpIndicator});
        int resourceId;
        Drawable drawable;
        if (typedArray.hasValue(0) && (resourceId = typedArray.getResourceId(0, 0)) != 0) {
            drawable = AppCompatResources.getDrawable(context, resourceId);
        } else {
            drawable = typedArray.getDrawable(0);
        }
        // Recycled only after the drawable has been read, because a recycled TypedArray must not
        // be used again.
        typedArray.recycle();
        return drawable;
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((FontEntry) obj).italic;
    }
}
