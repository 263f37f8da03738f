/*
 * Binds the login_webview_activity layout: its root RelativeLayout plus a close image, a
 * ConstraintLayout and a LinearLayout container found by id. inflate builds the view tree and
 * forwards it to bind. bind casts the root and looks up the three children in a fixed order. It
 * constructs the binding only when all three are found, and otherwise throws a
 * NullPointerException that names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class LoginWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout buyRootRel;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final LinearLayout webViewContainer;

  private LoginWebviewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buyRootRel, @NonNull ImageView loginClose,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull LinearLayout webViewContainer) {
    this.rootView = rootView;
    this.buyRootRel = buyRootRel;
    this.loginClose = loginClose;
    this.rootConstraintLayout = rootConstraintLayout;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and attaching happens through addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.login_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWebviewActivityBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out with its id.
    int id;
    // Lookups run as login_close, rootConstrainLayout, then webView_container. When several are
    // missing, only the first in that order is reported, because the break leaves id set to it.
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout fails with ClassCastException
      // before any child is searched.
      RelativeLayout buyRootRel = (RelativeLayout) rootView;

      id = R.id.login_close;
      ImageView loginClose = ViewBindings.findChildViewById(rootView, id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.rootConstrainLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = R.id.webView_container;
      LinearLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new LoginWebviewActivityBinding((RelativeLayout) rootView, buyRootRel, loginClose,
          rootConstraintLayout, webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
