/*
 * Lets the user look up an exchange code and redeem it, switching a ticket card between four
 * display states. query() reads the code field, keeps the text in cart and asks
 * ExchangeCartViewModel for its state. createObserver() maps the response code to
 * setExchangeText() plus one of the state setters. The submit button, shown only in the redeemable
 * state, sends the stored cart to postExchangeMember, and a true result switches the card to the
 * redeemed state. Every button runs its action inside the click-sound callback, and every state
 * setter goes through requireView(), so all of them must run while the fragment's view exists.
 */
package com.cymezo.literacy.user.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseDialogFragment
import com.cymezo.literacy.common.network.response.ExchangeCartBean
import com.cymezo.literacy.common.network.response.ExchangeCartResponse
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.viewmodel.ExchangeCartViewModel
import com.cymezo.literacy.view.RoundTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Dialog fragment bound to ExchangeCartViewModel; mCallBack is optional and defaults to null.
 */
class ExchangeCartDialog(var mCallBack: CallBack? = null) : BaseDialogFragment<ExchangeCartViewModel>() {
    interface CallBack {
        fun onCallBack()
    }

    /**
     * Raw text of the last queried code, set only by query(). It stays null until a non-empty
     * query runs, and submit sends this value rather than whatever the field holds now.
     */
    var cart: String? = null
    override fun layoutId(): Int {
        return R.layout.dialog_exchange_cart
    }

    override fun initArguments(bundle: Bundle) {}

    /**
     * Calls setMainClick(true) and stops any raw sound from ExoPlayerHelperV2 before the base
     * dismissal, so both happen however the dialog is closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        MainManger.setMainClick(true)
        ExoPlayerHelperV2.stopRawSound()
        super.onDismiss(dialog)
    }

    override fun initView(view: View) {
        // Starts in the no-ticket state, with the ticket card hidden and the no-ticket message
        // shown.
        setExchangeNoTicket()
        MainManger.setMainClick(true)
        // Each button plays the click sound and does its work in the sound callback, while the
        // click is reported to Sensors Data straight after playClickSound returns.
        requireView().findViewById<ImageView>(R.id.exchangeCloseIv).setOnClickListener { v ->
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("兑换会员页", "点出退出")
                    dismiss()
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        requireView().findViewById<ImageView>(R.id.exchangeQueryIv).setOnClickListener { v ->
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("兑换会员页", "点出搜索")
                    query()
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        requireView().findViewById<ImageView>(R.id.exchangeSumbitbtn).setOnClickListener { v ->
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("兑换会员页", "点出确认兑换")
                    // Sends the code stored by the last query, trimmed. If no non-empty query has
                    // run, cart is still null.
                    mViewModel.postExchangeMember(cart?.trim())
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // After 200 ms the code field is cleared of focus and the soft keyboard is hidden, so the
        // dialog settles without the keyboard up.
        requireView().findViewById<EditText>(R.id.quitBuyFontEd).postDelayed({
            APKUtil.hideInput(requireView().findViewById<EditText>(R.id.quitBuyFontEd))
            requireView().findViewById<EditText>(R.id.quitBuyFontEd).clearFocus()
        }, 200)
    }

    /**
     * Hides the keyboard, then either shows a centred toast for an empty field or stores the
     * untrimmed text and requests its state with the trimmed value. For example, " AB12 " is kept
     * in cart as " AB12 " and sent as "AB12".
     */
    fun query() {
        APKUtil.hideInput(requireView().findViewById<EditText>(R.id.quitBuyFontEd))
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.quitBuyFontEd).text)) {
            ToastUtils.make().setBgResource(R.drawable.user_toast_bg).setGravity(Gravity.CENTER, 0, 0).setTextColor(Color.parseColor("#FFFFFF")).show("请输入兑换码！")
        } else {
            if (requireView().findViewById<EditText>(R.id.quitBuyFontEd).text != null) {
                cart = requireView().findViewById<EditText>(R.id.quitBuyFontEd).text.toString()
                mViewModel.getState(cart?.trim())
            }
        }
    }

    /**
     * 兑换失效状态
     */
    fun setExchangeInvalid() {
        requireView().findViewById<LinearLayout>(R.id.exchangeTicketLin).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.exchangeNoTicketTv).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.exchangeTicketBg).setImageResource(R.drawable.exchange_no_ticket_bg)
        // This fixed badge text replaces any state text that setExchangeText() wrote just before.
        requireView().findViewById<RoundTextView>(R.id.exchangeCardStatus).text = "已过期"
        requireView().findViewById<RoundTextView>(R.id.exchangeCardStatus).setTextColor(Color.parseColor("#FF795C"))
        requireView().findViewById<RoundTextView>(R.id.exchangeCardStatus).delegate.setBackgroundColor(Color.parseColor("#FFE2E2"))
        requireView().findViewById<ImageView>(R.id.exchangeSumbitbtn).visibility = View.GONE
        requireView().findViewById<RoundTextView>(R.id.exchangeCardStatus).visibility = View.VISIBLE
    }

    /**
     * 已兑换状态
     */
    fun setExchangeConverted() {
        requireView().findViewById<LinearLayout>(R.id.exchangeTicketLin).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.exchangeNoTicketTv).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.exchangeTicketBg).setImageResource(R.drawable.exchange_no_ticket_bg)
        // Also reached after a successful redemption, where no new card data is applied and the
        // earlier type and validity texts stay.
        requireView().findViewById<RoundTextView>(R.id.exchangeCardStatus).text = "已兑换"
        requireView().findViewById<RoundTextView>(R.id.exchangeCardStatus).setTextColor(Color.parseColor("#C1C1C1"))
        requireView().findViewById<RoundTextView>(R.id.exchangeCardStatus).delegate.setBackgroundColor(Color.parseColor("#F3F3F3"))
        requireView().findViewById<ImageView>(R.id.exchangeSumbitbtn).visibility = View.GONE
        requireView().findViewById<RoundTextView>(R.id.exchangeCardStatus).visibility = View.VISIBLE
    }

    /**
     * 兑换状态
     */
    fun setExchange() {
        requireView().findViewById<LinearLayout>(R.id.exchangeTicketLin).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.exchangeNoTicketTv).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.exchangeTicketBg).setImageResource(R.drawable.exchange_ticket_bg)
        // The redeemable state hides the badge, so the state text from setExchangeText() is not
        // shown, and it is the only state that shows the submit button.
        requireView().findViewById<RoundTextView>(R.id.exchangeCardStatus).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.exchangeSumbitbtn).visibility = View.VISIBLE
    }

    /**
     * 没有兑换券
     */
    fun setExchangeNoTicket() {
        // Touches only the card container, the message and the background. Badge and submit
        // visibility stay as the previous state left them.
        requireView().findViewById<LinearLayout>(R.id.exchangeTicketLin).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.exchangeNoTicketTv).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.exchangeTicketBg).setImageResource(R.drawable.exchange_ticket_bg)
    }

    /**
     * 兑换券类型和时间
     */
    fun setExchangeText(exchangeCartBean: ExchangeCartBean?) {
        // Null data leaves the previous type, status and validity texts in place.
        if (exchangeCartBean != null) {
            requireView().findViewById<TextView>(R.id.exchangeCardType).text = exchangeCartBean.type
            requireView().findViewById<RoundTextView>(R.id.exchangeCardStatus).text = exchangeCartBean.state
            requireView().findViewById<TextView>(R.id.exchangeCardTime).text = "有效期：" + exchangeCartBean.validity
        }
    }

    override fun createObserver() {
        mViewModel.exchangeCartBean.observe(this, Observer<ExchangeCartResponse> { exchangeCartResponse ->
            if (exchangeCartResponse != null) {
                // 200 shows the card as redeemable, 1001 toasts the server message and returns to
                // no-ticket, 1002 shows it as redeemed and 1003 as expired. Any other code changes
                // nothing. Text is applied before the state setter so that the setter's fixed
                // badge text wins.
                when (exchangeCartResponse.code) {
                    200 -> {
                        setExchangeText(exchangeCartResponse.data)
                        setExchange()
                    }
                    1001 -> {
                        ToastUtils.make().setBgResource(R.drawable.user_toast_bg).setGravity(Gravity.CENTER, 0, 0).setTextColor(Color.parseColor("#FFFFFF")).show(exchangeCartResponse.msg)
                        setExchangeNoTicket()
                    }
                    1002 -> {
                        setExchangeText(exchangeCartResponse.data)
                        setExchangeConverted()
                    }
                    1003 -> {
                        setExchangeText(exchangeCartResponse.data)
                        setExchangeInvalid()
                    }
                }
            }
        })
        // Only a true value marks the card redeemed. False or null leaves the dialog unchanged.
        mViewModel.postExchangeBean.observe(this) { aBoolean ->
            if (aBoolean == true) {
                ToastUtils.showShort("兑换成功~")
                setExchangeConverted()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
