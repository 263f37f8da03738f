/*
 * Binds the layout_main_sign_in layout to fifteen public view fields plus the private root. Either
 * inflate overload creates the tree from the resource and hands it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind checks fourteen child ids one at a time in a fixed
 * order and stops at the first one absent, so a layout missing several views reports only the
 * earliest of them. The root itself fills mainSignRoot by a cast, so that field and getRoot()
 * return the same RelativeLayout.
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

public final class LayoutMainSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainSignCenter;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is the same instance that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout mainSignRoot;

  @NonNull
  public final ImageView siginClose;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View siginCloseClick;

  @NonNull
  public final ImageView signLightIv1;

  @NonNull
  public final ImageView signLightIv2;

  @NonNull
  public final ImageView signLightIv3;

  @NonNull
  public final LinearLayout signLightRel;

  @NonNull
  public final ImageView signMainBg;

  @NonNull
  public final RelativeLayout signMainBotRel;

  @NonNull
  public final View signMainLeft;

  @NonNull
  public final View signMainRight;

  @NonNull
  public final ImageView singMainDefault1;

  @NonNull
  public final ImageView singMainDefault2;

  @NonNull
  public final ImageView singMainDefault3;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private LayoutMainSignInBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainSignCenter, @NonNull RelativeLayout mainSignRoot,
      @NonNull ImageView siginClose, @NonNull View siginCloseClick,
      @NonNull ImageView signLightIv1, @NonNull ImageView signLightIv2,
      @NonNull ImageView signLightIv3, @NonNull LinearLayout signLightRel,
      @NonNull ImageView signMainBg, @NonNull RelativeLayout signMainBotRel,
      @NonNull View signMainLeft, @NonNull View signMainRight, @NonNull ImageView singMainDefault1,
      @NonNull ImageView singMainDefault2, @NonNull ImageView singMainDefault3) {
    this.rootView = rootView;
    this.mainSignCenter = mainSignCenter;
    this.mainSignRoot = mainSignRoot;
    this.siginClose = siginClose;
    this.siginCloseClick = siginCloseClick;
    this.signLightIv1 = signLightIv1;
    this.signLightIv2 = signLightIv2;
    this.signLightIv3 = signLightIv3;
    this.signLightRel = signLightRel;
    this.signMainBg = signMainBg;
    this.signMainBotRel = signMainBotRel;
    this.signMainLeft = signMainLeft;
    this.signMainRight = signMainRight;
    this.singMainDefault1 = singMainDefault1;
    this.singMainDefault2 = singMainDefault2;
    this.singMainDefault3 = singMainDefault3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds matching layout params
    // without adding the view; addView then attaches it only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_main_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainSignInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      RelativeLayout mainSignCenter = ViewBindings.findChildViewById(rootView, R.id.mainSignCenter);
      if (mainSignCenter == null) {
        id = R.id.mainSignCenter;
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after mainSignCenter
      // was found but before any later lookup runs.
      RelativeLayout mainSignRoot = (RelativeLayout) rootView;

      // Each lookup searches below the root by id. The result type comes from the local variable,
      // so a view of the wrong class under this id throws ClassCastException rather than the
      // missing-view error.
      ImageView siginClose = ViewBindings.findChildViewById(rootView, R.id.siginClose);
      if (siginClose == null) {
        id = R.id.siginClose;
        break missingId;
      }

      View siginCloseClick = ViewBindings.findChildViewById(rootView, R.id.siginCloseClick);
      if (siginCloseClick == null) {
        id = R.id.siginCloseClick;
        break missingId;
      }

      ImageView signLightIv1 = ViewBindings.findChildViewById(rootView, R.id.signLightIv1);
      if (signLightIv1 == null) {
        id = R.id.signLightIv1;
        break missingId;
      }

      ImageView signLightIv2 = ViewBindings.findChildViewById(rootView, R.id.signLightIv2);
      if (signLightIv2 == null) {
        id = R.id.signLightIv2;
        break missingId;
      }

      ImageView signLightIv3 = ViewBindings.findChildViewById(rootView, R.id.signLightIv3);
      if (signLightIv3 == null) {
        id = R.id.signLightIv3;
        break missingId;
      }

      LinearLayout signLightRel = ViewBindings.findChildViewById(rootView, R.id.signLightRel);
      if (signLightRel == null) {
        id = R.id.signLightRel;
        break missingId;
      }

      ImageView signMainBg = ViewBindings.findChildViewById(rootView, R.id.signMainBg);
      if (signMainBg == null) {
        id = R.id.signMainBg;
        break missingId;
      }

      RelativeLayout signMainBotRel = ViewBindings.findChildViewById(rootView, R.id.signMainBotRel);
      if (signMainBotRel == null) {
        id = R.id.signMainBotRel;
        break missingId;
      }

      View signMainLeft = ViewBindings.findChildViewById(rootView, R.id.signMainLeft);
      if (signMainLeft == null) {
        id = R.id.signMainLeft;
        break missingId;
      }

      View signMainRight = ViewBindings.findChildViewById(rootView, R.id.signMainRight);
      if (signMainRight == null) {
        id = R.id.signMainRight;
        break missingId;
      }

      ImageView singMainDefault1 = ViewBindings.findChildViewById(rootView, R.id.singMainDefault1);
      if (singMainDefault1 == null) {
        id = R.id.singMainDefault1;
        break missingId;
      }

      ImageView singMainDefault2 = ViewBindings.findChildViewById(rootView, R.id.singMainDefault2);
      if (singMainDefault2 == null) {
        id = R.id.singMainDefault2;
        break missingId;
      }

      ImageView singMainDefault3 = ViewBindings.findChildViewById(rootView, R.id.singMainDefault3);
      if (singMainDefault3 == null) {
        id = R.id.singMainDefault3;
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The argument order must match the
      // constructor's parameter order; several adjacent parameters share a type, so a swap would
      // still compile.
      return new LayoutMainSignInBinding((RelativeLayout) rootView, mainSignCenter, mainSignRoot,
          siginClose, siginCloseClick, signLightIv1, signLightIv2, signLightIv3, signLightRel,
          signMainBg, signMainBotRel, signMainLeft, signMainRight, singMainDefault1, singMainDefault2,
          singMainDefault3);
    }
    // getResourceName yields "package:type/entry". For example, a missing sign_main_bg gives
    // "Missing required view with ID: com.cymezo.literacy:id/sign_main_bg", thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
