/*
 * Binds the activity_web layout: a root RelativeLayout with a close image, a share image and a
 * LinearLayout. inflate delegates to bind, which casts the root, finds the three children by id
 * and returns an instance with every field set. A missing child ends bind with an exception naming
 * its id.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final RelativeLayout eyeProtectionRoot;

  @NonNull
  public final ImageView webClose;

  @NonNull
  public final ImageView webShare;

  @NonNull
  public final LinearLayout webViewLin;

  private ActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout eyeProtectionRoot, @NonNull ImageView webClose,
      @NonNull ImageView webShare, @NonNull LinearLayout webViewLin) {
    this.rootView = rootView;
    this.eyeProtectionRoot = eyeProtectionRoot;
    this.webClose = webClose;
    this.webShare = webShare;
    this.webViewLin = webViewLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast comes before any lookup and before id is first assigned. A root of the wrong
      // type therefore fails with ClassCastException before any child is checked.
      RelativeLayout eyeProtectionRoot = (RelativeLayout) rootView;

      id = R.id.webClose;
      ImageView webClose = ViewBindings.findChildViewById(rootView, id);
      if (webClose == null) {
        break missingId;
      }

      id = R.id.webShare;
      ImageView webShare = ViewBindings.findChildViewById(rootView, id);
      if (webShare == null) {
        break missingId;
      }

      id = R.id.webViewLin;
      LinearLayout webViewLin = ViewBindings.findChildViewById(rootView, id);
      if (webViewLin == null) {
        break missingId;
      }

      return new ActivityWebBinding((RelativeLayout) rootView, eyeProtectionRoot, webClose,
          webShare, webViewLin);
    }
    // id is definitely assigned here, because every break follows an assignment to it. It names
    // the first of webClose, webShare and webViewLin that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
