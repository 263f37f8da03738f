/*
 * A centered popup whose acknowledge button stays disabled during a countdown that starts at three
 * seconds. Once the button is enabled, a tap plays a click sound, then dismisses the popup and
 * reports status 1 to the optional callback. Opening the popup clears the first-study flag in
 * CacheUtil, and the tap clears it again.
 */
package com.cymezo.literacy.dialog

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.MainManger

class ColoseStudyDialog(context: Context,var mCallback: CallBack? = null) : BaseCenterPopupView(context) {

    /**
     * Seconds left before the button can be clicked. countDown lowers it by one each second until
     * it reaches 0.
     */
    var count =3
    override fun onCreate() {
        super.onCreate()
        CacheUtil.setFristStudy(false)
        findViewById<TextView>(R.id.lookIv).setOnClickListener {
            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    CacheUtil.setFristStudy(false)
                    dismiss()
                    mCallback?.onCancel(1)
                }
            })

        }

        // This must run after setOnClickListener, because setting a listener makes the view
        // clickable again and would undo the disabled state countDown applies.
        countDown()
    }


    /**
     * While count is above 0, shows the count in grey on the disabled background and calls itself
     * again 1000 ms later with count reduced by one. At 0 it restores the enabled background, the
     * orange text and clickability. Starting from 3, the label reads (3), (2), (1), then plain
     * text.
     */
    fun countDown(){
        if (count>0){
            findViewById<TextView>(R.id.lookIv).setClickable(false)
            findViewById<TextView>(R.id.lookIv1).setTextColor(Color.parseColor("#5D5D5D"))
            findViewById<TextView>(R.id.lookIv).setBackground(resources.getDrawable(R.drawable.close_study_look_nor))
            findViewById<TextView>(R.id.lookIv1).setText("我知道了(${count})")
            findViewById<TextView>(R.id.lookIv).postDelayed({
                if (findViewById<TextView>(R.id.lookIv)!=null){
                    count--
                    countDown()
                }

            },1000)
        }else{
            findViewById<TextView>(R.id.lookIv).setClickable(true)
            findViewById<TextView>(R.id.lookIv1).setTextColor(Color.parseColor("#C75110"))
            findViewById<TextView>(R.id.lookIv).setBackground(resources.getDrawable(R.drawable.close_study_look))
            findViewById<TextView>(R.id.lookIv1).setText("我知道了")
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.close_study_dialog
    }



    /**
     * This popup only ever passes status 1.
     */
    interface CallBack{
        fun onCancel(status: Int)
    }
}
