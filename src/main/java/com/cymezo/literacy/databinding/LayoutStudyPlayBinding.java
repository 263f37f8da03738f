/*
 * Binds the layout_study_play layout to twenty-eight public view fields and a private root.
 * inflate builds the tree from the resource and hands it to bind. bind looks up each of the
 * twenty-eight ids in turn and stops at the first one absent with a NullPointerException naming
 * it; otherwise it passes all of them to the private constructor. The fields come in families:
 * four hint animations, two images, eight module texts, four De texts, four Pre texts, four road
 * texts, a background image and the playroot container, which is a child rather than the root.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cymezo.literacy.R;

public final class LayoutStudyPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lottie animation views found by the ids icPlayHint1 to icPlayHint4. bind requires all four, so
   * a layout with fewer cannot be bound.
   */
  @NonNull
  public final LottieAnimationView icPlayHint1;

  @NonNull
  public final LottieAnimationView icPlayHint2;

  @NonNull
  public final LottieAnimationView icPlayHint3;

  @NonNull
  public final LottieAnimationView icPlayHint4;

  /**
   * Found by the ids iv_study_play1 and iv_study_play2; each snake_case id maps to a camelCase
   * field name.
   */
  @NonNull
  public final ImageView ivStudyPlay1;

  @NonNull
  public final ImageView ivStudyPlay2;

  @NonNull
  public final TextView module1;

  /**
   * Bound from the id module1_1 with the underscore dropped. module11, module22, module33 and
   * module44 come from module1_1 to module4_4, not from ids named module11 and so on.
   */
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
   * A ConstraintLayout child found by the id playroot. It is a different object from getRoot(),
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout playroot;

  @NonNull
  public final TextView studyPlayModuleDe1;

  /**
   * Bound from the id study_play_module_de11, which keeps its digits together; the Pre fields
   * follow the same pattern.
   */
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
   * Four road texts from the ids study_play_road1 to study_play_road4, all required.
   */
  @NonNull
  public final TextView studyPlayRoad1;

  @NonNull
  public final TextView studyPlayRoad2;

  @NonNull
  public final TextView studyPlayRoad3;

  @NonNull
  public final TextView studyPlayRoad4;

  @NonNull
  public final ImageView studyRoadBg;

  /**
   * Private and reached only from bind after every lookup has passed. The root and the 28 view
   * parameters follow the field declaration order.
   */
  private LayoutStudyPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView icPlayHint1, @NonNull LottieAnimationView icPlayHint2,
      @NonNull LottieAnimationView icPlayHint3, @NonNull LottieAnimationView icPlayHint4,
      @NonNull ImageView ivStudyPlay1, @NonNull ImageView ivStudyPlay2, @NonNull TextView module1,
      @NonNull TextView module11, @NonNull TextView module2, @NonNull TextView module22,
      @NonNull TextView module3, @NonNull TextView module33, @NonNull TextView module4,
      @NonNull TextView module44, @NonNull ConstraintLayout playroot,
      @NonNull TextView studyPlayModuleDe1, @NonNull TextView studyPlayModuleDe11,
      @NonNull TextView studyPlayModuleDe2, @NonNull TextView studyPlayModuleDe22,
      @NonNull TextView studyPlayModulePre1, @NonNull TextView studyPlayModulePre11,
      @NonNull TextView studyPlayModulePre2, @NonNull TextView studyPlayModulePre22,
      @NonNull TextView studyPlayRoad1, @NonNull TextView studyPlayRoad2,
      @NonNull TextView studyPlayRoad3, @NonNull TextView studyPlayRoad4,
      @NonNull ImageView studyRoadBg) {
    this.rootView = rootView;
    this.icPlayHint1 = icPlayHint1;
    this.icPlayHint2 = icPlayHint2;
    this.icPlayHint3 = icPlayHint3;
    this.icPlayHint4 = icPlayHint4;
    this.ivStudyPlay1 = ivStudyPlay1;
    this.ivStudyPlay2 = ivStudyPlay2;
    this.module1 = module1;
    this.module11 = module11;
    this.module2 = module2;
    this.module22 = module22;
    this.module3 = module3;
    this.module33 = module33;
    this.module4 = module4;
    this.module44 = module44;
    this.playroot = playroot;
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
    this.studyRoadBg = studyRoadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's layout params, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so bind receives the inflated root itself. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_study_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The generic lookup takes its type from the local variable, so a view under this id that is
      // not a LottieAnimationView throws ClassCastException instead of the missing-view error.
      LottieAnimationView icPlayHint1 = ViewBindings.findChildViewById(rootView, R.id.icPlayHint1);
      if (icPlayHint1 == null) {
        id = R.id.icPlayHint1;
        break missingId;
      }

      LottieAnimationView icPlayHint2 = ViewBindings.findChildViewById(rootView, R.id.icPlayHint2);
      if (icPlayHint2 == null) {
        id = R.id.icPlayHint2;
        break missingId;
      }

      LottieAnimationView icPlayHint3 = ViewBindings.findChildViewById(rootView, R.id.icPlayHint3);
      if (icPlayHint3 == null) {
        id = R.id.icPlayHint3;
        break missingId;
      }

      LottieAnimationView icPlayHint4 = ViewBindings.findChildViewById(rootView, R.id.icPlayHint4);
      if (icPlayHint4 == null) {
        id = R.id.icPlayHint4;
        break missingId;
      }

      // Checks run in field declaration order and only the first absent id is reported, so
      // restoring one missing view can expose the next one in the error.
      ImageView ivStudyPlay1 = ViewBindings.findChildViewById(rootView, R.id.iv_study_play1);
      if (ivStudyPlay1 == null) {
        id = R.id.iv_study_play1;
        break missingId;
      }

      ImageView ivStudyPlay2 = ViewBindings.findChildViewById(rootView, R.id.iv_study_play2);
      if (ivStudyPlay2 == null) {
        id = R.id.iv_study_play2;
        break missingId;
      }

      TextView module1 = ViewBindings.findChildViewById(rootView, R.id.module1);
      if (module1 == null) {
        id = R.id.module1;
        break missingId;
      }

      // The lookup id is module1_1, not module11; renaming either side breaks this link.
      TextView module11 = ViewBindings.findChildViewById(rootView, R.id.module1_1);
      if (module11 == null) {
        id = R.id.module1_1;
        break missingId;
      }

      TextView module2 = ViewBindings.findChildViewById(rootView, R.id.module2);
      if (module2 == null) {
        id = R.id.module2;
        break missingId;
      }

      TextView module22 = ViewBindings.findChildViewById(rootView, R.id.module2_2);
      if (module22 == null) {
        id = R.id.module2_2;
        break missingId;
      }

      TextView module3 = ViewBindings.findChildViewById(rootView, R.id.module3);
      if (module3 == null) {
        id = R.id.module3;
        break missingId;
      }

      TextView module33 = ViewBindings.findChildViewById(rootView, R.id.module3_3);
      if (module33 == null) {
        id = R.id.module3_3;
        break missingId;
      }

      TextView module4 = ViewBindings.findChildViewById(rootView, R.id.module4);
      if (module4 == null) {
        id = R.id.module4;
        break missingId;
      }

      TextView module44 = ViewBindings.findChildViewById(rootView, R.id.module4_4);
      if (module44 == null) {
        id = R.id.module4_4;
        break missingId;
      }

      // playroot is a descendant looked up by id; the root ConstraintLayout is taken only by the
      // cast in the final return.
      ConstraintLayout playroot = ViewBindings.findChildViewById(rootView, R.id.playroot);
      if (playroot == null) {
        id = R.id.playroot;
        break missingId;
      }

      // De ids are checked before Pre ids; the order only matters for which id an error names.
      TextView studyPlayModuleDe1 = ViewBindings.findChildViewById(rootView, R.id.study_play_module_de1);
      if (studyPlayModuleDe1 == null) {
        id = R.id.study_play_module_de1;
        break missingId;
      }

      TextView studyPlayModuleDe11 = ViewBindings.findChildViewById(rootView, R.id.study_play_module_de11);
      if (studyPlayModuleDe11 == null) {
        id = R.id.study_play_module_de11;
        break missingId;
      }

      TextView studyPlayModuleDe2 = ViewBindings.findChildViewById(rootView, R.id.study_play_module_de2);
      if (studyPlayModuleDe2 == null) {
        id = R.id.study_play_module_de2;
        break missingId;
      }

      TextView studyPlayModuleDe22 = ViewBindings.findChildViewById(rootView, R.id.study_play_module_de22);
      if (studyPlayModuleDe22 == null) {
        id = R.id.study_play_module_de22;
        break missingId;
      }

      // Pre texts come from study_play_module_pre1, pre11, pre2 and pre22, checked in that order.
      TextView studyPlayModulePre1 = ViewBindings.findChildViewById(rootView, R.id.study_play_module_pre1);
      if (studyPlayModulePre1 == null) {
        id = R.id.study_play_module_pre1;
        break missingId;
      }

      TextView studyPlayModulePre11 = ViewBindings.findChildViewById(rootView, R.id.study_play_module_pre11);
      if (studyPlayModulePre11 == null) {
        id = R.id.study_play_module_pre11;
        break missingId;
      }

      TextView studyPlayModulePre2 = ViewBindings.findChildViewById(rootView, R.id.study_play_module_pre2);
      if (studyPlayModulePre2 == null) {
        id = R.id.study_play_module_pre2;
        break missingId;
      }

      TextView studyPlayModulePre22 = ViewBindings.findChildViewById(rootView, R.id.study_play_module_pre22);
      if (studyPlayModulePre22 == null) {
        id = R.id.study_play_module_pre22;
        break missingId;
      }

      // A layout missing both study_play_road3 and study_play_module_pre2 reports only
      // study_play_module_pre2, since the Pre lookups run earlier.
      TextView studyPlayRoad1 = ViewBindings.findChildViewById(rootView, R.id.study_play_road1);
      if (studyPlayRoad1 == null) {
        id = R.id.study_play_road1;
        break missingId;
      }

      TextView studyPlayRoad2 = ViewBindings.findChildViewById(rootView, R.id.study_play_road2);
      if (studyPlayRoad2 == null) {
        id = R.id.study_play_road2;
        break missingId;
      }

      TextView studyPlayRoad3 = ViewBindings.findChildViewById(rootView, R.id.study_play_road3);
      if (studyPlayRoad3 == null) {
        id = R.id.study_play_road3;
        break missingId;
      }

      TextView studyPlayRoad4 = ViewBindings.findChildViewById(rootView, R.id.study_play_road4);
      if (studyPlayRoad4 == null) {
        id = R.id.study_play_road4;
        break missingId;
      }

      // The background image is the last required view; once it is found, all 28 lookups have
      // succeeded.
      ImageView studyRoadBg = ViewBindings.findChildViewById(rootView, R.id.study_road_bg);
      if (studyRoadBg == null) {
        id = R.id.study_road_bg;
        break missingId;
      }

      // The root cast comes only now, after all lookups. A root that is not a ConstraintLayout
      // throws ClassCastException only when every child was present, so a missing child is always
      // reported first.
      return new LayoutStudyPlayBinding((ConstraintLayout) rootView, icPlayHint1, icPlayHint2,
          icPlayHint3, icPlayHint4, ivStudyPlay1, ivStudyPlay2, module1, module11, module2,
          module22, module3, module33, module4, module44, playroot, studyPlayModuleDe1,
          studyPlayModuleDe11, studyPlayModuleDe2, studyPlayModuleDe22, studyPlayModulePre1,
          studyPlayModulePre11, studyPlayModulePre2, studyPlayModulePre22, studyPlayRoad1,
          studyPlayRoad2, studyPlayRoad3, studyPlayRoad4, studyRoadBg);
    }
    // getResourceName yields "package:type/entry". For example, a missing study_play_road2 gives
    // "Missing required view with ID: com.cymezo.literacy:id/study_play_road2", thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
