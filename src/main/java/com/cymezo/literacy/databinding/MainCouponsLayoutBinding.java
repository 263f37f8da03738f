/*
 * Binds main_coupons_layout: a RelativeLayout root holding two images and a text view, looked up
 * by id. It can be inflated on its own, or bound from an existing view, as MainActivityBinding
 * does for the view under R.id.mainCoupons. Either way, bind finds counonbg1, counonbg2 and
 * couponsTv in that order and throws a NullPointerException naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class MainCouponsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView counonbg1;

  @NonNull
  public final ImageView counonbg2;

  @NonNull
  public final TextView couponsTv;

  private MainCouponsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView counonbg1,
      @NonNull ImageView counonbg2, @NonNull TextView couponsTv) {
    this.rootView = rootView;
    this.counonbg1 = counonbg1;
    this.counonbg2 = counonbg2;
    this.couponsTv = couponsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_coupons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When MainActivityBinding calls this, rootView is the view found under mainCoupons and the
   * search stays below it. Matching ids elsewhere in the main layout therefore do not satisfy
   * these lookups.
   */
  @NonNull
  public static MainCouponsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.counonbg1;
      ImageView counonbg1 = ViewBindings.findChildViewById(rootView, id);
      if (counonbg1 == null) {
        break missingId;
      }

      id = R.id.counonbg2;
      ImageView counonbg2 = ViewBindings.findChildViewById(rootView, id);
      if (counonbg2 == null) {
        break missingId;
      }

      id = R.id.couponsTv;
      TextView couponsTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsTv == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root that is not a RelativeLayout
      // still passes all three checks and then throws ClassCastException.
      return new MainCouponsLayoutBinding((RelativeLayout) rootView, counonbg1, counonbg2,
          couponsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
