/*
 * Wraps the activity_eye_protection layout in typed, final references to its views, so callers
 * read fields instead of repeating id lookups. Either inflate overload turns the layout into a
 * view tree and passes its root to bind. bind can also be called directly on a tree inflated
 * elsewhere. It finds each required child by id, casts the root to RelativeLayout and builds one
 * instance. A missing child makes bind throw an exception that names the absent id, so a binding
 * that is returned holds every view.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundFrameLayout;
import com.cymezo.literacy.view.RoundTextView;

public final class ActivityEyeProtectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View eyeClickPlay;

  @NonNull
  public final ImageView eyeClickShield;

  @NonNull
  public final TextView eyeClose;

  @NonNull
  public final ImageView eyeProPlay;

  @NonNull
  public final RelativeLayout eyeProtectionRel;

  @NonNull
  public final RelativeLayout eyeProtectionRoot;

  @NonNull
  public final RoundFrameLayout eyeTimeFra;

  @NonNull
  public final RoundTextView eyeTimeTv;

  private ActivityEyeProtectionBinding(@NonNull RelativeLayout rootView,
      @NonNull View eyeClickPlay, @NonNull ImageView eyeClickShield, @NonNull TextView eyeClose,
      @NonNull ImageView eyeProPlay, @NonNull RelativeLayout eyeProtectionRel,
      @NonNull RelativeLayout eyeProtectionRoot, @NonNull RoundFrameLayout eyeTimeFra,
      @NonNull RoundTextView eyeTimeTv) {
    this.rootView = rootView;
    this.eyeClickPlay = eyeClickPlay;
    this.eyeClickShield = eyeClickShield;
    this.eyeClose = eyeClose;
    this.eyeProPlay = eyeProPlay;
    this.eyeProtectionRel = eyeProtectionRel;
    this.eyeProtectionRoot = eyeProtectionRoot;
    this.eyeTimeFra = eyeTimeFra;
    this.eyeTimeTv = eyeTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEyeProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEyeProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the result is the layout's own
    // root and not the parent; the parent still supplies layout params. Asking to attach with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_eye_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEyeProtectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup. A null result breaks out of this block with id
    // still naming that view, so the code after the block reports the first missing view in this
    // lookup order.
    missingId: {
      id = R.id.eyeClickPlay;
      View eyeClickPlay = ViewBindings.findChildViewById(rootView, id);
      if (eyeClickPlay == null) {
        break missingId;
      }

      id = R.id.eyeClickShield;
      ImageView eyeClickShield = ViewBindings.findChildViewById(rootView, id);
      if (eyeClickShield == null) {
        break missingId;
      }

      id = R.id.eyeClose;
      TextView eyeClose = ViewBindings.findChildViewById(rootView, id);
      if (eyeClose == null) {
        break missingId;
      }

      id = R.id.eyeProPlay;
      ImageView eyeProPlay = ViewBindings.findChildViewById(rootView, id);
      if (eyeProPlay == null) {
        break missingId;
      }

      id = R.id.eye_protection_rel;
      RelativeLayout eyeProtectionRel = ViewBindings.findChildViewById(rootView, id);
      if (eyeProtectionRel == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, because ViewBindings.findChildViewById
      // searches only the root's children. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout eyeProtectionRoot = (RelativeLayout) rootView;

      id = R.id.eyeTimeFra;
      RoundFrameLayout eyeTimeFra = ViewBindings.findChildViewById(rootView, id);
      if (eyeTimeFra == null) {
        break missingId;
      }

      id = R.id.eyeTimeTv;
      RoundTextView eyeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eyeTimeTv == null) {
        break missingId;
      }

      return new ActivityEyeProtectionBinding((RelativeLayout) rootView, eyeClickPlay,
          eyeClickShield, eyeClose, eyeProPlay, eyeProtectionRel, eyeProtectionRoot, eyeTimeFra,
          eyeTimeTv);
    }
    // This is reached only through a break. getResourceName returns package:type/entry, so a
    // layout without eyeClose gives a message ending in "id/eyeClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
