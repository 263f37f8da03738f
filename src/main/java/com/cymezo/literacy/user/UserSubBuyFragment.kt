/*
 * Shows the purchase plans as a horizontal card list, lets the user pick a payment channel, and
 * turns a buy click into either a login step or an order request. Item clicks set selectedPositon
 * and product_type, and payClick, goPay and the verification callback all read those two fields. A
 * buy with no cached token goes through the quick-login dialog or the SYLoginUtil one-key flow.
 * With a token, payClick runs the optional parental check and then goPay, which asks for a
 * two-for-one redeem-code dialog or calls mViewModel.getOrder. createObserver links the event-bus
 * channels and LiveData results back into these fields, the adapter, CouponsManger and MainManger.
 */
package com.cymezo.literacy.user

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cody.bus.ElegantBus
import cody.bus.ObserverWrapper
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.common.network.response.ActivityBean
import com.cymezo.literacy.common.network.response.EntryBean
import com.cymezo.literacy.common.network.response.PurchaseDataBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.mysign.WebActivity
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.adapter.UserSubBuyAdapter
import com.cymezo.literacy.user.dialog.CouponsBuyOneDialog
import com.cymezo.literacy.user.dialog.QuickLoginDialog
import com.cymezo.literacy.user.dialog.VerificationDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.util.SYLoginUtil
import com.cymezo.literacy.user.viewmodel.UserSubBuyViewModel
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.user_sub_buy_fragment.*

class UserSubBuyFragment : BaseFragment<UserSubBuyViewModel>() {

    // Plan list, first taken from CacheUtil in initView and then replaced by each purchaseDataBean
    // emission; the adapter shows the same list.
    var purchaseDataBeans: ArrayList<PurchaseDataBean>? = null

    // Index of the chosen card, used to look up the activity type and redeem code in the adapter.
    // Only item clicks change it, and it starts at the first card.
    var selectedPositon = 0
    // Product type passed to getOrder. The default stays whenever the list has no entry at
    // selectedPositon, for example when the cached list is empty.
    var product_type: String? = "permanent_2"
    var userSubBuyAdapter: UserSubBuyAdapter? = null
    var onPause = false
    var showMune = true

    // Result of the one-key login flow. Statuses 0 to 2 post 0 on JUMP_TO_USER_SETTING_POS while
    // showMune is true; otherwise statuses 1 and 2 open the quick-login dialog and 0 does nothing.
    // Status 3 asks the view model for postOneKeyLogin, and any other status is ignored.
    var callbacks: SYLoginUtil.CallBack = object : SYLoginUtil.CallBack {
        override fun callBack(status: Int) {
            if (status == 0 || status == 1 || status == 2) {
                if (showMune) {
                    ElegantBus.getDefault("JUMP_TO_USER_SETTING_POS").post(0)
                } else if (status != 0) {
                    quickLoginDialog()
                }
            } else if (status == 3) {
                mViewModel.postOneKeyLogin()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.user_sub_buy_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {

        Log.d("UserSubBuyFragment","initView")
        // INVISIBLE rather than GONE, so the text keeps its space in the layout.
        userBuyTimeTv.visibility = View.INVISIBLE
        purchaseDataBeans = CacheUtil.getPurchaseDataBeans()
        // Bounds check before indexing: with zero cached beans, 0 > 0 is false and product_type
        // keeps its default.
        purchaseDataBeans?.let { beans ->
            if (beans.size > selectedPositon) {
                product_type = beans[selectedPositon].product_type
            }
        }


        // Horizontal orientation makes the plan cards scroll sideways.
        val linearLayoutManager = LinearLayoutManager(activity as Context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        user_card_recy.layoutManager = linearLayoutManager
        userSubBuyAdapter = UserSubBuyAdapter(activity!!, purchaseDataBeans)
        // Seeds the adapter with the activity beans already held by MainManger, so cards can show
        // activity details before getActivities answers.
        userSubBuyAdapter?.activityBeans = MainManger.activityBeans

        // When CouponsManger reports through this callback, the manager is stopped and the cards
        // are redrawn.
        userSubBuyAdapter?.couponsCallBack = object : CouponsManger.Callback {
            override fun onCallback() {
                CouponsManger.state
                CouponsManger.stop()
                userSubBuyAdapter?.notifyDataSetChanged()
            }

        }

        // Keeps the adapter's highlighted card in step with selectedPositon before the adapter is
        // attached.
        userSubBuyAdapter?.selectPos = selectedPositon

        user_card_recy.adapter = userSubBuyAdapter
        // p is nullable, so a click on an item without data sets product_type to null, and
        // getOrder then receives null.
        userSubBuyAdapter?.onClickItem { p, position ->
            selectedPositon = position
            APKUtil.trackSensorsDataAPI("购买方案页","点击"+userSubBuyAdapter!!.getActivityName(position)+"${p?.name}")
            product_type = p?.product_type
        }

        // Animated PNG read from the app assets and shown in leftVip.
        val loader = AssetStreamLoader(activity!!, "apng/user_buy_vip.png")
        val drawable = APNGDrawable(loader)
        leftVip.setImageDrawable(drawable)
        // Every click handler here runs its action inside the MainManger.playClickSound callback,
        // not directly in the listener.
        tip_text1.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    activity?.let { t ->
                        APKUtil.trackSensorsDataAPI("购买方案页", "点击购买须知")
                        BuyNoticeActivity.startActivity(t)
                    }
                }
            })

        }
        // zdbPay, zfbPayIv and zfbPayLin do the same thing: check zdbPay and uncheck wxPay, so the
        // two channel toggles stay mutually exclusive.
        zdbPay.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("购买方案页", "点击选择支付宝")
                    zdbPay.isChecked = true
                    wxPay.isChecked = false
                }
            })
        }
        zfbPayIv.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("购买方案页", "点击选择支付宝")
                    zdbPay.isChecked = true
                    wxPay.isChecked = false
                }
            })
        }
        zfbPayLin.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("购买方案页", "点击选择支付宝")
                    zdbPay.isChecked = true
                    wxPay.isChecked = false
                }
            })
        }
        // wxPay, wxPayIv and wxPayLin mirror the block above: check wxPay and uncheck zdbPay.
        wxPay.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("购买方案页", "点击选择微信")
                    wxPay.isChecked = true
                    zdbPay.isChecked = false
                }
            })
        }
        wxPayIv.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("购买方案页", "点击选择微信")
                    wxPay.isChecked = true
                    zdbPay.isChecked = false
                }
            })
        }
        wxPayLin.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("购买方案页", "点击选择微信")
                    wxPay.isChecked = true
                    zdbPay.isChecked = false
                }
            })
        }
        

        // postPurchase is sent before the login check, so it runs on every buy click, logged in or
        // not. With no token, a missing SY login opens the quick-login dialog and an available one
        // starts one-key login with callbacks. A token leads on to payClick.
        pay.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    mViewModel.postPurchase()
                    APKUtil.trackSensorsDataAPI("购买方案页", "点击立即购买")
                    val token = CacheUtil.getToken()
                    if (token.isNullOrEmpty()) {
                        when {
                            !SYLoginUtil.isSyLoginLogin() -> {
                                quickLoginDialog()
                            }
                            else -> {
                                APKUtil.trackSensorsDataAPI("购买方案页", "点击进入一键登录页")
                                SYLoginUtil.goSYLogin(activity as Context, callbacks)
                            }
                        }
                    } else {
                        payClick()
                    }
                }
            })
        }
    }

    // On success it copies CouponsManger.state into noLoginStatus and calls goPay directly, so
    // this path skips the parental check in payClick. The dialog is shown under an empty tag.
    fun quickLoginDialog() {
        QuickLoginDialog(object : QuickLoginDialog.CallBack {
            override fun onCallBack() {
                CouponsManger.noLoginStatus = CouponsManger.state
                goPay()
            }
        }).show(childFragmentManager,"")
    }

    // A null switch, or parental_control other than 1, goes straight to goPay. Only a value of 1
    // shows the verification dialog first.
    fun payClick() {
        val switch = CacheUtil.getSwitch()
        switch?.let {
            if (switch.parental_control == 1) {
                APKUtil.trackSensorsDataAPI("购买方案页", "弹出家长验证页")
                XPopup.Builder(activity)
                        .hasNavigationBar(false)
                        .hasStatusBar(false)
                        .navigationBarColor(Color.parseColor("#00000000"))
                        .isDestroyOnDismiss(true)
                        .asCustom(
                                VerificationDialog(mActivity as Context,
                                        object : VerificationDialog.VerificationDialogCallBack {
                                            // On success the channel is 1 when wxPay is checked
                                            // and 2 otherwise. This path calls getOrder directly,
                                            // so it bypasses the two-for-one redeem-code dialog in
                                            // goPay. A failed check only stops the sound.
                                            override fun onVerificationallBack(isok: Boolean) {
                                                // The sound is stopped whatever the verification
                                                // result.
                                                ExoPlayerHelperV2.stopRawSound()
                                                if (isok) {
                                                    if (wxPay.isChecked) mViewModel.getOrder(
                                                            activity as Activity,
                                                            product_type,
                                                            userSubBuyAdapter?.getActivityType(selectedPositon),1
                                                    ) else mViewModel.getOrder(
                                                            activity as Activity,
                                                            product_type,
                                                            userSubBuyAdapter?.getActivityType(selectedPositon),2
                                                    )
                                                }
                                            }
                                        })
                        ).show()
            } else {
                goPay()
            }
        } ?: goPay()
    }

    // Chooses between the redeem-code dialog and creating an order. Example: the selected card is
    // two-for-one and has redeem code "A1", so the dialog opens with type 1 and no order is made;
    // any other card gives info = null and an order follows.
    fun goPay() {
        val info =
                if (ActivityBean.isTwoForOne(userSubBuyAdapter?.getActivityType(selectedPositon))) {
                    userSubBuyAdapter?.getRedeemCode(selectedPositon)
                } else {
                    null
                }
        if (info != null && !TextUtils.isEmpty(info)) {
            showBuyOneDialog(userSubBuyAdapter?.getRedeemCode(selectedPositon),1)
        } else {
            // Channel code 1 is sent when wxPay is checked and 2 otherwise, so with neither toggle
            // checked the order uses code 2.
            if (wxPay.isChecked) {
                APKUtil.trackSensorsDataAPI("购买方案页", "创建微信支付订单")
                mViewModel.getOrder(
                    activity as Activity,
                    product_type,
                    userSubBuyAdapter?.getActivityType(selectedPositon),1
                )
            } else {

                APKUtil.trackSensorsDataAPI("购买方案页", "创建支付宝支付订单")
                mViewModel.getOrder(
                    activity as Activity,
                    product_type,
                    userSubBuyAdapter?.getActivityType(selectedPositon),2
                )
            }
        }

    }

    // Both requests answer through the observers registered in createObserver, not through return
    // values.
    override fun initData() {
        mViewModel.getPurchase()

        mViewModel.getActivities()
    }

    override fun onResume() {
        super.onResume()

    }


    override fun onPause() {
        super.onPause()
        onPause = true
    }

    // Each time the fragment becomes visible again, it refetches plans, activities and user info,
    // so changes made on other screens show up.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("UserSubBuyFragment","onHiddenChanged $hidden")
        if (!hidden) {
            initData()
            mViewModel.getUserInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun createObserver() {

        // A true value refetches activities with argument 2; false or null is ignored.
        ElegantBus.getDefault("CHANGE_UPDTA_USERINFO", Boolean::class.java).observe(this,
            object : ObserverWrapper<Boolean>() {
                override fun onChanged(t: Boolean?) {
                    t?.let {
                        if (it) {
                            mViewModel.getActivities(2)
                        }
                    }
                }
            })

        // A true value resumes goPay, so a payment can continue once another part of the app posts
        // this event.
        ElegantBus.getDefault("UPDATE_USER_INOF", Boolean::class.java).observe(this,
            object : ObserverWrapper<Boolean>() {
                override fun onChanged(t: Boolean?) {
                    t?.let {
                        if (it) {
                            goPay()
                        }
                    }
                }
            })


        // The new list replaces the old one. product_type is re-derived only when selectedPositon
        // is still in range, otherwise it keeps its previous value, and the adapter is then
        // refreshed.
        mViewModel.purchaseDataBean.observe(this, Observer {

            it?.let { beans ->
                purchaseDataBeans = beans
                if (beans.size > selectedPositon) {
                    product_type = beans[selectedPositon].product_type
                }
                userSubBuyAdapter?.listData = purchaseDataBeans
                userSubBuyAdapter?.notifyDataSetChanged()
            }
        })

        mViewModel.activityResponse.observe(this,
            Observer { activityResponse ->
                CouponsManger.initActivityBean()
                val activityBeans = activityResponse.data
                // Null data leaves everything except the reset above untouched. An empty list
                // clears the adapter and MainManger beans, posts an empty shop on GET_ACTIVITY and
                // returns early.
                if (activityBeans != null) {
                    var couponShop = ""
                    var redeemCode: String? = null
                    // Cleared so that it holds only a bonus activity list from this response.
                    MainManger.activities = null
                    if (activityBeans.isEmpty()) {
                        userSubBuyAdapter?.let {
                            it.activityBeans = null
                            MainManger.activityBeans = null
                            it.notifyDataSetChanged()
                        }
                        ElegantBus.getDefault("GET_ACTIVITY").post("")
                        return@Observer
                    }
                    // One bean can match several kinds. For bonus beans the last non-null shop in
                    // their activities becomes couponShop, and a later bonus bean overwrites
                    // MainManger.activities. For two-for-one beans the last match sets
                    // twoForOneBean and redeemCode.
                    for (i in activityBeans.indices) {
                        if (activityBeans[i].isBonus()) {
                            MainManger.activities = activityBeans[i].activities
                            val activities1 = activityBeans[i].activities
                            activities1?.let {
                                for (i in activities1.indices) {
                                    val shop = activities1[i].shop
                                    shop?.let {
                                        couponShop = shop
                                    }
                                }
                            }
                        }
                        if (activityBeans[i].isTwoForOne()) {
                            CouponsManger.twoForOneBean = activityBeans[i]
                            redeemCode = activityBeans[i].redeem_code
                        }
                        if (activityBeans[i].isCoupon()) {
                            CouponsManger.couponsBean = activityBeans[i]
                        }
                    }
                    // The activity type is read before the adapter gets the new beans below, so it
                    // reflects the beans the adapter held until now. A usable code with isPlay 1
                    // opens the dialog with type 1, isPlay 2 opens it with type 0, and other
                    // values open nothing.
                    userSubBuyAdapter?.let {
                        val info =
                            if (ActivityBean.isTwoForOne(userSubBuyAdapter?.getActivityType(
                                    selectedPositon
                                ))
                            ) {
                                redeemCode
                            } else {
                                null
                            }
                        if (info != null && !TextUtils.isEmpty(info)) {
                            when (activityResponse.isPlay) {
                                1 -> {

                                    showBuyOneDialog(redeemCode,1)
                                }
                                2 -> {
                                    showBuyOneDialog(redeemCode,0)

                                }
                            }
                        }
                        MainManger.activityBeans = activityBeans
                        userSubBuyAdapter?.activityBeans = activityBeans
                        userSubBuyAdapter?.notifyDataSetChanged()
                    }
                    // Posted whether or not the adapter exists. couponShop keeps its initial empty
                    // value when no bonus activity has a shop.
                    ElegantBus.getDefault("GET_ACTIVITY").post(couponShop)
                }
            })
    }

    // The dialog cannot be closed with back or an outside touch, and type is passed through
    // unchanged. Nothing happens when the fragment has no activity.
    fun showBuyOneDialog(redeemCode: String?,type:Int) {
        activity?.apply {
            XPopup.Builder(this)
                    .hasNavigationBar(false)
                    .hasStatusBar(false)
                    .navigationBarColor(Color.parseColor("#00000000"))
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                            CouponsBuyOneDialog(this, redeemCode,type)
                    ).show()
        }
    }

    // Shows the sign-in banner with the icon from data. The close control only hides it with
    // INVISIBLE, and an icon click opens WebActivity at a fixed page and title.
    fun setSignUi(data: EntryBean) {
        mianSingBuyRel.visibility = View.VISIBLE
        Glide.with(mainSignIv).load(data.icon).into(mainSignIv)
        siginBuyCloseClick.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    mianSingBuyRel.visibility = View.INVISIBLE
                }
            })
        }
        mainSignIv.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    activity?.apply {
                        WebActivity.actionStart(this,"https://app.example/clock_activity/","365天识字VIP卡0元免费学")
                    }
                }
            })
        }
    }
}
