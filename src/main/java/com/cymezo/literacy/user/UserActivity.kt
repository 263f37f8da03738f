/*
 * Hosts the user centre screen, which switches between five reusable child fragments from a tab
 * bar, or runs in a tab-less mode whose corner button becomes a membership-exchange entry. Launch
 * extras are read in initView, the tabs are built in initData, and click handlers are wired in
 * initEvent. ViewModel and event-bus observers are registered in createObserver. Tab clicks, bus
 * events and the login flow all end in showFragment or showExchangeCartDialog, which share the
 * fragmentManager captured in initView. The two bus observers are not bound to the activity
 * lifecycle, so onDestroy removes them.
 */
package com.cymezo.literacy.user

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import cody.bus.ElegantBus
import cody.bus.ObserverWrapper
import com.blankj.utilcode.util.ToastUtils
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseActivity
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.dialog.CustomerDialog
import com.cymezo.literacy.user.dialog.ExchangeCartDialog
import com.cymezo.literacy.user.dialog.QuickLoginDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.util.SYLoginUtil
import com.cymezo.literacy.user.viewmodel.UserQuickLoginViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.yw.ywlibrary.widget.tab.CommonTabLayout
import com.lxj.xpopup.XPopup

class UserActivity : BaseActivity<UserQuickLoginViewModel>() {

    private var fragmentManager: FragmentManager? = null
    /**
     * Filled from quitBuyBean. When true, the back button finishes the activity without opening
     * QuitBuyActivity.
     */
    var isQuitBuyAc = false
    /**
     * Read from the "pos" extra and used as the tab bar's default index, so it follows the 0 to 4
     * order of showFragment(Int).
     */
    var selectPos = 0
    var type = 0
    /**
     * Starts as a bare Fragment that is never added. showFragment(Fragment) always hides whatever
     * is current before showing the next one.
     */
    private var currentFragment: Fragment = Fragment()
    /**
     * Each tab fragment is created once per activity and reused, so switching tabs hides and shows
     * the same instances instead of recreating them.
     */
    private var loginFragment: UserLoginFragment = UserLoginFragment()
    private var userStudySetingFragment: UserStudySetingFragment =
        UserStudySetingFragment()
    private var buyFragment: UserSubBuyFragment = UserSubBuyFragment()
    private var wordFragment: UserSubWordFragment = UserSubWordFragment()
    private var aboutUsFragment: UserSubAboutUsFragment =
        UserSubAboutUsFragment()
    /**
     * True shows the tab bar and makes the corner button open customer service. False hides the
     * tabs, shows the buyType label and turns the button into an exchange-membership entry.
     */
    var showMune = true
    /**
     * Both observers are kept here only so onDestroy can remove them from the bus.
     */
    private var jumpObserver: ObserverWrapper<Int>? = null
    private var startStudyObserver: ObserverWrapper<Boolean>? = null


    companion object {
        private const val TAG = "UserActivity"
        /**
         * The extra keys written here must match the ones read in initView. With the defaults,
         * startActivity(ctx, 2, true) opens tab 2 with type 0, no delayed sound and buy position
         * 0.
         */
        fun startActivity(
            context: Context,
            pos: Int,
            showMune: Boolean,
            type: Int = 0,
            boolean: Boolean = false,
            selectBuyPos: Int = 0
        ) {
            Log.d(TAG, "startActivity")
                APKUtil.getmTypeface(context)
                val intent = Intent(context, UserActivity::class.java)
                intent.putExtra("pos", pos)
                intent.putExtra("showMune", showMune)
                intent.putExtra("type", type)
                intent.putExtra("boolean", boolean)
                intent.putExtra("selectBuyPos", selectBuyPos)
                context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Any audio from the previous screen is stopped before this one is set up.
        ExoPlayerHelperV2.stopAudioServer()
        ExoPlayerHelperV2.stopRawSound()
        MainManger.setMainClick(true)
        selectPos = intent.getIntExtra("pos", 0)
        type = intent.getIntExtra("type", 0)
        showMune = intent.getBooleanExtra("showMune", true)
        buyFragment.showMune = showMune
        buyFragment.selectedPositon = intent.getIntExtra("selectBuyPos", 0)
        val boolean = intent.getBooleanExtra("boolean", false)
        // Tab-less mode posts clicks and restyles the corner button. The quit-buy check runs only
        // when getUserMember() is exactly false, so a null result skips it.
        if (!showMune) {
            mViewModel.postClicks()
            if (CacheUtil.getUserMember() == false) {
                mViewModel.getQuitBuyChecking()
            }
            findViewById<ImageView>(R.id.settingIv).setImageResource(R.drawable.user_icon_exchange)
            val params1: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // The icon is sized from the dp_30 and dp_23 dimension resources, centred horizontally
            // and placed with a dp_10 top margin.
            val pixelSize = resources.getDimensionPixelSize(R.dimen.dp_23)
            params1.height = pixelSize
            params1.width = resources.getDimensionPixelSize(R.dimen.dp_30)
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL)
            params1.topMargin = resources.getDimensionPixelSize(R.dimen.dp_10)
            findViewById<ImageView>(R.id.settingIv).layoutParams = params1
            findViewById<TextView>(R.id.settingTv).text = "兑换会员"
            findViewById<TextView>(R.id.settingTv).scaleX = 0.9f
            findViewById<TextView>(R.id.settingTv).scaleY = 0.9f
            findViewById<TextView>(R.id.settingTv).setTextColor(Color.parseColor("#FF6B38"))
        }
        // When the "boolean" extra is true, a raw sound is played 200 ms later through a runnable
        // posted on the back button view.
        if (boolean) {
            findViewById<ImageView>(R.id.user_back).postDelayed({
                val userInfo = CacheUtil.getUserInfo()
                if (userInfo != null) {
                    if (!userInfo.is_member) {
                        userInfo.has_purchase
                    }
                }
                ExoPlayerHelperV2.playRawSound(R.raw.user_by_skips)
            }, 200)
        }
        // Captured here and later dereferenced with !! in showExchangeCartDialog. That dialog
        // therefore must not be opened before initView has run.
        fragmentManager = supportFragmentManager
    }

    override fun initEvent() {
        // The click sound plays first and the rest runs in its callback. The activity is finished
        // before the checks below, so QuitBuyActivity starts from an activity that is already
        // finishing.
        findViewById<ImageView>(R.id.user_back).setOnClickListener {
            MainManger.playClickSound(
                object : MainManger.CallBack {
                    override fun onCallBack() {
                        APKUtil.hideInput(this@UserActivity)
                        finish()
                        CouponsManger.mCallback = null
                        // The quit-buy screen is skipped when feedback was already flagged, when
                        // the tabbed menu is shown, or when the cached user is a member. A null
                        // userInfo does not skip it.
                        if (isQuitBuyAc)
                            return
                        if (showMune)
                            return
                        val userInfo = CacheUtil.getUserInfo()
                        if (userInfo != null) {
                            if (userInfo.is_member)
                                return
                        }
                        APKUtil.trackSensorsDataAPI("用户中心页", "点出退出")
                        // The flag is cleared after launching, so QuitBuyActivity opens at most
                        // once until something sets isOpenQuitBuyAc again.
                        if (MainManger.isOpenQuitBuyAc) {
                            APKUtil.trackSensorsDataAPI("购买方案页", "弹出退出不购买理由页")
                            QuitBuyActivity.startActivity(this@UserActivity)
                            MainManger.isOpenQuitBuyAc = false
                        }
                    }
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The same button serves two roles depending on showMune, which is fixed at launch.
        findViewById<RelativeLayout>(R.id.setting).setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.hideInput(this@UserActivity)
                    if (showMune) {
                        APKUtil.trackSensorsDataAPI("用户中心页", "点击客服")
                        XPopup.Builder(this@UserActivity)
                            .hasNavigationBar(false)
                            .hasStatusBar(false)
                            .navigationBarColor(Color.parseColor("#00000000"))
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(CustomerDialog(this@UserActivity))
                            .show()
                    } else {
                        // Without a token, the user goes to the login tab (index 0) when
                        // SYLoginUtil reports that one-key login is unavailable. Otherwise one-key
                        // login starts and its result arrives in callBack. With a token, the
                        // exchange dialog opens directly.
                        if (CacheUtil.getToken().isNullOrEmpty()) {
                            if (!SYLoginUtil.isSyLoginLogin()) {
                                showFragment(0)
                                return
                            }
                            APKUtil.trackSensorsDataAPI(
                                "购买方案页",
                                "点击兑换会员弹出进入一键登录"
                            )
                            SYLoginUtil.goSYLogin(this@UserActivity, callBack)
                        } else
                            showExchangeCartDialog()
                    }
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /**
     * Statuses 1 and 2 show QuickLoginDialog, whose callback opens the exchange dialog. Status 3
     * posts a one-key login, and the loginBean observer then opens the dialog. Any other status
     * does nothing.
     */
    var callBack = object : SYLoginUtil.CallBack {
        override fun callBack(status: Int) {
            when (status) {
                1,
                2 -> {
                    // The safe call skips the dialog silently if fragmentManager has not been set
                    // yet.
                    fragmentManager?.let { fragmentManager ->
                        QuickLoginDialog(object : QuickLoginDialog.CallBack {
                            override fun onCallBack() {
                                showExchangeCartDialog()
                            }
                        }).show(
                            fragmentManager, ""
                        )
                    }
                }
                3 -> {
                    mViewModel.postOneKeyLogin()
                }
            }
        }

    }

    /**
     * Every path that opens the exchange dialog goes through this method, so the tracking event is
     * recorded once per opening.
     */
    fun showExchangeCartDialog() {
        APKUtil.trackSensorsDataAPI(
            "购买方案页",
            "弹出兑换会员页"
        )
        ExchangeCartDialog().show(fragmentManager!!, "")
    }

    override fun onResume() {
        super.onResume()
        ExoPlayerHelperV2.replayRawSound(this)
    }

    override fun onPause() {
        super.onPause()
        ExoPlayerHelperV2.pauseRawSound(this)
    }

    override fun onDestroy() {
        MainManger.setMainClick(true)
        ExoPlayerHelperV2.stopRawSound()
        // These observers were registered with observeForever and are not tied to this lifecycle.
        // Without removal, they would keep the destroyed activity referenced and keep reacting to
        // events.
        jumpObserver?.let { ElegantBus.getDefault("JUMP_TO_USER_SETTING_POS", Int::class.java).removeObserver(it) }
        startStudyObserver?.let { ElegantBus.getDefault("GOTO_START_STUDY", Boolean::class.java).removeObserver(it) }
        super.onDestroy()
    }

    override fun layoutId(): Int {
        return R.layout.user_activity
    }

    /**
     * The order of the five labels must match the indices handled in showFragment(Int). The tab
     * bar's default index comes from selectPos.
     */
    override fun initData() {
        val mTabEntities = ArrayList<String>()
        mTabEntities.add("账户中心")
        mTabEntities.add("学习设置")
        mTabEntities.add("购买方案")
        mTabEntities.add("识字情况")
        mTabEntities.add("关于我们")
        // A failure while building the tab bar is only printed, which leaves the screen without
        // tabs.
        try {
            findViewById<CommonTabLayout>(R.id.tablayout)
                .setData(mTabEntities)
                .setTextColor(R.color.user_real_estate_color)
                .setLeftDrawableSelector(R.drawable.user_real_enstate_bg_selector)
                .setMiddleDrawableSelector(R.drawable.user_real_enstate_bg_selector)
                .setRightDrawableSelector(R.drawable.user_real_enstate_bg_selector)
                .setDefaultSelectIndex(selectPos)
                .setpadding(16)
                .setOnItemClickListener(onItemClickListener)
                .buildViewByLeftMiddleRight()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The tab bar and the buyType label are mutually exclusive, and showMune chooses between
        // them.
        findViewById<CommonTabLayout>(R.id.tablayout).visibility = if (showMune) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.buyType).visibility = if (showMune) View.GONE else View.VISIBLE
    }

    var onItemClickListener = object : CommonTabLayout.OnItemClickListener {

        // The first call, whatever triggers it, shows the fragment without the click sound. Every
        // later call waits for the sound to finish before switching.
        override fun onItemClick(pos: Int) {
            if (!isFist) {
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        showFragment(pos)
                    }
                })
            } else {
                showFragment(pos)
            }
            isFist = false
        }

    }
    var isFist = true
    /**
     * Indices outside 0 to 4 do nothing. The login tab is the only case that does not hide the
     * soft keyboard.
     */
    fun showFragment(pos: Int) {
        when (pos) {

            0 -> {
                APKUtil.trackSensorsDataAPI("用户中心页", "点击账户中心")
                showFragment(loginFragment)
            }
            1 -> {
                APKUtil.trackSensorsDataAPI("用户中心页", "点击学习设置")
                APKUtil.hideInput(this@UserActivity)
                showFragment(userStudySetingFragment)
            }
            2 -> {
                APKUtil.trackSensorsDataAPI("用户中心页", "点击购买方案")
                APKUtil.hideInput(this@UserActivity)
                showFragment(buyFragment)
            }
            3 -> {
                APKUtil.trackSensorsDataAPI("用户中心页", "点击识字情况")
                APKUtil.hideInput(this@UserActivity)
                showFragment(wordFragment)
            }
            4 -> {
                APKUtil.trackSensorsDataAPI("用户中心页", "点击关于我们")
                APKUtil.hideInput(this@UserActivity)
                showFragment(aboutUsFragment)
            }

        }
    }

    override fun createObserver() {

        // Any emission from loginBean opens the exchange dialog. This finishes the status 3 path
        // of callBack.
        mViewModel.loginBean.observe(this, Observer {
            showExchangeCartDialog()
        })
        // Null values are ignored, so a failed or empty check leaves isQuitBuyAc unchanged.
        mViewModel.quitBuyBean.observe(this) {
            it?.let {
                Log.e(TAG, "is_feedback:$it")
                isQuitBuyAc = it
            }
        }
        ElegantBus.getDefault(
            "JUMP_TO_USER_SETTING_POS",
            Int::class.java
        )
            .observeForever(object : ObserverWrapper<Int>() {
                // A posted value selects that tab index on the tab bar. Null values are ignored.
                override fun onChanged(value: Int?) {
                    Log.d("UserActivity1", "value:$value")
                    if (value != null) {
                        findViewById<CommonTabLayout>(R.id.tablayout).setChecked(value)
                    }
                }
            }.also { jumpObserver = it })
        ElegantBus.getDefault(
            "GOTO_START_STUDY",
            Boolean::class.java
        )
            .observeForever(object : ObserverWrapper<Boolean>() {
                // Any non-null value, true or false, closes the user centre.
                override fun onChanged(value: Boolean?) {
                    Log.d("UserActivity1", "value:$value")
                    if (value != null) {
                        finish()
                    }
                }
            }.also { startStudyObserver = it })

    }
    /**
     * Choosing the fragment that is already current is a no-op. Otherwise the current fragment is
     * hidden and the new one is added on first use (shown directly afterwards), all in a single
     * committed transaction.
     */
    private fun showFragment(fragment: Fragment) {
        if (currentFragment != fragment) {
            val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
            fragmentTransaction?.let {
                it.hide(currentFragment)
                currentFragment = fragment
                if (!fragment.isAdded) {
                    it.add(R.id.fragment_container, fragment)
                        .show(fragment)
                        .commit()
                } else it.show(fragment).commit()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. A denial shows the same toast whatever the
        // request code.
        if (!(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            ToastUtils.showLong("您拒绝了此操作，您将无法体验一些的新功能！\n请点击\"设置\"-\"权限\"-打开所需权限。\n最后点击两次后退按钮，即可返回。")
        } else {
            // A granted storage permission resumes the APK download in the login fragment, and a
            // granted audio permission resumes reciting setup in the study-settings fragment.
            // Other request codes are ignored.
            if (requestCode == REQUEST_EXTERNAL_STORAGE) {
                loginFragment.apply {
                    downloadApk(mApkUrl)
                }
            } else if (requestCode == REQUEST_RECORD_AUDIO) {
                userStudySetingFragment.setRecite()
            }
        }
    }
}
