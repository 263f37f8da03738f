/*
 * Collects the views of study_write_fragment, including a ChineseCharacterView and paired One/Two
 * groups of text, image and layout views, into final fields of one object. Both inflate variants
 * load the layout with attachment deferred and end in bind. bind resolves sixteen children by id
 * in a fixed order, casts the root, and only then builds the instance through the private
 * constructor. A single missing child aborts the whole bind with a NullPointerException that
 * carries that child's resource name, so a caller never receives a partly filled binding. getRoot
 * and studyWriteRoot expose the same RelativeLayout.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.study.view.StrokeTextView;
import com.cymezo.literacy.study.wordview.ChineseCharacterView;
import com.cymezo.literacy.view.RoundRelativeLayout;
import com.cymezo.literacy.view.RoundTextView;

/**
 * Every field is final and checked before construction, so code holding an instance may use any of
 * the seventeen public views without null tests.
 */
public final class StudyWriteFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; holds the same reference as studyWriteRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRelativeLayout leftBg;

  @NonNull
  public final ChineseCharacterView mChineseCharacterView;

  @NonNull
  public final RoundTextView reClearOne;

  @NonNull
  public final RoundTextView reClearTwo;

  @NonNull
  public final RoundTextView reWriteOne;

  @NonNull
  public final RoundTextView reWriteTwo;

  @NonNull
  public final RelativeLayout studyWriteRoot;

  @NonNull
  public final LinearLayout topLin;

  @NonNull
  public final TextView wordTv;

  @NonNull
  public final ImageView wordWriteIvOne;

  @NonNull
  public final ImageView wordWriteIvTwo;

  @NonNull
  public final LinearLayout wordWriteLinOne;

  @NonNull
  public final LinearLayout wordWriteLinTwo;

  @NonNull
  public final StrokeTextView wordWriteTvOne;

  @NonNull
  public final StrokeTextView wordWriteTvTwo;

  @NonNull
  public final ImageView writeRubber;

  @NonNull
  public final RelativeLayout writeRubberLin;

  private StudyWriteFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRelativeLayout leftBg, @NonNull ChineseCharacterView mChineseCharacterView,
      @NonNull RoundTextView reClearOne, @NonNull RoundTextView reClearTwo,
      @NonNull RoundTextView reWriteOne, @NonNull RoundTextView reWriteTwo,
      @NonNull RelativeLayout studyWriteRoot, @NonNull LinearLayout topLin,
      @NonNull TextView wordTv, @NonNull ImageView wordWriteIvOne, @NonNull ImageView wordWriteIvTwo,
      @NonNull LinearLayout wordWriteLinOne, @NonNull LinearLayout wordWriteLinTwo,
      @NonNull StrokeTextView wordWriteTvOne, @NonNull StrokeTextView wordWriteTvTwo,
      @NonNull ImageView writeRubber, @NonNull RelativeLayout writeRubberLin) {
    this.rootView = rootView;
    this.leftBg = leftBg;
    this.mChineseCharacterView = mChineseCharacterView;
    this.reClearOne = reClearOne;
    this.reClearTwo = reClearTwo;
    this.reWriteOne = reWriteOne;
    this.reWriteTwo = reWriteTwo;
    this.studyWriteRoot = studyWriteRoot;
    this.topLin = topLin;
    this.wordTv = wordTv;
    this.wordWriteIvOne = wordWriteIvOne;
    this.wordWriteIvTwo = wordWriteIvTwo;
    this.wordWriteLinOne = wordWriteLinOne;
    this.wordWriteLinTwo = wordWriteLinTwo;
    this.wordWriteTvOne = wordWriteTvOne;
    this.wordWriteTvTwo = wordWriteTvTwo;
    this.writeRubber = writeRubber;
    this.writeRubberLin = writeRubberLin;
  }

  /**
   * The RelativeLayout return type narrows ViewBinding's View and spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the root are not turned into LayoutParams
   * until the caller adds it somewhere.
   */
  @NonNull
  public static StudyWriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyWriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind expects; with true it
    // would return parent, and the casts in bind would target the wrong view.
    View root = inflater.inflate(R.layout.study_write_fragment, parent, false);
    // Attaching requires parent to be non-null; a null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the RelativeLayout at the top of study_write_fragment. Views are looked
   * up in the order the constructor takes them. Each assignment to its declared class throws
   * ClassCastException if the id resolves to another kind of view.
   */
  @NonNull
  public static StudyWriteFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.leftBg;
      RoundRelativeLayout leftBg = ViewBindings.findChildViewById(rootView, id);
      if (leftBg == null) {
        break missingId;
      }

      id = R.id.mChineseCharacterView;
      ChineseCharacterView mChineseCharacterView = ViewBindings.findChildViewById(rootView, id);
      if (mChineseCharacterView == null) {
        break missingId;
      }

      id = R.id.reClearOne;
      RoundTextView reClearOne = ViewBindings.findChildViewById(rootView, id);
      if (reClearOne == null) {
        break missingId;
      }

      id = R.id.reClearTwo;
      RoundTextView reClearTwo = ViewBindings.findChildViewById(rootView, id);
      if (reClearTwo == null) {
        break missingId;
      }

      id = R.id.reWriteOne;
      RoundTextView reWriteOne = ViewBindings.findChildViewById(rootView, id);
      if (reWriteOne == null) {
        break missingId;
      }

      id = R.id.reWriteTwo;
      RoundTextView reWriteTwo = ViewBindings.findChildViewById(rootView, id);
      if (reWriteTwo == null) {
        break missingId;
      }

      // The root is assigned by cast between lookups; id still holds R.id.reWriteTwo here, but the
      // next lookup overwrites it before any failure can read it.
      RelativeLayout studyWriteRoot = (RelativeLayout) rootView;

      id = R.id.topLin;
      LinearLayout topLin = ViewBindings.findChildViewById(rootView, id);
      if (topLin == null) {
        break missingId;
      }

      id = R.id.wordTv;
      TextView wordTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTv == null) {
        break missingId;
      }

      id = R.id.wordWriteIvOne;
      ImageView wordWriteIvOne = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteIvOne == null) {
        break missingId;
      }

      id = R.id.wordWriteIvTwo;
      ImageView wordWriteIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteIvTwo == null) {
        break missingId;
      }

      id = R.id.wordWriteLinOne;
      LinearLayout wordWriteLinOne = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteLinOne == null) {
        break missingId;
      }

      id = R.id.wordWriteLinTwo;
      LinearLayout wordWriteLinTwo = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteLinTwo == null) {
        break missingId;
      }

      id = R.id.wordWriteTvOne;
      StrokeTextView wordWriteTvOne = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteTvOne == null) {
        break missingId;
      }

      id = R.id.wordWriteTvTwo;
      StrokeTextView wordWriteTvTwo = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteTvTwo == null) {
        break missingId;
      }

      id = R.id.writeRubber;
      ImageView writeRubber = ViewBindings.findChildViewById(rootView, id);
      if (writeRubber == null) {
        break missingId;
      }

      id = R.id.writeRubberLin;
      RelativeLayout writeRubberLin = ViewBindings.findChildViewById(rootView, id);
      if (writeRubberLin == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root is passed twice, once as rootView
      // and once as studyWriteRoot.
      return new StudyWriteFragmentBinding((RelativeLayout) rootView, leftBg, mChineseCharacterView,
          reClearOne, reClearTwo, reWriteOne, reWriteTwo, studyWriteRoot, topLin, wordTv,
          wordWriteIvOne, wordWriteIvTwo, wordWriteLinOne, wordWriteLinTwo, wordWriteTvOne,
          wordWriteTvTwo, writeRubber, writeRubberLin);
    }
    // Worked case: with wordWriteLinTwo missing, the eleven views found earlier are dropped and id
    // holds R.id.wordWriteLinTwo. The thrown message is the fixed prefix joined to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
