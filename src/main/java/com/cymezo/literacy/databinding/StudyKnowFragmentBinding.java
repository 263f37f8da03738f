/*
 * Binds the study_know_fragment layout to typed fields. The layout is a RelativeLayout root
 * holding two text views, a replay image, two ConstraintLayouts and an ExoPlayer PlayerView.
 * Callers use inflate to create the layout or bind for an existing one, and inflate ends in bind.
 * bind fetches each child by id in the order of the fields and throws a NullPointerException
 * naming the first missing one, so a returned instance has every field non-null.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.cymezo.literacy.R;

public final class StudyKnowFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstcombineWordstext;

  @NonNull
  public final ImageView knowRePlay;

  @NonNull
  public final TextView secondcombineWordstext;

  @NonNull
  public final ConstraintLayout studyBg;

  /**
   * Same object as rootView: bind casts the root into this field, so studyReadRoot and getRoot()
   * return the same view.
   */
  @NonNull
  public final RelativeLayout studyReadRoot;

  @NonNull
  public final ConstraintLayout studyknowlayer;

  /**
   * Holds only the PlayerView reference; no player is created or attached in this class.
   */
  @NonNull
  public final PlayerView studyknowplayerview;

  private StudyKnowFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstcombineWordstext, @NonNull ImageView knowRePlay,
      @NonNull TextView secondcombineWordstext, @NonNull ConstraintLayout studyBg,
      @NonNull RelativeLayout studyReadRoot, @NonNull ConstraintLayout studyknowlayer,
      @NonNull PlayerView studyknowplayerview) {
    this.rootView = rootView;
    this.firstcombineWordstext = firstcombineWordstext;
    this.knowRePlay = knowRePlay;
    this.secondcombineWordstext = secondcombineWordstext;
    this.studyBg = studyBg;
    this.studyReadRoot = studyReadRoot;
    this.studyknowlayer = studyknowlayer;
    this.studyknowplayerview = studyknowplayerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyKnowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_* attributes on the root that depend on a parent are not
    // turned into LayoutParams, and the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyKnowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated RelativeLayout, not the parent, is
    // returned and passed to bind.
    View root = inflater.inflate(R.layout.study_know_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyKnowFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstcombineWordstext;
      TextView firstcombineWordstext = ViewBindings.findChildViewById(rootView, id);
      if (firstcombineWordstext == null) {
        break missingId;
      }

      id = R.id.knowRePlay;
      ImageView knowRePlay = ViewBindings.findChildViewById(rootView, id);
      if (knowRePlay == null) {
        break missingId;
      }

      id = R.id.secondcombineWordstext;
      TextView secondcombineWordstext = ViewBindings.findChildViewById(rootView, id);
      if (secondcombineWordstext == null) {
        break missingId;
      }

      id = R.id.studyBg;
      // studyBg is a ConstraintLayout somewhere below the root; if its id sits on a view of
      // another class, the assignment throws ClassCastException rather than producing null.
      ConstraintLayout studyBg = ViewBindings.findChildViewById(rootView, id);
      if (studyBg == null) {
        break missingId;
      }

      // Cast at this point in the sequence, so a root that is not a RelativeLayout fails here,
      // after the first four lookups succeed and before studyknowlayer is checked.
      RelativeLayout studyReadRoot = (RelativeLayout) rootView;

      id = R.id.studyknowlayer;
      ConstraintLayout studyknowlayer = ViewBindings.findChildViewById(rootView, id);
      if (studyknowlayer == null) {
        break missingId;
      }

      id = R.id.studyknowplayerview;
      // PlayerView comes from ExoPlayer's UI module; the view with this id must be that class for
      // the assignment to succeed.
      PlayerView studyknowplayerview = ViewBindings.findChildViewById(rootView, id);
      if (studyknowplayerview == null) {
        break missingId;
      }

      return new StudyKnowFragmentBinding((RelativeLayout) rootView, firstcombineWordstext,
          knowRePlay, secondcombineWordstext, studyBg, studyReadRoot, studyknowlayer,
          studyknowplayerview);
    }
    // Example: if every view before studyknowplayerview is found and it is not, id holds
    // R.id.studyknowplayerview and the message ends with that resource's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
