/*
 * Holds typed references to the views of the item_study_recy_item layout, so callers can reach
 * them without repeating id lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on a view already inflated
 * from this layout. bind resolves thirty-one child ids in a fixed order. It then either builds the
 * object in a single constructor call or throws NullPointerException naming the first id it could
 * not find. Every field is final and set once, so the referenced views never change for the life
 * of the binding.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cymezo.literacy.R;

public final class ItemStudyRecyItemBinding implements ViewBinding {
    /**
     * The layout's top view, exposed only through getRoot. bind casts whatever root it receives to
     * ConstraintLayout, so a root of another type fails with ClassCastException, and only after
     * all lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four hint fields are Lottie animation views bound from ic_play_hint1 to ic_play_hint4;
     * like every public field here, none is null once bind has returned.
     */
    @NonNull
    public final LottieAnimationView icPlayHint1;

    @NonNull
    public final LottieAnimationView icPlayHint2;

    @NonNull
    public final LottieAnimationView icPlayHint3;

    @NonNull
    public final LottieAnimationView icPlayHint4;

    @NonNull
    public final ImageView ivStudyPlay1;

    @NonNull
    public final ImageView ivStudyPlay2;

    @NonNull
    public final RelativeLayout markRel;

    /**
     * The module fields come in pairs by digit, module1 with module11 up to module4 with module44.
     * Each is looked up under its own id, and nothing in this class relates the two members of a
     * pair.
     */
    @NonNull
    public final TextView module1;

    @NonNull
    public final TextView module11;

    @NonNull
    public final TextView module2;

    @NonNull
    public final TextView module22;

    @NonNull
    public final TextView module3;

    @NonNull
    public final TextView module33;

    @NonNull
    public final TextView module4;

    @NonNull
    public final TextView module44;

    /**
     * Found by id search below the root, so it is a nested ConstraintLayout and a different object
     * from rootView, though both share the type.
     */
    @NonNull
    public final ConstraintLayout playroot;

    @NonNull
    public final ImageView studyMark;

    /**
     * The De and Pre text fields follow the same digit pairing as the module fields, but only for
     * digits 1 and 2, giving four of each kind.
     */
    @NonNull
    public final TextView studyPlayModuleDe1;

    @NonNull
    public final TextView studyPlayModuleDe11;

    @NonNull
    public final TextView studyPlayModuleDe2;

    @NonNull
    public final TextView studyPlayModuleDe22;

    @NonNull
    public final TextView studyPlayModulePre1;

    @NonNull
    public final TextView studyPlayModulePre11;

    @NonNull
    public final TextView studyPlayModulePre2;

    @NonNull
    public final TextView studyPlayModulePre22;

    /**
     * Four road text views numbered 1 to 4, bound in that order right after the Pre fields.
     */
    @NonNull
    public final TextView studyPlayRoad1;

    @NonNull
    public final TextView studyPlayRoad2;

    @NonNull
    public final TextView studyPlayRoad3;

    @NonNull
    public final TextView studyPlayRoad4;

    /**
     * studyRoad and studyRoadBg are the last two ids bind checks, so a layout missing both reports
     * study_road.
     */
    @NonNull
    public final ImageView studyRoad;

    @NonNull
    public final ImageView studyRoadBg;

    /**
     * Private, so instances come only from bind, which has already found every argument in the
     * same view tree; the constructor just copies the references and checks nothing itself.
     */
    private ItemStudyRecyItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView icPlayHint1, @NonNull LottieAnimationView icPlayHint2,
            @NonNull LottieAnimationView icPlayHint3, @NonNull LottieAnimationView icPlayHint4,
            @NonNull ImageView ivStudyPlay1, @NonNull ImageView ivStudyPlay2,
            @NonNull RelativeLayout markRel, @NonNull TextView module1, @NonNull TextView module11,
            @NonNull TextView module2, @NonNull TextView module22, @NonNull TextView module3,
            @NonNull TextView module33, @NonNull TextView module4, @NonNull TextView module44,
            @NonNull ConstraintLayout playroot, @NonNull ImageView studyMark,
            @NonNull TextView studyPlayModuleDe1, @NonNull TextView studyPlayModuleDe11,
            @NonNull TextView studyPlayModuleDe2, @NonNull TextView studyPlayModuleDe22,
            @NonNull TextView studyPlayModulePre1, @NonNull TextView studyPlayModulePre11,
            @NonNull TextView studyPlayModulePre2, @NonNull TextView studyPlayModulePre22,
            @NonNull TextView studyPlayRoad1, @NonNull TextView studyPlayRoad2,
            @NonNull TextView studyPlayRoad3, @NonNull TextView studyPlayRoad4,
            @NonNull ImageView studyRoad, @NonNull ImageView studyRoadBg) {
        this.rootView = rootView;
        this.icPlayHint1 = icPlayHint1;
        this.icPlayHint2 = icPlayHint2;
        this.icPlayHint3 = icPlayHint3;
        this.icPlayHint4 = icPlayHint4;
        this.ivStudyPlay1 = ivStudyPlay1;
        this.ivStudyPlay2 = ivStudyPlay2;
        this.markRel = markRel;
        this.module1 = module1;
        this.module11 = module11;
        this.module2 = module2;
        this.module22 = module22;
        this.module3 = module3;
        this.module33 = module33;
        this.module4 = module4;
        this.module44 = module44;
        this.playroot = playroot;
        this.studyMark = studyMark;
        this.studyPlayModuleDe1 = studyPlayModuleDe1;
        this.studyPlayModuleDe11 = studyPlayModuleDe11;
        this.studyPlayModuleDe2 = studyPlayModuleDe2;
        this.studyPlayModuleDe22 = studyPlayModuleDe22;
        this.studyPlayModulePre1 = studyPlayModulePre1;
        this.studyPlayModulePre11 = studyPlayModulePre11;
        this.studyPlayModulePre2 = studyPlayModulePre2;
        this.studyPlayModulePre22 = studyPlayModulePre22;
        this.studyPlayRoad1 = studyPlayRoad1;
        this.studyPlayRoad2 = studyPlayRoad2;
        this.studyPlayRoad3 = studyPlayRoad3;
        this.studyPlayRoad4 = studyPlayRoad4;
        this.studyRoad = studyRoad;
        this.studyRoadBg = studyRoadBg;
    }

    /**
     * Returns the same object bind received, with the return type narrowed from View to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so no parent is available to turn the root's XML layout_
     * attributes into layout parameters, and the view is left unattached.
     */
    @NonNull
    public static ItemStudyRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the inflater returns the layout's own root
     * rather than parent, while a non-null parent still supplies layout parameters. When
     * attachToParent is true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ItemStudyRecyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_study_recy_item, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, root has already been placed
            // in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudyRecyItemBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return at the end of this block and falls through to the error path
        // below; the block cannot finish normally because its last statement returns.
        missingId: {
            // Each step assigns id before searching, so the message names the right view;
            // searching first would report the previous id. The lookup result is cast to the
            // declared type, so a view of another class under this id fails with
            // ClassCastException, not the missing-id error.
            id = R.id.ic_play_hint1;
            LottieAnimationView icPlayHint1 = ViewBindings.findChildViewById(rootView, id);
            if (icPlayHint1 == null) {
                break missingId;
            }

            id = R.id.ic_play_hint2;
            LottieAnimationView icPlayHint2 = ViewBindings.findChildViewById(rootView, id);
            if (icPlayHint2 == null) {
                break missingId;
            }

            id = R.id.ic_play_hint3;
            LottieAnimationView icPlayHint3 = ViewBindings.findChildViewById(rootView, id);
            if (icPlayHint3 == null) {
                break missingId;
            }

            id = R.id.ic_play_hint4;
            LottieAnimationView icPlayHint4 = ViewBindings.findChildViewById(rootView, id);
            if (icPlayHint4 == null) {
                break missingId;
            }

            id = R.id.iv_studyPlay1;
            ImageView ivStudyPlay1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStudyPlay1 == null) {
                break missingId;
            }

            id = R.id.iv_studyPlay2;
            ImageView ivStudyPlay2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStudyPlay2 == null) {
                break missingId;
            }

            id = R.id.mark_rel;
            RelativeLayout markRel = ViewBindings.findChildViewById(rootView, id);
            if (markRel == null) {
                break missingId;
            }

            id = R.id.module1;
            TextView module1 = ViewBindings.findChildViewById(rootView, id);
            if (module1 == null) {
                break missingId;
            }

            id = R.id.module11;
            TextView module11 = ViewBindings.findChildViewById(rootView, id);
            if (module11 == null) {
                break missingId;
            }

            id = R.id.module2;
            TextView module2 = ViewBindings.findChildViewById(rootView, id);
            if (module2 == null) {
                break missingId;
            }

            id = R.id.module22;
            TextView module22 = ViewBindings.findChildViewById(rootView, id);
            if (module22 == null) {
                break missingId;
            }

            id = R.id.module3;
            TextView module3 = ViewBindings.findChildViewById(rootView, id);
            if (module3 == null) {
                break missingId;
            }

            id = R.id.module33;
            TextView module33 = ViewBindings.findChildViewById(rootView, id);
            if (module33 == null) {
                break missingId;
            }

            id = R.id.module4;
            TextView module4 = ViewBindings.findChildViewById(rootView, id);
            if (module4 == null) {
                break missingId;
            }

            id = R.id.module44;
            TextView module44 = ViewBindings.findChildViewById(rootView, id);
            if (module44 == null) {
                break missingId;
            }

            // Unlike rootView, which is only cast, playroot must exist as a descendant carrying
            // the playroot id.
            id = R.id.playroot;
            ConstraintLayout playroot = ViewBindings.findChildViewById(rootView, id);
            if (playroot == null) {
                break missingId;
            }

            id = R.id.study_mark;
            ImageView studyMark = ViewBindings.findChildViewById(rootView, id);
            if (studyMark == null) {
                break missingId;
            }

            id = R.id.study_play_module_de1;
            TextView studyPlayModuleDe1 = ViewBindings.findChildViewById(rootView, id);
            if (studyPlayModuleDe1 == null) {
                break missingId;
            }

            id = R.id.study_play_module_de11;
            TextView studyPlayModuleDe11 = ViewBindings.findChildViewById(rootView, id);
            if (studyPlayModuleDe11 == null) {
                break missingId;
            }

            id = R.id.study_play_module_de2;
            TextView studyPlayModuleDe2 = ViewBindings.findChildViewById(rootView, id);
            if (studyPlayModuleDe2 == null) {
                break missingId;
            }

            id = R.id.study_play_module_de22;
            TextView studyPlayModuleDe22 = ViewBindings.findChildViewById(rootView, id);
            if (studyPlayModuleDe22 == null) {
                break missingId;
            }

            id = R.id.study_play_module_pre1;
            TextView studyPlayModulePre1 = ViewBindings.findChildViewById(rootView, id);
            if (studyPlayModulePre1 == null) {
                break missingId;
            }

            id = R.id.study_play_module_pre11;
            TextView studyPlayModulePre11 = ViewBindings.findChildViewById(rootView, id);
            if (studyPlayModulePre11 == null) {
                break missingId;
            }

            id = R.id.study_play_module_pre2;
            TextView studyPlayModulePre2 = ViewBindings.findChildViewById(rootView, id);
            if (studyPlayModulePre2 == null) {
                break missingId;
            }

            id = R.id.study_play_module_pre22;
            TextView studyPlayModulePre22 = ViewBindings.findChildViewById(rootView, id);
            if (studyPlayModulePre22 == null) {
                break missingId;
            }

            id = R.id.study_play_road1;
            TextView studyPlayRoad1 = ViewBindings.findChildViewById(rootView, id);
            if (studyPlayRoad1 == null) {
                break missingId;
            }

            id = R.id.study_play_road2;
            TextView studyPlayRoad2 = ViewBindings.findChildViewById(rootView, id);
            if (studyPlayRoad2 == null) {
                break missingId;
            }

            id = R.id.study_play_road3;
            TextView studyPlayRoad3 = ViewBindings.findChildViewById(rootView, id);
            if (studyPlayRoad3 == null) {
                break missingId;
            }

            id = R.id.study_play_road4;
            TextView studyPlayRoad4 = ViewBindings.findChildViewById(rootView, id);
            if (studyPlayRoad4 == null) {
                break missingId;
            }

            id = R.id.study_road;
            ImageView studyRoad = ViewBindings.findChildViewById(rootView, id);
            if (studyRoad == null) {
                break missingId;
            }

            id = R.id.study_road_bg;
            ImageView studyRoadBg = ViewBindings.findChildViewById(rootView, id);
            if (studyRoadBg == null) {
                break missingId;
            }

            // Reached only when all thirty-one lookups succeeded; the root cast happens here, so a
            // wrong root type shows up only once every child is present.
            return new ItemStudyRecyItemBinding((ConstraintLayout) rootView, icPlayHint1,
                    icPlayHint2, icPlayHint3, icPlayHint4, ivStudyPlay1, ivStudyPlay2, markRel,
                    module1, module11, module2, module22, module3, module33, module4, module44,
                    playroot, studyMark, studyPlayModuleDe1, studyPlayModuleDe11, studyPlayModuleDe2,
                    studyPlayModuleDe22, studyPlayModulePre1, studyPlayModulePre11, studyPlayModulePre2,
                    studyPlayModulePre22, studyPlayRoad1, studyPlayRoad2, studyPlayRoad3,
                    studyPlayRoad4, studyRoad, studyRoadBg);
        }
        // getResourceName turns the stored numeric id into its full package-qualified name, so a
        // missing study_road gives a message ending in id/study_road.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the single failure type for any absent required view, and no
        // binding is returned in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
