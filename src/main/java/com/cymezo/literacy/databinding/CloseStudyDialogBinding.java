/*
 * Binds the close_study_dialog layout: two text views inside a root RelativeLayout. The inflate
 * overloads inflate the layout and call bind. bind finds lookIv and then lookIv1 and returns a
 * binding holding both with the root. If either is missing, it throws, naming that id.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class CloseStudyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lookIv;

  @NonNull
  public final TextView lookIv1;

  private CloseStudyDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView lookIv,
      @NonNull TextView lookIv1) {
    this.rootView = rootView;
    this.lookIv = lookIv;
    this.lookIv1 = lookIv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseStudyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseStudyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_study_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseStudyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // lookIv is checked first, so if both views are missing only lookIv is named. A root that is
    // not a RelativeLayout passes both lookups and fails at the cast in the constructor call.
    missingId: {
      id = R.id.lookIv;
      TextView lookIv = ViewBindings.findChildViewById(rootView, id);
      if (lookIv == null) {
        break missingId;
      }

      id = R.id.lookIv1;
      TextView lookIv1 = ViewBindings.findChildViewById(rootView, id);
      if (lookIv1 == null) {
        break missingId;
      }

      return new CloseStudyDialogBinding((RelativeLayout) rootView, lookIv, lookIv1);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
