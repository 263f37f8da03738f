/*
 * Binds the dialog_sign_in layout to typed fields. These include project view types such as
 * HProgressBar, CustomRecyclerView and the round layouts. inflate creates the tree and hands it to
 * bind. bind looks up twenty-three children by ID in a fixed order, casts the RelativeLayout root
 * into signRoot, and builds the binding only if all lookups succeed. getRoot and signRoot
 * therefore return one object, and no field of a built binding is null.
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
import com.cymezo.literacy.main.view.HProgressBar;
import com.cymezo.literacy.view.CustomRecyclerView;
import com.cymezo.literacy.view.RoundLinearLayout;
import com.cymezo.literacy.view.RoundRelativeLayout;

public final class DialogSignInBinding implements ViewBinding {
  /**
   * Shared with signRoot. bind passes the root view for both, so they always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView signBnt;

  @NonNull
  public final RelativeLayout signBotRel;

  @NonNull
  public final ImageView signCloseIv;

  @NonNull
  public final TextView signDayTv;

  @NonNull
  public final TextView signDayUnitTv;

  @NonNull
  public final RoundLinearLayout signDaysBg;

  @NonNull
  public final RoundLinearLayout signLeft;

  @NonNull
  public final TextView signMsg;

  @NonNull
  public final TextView signMsg1;

  @NonNull
  public final TextView signName;

  @NonNull
  public final TextView signNameMsg;

  @NonNull
  public final ImageView signNext;

  @NonNull
  public final ImageView signPre;

  /**
   * Typed as the project class HProgressBar. The layout element with this ID must be that class or
   * a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final HProgressBar signProgressBar;

  /**
   * Typed as CustomRecyclerView. The same class rule applies as for signProgressBar, with a
   * ClassCastException in bind if the layout element differs.
   */
  @NonNull
  public final CustomRecyclerView signRecy;

  @NonNull
  public final RoundLinearLayout signRight;

  /**
   * Not looked up by ID. bind casts the root view into this field, making it an alias of
   * getRoot().
   */
  @NonNull
  public final RelativeLayout signRoot;

  @NonNull
  public final ImageView signRule;

  @NonNull
  public final LinearLayout signTipLin;

  @NonNull
  public final TextView signYmTv;

  @NonNull
  public final RelativeLayout singTopRel;

  @NonNull
  public final RoundRelativeLayout singTopTitleLay;

  @NonNull
  public final TextView singTopTitleTv;

  @NonNull
  public final TextView taskDaysTv;

  /**
   * Takes twenty-five arguments, many of them TextView or ImageView in a row. The order must match
   * bind's constructor call exactly, because a swap between two parameters of the same type still
   * compiles.
   */
  private DialogSignInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView signBnt,
      @NonNull RelativeLayout signBotRel, @NonNull ImageView signCloseIv,
      @NonNull TextView signDayTv, @NonNull TextView signDayUnitTv,
      @NonNull RoundLinearLayout signDaysBg, @NonNull RoundLinearLayout signLeft,
      @NonNull TextView signMsg, @NonNull TextView signMsg1, @NonNull TextView signName,
      @NonNull TextView signNameMsg, @NonNull ImageView signNext, @NonNull ImageView signPre,
      @NonNull HProgressBar signProgressBar, @NonNull CustomRecyclerView signRecy,
      @NonNull RoundLinearLayout signRight, @NonNull RelativeLayout signRoot,
      @NonNull ImageView signRule, @NonNull LinearLayout signTipLin, @NonNull TextView signYmTv,
      @NonNull RelativeLayout singTopRel, @NonNull RoundRelativeLayout singTopTitleLay,
      @NonNull TextView singTopTitleTv, @NonNull TextView taskDaysTv) {
    this.rootView = rootView;
    this.signBnt = signBnt;
    this.signBotRel = signBotRel;
    this.signCloseIv = signCloseIv;
    this.signDayTv = signDayTv;
    this.signDayUnitTv = signDayUnitTv;
    this.signDaysBg = signDaysBg;
    this.signLeft = signLeft;
    this.signMsg = signMsg;
    this.signMsg1 = signMsg1;
    this.signName = signName;
    this.signNameMsg = signNameMsg;
    this.signNext = signNext;
    this.signPre = signPre;
    this.signProgressBar = signProgressBar;
    this.signRecy = signRecy;
    this.signRight = signRight;
    this.signRoot = signRoot;
    this.signRule = signRule;
    this.signTipLin = signTipLin;
    this.signYmTv = signYmTv;
    this.singTopRel = singTopRel;
    this.singTopTitleLay = singTopTitleLay;
    this.singTopTitleTv = singTopTitleTv;
    this.taskDaysTv = taskDaysTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    // Attaching comes before bind. If bind then throws, the partly usable root remains inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    // The lookups run in this order. When several children are missing, only the first is
    // reported, so adding one view to the layout may expose another.
    missingId: {
      id = R.id.signBnt;
      // findChildViewById searches the descendants of rootView but not rootView itself. A root
      // that carried this ID would not count.
      ImageView signBnt = ViewBindings.findChildViewById(rootView, id);
      if (signBnt == null) {
        break missingId;
      }

      id = R.id.signBotRel;
      RelativeLayout signBotRel = ViewBindings.findChildViewById(rootView, id);
      if (signBotRel == null) {
        break missingId;
      }

      id = R.id.signCloseIv;
      ImageView signCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (signCloseIv == null) {
        break missingId;
      }

      id = R.id.signDayTv;
      TextView signDayTv = ViewBindings.findChildViewById(rootView, id);
      if (signDayTv == null) {
        break missingId;
      }

      id = R.id.signDayUnitTv;
      TextView signDayUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (signDayUnitTv == null) {
        break missingId;
      }

      id = R.id.signDaysBg;
      RoundLinearLayout signDaysBg = ViewBindings.findChildViewById(rootView, id);
      if (signDaysBg == null) {
        break missingId;
      }

      id = R.id.signLeft;
      RoundLinearLayout signLeft = ViewBindings.findChildViewById(rootView, id);
      if (signLeft == null) {
        break missingId;
      }

      id = R.id.signMsg;
      TextView signMsg = ViewBindings.findChildViewById(rootView, id);
      if (signMsg == null) {
        break missingId;
      }

      id = R.id.signMsg1;
      TextView signMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (signMsg1 == null) {
        break missingId;
      }

      id = R.id.signName;
      TextView signName = ViewBindings.findChildViewById(rootView, id);
      if (signName == null) {
        break missingId;
      }

      id = R.id.signNameMsg;
      TextView signNameMsg = ViewBindings.findChildViewById(rootView, id);
      if (signNameMsg == null) {
        break missingId;
      }

      id = R.id.signNext;
      ImageView signNext = ViewBindings.findChildViewById(rootView, id);
      if (signNext == null) {
        break missingId;
      }

      id = R.id.signPre;
      ImageView signPre = ViewBindings.findChildViewById(rootView, id);
      if (signPre == null) {
        break missingId;
      }

      id = R.id.signProgressBar;
      // The generic result is cast to HProgressBar on assignment. A plain view with this ID throws
      // a ClassCastException here rather than breaking out of the block.
      HProgressBar signProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (signProgressBar == null) {
        break missingId;
      }

      id = R.id.signRecy;
      CustomRecyclerView signRecy = ViewBindings.findChildViewById(rootView, id);
      if (signRecy == null) {
        break missingId;
      }

      id = R.id.signRight;
      RoundLinearLayout signRight = ViewBindings.findChildViewById(rootView, id);
      if (signRight == null) {
        break missingId;
      }

      // No lookup happens and id is not updated. If signRule is missing next, the message names
      // signRule, not signRoot.
      RelativeLayout signRoot = (RelativeLayout) rootView;

      id = R.id.signRule;
      ImageView signRule = ViewBindings.findChildViewById(rootView, id);
      if (signRule == null) {
        break missingId;
      }

      id = R.id.signTipLin;
      LinearLayout signTipLin = ViewBindings.findChildViewById(rootView, id);
      if (signTipLin == null) {
        break missingId;
      }

      id = R.id.signYmTv;
      TextView signYmTv = ViewBindings.findChildViewById(rootView, id);
      if (signYmTv == null) {
        break missingId;
      }

      id = R.id.singTopRel;
      RelativeLayout singTopRel = ViewBindings.findChildViewById(rootView, id);
      if (singTopRel == null) {
        break missingId;
      }

      id = R.id.singTopTitleLay;
      RoundRelativeLayout singTopTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (singTopTitleLay == null) {
        break missingId;
      }

      id = R.id.singTopTitleTv;
      TextView singTopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (singTopTitleTv == null) {
        break missingId;
      }

      id = R.id.taskDaysTv;
      TextView taskDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDaysTv == null) {
        break missingId;
      }

      // Reached only after all twenty-three null checks pass. rootView is cast once more for the
      // private rootView field.
      return new DialogSignInBinding((RelativeLayout) rootView, signBnt, signBotRel, signCloseIv,
          signDayTv, signDayUnitTv, signDaysBg, signLeft, signMsg, signMsg1, signName, signNameMsg,
          signNext, signPre, signProgressBar, signRecy, signRight, signRoot, signRule, signTipLin,
          signYmTv, singTopRel, singTopTitleLay, singTopTitleTv, taskDaysTv);
    }
    // getResourceName expands the int ID into its package:type/entry name for the message. For
    // example, a missing taskDaysTv is reported by that resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
