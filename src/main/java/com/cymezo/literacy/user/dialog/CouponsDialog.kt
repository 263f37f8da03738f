/*
 * Promotional popup whose images come from an ActivityBean. A type of 0 uses the first layout with
 * close, confirm and popup images, and any other value, null included, uses the v2 layout with the
 * popup and check_button images. Tapping close reports 0 and tapping the image button reports 1,
 * each after dismissing. A checkbox row stores a "show again" setting in CacheUtil.
 */
package com.cymezo.literacy.user.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView
import com.cymezo.literacy.common.network.response.ActivityBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.user.util.APKUtil

class CouponsDialog(
    context: Context,
    var activityBean: ActivityBean? = null,
    var mCallback: CallBack? = null,
    var type: Int? = 0
) :
    BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        // A null or non-zero type picks v2. onCreate uses the same test, so the inflated layout
        // and the image loading always match.
        if (type == 0) {
            return R.layout.coupons_dialog
        } else {
            return R.layout.coupons_dialog_v2
        }
    }

    var isSelect = false
    override fun onCreate() {
        super.onCreate()
        if (type == 0) {
            // With a null bean no images are loaded, but the listeners below are still set.
            if (activityBean != null) {
                Glide.with(findViewById<ImageView>(R.id.closeIv)).load(activityBean!!.close_icon)
                    .into(findViewById<ImageView>(R.id.closeIv))
                Glide.with(findViewById<ImageView>(R.id.couponTimeTv))
                    .load(activityBean!!.confirm_icon)
                    .into(findViewById<ImageView>(R.id.couponTimeTv))
                Glide.with(findViewById<ImageView>(R.id.couponsPopupIV)).load(activityBean!!.popup)
                    .into(
                        findViewById<ImageView>(
                            R.id.couponsPopupIV
                        )
                    )
            }
        } else {
            if (activityBean != null) {
                Glide.with(findViewById<ImageView>(R.id.couponsPopupIV)).load(activityBean!!.popup)
                    .into(
                        findViewById<ImageView>(
                            R.id.couponsPopupIV
                        )
                    )
                Glide.with(findViewById<ImageView>(R.id.couponTimeTv))
                    .load(activityBean!!.check_button)
                    .into(
                        findViewById<ImageView>(
                            R.id.couponTimeTv
                        )
                    )
            }
        }

        // The safe calls skip views that the inflated layout does not contain.
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            dismiss()
            // The callback runs after dismiss(), so the receiver sees an already-closed popup.
            mCallback?.onCancel(0)
        }
        findViewById<ImageView>(R.id.couponTimeTv)?.setOnClickListener {
            dismiss()
            mCallback?.onCancel(1)
        }
        findViewById<LinearLayout>(R.id.dialog_tv)?.setOnClickListener {
            // isSelect starts false for each new popup. It is not restored from the cache.
            isSelect = !isSelect
            APKUtil.trackSensorsDataAPI("买一送一活动页","点击选择下次不再弹出")
            if (isSelect) {
                findViewById<ImageView>(R.id.noTipsIv).setImageResource(R.drawable.coupons_icon_select_ok)
            } else {
                findViewById<ImageView>(R.id.noTipsIv).setImageResource(R.drawable.coupons_icon_select_default)
            }
            // The stored value is the inverse of the check. The first tap checks the box and
            // stores false, and the second unchecks it and stores true.
            CacheUtil.setShowTwoForOne(!isSelect)
        }
    }

    interface CallBack {
        fun onCancel(status: Int)
    }


}
