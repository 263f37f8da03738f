/*
 * Wraps the view tree inflated from R.layout.user_account_layout and exposes 21 public view
 * fields, one of which is the root itself, so callers reach the views without repeated lookups.
 * Either inflate overload inflates the layout and hands its root to bind. bind resolves every
 * other view by ID in a fixed order and calls the private constructor only once all of them are
 * found. A missing view stops binding with a NullPointerException naming that ID, so an instance
 * only ever exists with every field set.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundTextView;

public final class UserAccountLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind also stores the same object in
   * userInfoRel.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final ImageView bgtitleIv;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  /**
   * line3 and line5 are typed as plain View, unlike the LinearLayout fields around them, so only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout line6;

  @NonNull
  public final ImageView myExchangeCodeIV;

  @NonNull
  public final TextView myExchangeCodeTv;

  @NonNull
  public final ImageView openvipIv;

  @NonNull
  public final ImageView purchaseIv;

  @NonNull
  public final RoundTextView userDestoryTv;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout userInfoRel;

  @NonNull
  public final ImageView userIv;

  @NonNull
  public final EditText userName;

  @NonNull
  public final ImageView userNameEdit;

  @NonNull
  public final ImageView userVipIv;

  @NonNull
  public final RoundTextView versionCheckTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private UserAccountLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountTv,
      @NonNull ImageView bgtitleIv, @NonNull TextView expireTime, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull View line3, @NonNull LinearLayout line4,
      @NonNull View line5, @NonNull LinearLayout line6, @NonNull ImageView myExchangeCodeIV,
      @NonNull TextView myExchangeCodeTv, @NonNull ImageView openvipIv, @NonNull ImageView purchaseIv,
      @NonNull RoundTextView userDestoryTv, @NonNull RelativeLayout userInfoRel,
      @NonNull ImageView userIv, @NonNull EditText userName, @NonNull ImageView userNameEdit,
      @NonNull ImageView userVipIv, @NonNull RoundTextView versionCheckTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.bgtitleIv = bgtitleIv;
    this.expireTime = expireTime;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.myExchangeCodeIV = myExchangeCodeIV;
    this.myExchangeCodeTv = myExchangeCodeTv;
    this.openvipIv = openvipIv;
    this.purchaseIv = purchaseIv;
    this.userDestoryTv = userDestoryTv;
    this.userInfoRel = userInfoRel;
    this.userIv = userIv;
    this.userName = userName;
    this.userNameEdit = userNameEdit;
    this.userVipIv = userVipIv;
    this.versionCheckTv = versionCheckTv;
    this.versionTv = versionTv;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to RelativeLayout, so
   * callers get layout-specific methods without casting.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied; use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static UserAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so the parent only supplies layout params and the
    // inflater returns the layout's own root rather than the parent; that root is what bind needs.
    View root = inflater.inflate(R.layout.user_account_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a RelativeLayout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static UserAccountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id holding the
    // first absent view's ID. The code after this block runs only on that failure path, because
    // success returns from inside it.
    missingId: {
      id = R.id.account_tv;
      // findChildViewById returns null when no view under rootView carries the ID, and that null
      // is what triggers the break.
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.bgtitle_iv;
      ImageView bgtitleIv = ViewBindings.findChildViewById(rootView, id);
      if (bgtitleIv == null) {
        break missingId;
      }

      id = R.id.expire_time;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      LinearLayout line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.myExchangeCodeIV;
      ImageView myExchangeCodeIV = ViewBindings.findChildViewById(rootView, id);
      if (myExchangeCodeIV == null) {
        break missingId;
      }

      id = R.id.myExchangeCodeTv;
      TextView myExchangeCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (myExchangeCodeTv == null) {
        break missingId;
      }

      id = R.id.openvip_iv;
      ImageView openvipIv = ViewBindings.findChildViewById(rootView, id);
      if (openvipIv == null) {
        break missingId;
      }

      id = R.id.purchase_iv;
      ImageView purchaseIv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIv == null) {
        break missingId;
      }

      id = R.id.user_destory_tv;
      RoundTextView userDestoryTv = ViewBindings.findChildViewById(rootView, id);
      if (userDestoryTv == null) {
        break missingId;
      }

      // The root carries this ID itself, so it is taken by cast instead of searched for. Because
      // the cast sits midway, a root of the wrong type fails here only after the earlier lookups
      // have succeeded.
      RelativeLayout userInfoRel = (RelativeLayout) rootView;

      id = R.id.user_iv;
      ImageView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_edit;
      ImageView userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.user_vip_iv;
      ImageView userVipIv = ViewBindings.findChildViewById(rootView, id);
      if (userVipIv == null) {
        break missingId;
      }

      id = R.id.version_check_tv;
      RoundTextView versionCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (versionCheckTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded. rootView is cast again for the root field, so
      // getRoot and userInfoRel yield the same object.
      return new UserAccountLayoutBinding((RelativeLayout) rootView, accountTv, bgtitleIv,
          expireTime, line1, line2, line3, line4, line5, line6, myExchangeCodeIV, myExchangeCodeTv,
          openvipIv, purchaseIv, userDestoryTv, userInfoRel, userIv, userName, userNameEdit,
          userVipIv, versionCheckTv, versionTv);
    }
    // Turns the numeric ID into a name such as com.cymezo.literacy:id/version_tv, so the exception
    // names the view that was absent. Only the first absent view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
