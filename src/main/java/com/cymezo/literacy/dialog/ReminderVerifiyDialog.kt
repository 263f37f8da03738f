/*
 * Shows a modal arithmetic check with two random digits from 1 to 9, and fires the caller's
 * confirm callback only when the typed sum matches. Callers must call init() before showDialog():
 * init() sets the layout, blocks back and outside-touch cancelling, wires the buttons and stores
 * the self reference mDialog that showDialog() and dissMissDialog() act through. An empty or wrong
 * answer shakes the root layout and draws a new question. A correct answer hides the keyboard and,
 * 800 ms later, runs the callback and dismisses.
 */
package com.cymezo.literacy.dialog

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.TextView

import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.view.RoundLinearLayout

class ReminderVerifiyDialog(
    context: Context,
    var mCallback: ReminderDialogCallBack? = null
) :
    BaseDialog(context, R.style.BaseDialogStyle) {
    var mContext: Context
    var mDialog: ReminderVerifiyDialog? = null
    var one = 0
    var two = 0

    init {
        mContext = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns this so construction, init() and showDialog() can be chained; showDialog() shows
     * nothing until this has set mDialog.
     */
    fun init(): ReminderVerifiyDialog {
        mDialog = this
        setContentView(R.layout.reminder_verififiy_dialog)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        onCreate()
        return this
    }

    /**
     * This overload is separate from the framework onCreate(Bundle) and is called by init() after
     * setContentView, so the findViewById lookups resolve.
     */
    fun onCreate() {
        makeCount()
        findViewById<TextView>(R.id.cancel_bnt)?.setOnClickListener {
            dissMissDialog()
        }
        findViewById<TextView>(R.id.submit_bnt)?.setOnClickListener {
            val mSrt = findViewById<EditText>(R.id.testNub).text.toString()
            if (mSrt.isEmpty()) {
                setRotateAnimation(0F, 100F, 0f, 100f, 1000)
                makeCount()
            } else {
                // toIntOrNull gives null for non-numeric text, which never equals the sum; with
                // one=3 and two=4 only "7" passes.
                if (mSrt.toIntOrNull() == one + two) {
                    APKUtil.hideInput(findViewById<EditText>(R.id.testNub))
                    // The 800 ms delay lets the keyboard close before the callback runs and the
                    // dialog is dismissed.
                    findViewById<EditText>(R.id.testNub).postDelayed({
                        mCallback?.onConfimCallBack()
                        dissMissDialog()
                    }, 800)
                } else {
                    setRotateAnimation(0F, 100F, 0f, 100f, 1000)
                    makeCount()
                }

            }
        }
    }

    interface ReminderDialogCallBack {
        fun onConfimCallBack()
    }

    /**
     * 生成随机数字的API
     */
    fun makeCount() {
        // Each operand is 1 to 9, so the expected answer ranges from 2 to 18.
        one = (1..9).random()
        two = (1..9).random()
        findViewById<TextView>(R.id.textMsg)?.setText("$one + $two = ?")
        findViewById<EditText>(R.id.testNub)?.setHint("$one + $two = ?")
        // Clearing the field makes every new question start empty, including after a wrong answer.
        findViewById<EditText>(R.id.testNub)?.setText("")
    }

    fun setRotateAnimation(fromX: Float, toX: Float, fromY: Float, toY: Float, time: Long) {
        Log.d("RoadSignView", "setMicAnimation")
        // Moves the layout 10 px to the right of fromX and back with Y fixed;
        // CycleInterpolator(2f) makes it two back-and-forth swings within 300 ms, which reads as a
        // shake.
        val translateAnimation = TranslateAnimation(fromX, 10 + fromX, fromY, fromY)
        val cycleInterpolator = CycleInterpolator(2f)
        translateAnimation.interpolator = cycleInterpolator
        translateAnimation.duration = 300
        findViewById<RoundLinearLayout>(R.id.rootRoundLayout).startAnimation(translateAnimation)

    }

    /**
     * 展示弹窗的API
     */
    public fun showDialog() {
        try {
            // The window is centred and sized to its content; any exception is printed instead of
            // rethrown.
            window!!.setGravity(Gravity.CENTER)
            val lp: WindowManager.LayoutParams = window!!.attributes
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.attributes = lp
            mDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏弹窗的API
     */
    public fun dissMissDialog() {
        mDialog?.dismiss()
        // Clearing the reference means later showDialog() calls show nothing until init() runs
        // again.
        mDialog = null
    }


    // Apply immersive mode while the window is not focusable, then restore focusability
    override fun show() {
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        val decorView: View = window!!.decorView
        APKUtil.fullScreenImmersive(decorView)
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }


}
