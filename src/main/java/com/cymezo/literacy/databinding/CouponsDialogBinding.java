/*
 * Binds the coupons_dialog layout: a RelativeLayout root with three ImageViews, closeIv,
 * couponTimeTv and couponsPopupIV. Inflating goes through bind, which resolves the three ids in
 * that order and throws a NullPointerException naming the first missing one. The public fields are
 * therefore set only when all three views exist.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class CouponsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView couponTimeTv;

  @NonNull
  public final ImageView couponsPopupIV;

  private CouponsDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView couponTimeTv, @NonNull ImageView couponsPopupIV) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.couponTimeTv = couponTimeTv;
    this.couponsPopupIV = couponsPopupIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the RelativeLayout root without attaching it, so
    // inflate returns that root for bind. Attaching is then done with addView, which fails if
    // parent is null.
    View root = inflater.inflate(R.layout.coupons_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.couponTimeTv;
      ImageView couponTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTimeTv == null) {
        break missingId;
      }

      id = R.id.couponsPopupIV;
      ImageView couponsPopupIV = ViewBindings.findChildViewById(rootView, id);
      if (couponsPopupIV == null) {
        break missingId;
      }

      return new CouponsDialogBinding((RelativeLayout) rootView, closeIv, couponTimeTv,
          couponsPopupIV);
    }
    // Reached only after a break, when id holds the first of closeIv, couponTimeTv or
    // couponsPopupIV that was not found; for example, it is couponTimeTv when only closeIv exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
