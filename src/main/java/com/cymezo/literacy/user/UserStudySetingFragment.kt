/*
 * Builds six study-setting rows as StudySettingBean items and shows them through
 * UserStudySettingAdapter. Each row's selectPos (1 on, 0 off) comes from CacheUtil or the cached
 * user info. initData refills the shared productBeans list in place and refreshes the adapter, and
 * runs again whenever the fragment is unhidden. Switch toggles return through the adapter
 * CallBack, keyed by row title. 学霸扩展 either saves CacheUtil.openRecite or requests storage
 * permission, while 学习日报 and 跳字设置 go to the view model. mSwitchView keeps the switch most recently
 * passed in. View-model responses either post to an event bus or refresh the list.
 */
package com.cymezo.literacy.user

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cody.bus.ElegantBus
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.user.adapter.UserStudySettingAdapter
import com.cymezo.literacy.user.bean.StudySettingBean
import com.cymezo.literacy.user.view.SwitchView
import com.cymezo.literacy.user.viewmodel.UserQuickLoginViewModel

class UserStudySetingFragment : BaseFragment<UserQuickLoginViewModel>() {

    /**
     * This holds the switch last handed back by the adapter. The 学习日报 branch unchecks the
     * previously held switch before replacing it.
     */
    var mSwitchView: SwitchView? = null
    var userStudySettingAdapter: UserStudySettingAdapter? = null

    /**
     * The adapter receives this instance, so initData clears and refills it rather than
     * reassigning it.
     */
    var productBeans = arrayListOf<StudySettingBean>()



    override fun initView(savedInstanceState: Bundle?) {
        Log.d("UserStudySetingFragment", "initView")
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.study_setting).layoutManager = linearLayoutManager
        userStudySettingAdapter = UserStudySettingAdapter(productBeans, object : UserStudySettingAdapter.CallBack {
            override fun onCallBack(switchView: SwitchView, string: String?) {
                when (string) {
                    "学霸扩展" -> {
                        userStudySettingAdapter?.apply {
                            this@UserStudySetingFragment.mSwitchView = switchView
                            //  判断是否开启
                            if (reciteCheck) {
                                CacheUtil.openRecite = switchView.defOff
                            } else {

                                verifyStoragePermissions(activity, true, 1)
                            }


                        }


                    }
                    "学习日报" -> {
                        mSwitchView?.isChick = false
                        mSwitchView = switchView
                        // defOff is the switch's new state (true = 已开): sends 1 to open, 0 to close.
                        mViewModel.postSmsState(if (switchView.defOff) 1 else 0, mSwitchView)
                    }
                    "跳字设置" -> {
                        mSwitchView = switchView
                        mViewModel.skipping(switchView)
                    }

                }

            }

        }).apply {
            // The check runs with false as its second argument, and its result seeds reciteCheck
            // before any toggle.
            reciteCheck = verifyStoragePermissions(activity, false, 1)
        }
        requireView().findViewById<RecyclerView>(R.id.study_setting).adapter = userStudySettingAdapter
        // Adapter login requests start the view model's one-key login.
        userStudySettingAdapter?.mCallLoginBack = object : UserStudySettingAdapter.CallLoginBack {
            override fun goLogin() {
                mViewModel.postOneKeyLogin()
            }

        }

    }


    fun setRecite() {
        userStudySettingAdapter?.apply {
            // Index 0 is the 学霸扩展 row, because initData adds eyeProtection first.
            productBeans?.get(0)?.selectPos = 1
            CacheUtil.openRecite = true
            reciteCheck = true
            notifyDataSetChanged()
        }
    }

    override fun initData() {
        // Clearing first keeps repeated calls from onHiddenChanged from duplicating rows.
        productBeans.clear()
        Log.d("UserStudySetingFragment", "onResume")
        val eyeProtection =
            StudySettingBean(5, R.drawable.user_setting_recite, "学霸扩展", "古诗词联想拓展记忆，从字到句提高识字连贯性", 0,if(CacheUtil.openRecite) 1 else 0)
        val studBean =
            StudySettingBean(0, R.drawable.user_setting_eye, "科学护眼", "设定学习时间暂停操作，护眼休息", 0, CacheUtil.eyeSwitch)

        val bean = StudySettingBean(1, R.drawable.user_study_vipset, "跳字设置", "跳字功能仅对会员开放，可在主页点击任意汉字学习", 0, 0)

        val sBean = StudySettingBean(2, R.drawable.user_study_sound, "背景音乐", "控制播放App主页面媒体音频的播放与停止", 0,if(CacheUtil.isSoundClose) 1 else 0)
        val sBean2 = StudySettingBean(3, R.drawable.user_study_teach, "教学环节跳过", "控制教学环节的认、读、玩能否跳过学习", 0,if(CacheUtil.isStudyOpen) 1 else 0)

        val studyReport = StudySettingBean(4, R.drawable.user_setting_daily, "学习日报", "登录用户可设置是否短信接收学习日报", 0, 0)

        // Without cached user info, the 跳字设置 and 学习日报 rows stay at selectPos 0.
        CacheUtil.userInfo?.let { userInfo ->
            userInfo.member_type?.let {
                // member_type only picks the icon; every branch, and the null case, takes
                // selectPos from is_skip. For example, 月卡 with is_skip true gives user_month and
                // selectPos 1.
                when (it) {
                    "体验" -> {
                        bean.selectPos = if (userInfo.is_skip) 1 else 0

                    }
                    "永久" -> {
                        bean.titleId = R.drawable.user_study_vip
                        bean.selectPos = if (userInfo.is_skip) 1 else 0

                    }
                    "月卡" -> {
                        bean.titleId = R.drawable.user_month
                        bean.selectPos = if (userInfo.is_skip) 1 else 0
                    }

                    "季卡" -> {
                        bean.titleId = R.drawable.user_vip_quarterly
                        bean.selectPos = if (userInfo.is_skip) 1 else 0
                    }

                    "年卡" -> {
                        bean.titleId = R.drawable.user_vip_year
                        bean.selectPos = if (userInfo.is_skip) 1 else 0
                    }

                    else -> {
                        bean.selectPos = if (userInfo.is_skip) 1 else 0
                    }
                }
            } ?: kotlin.run {
                bean.selectPos = if (userInfo.is_skip) 1 else 0

            }

            // Non-members are forced off: is_skip true with is_member false ends at selectPos 0.
            if (!userInfo.is_member) {
                bean.selectPos = 0
            }
            // disable_sms is inverted, so false shows the daily-report switch as on.
            studyReport.selectPos = if (!userInfo.disable_sms) 1 else 0
        }


        // Display order differs from the ids (5, 0, 1, 3, 4, 2), so 背景音乐 appears last.
        productBeans.add(eyeProtection)
        productBeans.add(studBean)
        productBeans.add(bean)
        productBeans.add(sBean2)
        productBeans.add(studyReport)
        productBeans.add(sBean)

        // The safe call skips the refresh if no adapter is attached yet.
        requireView().findViewById<RecyclerView>(R.id.study_setting).adapter?.notifyDataSetChanged()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("UserStudySetingFragment", "onHiddenChanged $hidden")
        // Rebuilding when shown again picks up cache or account changes made while hidden.
        if (!hidden) {
            initData()
        }
    }

    override fun createObserver() {

        mViewModel.baseResponse.observe(this@UserStudySetingFragment, Observer {
            // Every baseResponse emission posts true on the "OPEN_SKIP_SWITH" bus channel.
            ElegantBus.getDefault("OPEN_SKIP_SWITH").post(true)

        })

        // A login result only redraws the existing rows; the beans are rebuilt only in initData.
        mViewModel.loginBean.observe(this, Observer {
            userStudySettingAdapter?.notifyDataSetChanged()
        })


    }

    override fun layoutId(): Int {
        return R.layout.user_study_setting_fragment
    }


    override fun onDestroy() {
        super.onDestroy()


    }
}
