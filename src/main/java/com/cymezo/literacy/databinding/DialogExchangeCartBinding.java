/*
 * Binds the dialog_exchange_cart layout to typed fields, so callers reach its views without doing
 * their own ID lookups. Both inflate overloads end in bind. bind checks every required child and
 * only then calls the private constructor, so a binding that exists never holds a null field.
 * getRoot returns the outer RelativeLayout, and bind stores that same object again as faceRoot.
 * The binding keeps only references to the views; the views stay owned by whatever hierarchy
 * contains them.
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
import com.cymezo.literacy.view.RoundLinearLayout;
import com.cymezo.literacy.view.RoundTextView;

public final class DialogExchangeCartBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the root view for both this field and faceRoot, so the two fields
   * always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView exchangeCardStatus;

  @NonNull
  public final TextView exchangeCardTime;

  @NonNull
  public final TextView exchangeCardType;

  @NonNull
  public final ImageView exchangeCloseIv;

  @NonNull
  public final View exchangeLine;

  @NonNull
  public final TextView exchangeNoTicketTv;

  @NonNull
  public final ImageView exchangeQueryIv;

  @NonNull
  public final ImageView exchangeSumbitbtn;

  @NonNull
  public final ImageView exchangeTicketBg;

  @NonNull
  public final LinearLayout exchangeTicketLin;

  /**
   * bind does not look this up by ID. It casts the root view itself into this field, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout faceRoot;

  @NonNull
  public final EditText quitBuyFontEd;

  @NonNull
  public final RoundLinearLayout searchLin;

  @NonNull
  public final LinearLayout titleLin;

  /**
   * Private, so bind is the only path in. The argument order must match the order of bind's
   * constructor call exactly, because neighbouring parameters share a type and a swap would still
   * compile.
   */
  private DialogExchangeCartBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView exchangeCardStatus, @NonNull TextView exchangeCardTime,
      @NonNull TextView exchangeCardType, @NonNull ImageView exchangeCloseIv,
      @NonNull View exchangeLine, @NonNull TextView exchangeNoTicketTv,
      @NonNull ImageView exchangeQueryIv, @NonNull ImageView exchangeSumbitbtn,
      @NonNull ImageView exchangeTicketBg, @NonNull LinearLayout exchangeTicketLin,
      @NonNull RelativeLayout faceRoot, @NonNull EditText quitBuyFontEd,
      @NonNull RoundLinearLayout searchLin, @NonNull LinearLayout titleLin) {
    this.rootView = rootView;
    this.exchangeCardStatus = exchangeCardStatus;
    this.exchangeCardTime = exchangeCardTime;
    this.exchangeCardType = exchangeCardType;
    this.exchangeCloseIv = exchangeCloseIv;
    this.exchangeLine = exchangeLine;
    this.exchangeNoTicketTv = exchangeNoTicketTv;
    this.exchangeQueryIv = exchangeQueryIv;
    this.exchangeSumbitbtn = exchangeSumbitbtn;
    this.exchangeTicketBg = exchangeTicketBg;
    this.exchangeTicketLin = exchangeTicketLin;
    this.faceRoot = faceRoot;
    this.quitBuyFontEd = quitBuyFontEd;
    this.searchLin = searchLin;
    this.titleLin = titleLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, is passed to the inflater only so the root's layout attributes become
   * params of the matching type. attachToRoot is always false here, and any attaching is done
   * afterwards by addView. Passing attachToParent as true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static DialogExchangeCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange_cart, parent, false);
    // Attaching happens before bind. If a child is missing, the exception is thrown while the root
    // is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeCartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    // The lookups run in this fixed order. When several children are missing, the error names only
    // the first one, and adding that one may expose the next.
    missingId: {
      id = R.id.exchangeCardStatus;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast on assignment, so a view with this ID but of another class throws a
      // ClassCastException here instead of breaking out of the block.
      RoundTextView exchangeCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCardStatus == null) {
        break missingId;
      }

      id = R.id.exchangeCardTime;
      TextView exchangeCardTime = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCardTime == null) {
        break missingId;
      }

      id = R.id.exchangeCardType;
      TextView exchangeCardType = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCardType == null) {
        break missingId;
      }

      id = R.id.exchangeCloseIv;
      ImageView exchangeCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCloseIv == null) {
        break missingId;
      }

      id = R.id.exchangeLine;
      View exchangeLine = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLine == null) {
        break missingId;
      }

      id = R.id.exchangeNoTicketTv;
      TextView exchangeNoTicketTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeNoTicketTv == null) {
        break missingId;
      }

      id = R.id.exchangeQueryIv;
      ImageView exchangeQueryIv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeQueryIv == null) {
        break missingId;
      }

      id = R.id.exchangeSumbitbtn;
      ImageView exchangeSumbitbtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeSumbitbtn == null) {
        break missingId;
      }

      id = R.id.exchangeTicketBg;
      ImageView exchangeTicketBg = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTicketBg == null) {
        break missingId;
      }

      id = R.id.exchangeTicketLin;
      LinearLayout exchangeTicketLin = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTicketLin == null) {
        break missingId;
      }

      // No lookup happens and id is not updated here. If quitBuyFontEd is then missing, the error
      // names quitBuyFontEd and not faceRoot.
      RelativeLayout faceRoot = (RelativeLayout) rootView;

      id = R.id.quitBuyFontEd;
      EditText quitBuyFontEd = ViewBindings.findChildViewById(rootView, id);
      if (quitBuyFontEd == null) {
        break missingId;
      }

      id = R.id.searchLin;
      RoundLinearLayout searchLin = ViewBindings.findChildViewById(rootView, id);
      if (searchLin == null) {
        break missingId;
      }

      id = R.id.titleLin;
      LinearLayout titleLin = ViewBindings.findChildViewById(rootView, id);
      if (titleLin == null) {
        break missingId;
      }

      // Reached only after all thirteen null checks pass. rootView is cast again here to fill the
      // private rootView field.
      return new DialogExchangeCartBinding((RelativeLayout) rootView, exchangeCardStatus,
          exchangeCardTime, exchangeCardType, exchangeCloseIv, exchangeLine, exchangeNoTicketTv,
          exchangeQueryIv, exchangeSumbitbtn, exchangeTicketBg, exchangeTicketLin, faceRoot,
          quitBuyFontEd, searchLin, titleLin);
    }
    // getResourceName turns the int ID into its full package:type/entry name. For example, a
    // missing titleLin is reported by its resource name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
