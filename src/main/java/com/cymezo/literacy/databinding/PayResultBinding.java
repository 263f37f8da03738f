/*
 * Wraps the root of the pay_result layout, which binds no child views, so the binding only gives
 * typed access to the root ConstraintLayout through getRoot.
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

import java.util.Objects;

public final class PayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PayResultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root fails here with a
    // NullPointerException whose message is rootView, and a root of another type fails at the cast
    // below.
    Objects.requireNonNull(rootView, "rootView");
    return new PayResultBinding((ConstraintLayout) rootView);
  }
}
