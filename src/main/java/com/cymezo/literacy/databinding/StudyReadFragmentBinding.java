/*
 * Wraps the views of the study_read_fragment layout in one object, so callers reach them through
 * typed final fields instead of repeated lookups. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or hands an existing view tree to bind
 * directly. bind checks every required child before the private constructor runs. A built instance
 * therefore never holds a null field, and a missing child aborts with an exception naming it.
 * getRoot returns the same RelativeLayout that studyReadRoot also points to.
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
import com.cymezo.literacy.view.RoundFrameLayout;
import com.cymezo.literacy.view.RoundLinearLayout;

/**
 * Holds one reference per required view; all fields are final and set once by the private
 * constructor, which only bind calls.
 */
public final class StudyReadFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot; bind stores the same object here and in studyReadRoot, so the two always refer
   * to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout firstCombineWordsLin;

  @NonNull
  public final LottieAnimationView readAnimationView;

  @NonNull
  public final TextView readFirstCombineWordsText;

  @NonNull
  public final TextView readSecondCombineWordsText;

  @NonNull
  public final ImageView readWordImage;

  @NonNull
  public final TextView readWordText;

  @NonNull
  public final RoundLinearLayout secondCombineWordsLin;

  @NonNull
  public final RelativeLayout studyReadRoot;

  @NonNull
  public final ConstraintLayout studyReadTv;

  @NonNull
  public final ConstraintLayout studyrReadLayer;

  @NonNull
  public final RoundFrameLayout textWordIv;

  @NonNull
  public final RoundFrameLayout textWordTv;

  private StudyReadFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout firstCombineWordsLin,
      @NonNull LottieAnimationView readAnimationView,
      @NonNull TextView readFirstCombineWordsText, @NonNull TextView readSecondCombineWordsText,
      @NonNull ImageView readWordImage, @NonNull TextView readWordText,
      @NonNull RoundLinearLayout secondCombineWordsLin, @NonNull RelativeLayout studyReadRoot,
      @NonNull ConstraintLayout studyReadTv, @NonNull ConstraintLayout studyrReadLayer,
      @NonNull RoundFrameLayout textWordIv, @NonNull RoundFrameLayout textWordTv) {
    this.rootView = rootView;
    this.firstCombineWordsLin = firstCombineWordsLin;
    this.readAnimationView = readAnimationView;
    this.readFirstCombineWordsText = readFirstCombineWordsText;
    this.readSecondCombineWordsText = readSecondCombineWordsText;
    this.readWordImage = readWordImage;
    this.readWordText = readWordText;
    this.secondCombineWordsLin = secondCombineWordsLin;
    this.studyReadRoot = studyReadRoot;
    this.studyReadTv = studyReadTv;
    this.studyrReadLayer = studyrReadLayer;
    this.textWordIv = textWordIv;
    this.textWordTv = textWordTv;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to produce
   * LayoutParams from, and the view is left detached for the caller to place.
   */
  @NonNull
  public static StudyReadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyReadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the call would return parent
    // instead of the layout root. The parent only supplies matching LayoutParams here, and the add
    // happens below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.study_read_fragment, parent, false);
    // A true attachToParent with a null parent fails at parent.addView with a
    // NullPointerException, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the RelativeLayout at the top of study_read_fragment; any other root
   * class fails its cast with a ClassCastException. Each child is searched beneath the root by its
   * id, and a found view of a different class also fails at its typed assignment.
   */
  @NonNull
  public static StudyReadFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.firstCombineWordsLin;
      RoundLinearLayout firstCombineWordsLin = ViewBindings.findChildViewById(rootView, id);
      if (firstCombineWordsLin == null) {
        break missingId;
      }

      id = R.id.readAnimationView;
      LottieAnimationView readAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (readAnimationView == null) {
        break missingId;
      }

      id = R.id.readFirstCombineWordsText;
      TextView readFirstCombineWordsText = ViewBindings.findChildViewById(rootView, id);
      if (readFirstCombineWordsText == null) {
        break missingId;
      }

      id = R.id.readSecondCombineWordsText;
      TextView readSecondCombineWordsText = ViewBindings.findChildViewById(rootView, id);
      if (readSecondCombineWordsText == null) {
        break missingId;
      }

      id = R.id.readWordImage;
      ImageView readWordImage = ViewBindings.findChildViewById(rootView, id);
      if (readWordImage == null) {
        break missingId;
      }

      id = R.id.readWordText;
      TextView readWordText = ViewBindings.findChildViewById(rootView, id);
      if (readWordText == null) {
        break missingId;
      }

      id = R.id.secondCombineWordsLin;
      RoundLinearLayout secondCombineWordsLin = ViewBindings.findChildViewById(rootView, id);
      if (secondCombineWordsLin == null) {
        break missingId;
      }

      // The root is reused as studyReadRoot without a lookup and without updating id, so it can
      // never be the view reported as missing.
      RelativeLayout studyReadRoot = (RelativeLayout) rootView;

      id = R.id.studyReadTv;
      ConstraintLayout studyReadTv = ViewBindings.findChildViewById(rootView, id);
      if (studyReadTv == null) {
        break missingId;
      }

      id = R.id.studyrReadLayer;
      ConstraintLayout studyrReadLayer = ViewBindings.findChildViewById(rootView, id);
      if (studyrReadLayer == null) {
        break missingId;
      }

      id = R.id.textWordIv;
      RoundFrameLayout textWordIv = ViewBindings.findChildViewById(rootView, id);
      if (textWordIv == null) {
        break missingId;
      }

      id = R.id.textWordTv;
      RoundFrameLayout textWordTv = ViewBindings.findChildViewById(rootView, id);
      if (textWordTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new StudyReadFragmentBinding((RelativeLayout) rootView, firstCombineWordsLin,
          readAnimationView, readFirstCombineWordsText, readSecondCombineWordsText, readWordImage,
          readWordText, secondCombineWordsLin, studyReadRoot, studyReadTv, studyrReadLayer,
          textWordIv, textWordTv);
    }
    // Worked case: if readWordImage is absent, the views found before it are dropped and id still
    // holds R.id.readWordImage. The message then ends with the full resource name whose entry part
    // is readWordImage.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so both inflate methods pass it on to
    // their caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
