/*
 * Wraps the facebook_suss_dialog layout, whose only bound view is its root RoundLinearLayout, so
 * bind makes no child lookups. Both inflate overloads end in bind, which rejects a null view and
 * casts it.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundLinearLayout;

import java.util.Objects;

public final class FacebookSussDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout facebookDialogRoot;

  private FacebookSussDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout facebookDialogRoot) {
    this.rootView = rootView;
    this.facebookDialogRoot = facebookDialogRoot;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookSussDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookSussDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params built for that parent. Attaching is left
    // false so the inflater returns the root rather than the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.facebook_suss_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookSussDialogBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // facebookDialogRoot and rootView hold one object. The cast throws ClassCastException if the
    // view is not a RoundLinearLayout.
    RoundLinearLayout facebookDialogRoot = (RoundLinearLayout) rootView;

    return new FacebookSussDialogBinding((RoundLinearLayout) rootView, facebookDialogRoot);
  }
}
