/*
 * Binds the study_play_phone_fragment layout to typed fields in the same way and with the same
 * ids, view types and lookup order as StudyPlayPadFragmentBinding; it differs only in the layout
 * it inflates and in the field that holds the root. Either inflate overload leads to bind, which
 * looks up each required view and then passes them to the private constructor. The first id that
 * cannot be found aborts bind with a NullPointerException naming that id, so a returned binding
 * always holds every view.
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

/**
 * Holds final, public references to the phone layout's views, set once at construction and never
 * reassigned.
 */
public final class StudyPlayPhoneFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, and the same object later stored in studyPlayPhoneRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Lottie animation views; bind requires all four hint ids to be present in the phone layout.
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
   * A ConstraintLayout inside the root, located by id in the same way as the text fields.
   */
  @NonNull
  public final ConstraintLayout playroot;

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
   * Filled from a cast of the root view rather than from a lookup, so it is identical to what
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout studyPlayPhoneRoot;

  @NonNull
  public final TextView studyPlayRoad1;

  @NonNull
  public final TextView studyPlayRoad2;

  @NonNull
  public final TextView studyPlayRoad3;

  @NonNull
  public final TextView studyPlayRoad4;

  @NonNull
  public final ImageView studyRoleView;

  private StudyPlayPhoneFragmentBinding(@NonNull RelativeLayout rootView,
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
      @NonNull RelativeLayout studyPlayPhoneRoot, @NonNull TextView studyPlayRoad1,
      @NonNull TextView studyPlayRoad2, @NonNull TextView studyPlayRoad3,
      @NonNull TextView studyPlayRoad4, @NonNull ImageView studyRoleView) {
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
    this.studyPlayPhoneRoot = studyPlayPhoneRoot;
    this.studyPlayRoad1 = studyPlayRoad1;
    this.studyPlayRoad2 = studyPlayRoad2;
    this.studyPlayRoad3 = studyPlayRoad3;
    this.studyPlayRoad4 = studyPlayRoad4;
    this.studyRoleView = studyRoleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root of the bound hierarchy, which is the inflated view when the binding came from an
    // inflate call.
    return rootView;
  }

  @NonNull
  public static StudyPlayPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot turn the root's layout attributes into LayoutParams,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlayPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that adding the view is done by the addView call below;
    // parent is still passed so that LayoutParams suit the container. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.study_play_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding starts from the inflated root, so the result does not depend on whether the root was
    // attached.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stores the current one in id before each search,
   * so a failed check leaves the culprit in id when control breaks out of the labeled block.
   */
  @NonNull
  public static StudyPlayPhoneFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the exception then names.
    int id;
    // The label and the later String local both use this name, which Java allows because labels
    // are in a separate namespace.
    missingId: {
      id = R.id.icPlayHint1;
      // Assigning the found view to a typed local casts it, so an id bound to a view of another
      // class fails with ClassCastException instead of the missing-id exception.
      LottieAnimationView icPlayHint1 = ViewBindings.findChildViewById(rootView, id);
      if (icPlayHint1 == null) {
        break missingId;
      }

      id = R.id.icPlayHint2;
      LottieAnimationView icPlayHint2 = ViewBindings.findChildViewById(rootView, id);
      if (icPlayHint2 == null) {
        break missingId;
      }

      id = R.id.icPlayHint3;
      LottieAnimationView icPlayHint3 = ViewBindings.findChildViewById(rootView, id);
      if (icPlayHint3 == null) {
        break missingId;
      }

      id = R.id.icPlayHint4;
      LottieAnimationView icPlayHint4 = ViewBindings.findChildViewById(rootView, id);
      if (icPlayHint4 == null) {
        break missingId;
      }

      id = R.id.ivStudyPlay1;
      ImageView ivStudyPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyPlay1 == null) {
        break missingId;
      }

      id = R.id.ivStudyPlay2;
      ImageView ivStudyPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyPlay2 == null) {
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

      id = R.id.playroot;
      ConstraintLayout playroot = ViewBindings.findChildViewById(rootView, id);
      if (playroot == null) {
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

      // The root is taken by casting, not by searching; a root of another class throws
      // ClassCastException here, before the four road lookups.
      RelativeLayout studyPlayPhoneRoot = (RelativeLayout) rootView;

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

      id = R.id.studyRoleView;
      ImageView studyRoleView = ViewBindings.findChildViewById(rootView, id);
      if (studyRoleView == null) {
        break missingId;
      }

      // Only reached after all 28 lookups succeed; the root appears twice in the call, as rootView
      // and as studyPlayPhoneRoot.
      return new StudyPlayPhoneFragmentBinding((RelativeLayout) rootView, icPlayHint1, icPlayHint2,
          icPlayHint3, icPlayHint4, ivStudyPlay1, ivStudyPlay2, module1, module11, module2, module22,
          module3, module33, module4, module44, playroot, studyPlayModuleDe1, studyPlayModuleDe11,
          studyPlayModuleDe2, studyPlayModuleDe22, studyPlayModulePre1, studyPlayModulePre11,
          studyPlayModulePre2, studyPlayModulePre22, studyPlayPhoneRoot, studyPlayRoad1,
          studyPlayRoad2, studyPlayRoad3, studyPlayRoad4, studyRoleView);
    }
    // Example: if study_play_road3 is the first view not found, id equals R.id.study_play_road3,
    // and the message ends with a name in the package:id/study_play_road3 form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with a readable message, not as a null
    // field, so callers never need to check the fields for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
