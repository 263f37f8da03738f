/*
 * Wraps the user_sub_protocol_fragment layout, whose required children are a FrameLayout, a title
 * TextView, a WebView and a ProgressBar, in typed final fields. Inflating goes through bind, which
 * fills the fields in one pass or throws naming the first absent id. Only the views are found and
 * stored. No WebView settings, client or progress wiring are set up in this class.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class UserSubProtocolFragmentBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; set once in the constructor and never replaced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The name is used exactly as declared in the layout's id, WebViewLinclose, with its capital
   * first letter.
   */
  @NonNull
  public final FrameLayout WebViewLinclose;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewProgress;

  private UserSubProtocolFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout WebViewLinclose, @NonNull TextView titleTv, @NonNull WebView webView,
      @NonNull ProgressBar webViewProgress) {
    this.rootView = rootView;
    this.WebViewLinclose = WebViewLinclose;
    this.titleTv = titleTv;
    this.webView = webView;
    this.webViewProgress = webViewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubProtocolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubProtocolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs;
    // attaching happens by hand just below.
    View root = inflater.inflate(R.layout.user_sub_protocol_fragment, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubProtocolFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The four lookups run in the order the fields are declared; the first null ends the block
    // with id pointing at that view.
    missingId: {
      id = R.id.WebViewLinclose;
      FrameLayout WebViewLinclose = ViewBindings.findChildViewById(rootView, id);
      if (WebViewLinclose == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic lookup takes its type from the variable, so a view with this id that is not a
      // WebView fails with ClassCastException here, not with the missing-view error.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webView_progress;
      ProgressBar webViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another class fails here.
      return new UserSubProtocolFragmentBinding((ConstraintLayout) rootView, WebViewLinclose,
          titleTv, webView, webViewProgress);
    }
    // Reached only by a break, so id always names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
