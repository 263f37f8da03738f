/*
 * BaseFragment calls initView with the layout in place. It fills the title, wires the close button
 * to finish the host activity, ties the progress bar to the page load and loads the url through
 * WebViewManger. The host asks onBackPressed through BackHandlerHelper before handling back
 * itself.
 */
package com.cymezo.literacy.user

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BackHandlerHelper
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.user.viewmodel.UserSubProtocolViewModel
import com.cymezo.literacy.view.WebViewManger

/**
 * A protocol / web page: the arguments "url" and "tittlestr" give the page and its title. Back
 * goes back in the page's history first; the close button closes the host.
 */
class UserSubProtocolFragment : BaseFragment<UserSubProtocolViewModel>(), BackHandlerHelper.FragmentBackHandler {

    override fun layoutId(): Int = R.layout.user_sub_protocol_fragment

    override fun initView(savedInstanceState: Bundle?) {
        // requireView throws unless the fragment's view exists, so this runs only after the layout
        // is inflated.
        val webView = requireView().findViewById<WebView>(R.id.webView)
        val progress = requireView().findViewById<ProgressBar>(R.id.webView_progress)
        requireView().findViewById<TextView>(R.id.title_tv).text = arguments?.getString("tittlestr")
        requireView().findViewById<FrameLayout>(R.id.WebViewLinclose).setOnClickListener { activity?.finish() }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progress.progress = newProgress
                // The bar stays visible until the load reports 100, then hides.
                progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // Without a url argument nothing is loaded and the page stays blank.
        arguments?.getString("url")?.let { WebViewManger.loadUrl(it, webView) }
    }

    override fun initData() {}

    override fun createObserver() {}

    override fun onBackPressed(): Boolean {
        // False tells the host to handle back itself, both when the view is gone and when the page
        // has no history.
        val webView = view?.findViewById<WebView>(R.id.webView) ?: return false
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }
}
