/*
 * Renders the account screen: it switches between a phone-and-code login form and a member profile
 * card, and runs the version-check and update-download flow. Clicks, login results and view-model
 * updates all end in setAccountInfo. That method reads the cached token and user info and rebuilds
 * the layout: it picks login or profile, sets the membership theme, the version line and the
 * exchange-code line. Login goes through the agreement checkbox state in select, phone and code
 * checks, and then either a phone login or a guest-id request. When a code is sent,
 * mCountDownTimer locks the get-code button for sixty seconds. The fragment reacts to the view
 * model's LiveData only after createObserver has registered the observers.
 */
package com.cymezo.literacy.user

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import cody.bus.ElegantBus
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.common.util.Configs
import com.cymezo.literacy.dialog.NoticeDialog
import com.cymezo.literacy.dialog.VersionInfoDialog
import com.cymezo.literacy.down.DownloadUtils
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.dialog.BackDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.util.SYLoginUtil
import com.cymezo.literacy.user.viewmodel.UserQuickLoginViewModel
import com.cymezo.literacy.view.RoundTextView
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.user_login_fragment.*
import kotlinx.coroutines.launch

/**
 * The view model does the network work, and this fragment only renders the cached state and
 * forwards input to it.
 */
class UserLoginFragment : BaseFragment<UserQuickLoginViewModel>() {

    /**
     * Runtime class name, used as the log tag for the lifecycle and editor-action messages.
     */
    val TAG = this::class.java.name
    /**
     * Agreement checkbox state. It starts false, is flipped by loginSelectRel, and quick_login
     * rejects login while it is false.
     */
    var select: Boolean = false
    override fun layoutId(): Int {
        return R.layout.user_login_fragment
    }

    /**
     * Wires the login and profile listeners first, then fills the privilege list from the cached
     * privilege data; if that cache or its data is null the list is left as the layout defines it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        Log.d(TAG, "initView")
        initLogin()//添加注册登录模块
        initUserViewCheck()//用户信息查看模块

        CacheUtil.getPrivilege()?.data?.let {
            // Clearing first keeps the rows from doubling if initView runs again on the same
            // container.
            loginPrivilegesLin.removeAllViews()
            for (privileges in it) {
                val privilegesView: View =
                    layoutInflater.inflate(R.layout.layout_login_privileges_inc, null)
                privilegesView.findViewById<RoundTextView>(R.id.privileges).text =
                    privileges.description
                // A row whose tag is null or empty gets no image; otherwise the tag is loaded with
                // Glide as the image source.
                if (privileges.tag != null && privileges.tag!!.isNotEmpty()) {
                    privilegesView.findViewById<ImageView>(R.id.privilegesImg).visibility =
                        View.VISIBLE
                    Glide.with(privilegesView.findViewById<ImageView>(R.id.privilegesImg))
                        .load(privileges.tag)
                        .into(privilegesView.findViewById<ImageView>(R.id.privilegesImg))
                } else {
                    // INVISIBLE rather than GONE, so rows without an image keep the same layout
                    // width as rows with one.
                    privilegesView.findViewById<ImageView>(R.id.privilegesImg).visibility =
                        View.INVISIBLE
                }
                loginPrivilegesLin.addView(privilegesView)
            }
        }
    }

    /**
     * Requests fresh user info on every call, including each time the fragment is unhidden, and
     * hides the one-key login link when SYLoginUtil.isSyLoginLogin() reports false.
     */
    override fun initData() {
        mViewModel.getUserInfo(true)//获取个人信息
        if (!SYLoginUtil.isSyLoginLogin()) {
            sy_login.visibility = View.GONE
        }
    }

    /**
     * Re-renders from the cache on each resume, so a login or logout done on another screen shows
     * without a network round trip.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        setAccountInfo()
    }

    /**
     * A hidden fragment is not resumed again when it is shown, so becoming visible re-runs
     * initData to reload user info.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initData()
        }
    }

    /**
     * Registers the LiveData observers with this fragment as the owner; each one ends by
     * re-rendering or adjusting a single view.
     */
    override fun createObserver() {
        // True means the code was sent: focus moves to the code box and the timer starts. False
        // sends focus back to the phone box so the number can be corrected.
        mViewModel.sendSuccess.observe(this) {
            if (it) {
                input_vercode.requestFocus()
                // The soft keyboard is shown 300 ms after the focus request instead of at once, so
                // the focus change is processed first.
                input_vercode.postDelayed({
                    activity?.let { at -> APKUtil.showInput(input_vercode, at) }
                }, 300)
                ToastUtils.showShort("短信验证码发送成功！")
                // The coroutine runs on viewModelScope's main dispatcher, so touching the button
                // and starting the timer here stays on the UI thread; the context check skips it
                // when the fragment is detached.
                mViewModel.viewModelScope.launch {
                    context?.let {
                        //2、接口获取成功，开始倒计时
                        input_get_vercode.isClickable = false;
                        input_get_vercode.getDelegate().setBackgroundColor(Color.parseColor("#9BA6C1"));
                        mCountDownTimer.start()
                    }
                }
            } else {
                input_phone.requestFocus()
            }
        }
        // A changed user record only needs a re-render from the cache, so no extra request is made
        // here.
        mViewModel.updateUser.observe(this) {
            setAccountInfo()
        }
        // After a login result the keyboard is hidden, and setAccountInfo then swaps the login
        // form for the profile card once the token is cached.
        mViewModel.loginBean.observe(this) {
            mActivity?.let { APKUtil.hideInput(it) }
            setAccountInfo()
        }
        // A null nickname leaves the current text unchanged.
        mViewModel.nickName.observe(this) {
            it?.let { user_name.setText(it) }
        }
        // Only a non-null bean with a non-null version greater than the value from
        // Configs.loadVersionInfo opens the update dialog; every other case, including a null
        // response, shows the already-latest toast.
        mViewModel.versionDataBean.observe(this) {
            if (it != null) {
                if (it.version != null) {
                    // The compared value is the server's version field on the left and the locally
                    // loaded one on the right; equal values count as no update.
                    if (it.version!! > Configs.loadVersionInfo(mActivity)) {
                        // The time the update prompt was shown is stored in the cache before the
                        // dialog is built.
                        CacheUtil.setApkVersionTime(System.currentTimeMillis())
                        //有版本更新
                        val versionDialog = XPopup.Builder(mActivity)
                            .hasNavigationBar(false)
                            .hasStatusBar(false)
                            .navigationBarColor(Color.parseColor("#00000000"))
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                VersionInfoDialog(
                                    mActivity,
                                    it.release_note,
                                    it.is_force,
                                    object : VersionInfoDialog.ReminderDialogCallBack {
                                        override fun onConfimCallBack() {
                                            mApkUrl = it.apk
                                            // The first check passes false; when it fails,
                                            // NoticeDialog explains first and the check is
                                            // repeated with true only after the user agrees.
                                            val isPermit = verifyStoragePermissions(mActivity, false)
                                            if (!isPermit) {
                                                val noticeDialog =
                                                    NoticeDialog(mActivity, object : NoticeDialog.CallBack {
                                                        // Only status 1 leads to a second permission check
                                                        // and a download; any other status drops the update
                                                        // silently.
                                                        override fun onCancel(status: Int) {
                                                            if (status == 1) {
                                                                val isPermit = verifyStoragePermissions(mActivity, true)
                                                                if (isPermit) downloadApk(it.apk)
                                                            }
                                                        }
                                                    }).init()
                                                // The dialog comes from NoticeDialog.init(), and the
                                                // non-null assertion throws if that call returns
                                                // null.
                                                noticeDialog!!.showDialog()
                                            } else {
                                                downloadApk(it.apk)
                                            }
                                        }
                                    })
                            )
                        versionDialog.show()
                    } else {
                        showVersionInfo()
                    }
                } else {
                    showVersionInfo()
                }
            } else {
                showVersionInfo()
            }
        }
    }

    /**
     * Custom-styled toast with a drawable background and white text, used by every branch that
     * finds no newer version.
     */
    fun showVersionInfo() {
        ToastUtils.make().setBgResource(R.drawable.user_toast_bg)
            .setTextColor(Color.parseColor("#FFFFFF"))
            .show("\b当前已是最新版本\b")
    }

    /**
     * Starts a download of the given URL saved under the name literacy.apk; the callback ignores
     * both the url and the status it receives.
     */
    fun downloadApk(mUrl: String?) {
        var downloadUtils: DownloadUtils = DownloadUtils(
            mActivity,
            object : DownloadUtils.CallBack {
                override fun onCallBack(url: String?, status: Int) {
                }
            }
        )
        downloadUtils.downloadFile(mUrl, "literacy.apk")
    }

    /**
     * Set to the update's APK address when the user confirms the update dialog.
     */
    var mApkUrl: String? = null
    /**
     * Stops the countdown so its onTick and onFinish do not run against views after the fragment
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer?.let {
            it.cancel()
            mCountDownTimer.cancel()
        }
    }

    /**
     * 初始化登录模块
     */
    fun initLogin() {
        //一键登录
        sy_login.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // One-key login plays the click sound first and only then logs the event and opens
        // SYLoginUtil's flow, which reports back through the callBack field below.
        sy_login.setOnClickListener {
            MainManger.playClickSound(
                object : MainManger.CallBack {
                    override fun onCallBack() {
                        APKUtil.trackSensorsDataAPI("账户中心页", "点击一键登录");
                        SYLoginUtil.goSYLogin(activity as Context, callBack)
                    }
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        //勾选用户协议
        SpanUtils.with(agrement)
            .append("我已阅读并同意")
            .append("《隐私政策》")
            .setClickSpan(privacyProtocolClickListener)
            .append("和")
            .append("《用户协议》\b\b\b\b\b\b\b\b")
            .setClickSpan(userProtocolClickListener)
            .create()
        // Both input boxes are drawn into hardware layers.
        input_phone.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        input_vercode.setLayerType(View.LAYER_TYPE_HARDWARE, null)


        // Each tap toggles select and swaps the checkbox image to match. The image shows the new
        // state, and the tracked event names the action taken.
        loginSelectRel.setOnClickListener {
            MainManger.playClickSound(
                object : MainManger.CallBack {
                    override fun onCallBack() {
                        if (select) {
                            APKUtil.trackSensorsDataAPI("账户中心页", "点击取消同意用户协议");
                            loginSelect.setImageResource(R.drawable.ic_login_nor)
                        } else {
                            APKUtil.trackSensorsDataAPI("账户中心页", "点击同意用户协议");
                            loginSelect.setImageResource(R.drawable.ic_login_select)
                        }
                        select = !select
                    }
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Checks run in order: agreement, then phone format through RegexUtils.isMobileSimple,
        // then a non-empty code. The first failure shows its toast and stops.
        quick_login.setOnClickListener {
            MainManger.playClickSound(
                object : MainManger.CallBack {
                    override fun onCallBack() {
                        if (!select) {
                            ToastUtils.showShort("请先同意《隐私政策》和《用户协议》")
                            return
                        }
                        // getRelText on the phone box is used rather than the plain text.
                        val phone = input_phone.getRelText()
                        val verifyCode = input_vercode.text.toString()
                        if (!RegexUtils.isMobileSimple(phone)) {
                            ToastUtils.showShort("请填写有效的手机号")
                            return
                        }
                        if (verifyCode.isEmpty()) {
                            ToastUtils.showShort("请填写验证码")
                            return
                        }
                        APKUtil.trackSensorsDataAPI("账户中心页", "点击登录");
                        // When a virtual user id is cached, login uses it directly. Otherwise
                        // getUserIdNet first obtains a guest account with the same phone and code.
                        val uuid = CacheUtil.getVirtualUserId()
                        if (uuid != null) {
                            mViewModel.loginByPhone(phone, verifyCode, uuid)
                        } else {
                            mViewModel.getUserIdNet(phone, verifyCode)//获取游客账号
                        }
                    }
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Action id 6 is EditorInfo.IME_ACTION_DONE, so pressing Done on the code box runs the
        // same checks as tapping the login button. Returning false leaves the default handling in
        // place.
        input_vercode.setOnEditorActionListener { v, actionId, event ->
            Log.e(TAG, "keyEvent.keyCode:" + actionId)
            if (actionId == 6) {
                quick_login.performClick()
            }
            false
        }
        // Action id 5 is EditorInfo.IME_ACTION_NEXT, so Next on the phone box triggers a code
        // request; normal focus movement still happens because false is returned.
        input_phone.setOnEditorActionListener { v, actionId, event ->
            Log.e(TAG, "keyEvent.keyCode:" + actionId)
            if (actionId == 5) {
                input_get_vercode.performClick()
            }
            false
        }

        // A code is requested only for a phone number that passes isMobileSimple. A bad number
        // shows a toast and returns focus to the phone box.
        input_get_vercode.setOnClickListener {
            MainManger.playClickSound(
                object : MainManger.CallBack {
                    override fun onCallBack() {
                        val phone = input_phone.getRelText()
                        if (RegexUtils.isMobileSimple(phone)) {
                            APKUtil.trackSensorsDataAPI("账户中心页", "点击获取验证码");
                            mViewModel.captcha(phone)
                        } else {
                            ToastUtils.showShort("请填写有效的手机号")
                            input_phone.requestFocus()
                        }
                    }
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Result handler for the one-key login flow. Only status 3 leads to postOneKeyLogin, and every
     * other status is ignored.
     */
    var callBack: SYLoginUtil.CallBack = object : SYLoginUtil.CallBack {
        override fun callBack(status: Int) {
            if (status == 3)
            {
                mViewModel.postOneKeyLogin()
            }
        }
    }

    /**
     * 用户个人信息 部分
     */
    fun initUserViewCheck() {
        // The renew and open-membership buttons both post 2 on the JUMP_TO_USER_SETTING_POS bus
        // channel and differ only in the analytics event they log.
        purchaseIv.setOnClickListener {
            MainManger.playClickSound(
                object : MainManger.CallBack {
                    override fun onCallBack() {
                        APKUtil.trackSensorsDataAPI("账户中心页", "点击立即续费");
                        ElegantBus.getDefault("JUMP_TO_USER_SETTING_POS").post(2)
                    }
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        openvipIv.setOnClickListener {
            MainManger.playClickSound(
                object : MainManger.CallBack {
                    override fun onCallBack() {
                        APKUtil.trackSensorsDataAPI("账户中心页","点击开通会员")
                        ElegantBus.getDefault("JUMP_TO_USER_SETTING_POS").post(2)
                    }
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Turns the name field into an editable text input with the cursor at the end and opens
        // the keyboard.
        user_name_edit.setOnClickListener {
            user_name.setInputType(InputType.TYPE_CLASS_TEXT)
            user_name.isEnabled = true
            user_name.requestFocus()
            user_name.isFocusableInTouchMode = true;
            user_name.setSelection(user_name.getText().length)//让光标移动到文本框的最后
            KeyboardUtils.showSoftInput()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The token is read once here: with no token the field gets TYPE_NULL, so no keyboard
        // opens until the edit button changes the type.
        val token = CacheUtil.getToken()
        if (!token.isNullOrEmpty()) {
            user_name.setInputType(InputType.TYPE_CLASS_TEXT)
        } else {
            user_name.setInputType(InputType.TYPE_NULL)
        }
        // The token is read again on each action, so a user who logged out after initView cannot
        // submit a rename.
        user_name.setOnEditorActionListener { v, actionId, event ->
            val token = CacheUtil.getToken()
            // On Done (6) with a token, the field is locked and focus moves to userInfoRel before
            // the keyboard is hidden, then the new name is sent.
            if (!token.isNullOrEmpty() && actionId == 6) {
                APKUtil.trackSensorsDataAPI("账户中心页", "点击修改名称")
                user_name.isEnabled = false
                userInfoRel.requestFocus()
                userInfoRel.isFocusableInTouchMode = true
                KeyboardUtils.hideSoftInput(user_name)
                updataUserName(user_name.getText().toString())
                // Returning true consumes Done so the default editor action does not also run; in
                // every other case false lets it through.
                return@setOnEditorActionListener true
            }
            false
        }
        // The app's own meta-data is read for the UMENG_CHANNEL key and the value is passed to
        // getVersionInfo; the reply arrives through the versionDataBean observer.
        versionCheckTv.setOnClickListener {
            MainManger.playClickSound(
                object : MainManger.CallBack {
                    override fun onCallBack() {
                        activity?.let {
                            APKUtil.trackSensorsDataAPI("账户中心页","检查版本更新")
                            val info = it.packageManager.getApplicationInfo(
                                it.packageName,
                                PackageManager.GET_META_DATA
                            )
                            // metaData is used without a null check, so the application entry in
                            // the manifest must carry a meta-data block.
                            val channel = info.metaData.getString("UMENG_CHANNEL")
                            mViewModel.getVersionInfo(channel)
                        }
                    }
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The account-removal entry exists only when the cached channel equals literacy_oppo; for
        // every other channel it is GONE.
        if (CacheUtil.getChannel() == "literacy_oppo") {
            initOppo()
        } else {
            userDestoryTv.visibility = View.GONE
        }
        // This click handler only records the click for analytics.
        myExchangeCodeTv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Clears the cached login data, then re-renders. Returning false reports the long click as not
     * consumed.
     */
    private fun onResetLoginLongClick(view: View): Boolean {
        CacheUtil.resetDataWhenRelogin(true)
        setAccountInfo()
        return false
    }

    /**
     * Shows the removal entry and makes a tap open a BackDialog confirmation. That dialog closes
     * on a tap outside it but not with the back key.
     */
    private fun initOppo() {
        userDestoryTv.visibility = View.VISIBLE
        userDestoryTv.setOnClickListener {
            MainManger.playClickSound(
                object : MainManger.CallBack {
                    override fun onCallBack() {
                        APKUtil.trackSensorsDataAPI("账户中心页", "点出退出登录");
                        // When activity is null, asCustom receives null.
                        XPopup.Builder(context)
                            .hasNavigationBar(false)
                            .hasStatusBar(false)
                            .navigationBarColor(Color.parseColor("#00000000"))
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(true)
                            .asCustom(
                                activity?.let { it1 ->
                                    BackDialog(it1, object : BackDialog.CallBack {
                                        // Status 1 clears the cached login data and re-renders at
                                        // once; any other status only logs the cancel event.
                                        override fun onCancel(status: Int) {
                                            if (status == 1) {
                                                APKUtil.trackSensorsDataAPI("退出登录页", "点出确定");
                                                CacheUtil.resetDataWhenRelogin(true)
                                                setAccountInfo()
                                            } else {
                                                APKUtil.trackSensorsDataAPI("退出登录页", "点出取消");
                                            }
                                        }
                                    })
                                }
                            )
                            .show()
                    }
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 升级用户个人信息
     */
    fun setAccountInfo() {
        // Any exception in the render, for example a view not yet inflated, is printed and
        // swallowed, leaving the screen partly updated.
        try {
            val token = CacheUtil.getToken()
            // The token only decides the first pass of visibility. A later missing user record can
            // still force the login form back.
            if (token.isNullOrEmpty()) {
                loginLay.visibility = View.VISIBLE
                accountView.visibility = View.GONE
                userInfoRel.visibility = View.GONE
            } else {
                loginLay.visibility = View.GONE
                userInfoRel.visibility = View.VISIBLE
                accountView.visibility = View.VISIBLE
            }
            // Falls back to 1.0.0 when APKUtil cannot provide a version name.
            val versionName = APKUtil.getVersionName() ?: "1.0.0"
            // The avatar id from MainManger is also used as the placeholder and the error image,
            // so a failed load still shows it.
            Glide.with(userIv).load(MainManger.avatarId).placeholder(MainManger.avatarId)
                .error(MainManger.avatarId).into(userIv);
            val userInfo = CacheUtil.getUserInfo()
            // The let block ends with true, so flag is non-null exactly when a cached user record
            // exists, whatever its fields hold.
            val flag = userInfo?.let {
                it.phone?.let { phone ->
                    SpanUtils.with(accountTv)
                        .append("账户信息：").setBold().setForegroundColor(Color.parseColor("#41567F")).append(
                            phone
                        ).setForegroundColor(Color.parseColor("#8196C0")).create()
                }

                it.name?.let {
                    user_name.setText(it)
                }

                // Members get the badge and header shown. Then each of six member_type labels sets
                // its own background, badge, edit icon and text colours. Both buttons are hidden
                // for all six.
                if (it.is_member) {
                    expire_time.text = "有效期至：" + userInfo.expire_time
                    userVipIv.visibility = View.VISIBLE
                    bgtitleIv.visibility = View.VISIBLE
                    // A member_type outside the six labels falls back to the non-member look
                    // through setNoUserInfo, even though is_member is true.
                    when (it.member_type) {
                        "月卡" -> {
                            line1.setBackgroundResource(R.drawable.user_vip_mouth_bg)
                            bgtitleIv.setImageResource(R.drawable.user_vip_mouth_bg_title)
                            userVipIv.setImageResource(R.drawable.user_vip_mouth)
                            user_name_edit.setImageResource(R.drawable.user_name_edit_mouth)
                            user_name.setTextColor(Color.parseColor("#7D3F2D"))
                            expire_time.setTextColor(Color.parseColor("#9F6A5B"))
                            openvipIv.visibility = View.GONE
                            purchaseIv.visibility = View.GONE
                        }
                        "季卡" -> {
                            line1.setBackgroundResource(R.drawable.user_vip_quarterly_bg)
                            bgtitleIv.setImageResource(R.drawable.user_vip_quarterly_bg_title)
                            userVipIv.setImageResource(R.drawable.user_vip_quarterly)
                            user_name_edit.setImageResource(R.drawable.user_name_edit_quarterly)
                            user_name.setTextColor(Color.parseColor("#41567F"))
                            expire_time.setTextColor(Color.parseColor("#5B759F"))
                            openvipIv.visibility = View.GONE
                            purchaseIv.visibility = View.GONE
                        }
                        "年卡" -> {
                            line1.setBackgroundResource(R.drawable.user_vip_year_bg)
                            bgtitleIv.setImageResource(R.drawable.user_vip_year_bg_title)
                            userVipIv.setImageResource(R.drawable.user_vip_year)
                            user_name_edit.setImageResource(R.drawable.user_name_edit_year)
                            user_name.setTextColor(Color.parseColor("#6F6F6F"))
                            expire_time.setTextColor(Color.parseColor("#8B8B8B"))
                            openvipIv.visibility = View.GONE
                            purchaseIv.visibility = View.GONE
                        }
                        "永久" -> {
                            line1.setBackgroundResource(R.drawable.user_vip_logest_bg)
                            bgtitleIv.setImageResource(R.drawable.user_vip_logest_bg_title)
                            userVipIv.setImageResource(R.drawable.user_vip_longest)
                            user_name_edit.setImageResource(R.drawable.user_name_edit_longest)
                            user_name.setTextColor(Color.parseColor("#8F6124"))
                            expire_time.setTextColor(Color.parseColor("#9F825B"))
                            openvipIv.visibility = View.GONE
                            purchaseIv.visibility = View.GONE
                            // This label overwrites the expiry text already set above with a
                            // lifetime message.
                            expire_time.text = "有效期：终身有效"
                        }
                        "三年卡" -> {
                            line1.setBackgroundResource(R.drawable.user_vip_three_bg)
                            bgtitleIv.setImageResource(R.drawable.user_vip_three_bg_title)
                            userVipIv.setImageResource(R.drawable.user_vip_longest)
                            user_name_edit.setImageResource(R.drawable.user_name_edit_longest)
                            user_name.setTextColor(Color.parseColor("#8F6124"))
                            expire_time.setTextColor(Color.parseColor("#9F825B"))
                            openvipIv.visibility = View.GONE
                            purchaseIv.visibility = View.GONE
                        }
                        "体验" -> {
                            line1.setBackgroundResource(R.drawable.user_vip_test_bg)
                            bgtitleIv.setImageResource(R.drawable.user_vip_test_bg_title)
                            // The trial label hides the badge that was made visible before the
                            // when.
                            userVipIv.visibility = View.GONE
                            user_name_edit.setImageResource(R.drawable.user_name_edit_test)
                            user_name.setTextColor(Color.parseColor("#7D3F2D"))
                            expire_time.setTextColor(Color.parseColor("#9F6A5B"))
                            openvipIv.visibility = View.GONE
                            purchaseIv.visibility = View.GONE
                        }
                        else -> setNoUserInfo()
                    }
                } else if (it.has_purchase) {
                    // A non-member who has bought before sees the renew button instead of the
                    // open-membership one, plus a purchase-themed card with no expiry date.
                    userVipIv.visibility = View.INVISIBLE
                    openvipIv.visibility = View.GONE
                    purchaseIv.visibility = View.VISIBLE
                    bgtitleIv.visibility = View.VISIBLE
                    expire_time.text = "有效期至：-"
                    line1.setBackgroundResource(R.drawable.user_vip_purchase_bg)
                    bgtitleIv.setImageResource(R.drawable.user_vip_purchase_bg_title)
                    user_name_edit.setImageResource(R.drawable.user_name_edit)
                    user_name.setTextColor(Color.parseColor("#41567F"))
                    expire_time.setTextColor(Color.parseColor("#8196C0"))
                } else {
                    // Users who are neither members nor past buyers get the default card.
                    setNoUserInfo()
                }
                true
            }
            // No cached user record: the login form is shown even if a token exists.
            if (flag == null) {
                loginLay.visibility = View.VISIBLE
                userInfoRel.visibility = View.GONE
                accountView.visibility = View.GONE
            }
            // The version line is written on every render, in both the logged-in and the
            // logged-out state.
            SpanUtils.with(versionTv).append("当前版本：").setBold()
                .setForegroundColor(Color.parseColor("#41567F"))
                .append("V $versionName").setForegroundColor(Color.parseColor("#8196C0")).create()

            // Runs last, so the exchange-code line and the hidden separators are reapplied on
            // every render.
            setCodeInfo()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides line5 and line6 and writes a fixed count of 1 on the exchange-code line, whatever the
     * account holds.
     */
    fun setCodeInfo() {
        line6.visibility = View.INVISIBLE;
        line5.visibility = View.INVISIBLE;
        SpanUtils.with(myExchangeCodeTv).append("我的兑换码：").setBold()
            .setForegroundColor(Color.parseColor("#41567F"))
            .append("1张").setForegroundColor(Color.parseColor("#8196C0")).create()
    }

    /**
     * Default non-member look: no badge or header image, the open-membership button shown, and a
     * dash for the expiry. It is used both for plain users and for unknown member types.
     */
    fun setNoUserInfo() {
        userVipIv.visibility = View.INVISIBLE
        openvipIv.visibility = View.VISIBLE
        purchaseIv.visibility = View.GONE
        bgtitleIv.visibility = View.GONE
        expire_time.text = "有效期至：-"
        line1.setBackgroundResource(R.drawable.user_account_menber_bg)
        user_name_edit.setImageResource(R.drawable.user_name_edit)
        user_name.setTextColor(Color.parseColor("#41567F"))
        expire_time.setTextColor(Color.parseColor("#8196C0"))
        openvipIv.setImageResource(R.drawable.usr_open_vip)
    }

    /**
     * Sends the new nickname to the view model; the nickName observer later writes the stored name
     * back into the field.
     */
    private fun updataUserName(nickname: String) {
        mViewModel.modifyNickname(nickname)
    }


    /**
     * 勾选用户协议和隐私政策的读取
     */
    private val privacyProtocolClickListener = object : ClickableSpan() {
        // Opens the privacy-policy page in UserProtocolActivity after the click sound. When the
        // fragment is detached, context is null and nothing opens.
        override fun onClick(widget: View) {
            MainManger.playClickSound(
                object : MainManger.CallBack {
                    override fun onCallBack() {
                        context?.let {
                            UserProtocolActivity.startActivity(
                                it,
                                "https://agreement.example/agreement.html?mark=b7c677c044c509ab0be03b4e1"
                            )
                        }
                    }
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        // Link text gets color_1665ff when a context is available, with a white background and no
        // underline, so it stands out from the surrounding sentence without an underline.
        override fun updateDrawState(ds: TextPaint) {
            context?.let { ds.setColor(it.resources.getColor(R.color.color_1665ff)) }
            ds.linkColor = Color.parseColor("#ffffffff")
            ds.bgColor = Color.parseColor("#ffffffff");
            ds.isUnderlineText = false
        }

    }

    /**
     * Same behaviour as the privacy span, but it opens the user-agreement page. A current-time
     * query parameter makes each URL different.
     */
    private val userProtocolClickListener = object : ClickableSpan() {
        override fun onClick(widget: View) {
            MainManger.playClickSound(
                object : MainManger.CallBack {
                    override fun onCallBack() {
                        context?.let {
                            UserProtocolActivity.startActivity(
                                it,
                                "http://docs.example/user_agreement/?time=" + System.currentTimeMillis()
                            )
                        }
                    }
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        // Matches the privacy span's styling so the two links look the same.
        override fun updateDrawState(ds: TextPaint) {
            context?.let { ds.setColor(it.resources.getColor(R.color.color_1665ff)) }
            ds.linkColor = Color.parseColor("#ffffffff")
            ds.bgColor = Color.parseColor("#ffffffff");
            ds.isUnderlineText = false
        }

    }

    //  60秒倒计时，间隔1×1000毫秒
    val mCountDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        // Each tick shows the whole seconds left: 59500 ms divided by 1000 gives 59, shown in
        // brackets. The button is greyed again on every tick.
        override fun onTick(millisUntilFinished: Long) {
            var value: Long = millisUntilFinished / 1000
            //设置button不可用颜色、文字
            Log.e("", ">>>value" + value)
            input_get_vercode.setText("（" + value + "）")
            input_get_vercode.getDelegate().setBackgroundColor(Color.parseColor("#9BA6C1"));
        }

        // Makes the button clickable again, relabels it for a new request and restores the active
        // colour, which ends the lock set up by the sendSuccess observer.
        override fun onFinish() { //一分钟倒计时结束后，变回原来的样式
            input_get_vercode.isClickable=true;
            input_get_vercode.setText("重新获取")
            //改变按钮背景
            input_get_vercode.getDelegate().setBackgroundColor(Color.parseColor("#6297FF"));
            // Stops this timer once it has finished; a later sendSuccess calls start() again for a
            // new sixty-second run.
            cancel()
        }
    }
}
