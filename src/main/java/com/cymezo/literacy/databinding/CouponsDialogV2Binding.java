/*
 * Binds the coupons_dialog_v2 layout, a RelativeLayout root holding the same three ImageViews as
 * the coupons_dialog binding plus a LinearLayout dialog_tv and an ImageView noTipsIv. Inflation
 * hands the new tree to bind, which resolves the five ids in constructor order. It throws a
 * NullPointerException naming the first absent id, so the binding is only built when every view is
 * found.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class CouponsDialogV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView couponTimeTv;

  @NonNull
  public final ImageView couponsPopupIV;

  @NonNull
  public final LinearLayout dialogTv;

  @NonNull
  public final ImageView noTipsIv;

  private CouponsDialogV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView couponTimeTv, @NonNull ImageView couponsPopupIV,
      @NonNull LinearLayout dialogTv, @NonNull ImageView noTipsIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.couponTimeTv = couponTimeTv;
    this.couponsPopupIV = couponsPopupIV;
    this.dialogTv = dialogTv;
    this.noTipsIv = noTipsIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching; the caller then adds getRoot
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupons_dialog_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsDialogV2Binding bind(@NonNull View rootView) {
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

      // dialog_tv is checked after the three images and before noTipsIv, so if both of those are
      // absent the message names dialog_tv.
      id = R.id.dialog_tv;
      LinearLayout dialogTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTv == null) {
        break missingId;
      }

      id = R.id.noTipsIv;
      ImageView noTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (noTipsIv == null) {
        break missingId;
      }

      // At this point all five lookups have returned non-null views; the RelativeLayout cast
      // requires the layout's root to be that type, or it throws ClassCastException.
      return new CouponsDialogV2Binding((RelativeLayout) rootView, closeIv, couponTimeTv,
          couponsPopupIV, dialogTv, noTipsIv);
    }
    // Builds the message from the id's resource name, so a layout missing noTipsIv fails with that
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
