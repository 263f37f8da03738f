/*
 * Shows a web page in a horizontally centered container 60% of the screen wide, with close and
 * share buttons. Unless the launch type is 1, clicked URLs pass through a callback. A pay URL
 * starts the login check in getLogin, and any other URL loads in the same WebView. getLogin opens
 * the pay dialog at once when a token is cached; otherwise it routes through one-key login or the
 * quick login dialog. A successful one-key login reaches the pay dialog through the loginDataBean
 * observer registered in createObserver.
 */
package com.cymezo.literacy.mysign

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout

import com.cymezo.literacy.R
import com.cymezo.literacy.base.BackHandlerHelper
import com.cymezo.literacy.base.BaseActivity
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.util.WechatShareManager
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.dialog.QuickLoginDialog
import com.cymezo.literacy.user.dialog.ShareDialog
import com.cymezo.literacy.user.util.SYLoginUtil
import com.cymezo.literacy.user.viewmodel.UserSubBuyViewModel
import com.cymezo.literacy.view.WebViewManger
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_web.*

class WebActivity : BaseActivity<UserSubBuyViewModel>() {

    var shareDialog: ShareDialog? = null

    override fun layoutId(): Int {
        return R.layout.activity_web
    }

    // Launch mode read from the intent: 1 disables URL interception and hides the share button,
    // and any other value keeps both.
    var type: Int = 0
    var url: String? = null
    var tittlestr: String? = null
    override fun initView(savedInstanceState: Bundle?) {
        // initView dereferences url with !!, so a launch without the url extra throws.
        url = intent.getStringExtra("url")
        tittlestr = intent.getStringExtra("tittlestr")
        type = intent.getIntExtra("type", 0)
        val relativeLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        val widthPixels = resources.displayMetrics.widthPixels
        // Example: on a 1080-pixel-wide screen the container is 648 pixels wide.
        relativeLayoutParams.width = (widthPixels * 0.6).toInt()
        webViewLin.layoutParams = relativeLayoutParams
        var callBack: WebViewManger.CallBack? = null
        if (type != 1) {
            callBack = object : WebViewManger.CallBack {
                override fun onCallBack(view: WebView, mUrl: String?) {
                    // Returns without handling the URL when MainManger.isClick reports false;
                    // setMainClick(true) runs only after the click-sound callback has handled the
                    // URL.
                    if (!MainManger.isClick(this@WebActivity)) return
                    MainManger.playClickSound(object : MainManger.CallBack {
                        override fun onCallBack() {
                            // Matched ignoring case, so TOPAY:ANDROID also counts. A null mUrl
                            // matches neither string and is not loaded.
                            if (mUrl.equals("toPay:android", true) ||
                                mUrl.equals("topay:applepay", true)
                            ) {
                                getLogin()
                            } else {
                                mUrl?.let { SensorsDataAutoTrackHelper.loadUrl(view, it) }
                            }
                            MainManger.setMainClick(true)
                        }
                    })
                }
            }
        }
        // Appends the current time in milliseconds, so each open requests a distinct URL string.
        WebViewManger.initView("${url!!}?time=${System.currentTimeMillis()}", webViewLin, callBack)
        webClose.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    finish()
                    if (Build.VERSION.SDK_INT > 4) {
                        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                    }

                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        if (type == 1) {
            webShare.visibility = View.GONE
        }
        webShare.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    showShareDialog()
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 展示支付选择框
     */
    fun showSelectPayDialog() {
        showPayDialog()
    }

    /**
     * 弹出支付对话框
     */
    fun showPayDialog() {
        val supportFragmentManager = supportFragmentManager
        if (supportFragmentManager != null) {
            SelectPayDialog(object :
                SelectPayDialog.CallBack {
                override fun onCallBack() {

                }
            }).show(supportFragmentManager, "")
        }
    }

    /**
     * 判断当前是否已登录
     */
    fun getLogin() {
        // With no cached token, the quick login dialog is shown when one-key login is unavailable.
        // Otherwise one-key login starts, with callBack stored as the shared callback and also
        // passed as the argument.
        if (CacheUtil.getToken().isNullOrEmpty()) {
            if (!SYLoginUtil.isSyLoginLogin()) {
                quickLoginDialog()
                return
            }
            SYLoginUtil.callBacks = callBack
            SYLoginUtil.goSYLogin(this, callBack)
            return
        }
        // A cached token skips login and opens the pay dialog directly.
        showSelectPayDialog()
    }
    /**
     * 一键登录结果回调
     */
    var callBack: SYLoginUtil.CallBack = object : SYLoginUtil.CallBack {
        // Types 1 and 2 fall back to the quick login dialog. Type 3 posts the one-key login, whose
        // result arrives through loginDataBean. Other types do nothing.
        override fun callBack(type: Int) {
            when (type) {
                1, 2 -> {
                    quickLoginDialog()
                }
                3 -> {
                    mViewModel.postOneKeyLogin()
                }
            }
        }
    }

    fun quickLoginDialog() {
        val quickLoginDialog = QuickLoginDialog(object : QuickLoginDialog.CallBack {
            override fun onCallBack() {
                // Copies CouponsManger.state into noLoginStatus before the pay dialog opens.
                CouponsManger.noLoginStatus = CouponsManger.state
                showSelectPayDialog()
            }
        })
        quickLoginDialog.show(supportFragmentManager, "")
    }
    override fun createObserver() {
        mViewModel.apply {
            loginDataBean.observe(this@WebActivity) {
                // Only a non-null true result opens the pay dialog; false or null does nothing.
                if (it != null && it) {
                    showSelectPayDialog()
                }
            }
        }
    }

    /**
     * 显示分享对话框
     */
    fun showShareDialog() {
        val shareDialog = ShareDialog(this, object : ShareDialog.CallBack {
            override fun onCancel(state: Int) {
                val instance = WechatShareManager.getInstance(this@WebActivity)
                // The shared link is the page URL with outside=1 added, titled with tittlestr.
                val shareContent = instance.getShareContentWebpag(
                    tittlestr,
                    "0游戏高效率，极简沉浸式识字app，让识字更专注~",//分享的内容摘要
                    "$url?outside=1", R.mipmap.ic_launcher
                )
                // state is passed through unchanged as the share target; values other than 0 and 1
                // share nothing.
                when (state) {
                    0 -> {
                        instance.shareByWebchat(shareContent, 0)
                    }
                    1 -> {
                        instance.shareByWebchat(shareContent, 1)
                    }
                }
            }
        }).init()
        this@WebActivity.shareDialog = shareDialog
        shareDialog!!.showDialog()
    }

    private var lastBackPress: Long = 0
    override fun onBackPressed() {
        // Handlers found by BackHandlerHelper get the press first, and a press they consume does
        // not count toward exit.
        if (BackHandlerHelper.handleBackPress(this)) return
        // 两次点击返回键才能退出页面
        if (System.currentTimeMillis() - lastBackPress < 1000) {
            super.onBackPressed()
        } else {
            lastBackPress = System.currentTimeMillis()
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared login callback set in getLogin, so it no longer refers to this
        // destroyed activity.
        SYLoginUtil.callBacks = null
    }
    companion object {
        fun actionStart(context: Context, url: String, tittlestr: String, type: Int = 0) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("tittlestr", tittlestr)
            intent.putExtra("type", type)
            // NEW_TASK lets the launch work from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
