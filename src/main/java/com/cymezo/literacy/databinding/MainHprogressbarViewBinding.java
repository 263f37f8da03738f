/*
 * Binds main_hprogressbar_view: a RelativeLayout root with three RoundLinearLayout children,
 * progressBar, progressBg and progressCircle. inflate creates the tree and passes it to bind. bind
 * finds the three children by id in that order and builds the binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundLinearLayout;

public final class MainHprogressbarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All three children share one type, so a child with the right id but of a plain LinearLayout
   * class fails its assignment in bind with ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final RoundLinearLayout progressBar;

  @NonNull
  public final RoundLinearLayout progressBg;

  @NonNull
  public final RoundLinearLayout progressCircle;

  private MainHprogressbarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout progressBar, @NonNull RoundLinearLayout progressBg,
      @NonNull RoundLinearLayout progressCircle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBg = progressBg;
    this.progressCircle = progressCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHprogressbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHprogressbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_hprogressbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHprogressbarViewBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out with its id.
    int id;
    // For example, with progressBar present and both others absent, the break happens at
    // progressBg, so only that id appears in the message.
    missingId: {
      id = R.id.progressBar;
      RoundLinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBg;
      RoundLinearLayout progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.progressCircle;
      RoundLinearLayout progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type is reported only after all three
      // children have been found.
      return new MainHprogressbarViewBinding((RelativeLayout) rootView, progressBar, progressBg,
          progressCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
