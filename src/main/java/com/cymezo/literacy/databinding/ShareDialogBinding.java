/*
 * Binds the share_dialog layout to a RelativeLayout root and three required children. The layout
 * ids use underscores, such as lin_friend, while the fields use camel case, such as linFriend;
 * bind maps each lookup to its field. inflate builds the tree, attaches it only on request and
 * ends in bind.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundTextView;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linFriend;

  @NonNull
  public final LinearLayout linWeixi;

  @NonNull
  public final RoundTextView tvCancel;

  private ShareDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linFriend,
      @NonNull LinearLayout linWeixi, @NonNull RoundTextView tvCancel) {
    this.rootView = rootView;
    this.linFriend = linFriend;
    this.linWeixi = linWeixi;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is inflated unattached so it stays the layout root; the optional attach below calls
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order lin_friend, lin_weixi, tv_cancel, and each sets id first. The first
    // null breaks out, so if linWeixi is missing, the exception names lin_weixi's resource.
    missingId: {
      id = R.id.lin_friend;
      LinearLayout linFriend = ViewBindings.findChildViewById(rootView, id);
      if (linFriend == null) {
        break missingId;
      }

      id = R.id.lin_weixi;
      LinearLayout linWeixi = ViewBindings.findChildViewById(rootView, id);
      if (linWeixi == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The generic result is cast to RoundTextView here, so a view of another class under
      // tv_cancel throws ClassCastException.
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ShareDialogBinding((RelativeLayout) rootView, linFriend, linWeixi, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
