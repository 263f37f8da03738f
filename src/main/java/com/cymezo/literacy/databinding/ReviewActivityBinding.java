/*
 * Binds the review_activity layout: a RelativeLayout root and twenty required child views, two of
 * them the project's RoundFrameLayout and RoundRelativeLayout types. Callers either go through one
 * of the two inflate methods, which both end in bind, or call bind on a tree they already have.
 * bind checks the children one at a time in a fixed order and stops at the first absent one, so a
 * returned binding has every field non-null. The fields are final and refer to the view objects in
 * the inflated tree, so changes made through them act on that live tree.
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
import com.cymezo.literacy.view.RoundFrameLayout;
import com.cymezo.literacy.view.RoundRelativeLayout;

/**
 * Holds no state beyond the root and the child references set once in the private constructor;
 * instances come only from bind.
 */
public final class ReviewActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the RelativeLayout that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundFrameLayout batteryFay;

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final RoundRelativeLayout centerRel;

  @NonNull
  public final RelativeLayout ivWordDefaultRel;

  @NonNull
  public final ImageView ivWordImg;

  @NonNull
  public final TextView ivWordOK;

  @NonNull
  public final RelativeLayout ivWordOKRel;

  @NonNull
  public final ImageView ivWordOkImg;

  @NonNull
  public final TextView ivword1;

  @NonNull
  public final TextView ivword2;

  @NonNull
  public final TextView ivword3;

  @NonNull
  public final TextView ivword4;

  @NonNull
  public final ImageView reviewBack;

  @NonNull
  public final ImageView reviewLight;

  @NonNull
  public final RelativeLayout topLin;

  @NonNull
  public final LinearLayout wordLin;

  @NonNull
  public final ImageView wordNext;

  @NonNull
  public final RelativeLayout wordOkRel;

  @NonNull
  public final ImageView wordOkSelect;

  @NonNull
  public final ImageView wordPlay;

  /**
   * Private so that every instance passes through bind's checks; it stores the arguments without
   * further validation.
   */
  private ReviewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundFrameLayout batteryFay, @NonNull TextView batteryTv,
      @NonNull RoundRelativeLayout centerRel, @NonNull RelativeLayout ivWordDefaultRel,
      @NonNull ImageView ivWordImg, @NonNull TextView ivWordOK,
      @NonNull RelativeLayout ivWordOKRel, @NonNull ImageView ivWordOkImg,
      @NonNull TextView ivword1, @NonNull TextView ivword2, @NonNull TextView ivword3,
      @NonNull TextView ivword4, @NonNull ImageView reviewBack, @NonNull ImageView reviewLight,
      @NonNull RelativeLayout topLin, @NonNull LinearLayout wordLin, @NonNull ImageView wordNext,
      @NonNull RelativeLayout wordOkRel, @NonNull ImageView wordOkSelect,
      @NonNull ImageView wordPlay) {
    this.rootView = rootView;
    this.batteryFay = batteryFay;
    this.batteryTv = batteryTv;
    this.centerRel = centerRel;
    this.ivWordDefaultRel = ivWordDefaultRel;
    this.ivWordImg = ivWordImg;
    this.ivWordOK = ivWordOK;
    this.ivWordOKRel = ivWordOKRel;
    this.ivWordOkImg = ivWordOkImg;
    this.ivword1 = ivword1;
    this.ivword2 = ivword2;
    this.ivword3 = ivword3;
    this.ivword4 = ivword4;
    this.reviewBack = reviewBack;
    this.reviewLight = reviewLight;
    this.topLin = topLin;
    this.wordLin = wordLin;
    this.wordNext = wordNext;
    this.wordOkRel = wordOkRel;
    this.wordOkSelect = wordOkSelect;
    this.wordPlay = wordPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that root is always the inflated layout; with true, LayoutInflater would
    // return parent instead. When parent is non-null, it still supplies the layout params for
    // root's attributes.
    View root = inflater.inflate(R.layout.review_activity, parent, false);
    // Attaching is done by hand after inflation, and this branch calls parent.addView, so
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a missing child throws after root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ReviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // id it just tried. For instance, if every view through ivword4 is found but reviewBack is
    // not, control breaks with id equal to R.id.reviewBack and the message names that resource.
    missingId: {
      id = R.id.batteryFay;
      // findChildViewById is generic, so its result is cast to RoundFrameLayout at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      RoundFrameLayout batteryFay = ViewBindings.findChildViewById(rootView, id);
      if (batteryFay == null) {
        break missingId;
      }

      id = R.id.batteryTv;
      TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.centerRel;
      RoundRelativeLayout centerRel = ViewBindings.findChildViewById(rootView, id);
      if (centerRel == null) {
        break missingId;
      }

      id = R.id.ivWordDefaultRel;
      RelativeLayout ivWordDefaultRel = ViewBindings.findChildViewById(rootView, id);
      if (ivWordDefaultRel == null) {
        break missingId;
      }

      id = R.id.ivWordImg;
      ImageView ivWordImg = ViewBindings.findChildViewById(rootView, id);
      if (ivWordImg == null) {
        break missingId;
      }

      id = R.id.ivWordOK;
      TextView ivWordOK = ViewBindings.findChildViewById(rootView, id);
      if (ivWordOK == null) {
        break missingId;
      }

      id = R.id.ivWordOKRel;
      RelativeLayout ivWordOKRel = ViewBindings.findChildViewById(rootView, id);
      if (ivWordOKRel == null) {
        break missingId;
      }

      id = R.id.ivWordOkImg;
      ImageView ivWordOkImg = ViewBindings.findChildViewById(rootView, id);
      if (ivWordOkImg == null) {
        break missingId;
      }

      id = R.id.ivword1;
      TextView ivword1 = ViewBindings.findChildViewById(rootView, id);
      if (ivword1 == null) {
        break missingId;
      }

      id = R.id.ivword2;
      TextView ivword2 = ViewBindings.findChildViewById(rootView, id);
      if (ivword2 == null) {
        break missingId;
      }

      id = R.id.ivword3;
      TextView ivword3 = ViewBindings.findChildViewById(rootView, id);
      if (ivword3 == null) {
        break missingId;
      }

      id = R.id.ivword4;
      TextView ivword4 = ViewBindings.findChildViewById(rootView, id);
      if (ivword4 == null) {
        break missingId;
      }

      id = R.id.reviewBack;
      ImageView reviewBack = ViewBindings.findChildViewById(rootView, id);
      if (reviewBack == null) {
        break missingId;
      }

      id = R.id.reviewLight;
      ImageView reviewLight = ViewBindings.findChildViewById(rootView, id);
      if (reviewLight == null) {
        break missingId;
      }

      id = R.id.topLin;
      RelativeLayout topLin = ViewBindings.findChildViewById(rootView, id);
      if (topLin == null) {
        break missingId;
      }

      id = R.id.wordLin;
      LinearLayout wordLin = ViewBindings.findChildViewById(rootView, id);
      if (wordLin == null) {
        break missingId;
      }

      id = R.id.wordNext;
      ImageView wordNext = ViewBindings.findChildViewById(rootView, id);
      if (wordNext == null) {
        break missingId;
      }

      id = R.id.wordOkRel;
      RelativeLayout wordOkRel = ViewBindings.findChildViewById(rootView, id);
      if (wordOkRel == null) {
        break missingId;
      }

      id = R.id.wordOkSelect;
      ImageView wordOkSelect = ViewBindings.findChildViewById(rootView, id);
      if (wordOkSelect == null) {
        break missingId;
      }

      id = R.id.wordPlay;
      ImageView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ReviewActivityBinding((RelativeLayout) rootView, batteryFay, batteryTv, centerRel,
          ivWordDefaultRel, ivWordImg, ivWordOK, ivWordOKRel, ivWordOkImg, ivword1, ivword2,
          ivword3, ivword4, reviewBack, reviewLight, topLin, wordLin, wordNext, wordOkRel,
          wordOkSelect, wordPlay);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
