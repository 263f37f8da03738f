/*
 * Customer service popup that shows the contact string from Config.CUSTOMER_STR and copies it to
 * the clipboard. The copy icon and the whole contact row both copy it. Every action runs inside
 * the click sound callback, so it takes effect only after the sound callback fires. Closing and
 * the copy icon send tracking events, while the row does not.
 */
package com.cymezo.literacy.user.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cymezo.literacy.Config
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil

class CustomerDialog(context: Context, var mCallback: CallBack? = null) : BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.user_customer_dialog
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivColse).setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("客服弹窗","点击关闭")
                    dismiss()
                }

            })

        }
        // The contact text comes from Config, so it is the same string that both copy actions
        // place on the clipboard.
        findViewById<TextView>(R.id.custome).text = "客服:"+ Config.CUSTOMER_STR
        findViewById<ImageView>(R.id.copy).setOnClickListener {
            val appContext = context
            // The copy runs only when the popup has a non-null context, and that context is passed
            // to the clipboard helper.
            appContext?.let {
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        APKUtil.trackSensorsDataAPI("客服弹窗","点击客服微信" )
                        APKUtil.copyContentToClipboard(Config.CUSTOMER_STR, it)
                    }

                })
            }

        }
        // The row copies the same string as the icon but sends no tracking event.
        findViewById<LinearLayout>(R.id.customeLin).setOnClickListener {
            val appContext = context
            appContext?.let {
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        APKUtil.copyContentToClipboard(Config.CUSTOMER_STR, it)
                    }

                })
            }

        }
    }

    interface CallBack {
        fun onCancel(status: Int)
    }
}
