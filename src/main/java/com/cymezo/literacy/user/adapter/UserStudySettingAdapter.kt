/*
 * Binds each study-setting row to a list item and turns toggles on it into analytics events,
 * cached preferences, dialogs or calls to an outside callback. convert() picks which switch to
 * show and its starting state from the row's titleStr, then installs a switch listener that
 * branches on the same title. showDialog, showNoticeDialog and showLearningDailyDialog are only
 * started from inside that listener, after the click sound callback. Their results go back through
 * CallBack, CallLoginBack or posts on the "JUMP_TO_USER_SETTING_POS" bus channel.
 */
package com.cymezo.literacy.user.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import cody.bus.ElegantBus
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.SwitchResponse
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.dialog.NoticeDialog
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.main.view.SplanManger
import com.cymezo.literacy.user.bean.StudySettingBean
import com.cymezo.literacy.user.dialog.BackDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.util.SYLoginUtil
import com.cymezo.literacy.user.view.EyeSwitchView
import com.cymezo.literacy.user.view.SwitchView
import com.lxj.xpopup.XPopup

/**
 * The constructor's mCallBack is a plain parameter, not a property, so the init block copies it
 * into the mutable field of the same name, which can be replaced later.
 */
class UserStudySettingAdapter(data: MutableList<StudySettingBean>, mCallBack: CallBack? = null) :
    BaseQuickAdapter<StudySettingBean, BaseViewHolder>(R.layout.user_study_seting_list_item, data) {
    /**
     * Receives the switch and the row title ("学习日报", "学霸扩展" or "跳字设置") whenever a row needs the
     * host to act on its switch.
     */
    var mCallBack: CallBack? = null
    /**
     * Only used when the one-click login result is status 3; if it is null, that status is
     * ignored.
     */
    var mCallLoginBack: CallLoginBack? = null

    /**
     * Becomes the starting check state of the "学霸扩展" row, but convert() reads it only when a row
     * is bound, so changing it affects rows bound after the change.
     */
    var reciteCheck = false

    init {
        this.mCallBack = mCallBack
    }

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: StudySettingBean) {
        // A null icon or text field skips the setter, so a recycled holder keeps whatever that
        // view showed before.
        item.rId?.let { helper.setImageResource(R.id.product_icon, it) }
        // The title image is shown only for a non-null, non-zero resource id; null and 0 both hide
        // it.
        item.titleId?.let {
            if (it != 0) {
                helper.setImageResource(R.id.titleIdIv, it)
                helper.setVisible(R.id.titleIdIv, true)
            } else helper.setVisible(R.id.titleIdIv, false)
        } ?: helper.setVisible(R.id.titleIdIv, false)
        item.titleStr?.let { helper.setText(R.id.titleTV, it) }
        item.msgStr?.let { helper.setText(R.id.msgTV, it) }
        val switchView = helper.getView<SwitchView>(R.id.switchView)
        // Reset on every bind so a recycled holder does not carry over another row's state; the
        // branches below override it.
        switchView.isCheck = true

        when (item.titleStr) {
            "学习日报" -> {
                helper.setVisible(R.id.eyeSwitchView, false)
                helper.setVisible(R.id.switchView, true)
                //如果token等于空就说明没有登录过
                if (CacheUtil.getToken().isNullOrEmpty()) {
                    switchView.isCheck = false
                } else {
                    switchView.isCheck = true
                }
            }
            "学霸扩展" -> {
                helper.setVisible(R.id.eyeSwitchView, false)
                helper.setVisible(R.id.switchView, true)
                switchView.isCheck = reciteCheck
            }
            "教学环节跳过" -> {
                helper.setVisible(R.id.eyeSwitchView, false)
                helper.setVisible(R.id.switchView, true)
            }
            "背景音乐" -> {
                helper.setVisible(R.id.eyeSwitchView, false)
                helper.setVisible(R.id.switchView, true)
            }
            "跳字设置" -> {
                // This row always starts unchecked, so its taps go through noCheck() and
                // showDialog().
                switchView.isCheck = false
                helper.setVisible(R.id.eyeSwitchView, false)
                helper.setVisible(R.id.switchView, true)

            }
            "科学护眼" -> {
                helper.setVisible(R.id.eyeSwitchView, true)
                helper.setVisible(R.id.switchView, false)
                val eyeSwitchView = helper.getView<EyeSwitchView>(R.id.eyeSwitchView)
                // The `!!` throws if an eye-care bean has no selectPos; the chosen position is
                // written straight to the cache, with no host callback.
                eyeSwitchView.setIsCheck(item.selectPos!!)
                eyeSwitchView.checkBoxCall = object :
                    EyeSwitchView.CheckBoxCall {
                    override fun check(pos: Int) {
                        //点出科学护眼设置
                        APKUtil.trackSensorsDataAPI("学习设置页", "点出学科学护眼设置")
                        CacheUtil.setEyeSwitch(pos)
                    }
                }
            }
        }
        // Rows without selectPos get no starting switch position and no listener, so their switch
        // does nothing on tap.
        if (item.selectPos != null) {
            // selectPos 0 gives setOff(false); any other value, such as 1, gives setOff(true).
            switchView.setOff(item.selectPos != 0)
            switchView.setCheckBoxCall(object : SwitchView.CheckBoxCall {
                override fun check(off: Boolean) {
                    // Titles not listed here, including "跳字设置", do nothing in check(); the
                    // daily-report branch reports at once, while the others wait for the click
                    // sound callback.
                    when (item.titleStr) {
                        "学习日报" -> {
                            mCallBack?.let {
                                APKUtil.trackSensorsDataAPI("学习设置页", "点出学习日报设置")
                                it.onCallBack(switchView, "学习日报")
                            }
                        }
                        "学霸扩展" -> {
                            MainManger.playClickSound(object : MainManger.CallBack {
                                override fun onCallBack() {
                                    mCallBack?.let {
                                        APKUtil.trackSensorsDataAPI("学习设置页", "点出学霸扩展设置")
                                        it.onCallBack(switchView, "学霸扩展")
                                    }
                                }
                            })
                        }
                        "教学环节跳过" -> {
                            MainManger.playClickSound(object : MainManger.CallBack {
                                override fun onCallBack() {
                                    APKUtil.trackSensorsDataAPI("学习设置页", "点出教学环节跳过设置")
                                    // The raw off flag is stored as passed in; the toggle is not
                                    // checked again here.
                                    CacheUtil.setStudyOpen(off)
                                }
                            })
                        }

                        "背景音乐" -> {
                            MainManger.playClickSound(object : MainManger.CallBack {
                                override fun onCallBack() {
                                    APKUtil.trackSensorsDataAPI("学习设置页", "点出背景音乐设置")
                                    CacheUtil.setSoundClose(off)
                                }
                            })
                        }
                    }
                }

                // Handles exactly the three titles whose switch can start unchecked above: "跳字设置"
                // always, "学霸扩展" when reciteCheck is false and "学习日报" when there is no token.
                override fun noCheck() {
                    when (item.titleStr) {
                        "跳字设置" -> {
                            APKUtil.trackSensorsDataAPI("学习设置页", "点出跳字设置")
                            MainManger.playClickSound(object : MainManger.CallBack {
                                override fun onCallBack() {
                                    showDialog(switchView)
                                }
                            })
                        }
                        "学霸扩展" -> {
                            MainManger.playClickSound(object : MainManger.CallBack {
                                override fun onCallBack() {
                                    APKUtil.trackSensorsDataAPI("学习设置页", "弹出学霸扩展设置提示框")
                                    showNoticeDialog(switchView)
                                }
                            })
                        }
                        "学习日报" -> {
                            MainManger.playClickSound(object : MainManger.CallBack {
                                override fun onCallBack() {
                                    APKUtil.trackSensorsDataAPI("学习设置页", "弹出学习日报功能登录提示框")
                                    showLearningDailyDialog()
                                }
                            })
                        }
                    }
                }
            })
        }
    }

    /**
     * Shown when an unchecked daily-report switch is tapped; it has one visible action, since
     * button 0 is hidden before display.
     */
    fun showLearningDailyDialog() {
        val dateDialog =
            BackDialog(context, object : BackDialog.CallBack {
                override fun onCancel(id: Int) {
                    // Only id 1 acts: if one-click login is not available, the bus sends the user
                    // to the login screen; otherwise one-click login starts with callbacks.
                    if (id == 1) {
                        if (!SYLoginUtil.isSyLoginLogin) {
                            APKUtil.trackSensorsDataAPI("学习日报功能登录提示框", "点出去登录进入用户登录")
                            ElegantBus.getDefault("JUMP_TO_USER_SETTING_POS").post(0)
                        } else {
                            //弹出一键登录
                            APKUtil.trackSensorsDataAPI("学习日报功能登录提示框", "点出去登录弹出一键登录")
                            SYLoginUtil.goSYLogin(context, callbacks)
                        }
                    }
                }
            })
        dateDialog.setButtonVisbile(0, false).setTextInfo("学习日报功能仅限登录用户使用")
            .setConfirm(" 去登录 ")
        // The popup closes on an outside touch but not on Back, and draws over a transparent
        // navigation bar.
        XPopup.Builder(context)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .navigationBarColor(Color.parseColor("#00000000"))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .asCustom(dateDialog).show()
    }

    /**
     * Result handler for the one-click login. Statuses 1 and 2 post 0 on the same bus channel as
     * the dialog, status 3 asks mCallLoginBack to log in, and any other status is ignored.
     */
    var callbacks: SYLoginUtil.CallBack = object : SYLoginUtil.CallBack {
        override fun callBack(status: Int) {
            when (status) {
                1, 2 -> ElegantBus.getDefault("JUMP_TO_USER_SETTING_POS").post(0)
                3 -> {
                    if (mCallLoginBack != null) mCallLoginBack!!.goLogin()
                }
            }
        }
    }

    interface CallLoginBack {
        fun goLogin()
    }

    /**
     * Checks three things in order, and the first that applies wins: a server switch that skips
     * the popup, a switch that is already fixed on, then the member or non-member dialog.
     */
    fun showDialog(switchView: SwitchView) {
        APKUtil.trackSensorsDataAPI("学习设置页", "弹出跳字功能提示框")
        val switchResponse: SwitchResponse? = CacheUtil.getSwitch()
        // With skipping_popup == 0, openSip() runs instead of any prompt; with no cached switch
        // config, the steps below run.
        if (switchResponse != null) {
            if (switchResponse.skipping_popup == 0) {
                SplanManger.openSip(context, 1)
                return
            }
        }
        // Once the switch reports defOff, only a toast appears, because the setting cannot be
        // turned back off.
        if (switchView.defOff) {
            ToastUtils.make().setBgResource(R.drawable.user_toast_bg).setGravity(Gravity.CENTER, 0, 0)
                .setTextColor(Color.parseColor("#FFFFFF")).show("跳字功能开启后无法关闭")
            return
        }
        val dateDialog =
            BackDialog(context, object : BackDialog.CallBack {
                override fun onCancel(id: Int) {
                    // Id 0 reports "跳字设置" to mCallBack; id 1 posts 2 on the bus for non-members
                    // only; any other id is only tracked.
                    when (id) {
                        0 -> {
                            APKUtil.trackSensorsDataAPI("出跳字功能提示框", "点击确定")
                            mCallBack?.let {
                                it.onCallBack(switchView, "跳字设置")
                            }
                        }
                        1 -> {
                            // Uses an explicit comparison with false, so only a false result posts
                            // the jump.
                            if (CacheUtil.getUserMember() == false) {
                                APKUtil.trackSensorsDataAPI("出跳字功能提示框", "点击查看购买方案")
                                ElegantBus.getDefault("JUMP_TO_USER_SETTING_POS").post(2)
                            }
                        }
                        else -> APKUtil.trackSensorsDataAPI("出跳字功能提示框", "点击取消")
                    }
                }
            })
        // Members see two styled buttons with button 2 hidden; non-members get button 0 hidden and
        // a single purchase action that leads to the id 1 branch.
        if (CacheUtil.getUserMember() == true) {
            dateDialog.setButtonVisbile(2, false).setTextInfo("开启跳字功能后将无法关闭\n是否开启跳字")
                .setConfirm(" 取消 ").setConfirmBgColor_2(Color.parseColor("#f5f5f5"))
                .setConfirmColor_2(Color.parseColor("#6B7CA4")).setCancel(" 确定 ")
                .setCancelBgColor_2(Color.parseColor("#ffff6112")).setCancelTextColor_2(Color.parseColor("#ffffff"))
        } else dateDialog.setButtonVisbile(0, false).setTextInfo("跳字功能仅限会员使用").setConfirm(" 查看购买方案 ")

        XPopup.Builder(context)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .navigationBarColor(Color.parseColor("#00000000"))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .asCustom(dateDialog).show()
    }

    /**
     * Asks for recording permission for the top-student extension; only id 1 forwards "学霸扩展" to
     * mCallBack, and any other id closes with no effect.
     */
    @SuppressLint("CheckResult")
    fun showNoticeDialog(switchView: SwitchView) {
        /**
         * 弹窗显示
         */
        val noticeDialog =
            NoticeDialog(context, object : NoticeDialog.CallBack {
                override fun onCancel(id: Int) {
                    when (id) {
                        1 -> {
                            mCallBack?.let {
                                it.onCallBack(switchView, "学霸扩展")
                            }
                        }
                    }
                }
            }).init()
        (noticeDialog.setTitleStr("“滑板车识字”想获取您的录音").setContentStr("开启“录音”功能是为了检验您背诵古诗词的正确性，\n确保学习效率"))
        noticeDialog.showDialog()
    }

    /**
     * Implemented by the host; the row title tells which setting's switch it received.
     */
    interface CallBack {
        fun onCallBack(switchView: SwitchView, title: String?)
    }
}
