/*
 * Binds the layout_main_loading layout to typed fields. inflate builds the view tree from the
 * resource and hands it to bind. bind looks up the one required child by id and wraps it, together
 * with the root, in a new binding. The root is exposed twice, through getRoot() and through the
 * field root, and both hold the same ConstraintLayout instance. A missing child stops binding with
 * a NullPointerException that names its id.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cymezo.literacy.R;

public final class LayoutMainLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView icPlayHint;

  @NonNull
  public final ConstraintLayout root;

  private LayoutMainLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView icPlayHint, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.icPlayHint = icPlayHint;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that fit that parent.
    // Attaching is left to the next step, so both cases share one bind path. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_main_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      LottieAnimationView icPlayHint = ViewBindings.findChildViewById(rootView, R.id.icPlayHint);
      if (icPlayHint == null) {
        id = R.id.icPlayHint;
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new LayoutMainLoadingBinding((ConstraintLayout) rootView, icPlayHint, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
