/*
 * Shows each product row with the same fixed icon and a download button. Tapping the button first
 * logs an analytics event, then hands a hard-coded package name to APKUtil.chooseMarket, which
 * opens a market or reports failure through the ShareToMarket callbacks.
 */
package com.cymezo.literacy.user.adapter

import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cymezo.literacy.R
import com.cymezo.literacy.user.bean.ProductBean
import com.cymezo.literacy.user.util.APKUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AboutUsProductAdapter(data: MutableList<ProductBean>) :
    BaseQuickAdapter<ProductBean, BaseViewHolder>(
        R.layout.user_sub_aboutus_prouct_list_item,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        holder.setImageResource(R.id.product_icon, R.drawable.logo_product1)
        holder.getView<TextView>(R.id.product_download).setOnClickListener {
            APKUtil.trackSensorsDataAPI(
                "关于我们页",
                "点击滑板车背诵下载"
            )
            // Every row targets this one package, whatever ProductBean it was bound with.
            val packageName = "com.cymezo.scooterrecite"
            APKUtil.chooseMarket(
                context,
                object : APKUtil.ShareToMarket {
                    // Failure is the only outcome that gives visible feedback; both success
                    // callbacks are left empty.
                    override fun onFailed() {
                        ToastUtils.showShort("未找到应用市场")
                    }

                    override fun onOtherMarketSuccess() {
                    }

                    override fun onQQMarketSuccess() {
                    }
                },
                packageName
            )
            // The click is reported to Sensors auto-tracking after the market request has been
            // issued.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
