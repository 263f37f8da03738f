/*
 * Binds the buy_notice_dialog layout: a root RelativeLayout holding a rounded layout, a confirm
 * image, a rounded text view and a LinearLayout. inflate passes the inflated root to bind, which
 * resolves the four children by id, casts the root and builds the binding. The first missing child
 * stops bind with an exception naming its id.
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
import com.cymezo.literacy.view.RoundLinearLayout;
import com.cymezo.literacy.view.RoundTextView;

public final class BuyNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout buyLay;

  @NonNull
  public final RelativeLayout buyRootRel;

  /**
   * confirm is an ImageView in this layout. The field type decides the cast applied to the lookup
   * result, so a view of another class there throws ClassCastException at bind.
   */
  @NonNull
  public final ImageView confirm;

  @NonNull
  public final RoundTextView textInfo;

  @NonNull
  public final LinearLayout webViewLin;

  private BuyNoticeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout buyLay, @NonNull RelativeLayout buyRootRel,
      @NonNull ImageView confirm, @NonNull RoundTextView textInfo,
      @NonNull LinearLayout webViewLin) {
    this.rootView = rootView;
    this.buyLay = buyLay;
    this.buyRootRel = buyRootRel;
    this.confirm = confirm;
    this.textInfo = textInfo;
    this.webViewLin = webViewLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. Only the separate
    // addView attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyNoticeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buyLay;
      RoundLinearLayout buyLay = ViewBindings.findChildViewById(rootView, id);
      if (buyLay == null) {
        break missingId;
      }

      // buyRootRel is the root, cast and not looked up, because findChildViewById searches only
      // the root's children. The cast throws for a root that is not a RelativeLayout.
      RelativeLayout buyRootRel = (RelativeLayout) rootView;

      id = R.id.confirm;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.textInfo;
      RoundTextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.webViewLin;
      LinearLayout webViewLin = ViewBindings.findChildViewById(rootView, id);
      if (webViewLin == null) {
        break missingId;
      }

      return new BuyNoticeDialogBinding((RelativeLayout) rootView, buyLay, buyRootRel, confirm,
          textInfo, webViewLin);
    }
    // Reached only through a break. id still names the failed lookup, so the message identifies
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
