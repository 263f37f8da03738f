/*
 * Binds the views of the study_activity_v2 layout to typed public fields, so callers reach them
 * without repeated findViewById calls. A caller gets an instance in one of two ways: inflate
 * creates the layout and can add it to a parent, or bind takes a layout that is already inflated.
 * Both paths end in bind. It looks up every required child by id in a fixed order, then either
 * hands them all to the private constructor or throws on the first one that is absent. Once built,
 * an instance only holds references and keeps no state to update.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.angcyo.tablayout.DslTabLayout;
import com.cymezo.literacy.R;

public final class StudyActivityV2Binding implements ViewBinding {
  /**
   * Private, and reached through getRoot(), which the ViewBinding interface requires; the public
   * root field below points to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView completeBack;

  @NonNull
  public final View completeBg;

  @NonNull
  public final LinearLayout completeBntLin;

  @NonNull
  public final ImageView completeBtnNext;

  @NonNull
  public final RelativeLayout completeCardRel;

  @NonNull
  public final TextView completeCloseTv;

  @NonNull
  public final ImageView completeLight;

  @NonNull
  public final ImageView completeLookClose;

  @NonNull
  public final ImageView completeLookVip;

  @NonNull
  public final RelativeLayout completeLookVipRel;

  @NonNull
  public final ImageView completeNext;

  @NonNull
  public final RelativeLayout completeSussRel;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final ImageView enterRecite;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final LottieAnimationView nextView;

  @NonNull
  public final ImageView preIv;

  @NonNull
  public final ImageView rightIv;

  /**
   * Same object as rootView, because bind casts the root view itself into this field instead of
   * searching for it, so getRoot() and root can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View studyAcBg;

  @NonNull
  public final RelativeLayout studyCompleteRel;

  @NonNull
  public final ConstraintLayout studyContainer;

  @NonNull
  public final ImageView studyHome;

  @NonNull
  public final ImageView studyLearn;

  @NonNull
  public final FrameLayout studyLearnFra;

  @NonNull
  public final ImageView studyTip;

  @NonNull
  public final TextView studykonw;

  @NonNull
  public final TextView studyplay;

  @NonNull
  public final TextView studyread;

  @NonNull
  public final TextView studyrecite;

  @NonNull
  public final DslTabLayout studytabLayout;

  @NonNull
  public final TextView studywrite;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the parameters follow the same order as the lookups in bind.
   */
  private StudyActivityV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completeBack, @NonNull View completeBg,
      @NonNull LinearLayout completeBntLin, @NonNull ImageView completeBtnNext,
      @NonNull RelativeLayout completeCardRel, @NonNull TextView completeCloseTv,
      @NonNull ImageView completeLight, @NonNull ImageView completeLookClose,
      @NonNull ImageView completeLookVip, @NonNull RelativeLayout completeLookVipRel,
      @NonNull ImageView completeNext, @NonNull RelativeLayout completeSussRel,
      @NonNull TextView completeText, @NonNull ImageView enterRecite, @NonNull ImageView leftIv,
      @NonNull ImageView nextIv, @NonNull LottieAnimationView nextView, @NonNull ImageView preIv,
      @NonNull ImageView rightIv, @NonNull ConstraintLayout root, @NonNull View studyAcBg,
      @NonNull RelativeLayout studyCompleteRel, @NonNull ConstraintLayout studyContainer,
      @NonNull ImageView studyHome, @NonNull ImageView studyLearn,
      @NonNull FrameLayout studyLearnFra, @NonNull ImageView studyTip, @NonNull TextView studykonw,
      @NonNull TextView studyplay, @NonNull TextView studyread, @NonNull TextView studyrecite,
      @NonNull DslTabLayout studytabLayout, @NonNull TextView studywrite) {
    this.rootView = rootView;
    this.completeBack = completeBack;
    this.completeBg = completeBg;
    this.completeBntLin = completeBntLin;
    this.completeBtnNext = completeBtnNext;
    this.completeCardRel = completeCardRel;
    this.completeCloseTv = completeCloseTv;
    this.completeLight = completeLight;
    this.completeLookClose = completeLookClose;
    this.completeLookVip = completeLookVip;
    this.completeLookVipRel = completeLookVipRel;
    this.completeNext = completeNext;
    this.completeSussRel = completeSussRel;
    this.completeText = completeText;
    this.enterRecite = enterRecite;
    this.leftIv = leftIv;
    this.nextIv = nextIv;
    this.nextView = nextView;
    this.preIv = preIv;
    this.rightIv = rightIv;
    this.root = root;
    this.studyAcBg = studyAcBg;
    this.studyCompleteRel = studyCompleteRel;
    this.studyContainer = studyContainer;
    this.studyHome = studyHome;
    this.studyLearn = studyLearn;
    this.studyLearnFra = studyLearnFra;
    this.studyTip = studyTip;
    this.studykonw = studykonw;
    this.studyplay = studyplay;
    this.studyread = studyread;
    this.studyrecite = studyrecite;
    this.studytabLayout = studytabLayout;
    this.studywrite = studywrite;
  }

  /**
   * Returns the outermost view of the layout, the one inflate creates or bind receives.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root is inflated detached: layout_* attributes on the
   * root element that need a parent's LayoutParams are not applied, and the caller must add
   * getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static StudyActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent is still
    // used to build LayoutParams for the root, and the inflated root itself is returned so bind
    // can work on it, whereas attaching during inflation would make the inflater return the
    // parent.
    View root = inflater.inflate(R.layout.study_activity_v2, parent, false);
    // Attaching happens here, after inflation, and adds the root as the parent's last child;
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms go through bind, so an inflated layout that lacks a required id fails in
    // the same way as a view bound directly.
    return bind(root);
  }

  /**
   * Accepts an already inflated study_activity_v2 root; the root must be a ConstraintLayout, or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static StudyActivityV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a lookup fails and control leaves the block
    // it still names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and reaching the
    // throw below; success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.completeBack;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
      // and returns null when no view has the id. The result is assigned to the declared type
      // without a check, so a view of another class carrying this id throws ClassCastException
      // here instead of returning null.
      ImageView completeBack = ViewBindings.findChildViewById(rootView, id);
      if (completeBack == null) {
        break missingId;
      }

      id = R.id.completeBg;
      View completeBg = ViewBindings.findChildViewById(rootView, id);
      if (completeBg == null) {
        break missingId;
      }

      id = R.id.completeBntLin;
      LinearLayout completeBntLin = ViewBindings.findChildViewById(rootView, id);
      if (completeBntLin == null) {
        break missingId;
      }

      id = R.id.completeBtnNext;
      ImageView completeBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (completeBtnNext == null) {
        break missingId;
      }

      id = R.id.completeCardRel;
      RelativeLayout completeCardRel = ViewBindings.findChildViewById(rootView, id);
      if (completeCardRel == null) {
        break missingId;
      }

      id = R.id.completeCloseTv;
      TextView completeCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (completeCloseTv == null) {
        break missingId;
      }

      id = R.id.completeLight;
      ImageView completeLight = ViewBindings.findChildViewById(rootView, id);
      if (completeLight == null) {
        break missingId;
      }

      id = R.id.completeLookClose;
      ImageView completeLookClose = ViewBindings.findChildViewById(rootView, id);
      if (completeLookClose == null) {
        break missingId;
      }

      id = R.id.completeLookVip;
      ImageView completeLookVip = ViewBindings.findChildViewById(rootView, id);
      if (completeLookVip == null) {
        break missingId;
      }

      id = R.id.completeLookVipRel;
      RelativeLayout completeLookVipRel = ViewBindings.findChildViewById(rootView, id);
      if (completeLookVipRel == null) {
        break missingId;
      }

      id = R.id.completeNext;
      ImageView completeNext = ViewBindings.findChildViewById(rootView, id);
      if (completeNext == null) {
        break missingId;
      }

      id = R.id.completeSussRel;
      RelativeLayout completeSussRel = ViewBindings.findChildViewById(rootView, id);
      if (completeSussRel == null) {
        break missingId;
      }

      id = R.id.completeText;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.enterRecite;
      ImageView enterRecite = ViewBindings.findChildViewById(rootView, id);
      if (enterRecite == null) {
        break missingId;
      }

      id = R.id.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.nextIv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      // Declared as LottieAnimationView, so the view with this id must be that class or a subclass
      // for the assignment to succeed; only the reference is captured and no animation is loaded
      // here.
      id = R.id.nextView;
      LottieAnimationView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.preIv;
      ImageView preIv = ViewBindings.findChildViewById(rootView, id);
      if (preIv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById never matches the root
      // itself. The cast runs at this point in the sequence, so a root of the wrong type throws
      // before the remaining ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.studyAcBg;
      View studyAcBg = ViewBindings.findChildViewById(rootView, id);
      if (studyAcBg == null) {
        break missingId;
      }

      id = R.id.studyCompleteRel;
      RelativeLayout studyCompleteRel = ViewBindings.findChildViewById(rootView, id);
      if (studyCompleteRel == null) {
        break missingId;
      }

      id = R.id.studyContainer;
      // A ConstraintLayout nested below the root and distinct from root; it is found by id like
      // the leaf views.
      ConstraintLayout studyContainer = ViewBindings.findChildViewById(rootView, id);
      if (studyContainer == null) {
        break missingId;
      }

      id = R.id.studyHome;
      ImageView studyHome = ViewBindings.findChildViewById(rootView, id);
      if (studyHome == null) {
        break missingId;
      }

      id = R.id.studyLearn;
      ImageView studyLearn = ViewBindings.findChildViewById(rootView, id);
      if (studyLearn == null) {
        break missingId;
      }

      id = R.id.studyLearnFra;
      FrameLayout studyLearnFra = ViewBindings.findChildViewById(rootView, id);
      if (studyLearnFra == null) {
        break missingId;
      }

      id = R.id.studyTip;
      ImageView studyTip = ViewBindings.findChildViewById(rootView, id);
      if (studyTip == null) {
        break missingId;
      }

      id = R.id.studykonw;
      TextView studykonw = ViewBindings.findChildViewById(rootView, id);
      if (studykonw == null) {
        break missingId;
      }

      id = R.id.studyplay;
      TextView studyplay = ViewBindings.findChildViewById(rootView, id);
      if (studyplay == null) {
        break missingId;
      }

      id = R.id.studyread;
      TextView studyread = ViewBindings.findChildViewById(rootView, id);
      if (studyread == null) {
        break missingId;
      }

      id = R.id.studyrecite;
      TextView studyrecite = ViewBindings.findChildViewById(rootView, id);
      if (studyrecite == null) {
        break missingId;
      }

      id = R.id.studytabLayout;
      // DslTabLayout comes from the com.angcyo.tablayout library; bind only captures the reference
      // and adds no tabs.
      DslTabLayout studytabLayout = ViewBindings.findChildViewById(rootView, id);
      if (studytabLayout == null) {
        break missingId;
      }

      id = R.id.studywrite;
      TextView studywrite = ViewBindings.findChildViewById(rootView, id);
      if (studywrite == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all 34 constructor arguments are non-null.
      // rootView is cast again for the rootView parameter, while root carries the earlier cast of
      // the same object.
      return new StudyActivityV2Binding((ConstraintLayout) rootView, completeBack, completeBg,
          completeBntLin, completeBtnNext, completeCardRel, completeCloseTv, completeLight,
          completeLookClose, completeLookVip, completeLookVipRel, completeNext, completeSussRel,
          completeText, enterRecite, leftIv, nextIv, nextView, preIv, rightIv, root, studyAcBg,
          studyCompleteRel, studyContainer, studyHome, studyLearn, studyLearnFra, studyTip,
          studykonw, studyplay, studyread, studyrecite, studytabLayout, studywrite);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if every
    // lookup up to completeBg succeeds and completeBg fails, id still holds R.id.completeBg and
    // the message ends in id/completeBg.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that names only the first missing view, even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
