/*
 * Shows a dialog-style screen that loads either a purchase-notice page or an activity-rules page
 * into a web view, chosen by the "type" extra passed to startActivity. initView picks the URL and
 * heading, makes the window translucent and closes the screen from the confirm button or a tap on
 * the root layout. WebViewManger reports each URL the web view reports back. The page's own URL is
 * loaded with Sensors tracking. Other links go through MainManger's click gate and sound, then
 * either copy the customer string to the clipboard or open WebPageActivity after
 * VerificationDialog succeeds. onDestroy then releases WebViewManger.
 */
package com.cymezo.literacy.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.webkit.WebView
import com.cymezo.literacy.Config
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseActivity
import com.cymezo.literacy.common.web.WebPageActivity
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.dialog.VerificationDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.viewmodel.UserSubWordViewModel
import com.cymezo.literacy.view.WebViewManger
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.buy_notice_dialog.*

class BuyNoticeActivity : BaseActivity<UserSubWordViewModel>() {

    companion object {

        private const val TAG = "WebViewActivity"

        /**
         * type 0 (the default) shows the purchase notice and 1 the activity rules. Any other value
         * keeps the URL from initView's first assignment and the heading text from the layout.
         */
        fun startActivity(context: Context, type: Int = 0) {
            Log.d(TAG, "startActivity")
            val intent = Intent(context, BuyNoticeActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra reads as 0.
        val type = intent.getIntExtra("type", 0)
        // The current time in milliseconds is appended, so the URL differs on each launch.
        var url = "https://literacy.example/buy_notice/?time=${System.currentTimeMillis()}"
        when (type) {
            0 -> {
                url = "https://literacy.example/buy_notice/?time=${System.currentTimeMillis()}"
                textInfo.text = "识字月卡、季卡、年卡、三年卡购买须知"
            }
            1 -> {
                textInfo.text = "活动细则"
                url = "https://literacy.example/clock_detail/?time=${System.currentTimeMillis()}"
                // Only type 1 restyles the heading, with a light blue background and darker blue
                // text.
                textInfo.delegate.backgroundColor = Color.parseColor("#E9F0FF")
                textInfo.setTextColor(Color.parseColor("#5175B9"))
            }
        }
        MainManger.setMainClick(true)
        // Both the status bar and the window format are set translucent.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.setFormat(PixelFormat.TRANSLUCENT)

        confirm.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    finish()
                    if (Build.VERSION.SDK_INT > 4) {
                        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                    }
                }
            })
        }

        // A tap on the root layout closes the screen at once, without the click sound that confirm
        // plays first.
        buyRootRel.setOnClickListener {
            finish()
            if (Build.VERSION.SDK_INT > 4) {
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
            }
        }
        // Setting a listener, even null, makes buyLay clickable, so taps on the content are
        // consumed and do not reach buyRootRel's close handler.
        buyLay.setOnClickListener(null)
        WebViewManger.initView(url, webViewLin, object : WebViewManger.CallBack {

            override fun onCallBack(webView: WebView, url1: String?) {
                // A case-insensitive match with the initial URL is treated as the page itself. It
                // is loaded through the tracking helper, and no sound or dialog follows.
                if (url.equals(url1, ignoreCase = true)) {
                    if (url1 != null) {
                        SensorsDataAutoTrackHelper.loadUrl(webView, url1)
                    }
                    return
                }
                // Other links are dropped when MainManger.isClick refuses this activity.
                if (!MainManger.isClick(this@BuyNoticeActivity))
                    return
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        // Only a match after position 0 counts. A URL that begins with the
                        // customer string gives indexOf 0 and goes to the verification dialog
                        // instead.
                        if (url1!!.indexOf(Config.CUSTOMER_STR) > 0) {
                            APKUtil.copyContentToClipboard(Config.CUSTOMER_STR, this@BuyNoticeActivity, 1)
                            return
                        }
                        XPopup.Builder(this@BuyNoticeActivity)
                            .hasNavigationBar(false)
                            .hasStatusBar(false)
                            .navigationBarColor(Color.parseColor("#00000000"))
                            .isDestroyOnDismiss(true)
                            .asCustom(VerificationDialog(this@BuyNoticeActivity, object : VerificationDialog.VerificationDialogCallBack {
                                override fun onVerificationallBack(isok: Boolean) {
                                    // The raw sound is stopped whatever the verification result.
                                    ExoPlayerHelperV2.stopRawSound() //系统的音乐，返回停止掉
                                    if (isok) {
                                        if (url1 != null) {
                                            // A fresh time parameter is appended to the link
                                            // before it opens in WebPageActivity.
                                            WebPageActivity.actionStart(this@BuyNoticeActivity, url1 + "?time=${System.currentTimeMillis()}", "")
                                        }
                                    }
                                }
                            }))
                            .show()
                    }
                })
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // WebViewManger is released after the base class has finished its own teardown.
        WebViewManger.onDestoryView()
    }

    override fun layoutId(): Int {
        return R.layout.buy_notice_dialog
    }

    override fun createObserver() {

    }

    override fun initData() {

    }
}
