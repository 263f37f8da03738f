/*
 * Binds the main_activity layout to typed fields. These are the ConstraintLayout root, its child
 * views found by id (among them CustomRecyclerView, HProgressBar and RoundLinearLayout children),
 * and two sub-layouts held as MainCouponsLayoutBinding and MainSigninLayoutBinding objects.
 * inflate creates the view tree and passes it to bind. bind walks the ids in a fixed order, hands
 * each sub-layout view to its own binding's bind, and only then calls the private constructor. Any
 * missing view, here or inside a sub-layout, ends binding with a NullPointerException, so a
 * returned MainActivityBinding has every field filled.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.main.view.HProgressBar;
import com.cymezo.literacy.view.CustomRecyclerView;
import com.cymezo.literacy.view.RoundLinearLayout;

/**
 * Holds view references only and keeps neither the inflater nor the parent; all fields are final
 * and never change after construction.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRecyclerView contentRecy;

  @NonNull
  public final ImageView dict;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final LinearLayout eyeLin;

  @NonNull
  public final ImageView feedback;

  /**
   * Typed as the app's HProgressBar, so the view at R.id.hprogressBar must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final HProgressBar hprogressBar;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RelativeLayout loadingLay;

  @NonNull
  public final LinearLayout mainChooseBookLay;

  @NonNull
  public final RoundLinearLayout mainChooseLay;

  @NonNull
  public final ImageView mainChooseLineIv;

  @NonNull
  public final RelativeLayout mainChooseLineLay;

  @NonNull
  public final LinearLayout mainChooseNorLay;

  /**
   * A binding rather than a view: the coupon views are reached through this object, and its own
   * root is the view found under R.id.mainCoupons.
   */
  @NonNull
  public final MainCouponsLayoutBinding mainCoupons;

  @NonNull
  public final ImageView mainEyeIv;

  @NonNull
  public final LinearLayout mainMuneLin;

  /**
   * The root layout itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainRootLay;

  /**
   * Nested binding for the view with id mainSingIn, built by MainSigninLayoutBinding.bind while
   * bind runs.
   */
  @NonNull
  public final MainSigninLayoutBinding mainSingIn;

  @NonNull
  public final RelativeLayout mainTitleMarkLay;

  @NonNull
  public final TextView mainTitleMarkTv;

  @NonNull
  public final ImageView mainbuy;

  @NonNull
  public final RelativeLayout mainbuyRel;

  @NonNull
  public final ImageView mainbuylight;

  @NonNull
  public final ImageView reViewLin;

  @NonNull
  public final ImageView roleView;

  @NonNull
  public final RelativeLayout spanLin;

  @NonNull
  public final LinearLayout useLin;

  @NonNull
  public final ImageView userHeader;

  @NonNull
  public final FrameLayout userHeaderFra;

  @NonNull
  public final RelativeLayout userLay;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userVip;

  @NonNull
  public final ImageView yearCouponsIv;

  /**
   * Private, and bind is the only caller; it passes every argument after checking it is non-null.
   */
  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRecyclerView contentRecy, @NonNull ImageView dict,
      @NonNull TextView expireTime, @NonNull LinearLayout eyeLin, @NonNull ImageView feedback,
      @NonNull HProgressBar hprogressBar, @NonNull ImageView loading,
      @NonNull RelativeLayout loadingLay, @NonNull LinearLayout mainChooseBookLay,
      @NonNull RoundLinearLayout mainChooseLay, @NonNull ImageView mainChooseLineIv,
      @NonNull RelativeLayout mainChooseLineLay, @NonNull LinearLayout mainChooseNorLay,
      @NonNull MainCouponsLayoutBinding mainCoupons, @NonNull ImageView mainEyeIv,
      @NonNull LinearLayout mainMuneLin, @NonNull ConstraintLayout mainRootLay,
      @NonNull MainSigninLayoutBinding mainSingIn, @NonNull RelativeLayout mainTitleMarkLay,
      @NonNull TextView mainTitleMarkTv, @NonNull ImageView mainbuy,
      @NonNull RelativeLayout mainbuyRel, @NonNull ImageView mainbuylight,
      @NonNull ImageView reViewLin, @NonNull ImageView roleView, @NonNull RelativeLayout spanLin,
      @NonNull LinearLayout useLin, @NonNull ImageView userHeader,
      @NonNull FrameLayout userHeaderFra, @NonNull RelativeLayout userLay, @NonNull TextView userName,
      @NonNull ImageView userVip, @NonNull ImageView yearCouponsIv) {
    this.rootView = rootView;
    this.contentRecy = contentRecy;
    this.dict = dict;
    this.expireTime = expireTime;
    this.eyeLin = eyeLin;
    this.feedback = feedback;
    this.hprogressBar = hprogressBar;
    this.loading = loading;
    this.loadingLay = loadingLay;
    this.mainChooseBookLay = mainChooseBookLay;
    this.mainChooseLay = mainChooseLay;
    this.mainChooseLineIv = mainChooseLineIv;
    this.mainChooseLineLay = mainChooseLineLay;
    this.mainChooseNorLay = mainChooseNorLay;
    this.mainCoupons = mainCoupons;
    this.mainEyeIv = mainEyeIv;
    this.mainMuneLin = mainMuneLin;
    this.mainRootLay = mainRootLay;
    this.mainSingIn = mainSingIn;
    this.mainTitleMarkLay = mainTitleMarkLay;
    this.mainTitleMarkTv = mainTitleMarkTv;
    this.mainbuy = mainbuy;
    this.mainbuyRel = mainbuyRel;
    this.mainbuylight = mainbuylight;
    this.reViewLin = reViewLin;
    this.roleView = roleView;
    this.spanLin = spanLin;
    this.useLin = useLin;
    this.userHeader = userHeader;
    this.userHeaderFra = userHeaderFra;
    this.userLay = userLay;
    this.userName = userName;
    this.userVip = userVip;
    this.yearCouponsIv = yearCouponsIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout as mainRootLay.
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent
    // while still returning the inflated root. addView then attaches it only on request.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the root may already sit inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out with its id.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the id of the first
    // missing view for the message below. For example, if both dict and feedback were missing,
    // only dict would be named, because dict is searched first.
    missingId: {
      id = R.id.contentRecy;
      // findChildViewById searches the views below rootView. If the view it finds is not a
      // CustomRecyclerView, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      CustomRecyclerView contentRecy = ViewBindings.findChildViewById(rootView, id);
      if (contentRecy == null) {
        break missingId;
      }

      id = R.id.dict;
      ImageView dict = ViewBindings.findChildViewById(rootView, id);
      if (dict == null) {
        break missingId;
      }

      id = R.id.expire_time;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.eyeLin;
      LinearLayout eyeLin = ViewBindings.findChildViewById(rootView, id);
      if (eyeLin == null) {
        break missingId;
      }

      id = R.id.feedback;
      ImageView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.hprogressBar;
      HProgressBar hprogressBar = ViewBindings.findChildViewById(rootView, id);
      if (hprogressBar == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingLay;
      RelativeLayout loadingLay = ViewBindings.findChildViewById(rootView, id);
      if (loadingLay == null) {
        break missingId;
      }

      id = R.id.mainChooseBookLay;
      LinearLayout mainChooseBookLay = ViewBindings.findChildViewById(rootView, id);
      if (mainChooseBookLay == null) {
        break missingId;
      }

      id = R.id.mainChooseLay;
      // The layout must hold a RoundLinearLayout here, not a plain LinearLayout, or the assignment
      // throws ClassCastException.
      RoundLinearLayout mainChooseLay = ViewBindings.findChildViewById(rootView, id);
      if (mainChooseLay == null) {
        break missingId;
      }

      id = R.id.mainChooseLineIv;
      ImageView mainChooseLineIv = ViewBindings.findChildViewById(rootView, id);
      if (mainChooseLineIv == null) {
        break missingId;
      }

      id = R.id.mainChooseLineLay;
      RelativeLayout mainChooseLineLay = ViewBindings.findChildViewById(rootView, id);
      if (mainChooseLineLay == null) {
        break missingId;
      }

      id = R.id.mainChooseNorLay;
      LinearLayout mainChooseNorLay = ViewBindings.findChildViewById(rootView, id);
      if (mainChooseNorLay == null) {
        break missingId;
      }

      id = R.id.mainCoupons;
      // Kept as a plain View because the sub-layout is bound separately on the next lines.
      View mainCoupons = ViewBindings.findChildViewById(rootView, id);
      if (mainCoupons == null) {
        break missingId;
      }
      // The sub-binding checks its own children. If one is missing, it throws with that child's id
      // and the lookups after this point never run.
      MainCouponsLayoutBinding binding_mainCoupons = MainCouponsLayoutBinding.bind(mainCoupons);

      id = R.id.mainEyeIv;
      ImageView mainEyeIv = ViewBindings.findChildViewById(rootView, id);
      if (mainEyeIv == null) {
        break missingId;
      }

      id = R.id.mainMuneLin;
      LinearLayout mainMuneLin = ViewBindings.findChildViewById(rootView, id);
      if (mainMuneLin == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so it cannot take the missing-id path; it throws
      // ClassCastException if the root is not a ConstraintLayout. The same object is passed again
      // as the constructor's first argument.
      ConstraintLayout mainRootLay = (ConstraintLayout) rootView;

      id = R.id.mainSingIn;
      View mainSingIn = ViewBindings.findChildViewById(rootView, id);
      if (mainSingIn == null) {
        break missingId;
      }
      // Same pattern as mainCoupons: the found view becomes the root for
      // MainSigninLayoutBinding.bind, and any failure there ends this bind.
      MainSigninLayoutBinding binding_mainSingIn = MainSigninLayoutBinding.bind(mainSingIn);

      id = R.id.mainTitleMarkLay;
      RelativeLayout mainTitleMarkLay = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleMarkLay == null) {
        break missingId;
      }

      id = R.id.mainTitleMarkTv;
      TextView mainTitleMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleMarkTv == null) {
        break missingId;
      }

      id = R.id.mainbuy;
      ImageView mainbuy = ViewBindings.findChildViewById(rootView, id);
      if (mainbuy == null) {
        break missingId;
      }

      id = R.id.mainbuyRel;
      RelativeLayout mainbuyRel = ViewBindings.findChildViewById(rootView, id);
      if (mainbuyRel == null) {
        break missingId;
      }

      id = R.id.mainbuylight;
      ImageView mainbuylight = ViewBindings.findChildViewById(rootView, id);
      if (mainbuylight == null) {
        break missingId;
      }

      id = R.id.reViewLin;
      ImageView reViewLin = ViewBindings.findChildViewById(rootView, id);
      if (reViewLin == null) {
        break missingId;
      }

      id = R.id.role_view;
      ImageView roleView = ViewBindings.findChildViewById(rootView, id);
      if (roleView == null) {
        break missingId;
      }

      id = R.id.spanLin;
      RelativeLayout spanLin = ViewBindings.findChildViewById(rootView, id);
      if (spanLin == null) {
        break missingId;
      }

      id = R.id.useLin;
      LinearLayout useLin = ViewBindings.findChildViewById(rootView, id);
      if (useLin == null) {
        break missingId;
      }

      id = R.id.user_header;
      ImageView userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.userHeaderFra;
      FrameLayout userHeaderFra = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderFra == null) {
        break missingId;
      }

      id = R.id.userLay;
      RelativeLayout userLay = ViewBindings.findChildViewById(rootView, id);
      if (userLay == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_vip;
      ImageView userVip = ViewBindings.findChildViewById(rootView, id);
      if (userVip == null) {
        break missingId;
      }

      id = R.id.yearCouponsIv;
      ImageView yearCouponsIv = ViewBindings.findChildViewById(rootView, id);
      if (yearCouponsIv == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds have succeeded. The root appears
      // twice here, as rootView and as mainRootLay.
      return new MainActivityBinding((ConstraintLayout) rootView, contentRecy, dict, expireTime,
          eyeLin, feedback, hprogressBar, loading, loadingLay, mainChooseBookLay, mainChooseLay,
          mainChooseLineIv, mainChooseLineLay, mainChooseNorLay, binding_mainCoupons, mainEyeIv,
          mainMuneLin, mainRootLay, binding_mainSingIn, mainTitleMarkLay, mainTitleMarkTv, mainbuy,
          mainbuyRel, mainbuylight, reViewLin, roleView, spanLin, useLin, userHeader, userHeaderFra,
          userLay, userName, userVip, yearCouponsIv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/dict when the dict lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
