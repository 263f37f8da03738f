/*
 * Shows a web page inside a translucent activity and closes it with a fade. The companion
 * startActivity puts the address into the "URL" extra. initView reads that extra and hands it,
 * together with the container layout, to WebViewManger, and onDestroy calls
 * WebViewManger.onDestoryView. The screen closes in two ways: from the close icon once its click
 * sound has finished, or right away from a tap on the root layout.
 */
package com.cymezo.literacy.user

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseActivity
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.viewmodel.UserSubWordViewModel
import com.cymezo.literacy.view.WebViewManger
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class LoginWebViewActivity : BaseActivity<UserSubWordViewModel>() {

    /**
     * This value is replaced in initView by the intent extra, so it holds only until initView
     * runs.
     */
    var url: String? = "https://agreement.example/agreement.html?mark=b7c677c044c509ab0be03b4e1"

    override fun initView(savedInstanceState: Bundle?) {
        MainManger.setMainClick(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.setFormat(PixelFormat.TRANSLUCENT)

        // Without a "URL" extra this is null, and the let block below skips loading any page.
        url = intent.getStringExtra("URL")

        findViewById<ImageView>(R.id.login_close).setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    finish()
                    // This check passes on every API level after DONUT, so the fade always
                    // replaces the default exit transition.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT) {
                        overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out)
                    }
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<RelativeLayout>(R.id.buyRootRel).setOnClickListener {
            finish()
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT) {
                overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Setting any listener, even null, marks the container clickable, so taps inside it stay
        // there instead of reaching buyRootRel and closing the screen.
        findViewById<LinearLayout>(R.id.webView_container).setOnClickListener(null)

        url?.let {
            WebViewManger.initView(it,findViewById<LinearLayout>(R.id.webView_container))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, and the shared WebViewManger view is released afterwards.
        WebViewManger.onDestoryView()
    }

    override fun initData() {

    }

    override fun createObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.login_webview_activity
    }

    companion object {
        private const val TAG = "WebViewActivity"
        fun startActivity(context: Context, url: String) {
            Log.d(TAG, "startActivity")
            Intent(context, LoginWebViewActivity::class.java).apply {
                putExtra("URL",url)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
