/*
 * Binds the study settings screen layout, whose only required child is the settings RecyclerView.
 * inflate loads the layout and delegates to bind. bind looks that list up by id and returns a
 * binding holding it beside the ConstraintLayout root, or throws naming the missing id.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class UserStudySettingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView studySetting;

  private UserStudySettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView studySetting) {
    this.rootView = rootView;
    this.studySetting = studySetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserStudySettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserStudySettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand below, so bind always receives the layout root, never
    // the parent.
    View root = inflater.inflate(R.layout.user_study_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserStudySettingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.study_setting;
      // Only one id is checked, so the failure message can only ever name study_setting.
      RecyclerView studySetting = ViewBindings.findChildViewById(rootView, id);
      if (studySetting == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // the list was found.
      return new UserStudySettingFragmentBinding((ConstraintLayout) rootView, studySetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
