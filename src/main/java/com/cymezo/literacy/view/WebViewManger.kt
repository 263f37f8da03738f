/*
 * Keeps one shared WebView in a singleton object. initView inflates it from layout_webview, stores
 * the target LinearLayout and callback, configures it and adds it to that layout; loadUrl instead
 * adopts a WebView supplied by the caller. setWebView loads the URL through the Sensors Data
 * tracking helper, applies fixed settings and installs a client that routes every link either to
 * the stored CallBack or back into the same WebView. The onDestoryView overloads remove the
 * current WebView from a given layout, or from the layout stored by initView, and then destroy it.
 */
package com.cymezo.literacy.view

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.cymezo.literacy.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

object WebViewManger  {

    /**
     * Each initView or loadUrl call replaces this, so only the most recently set WebView is
     * configured or destroyed.
     */
    var webView: WebView? = null
    var webViewLin: LinearLayout? = null
    fun initView(
        url: String,
        mWebViewLin: LinearLayout,
        callBack: CallBack? = null
    ) {
        webView = View.inflate(mWebViewLin.context, R.layout.layout_webview, null) as WebView
        if (webView != null) {
            this.webViewLin = mWebViewLin
            // The tag carries the callback so the client installed in setWebView can find it
            // later; with no callback the tag is null and links load in place.
            webView!!.tag = callBack
            setWebView(url)
            mWebViewLin.addView(webView)
        }
    }

    /**
     * Does not touch the tag, so a caller's WebView keeps whatever callback its tag already holds.
     */
    fun loadUrl(
        url: String,
        webView: WebView?
        ) {
        WebViewManger.webView=webView
        if (WebViewManger.webView != null) {
            setWebView(url)
        }
    }


    /**
     * 从给定布局中移除并销毁WebView
     */
    fun onDestoryView(lay: ConstraintLayout) {
        if (webView != null) {
            lay.removeView(webView)
            webView!!.destroy()
        }
    }

    /**
     * 从initView传入的布局中移除并销毁WebView
     */
    fun onDestoryView() {
        var mWebViewLin = webViewLin
        if (mWebViewLin != null) {
            run {
                var wv = webView
                if (wv != null) {
                    mWebViewLin.removeView(wv)
                    wv.destroy()
                }
            }
        }
    }


    fun setWebView(url: String) {
        var mWebView = webView
        if (mWebView != null) {

            SensorsDataAutoTrackHelper.loadUrl(mWebView, url)
            val settings = mWebView.settings
            //适应手机分辨率
            settings.textZoom = 100
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(false) //支持缩放，默认为true。是下面那个的前提。
            settings.builtInZoomControls = false //设置内置的缩放控件。若为false，则该WebView不可缩放
            settings.displayZoomControls = false //隐藏原生的缩放控件
            // Cached content is used whenever present, even if expired; the network is used only
            // when nothing is cached.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.allowFileAccess = true //设置可以访问文件
            settings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
            settings.loadsImagesAutomatically = true //支持自动加载图片
            settings.defaultTextEncodingName = "utf-8"//设置编码格式

            mWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String?
                ): Boolean {
                    // Returning true stops WebView from loading the link itself, so each click is
                    // handled either by the callback or by reloading through the tracking helper.
                    var tab = mWebView.tag
                    if(tab!=null){
                        (tab as CallBack).onCallBack(view,url)
                    }else{
                        SensorsDataAutoTrackHelper.loadUrl(view, url!!)
                    }
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                }
            }

        }
    }

    interface CallBack{
        fun onCallBack(webView: WebView,url: String?)
    }
}
