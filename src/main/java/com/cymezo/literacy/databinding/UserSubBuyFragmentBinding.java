/*
 * Binds the purchase screen layout and exposes twenty of its child views as typed public fields,
 * including images, text labels, a card RecyclerView and two RadioButtons with their surrounding
 * layouts. Either inflate method loads the layout and passes its root to bind. bind resolves the
 * twenty ids one after another and builds the binding only if all are found. On the first missing
 * id it throws with that id's resource name, so callers never see a binding with unset fields.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class UserSubBuyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardRel;

  @NonNull
  public final ConstraintLayout equityLay;

  @NonNull
  public final ImageView leftVip;

  @NonNull
  public final ImageView mainSignIv;

  @NonNull
  public final RelativeLayout mianSingBuyRel;

  /**
   * Typed as plain View, like siginBuyCloseClick: neither exposes more than View's API without a
   * cast, and any widget class under that id passes the lookup.
   */
  @NonNull
  public final View packageDivider;

  @NonNull
  public final TextView pay;

  @NonNull
  public final ConstraintLayout payContainer;

  @NonNull
  public final TextView payName;

  @NonNull
  public final ImageView siginBuyClose;

  /**
   * Held separately from the siginBuyClose image, so each can be configured on its own.
   */
  @NonNull
  public final View siginBuyCloseClick;

  @NonNull
  public final TextView tipText1;

  @NonNull
  public final TextView userBuyTimeTv;

  @NonNull
  public final RecyclerView userCardRecy;

  /**
   * wxPay and zdbPay are exposed as separate RadioButton fields; the binding adds no logic that
   * links their checked states.
   */
  @NonNull
  public final RadioButton wxPay;

  @NonNull
  public final ImageView wxPayIv;

  @NonNull
  public final LinearLayout wxPayLin;

  @NonNull
  public final RadioButton zdbPay;

  @NonNull
  public final ImageView zfbPayIv;

  @NonNull
  public final LinearLayout zfbPayLin;

  /**
   * Private, so bind is the only caller, and only after all twenty lookups succeed.
   */
  private UserSubBuyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardRel, @NonNull ConstraintLayout equityLay,
      @NonNull ImageView leftVip, @NonNull ImageView mainSignIv,
      @NonNull RelativeLayout mianSingBuyRel, @NonNull View packageDivider, @NonNull TextView pay,
      @NonNull ConstraintLayout payContainer, @NonNull TextView payName,
      @NonNull ImageView siginBuyClose, @NonNull View siginBuyCloseClick,
      @NonNull TextView tipText1, @NonNull TextView userBuyTimeTv,
      @NonNull RecyclerView userCardRecy, @NonNull RadioButton wxPay, @NonNull ImageView wxPayIv,
      @NonNull LinearLayout wxPayLin, @NonNull RadioButton zdbPay, @NonNull ImageView zfbPayIv,
      @NonNull LinearLayout zfbPayLin) {
    this.rootView = rootView;
    this.cardRel = cardRel;
    this.equityLay = equityLay;
    this.leftVip = leftVip;
    this.mainSignIv = mainSignIv;
    this.mianSingBuyRel = mianSingBuyRel;
    this.packageDivider = packageDivider;
    this.pay = pay;
    this.payContainer = payContainer;
    this.payName = payName;
    this.siginBuyClose = siginBuyClose;
    this.siginBuyCloseClick = siginBuyCloseClick;
    this.tipText1 = tipText1;
    this.userBuyTimeTv = userBuyTimeTv;
    this.userCardRecy = userCardRecy;
    this.wxPay = wxPay;
    this.wxPayIv = wxPayIv;
    this.wxPayLin = wxPayLin;
    this.zdbPay = zdbPay;
    this.zfbPayIv = zfbPayIv;
    this.zfbPayLin = zfbPayLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubBuyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the caller must add getRoot to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubBuyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; the branch below attaches it by
    // hand when asked.
    View root = inflater.inflate(R.layout.user_sub_buy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubBuyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Twenty ids are checked in this order, and each is written to id before its search. A layout
    // missing both pay and userBuyTimeTv throws naming pay, the earlier one.
    missingId: {
      id = R.id.cardRel;
      RelativeLayout cardRel = ViewBindings.findChildViewById(rootView, id);
      if (cardRel == null) {
        break missingId;
      }

      id = R.id.equityLay;
      ConstraintLayout equityLay = ViewBindings.findChildViewById(rootView, id);
      if (equityLay == null) {
        break missingId;
      }

      id = R.id.leftVip;
      ImageView leftVip = ViewBindings.findChildViewById(rootView, id);
      if (leftVip == null) {
        break missingId;
      }

      id = R.id.mainSignIv;
      ImageView mainSignIv = ViewBindings.findChildViewById(rootView, id);
      if (mainSignIv == null) {
        break missingId;
      }

      id = R.id.mianSingBuyRel;
      RelativeLayout mianSingBuyRel = ViewBindings.findChildViewById(rootView, id);
      if (mianSingBuyRel == null) {
        break missingId;
      }

      id = R.id.package_divider;
      View packageDivider = ViewBindings.findChildViewById(rootView, id);
      if (packageDivider == null) {
        break missingId;
      }

      id = R.id.pay;
      // findChildViewById is generic, so a view with id pay that is not a TextView fails with
      // ClassCastException on this assignment, not with the missing-id message.
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_container;
      ConstraintLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.pay_name;
      TextView payName = ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      id = R.id.siginBuyClose;
      ImageView siginBuyClose = ViewBindings.findChildViewById(rootView, id);
      if (siginBuyClose == null) {
        break missingId;
      }

      id = R.id.siginBuyCloseClick;
      View siginBuyCloseClick = ViewBindings.findChildViewById(rootView, id);
      if (siginBuyCloseClick == null) {
        break missingId;
      }

      id = R.id.tip_text1;
      TextView tipText1 = ViewBindings.findChildViewById(rootView, id);
      if (tipText1 == null) {
        break missingId;
      }

      id = R.id.userBuyTimeTv;
      TextView userBuyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (userBuyTimeTv == null) {
        break missingId;
      }

      id = R.id.user_card_recy;
      RecyclerView userCardRecy = ViewBindings.findChildViewById(rootView, id);
      if (userCardRecy == null) {
        break missingId;
      }

      id = R.id.wxPay;
      RadioButton wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.wxPayIv;
      ImageView wxPayIv = ViewBindings.findChildViewById(rootView, id);
      if (wxPayIv == null) {
        break missingId;
      }

      id = R.id.wxPayLin;
      LinearLayout wxPayLin = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLin == null) {
        break missingId;
      }

      id = R.id.zdbPay;
      RadioButton zdbPay = ViewBindings.findChildViewById(rootView, id);
      if (zdbPay == null) {
        break missingId;
      }

      id = R.id.zfbPayIv;
      ImageView zfbPayIv = ViewBindings.findChildViewById(rootView, id);
      if (zfbPayIv == null) {
        break missingId;
      }

      id = R.id.zfbPayLin;
      LinearLayout zfbPayLin = ViewBindings.findChildViewById(rootView, id);
      if (zfbPayLin == null) {
        break missingId;
      }

      // Arguments must follow constructor order. Many of them share a type (ImageView, TextView,
      // RelativeLayout), so a swap here still compiles and silently wires fields to the wrong
      // views.
      return new UserSubBuyFragmentBinding((RelativeLayout) rootView, cardRel, equityLay, leftVip,
          mainSignIv, mianSingBuyRel, packageDivider, pay, payContainer, payName, siginBuyClose,
          siginBuyCloseClick, tipText1, userBuyTimeTv, userCardRecy, wxPay, wxPayIv, wxPayLin,
          zdbPay, zfbPayIv, zfbPayLin);
    }
    // getResourceName gives the package-qualified name, for example "com.cymezo.literacy:id/pay",
    // which is clearer in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
