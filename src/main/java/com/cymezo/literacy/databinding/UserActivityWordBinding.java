/*
 * Binds R.layout.user_activity_word, whose only exposed view is its ConstraintLayout root, stored
 * both as the private root and as container. The inflate overloads inflate the layout and pass the
 * root to bind, which needs no ID lookups.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cymezo.literacy.R;

public final class UserActivityWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private UserActivityWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityWordBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is bind's only check; a null root throws a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, so both fields hold one object, and the cast throws
    // ClassCastException if rootView is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new UserActivityWordBinding((ConstraintLayout) rootView, container);
  }
}
