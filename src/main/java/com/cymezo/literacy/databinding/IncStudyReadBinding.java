/*
 * Turns the inc_study_read layout into one object with typed references to a Lottie animation
 * view, three text views, an image view, two ConstraintLayouts and the root RelativeLayout.
 * inflate builds the tree and passes it to bind. bind casts the root first, then looks up seven
 * children by id in a fixed order. It returns the object only when every child is found; otherwise
 * it throws a NullPointerException naming the first id it could not find.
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

public final class IncStudyReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; both come from one cast in bind.
   */
  @NonNull
  public final RelativeLayout incStudyReadRoot;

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
  public final ConstraintLayout studyReadTv;

  @NonNull
  public final ConstraintLayout studyrReadLayer;

  private IncStudyReadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout incStudyReadRoot, @NonNull LottieAnimationView readAnimationView,
      @NonNull TextView readFirstCombineWordsText, @NonNull TextView readSecondCombineWordsText,
      @NonNull ImageView readWordImage, @NonNull TextView readWordText,
      @NonNull ConstraintLayout studyReadTv, @NonNull ConstraintLayout studyrReadLayer) {
    this.rootView = rootView;
    this.incStudyReadRoot = incStudyReadRoot;
    this.readAnimationView = readAnimationView;
    this.readFirstCombineWordsText = readFirstCombineWordsText;
    this.readSecondCombineWordsText = readSecondCombineWordsText;
    this.readWordImage = readWordImage;
    this.readWordText = readWordText;
    this.studyReadTv = studyReadTv;
    this.studyrReadLayer = studyrReadLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncStudyReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncStudyReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but not attaching yields layout params for that parent and
    // returns the root itself, not the parent. attachToParent then adds it by hand, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.inc_study_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncStudyReadBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this labelled block for the throw below, with id still set to the
    // id just tried. Later children are never searched.
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child is present.
      RelativeLayout incStudyReadRoot = (RelativeLayout) rootView;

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

      return new IncStudyReadBinding((RelativeLayout) rootView, incStudyReadRoot,
          readAnimationView, readFirstCombineWordsText, readSecondCombineWordsText, readWordImage,
          readWordText, studyReadTv, studyrReadLayer);
    }
    // The message uses the full resource name. If readAnimationView and readWordImage are both
    // absent, only readAnimationView is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
