/*
 * Shows a full-screen login dialog where the user types a phone number, requests an SMS code and
 * logs in, or takes a one-key route through SYLoginUtil instead. initView wires each button so its
 * action runs only inside the MainManger.playClickSound callback, and passes the phone and code on
 * to UserQuickLoginViewModel. createObserver reacts to the view model's LiveData by starting the
 * 60-second resend countdown or by closing the dialog. The select flag, flipped by the agreement
 * row, decides whether the login button proceeds. Main-screen clicks stay disabled while the
 * dialog is shown, and onDismiss turns them back on.
 */
package com.cymezo.literacy.user.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseDialogFragment
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.common.web.WebPageActivity
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.UserSubProtocolFragment
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.util.SYLoginUtil
import com.cymezo.literacy.user.view.TelEdittext
import com.cymezo.literacy.user.viewmodel.UserQuickLoginViewModel
import com.cymezo.literacy.view.RoundTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.coroutines.launch

/**
 * 快速登录
 */
class QuickLoginDialog(var mCallBack: CallBack, var type: Int = 0) :
    BaseDialogFragment<UserQuickLoginViewModel>() {
    /**
     * Whether the agreement row is ticked; it starts false, so login is refused until the user
     * taps the row once.
     */
    var select = false
    var webView: WebView? = null
    var protocolFragment = UserSubProtocolFragment()

    /**
     * Handed to SYLoginUtil.goSYLogin. Status 3 hides the form and asks the view model to finish
     * one-key login, status 0 closes the dialog, and statuses 1 and 2 change nothing here.
     */
    var callBack: SYLoginUtil.CallBack = object : SYLoginUtil.CallBack {
        override fun callBack(status: Int) {
            when (status) {
                1 -> {

                }
                2 -> {

                }
                3 -> {
                    // The dialog itself stays open with its form hidden; it is closed later by the
                    // loginBean or userAvatar observer once the view model posts a result.
                    requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout)
                        .visibility = View.GONE
                    Log.e("aaaaaa", "aaaaaa")
                    mViewModel.postOneKeyLogin(this@QuickLoginDialog)
                }
                0 -> {
                    dismiss()
                }
            }
        }
    }

    /**
     * Runs on every way of closing, including the close button and the observers. It re-enables
     * the main-screen clicks disabled in initView and stops any raw sound started for type 1.
     */
    override fun onDismiss(dialog: DialogInterface) {
        MainManger.setMainClick(true)
        ExoPlayerHelperV2.stopRawSound()
        super.onDismiss(dialog)
    }

    override fun dismiss() {
        super.dismiss()
    }

    interface CallBack {
        fun onCallBack()
    }

    /**
     * 倒计时对象
     */
    private var mCountDownTimer = object : CountDownTimer(60000, 1000) {
        // Ticks once per second over 60 seconds. For example, millisUntilFinished 42,300 becomes
        // value 42 by integer division, so the label reads 重新获取（42）. The grey background is set
        // again on each tick.
        override fun onTick(millisUntilFinished: Long) {
            val value = millisUntilFinished / 1000
            Log.e("", ">>>value$value")
            requireView().findViewById<RoundTextView>(R.id.input_get_vercode).text = "重新获取（${value}）"
            requireView().findViewById<RoundTextView>(R.id.input_get_vercode).delegate.backgroundColor =
                Color.parseColor("#9BA6C1")
        }

        // Makes the button clickable again, restores its label and blue colour so a new code can
        // be requested. The sendSuccess observer made it unclickable before the timer started.
        override fun onFinish() {
            requireView().findViewById<RoundTextView>(R.id.input_get_vercode).isClickable = true
            requireView().findViewById<RoundTextView>(R.id.input_get_vercode).text = "重新获取"
            requireView().findViewById<RoundTextView>(R.id.input_get_vercode).delegate.backgroundColor =
                Color.parseColor("#6297FF")
            cancel()
        }
    }

    override fun initArguments(bundle: Bundle) {

    }

    /**
     * Stops the timer when the fragment is destroyed, because onTick and onFinish call
     * requireView, which throws once the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer?.cancel()
        mCountDownTimer?.cancel()
    }

    override fun layoutId(): Int {
        return R.layout.user_quick_login_dialog
    }

    override fun createObserver() {
        // Any non-null login result closes the dialog; a null value is ignored.
        mViewModel.loginBean.observe(this) {
            it?.let {
                dismiss()
            }
        }

        // After a successful send, focus moves to the code field, the keyboard opens, and the
        // resend button is locked while the countdown runs. After a failed send, focus goes back
        // to the phone field.
        mViewModel.sendSuccess.observe(this, {
            if (it) {
                ToastUtils.showShort("短信验证码发送成功！")
                requireView().findViewById<EditText>(R.id.input_vercode).requestFocus()
                // The keyboard is opened 300 ms after focus is requested, and only if the fragment
                // still has an activity at that moment.
                requireView().findViewById<EditText>(R.id.input_vercode).postDelayed({
                    activity?.let { it1 ->
                        APKUtil.showInput(
                            requireView().findViewById<EditText>(R.id.input_vercode),
                            it1
                        )
                    }
                }, 300)
                // The button lock and the countdown start inside the view model's coroutine scope.
                // They run only while context is non-null, that is, while the fragment is
                // attached.
                mViewModel.viewModelScope.launch {
                    context?.let { con ->
                        requireView().findViewById<RoundTextView>(R.id.input_get_vercode).isClickable =
                            false
                        requireView().findViewById<RoundTextView>(R.id.input_get_vercode).delegate.backgroundColor =
                            Color.parseColor("#9BA6C1")
                        mCountDownTimer.start()
                    }
                }
            } else {
                requireView().findViewById<TelEdittext>(R.id.input_phone).requestFocus()
            }
        })

        // A userAvatar value of 200 closes the dialog and then notifies mCallBack. Null or any
        // other value leaves the dialog open.
        mViewModel.userAvatar.observe(this) {
            it?.let { it1 ->
                if (it1 == 200) {
                    dismiss()
                    mCallBack?.onCallBack()
                }
            }
        }
    }


    //隐私政策
    private val privacyProtocolClickListener = object : ClickableSpan() {
        // The policy page opens in WebPageActivity only after the click sound's callback fires,
        // and only if the fragment is still attached. The click is also reported to the analytics
        // helper.
        override fun onClick(widget: View) {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    val policy = "https://operating.applet.example/agreement.html?mark=b7c677c044c509ab0be03b4e1"
                    context?.let { it1 ->
                        WebPageActivity.actionStart(it1,policy,"隐私政策")
                    }
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        // Sets the link colour and turns off the underline that ClickableSpan draws by default.
        // The colour is left unchanged while the fragment has no context.
        override fun updateDrawState(ds: TextPaint) {
            context?.let {
                ds.color = it.resources.getColor(R.color.color_1665ff)
            }
            ds.isUnderlineText = false
        }
    }

    //用户协议
    private val userProtocolClickListener = object : ClickableSpan() {
        override fun onClick(widget: View) {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    // The time query value is the current millisecond clock, so every click
                    // requests a different address.
                    val policy =
                        "http://agreement.example/user_agreement/?time=" + System.currentTimeMillis()
                    context?.let {
                        WebPageActivity.actionStart(
                            it,
                            policy,
                            "用户协议"
                        )
                    }
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            context?.let {
                ds.color = it.resources.getColor(R.color.color_1665ff)
            }
            ds.isUnderlineText = false
        }
    }

    override fun initView(view: View) {
        // Full screen with a transparent background; main-screen clicks are disabled here until
        // onDismiss turns them back on.
        fullScreen(true)
        backgroundTransparent(true)
        MainManger.setMainClick(false)
        if (type == 1) {
            ExoPlayerHelperV2.playRawSound(R.raw.study_to_verification)
        }
        // The one-key login link is hidden when SYLoginUtil reports that route unavailable.
        if (!SYLoginUtil.isSyLoginLogin()) {//不显示
            requireView().findViewById<TextView>(R.id.sy_login).visibility = View.GONE
        }
        //登录弹框福利
        CacheUtil.getPrivilege()?.data?.let { data ->
            requireView().findViewById<LinearLayout>(R.id.loginPrivilegesLin).removeAllViews()
            // The container is cleared first so repeated setup does not duplicate rows. Each
            // cached privilege then gets one row. A non-empty tag is loaded as its image by Glide.
            // Otherwise the image is made INVISIBLE, which keeps its space in the row.
            data.forEach { bean ->
                val innView = layoutInflater.inflate(R.layout.layout_login_privileges_inc, null)
                innView.findViewById<RoundTextView>(R.id.privileges).text = bean.description
                if (!bean.tag.isNullOrEmpty()) {
                    innView.findViewById<ImageView>(R.id.privilegesImg).visibility = View.VISIBLE
                    Glide.with(innView.findViewById<ImageView>(R.id.privilegesImg))
                        .load(bean.tag)
                        .into(innView.findViewById<ImageView>(R.id.privilegesImg))
                } else {
                    innView.findViewById<ImageView>(R.id.privilegesImg).visibility = View.INVISIBLE
                }
                requireView().findViewById<LinearLayout>(R.id.loginPrivilegesLin).addView(innView)
            }
        }
        requireView().findViewById<TextView>(R.id.sy_login).paint.flags =
            Paint.UNDERLINE_TEXT_FLAG//下划线
        requireView().findViewById<TextView>(R.id.sy_login)
            .setOnClickListener { v ->
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        // Starts one-key login with callBack, which decides from the returned
                        // status whether to post the login or close.
                        SYLoginUtil.goSYLogin(activity as Context, callBack)
                    }
                })
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        requireView().findViewById<RelativeLayout>(R.id.loginSelectRel).setOnClickListener { v ->
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    // The icon is switched first and select is flipped afterwards, so the icon
                    // always shows the new state.
                    if (select) {//已选中
                        requireView().findViewById<ImageView>(R.id.loginSelect)
                            .setImageResource(R.drawable.ic_login_nor)
                    } else {
                        requireView().findViewById<ImageView>(R.id.loginSelect)
                            .setImageResource(R.drawable.ic_login_select)
                    }
                    select = !select
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Builds 我已阅读并同意《隐私政策》和《用户协议》 with a clickable span on each bracketed title.
        SpanUtils.with(requireView().findViewById<TextView>(R.id.agrement))
            .append("我已阅读并同意")
            .append("《隐私政策》").setClickSpan(privacyProtocolClickListener)
            .append("和")
            .append("《用户协议》").setClickSpan(userProtocolClickListener)
            .create()

        //关闭登录
        requireView().findViewById<ImageView>(R.id.login_close).setOnClickListener { v ->
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    dismiss()
                    dialog?.dismiss()
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        //登录
        requireView().findViewById<TextView>(R.id.quick_login).setOnClickListener { v ->
            MainManger.playClickSound(object : MainManger.CallBack {
                // Checks run in order: consent, then a valid phone number, then a non-empty code.
                // Only the first failed check shows its toast. When all three pass, a cached
                // virtual user id goes to loginByPhone; without one, getUserIdNet is called with
                // the phone and code.
                override fun onCallBack() {
                    activity?.let {
                        APKUtil.hideInput(it)
                    }
                    if (!select) {
                        ToastUtils.showShort("请先同意《隐私政策》和《用户协议》")
                    } else {
                        val phone = requireView().findViewById<TelEdittext>(R.id.input_phone).relText
                        val vercode = requireView().findViewById<EditText>(R.id.input_vercode).text.toString()
                        if (!RegexUtils.isMobileSimple(phone)) {
                            ToastUtils.showShort("请填写有效的手机号")
                        } else {
                            if (vercode.isEmpty()) {
                                ToastUtils.showShort("请填写验证码")
                            } else {
                                val userId = CacheUtil.getVirtualUserId()
                                if (userId != null) {
                                    mViewModel.loginByPhone(phone, vercode, userId)
                                } else {
                                    mViewModel.getUserIdNet(phone, vercode)
                                }
                            }
                        }
                    }
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        requireView().findViewById<EditText>(R.id.input_vercode)
        // Both input fields are drawn on hardware layers.
        requireView().findViewById<TelEdittext>(R.id.input_phone)
            .setLayerType(View.LAYER_TYPE_HARDWARE, null)
        requireView().findViewById<EditText>(R.id.input_vercode)
            .setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Pressing Done on the code keyboard acts as a tap on the login button. Returning false
        // leaves the default keyboard handling in place as well.
        requireView().findViewById<EditText>(R.id.input_vercode)
            .setOnEditorActionListener { _, i, _ ->
                Log.e("JetpackMvvm", "keyEvent.keyCode:" + i)
                if (i == EditorInfo.IME_ACTION_DONE) {
                    requireView().findViewById<TextView>(R.id.quick_login).performClick()
                }
                return@setOnEditorActionListener false
            }

        // Pressing Next on the phone keyboard acts as a tap on the get-code button, so the code is
        // requested straight from the phone field.
        requireView().findViewById<TelEdittext>(R.id.input_phone)
            .setOnEditorActionListener { _, i, _ ->
                Log.e("JetpackMvvm", "keyEvent.keyCode:" + i)
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    requireView().findViewById<RoundTextView>(R.id.input_get_vercode).performClick()
                }
                return@setOnEditorActionListener false
            }
        //获取验证码
        requireView().findViewById<RoundTextView>(R.id.input_get_vercode).setOnClickListener { v ->
            Log.e(
                "",
                ">>>>rootLin" + requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout).width
                        + "::" + requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout).height
            )
            // A code is requested only for a number that passes the simple mobile check. Otherwise
            // a toast appears and focus returns to the phone field. The countdown starts later,
            // from the sendSuccess observer.
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    val phone = requireView().findViewById<TelEdittext>(R.id.input_phone).relText
                    if (RegexUtils.isMobileSimple(phone)) {
                        mViewModel.captcha(phone)
                    } else {
                        ToastUtils.showShort("请填写有效的手机号")
                        requireView().findViewById<TelEdittext>(R.id.input_phone).requestFocus()
                    }
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
