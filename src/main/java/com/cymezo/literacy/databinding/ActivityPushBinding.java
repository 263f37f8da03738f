/*
 * Binds the activity_push layout, whose only named view is its root RelativeLayout. inflate and
 * bind do no child lookups, so the binding just exposes that root through both getRoot and
 * dialogRoot.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cymezo.literacy.R;

public final class ActivityPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogRoot;

  private ActivityPushBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogRoot) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    // No child lookup runs here to dereference rootView, and casting null would succeed. Without
    // this check, a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout dialogRoot = (RelativeLayout) rootView;

    return new ActivityPushBinding((RelativeLayout) rootView, dialogRoot);
  }
}
