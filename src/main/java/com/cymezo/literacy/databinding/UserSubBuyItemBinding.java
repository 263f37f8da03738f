/*
 * Binds a purchase-option card layout, exposing images, price and coupon texts and the layouts
 * around them. inflate passes the new root to bind. bind searches for thirteen children by id in a
 * fixed order and takes cardBuyRel from the root instead of searching. As a result the binding
 * holds the root twice, once privately and once as a public field. Any missing child ends the
 * search and throws with that child's resource name.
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

public final class UserSubBuyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final RelativeLayout activityLin;

  @NonNull
  public final RelativeLayout buyRel;

  @NonNull
  public final View buySplit;

  @NonNull
  public final RelativeLayout cardBuyRel;

  @NonNull
  public final TextView couponsTv;

  @NonNull
  public final TextView userBuyDescription;

  @NonNull
  public final ImageView userBuyIv;

  @NonNull
  public final RelativeLayout userBuyLin;

  @NonNull
  public final TextView userBuyLine;

  @NonNull
  public final TextView userBuyOriginalPrice;

  @NonNull
  public final LinearLayout userBuyPackage;

  @NonNull
  public final ImageView userBuyPriceIv;

  @NonNull
  public final ImageView viewBg;

  /**
   * Private, so it is reached only from bind after every lookup has succeeded.
   */
  private UserSubBuyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView activityIcon,
      @NonNull RelativeLayout activityLin, @NonNull RelativeLayout buyRel,
      @NonNull View buySplit, @NonNull RelativeLayout cardBuyRel, @NonNull TextView couponsTv,
      @NonNull TextView userBuyDescription, @NonNull ImageView userBuyIv,
      @NonNull RelativeLayout userBuyLin, @NonNull TextView userBuyLine,
      @NonNull TextView userBuyOriginalPrice, @NonNull LinearLayout userBuyPackage,
      @NonNull ImageView userBuyPriceIv, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.activityLin = activityLin;
    this.buyRel = buyRel;
    this.buySplit = buySplit;
    this.cardBuyRel = cardBuyRel;
    this.couponsTv = couponsTv;
    this.userBuyDescription = userBuyDescription;
    this.userBuyIv = userBuyIv;
    this.userBuyLin = userBuyLin;
    this.userBuyLine = userBuyLine;
    this.userBuyOriginalPrice = userBuyOriginalPrice;
    this.userBuyPackage = userBuyPackage;
    this.userBuyPriceIv = userBuyPriceIv;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unparented card; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the card root; the parent is passed only for layout params
    // until the branch below adds it.
    View root = inflater.inflate(R.layout.user_sub_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubBuyItemBinding bind(@NonNull View rootView) {
    int id;
    // activity_icon is checked first, so a layout lacking it throws naming activity_icon before
    // any other id is examined.
    missingId: {
      id = R.id.activity_icon;
      ImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.activityLin;
      RelativeLayout activityLin = ViewBindings.findChildViewById(rootView, id);
      if (activityLin == null) {
        break missingId;
      }

      id = R.id.buyRel;
      RelativeLayout buyRel = ViewBindings.findChildViewById(rootView, id);
      if (buyRel == null) {
        break missingId;
      }

      id = R.id.buySplit;
      View buySplit = ViewBindings.findChildViewById(rootView, id);
      if (buySplit == null) {
        break missingId;
      }

      // The root layout itself is the card container.
      RelativeLayout cardBuyRel = (RelativeLayout) rootView;

      // The cardBuyRel cast above runs before this search and uses the same rootView as the final
      // cast. A root that is not a RelativeLayout therefore throws ClassCastException here, after
      // only four lookups, and never reaches the missing-id message.
      id = R.id.couponsTv;
      TextView couponsTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsTv == null) {
        break missingId;
      }

      id = R.id.userBuyDescription;
      TextView userBuyDescription = ViewBindings.findChildViewById(rootView, id);
      if (userBuyDescription == null) {
        break missingId;
      }

      id = R.id.userBuyIv;
      ImageView userBuyIv = ViewBindings.findChildViewById(rootView, id);
      if (userBuyIv == null) {
        break missingId;
      }

      id = R.id.userBuyLin;
      RelativeLayout userBuyLin = ViewBindings.findChildViewById(rootView, id);
      if (userBuyLin == null) {
        break missingId;
      }

      id = R.id.userBuyLine;
      TextView userBuyLine = ViewBindings.findChildViewById(rootView, id);
      if (userBuyLine == null) {
        break missingId;
      }

      id = R.id.userBuyOriginalPrice;
      TextView userBuyOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (userBuyOriginalPrice == null) {
        break missingId;
      }

      id = R.id.userBuyPackage;
      LinearLayout userBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (userBuyPackage == null) {
        break missingId;
      }

      id = R.id.userBuyPriceIv;
      ImageView userBuyPriceIv = ViewBindings.findChildViewById(rootView, id);
      if (userBuyPriceIv == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // viewBg is the last id checked, so it is named only when all twelve earlier children were
      // found.
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView and cardBuyRel arrive here as the same object.
      return new UserSubBuyItemBinding((RelativeLayout) rootView, activityIcon, activityLin,
          buyRel, buySplit, cardBuyRel, couponsTv, userBuyDescription, userBuyIv, userBuyLin,
          userBuyLine, userBuyOriginalPrice, userBuyPackage, userBuyPriceIv, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only from a break, with id left at whichever of the thirteen searched children was
    // absent. cardBuyRel never leads here because it needs no search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
