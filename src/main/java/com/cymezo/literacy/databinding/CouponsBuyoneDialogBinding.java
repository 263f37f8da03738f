/*
 * Binds the coupons_buyone_dialog layout, whose root is a RoundLinearLayout, and exposes its six
 * named children: three TextViews, two RoundTextViews and a LinearLayout with id dialog_tv. Both
 * inflate overloads end in bind, which looks up the children one after another in the order the
 * constructor takes them. It throws a NullPointerException naming the first id it cannot find, so
 * a binding is only ever created with all six views present.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundLinearLayout;
import com.cymezo.literacy.view.RoundTextView;

public final class CouponsBuyoneDialogBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RoundLinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView couponsBuyOneBntTv;

  @NonNull
  public final RoundTextView couponsBuyOneCardTv;

  @NonNull
  public final TextView couponsBuyOneContextTv;

  @NonNull
  public final TextView couponsBuyOneCopyTv;

  @NonNull
  public final RoundTextView couponsBuyOneTitleTv;

  @NonNull
  public final LinearLayout dialogTv;

  private CouponsBuyoneDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView couponsBuyOneBntTv, @NonNull RoundTextView couponsBuyOneCardTv,
      @NonNull TextView couponsBuyOneContextTv, @NonNull TextView couponsBuyOneCopyTv,
      @NonNull RoundTextView couponsBuyOneTitleTv, @NonNull LinearLayout dialogTv) {
    this.rootView = rootView;
    this.couponsBuyOneBntTv = couponsBuyOneBntTv;
    this.couponsBuyOneCardTv = couponsBuyOneCardTv;
    this.couponsBuyOneContextTv = couponsBuyOneContextTv;
    this.couponsBuyOneCopyTv = couponsBuyOneCopyTv;
    this.couponsBuyOneTitleTv = couponsBuyOneTitleTv;
    this.dialogTv = dialogTv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsBuyoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsBuyoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so the returned view is the
    // RoundLinearLayout root. When attachToParent is true, the root is added to parent afterwards,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.coupons_buyone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsBuyoneDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.couponsBuyOneBntTv;
      TextView couponsBuyOneBntTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsBuyOneBntTv == null) {
        break missingId;
      }

      id = R.id.couponsBuyOneCardTv;
      RoundTextView couponsBuyOneCardTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsBuyOneCardTv == null) {
        break missingId;
      }

      id = R.id.couponsBuyOneContextTv;
      TextView couponsBuyOneContextTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsBuyOneContextTv == null) {
        break missingId;
      }

      id = R.id.couponsBuyOneCopyTv;
      TextView couponsBuyOneCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsBuyOneCopyTv == null) {
        break missingId;
      }

      id = R.id.couponsBuyOneTitleTv;
      RoundTextView couponsBuyOneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsBuyOneTitleTv == null) {
        break missingId;
      }

      // The dialog_tv id is looked up last and as a LinearLayout, so it is reported missing only
      // when all five earlier ids were found first.
      id = R.id.dialog_tv;
      LinearLayout dialogTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RoundLinearLayout; a different root type gives a
      // ClassCastException here instead of the missing-view error.
      return new CouponsBuyoneDialogBinding((RoundLinearLayout) rootView, couponsBuyOneBntTv,
          couponsBuyOneCardTv, couponsBuyOneContextTv, couponsBuyOneCopyTv, couponsBuyOneTitleTv,
          dialogTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
