/*
 * Binds the study_complete_fragment layout to typed fields. The layout is a ConstraintLayout root
 * holding a SlowScrollView, a LinearLayout, an ImageView and three included sub-layouts. bind
 * looks up each child by id in order and wraps each included sub-layout in its own
 * LayoutStudyReadBinding, so callers reach the nested views through ivView1, ivView2 and ivView3.
 * The first absent id stops binding with a NullPointerException; inflate creates the layout and
 * then calls bind.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.study.view.SlowScrollView;

public final class StudyCompleteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own SlowScrollView, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final com.cymezo.literacy.study.view.SlowScrollView hscrollView;

  @NonNull
  public final LinearLayout ivLay;

  /**
   * A nested binding rather than a View, built from the sub-layout found under this id; each of
   * the three ivView fields wraps its own instance of the same binding class.
   */
  @NonNull
  public final LayoutStudyReadBinding ivView1;

  @NonNull
  public final LayoutStudyReadBinding ivView2;

  @NonNull
  public final LayoutStudyReadBinding ivView3;

  /**
   * Same object as rootView, filled by casting the root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView studyRoleView;

  private StudyCompleteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlowScrollView hscrollView, @NonNull LinearLayout ivLay,
      @NonNull LayoutStudyReadBinding ivView1, @NonNull LayoutStudyReadBinding ivView2,
      @NonNull LayoutStudyReadBinding ivView3, @NonNull ConstraintLayout root,
      @NonNull ImageView studyRoleView) {
    this.rootView = rootView;
    this.hscrollView = hscrollView;
    this.ivLay = ivLay;
    this.ivView1 = ivView1;
    this.ivView2 = ivView2;
    this.ivView3 = ivView3;
    this.root = root;
    this.studyRoleView = studyRoleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the inflated root, which bind needs; addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.study_complete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCompleteFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hscrollView;
      SlowScrollView hscrollView = ViewBindings.findChildViewById(rootView, id);
      if (hscrollView == null) {
        break missingId;
      }

      id = R.id.ivLay;
      LinearLayout ivLay = ViewBindings.findChildViewById(rootView, id);
      if (ivLay == null) {
        break missingId;
      }

      id = R.id.ivView1;
      // Looked up as a plain View because only its id matters here; typed access comes from the
      // binding built on the next step.
      View ivView1 = ViewBindings.findChildViewById(rootView, id);
      if (ivView1 == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, so ivView1's nested binding exists before
      // ivView2 is looked up; if a later id is missing, the bindings built so far are dropped
      // along with the exception.
      LayoutStudyReadBinding binding_ivView1 = LayoutStudyReadBinding.bind(ivView1);

      id = R.id.ivView2;
      View ivView2 = ViewBindings.findChildViewById(rootView, id);
      if (ivView2 == null) {
        break missingId;
      }
      LayoutStudyReadBinding binding_ivView2 = LayoutStudyReadBinding.bind(ivView2);

      id = R.id.ivView3;
      View ivView3 = ViewBindings.findChildViewById(rootView, id);
      if (ivView3 == null) {
        break missingId;
      }
      LayoutStudyReadBinding binding_ivView3 = LayoutStudyReadBinding.bind(ivView3);

      // Cast rather than looked up, since findChildViewById searches only below the root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.studyRoleView;
      ImageView studyRoleView = ViewBindings.findChildViewById(rootView, id);
      if (studyRoleView == null) {
        break missingId;
      }

      // binding_ivView1 through binding_ivView3 are passed in place of the raw include views, so
      // the fields hold bindings.
      return new StudyCompleteFragmentBinding((ConstraintLayout) rootView, hscrollView, ivLay,
          binding_ivView1, binding_ivView2, binding_ivView3, root, studyRoleView);
    }
    // id keeps the value of the last lookup; for example, when only studyRoleView is absent, the
    // message names the studyRoleView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
