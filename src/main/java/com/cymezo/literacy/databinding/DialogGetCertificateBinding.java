/*
 * Binds the dialog_get_certificate layout to typed fields. inflate creates the view tree and hands
 * it to bind. bind finds five children by ID, treats the root RelativeLayout as getcertRoot, and
 * builds the binding only when every child is found. getRoot and getcertRoot return the same view.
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

public final class DialogGetCertificateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView getCertCloseIv;

  @NonNull
  public final ImageView getCertLeftIv;

  @NonNull
  public final TextView getCertNameTv;

  @NonNull
  public final TextView getTime;

  @NonNull
  public final TextView getTitleTv;

  /**
   * Filled by casting the root view itself rather than by an ID lookup, so this field is identical
   * to getRoot().
   */
  @NonNull
  public final RelativeLayout getcertRoot;

  private DialogGetCertificateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView getCertCloseIv, @NonNull ImageView getCertLeftIv,
      @NonNull TextView getCertNameTv, @NonNull TextView getTime, @NonNull TextView getTitleTv,
      @NonNull RelativeLayout getcertRoot) {
    this.rootView = rootView;
    this.getCertCloseIv = getCertCloseIv;
    this.getCertLeftIv = getCertLeftIv;
    this.getCertNameTv = getCertNameTv;
    this.getTime = getTime;
    this.getTitleTv = getTitleTv;
    this.getcertRoot = getcertRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetCertificateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      id = R.id.getCertCloseIv;
      // Searches only below rootView. A found view of the wrong class throws a ClassCastException
      // at the assignment.
      ImageView getCertCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (getCertCloseIv == null) {
        break missingId;
      }

      id = R.id.getCertLeftIv;
      ImageView getCertLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (getCertLeftIv == null) {
        break missingId;
      }

      id = R.id.getCertNameTv;
      TextView getCertNameTv = ViewBindings.findChildViewById(rootView, id);
      if (getCertNameTv == null) {
        break missingId;
      }

      id = R.id.getTime;
      TextView getTime = ViewBindings.findChildViewById(rootView, id);
      if (getTime == null) {
        break missingId;
      }

      id = R.id.getTitleTv;
      TextView getTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (getTitleTv == null) {
        break missingId;
      }

      // The root is not checked against null, and id still holds getTitleTv at this point. Nothing
      // below can break, so that id is never reported.
      RelativeLayout getcertRoot = (RelativeLayout) rootView;

      return new DialogGetCertificateBinding((RelativeLayout) rootView, getCertCloseIv,
          getCertLeftIv, getCertNameTv, getTime, getTitleTv, getcertRoot);
    }
    // The message carries the full resource name of the first missing ID, for example getTime if
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
