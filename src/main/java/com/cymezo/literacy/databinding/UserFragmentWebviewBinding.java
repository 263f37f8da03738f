/*
 * Binds R.layout.user_fragment_webview, a ConstraintLayout root holding an ImageView, a WebView
 * and a ProgressBar, and exposes them along with the root, which also appears as webViewContainer.
 * inflate creates the tree and passes its root to bind, which resolves protocolClose, webView and
 * webViewProgress by ID in that order. The first one absent makes bind throw a
 * NullPointerException with its resource name, so no partly filled binding is returned.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class UserFragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView protocolClose;

  @NonNull
  public final WebView webView;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout webViewContainer;

  @NonNull
  public final ProgressBar webViewProgress;

  private UserFragmentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView protocolClose, @NonNull WebView webView,
      @NonNull ConstraintLayout webViewContainer, @NonNull ProgressBar webViewProgress) {
    this.rootView = rootView;
    this.protocolClose = protocolClose;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
    this.webViewProgress = webViewProgress;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes the root's layout params here. The root is added to parent
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.protocol_close;
      ImageView protocolClose = ViewBindings.findChildViewById(rootView, id);
      if (protocolClose == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Cast from the root, so a root that is not a ConstraintLayout fails with ClassCastException
      // after protocolClose and webView are found but before webViewProgress is searched.
      ConstraintLayout webViewContainer = (ConstraintLayout) rootView;

      id = R.id.webView_progress;
      ProgressBar webViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgress == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new UserFragmentWebviewBinding((ConstraintLayout) rootView, protocolClose, webView,
          webViewContainer, webViewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
