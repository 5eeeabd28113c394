/*
 * Runs the home screen and sits between the Android lifecycle, the sliding drawer classes and the
 * permission system. onCreate does all the setup in one pass and must finish for anything else to
 * work. It checks the home layout id by id, stores the binding, moves the home root into a sliding
 * drawer, builds the exit dialog and wires every click to HomeClickListener. Each click source
 * gets its own integer from 0 to 9. onBackPressed uses the dialog fields that onCreate filled.
 * Camera results (code 1) and storage results (code 2) both arrive in onRequestPermissionsResult,
 * which re-asks, records the outcome in permissionGranted, or shows a required-permission dialog.
 */
package com.app.eyecolorchanger.ui.activities.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import ads.AdUtils;

import databinding.ActivityHomeBinding;

import drawer.GravityDrawerLayout;
import drawer.ToolbarDrawerToggle;

import exitdialog.DialogExitBinding;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import listeners.HomeClickListener;
import listeners.HomeDialogClickListener;

import slidingrootnav.ActionBarToggleAdapter;
import slidingrootnav.CompositeTransformation;
import slidingrootnav.DrawerListenerAdapter;
import slidingrootnav.HiddenMenuClickConsumer;
import slidingrootnav.RootTransformation;
import slidingrootnav.ScaleElevationTransformation;
import slidingrootnav.SlidingRootNavBuilder;
import slidingrootnav.SlidingRootNavLayout;

/**
 * Home screen. onCreate inflates activity_home, wraps its root together with the layout_drawer
 * menu in a SlidingRootNavLayout, builds the exit dialog shown on back, and asks for the camera
 * permission. Storage permissions are requested with code 2.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Set once in onCreate, only after every required id in activity_home has been found. It keeps
     * the root, the ad frame, the lens, photos, help and privacy cards and the toolbar. These are
     * the views onCreate reads back from it for the banner, the drawer toggle and the card
     * listeners.
     */
    public ActivityHomeBinding binding;
    /**
     * Created in onCreate with the dialog_exit layout and a transparent window background.
     * onBackPressed only shows it, so it relies on onCreate having built it first.
     */
    public Dialog exitDialog;
    /**
     * Holds the dialog's root, its cancel and exit buttons and the l1 RelativeLayout.
     * onBackPressed sets listeners with codes 4 and 5 on the two buttons each time back is
     * pressed.
     */
    public DialogExitBinding exitDialogBinding;
    /**
     * Starts false. requestStoragePermissions can set it true, and onRequestPermissionsResult
     * rewrites it permission by permission. Its final value, together with a permanent denial,
     * decides whether the Permissions Required dialog appears.
     */
    public boolean permissionGranted;

    /**
     * Used only for the camera request in onCreate. The storage requests pass 2 instead, and
     * onRequestPermissionsResult tells the two apart by it.
     */
    public final int permissionRequestCode = 1;

    /**
     * Storage group used with request code 2 below Android 13 (API 33, TIRAMISU). It is used both
     * for the first request and for the re-request after a re-askable denial on such devices.
     */
    public final String[] legacyPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Storage group used with request code 2 on Android 13 (API 33) and later, where these media
     * permissions exist. Older versions use legacyPermissions instead.
     */
    public final String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
    };

    /**
     * Returns early when the group requested on the running version has a grant. Within a group,
     * one granted permission is enough: READ_EXTERNAL_STORAGE alone makes legacyGranted true.
     */
    public final void requestStoragePermissions() {
        // Both booleans are computed on every version, but the test below uses only one of them,
        // chosen by SDK_INT. The other result is ignored.
        boolean legacyGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        boolean mediaGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;

        // Example: on API 34 with only READ_MEDIA_IMAGES granted, mediaGranted is true, so
        // permissionGranted becomes true and nothing is requested. On API 30 with neither legacy
        // permission granted, the method falls through to a request. This method only ever sets
        // permissionGranted to true, never back to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? mediaGranted : legacyGranted) {
            permissionGranted = true;
            return;
        }

        // Request permissions based on Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both media permissions are asked for together under code 2. The answer arrives in
            // onRequestPermissionsResult, whose dialog says storage for any code other than 1.
            ActivityCompat.requestPermissions(this, mediaPermissions, 2);
        } else {
            // Uses the same code 2 as the media request. The result handler therefore treats both
            // groups alike and picks the group to re-request by SDK_INT, not by the permissions it
            // got back.
            ActivityCompat.requestPermissions(this, legacyPermissions, 2);
        }
    }

    /**
     * Replaces the default back behaviour: super is not called, so pressing back never finishes
     * the activity directly and shows the exit dialog instead.
     */
    @Override
    public final void onBackPressed() {
        // The listeners are rebuilt on every back press. Setting one again replaces the previous
        // one, so repeated presses still leave a single listener per button.
        exitDialogBinding.cancel.setOnClickListener(new HomeClickListener(this, 4));
        exitDialogBinding.exit.setOnClickListener(new HomeClickListener(this, 5));
        // Not cancelable, so the back key and touches outside the dialog don't dismiss it. The
        // cancel and exit buttons are the only views given handlers here.
        exitDialog.setCancelable(false);
        // The same Dialog instance and binding, created once in onCreate, are shown on every
        // press.
        exitDialog.show();
    }

    /**
     * Runs in a fixed order: bind and show the home layout, load the banner, ask for the camera,
     * wrap the content in the sliding drawer, build the exit dialog, then attach click listeners.
     * The drawer step needs the content frame to hold exactly the home root, so setContentView
     * must come before it. The last findViewById calls search the window after the drawer menu has
     * been attached.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before any view work, as Android requires of every onCreate override. The same
        // bundle is later handed to the drawer builder.
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached, so the lookups below search a detached tree.
        // The root reaches the window only at setContentView.
        View homeView = layoutInflater.inflate(R.layout.activity_home, null, false);
        // missingId always holds the id about to be checked, so when a lookup returns null the
        // throw at the end of the method reports that id. Example: if activity_home had no help
        // view, missingId would be R.id.help. The message would then be "Missing required view
        // with ID: " followed by that id's resource name.
        int missingId = R.id.aDLayout;
        // Each nested if checks one id, in a fixed order. The first null stops the chain, and the
        // binding is built only if all of them exist. Most ids are only tested for presence. The
        // ad frame, the four cards and the toolbar are also kept as typed references for the
        // binding.
        if (ViewBindings.findChildViewById(homeView, R.id.aDLayout) != null) {
            missingId = R.id.adView;
            // The cast assumes adView is a FrameLayout. A view of another type would throw
            // ClassCastException here rather than reach the null check.
            FrameLayout adViewFrame = (FrameLayout) ViewBindings.findChildViewById(homeView, R.id.adView);
            if (adViewFrame != null) {
                missingId = R.id.buttonPanel;
                if (ViewBindings.findChildViewById(homeView, R.id.buttonPanel) != null) {
                    missingId = R.id.buttonPanel1;
                    if (ViewBindings.findChildViewById(homeView, R.id.buttonPanel1) != null) {
                        missingId = R.id.deviceName;
                        if (ViewBindings.findChildViewById(homeView, R.id.deviceName) != null) {
                            missingId = R.id.guideline;
                            if (ViewBindings.findChildViewById(homeView, R.id.guideline) != null) {
                                missingId = R.id.guideline1;
                                if (ViewBindings.findChildViewById(homeView, R.id.guideline1) != null) {
                                    missingId = R.id.help;
                                    // Kept as a CardView for the binding. Its click listener, with
                                    // code 2, is attached at the end of onCreate.
                                    CardView helpCard = (CardView) ViewBindings.findChildViewById(homeView, R.id.help);
                                    if (helpCard != null) {
                                        missingId = R.id.help_icon;
                                        if (ViewBindings.findChildViewById(homeView, R.id.help_icon) != null) {
                                            missingId = R.id.helpLayout;
                                            if (ViewBindings.findChildViewById(homeView, R.id.helpLayout) != null) {
                                                missingId = R.id.helpText;
                                                if (ViewBindings.findChildViewById(homeView, R.id.helpText) != null) {
                                                    missingId = R.id.home;
                                                    if (ViewBindings.findChildViewById(homeView, R.id.home) != null) {
                                                        missingId = R.id.home1;
                                                        if (ViewBindings.findChildViewById(homeView, R.id.home1) != null) {
                                                            missingId = R.id.home2;
                                                            if (ViewBindings.findChildViewById(homeView, R.id.home2) != null) {
                                                                missingId = R.id.lens;
                                                                // Kept as a CardView for the binding. Its click
                                                                // listener uses code 0.
                                                                CardView lensCard = (CardView) ViewBindings.findChildViewById(homeView, R.id.lens);
                                                                if (lensCard != null) {
                                                                    missingId = R.id.lens_icon;
                                                                    if (ViewBindings.findChildViewById(homeView, R.id.lens_icon) != null) {
                                                                        missingId = R.id.lensLayout;
                                                                        if (ViewBindings.findChildViewById(homeView, R.id.lensLayout) != null) {
                                                                            missingId = R.id.lensText;
                                                                            if (ViewBindings.findChildViewById(homeView, R.id.lensText) != null) {
                                                                                missingId = R.id.lensText1;
                                                                                if (ViewBindings.findChildViewById(homeView, R.id.lensText1) != null) {
                                                                                    missingId = R.id.my_template;
                                                                                    if (ViewBindings.findChildViewById(homeView, R.id.my_template) != null) {
                                                                                        missingId = R.id.photos;
                                                                                        // Kept as a CardView for the binding. Its click
                                                                                        // listener uses code 1.
                                                                                        CardView photosCard = (CardView) ViewBindings.findChildViewById(homeView, R.id.photos);
                                                                                        if (photosCard != null) {
                                                                                            missingId = R.id.photos_icon;
                                                                                            if (ViewBindings.findChildViewById(homeView, R.id.photos_icon) != null) {
                                                                                                missingId = R.id.photosLayout;
                                                                                                if (ViewBindings.findChildViewById(homeView, R.id.photosLayout) != null) {
                                                                                                    missingId = R.id.photosText;
                                                                                                    if (ViewBindings.findChildViewById(homeView, R.id.photosText) != null) {
                                                                                                        missingId = R.id.photosText1;
                                                                                                        if (ViewBindings.findChildViewById(homeView, R.id.photosText1) != null) {
                                                                                                            missingId = R.id.privacy;
                                                                                                            // Kept as a CardView for the binding. Its click
                                                                                                            // listener uses code 3.
                                                                                                            CardView privacyCard = (CardView) ViewBindings.findChildViewById(homeView, R.id.privacy);
                                                                                                            if (privacyCard != null) {
                                                                                                                missingId = R.id.privacy_icon;
                                                                                                                if (ViewBindings.findChildViewById(homeView, R.id.privacy_icon) != null) {
                                                                                                                    missingId = R.id.privacyLayout;
                                                                                                                    if (ViewBindings.findChildViewById(homeView, R.id.privacyLayout) != null) {
                                                                                                                        missingId = R.id.privacyText;
                                                                                                                        if (ViewBindings.findChildViewById(homeView, R.id.privacyText) != null) {
                                                                                                                            missingId = R.id.privacyText1;
                                                                                                                            if (ViewBindings.findChildViewById(homeView, R.id.privacyText1) != null) {
                                                                                                                                missingId = R.id.scrollView;
                                                                                                                                if (ViewBindings.findChildViewById(homeView, R.id.scrollView) != null) {
                                                                                                                                    missingId = R.id.toolbar;
                                                                                                                                    // The toolbar goes into both the binding and the
                                                                                                                                    // drawer builder. The builder's toolbar is what the
                                                                                                                                    // drawer toggle is attached to.
                                                                                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(homeView, R.id.toolbar);
                                                                                                                                    if (toolbar != null) {
                                                                                                                                        missingId = R.id.toolbarText;
                                                                                                                                        if (ViewBindings.findChildViewById(homeView, R.id.toolbarText) != null) {
                                                                                                                                            missingId = R.id.top;
                                                                                                                                            if (ViewBindings.findChildViewById(homeView, R.id.top) != null) {
                                                                                                                                                missingId = R.id.videosText1;
                                                                                                                                                if (ViewBindings.findChildViewById(homeView, R.id.videosText1) != null) {
                                                                                                                                                    missingId = R.id.wifiName;
                                                                                                                                                    if (ViewBindings.findChildViewById(homeView, R.id.wifiName) != null) {
                                                                                                                                                        // Reached only when every lookup above found its
                                                                                                                                                        // view. The layout's root must be a
                                                                                                                                                        // ConstraintLayout, or this cast throws
                                                                                                                                                        // ClassCastException.
                                                                                                                                                        ConstraintLayout rootLayout = (ConstraintLayout) homeView;
                                                                                                                                                        this.binding = new ActivityHomeBinding(rootLayout, adViewFrame, helpCard, lensCard, photosCard, privacyCard, toolbar);
                                                                                                                                                        // Must come before the drawer setup. The builder
                                                                                                                                                        // takes android.R.id.content and requires exactly
                                                                                                                                                        // one child in it, which this call supplies.
                                                                                                                                                        setContentView(rootLayout);
                                                                                                                                                        FrameLayout adView = this.binding.adView;
                                                                                                                                                        // The banner is placed in the ad frame that the
                                                                                                                                                        // binding kept.
                                                                                                                                                        AdUtils.showBanner(this, adView);
                                                                                                                                                        String[] cameraPermissions = {Manifest.permission.CAMERA};
                                                                                                                                                        // The loop below reads this one-element copy, while
                                                                                                                                                        // the request further down sends the original array.
                                                                                                                                                        // Both hold only CAMERA.
                                                                                                                                                        String[] requestedPermissions = Arrays.copyOf(cameraPermissions, 1);
                                                                                                                                                        int length = requestedPermissions.length;
                                                                                                                                                        // index stays 0 when the camera permission is not granted yet
                                                                                                                                                        int index = 0;
                                                                                                                                                        // With one permission the loop runs at most once. A
                                                                                                                                                        // missing grant breaks out with index 0, and a grant
                                                                                                                                                        // moves index past the end, where it is set to 1.
                                                                                                                                                        // Example: camera already allowed gives index 1 and
                                                                                                                                                        // no request; camera not yet allowed gives index 0
                                                                                                                                                        // and a request.
                                                                                                                                                        while (true) {
                                                                                                                                                            if (index < length) {
                                                                                                                                                                String permission = requestedPermissions[index];
                                                                                                                                                                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                                                                                                                                                                    break;
                                                                                                                                                                } else {
                                                                                                                                                                    index++;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                index = 1;
                                                                                                                                                                break;
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        if (index == 0) {
                                                                                                                                                            // Sent under permissionRequestCode, which is 1.
                                                                                                                                                            // onRequestPermissionsResult uses that code to pick
                                                                                                                                                            // the camera message and to re-send the same
                                                                                                                                                            // permissions array.
                                                                                                                                                            ActivityCompat.requestPermissions(this, cameraPermissions, this.permissionRequestCode);
                                                                                                                                                        }
                                                                                                                                                        // The builder's fields are assigned directly and
                                                                                                                                                        // then read back by the assembly steps that follow
                                                                                                                                                        // in this method.
                                                                                                                                                        SlidingRootNavBuilder navBuilder = new SlidingRootNavBuilder(this);
                                                                                                                                                        // The toolbar here is non-null after the binding
                                                                                                                                                        // checks, so the later test on i enters the toggle
                                                                                                                                                        // branch.
                                                                                                                                                        navBuilder.i = this.binding.toolbar;
                                                                                                                                                        navBuilder.k = false;
                                                                                                                                                        navBuilder.l = true;
                                                                                                                                                        navBuilder.m = bundle;
                                                                                                                                                        navBuilder.d = R.layout.layout_drawer;
                                                                                                                                                        // b is filled with the window's content frame only
                                                                                                                                                        // when unset. The next check then demands that the
                                                                                                                                                        // frame have exactly one child.
                                                                                                                                                        if (navBuilder.b == null) {
                                                                                                                                                            navBuilder.b = findViewById(android.R.id.content);
                                                                                                                                                        }
                                                                                                                                                        // Example: a content frame with zero children, as
                                                                                                                                                        // before setContentView, or with two children fails
                                                                                                                                                        // here with the srn_ex_bad_content_view message.
                                                                                                                                                        if (navBuilder.b.getChildCount() != 1) {
                                                                                                                                                            String string = getString(R.string.srn_ex_bad_content_view);
                                                                                                                                                            throw new IllegalStateException(string.toString());
                                                                                                                                                        }
                                                                                                                                                        ViewGroup contentView = navBuilder.b;
                                                                                                                                                        View contentChild = contentView.getChildAt(0);
                                                                                                                                                        // The home root must be detached first, because a
                                                                                                                                                        // view that still has a parent cannot be added to
                                                                                                                                                        // another ViewGroup. It is added back as navLayout's
                                                                                                                                                        // last child, and navLayout then takes its place in
                                                                                                                                                        // the frame.
                                                                                                                                                        contentView.removeAllViews();
                                                                                                                                                        SlidingRootNavLayout navLayout = new SlidingRootNavLayout(this);
                                                                                                                                                        navLayout.setId(R.id.srn_root_layout);
                                                                                                                                                        List transformations = navBuilder.e;
                                                                                                                                                        CompositeTransformation rootTransformation;
                                                                                                                                                        // Without configured transformations, a default pair
                                                                                                                                                        // is used: scale (1, 0.65f) and elevation (0, round(density *
                                                                                                                                                        // 8)). On a density 2.0 screen the second value is
                                                                                                                                                        // 16; on density 2.75 it is 22.
                                                                                                                                                        if (transformations.isEmpty()) {
                                                                                                                                                            rootTransformation = new CompositeTransformation(Arrays.asList(new RootTransformation[]{new ScaleElevationTransformation(1, 0.65f), new ScaleElevationTransformation(0, Math.round(getResources().getDisplayMetrics().density * 8))}));
                                                                                                                                                        } else {
                                                                                                                                                            // A non-empty list is wrapped as given and replaces
                                                                                                                                                            // the default scale and elevation pair entirely.
                                                                                                                                                            rootTransformation = new CompositeTransformation(transformations);
                                                                                                                                                        }
                                                                                                                                                        navLayout.setRootTransformation(rootTransformation);
                                                                                                                                                        // h and j are passed straight through. This method
                                                                                                                                                        // sets neither, so they keep whatever values the
                                                                                                                                                        // builder already holds.
                                                                                                                                                        navLayout.setMaxDragDistance(navBuilder.h);
                                                                                                                                                        navLayout.setGravity(navBuilder.j);
                                                                                                                                                        // The root view is the home layout just detached
                                                                                                                                                        // from the content frame. The same view becomes
                                                                                                                                                        // navLayout's last child further down.
                                                                                                                                                        navLayout.setRootView(contentChild);
                                                                                                                                                        navLayout.setContentClickableWhenMenuOpened(navBuilder.l);
                                                                                                                                                        // Entries from f and g are copied into navLayout's
                                                                                                                                                        // two listener lists first. The toggle listener, when
                                                                                                                                                        // created, is appended after them.
                                                                                                                                                        Iterator dragIterator = navBuilder.f.iterator();
                                                                                                                                                        // Held as locals because the toggle branch below
                                                                                                                                                        // appends to these same list objects inside
                                                                                                                                                        // navLayout, not to the builder's lists.
                                                                                                                                                        ArrayList dragListeners = navLayout.dragListeners;
                                                                                                                                                        while (true) {
                                                                                                                                                            if (!dragIterator.hasNext()) {
                                                                                                                                                                break;
                                                                                                                                                            }
                                                                                                                                                            dragListeners.add(dragIterator.next());
                                                                                                                                                        }
                                                                                                                                                        Iterator stateIterator = navBuilder.g.iterator();
                                                                                                                                                        ArrayList dragStateListeners = navLayout.dragStateListeners;
                                                                                                                                                        while (true) {
                                                                                                                                                            if (!stateIterator.hasNext()) {
                                                                                                                                                                break;
                                                                                                                                                            }
                                                                                                                                                            dragStateListeners.add(stateIterator.next());
                                                                                                                                                        }
                                                                                                                                                        if (navBuilder.c == null) {
                                                                                                                                                            if (navBuilder.d == 0) {
                                                                                                                                                                String noMenuMessage = getString(R.string.srn_ex_no_menu_view);
                                                                                                                                                                throw new IllegalStateException(noMenuMessage.toString());
                                                                                                                                                            }
                                                                                                                                                            // Inflated with navLayout as the parent so it gets
                                                                                                                                                            // that parent's layout params, but not attached.
                                                                                                                                                            // navLayout adds it as its first child further down.
                                                                                                                                                            navBuilder.c = LayoutInflater.from(this).inflate(navBuilder.d, navLayout, false);
                                                                                                                                                        }
                                                                                                                                                        View menuView = navBuilder.c;
                                                                                                                                                        if (navBuilder.i != null) {
                                                                                                                                                            // navLayout is set as the adapter's adaptee before
                                                                                                                                                            // the adapter is handed to the toggle.
                                                                                                                                                            ActionBarToggleAdapter drawerAdapter = new ActionBarToggleAdapter(this);
                                                                                                                                                            drawerAdapter.setAdaptee(navLayout);
                                                                                                                                                            Activity activity = navBuilder.a;
                                                                                                                                                            Toolbar navToolbar = navBuilder.i;
                                                                                                                                                            // The toggle is built from the builder's a, the
                                                                                                                                                            // adapter and the toolbar. Its drawerLayout,
                                                                                                                                                            // delegate, slider, description and warning fields
                                                                                                                                                            // are then read and written directly.
                                                                                                                                                            ToolbarDrawerToggle drawerToggle = new ToolbarDrawerToggle(activity, drawerAdapter, navToolbar);
                                                                                                                                                            // A null result from the START lookup counts as
                                                                                                                                                            // closed in both expressions that follow.
                                                                                                                                                            GravityDrawerLayout drawerLayout = drawerToggle.drawerLayout;
                                                                                                                                                            View startDrawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                                                                                                                                                            // The same findDrawerWithGravity lookup is made twice. The
                                                                                                                                                            // first result selects 1.0f or 0.0f, and the second
                                                                                                                                                            // selects between the close and open descriptions.
                                                                                                                                                            drawerToggle.setPosition((startDrawer != null ? drawerLayout.isDrawerOpen(startDrawer) : false) ? 1.0f : 0.0f);
                                                                                                                                                            View startDrawerAgain = drawerLayout.findDrawerWithGravity(Gravity.START);
                                                                                                                                                            int descriptionRes = (startDrawerAgain != null ? drawerLayout.isDrawerOpen(startDrawerAgain) : false) ? drawerToggle.closeDescription : drawerToggle.openDescription;
                                                                                                                                                            boolean warned = drawerToggle.warnedForDisplayHomeAsUp;
                                                                                                                                                            ActionBarDrawerToggle.Delegate toggleDelegate = drawerToggle.delegate;
                                                                                                                                                            // warnedForDisplayHomeAsUp is set after the first warning, so this log line
                                                                                                                                                            // appears at most once per toggle instance.
                                                                                                                                                            if (!warned && !toggleDelegate.isNavigationVisible()) {
                                                                                                                                                                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                                                                                                                                                                drawerToggle.warnedForDisplayHomeAsUp = true;
                                                                                                                                                            }
                                                                                                                                                            // The slider and the chosen description go to the
                                                                                                                                                            // delegate whether or not the warning above was
                                                                                                                                                            // logged.
                                                                                                                                                            toggleDelegate.setActionBarUpIndicator(drawerToggle.slider, descriptionRes);
                                                                                                                                                            // One adapter, built from the toggle and the menu
                                                                                                                                                            // view, is registered as both a drag listener and a
                                                                                                                                                            // drag-state listener.
                                                                                                                                                            DrawerListenerAdapter toggleListener = new DrawerListenerAdapter(drawerToggle, menuView);
                                                                                                                                                            dragListeners.add(toggleListener);
                                                                                                                                                            dragStateListeners.add(toggleListener);
                                                                                                                                                        }
                                                                                                                                                        // Its menu host is navLayout, and it is added
                                                                                                                                                        // between the menu and the home content.
                                                                                                                                                        HiddenMenuClickConsumer menuClickConsumer = new HiddenMenuClickConsumer(this);
                                                                                                                                                        menuClickConsumer.setMenuHost(navLayout);
                                                                                                                                                        // Child order is menu first, then the click
                                                                                                                                                        // consumer, then the home content. The home content
                                                                                                                                                        // had to leave the content frame first, or adding it
                                                                                                                                                        // here would throw IllegalStateException.
                                                                                                                                                        navLayout.addView(menuView);
                                                                                                                                                        navLayout.addView(menuClickConsumer);
                                                                                                                                                        navLayout.addView(contentChild);
                                                                                                                                                        // navLayout becomes the content frame's only child,
                                                                                                                                                        // taking the place of the home root that was
                                                                                                                                                        // removed.
                                                                                                                                                        contentView.addView(navLayout);
                                                                                                                                                        if (navBuilder.m == null && navBuilder.k) {
                                                                                                                                                            navLayout.changeMenuVisibility(1.0f, false);
                                                                                                                                                        }
                                                                                                                                                        navLayout.setMenuLocked(false);
                                                                                                                                                        // Built after the drawer. onBackPressed relies on
                                                                                                                                                        // both this dialog and the binding created below.
                                                                                                                                                        this.exitDialog = new Dialog(this);
                                                                                                                                                        View dialogView = getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
                                                                                                                                                        LinearLayout dialogRoot = (LinearLayout) dialogView;
                                                                                                                                                        // Uses the same pattern as the home layout:
                                                                                                                                                        // missingDialogId names the id being checked. A
                                                                                                                                                        // missing cancel, exit or l1 view ends in the
                                                                                                                                                        // NullPointerException below.
                                                                                                                                                        int missingDialogId = R.id.cancel;
                                                                                                                                                        AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(dialogView, R.id.cancel);
                                                                                                                                                        if (cancelButton != null) {
                                                                                                                                                            missingDialogId = R.id.exit;
                                                                                                                                                            AppCompatButton exitButton = (AppCompatButton) ViewBindings.findChildViewById(dialogView, R.id.exit);
                                                                                                                                                            if (exitButton != null) {
                                                                                                                                                                missingDialogId = R.id.l1;
                                                                                                                                                                RelativeLayout buttonsLayout = (RelativeLayout) ViewBindings.findChildViewById(dialogView, R.id.l1);
                                                                                                                                                                if (buttonsLayout != null) {
                                                                                                                                                                    // The LinearLayout root is passed twice, once as the
                                                                                                                                                                    // binding's root and once as its first view
                                                                                                                                                                    // argument.
                                                                                                                                                                    this.exitDialogBinding = new DialogExitBinding(dialogRoot, dialogRoot, cancelButton, exitButton, buttonsLayout);
                                                                                                                                                                    // The dialog shows the inflated dialog_exit root
                                                                                                                                                                    // held by the binding.
                                                                                                                                                                    this.exitDialog.setContentView(this.exitDialogBinding.rootView);
                                                                                                                                                                    Window window = this.exitDialog.getWindow();
                                                                                                                                                                    // getWindow may return null, so the transparent
                                                                                                                                                                    // background is set only when a window exists. It
                                                                                                                                                                    // replaces the default dialog background behind the
                                                                                                                                                                    // dialog_exit layout.
                                                                                                                                                                    if (window != null) {
                                                                                                                                                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                                                                                                                    }
                                                                                                                                                                    // Card clicks use codes 0 to 3 (lens, photos, help,
                                                                                                                                                                    // privacy). The exit dialog buttons use 4 and 5, and
                                                                                                                                                                    // the drawer entries use 6 to 9, so each click
                                                                                                                                                                    // source has its own code.
                                                                                                                                                                    this.binding.lens.setOnClickListener(new HomeClickListener(this, 0));
                                                                                                                                                                    this.binding.photos.setOnClickListener(new HomeClickListener(this, 1));
                                                                                                                                                                    this.binding.help.setOnClickListener(new HomeClickListener(this, 2));
                                                                                                                                                                    this.binding.privacy.setOnClickListener(new HomeClickListener(this, 3));
                                                                                                                                                                    // Looked up through the activity's window, which by
                                                                                                                                                                    // now holds navLayout with both the drawer menu and
                                                                                                                                                                    // the home layout. A view missing from both would
                                                                                                                                                                    // make the matching setOnClickListener call throw a
                                                                                                                                                                    // NullPointerException.
                                                                                                                                                                    ConstraintLayout rateAppView = (ConstraintLayout) findViewById(R.id.rateAppView);
                                                                                                                                                                    ConstraintLayout policyView = (ConstraintLayout) findViewById(R.id.policyView);
                                                                                                                                                                    ConstraintLayout moreAppView = (ConstraintLayout) findViewById(R.id.moreAppView);
                                                                                                                                                                    ConstraintLayout shareAppView = (ConstraintLayout) findViewById(R.id.shareAppView);
                                                                                                                                                                    rateAppView.setOnClickListener(new HomeClickListener(this, 6));
                                                                                                                                                                    policyView.setOnClickListener(new HomeClickListener(this, 7));
                                                                                                                                                                    moreAppView.setOnClickListener(new HomeClickListener(this, 8));
                                                                                                                                                                    shareAppView.setOnClickListener(new HomeClickListener(this, 9));
                                                                                                                                                                    // The only normal return from onCreate; every other
                                                                                                                                                                    // path ends in a throw.
                                                                                                                                                                    return;
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        // Reached when a dialog_exit lookup fails. The
                                                                                                                                                        // message ends with the full resource name of
                                                                                                                                                        // missingDialogId.
                                                                                                                                                        StringBuilder message = new StringBuilder("Missing required view with ID: ");
                                                                                                                                                        message.append(dialogRoot.getResources().getResourceName(missingDialogId));
                                                                                                                                                        throw new NullPointerException(message.toString());
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup in activity_home returns null. missingId is turned into its
        // resource name through the inflated view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(homeView.getResources().getResourceName(missingId)));
    }

    /**
     * Serves both request codes. Nothing happens when permissions is empty or every result is a
     * grant. Otherwise each permission is sorted into ask-again, granted or denied for good. The
     * last two outcomes decide whether the Permissions Required dialog appears.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass handler runs first, before any handling here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Android delivers empty arrays when a request is interrupted, so such a result is
        // ignored.
        if (!(permissions.length == 0)) {

            // Empty grantResults also count as all granted, so only a result with at least one
            // denial reaches the loop. Example: [GRANTED, DENIED] gives allGranted false.
            boolean allGranted = (grantResults.length == 0) || Arrays.stream(grantResults).allMatch(grant -> grant == PackageManager.PERMISSION_GRANTED);

            if (!allGranted) {
                // Local to this one result and never carried over between callbacks, unlike
                // permissionGranted.
                boolean permissionDeniedForever = false;

                // Each permission is handled in order. permissionDeniedForever, once true, stays
                // true, while permissionGranted keeps the last value written. For example,
                // [denied-forever, granted] ends with permissionGranted true and no dialog, while
                // [granted, denied-forever] ends false and shows the dialog. A permission asked
                // for again ends the loop.
                for (String permission : permissions) {
                    // True when the user denied but the app may still ask again. A grant or a
                    // never-ask-again denial returns false and falls to the branch below, which
                    // tells the two apart by the current grant state.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // User denied, ask again
                        Log.e("denied", permission);
                        // One request goes out again per result: the camera under its own code,
                        // storage as the group for the running version.
                        if (requestCode == permissionRequestCode) {
                            // The camera re-request sends the permissions array from this same
                            // result, again under code 1.
                            ActivityCompat.requestPermissions(this, permissions, requestCode);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // For any code other than 1 the group is chosen by SDK_INT rather than
                            // by the permissions returned. Code 2 is the only other code this
                            // class sends.
                            ActivityCompat.requestPermissions(this, mediaPermissions, 2);
                        } else {
                            ActivityCompat.requestPermissions(this, legacyPermissions, 2);
                        }
                        // Stops at the first re-askable permission. The dialog check afterwards
                        // sees only the permissions handled before it; permissionDeniedForever may
                        // already be true from one of them.
                        break;
                    } else {
                        // Checks the live grant state instead of grantResults. This is what
                        // separates a grant from a permanent denial once the rationale check has
                        // returned false.
                        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                            // User allowed
                            Log.e("allowed", permission);
                            // Set true for each granted permission. This can overwrite a false
                            // written for an earlier permission in the same result.
                            permissionGranted = true;
                        } else {
                            // User denied forever
                            Log.e("set to never ask again", permission);
                            // Stays true for the rest of this result, even if later permissions
                            // turn out to be granted.
                            permissionDeniedForever = true;
                            permissionGranted = false;
                        }
                    }
                }

                // Example: a single re-askable denial breaks out of the loop with
                // permissionDeniedForever still false, so no dialog is shown.
                if (permissionDeniedForever && !permissionGranted) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Permissions Required");
                    // The message depends only on the request code: 1 selects the camera text, and
                    // any other code selects the storage text.
                    builder.setMessage(requestCode == permissionRequestCode ? "Please allow permission for camera." : "Please allow permission for storage.");
                    // The positive and negative buttons pass codes 0 and 1 to
                    // HomeDialogClickListener.
                    builder.setPositiveButton("Ok", new HomeDialogClickListener(this, 0));
                    builder.setNegativeButton("Cancel", new HomeDialogClickListener(this, 1));
                    // Not cancelable, so back and outside touches leave the dialog open. It can be
                    // closed only through one of its two buttons.
                    builder.setCancelable(false);
                    builder.create().show();
                    permissionGranted = true;
                }
            }
        }
    }

}
