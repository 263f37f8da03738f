/*
 * Binds the two image views of twobuyone_dialog, whose root is a RoundRelativeLayout, into one
 * object. inflate loads the layout and hands it to bind, which checks both children before
 * building the instance.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundRelativeLayout;

public final class TwobuyoneDialogBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView popBgIv;

  private TwobuyoneDialogBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView popBgIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.popBgIv = popBgIv;
  }

  /**
   * Returns the RoundRelativeLayout root with its own type, so callers need no cast.
   */
  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwobuyoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwobuyoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the dialog root rather than parent; attaching with a
    // null parent would throw at parent.addView.
    View root = inflater.inflate(R.layout.twobuyone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RoundRelativeLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static TwobuyoneDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The resource id is pop_bg_iv while the field is popBgIv, so a failure reports the
      // snake_case name.
      id = R.id.pop_bg_iv;
      ImageView popBgIv = ViewBindings.findChildViewById(rootView, id);
      if (popBgIv == null) {
        break missingId;
      }

      return new TwobuyoneDialogBinding((RoundRelativeLayout) rootView, closeIv, popBgIv);
    }
    // If closeIv is missing, id still holds R.id.closeIv, and pop_bg_iv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
