/*
 * Binds the dialog_select_pay layout, whose root is a LinearLayout, to typed fields. inflate
 * creates the view tree and passes it to bind. bind looks up five children by ID and casts the
 * root into selectPayRoot, so selectPayRoot and getRoot always return the same object. The
 * constructor runs only after every lookup has succeeded, so all fields are non-null.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundLinearLayout;

public final class DialogSelectPayBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots of the other dialog bindings, this root is a LinearLayout.
   * Code that takes getRoot() must expect that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectPayAlipay;

  @NonNull
  public final RoundLinearLayout selectPayAlipayLin;

  @NonNull
  public final ImageView selectPayClose;

  /**
   * Filled by casting the root view, not by an ID lookup, so it aliases rootView.
   */
  @NonNull
  public final LinearLayout selectPayRoot;

  @NonNull
  public final ImageView selectPayWeChat;

  @NonNull
  public final RoundLinearLayout selectPayWeChatLin;

  private DialogSelectPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectPayAlipay, @NonNull RoundLinearLayout selectPayAlipayLin,
      @NonNull ImageView selectPayClose, @NonNull LinearLayout selectPayRoot,
      @NonNull ImageView selectPayWeChat, @NonNull RoundLinearLayout selectPayWeChatLin) {
    this.rootView = rootView;
    this.selectPayAlipay = selectPayAlipay;
    this.selectPayAlipayLin = selectPayAlipayLin;
    this.selectPayClose = selectPayClose;
    this.selectPayRoot = selectPayRoot;
    this.selectPayWeChat = selectPayWeChat;
    this.selectPayWeChatLin = selectPayWeChatLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      id = R.id.selectPayAlipay;
      // The lookup covers descendants of rootView only. A view with this ID but another class
      // throws a ClassCastException here rather than breaking out.
      ImageView selectPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (selectPayAlipay == null) {
        break missingId;
      }

      id = R.id.selectPayAlipayLin;
      RoundLinearLayout selectPayAlipayLin = ViewBindings.findChildViewById(rootView, id);
      if (selectPayAlipayLin == null) {
        break missingId;
      }

      id = R.id.selectPayClose;
      ImageView selectPayClose = ViewBindings.findChildViewById(rootView, id);
      if (selectPayClose == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id unchanged. If selectPayWeChat is missing
      // next, the message names selectPayWeChat.
      LinearLayout selectPayRoot = (LinearLayout) rootView;

      id = R.id.selectPayWeChat;
      ImageView selectPayWeChat = ViewBindings.findChildViewById(rootView, id);
      if (selectPayWeChat == null) {
        break missingId;
      }

      id = R.id.selectPayWeChatLin;
      RoundLinearLayout selectPayWeChatLin = ViewBindings.findChildViewById(rootView, id);
      if (selectPayWeChatLin == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null.
      return new DialogSelectPayBinding((LinearLayout) rootView, selectPayAlipay,
          selectPayAlipayLin, selectPayClose, selectPayRoot, selectPayWeChat, selectPayWeChatLin);
    }
    // The resource name of the first failing ID goes into the message. For example, a missing
    // selectPayWeChatLin is reported by its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
