/*
 * Wraps the verification_dialog layout, whose root is a RelativeLayout, in typed final fields. The
 * children are the app's CircleSeekBar, a close ImageView, a RoundRelativeLayout and a nested
 * ConstraintLayout. conRootLay is the root itself, found without a lookup. bind resolves the four
 * children in order and either returns a full binding or throws naming the first absent id. No
 * listener or seek-bar state is set up here.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundRelativeLayout;
import com.cymezo.literacy.view.base.CircleSeekBar;

public final class VerificationDialogBinding implements ViewBinding {
  /**
   * Shared with conRootLay; both fields refer to the single root view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's view with this id must be the app's CircleSeekBar or a subclass, because the
   * typed lookup casts to it.
   */
  @NonNull
  public final CircleSeekBar circleSeekBar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout conRootLay;

  @NonNull
  public final RoundRelativeLayout lin;

  /**
   * A ConstraintLayout nested under the RelativeLayout root, found by its own id, so it is not the
   * root.
   */
  @NonNull
  public final ConstraintLayout rootLin;

  private VerificationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleSeekBar circleSeekBar, @NonNull ImageView close,
      @NonNull RelativeLayout conRootLay, @NonNull RoundRelativeLayout lin,
      @NonNull ConstraintLayout rootLin) {
    this.rootView = rootView;
    this.circleSeekBar = circleSeekBar;
    this.close = close;
    this.conRootLay = conRootLay;
    this.lin = lin;
    this.rootLin = rootLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching so it returns the dialog layout's own root, never
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.verification_dialog, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The four lookups follow field order, so circleSeekBar is reported first when several views
    // are absent.
    missingId: {
      id = R.id.circleSeekBar;
      CircleSeekBar circleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circleSeekBar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, because the id lookup only searches below
      // rootView. This step cannot fail, so id keeps R.id.close.
      RelativeLayout conRootLay = (RelativeLayout) rootView;

      id = R.id.lin;
      RoundRelativeLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.root_lin;
      ConstraintLayout rootLin = ViewBindings.findChildViewById(rootView, id);
      if (rootLin == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails both here and at the earlier cast with
      // ClassCastException.
      return new VerificationDialogBinding((RelativeLayout) rootView, circleSeekBar, close,
          conRootLay, lin, rootLin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
