/*
 * Shows an agreement page in a WebView. The companion startActivity puts the page address in the
 * "URL" extra, and initView reads it back, wires two close targets and hands the address to
 * WebViewManger for loading. Tapping either the close icon or the top view finishes the activity
 * with a fade and reports the click to Sensors analytics. onDestroy passes the WebView's container
 * to WebViewManger for teardown.
 */
package com.cymezo.literacy.user

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseActivity
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.viewmodel.UserSubWordViewModel
import com.cymezo.literacy.view.WebViewManger
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * description：用户协议
 */
class UserProtocolActivity : BaseActivity<UserSubWordViewModel>() {


    /**
     * This default is overwritten in initView by the "URL" extra, so it never reaches the WebView;
     * a missing extra makes url null and nothing is loaded.
     */
    var url: String? = "https://agreement.example/agreement.html?mark=MARK_PLACEHOLDER"

    override fun initView(savedInstanceState: Bundle?) {
        MainManger.setMainClick(true)
        url = intent.getStringExtra("URL")
        // A translucent status bar and window format let the page draw beneath the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.setFormat(PixelFormat.TRANSLUCENT)
        findViewById<ImageView>(R.id.protocol_close).setOnClickListener { view ->
            finish()
            // overridePendingTransition comes after finish so the fade applies to this exit.
            if (Build.VERSION.SDK_INT > 4) {
                overridePendingTransition(
                    R.anim.anim_fade_in,
                    R.anim.anim_fade_out
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }


        findViewById<View>(R.id.topView).setOnClickListener { view ->
            finish()
            if (Build.VERSION.SDK_INT > 4) {
                overridePendingTransition(
                    R.anim.anim_fade_in,
                    R.anim.anim_fade_out
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // apply runs only when url is non-null.
        url?.apply {
            WebViewManger.loadUrl(this, findViewById<WebView>(R.id.webView))
        }


    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewManger.onDestoryView(findViewById<ConstraintLayout>(R.id.webView_container))
    }

    override fun createObserver() {

    }

    override fun layoutId(): Int {
        return R.layout.user_protocal_activity
    }

    companion object {

        private const val TAG = "UserProtocolActivity"

        /**
         * This is the only shown way the "URL" extra that initView depends on gets set.
         */
        fun startActivity(context: Context, url: String){
            Log.d(TAG,"startActivity")
            val intent = Intent(context, UserProtocolActivity::class.java)
            intent.putExtra("URL", url)
            context.startActivity(intent)
        }
    }

}
