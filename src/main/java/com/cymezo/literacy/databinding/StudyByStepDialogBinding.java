/*
 * Binds the study_by_step_dialog layout, a RelativeLayout root with three image children, to typed
 * fields. inflate creates the layout and hands it to bind, which checks the three ids in order and
 * throws naming the first one that is absent.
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

public final class StudyByStepDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView; bind takes it from a cast of the root, not from
   * a lookup.
   */
  @NonNull
  public final RelativeLayout conRootLay;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBnt;

  @NonNull
  public final ImageView ivColse;

  private StudyByStepDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout conRootLay, @NonNull ImageView image, @NonNull ImageView ivBnt,
      @NonNull ImageView ivColse) {
    this.rootView = rootView;
    this.conRootLay = conRootLay;
    this.image = image;
    this.ivBnt = ivBnt;
    this.ivColse = ivColse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyByStepDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyByStepDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the root itself comes back; attaching, when
    // requested, is done afterwards by addView.
    View root = inflater.inflate(R.layout.study_by_step_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyByStepDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a RelativeLayout throws
      // ClassCastException before any child lookup.
      RelativeLayout conRootLay = (RelativeLayout) rootView;

      // The id constant here is read from com.lihang.R instead of the app's R class, so the image
      // view must carry that id for the lookup to succeed.
      id = com.lihang.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivBnt;
      ImageView ivBnt = ViewBindings.findChildViewById(rootView, id);
      if (ivBnt == null) {
        break missingId;
      }

      id = R.id.ivColse;
      ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
      if (ivColse == null) {
        break missingId;
      }

      return new StudyByStepDialogBinding((RelativeLayout) rootView, conRootLay, image, ivBnt,
          ivColse);
    }
    // id holds the last attempted id; for instance, a missing ivColse produces a message with the
    // ivColse resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
