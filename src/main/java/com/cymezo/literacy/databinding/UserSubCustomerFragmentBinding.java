/*
 * Wraps the user_sub_customer_fragment layout in typed fields so callers reach its views without
 * id lookups of their own. Either inflate overload builds the layout and passes its root to bind,
 * which looks up each required child and stops at the first one it cannot find. bind can also be
 * called on a view inflated elsewhere, as long as that view comes from this layout.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class UserSubCustomerFragmentBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns it typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView custome;

  @NonNull
  public final TextView customerTime;

  private UserSubCustomerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView copy, @NonNull TextView custome, @NonNull TextView customerTime) {
    this.rootView = rootView;
    this.copy = copy;
    this.custome = custome;
    this.customerTime = customerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attachToRoot true it would return parent instead
    // of the layout's root, and bind would then search the wrong tree; parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.user_sub_customer_fragment, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubCustomerFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first, starting with
    // copy, is reported.
    missingId: {
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.custome;
      TextView custome = ViewBindings.findChildViewById(rootView, id);
      if (custome == null) {
        break missingId;
      }

      id = R.id.customer_time;
      TextView customerTime = ViewBindings.findChildViewById(rootView, id);
      if (customerTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new UserSubCustomerFragmentBinding((ConstraintLayout) rootView, copy, custome,
          customerTime);
    }
    // Example: if customer_time is absent, id still holds R.id.customer_time, and the message ends
    // with a name of the form package:id/customer_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
