/*
 * Holds the seven child views of the tree inflated from R.layout.user_activity, whose root is a
 * ConstraintLayout, so callers can use them directly after binding. The inflate overloads inflate
 * that layout and pass its root to bind. bind finds each view by ID in declared order and builds
 * an instance only when every one exists. A missing view ends binding with a NullPointerException
 * carrying that view's resource name.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.yw.ywlibrary.widget.tab.CommonTabLayout;

public final class UserActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Unlike the other fields it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyType;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout setting;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView settingTv;

  /**
   * Typed as the library's CommonTabLayout, so the view under R.id.tablayout must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonTabLayout tablayout;

  @NonNull
  public final ImageView userBack;

  private UserActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyType,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout setting,
      @NonNull ImageView settingIv, @NonNull TextView settingTv, @NonNull CommonTabLayout tablayout,
      @NonNull ImageView userBack) {
    this.rootView = rootView;
    this.buyType = buyType;
    this.fragmentContainer = fragmentContainer;
    this.setting = setting;
    this.settingIv = settingIv;
    this.settingTv = settingTv;
    this.tablayout = tablayout;
    this.userBack = userBack;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so bind sees this layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.user_activity, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id, so a break leaves id naming the first absent view
    // for the message built after the block.
    missingId: {
      id = R.id.buyType;
      TextView buyType = ViewBindings.findChildViewById(rootView, id);
      if (buyType == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.setting;
      RelativeLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.settingTv;
      TextView settingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTv == null) {
        break missingId;
      }

      id = R.id.tablayout;
      CommonTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.user_back;
      ImageView userBack = ViewBindings.findChildViewById(rootView, id);
      if (userBack == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all seven lookups, so a root of the
      // wrong type surfaces as ClassCastException rather than as a missing-view error.
      return new UserActivityBinding((ConstraintLayout) rootView, buyType, fragmentContainer,
          setting, settingIv, settingTv, tablayout, userBack);
    }
    // getResourceName turns the recorded numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
