/*
 * Popup that invites the user to review the passed word list. Each of its buttons sets
 * MainManger.isReViewDialogShow, hides the view given by the caller, dismisses the popup and logs
 * a tracking event, and only the review button also opens ReViewActivity with the list. While the
 * popup is shown, that button pulses through startScaleAnimation, which restarts itself in the
 * opposite direction each time an animation ends.
 */
package com.cymezo.literacy.review.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView
import com.cymezo.literacy.common.network.response.ReViewWordDataBean
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.review.ReViewActivity
import com.cymezo.literacy.user.util.APKUtil

class ReViewDialog(context: Context, reViewWordDataBean: ArrayList<ReViewWordDataBean>,view:View) :
    BaseCenterPopupView(context) {

    /**
     * Passed on to ReViewActivity exactly as received from the constructor.
     */
    var mReViewWordDataBean = reViewWordDataBean
    /**
     * Caller-owned view that is made invisible, not removed, when either button is used.
     */
    var view =view

    override fun getImplLayoutId(): Int {
        return R.layout.review_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // The flag is set and the popup dismissed before ReViewActivity is started with the word
        // list.
        findViewById<TextView>(R.id.goToReView).setOnClickListener {
            MainManger.isReViewDialogShow = true
            view.visibility=View.INVISIBLE
            dismiss()
            APKUtil.trackSensorsDataAPI("复习弹窗", "点击立即充电")
            ReViewActivity.startActivity(context!!,mReViewWordDataBean)
        }
        findViewById<ImageView>(R.id.reViewClose).setOnClickListener {
            // On close, hiding and dismissing run inside the sound callback rather than directly
            // on the click.
            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("复习弹窗", "关闭")
                    MainManger.isReViewDialogShow = true
                    view.visibility=View.INVISIBLE
                    dismiss()
                }
            })
        }
        // Starts the pulse with the growing phase.
        startScaleAnimation(1)
    }

    fun startScaleAnimation(type: Int){
        // 以自身中心为基准缩放：type为1时放大，为2时缩小，结束后交替进行
        var scaleAnimator= ScaleAnimation(0.95f,1.05f,0.95f,1.05f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f)
        if(type == 2){
            scaleAnimator =
                ScaleAnimation(1.05f,0.95f,1.05f,0.95f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f)
        }
        // Each phase runs once for 1.5 s; repetition comes from the listener below, not from
        // repeatCount.
        scaleAnimator.duration = 1500
        scaleAnimator.repeatCount = 0
        findViewById<TextView>(R.id.goToReView).startAnimation(scaleAnimator)
        scaleAnimator.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {
            }

            // Each end starts a fresh animation in the other direction, so the button keeps
            // alternating between 0.95 and 1.05 scale.
            override fun onAnimationEnd(p0: Animation?) {
                if (type == 1){
                    startScaleAnimation(2)
                }else{
                    startScaleAnimation(1)
                }
            }

            override fun onAnimationStart(p0: Animation?) {
            }
        }
        )
    }
}
