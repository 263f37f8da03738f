/*
 * Binds the user_quick_login_dialog layout. bind finds loginClose and then rootConstraintLayout
 * below the root, and takes rootFra by casting the root itself, so rootFra and getRoot() return
 * the same ConstraintLayout. Any missing child stops bind with a NullPointerException naming that
 * child's ID.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class UserQuickLoginDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginClose;

  /**
   * Found by a search below the root, so it is a different view from rootView and rootFra.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * The same object as rootView, since bind sets both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout rootFra;

  private UserQuickLoginDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loginClose, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ConstraintLayout rootFra) {
    this.rootView = rootView;
    this.loginClose = loginClose;
    this.rootConstraintLayout = rootConstraintLayout;
    this.rootFra = rootFra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserQuickLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserQuickLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_quick_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserQuickLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loginClose is checked first, so if both children are missing the error names login_close.
      id = R.id.login_close;
      ImageView loginClose = ViewBindings.findChildViewById(rootView, id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      // rootFra is not searched for, since it is the root itself. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, after both child searches have
      // succeeded.
      ConstraintLayout rootFra = (ConstraintLayout) rootView;

      return new UserQuickLoginDialogBinding((ConstraintLayout) rootView, loginClose,
          rootConstraintLayout, rootFra);
    }
    // Reached only through a break, when id still holds the ID whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
