/*
 * Binds R.layout.user_customer_dialog, a tree with a RelativeLayout root, and exposes nine view
 * fields, of which customerRel is the root itself. The inflate overloads inflate the layout
 * without attaching it, add it to the parent on request, and pass the root to bind. bind looks up
 * the other eight views by ID in declared order. It throws a NullPointerException naming the first
 * absent ID, so a returned binding always has every field set.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.lihang.ShadowLayout;

public final class UserCustomerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView custome;

  @NonNull
  public final LinearLayout customeLin;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than searching by ID.
   */
  @NonNull
  public final RelativeLayout customerRel;

  @NonNull
  public final TextView customerTime;

  @NonNull
  public final ImageView ivColse;

  /**
   * Typed as the library's ShadowLayout, so the view under R.id.mShadowLayout must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TextView msg;

  /**
   * rel is a separate RelativeLayout found below the root by ID, not the root itself, even though
   * it has the root's type.
   */
  @NonNull
  public final RelativeLayout rel;

  private UserCustomerDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView copy,
      @NonNull TextView custome, @NonNull LinearLayout customeLin,
      @NonNull RelativeLayout customerRel, @NonNull TextView customerTime,
      @NonNull ImageView ivColse, @NonNull ShadowLayout mShadowLayout, @NonNull TextView msg,
      @NonNull RelativeLayout rel) {
    this.rootView = rootView;
    this.copy = copy;
    this.custome = custome;
    this.customeLin = customeLin;
    this.customerRel = customerRel;
    this.customerTime = customerTime;
    this.ivColse = ivColse;
    this.mShadowLayout = mShadowLayout;
    this.msg = msg;
    this.rel = rel;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes the inflater return this layout's root, which
    // is what bind expects, while still using parent for layout params.
    View root = inflater.inflate(R.layout.user_customer_dialog, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCustomerDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the ID that
    // was not found.
    missingId: {
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.custome;
      TextView custome = ViewBindings.findChildViewById(rootView, id);
      if (custome == null) {
        break missingId;
      }

      id = R.id.customeLin;
      LinearLayout customeLin = ViewBindings.findChildViewById(rootView, id);
      if (customeLin == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup. A root that is not a RelativeLayout
      // throws ClassCastException here, after copy, custome and customeLin have already been
      // found.
      RelativeLayout customerRel = (RelativeLayout) rootView;

      id = R.id.customer_time;
      TextView customerTime = ViewBindings.findChildViewById(rootView, id);
      if (customerTime == null) {
        break missingId;
      }

      id = R.id.ivColse;
      ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded. The root is passed twice, as rootView and
      // as customerRel.
      return new UserCustomerDialogBinding((RelativeLayout) rootView, copy, custome, customeLin,
          customerRel, customerTime, ivColse, mShadowLayout, msg, rel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
