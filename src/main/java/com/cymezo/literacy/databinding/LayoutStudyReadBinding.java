/*
 * Ties the layout_study_read layout to typed references for its root ConstraintLayout and five
 * child views. Both inflate overloads inflate the resource and pass the result to bind. bind looks
 * up every child by id, casts the root and builds the object, so every public field is set once
 * and is non-null. A missing child stops bind with a NullPointerException naming that child's
 * resource id, so callers never receive a partial binding.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class LayoutStudyReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout markRel;

  /**
   * Same object as rootView, because bind assigns both from the one cast of the root.
   */
  @NonNull
  public final ConstraintLayout rootplayView;

  @NonNull
  public final ImageView studyMark;

  @NonNull
  public final ImageView studyRoad;

  @NonNull
  public final ImageView studyRoadBg;

  @NonNull
  public final ImageView studysuss;

  private LayoutStudyReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout markRel, @NonNull ConstraintLayout rootplayView,
      @NonNull ImageView studyMark, @NonNull ImageView studyRoad, @NonNull ImageView studyRoadBg,
      @NonNull ImageView studysuss) {
    this.rootView = rootView;
    this.markRel = markRel;
    this.rootplayView = rootplayView;
    this.studyMark = studyMark;
    this.studyRoad = studyRoad;
    this.studyRoadBg = studyRoadBg;
    this.studysuss = studysuss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps inflate
    // returning the inflated root rather than parent. The root is added to parent by hand only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_study_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyReadBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // just searched. For example, if markRel is found but studyMark is not, id is R.id.studyMark
    // and the message names that entry.
    missingId: {
      id = R.id.markRel;
      RelativeLayout markRel = ViewBindings.findChildViewById(rootView, id);
      if (markRel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another type makes this cast throw
      // ClassCastException before the remaining lookups run.
      ConstraintLayout rootplayView = (ConstraintLayout) rootView;

      id = R.id.studyMark;
      ImageView studyMark = ViewBindings.findChildViewById(rootView, id);
      if (studyMark == null) {
        break missingId;
      }

      id = R.id.studyRoad;
      ImageView studyRoad = ViewBindings.findChildViewById(rootView, id);
      if (studyRoad == null) {
        break missingId;
      }

      id = R.id.studyRoadBg;
      ImageView studyRoadBg = ViewBindings.findChildViewById(rootView, id);
      if (studyRoadBg == null) {
        break missingId;
      }

      id = R.id.studysuss;
      ImageView studysuss = ViewBindings.findChildViewById(rootView, id);
      if (studysuss == null) {
        break missingId;
      }

      return new LayoutStudyReadBinding((ConstraintLayout) rootView, markRel, rootplayView,
          studyMark, studyRoad, studyRoadBg, studysuss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
