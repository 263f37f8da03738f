/*
 * Binds the views of study_recite_fragment into typed final fields, so a caller can work with them
 * after a single check of the layout. inflate loads the layout and forwards its root to bind,
 * which looks up eleven children in a fixed order and only then calls the private constructor. Any
 * missing child stops construction with an exception naming that id. The root view is held twice,
 * as rootView for getRoot and as the public studyReciteRoot.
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
import com.cymezo.literacy.view.CustomRecyclerView;
import com.cymezo.literacy.view.RoundTextView;

/**
 * Instances exist only through bind, so every public field is non-null from the moment a caller
 * sees the object.
 */
public final class StudyReciteFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autherTv;

  @NonNull
  public final CustomRecyclerView contentRecy;

  @NonNull
  public final RoundTextView reReadTv;

  @NonNull
  public final LottieAnimationView readAnimationView;

  @NonNull
  public final RoundTextView readTv;

  @NonNull
  public final ImageView recitePlay;

  @NonNull
  public final RelativeLayout reciteRel;

  @NonNull
  public final RoundTextView recordTv;

  @NonNull
  public final ConstraintLayout studyBg;

  @NonNull
  public final RelativeLayout studyReciteRoot;

  @NonNull
  public final ConstraintLayout studyknowlayer;

  @NonNull
  public final TextView titileTv;

  private StudyReciteFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView autherTv,
      @NonNull CustomRecyclerView contentRecy, @NonNull RoundTextView reReadTv,
      @NonNull LottieAnimationView readAnimationView, @NonNull RoundTextView readTv,
      @NonNull ImageView recitePlay, @NonNull RelativeLayout reciteRel,
      @NonNull RoundTextView recordTv, @NonNull ConstraintLayout studyBg,
      @NonNull RelativeLayout studyReciteRoot, @NonNull ConstraintLayout studyknowlayer,
      @NonNull TextView titileTv) {
    this.rootView = rootView;
    this.autherTv = autherTv;
    this.contentRecy = contentRecy;
    this.reReadTv = reReadTv;
    this.readAnimationView = readAnimationView;
    this.readTv = readTv;
    this.recitePlay = recitePlay;
    this.reciteRel = reciteRel;
    this.recordTv = recordTv;
    this.studyBg = studyBg;
    this.studyReciteRoot = studyReciteRoot;
    this.studyknowlayer = studyknowlayer;
    this.titileTv = titileTv;
  }

  /**
   * Returns the RelativeLayout root itself, the same reference as studyReciteRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, leaving the returned root unattached.
   */
  @NonNull
  public static StudyReciteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyReciteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout root instead of parent; the optional
    // add below then attaches it explicitly.
    View root = inflater.inflate(R.layout.study_recite_fragment, parent, false);
    // A true value needs a non-null parent, or parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to RelativeLayout assumes the layout's top element; a different root
   * class throws ClassCastException. A child found under an id but of a class other than the
   * declared one fails with ClassCastException at its assignment.
   */
  @NonNull
  public static StudyReciteFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.autherTv;
      TextView autherTv = ViewBindings.findChildViewById(rootView, id);
      if (autherTv == null) {
        break missingId;
      }

      id = R.id.contentRecy;
      CustomRecyclerView contentRecy = ViewBindings.findChildViewById(rootView, id);
      if (contentRecy == null) {
        break missingId;
      }

      id = R.id.reReadTv;
      RoundTextView reReadTv = ViewBindings.findChildViewById(rootView, id);
      if (reReadTv == null) {
        break missingId;
      }

      id = R.id.readAnimationView;
      LottieAnimationView readAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (readAnimationView == null) {
        break missingId;
      }

      id = R.id.readTv;
      RoundTextView readTv = ViewBindings.findChildViewById(rootView, id);
      if (readTv == null) {
        break missingId;
      }

      id = R.id.recitePlay;
      ImageView recitePlay = ViewBindings.findChildViewById(rootView, id);
      if (recitePlay == null) {
        break missingId;
      }

      id = R.id.reciteRel;
      RelativeLayout reciteRel = ViewBindings.findChildViewById(rootView, id);
      if (reciteRel == null) {
        break missingId;
      }

      id = R.id.recordTv;
      RoundTextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.studyBg;
      ConstraintLayout studyBg = ViewBindings.findChildViewById(rootView, id);
      if (studyBg == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, and id is left at R.id.studyBg, so the root itself is
      // never what a failure reports.
      RelativeLayout studyReciteRoot = (RelativeLayout) rootView;

      id = R.id.studyknowlayer;
      ConstraintLayout studyknowlayer = ViewBindings.findChildViewById(rootView, id);
      if (studyknowlayer == null) {
        break missingId;
      }

      id = R.id.titileTv;
      TextView titileTv = ViewBindings.findChildViewById(rootView, id);
      if (titileTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new StudyReciteFragmentBinding((RelativeLayout) rootView, autherTv, contentRecy,
          reReadTv, readAnimationView, readTv, recitePlay, reciteRel, recordTv, studyBg,
          studyReciteRoot, studyknowlayer, titileTv);
    }
    // Example: if recordTv is absent, id still equals R.id.recordTv, and getResourceName turns it
    // into a name whose entry is recordTv. The message is then the fixed prefix followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
