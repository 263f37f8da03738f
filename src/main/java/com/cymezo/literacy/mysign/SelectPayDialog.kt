/*
 * Dialog fragment for choosing WeChat or Alipay to buy the item named 年卡. initView() requests the
 * purchase list from UserSubBuyViewModel, and createObserver() keeps each non-null result in
 * purchaseDataBeans. Tapping a payment option sets payType and calls findYearCard(), which places
 * an order with that item's product_type. If the list has not arrived yet or has no such item, the
 * tap only requests the list again, so the user must tap once more.
 */
package com.cymezo.literacy.mysign

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseDialogFragment
import com.cymezo.literacy.common.network.response.PurchaseDataBean
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.viewmodel.UserSubBuyViewModel
import com.cymezo.literacy.view.RoundLinearLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SelectPayDialog(callback: CallBack) :
    BaseDialogFragment<UserSubBuyViewModel>() {
    /**
     * Null until the first non-null purchase result arrives; findYearCard() reads it.
     */
    var purchaseDataBeans: ArrayList<PurchaseDataBean>? = null

    //0 支付宝  1 为微信
    var payType: Int = 0

    override fun layoutId(): Int {
        return R.layout.dialog_select_pay
    }

    override fun initArguments(bundle: Bundle) {

    }

    /**
     * Re-enables main clicks and stops any raw sound before the base dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        MainManger.setMainClick(true)
        ExoPlayerHelperV2.stopRawSound()
        super.onDismiss(dialog)
    }

    override fun initView(view: View) {
        // The list is requested as soon as the views are set up, and the result comes back through
        // the observer in createObserver().
        MainManger.setMainClick(true)
        //获取数据
        mViewModel.getPurchase()
        //关闭
        val selectPayClose = this.view!!.findViewById<ImageView>(R.id.selectPayClose)
        // Each button runs its action from the click-sound callback and tracks the click at once.
        selectPayClose.setOnClickListener { clicked ->
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    dismiss()
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
        //微信
        val selectPayWeChatLin = this.view!!.findViewById<RoundLinearLayout>(R.id.selectPayWeChatLin)
        selectPayWeChatLin.setOnClickListener { clicked ->
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    payType = 1
                    findYearCard()
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
        //支付宝
        val selectPayAlipayLin = this.view!!.findViewById<RoundLinearLayout>(R.id.selectPayAlipayLin)
        selectPayAlipayLin.setOnClickListener { clicked ->
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    payType = 0
                    findYearCard()
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
    }

    /**
     * Scans the whole list and keeps the product_type of the last entry whose name equals 年卡.
     * payType 1 passes 1 to getOrder, and any other value passes 2; the other arguments are the
     * same. Example: for [A, 年卡 with type "x"] and payType 0, the call is getOrder(activity, "x",
     * null, 2, 1).
     */
    fun findYearCard() {
        val purchaseDataBeans = this.purchaseDataBeans
        if (purchaseDataBeans != null) {
            var code: String? = null
            for (purchaseDataBean in purchaseDataBeans) {
                if (purchaseDataBean.name.equals("年卡")) {
                    code = purchaseDataBean.product_type
                }
            }
            if (code != null) {
                //微信支付
                if (payType == 1) {
                    mViewModel.getOrder(activity, code, null, 1, 1)
                }
                //支付宝
                else {
                    mViewModel.getOrder(activity, code, null, 2, 1)
                }
            } else {
                // No matching item, so fetch the list again; a later tap can then succeed.
                mViewModel.getPurchase()
            }
        } else {
            // The list has not loaded yet, so request it again the same way.
            mViewModel.getPurchase()
        }
    }

    override fun createObserver() {
        // Null results are skipped, so an earlier list stays in use.
        mViewModel.purchaseDataBean.observe(this) { it ->
            if (it != null) {
                purchaseDataBeans = it
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    interface CallBack {
        fun onCallBack()
    }
}
