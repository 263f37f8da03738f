/*
 * Runs a full-screen sign-in calendar dialog and a set of static helpers for the sign-in widget on
 * the main screen. The dialog flow is: construct, call init() to build views and load the current
 * month, then call showDialog(). refreshData reads TaskScheduleBean into the counters and progress
 * bar. It also turns the clock-in date list into per-day statuses through getClockDate, and hands
 * days and clockDayArray to SignInAdapter. The prev/next buttons shift year and month, then call
 * refreshData again. The companion helpers each work on a passed-in view: they light markers,
 * switch to the finished state, slide the widget in, ask for confirmation and load the entry
 * banner.
 */
package com.cymezo.literacy.mysign

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.cymezo.literacy.Config
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseDialog
import com.cymezo.literacy.common.divider.RecyGridIDecoration
import com.cymezo.literacy.common.network.response.EntryBean
import com.cymezo.literacy.common.network.response.TaskScheduleBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.MainActivity
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.main.viewmodel.MainViewModel
import com.cymezo.literacy.mysign.utils.MyDateUtils
import com.cymezo.literacy.study.view.StudyManger_v2
import com.cymezo.literacy.user.BuyNoticeActivity
import com.cymezo.literacy.user.dialog.BackDialog
import com.cymezo.literacy.user.util.APKUtil
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.dialog_sign_in.*

class SignInDialog(
    var activity: Activity,
    var taskScheduleBean: TaskScheduleBean? = null,
    var mCallback: CallBack?=null,
) :
    BaseDialog(activity, R.style.BaseDialogStyle) {
    // Created in init; refreshData updates it through a null check, so a refresh before init
    // leaves the grid untouched.
    var signInAdapter: SignInAdapter? = null
    // Set to this in init and cleared in dissMissDialog; showDialog shows through it, so calling
    // showDialog before init, or after a dismiss, shows nothing.
    var mDialog: SignInDialog? = null
    // Day list from MyDateUtils.getDayOfMonthFormat for the shown year and month; it is replaced
    // on every month change.
    var days: ArrayList<Int>? = null
    // Shown year and month; they start at today's month in initData and change only through
    // prevMonth and nextMonth, which keep month within 1..12.
    private var year = 0
    private var month = 0
    // One slot per day, indexed by day minus one. After getClockDate, 1 marks a clocked day of the
    // shown month, -1 marks a day inside the expected range with no clock entry, and 0 marks every
    // other day.
    var clockDayArray = IntArray(31)

    // Click span for the contact part of the rule text: after the click sound it copies
    // Config.CUSTOMER_STR to the clipboard through APKUtil.
    private val clickListener=object:ClickableSpan(){
        override fun onClick(widget: View) {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    context?.let { APKUtil.copyContentToClipboard(Config.CUSTOMER_STR.toString(), it,1) }
                }

            })
            // The analytics event is sent at once, not inside the sound callback, so it fires even
            // if the callback comes later.
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        // Draws the span as plain blue text with a transparent link and background colour and no
        // underline, instead of the default link style.
        override fun updateDrawState(ds: TextPaint) {
            context?.let { ds.color = Color.parseColor("#4A79FF") }
            ds.linkColor=(Color.parseColor("#00ffffff"))
            ds.bgColor = Color.parseColor("#00ffffff")
            ds.isUnderlineText = false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    // Must run before showDialog; returns this so calls can chain as
    // SignInDialog(...).init().showDialog(), the same pattern used for GetCertificateDialog below.
    fun init(): SignInDialog {
        MainManger.setMainClick(true)
        mDialog = this
        setContentView(R.layout.dialog_sign_in)
        // 设置点击屏幕Dialog不消失
        setCanceledOnTouchOutside(false)
        // With touch-outside and back cancelling both off, the close icon is the only way out the
        // dialog offers.
        setCancelable(false);
        signRule.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    BuyNoticeActivity.startActivity(activity, 1)
                }

            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Closing dismisses through dissMissDialog and reports status 0 to mCallback, if one was
        // given.
        signCloseIv.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    dissMissDialog()
                    mCallback?.onCancel(0)
                }

            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Month navigation only moves year/month/days; refreshData is needed afterwards to
        // recompute statuses and push them to the adapter.
        signPre.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    prevMonth()
                    refreshData()
                }

            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        signNext.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    nextMonth()
                    refreshData()
                }

            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Seven columns, so each grid row holds one week of the list that MyDateUtils produces.
        val manager: RecyclerView.LayoutManager? = GridLayoutManager(context, 7)
        signRecy.setLayoutManager(manager)
        //添加分割线
        val decoration = RecyGridIDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.dp_3)
            .setVerticalSpan(R.dimen.dp_3)
            .setColorResource(R.color.trans)
            .setShowLastLine(false)
            .build()
        // Adds the decoration only once, so calling init again on the same RecyclerView does not
        // stack spacing.
        if (signRecy.getItemDecorationCount() == 0) {
            signRecy.addItemDecoration(decoration)
        }
        // Must run before the adapter is built, because the adapter takes the days list that
        // initData fills.
        initData()
        signInAdapter = SignInAdapter(getContext(), days)
        signRecy.setAdapter(signInAdapter)
        signProgressBar.setColor(Color.parseColor("#FFF1C4"), Color.parseColor("#FF8C43"), Color.parseColor("#FF8C43"))
        signProgressBar.setShowProgressCircleBoolean(false)
        // Both delayed tasks run only when CouponsManger.timeHandler exists. After 20 ms the
        // layout has sizes, and the screen height left below singTopRel is measured. If that space
        // is taller than signTipLin, signBotRel is stretched to fill it and pinned to the bottom.
        // For example, a 2000 px screen with a 1400 px top gives 600; with a 400 px tip,
        // signBotRel becomes 600 px tall.
        CouponsManger.timeHandler?.let {
            it.postDelayed({
                var height=context.resources.displayMetrics.heightPixels-singTopRel.height
                if(height>signTipLin.height){
                    val linearParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    linearParams.height = height
                    linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    signBotRel.layoutParams = linearParams
                }

            }, 20)
            // The bottom panel is hidden after 3.5 seconds whether or not it was resized.
            it.postDelayed({
                signBotRel.visibility=View.GONE
            }, 3500)
        }
        refreshData()
        return this
    }
    // Switches the header, counters and button to the completed look, and makes the button open
    // GetCertificateDialog. refreshData calls it whenever keep days equal task days, and each call
    // simply sets the same values and listener again.
    fun suss(){
        singTopTitleLay.delegate.backgroundColor=Color.parseColor("#FFFFFF")
        singTopTitleTv.setText("恭喜")
        singTopTitleTv.scaleX=1.3f
        singTopTitleTv.scaleY=1.3f
        singTopTitleTv.setTextColor(Color.parseColor("#FF8C43"))
        signName.setTextColor(Color.parseColor("#A86911"))
        signNameMsg.setTextColor(Color.parseColor("#A86911"))
        signDaysBg.delegate.backgroundColor=Color.parseColor("#FFF5D5")
        signMsg1.setTextColor(Color.parseColor("#A86911"))
        signDayTv.setTextColor(Color.parseColor("#FF8C43"))
        signDayUnitTv.setTextColor(Color.parseColor("#A86911"))
        signBnt.setImageResource(R.drawable.dialog_sign_get_suss)
        signBnt.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    GetCertificateDialog(activity,taskScheduleBean).init().showDialog()
                }

            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }



    // Resets the view to today's month and builds the rule text. In SpanUtils, setClickSpan
    // applies to the segment appended just before it, so only the parenthesised contact part is
    // clickable.
    private fun initData() {
        year = MyDateUtils.getYear()
        month = MyDateUtils.getMonth()
        days = MyDateUtils.getDayOfMonthFormat(year, month)
        SpanUtils.with(signMsg)
            .append("1、2021年09月01日前连续21天完成任务，联系客服")
            .append("（微信号:${Config.CUSTOMER_STR}）").setClickSpan(clickListener)
            .append("返还全部年卡金额。\n")
            .append("2、每日学习满3个字才可算作完成任务。")
            .create()
    }

    // Each entry is split on "-" into year, month and day, and each part must parse as an integer,
    // or toInt throws. The first pass marks entries that fall in the shown month as 1 and takes
    // the first entry as the start. Months are compared as year*100+month, so month 12 of year Y
    // (Y*100+12) sorts before month 1 of year Y+1 ((Y+1)*100+1).
    private fun getClockDate(clockList: ArrayList<String>,isSuss:Boolean) {
        clockDayArray = IntArray(31)
        //找到签到开始时间
        var keepStartTime: String? = null
        clockList.forEachIndexed { index, s ->
            val dates = s.split("-")
            if (year == dates[0].toInt() && month == dates[1].toInt()) {
                clockDayArray[dates[2].toInt() - 1] = 1
            }
            if (index == 0) {
                keepStartTime = s
            }
        }
        val choose = year * 100 + month
        val toMonth = MyDateUtils.getYear() * 100 + MyDateUtils.getMonth()
        //sign状态显示时间
        var minOf = -1
        // minOf is the first index to check. In the start month it is the start day number, which
        // as an index means the day after the start; the start day itself is already 1. In later
        // months it is 0, and for months before the start it is -1, which means no fill.
        if (keepStartTime != null) {
            val startDates = keepStartTime!!.split("-")
            val startTime = startDates[0].toInt() * 100 + startDates[1].toInt()
            minOf =
                if (choose >= startTime) {
                    if(choose==startTime){
                         startDates[2].toInt()
                    }else{
                        0
                    }
                } else {
                    -1
                }
        }
        var maxOf = -1
        // When the task is complete, the range ends at the last entry's day (index day-1), but
        // only while the last entry's month is shown. This branch reads the last element directly,
        // so it needs a non-empty list.
        if(isSuss){
            clockList.get(clockList.size-1)?.let {
                val endDates = it.split("-")
                val endTime = endDates[0].toInt() * 100 + endDates[1].toInt()
                maxOf=  if(choose==endTime){
                    endDates[2].toInt()-1
                }else{
                    -1
                }
            }
        }else{
            // While in progress, the range ends at index today-2, which is yesterday, in the
            // current month. It covers the whole array (index 30) for earlier months and is -1 for
            // future months, so today is never marked as missed.
            maxOf =
                if (choose == toMonth) {
                    MyDateUtils.getCurrentDayOfMonth()-2
                } else if (choose < toMonth) {
                    30
                } else -1
        }
        //由早到晚赋值状态
        if (minOf != -1 && maxOf > 0 && minOf <= maxOf) {
            for (i in minOf..maxOf) {
                if (clockDayArray[i] == 0) {
                    clockDayArray[i] = -1
                }
            }
        }
    }


    // The progress is keep/task*100 in doubles, so 7 of 21 gives about 33.3; a task_days of 0
    // gives Infinity or NaN, not an exception. Statuses are recomputed only when a clock list
    // exists; otherwise the previous clockDayArray is passed on. With no taskScheduleBean, only
    // the month label and the adapter's day list change.
    fun refreshData() {
        taskScheduleBean?.let {
            taskDaysTv.text=it.getTask_days().toString()
            signDayTv.text = it.getKeep_days().toString()+""
            signProgressBar.setPress((it.getKeep_days().toDouble()/it.getTask_days()*100))
            signName.text=""+it.getName().toString()
            if(it.getKeep_days()==it.getTask_days()){
                suss()
            }
            it.getClock_date()?.let { clockDate ->
                getClockDate( clockDate,it.getKeep_days()==it.getTask_days())
            }

        }
        signYmTv.setText("" + year + "年" + month + "月")
        // The adapter gets the shared array and list references, then redraws the whole grid.
        signInAdapter?.also {
            it.clockDayArray = clockDayArray
            it.listData = days
            it.notifyDataSetChanged()
        }
    }

    // Wraps from month 12 to month 1 of the next year and rebuilds days; the caller must still
    // call refreshData.
    internal fun nextMonth(): ArrayList<Int>? {
        if (month == 12) {
            month = 1
            year++
        } else {
            month = month.plus(1)
        }
        days = MyDateUtils.getDayOfMonthFormat(year, month)
        return days
    }

    // Mirror of nextMonth: month 1 wraps to month 12 of the previous year.
    internal fun prevMonth(): ArrayList<Int>? {
        if (month == 1) {
            month = 12
            year--
        } else {
            month = month.minus(1)
        }
        days = MyDateUtils.getDayOfMonthFormat(year, month)
        return days
    }

    // onCancel is called with status 0 when the close icon is tapped.
    interface CallBack {
        fun onCancel(status: Int)
    }

    // Sets the CouponsManger.MainGoToOtherAc flag, places the window at the top centre at
    // wrap-content size, then shows it through mDialog. Any exception from the window setup or
    // show is printed and swallowed.
    fun showDialog(){
        CouponsManger.MainGoToOtherAc = true
        try {
            val wm = window
            wm!!.setGravity(Gravity.TOP or Gravity.CENTER)
            val params = wm.attributes
            params.width =ViewGroup.LayoutParams.WRAP_CONTENT
            params.height =ViewGroup.LayoutParams.WRAP_CONTENT
            wm.attributes = params
            mDialog?.show()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }





    // Clearing mDialog makes later showDialog or dissMissDialog calls on this instance do nothing.
    fun dissMissDialog() {
        mDialog?.dismiss()
        mDialog=null
    }

    // 全屏显示并隐藏系统栏
    override fun show() {
        // The fullscreen flag is set before the window is shown; immersive mode is applied to the
        // decor view after super.show(). FLAG_NOT_FOCUSABLE is cleared last so the dialog can take
        // focus and input.
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.show()
        APKUtil.fullScreenImmersive(window!!.decorView)
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }


    companion object{
        /**
         * Lights markers cumulatively: a maxSign of 2 lights markers 1 and 2 and shows the left
         * connector, while 0 or less lights none. Each isSale flag records an unlit marker for the
         * delayed pass.
         */
        fun setMainSignLight(view: View,maxSign: Int = 0) {
            var isSale1=true
            var isSale2=true
            var isSale3=true
            if(maxSign>=1){
                view.findViewById<ImageView>(R.id.signLightIv1).setImageResource(R.drawable.main_sign_light)
                view.findViewById<ImageView>(R.id.signLightIv1).scaleX = 5/3f
                view.findViewById<ImageView>(R.id.signLightIv1).scaleY = 5/3f
                view.findViewById<ImageView>(R.id.singMainDefault1).setImageResource(R.drawable.main_sign_complete)
                isSale1=false
            }
            if(maxSign>=2){
                view.findViewById<ImageView>(R.id.signLightIv2).setImageResource(R.drawable.main_sign_light)
                view.findViewById<ImageView>(R.id.signLightIv2).scaleX = 5/3f
                view.findViewById<ImageView>(R.id.signLightIv2).scaleY = 5/3f
                view.findViewById<ImageView>(R.id.singMainDefault2).setImageResource(R.drawable.main_sign_complete)
                view.findViewById<View>(R.id.signMainLeft).visibility=View.VISIBLE
                isSale2=false
            }
            if(maxSign>=3){
                view.findViewById<ImageView>(R.id.signLightIv3).setImageResource(R.drawable.main_sign_light)
                view.findViewById<ImageView>(R.id.signLightIv3).scaleX = 5/3f
                view.findViewById<ImageView>(R.id.signLightIv3).scaleY = 5/3f
                view.findViewById<ImageView>(R.id.singMainDefault3).setImageResource(R.drawable.main_sign_complete)
                view.findViewById<View>(R.id.signMainRight).visibility=View.VISIBLE
                isSale3=false
            }
            // After 400 ms the unlit default icons shrink to half size and the lit ones return to
            // full size; the runnable reads the flags captured above.
            view.postDelayed({
                if(isSale1){
                    view.findViewById<ImageView>(R.id.singMainDefault1).scaleX = 0.5f
                    view.findViewById<ImageView>(R.id.singMainDefault1).scaleY = 0.5f
                }else{
                    view.findViewById<ImageView>(R.id.singMainDefault1).scaleX = 1f
                    view.findViewById<ImageView>(R.id.singMainDefault1).scaleY = 1f
                }
                if(isSale2){
                    view.findViewById<ImageView>(R.id.singMainDefault2).scaleX = 0.5f
                    view.findViewById<ImageView>(R.id.singMainDefault2).scaleY = 0.5f
                }else{
                    view.findViewById<ImageView>(R.id.singMainDefault2).scaleX = 1f
                    view.findViewById<ImageView>(R.id.singMainDefault2).scaleY = 1f
                }
                if(isSale3){
                    view.findViewById<ImageView>(R.id.singMainDefault3).scaleX = 0.5f
                    view.findViewById<ImageView>(R.id.singMainDefault3).scaleY = 0.5f
                }else{
                    view.findViewById<ImageView>(R.id.singMainDefault3).scaleX = 1f
                    view.findViewById<ImageView>(R.id.singMainDefault3).scaleY = 1f
                }
            },400)
        }
        /**
         * 完成任务设置UI
         */
        fun finishSign(activity: Activity,view:View){
            // Shows the close controls, swaps in the finished background and hides the bottom and
            // light rows. The close tap casts activity to MainActivity, which throws
            // ClassCastException for any other activity.
            view.findViewById<ImageView>(R.id.siginClose).visibility=View.VISIBLE
            view.findViewById<View>(R.id.siginCloseClick).visibility=View.VISIBLE
            view.findViewById<ImageView>(R.id.signMainBg).setImageResource(R.drawable.main_sigin_task_finish)
            view.findViewById<RelativeLayout>(R.id.signMainBotRel).visibility=View.INVISIBLE
            view.findViewById<LinearLayout>(R.id.signLightRel).visibility=View.INVISIBLE
            view.findViewById<View>(R.id.siginCloseClick).setOnClickListener {
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        showDialog(view, activity,(activity as MainActivity).mViewModel)
                    }

                })
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        /**
         *  判断开启显示 还是 向上移动显示
         */
        fun showView(activity: Activity, mainSingLin: View,isPause:Boolean){
            // A cached task with isShowTask false hides the widget and stops; a null cache carries
            // on as if it should be shown.
            val taskSchedule = CacheUtil.getTask()
            if(taskSchedule!=null&&!taskSchedule.isShowTask){
                mainSingLin.visibility=View.INVISIBLE
                return
            }
            if(isPause){
                mainSingLin.visibility=View.VISIBLE
            }else{
                // Slides the widget down from one full height above its place; a 120 px view
                // animates y from -120 to 0.
                moveView(activity, mainSingLin, -mainSingLin.getHeight().toFloat(), 0f)
            }
        }

        fun moveView(activity: Activity, roleImage: View, formY: Float, toY: Float, taskScheduleBean: TaskScheduleBean?=null) {
            // Any exception while building or starting the animator is swallowed by runCatching.
            // The animator is added to StudyManger_v2.list, runs 400 ms at a linear rate and sets
            // y on every frame.
            runCatching {
                //变化轨迹
                val animator = ValueAnimator.ofFloat(formY, toY)
                StudyManger_v2.list.add(animator)
                animator.duration = 400
                //加速器
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener { valueAnimator ->
                    val y = valueAnimator.animatedValue as Float
                    roleImage.y = y
                }
                //动画监听器
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        Log.d("SignInDialog", "AnimatorListener onAnimationRepeat")
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // taskScheduleBean is used only in this log line.
                        Log.d("SignInDialog", "AnimatorListener onAnimationEnd${taskScheduleBean}")
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        Log.d("SignInDialog", "AnimatorListener onAnimationCancel")
                    }

                    // The view turns visible only as the motion starts, so it is not seen at its
                    // old spot first.
                    override fun onAnimationStart(animation: Animator) {
                        Log.d("SignInDialog", "AnimatorListener onAnimationStart")
                        roleImage.visibility = View.VISIBLE
                    }
                })
                animator.start()
            }
        }

        /**
         * Only status 0, marked as cancel, is handled. It hides the widget and stores isShowTask =
         * false in the cached task, which makes later showView calls keep it hidden.
         */
        fun showDialog(view: View,activity: Activity,mViewModel:MainViewModel) {
            val defaultDialog =
                BackDialog(activity, object : BackDialog.CallBack{
                    override fun onCancel(status: Int) {
                        when (status) {
                            //Cancel
                            0 -> {
                                view.visibility=View.INVISIBLE
                              var taskSchedule= CacheUtil.getTask()
                                taskSchedule?.also {
                                    it.isShowTask = false
                                    CacheUtil.setTask(it)
                                }
                            }
                        }
                    }

                })
            defaultDialog.setButtonVisbile(2, false)
                .setTextInfo("请您确认是否已联系客服\n返还年卡金额？")
                .setConfirm("以后再说").setConfirmBgColor_2(Color.parseColor("#ffff6112"))
                .setConfirmColor_2(Color.parseColor("#ffffff"))
                .setCancel("是的,已返还").setCancelBgColor_2(Color.parseColor("#f5f5f5"))
                .setCancelTextColor_2(Color.parseColor("#6B7CA4"))


            // The popup ignores the back key but closes on an outside touch, which sends no
            // status, so the widget stays.
            val builder = XPopup.Builder(activity)
                .hasNavigationBar(false).hasStatusBar(false)
                .navigationBarColor(Color.parseColor("#00000000"))
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .asCustom(defaultDialog)
            builder.show()
        }

        /**
         * Shows the widget and loads the entry icon with Glide; a null entryBean loads a null
         * model. The close tap hides the mainSingIn child, not the passed view, and the icon tap
         * opens WebActivity with a fixed page and title.
         */
        fun showMainSignUi(activity: Activity,view: View,entryBean: EntryBean?){
            view.visibility=View.VISIBLE
                Glide.with(view.findViewById<ImageView>(R.id.mainSignCouponsIv))
                .load(entryBean?.getIcon())
                .into(view.findViewById<ImageView>(R.id.mainSignCouponsIv))
            view.findViewById<View>(R.id.siginMainCloseClick).setOnClickListener {
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        view.findViewById<View>(R.id.mainSingIn).visibility=View.INVISIBLE
                    }

                })
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            view.findViewById<ImageView>(R.id.mainSignCouponsIv).setOnClickListener {
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        WebActivity.actionStart(
                            activity,
                            "https://literacy.example/clock_activity/",
                            "365天识字VIP卡0元免费学"
                        )
                    }

                })
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

}
