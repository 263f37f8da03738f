/*
 * Binds the main_signin_layout tree: inflate creates it and passes the root to bind. bind looks up
 * the three required children by id and builds the binding, or throws a NullPointerException
 * naming the first id not found. The root must be a RelativeLayout, since bind casts it.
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

public final class MainSigninLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mainSignCouponsIv;

  @NonNull
  public final ImageView siginMainClose;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View siginMainCloseClick;

  private MainSigninLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mainSignCouponsIv, @NonNull ImageView siginMainClose,
      @NonNull View siginMainCloseClick) {
    this.rootView = rootView;
    this.mainSignCouponsIv = mainSignCouponsIv;
    this.siginMainClose = siginMainClose;
    this.siginMainCloseClick = siginMainCloseClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSigninLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSigninLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is done separately with addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_signin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSigninLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break leaves the first missing id for the error
    // message. The order is mainSignCouponsIv, siginMainClose, siginMainCloseClick.
    missingId: {
      id = R.id.mainSignCouponsIv;
      ImageView mainSignCouponsIv = ViewBindings.findChildViewById(rootView, id);
      if (mainSignCouponsIv == null) {
        break missingId;
      }

      id = R.id.siginMainClose;
      ImageView siginMainClose = ViewBindings.findChildViewById(rootView, id);
      if (siginMainClose == null) {
        break missingId;
      }

      id = R.id.siginMainCloseClick;
      View siginMainCloseClick = ViewBindings.findChildViewById(rootView, id);
      if (siginMainCloseClick == null) {
        break missingId;
      }

      return new MainSigninLayoutBinding((RelativeLayout) rootView, mainSignCouponsIv,
          siginMainClose, siginMainCloseClick);
    }
    // getResourceName turns the recorded numeric id into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
