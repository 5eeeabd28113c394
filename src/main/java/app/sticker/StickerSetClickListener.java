/*
 * Refills the activity's shared sticker list with one sticker set and gives the sticker grid a new
 * DrawableGridAdapter built from that list. The set is chosen by the position fixed at
 * construction. Every branch keeps the same order: clear stickerList, append the set's drawable
 * ids, then create and attach the adapter, so the adapter is only built once the list is complete.
 * Position 0 fills the list through the activity's loadStickers, while positions 1 to 4 and every
 * other value append the drawable ids written out here. StickerItemClickListener reads this same
 * list by clicked position, so the order of the appends here decides which drawable each grid cell
 * places.
 */
package app.sticker;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.ui.adapters.DrawableGridAdapter;
import app.util.AnimationHelper;

/**
 * The clicked View passed to onClick is never read; all work goes through the activity and grid
 * captured at construction, and position alone decides which set is loaded.
 */
public final class StickerSetClickListener implements View.OnClickListener {

    public final GridView gridView;
    public final AddTextAndStickerActivity activity;
    /**
     * Selects the set: 0 to 4 each have their own branch, and any other value, negatives included,
     * falls to the default branch.
     */
    public final int position;

    /**
     * The constructor only stores its arguments and rejects nothing; a null activity or grid is
     * caught only later, by the Intrinsics checks at the start of each branch in onClick.
     */
    public StickerSetClickListener(AddTextAndStickerActivity addTextAndStickerActivity, GridView gridView, int i) {
        position = i;
        this.activity = addTextAndStickerActivity;
        this.gridView = gridView;
    }

    @Override
    public final void onClick(View view) {
        // Each branch ends in return, so exactly one set is loaded per click and no case falls
        // through into the next.
        switch (position) {
            case 0: {
                AddTextAndStickerActivity activity = this.activity;
                // These checks fail fast with a Kotlin null-check exception naming the captured
                // value, before the list is cleared, so a null activity or grid leaves the current
                // set untouched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GridView gvStickerList = this.gridView;
                Intrinsics.checkNotNullParameter(gvStickerList, "$gvStickerList");
                ArrayList stickerList = activity.stickerList;
                Intrinsics.checkNotNull(stickerList);
                // Clearing first drops the previous set's ids, so whatever loadStickers leaves in
                // stickerList is the whole list handed to the adapter below.
                stickerList.clear();
                activity.loadStickers();
                // The adapter is given the application context rather than the activity itself;
                // checkNotNullExpressionValue guards the platform return value before it is passed
                // on.
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "this@AddTextAndStickerActivity.applicationContext");
                ArrayList stickerList2 = activity.stickerList;
                Intrinsics.checkNotNull(stickerList2);
                DrawableGridAdapter drawableGridAdapter = new DrawableGridAdapter(applicationContext, stickerList2);
                // A new adapter is set on every click, so the grid is rebound to the list in its
                // refilled state rather than relying on the old adapter.
                gvStickerList.setAdapter(drawableGridAdapter);
                return;
            }
            case 1: {
                AddTextAndStickerActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                GridView gvStickerList2 = this.gridView;
                Intrinsics.checkNotNullParameter(gvStickerList2, "$gvStickerList");
                ArrayList stickerList3 = activity2.stickerList;
                Intrinsics.checkNotNull(stickerList3);
                // Without this clear the new ids would be appended after the previous set's,
                // shifting every grid position and the ids the item listener reads.
                stickerList3.clear();
                // The field itself is passed, not a null-checked local, so each call hands
                // addSticker the list reference and leaves any null handling to it.
                AnimationHelper.addSticker(activity2.stickerList, R.drawable.monster_01);
                AnimationHelper.addSticker(activity2.stickerList, R.drawable.monster_02);
                AnimationHelper.addSticker(activity2.stickerList, R.drawable.monster_03);
                AnimationHelper.addSticker(activity2.stickerList, R.drawable.monster_04);
                AnimationHelper.addSticker(activity2.stickerList, R.drawable.monster_05);
                AnimationHelper.addSticker(activity2.stickerList, R.drawable.monster_06);
                AnimationHelper.addSticker(activity2.stickerList, R.drawable.monster_07);
                AnimationHelper.addSticker(activity2.stickerList, R.drawable.monster_08);
                AnimationHelper.addSticker(activity2.stickerList, R.drawable.monster_09);
                ArrayList stickerList4 = activity2.stickerList;
                Intrinsics.checkNotNull(stickerList4);
                // The last id skips addSticker and is boxed with Integer.valueOf and added
                // straight to the checked list. Entries must stay numeric, since
                // StickerItemClickListener unboxes them through Number.intValue.
                stickerList4.add(Integer.valueOf(R.drawable.monster_10));
                Context applicationContext2 = activity2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "this@AddTextAndStickerActivity.applicationContext");
                ArrayList stickerList5 = activity2.stickerList;
                Intrinsics.checkNotNull(stickerList5);
                // Built only after the tenth id is in, so the adapter receives the set complete.
                DrawableGridAdapter drawableGridAdapter2 = new DrawableGridAdapter(applicationContext2, stickerList5);
                gvStickerList2.setAdapter(drawableGridAdapter2);
                return;
            }
            case 2: {
                AddTextAndStickerActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                GridView gvStickerList3 = this.gridView;
                Intrinsics.checkNotNullParameter(gvStickerList3, "$gvStickerList");
                ArrayList stickerList6 = activity3.stickerList;
                Intrinsics.checkNotNull(stickerList6);
                // This set takes 41 ids, 40 through addSticker and one added directly at the end.
                // The calls are not in the numeric order of the names, and grid position follows
                // the call order, not the names.
                stickerList6.clear();
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l15);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l8);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l9);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l10);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l7);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l12);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l13);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l11);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l17);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l16);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l14);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l21);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l19);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l18);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l20);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l22);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l26);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l23);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l24);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l28);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l25);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l27);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l35);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l40);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l37);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l36);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l38);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l39);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.l42);
                // The cm_sticker ids follow the l-series ids in the same list, so they take the
                // later grid positions of this one set.
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.cm_sticker_11);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.cm_sticker_15);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.cm_sticker_12);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.cm_sticker_13);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.cm_sticker_10);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.cm_sticker_14);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.cm_sticker_16);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.cm_sticker_17);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.cm_sticker_21);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.cm_sticker_19);
                AnimationHelper.addSticker(activity3.stickerList, R.drawable.cm_sticker_20);
                ArrayList stickerList7 = activity3.stickerList;
                Intrinsics.checkNotNull(stickerList7);
                // As in the other branches, the final id is added directly to the null-checked
                // list rather than through addSticker.
                stickerList7.add(Integer.valueOf(R.drawable.cm_sticker_18));
                Context applicationContext3 = activity3.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "this@AddTextAndStickerActivity.applicationContext");
                ArrayList stickerList8 = activity3.stickerList;
                Intrinsics.checkNotNull(stickerList8);
                // The adapter is created from the list only after all 41 ids are appended, keeping
                // the grid in step with what StickerItemClickListener will read.
                DrawableGridAdapter drawableGridAdapter3 = new DrawableGridAdapter(applicationContext3, stickerList8);
                gvStickerList3.setAdapter(drawableGridAdapter3);
                return;
            }
            case 3: {
                AddTextAndStickerActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                GridView gvStickerList4 = this.gridView;
                Intrinsics.checkNotNullParameter(gvStickerList4, "$gvStickerList");
                ArrayList stickerList9 = activity4.stickerList;
                Intrinsics.checkNotNull(stickerList9);
                // Same clear-then-append order; this set takes 22 ids, 21 through addSticker and
                // one directly, again in the call order rather than the numeric order of the
                // names.
                stickerList9.clear();
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding06);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding02);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding03);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding01);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding05);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding12);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding04);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding08);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding09);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding10);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding11);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding16);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding13);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding14);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding07);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding19);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding17);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding18);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding22);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding20);
                AnimationHelper.addSticker(activity4.stickerList, R.drawable.wedding21);
                ArrayList stickerList10 = activity4.stickerList;
                Intrinsics.checkNotNull(stickerList10);
                // wedding15 is the direct add, so it lands at the last grid position even though
                // its number falls in the middle of the set.
                stickerList10.add(Integer.valueOf(R.drawable.wedding15));
                Context applicationContext4 = activity4.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "this@AddTextAndStickerActivity.applicationContext");
                ArrayList stickerList11 = activity4.stickerList;
                Intrinsics.checkNotNull(stickerList11);
                // The new adapter replaces the one from whichever set was shown before, so
                // switching sets never mixes two sets in the grid.
                DrawableGridAdapter drawableGridAdapter4 = new DrawableGridAdapter(applicationContext4, stickerList11);
                gvStickerList4.setAdapter(drawableGridAdapter4);
                return;
            }
            case 4: {
                AddTextAndStickerActivity activity5 = this.activity;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                GridView gvStickerList5 = this.gridView;
                Intrinsics.checkNotNullParameter(gvStickerList5, "$gvStickerList");
                ArrayList stickerList12 = activity5.stickerList;
                Intrinsics.checkNotNull(stickerList12);
                // This set takes 20 ids, 19 through addSticker and s19 added directly last; the
                // grid order follows these calls, not the numbers in the names.
                stickerList12.clear();
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s3);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s2);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s8);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s1);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s5);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s6);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s4);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s7);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s9);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s13);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s10);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s12);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s16);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s14);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s11);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s20);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s17);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s15);
                AnimationHelper.addSticker(activity5.stickerList, R.drawable.s18);
                ArrayList stickerList13 = activity5.stickerList;
                Intrinsics.checkNotNull(stickerList13);
                // s19 is appended last, after s18, so it occupies the final grid cell of this set.
                stickerList13.add(Integer.valueOf(R.drawable.s19));
                Context applicationContext5 = activity5.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext5, "this@AddTextAndStickerActivity.applicationContext");
                ArrayList stickerList14 = activity5.stickerList;
                Intrinsics.checkNotNull(stickerList14);
                // Creating the adapter last means the grid is only rebound once the list holds all
                // 20 ids.
                DrawableGridAdapter drawableGridAdapter5 = new DrawableGridAdapter(applicationContext5, stickerList14);
                gvStickerList5.setAdapter(drawableGridAdapter5);
                return;
            }
            // Serves position 5 and every other value not matched above, so an unexpected position
            // still loads a set instead of leaving the grid unchanged.
            default: {
                AddTextAndStickerActivity activity6 = this.activity;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                GridView gvStickerList6 = this.gridView;
                Intrinsics.checkNotNullParameter(gvStickerList6, "$gvStickerList");
                ArrayList stickerList15 = activity6.stickerList;
                Intrinsics.checkNotNull(stickerList15);
                // Clears before appending 17 ids, 16 through addSticker and b18 added directly;
                // ids such as b5, b11 and b13 do not appear in this set.
                stickerList15.clear();
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b3);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b2);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b7);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b1);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b6);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b8);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b16);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b9);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b10);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b12);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b4);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b15);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b20);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b17);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b14);
                AnimationHelper.addSticker(activity6.stickerList, R.drawable.b19);
                ArrayList stickerList16 = activity6.stickerList;
                Intrinsics.checkNotNull(stickerList16);
                // b18 is the direct add, so it takes the last grid position.
                stickerList16.add(Integer.valueOf(R.drawable.b18));
                Context applicationContext6 = activity6.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext6, "this@AddTextAndStickerActivity.applicationContext");
                ArrayList stickerList17 = activity6.stickerList;
                Intrinsics.checkNotNull(stickerList17);
                DrawableGridAdapter drawableGridAdapter6 = new DrawableGridAdapter(applicationContext6, stickerList17);
                // As in every branch, the adapter is attached only after the list is complete, and
                // the branch then returns.
                gvStickerList6.setAdapter(drawableGridAdapter6);
                return;
            }
        }
    }
}
