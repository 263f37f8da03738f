/*
 * Binds the common_fragment_webpage layout: a LinearLayout root with a TitleView, a WebView and a
 * ProgressBar, held as public final fields for the lifetime of the binding. Construction goes
 * through bind, which is reached either directly or from inflate. bind resolves titleView, webView
 * and webView_progress in that order and throws a NullPointerException naming the first absent
 * one, so callers never receive a partly filled binding.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.common.view.TitleView;

public final class CommonFragmentWebpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewProgress;

  private CommonFragmentWebpageBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView, @NonNull WebView webView,
      @NonNull ProgressBar webViewProgress) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.webView = webView;
    this.webViewProgress = webViewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the LinearLayout itself, and attaching afterwards
    // with addView keeps that object as the value handed to bind. A true attachToParent with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.common_fragment_webpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentWebpageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both the web view and its progress bar is reported as
      // missing webView.
      id = R.id.webView_progress;
      ProgressBar webViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgress == null) {
        break missingId;
      }

      return new CommonFragmentWebpageBinding((LinearLayout) rootView, titleView, webView,
          webViewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
