/*
 * Binds the splash_activity layout, whose RelativeLayout root must contain one ImageView,
 * ivSpanBg. inflate creates the tree and passes it to bind, which fails at once if that image is
 * absent.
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

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSpanBg;

  private SplashActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSpanBg) {
    this.rootView = rootView;
    this.ivSpanBg = ivSpanBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and nothing attached, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so root is the layout's own root; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup exists, so a missing-view exception from this block always names the
      // resource of R.id.ivSpanBg.
      id = R.id.ivSpanBg;
      ImageView ivSpanBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSpanBg == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so any other root type throws ClassCastException.
      return new SplashActivityBinding((RelativeLayout) rootView, ivSpanBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
