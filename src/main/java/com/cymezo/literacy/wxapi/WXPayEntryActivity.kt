/*
 * WeChat's SDK delivers its result by starting this activity. onCreate and onNewIntent pass the
 * intent to the IWXAPI, which calls onResp. onResp acts on pay results only, and the activity
 * finishes after any response or after an intent the SDK does not handle.
 */
package com.cymezo.literacy.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cody.bus.ElegantBus
import com.blankj.utilcode.util.ToastUtils
import com.cymezo.literacy.EventConfig
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat returns here after a payment. A paid order makes the buy page ask the server again for
 * the user's state (membership comes only from the server); cancel and failure are told to the
 * user. APP_ID is the app id of the last WeChat order.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        var APP_ID: String? = null
    }

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads APP_ID when the activity is created, so the value set for the last order is the
        // one used.
        api = WXAPIFactory.createWXAPI(this, APP_ID)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent from WeChat.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    ToastUtils.showShort("支付成功！")
                    // Posts true on the CHANGE_UPDTA_USERINFO channel of ElegantBus; the toast
                    // itself changes no state.
                    ElegantBus.getDefault(EventConfig.CHANGE_UPDTA_USERINFO).post(true)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtils.showShort("支付已取消")
                else -> ToastUtils.showShort("支付失败")
            }
        }
        // Finishes after every response, pay or not, so the activity never stays on screen.
        finish()
    }
}
