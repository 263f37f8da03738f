/*
 * Builds an About Us screen from six tappable rows and a five-column product grid. Every row
 * shares one click listener that branches on the row number, and each action runs only after
 * MainManger has played its click sound. Sharing and account deletion finish asynchronously: a tap
 * asks the view model for data, and createObserver turns a shareResponse into a share dialog and
 * the clearData signal into a cache reset and closing of the activity. initData fills the grid
 * that initView has already set up.
 */
package com.cymezo.literacy.user

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.common.divider.RecyGridIDecoration
import com.cymezo.literacy.common.network.response.ShareResponse
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.util.WechatShareManager
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.adapter.AboutUsProductAdapter
import com.cymezo.literacy.user.bean.ProductBean
import com.cymezo.literacy.user.dialog.BackDialog
import com.cymezo.literacy.user.dialog.ShareDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.view.AddItemView
import com.cymezo.literacy.user.viewmodel.UserSubAboutUsViewModel
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.user_sub_aboutus_fragment.*

class UserSubAboutUsFragment : BaseFragment<UserSubAboutUsViewModel>() {
    // Created in initData only while the fragment has an activity; otherwise it stays null and the
    // grid receives a null adapter.
    var aboutUsProductAdapter: AboutUsProductAdapter? = null
    // Filled by initData; its size alone decides whether the product section is visible.
    var productBeans: ArrayList<ProductBean> = ArrayList()
    // Kept so that a later share response does not open a second dialog while this one is still
    // showing.
    var shareDialog: ShareDialog? = null
    // Shared by all six rows. The when reads the view's tag as an Int and matches it to the
    // numbers 1 to 6 that initView passes to setOnRootClickListener; a tag that is not an Int
    // makes the cast throw.
    var mOnRootClickListener: AddItemView.OnRootClickListener = object : AddItemView.OnRootClickListener {
        override fun onRootClick(view: View) {
            // The chosen action runs only inside onCallBack, so nothing happens until MainManger
            // invokes that callback.
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    when (view.tag as Int) {
                        1 -> {//点击去评价
                            APKUtil.trackSensorsDataAPI("关于我们页","点击去评价" )
                            // chooseMarket receives the app's own package id. Only the failure
                            // case gives feedback, a short toast; both success callbacks do
                            // nothing.
                            activity?.let { APKUtil.chooseMarket(it,object :APKUtil.ShareToMarket{
                                override fun onQQMarketSuccess() {

                                }

                                override fun onOtherMarketSuccess() {

                                }

                                override fun onFailed() {
                                    ToastUtils.showShort("未找到应用市场")
                                }

                            },"com.cymezo.literacy") }
                        }
                        2 -> {//分享给朋友
                            // Only requests share data here; the dialog opens later, when
                            // shareResponse emits in createObserver.
                            APKUtil.trackSensorsDataAPI("关于我们页","点击分享本App给好友" )
                            // 微信分享
                            share()
                        }
                        3 -> {//用户协议
                            APKUtil.trackSensorsDataAPI("关于我们页","点击用户协议" )
                            activity?.let {
                                // The current time in milliseconds is appended as a query value,
                                // so each opening uses a different URL.
                                UserProtocolActivity.startActivity(
                                        it,
                                        "http://app.example/user_agreement/?time=" + System.currentTimeMillis()
                                )
                            }
                        }
                        4 -> {//隐私协议
                            APKUtil.trackSensorsDataAPI("关于我们页","点击隐私协议" )
                            activity?.let {
                                UserProtocolActivity.startActivity(
                                        it,
                                        "https://agreement.example/agreement.html?mark=YOUR_MARK"
                                )
                            }
                        }
                        5 -> {//证照信息
                            APKUtil.trackSensorsDataAPI("关于我们页","点击证照信息" )
                            activity?.let {
                                UserProtocolActivity.startActivity(
                                        it,
                                        "https://license.example/")
                            }
                        }
                        6 -> {//注销账号
                            APKUtil.trackSensorsDataAPI("关于我们页","点击注销账号" )
                            // Deletion is offered only to a logged-in user. A null or empty token
                            // shows a centred toast with white text and returns from onCallBack
                            // without opening the popup.
                            val token = CacheUtil.token
                            if (token.isNullOrEmpty()) {
                                ToastUtils.make()
                                    .setBgResource(R.drawable.user_toast_bg)
                                    .setGravity(Gravity.CENTER, 0, 0)
                                    .setTextColor(Color.parseColor("#FFFFFF"))
                                    .show("您尚未登录！")
                                return
                            }

                            // The popup closes on a touch outside it but not on the back key, and
                            // neither the status bar nor the navigation bar is drawn behind it.
                            XPopup.Builder(context)
                                        .hasNavigationBar(false)
                                        .hasStatusBar(false)
                                        .navigationBarColor(Color.parseColor("#00000000"))
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(true)
                                        .asCustom(activity?.let {
                                            // setCancel is given the text 确定 and setConfirm the
                                            // text 取消. The callback treats status 0 as 确定: it
                                            // tracks that choice and calls clearUserInfo, whose
                                            // result comes back through clearData. Any other
                                            // status is only tracked as 取消.
                                            BackDialog(it, object : BackDialog.CallBack {
                                                override fun onCancel(status: Int) {
                                                    if (status == 0) {
                                                        APKUtil.trackSensorsDataAPI("注销账号弹窗", "点击确定")
                                                        mViewModel.clearUserInfo()
                                                    }else {
                                                        APKUtil.trackSensorsDataAPI("注销账号弹窗", "点击取消")
                                                    }
                                                }
                                            })?.setCancel("确定")?.setConfirm("取消")
                                                ?.setTextInfo("账号注销后将无法保留学习进度\n 是否注销账号？")
                                        }).show()


                        }
                    }
                }
            })
        }

    }

    override fun layoutId(): Int {
        return R.layout.user_sub_aboutus_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        val gridLayoutManager = GridLayoutManager(context, 5)
        product_recy.layoutManager = gridLayoutManager
        // The spacing is a dp_16 horizontal gap in a transparent colour, with the last line not
        // shown.
        val decoration = RecyGridIDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.dp_16)
            .setColorResource(R.color.trans)
            .setShowLastLine(false)
            .build()
        // The decoration is added only when the list has none, so running initView again on the
        // same list does not stack the spacing.
        if (product_recy.itemDecorationCount == 0) {
            product_recy.addItemDecoration(decoration)
        }
        // Rows are appended to userLay in the order 1 to 6. The second argument of
        // setOnRootClickListener is the number the click listener branches on, so moving or adding
        // rows must keep each number matched to its action.
        val view1 = AddItemView(context)
                .initMine(
                        R.drawable.aboutus_icon_evaluate
                        , "鼓励一下，给个好评吧~"
                        ,""
                        , true
                )
                .setOnRootClickListener(mOnRootClickListener, 1)
                .setRootPaddingTopBottom(5, 5)
                .showDivider(false, false)
        userLay.addView(view1)

        val view2 = AddItemView(context)
                .initMine(
                        R.drawable.aboutus_icon_share
                        , "分享本App给好友"
                        ,""
                        , true
                )
                .setOnRootClickListener(mOnRootClickListener, 2)
                .setRootPaddingTopBottom(5, 5)
                .showDivider(false, false)
        userLay.addView(view2)

        val view3 = AddItemView(context)
                .initMine(
                        R.drawable.aboutus_icon_agreement
                        , "用户协议"
                        ,""
                        , true
                )
                .setOnRootClickListener(mOnRootClickListener, 3)
                .setRootPaddingTopBottom(5, 5)
                .showDivider(false, false)
        userLay.addView(view3)
        val view4 = AddItemView(context)
                .initMine(
                        R.drawable.aboutus_icon_privacy
                        , "隐私协议"
                        ,""
                        , true
                )
                .setOnRootClickListener(mOnRootClickListener, 4)
                .setRootPaddingTopBottom(5, 5)
                .showDivider(false, false)
        userLay.addView(view4)
        val view5 = AddItemView(context)
                .initMine(
                        R.drawable.aboutus_icon_license
                        , "证照信息"
                        ,""
                        , true
                )
                .setOnRootClickListener(mOnRootClickListener, 5)
                .setRootPaddingTopBottom(5, 5)
                .showDivider(false , false)
        userLay.addView(view5)

        // Unlike the other rows, this last row uses 1 rather than 5 for its top and bottom
        // padding.
        val view6 = AddItemView(context)
                .initMine(
                        R.drawable.aboutus_icon_logout
                        , "注销账号"
                        ,""
                        , true
                )
                .setOnRootClickListener(mOnRootClickListener, 6)
                .setRootPaddingTopBottom(1, 1)
                .showDivider(false , false)
        userLay.addView(view6)
    }

    // The result arrives later through shareResponse. Repeated taps do not stack dialogs, because
    // the observer checks whether shareDialog is still showing.
    fun share() {
        mViewModel.getSharing()
    }

    override fun initData() {
        activity?.let {
            val packageManager = it.packageManager
            // Reads the manifest meta-data of the app's own package to get the channel string.
            val applicationInfo = packageManager?.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA)
            // 获取渠道信息
            val channel = applicationInfo?.metaData?.getString("UMENG_CHANNEL")
            // String.equals on a null receiver returns false, so a missing channel takes the same
            // path as any channel other than literacy_yyb. Both cases add one ProductBean with
            // empty fields, which makes the list non-empty.
            if (!(channel.equals("literacy_yyb"))) {
                productBeans.add(ProductBean("", ""))
            }

            // An empty list hides the product section, and a non-empty list shows it.
            if (productBeans.size == 0) {
                product.visibility = View.GONE
            } else {
                product.visibility = View.VISIBLE
            }
            aboutUsProductAdapter = AboutUsProductAdapter(productBeans)
        }
        // This runs even without an activity; in that case it assigns whatever the field already
        // holds, which is null on the first call.
        product_recy.adapter = aboutUsProductAdapter
    }

    override fun createObserver() {
        // After the account is cleared, the cached data is reset as for a new login, including the
        // password, and the host activity is closed.
        mViewModel.clearData.observe(this, Observer {
            ToastUtils.showShort("您已注销帐号成功")
            CacheUtil.resetDataWhenRelogin(true, needResetPassword = true)
            activity?.finish()
        })
        // Null responses are ignored. A dialog is built only when none exists yet or the previous
        // one is no longer showing, so emissions that arrive while it is open are dropped.
        mViewModel.shareResponse.observe(this, Observer { response ->
            if (response != null) {
                activity
                shareDialog?.let {
                    if (!it.isShowing) {
                        showShareDialog(response)
                    }
                } ?: kotlin.run {
                    showShareDialog(response)
                }
            }
        })
    }

    // Builds a new ShareDialog on every call and replaces the field. This must run while the
    // fragment is attached, because activity is cast to Context.
    fun showShareDialog(shareResponse: ShareResponse) {
        shareDialog = ShareDialog(activity as Context, object : ShareDialog.CallBack {
                override fun onCancel(status: Int) {
                    val instance = WechatShareManager.getInstance(activity)
                    // The webpage content is built from the response's title, description and page
                    // plus the launcher icon, and it is built before the status is checked.
                    val shareContentWebpag = instance.getShareContentWebpag(
                            shareResponse.title,
                            shareResponse.description,
                            shareResponse.page, R.mipmap.ic_launcher
                    )
                    // Status 0 or 1 is passed unchanged as the second argument of shareByWebchat;
                    // any other status shares nothing.
                    when (status) {
                        0 -> {
                            instance.shareByWebchat(
                                    shareContentWebpag,
                                    0
                            )
                        }
                        1 -> {
                            instance.shareByWebchat(
                                    shareContentWebpag,
                                    1
                            )
                        }
                    }
                }
            }).init()
        // The non-null assertion holds because the field was assigned on the line above.
        shareDialog!!.showDialog()
    }
}
