/*
 * Turns the inc_study_know layout into one object with typed references to two text views, two
 * ConstraintLayouts, a PlayerView and the root RelativeLayout. The inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id in a fixed order and builds the
 * object only when all of them are found. Otherwise it stops at the first gap and throws a
 * NullPointerException naming that id.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cymezo.literacy.R;

public final class IncStudyKnowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstcombineWordstext;

  /**
   * Same object as the one getRoot returns; bind fills both from a single cast of rootView.
   */
  @NonNull
  public final RelativeLayout incStudyKnowRoot;

  @NonNull
  public final TextView secondcombineWordstext;

  @NonNull
  public final ConstraintLayout studyBg;

  @NonNull
  public final ConstraintLayout studyknowlayer;

  @NonNull
  public final PlayerView studyknowplayerview;

  private IncStudyKnowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstcombineWordstext, @NonNull RelativeLayout incStudyKnowRoot,
      @NonNull TextView secondcombineWordstext, @NonNull ConstraintLayout studyBg,
      @NonNull ConstraintLayout studyknowlayer, @NonNull PlayerView studyknowplayerview) {
    this.rootView = rootView;
    this.firstcombineWordstext = firstcombineWordstext;
    this.incStudyKnowRoot = incStudyKnowRoot;
    this.secondcombineWordstext = secondcombineWordstext;
    this.studyBg = studyBg;
    this.studyknowlayer = studyknowlayer;
    this.studyknowplayerview = studyknowplayerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncStudyKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncStudyKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent, while
    // the inflater still returns the root itself. The manual addView then attaches it, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.inc_study_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncStudyKnowBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below. id still holds the
    // id just tried, so the message names the first missing view in lookup order. Views after it
    // are not checked.
    missingId: {
      id = R.id.firstcombineWordstext;
      TextView firstcombineWordstext = ViewBindings.findChildViewById(rootView, id);
      if (firstcombineWordstext == null) {
        break missingId;
      }

      // The root cast sits after the first lookup. If firstcombineWordstext is missing, the
      // NullPointerException comes before any ClassCastException for a wrong root type.
      RelativeLayout incStudyKnowRoot = (RelativeLayout) rootView;

      id = R.id.secondcombineWordstext;
      TextView secondcombineWordstext = ViewBindings.findChildViewById(rootView, id);
      if (secondcombineWordstext == null) {
        break missingId;
      }

      id = R.id.studyBg;
      ConstraintLayout studyBg = ViewBindings.findChildViewById(rootView, id);
      if (studyBg == null) {
        break missingId;
      }

      id = R.id.studyknowlayer;
      ConstraintLayout studyknowlayer = ViewBindings.findChildViewById(rootView, id);
      if (studyknowlayer == null) {
        break missingId;
      }

      id = R.id.studyknowplayerview;
      PlayerView studyknowplayerview = ViewBindings.findChildViewById(rootView, id);
      if (studyknowplayerview == null) {
        break missingId;
      }

      return new IncStudyKnowBinding((RelativeLayout) rootView, firstcombineWordstext,
          incStudyKnowRoot, secondcombineWordstext, studyBg, studyknowlayer, studyknowplayerview);
    }
    // getResourceName returns a full package:type/entry name. If only studyBg is absent, the
    // message ends in id/studyBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
