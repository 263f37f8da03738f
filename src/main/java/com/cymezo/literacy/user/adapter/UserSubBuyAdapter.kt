/*
 * A RecyclerView adapter that shows purchase plans and marks each one with any promotion from
 * activityBeans that applies to it. On each bind, getActivityBeans compares the item id with every
 * promotion's detail ids, draws icons and strips for matches, and tags the row's cardBuyRel view
 * with the matching ActivityBean. activityMap maps each position to that tagged view, so
 * getActivityType, getActivityName and getRedeemCode can read the promotion back by position.
 * selectPos picks the highlighted row; a tap on a package plays the click sound, updates
 * selectPos, calls the onClickItem callback and rebinds every row. Set activityBeans before
 * binding, because rows already on screen only change when the adapter is notified.
 */
package com.cymezo.literacy.user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.ActivitieDetail
import com.cymezo.literacy.common.network.response.ActivityBean
import com.cymezo.literacy.common.network.response.PurchaseDataBean
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.dialog.TwoBuyOneDetailDialog
import com.cymezo.literacy.user.util.APKUtil
import com.lxj.xpopup.XPopup

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.user_sub_buy_item.*
import kotlinx.android.synthetic.main.user_sub_buy_item.view.*

class UserSubBuyAdapter(
    var context: Context,
    var listData: List<PurchaseDataBean>? = null
) :
    RecyclerView.Adapter<UserSubBuyAdapter.ViewHolder>() {

    // Set through onClickItem(); while it is null, package taps do nothing at all: no sound, no
    // change of selection.
    private var onClickItem: ((data: PurchaseDataBean?, position: Int) -> Unit)? = null
    // Index of the highlighted plan. It starts at 0, so the first plan is selected until the user
    // taps another; only the package click handler changes it.
    var selectPos: Int = 0
    // Promotions checked against every bound item; null means no row gets a promotion.
    var activityBeans: ArrayList<ActivityBean>? = null
    // Handed to CouponsManger.start when a coupon countdown begins for a row.
    var couponsCallBack: CouponsManger.Callback? = null
    // Position to the cardBuyRel view last bound there; its tag holds the matched ActivityBean or
    // null.
    var activityMap: HashMap<Int, View>? = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Log.d("WordAdapter", "onCreateViewHolder")


        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.user_sub_buy_item, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("WordAdapter", "onBindViewHolder position$position")

        listData?.let {
            val item = it[position]
            // Rows are recycled, so the promotion tag from an earlier item is cleared first;
            // getActivityBeans sets it again only on a match.
            holder.cardBuyRel.tag = null
            activityMap?.let { map ->
                if (map[position] != null)
                    map.remove(position)
                map[position] = holder.cardBuyRel
            }
            // Promotion parts start hidden and are shown again only by the match helpers called
            // below.
            holder.userBuyLin.visibility = View.INVISIBLE
            holder.buySplit.visibility = View.GONE
            holder.userBuyOriginalPrice.visibility = View.GONE
            holder.userBuyOriginalPrice.text = "¥" + item.original?.price
            // The struck-through price is the price before the discount, shown only when a coupon
            // applies.
            holder.userBuyOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.userBuyDescription.text = item.description.toString()
            var defaultIcon = item.original?.default_price
            var selectIcon = item.original?.selected_price
            // Only a coupon match makes this true: for example item id 5 and a coupon detail with
            // id 5 switch the row to the discount icons. Two-for-one, bonus and buy-ratio matches
            // keep the original icons.
            if (getActivityBeans(item.id, holder.cardBuyRel)) {
                defaultIcon = item.discount?.default_price
                selectIcon = item.discount?.selected_price
                holder.userBuyOriginalPrice.visibility = View.VISIBLE
            } else {
                holder.userBuyOriginalPrice.visibility = View.INVISIBLE
            }

            // The first row always shows the divider; other rows show it only after a coupon or
            // two-for-one match.
            if (position == 0) {
                holder.buySplit.visibility = View.VISIBLE
            }
            if (item.description.isNullOrEmpty()) {
                holder.userBuyLine.visibility = View.INVISIBLE
            } else {
                holder.userBuyLine.visibility = View.VISIBLE
            }
            // description_color is hex without '#'; the "33" prefix adds alpha, so "FF6600" gives
            // "#33FF6600" for a faint line. parseColor throws IllegalArgumentException on a
            // malformed value.
            if (!item.description_color.isNullOrEmpty()) {
                holder.userBuyOriginalPrice.setTextColor(Color.parseColor("#${item.description_color}"))
                holder.userBuyLine.setBackgroundColor(Color.parseColor("#33${item.description_color}"))
                holder.userBuyDescription.setTextColor(Color.parseColor("#${item.description_color}"))
            }
            // Selected and unselected rows differ only in the background and price image loaded
            // here.
            if (selectPos == position) {
                Glide.with(holder.viewBg).load(item.selected_background)
                    .into(holder.viewBg)
                Glide.with(holder.userBuyPriceIv).load(selectIcon).into(holder.userBuyPriceIv)
            } else {
                Glide.with(holder.viewBg).load(item.default_background)
                    .into(holder.viewBg)
                Glide.with(holder.userBuyPriceIv).load(defaultIcon).into(holder.userBuyPriceIv)
            }

            // userBuyLin is only visible after a coupon or two-for-one match; a tap opens details
            // only when the tag is a two-for-one promotion, and other types are ignored.
            holder.userBuyLin.setOnClickListener {

                holder.cardBuyRel.tag?.let {
                    val act: ActivityBean = it as ActivityBean
                    when {
                        ActivityBean.isTwoForOne(act.type) -> {

                            MainManger.playClickSound(object : MainManger.CallBack {
                                override fun onCallBack() {

                                    APKUtil.trackSensorsDataAPI("购买方案页","点击买一送一活动详情")

                                    // Back presses and touches outside the popup do not close it,
                                    // so the dialog itself must close.
                                    XPopup.Builder(holder.containerView.context)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(TwoBuyOneDetailDialog(holder.containerView.context, activityBean = act))
                                        .show()
                                }
                            })

                        }
                        else -> {
                            // nothing to do
                        }
                    }

                }

            }

            // position is captured at bind time; notifyDataSetChanged rebinds every row so the old
            // highlight clears and promotion state is redrawn.
            holder.userBuyPackage.setOnClickListener {
                onClickItem?.let { it ->
                    MainManger.playClickSound(object : MainManger.CallBack {
                        override fun onCallBack() {
                            selectPos = position
                            it.invoke(item, position)

                            notifyDataSetChanged()
                        }
                    })

                }
            }
        }
    }

    // A null list shows no rows.
    override fun getItemCount(): Int = listData?.size ?: 0


    // LayoutContainer lets the synthetic view accessors used on the holder look up views through
    // containerView.
    class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    fun onClickItem(onSelItem: (data: PurchaseDataBean?, position: Int) -> Unit) {
        this.onClickItem = onSelItem
    }

    // Returns null when nothing was bound at pos or the view there has no promotion tag.
    fun getActivityType(pos: Int): String? {
        return activityMap?.let { m ->
            m[pos]?.let {
                if (it.tag != null) {
                   return (it.tag as ActivityBean?)?.type
                } else {
                    return null
                }
            }
        }
    }

    // Returns "" rather than null whenever there is no map, no view, no tag or no activity
    // details.
    fun getActivityName(pos: Int): String? {
        return activityMap?.let { m ->
            m[pos]?.let {
                if (it.tag != null) {

                    return (it.tag as ActivityBean?)?.let { ab ->
                        ab.activities?.let { ats ->
                            for (ad in ats){
                                // The loop returns on its first pass, so this is the first
                                // detail's name, which may itself be null.
                                return ad.name
                            }
                        }
                        return ""
                    }
                } else {
                    return ""
                }
            }
        } ?: ""
    }

    // Returns the redeem code of the tagged promotion, or null when there is no view or tag.
    fun getRedeemCode(pos: Int): String? {
        return activityMap?.let { m ->
            m[pos]?.let {
                if (it.tag != null) {
                    return (it.tag as ActivityBean?)?.redeem_code
                } else {
                    return null
                }
            }
        }
    }

    // One bean can be several types, so each check runs on its own; a later match overwrites the
    // tag of an earlier one. set is reassigned for each coupon bean whose activities are non-null,
    // so the result is that of the last such bean checked.
    fun getActivityBeans(pId: Int?, cardBuyRel: View): Boolean {
        var set = false
        activityBeans?.let {
            for (activityBean in it
            ) {
                if (activityBean.isBuyRatio || activityBean.isBonus) {
                    activityBean.activities?.let { acs ->
                        getactivitieIcon(pId, acs, activityBean.type, cardBuyRel)
                    }

                }
                if (activityBean.isTwoForOne) {
                    activityBean.activities?.let { acs ->
                        getTwoForOne(pId, acs, cardBuyRel, activityBean)
                    }

                }
                if (activityBean.isCoupon) {
                    activityBean.activities?.let { acs ->
                        set = getCoupon(pId, acs, cardBuyRel, activityBean)
                    }
                }
            }

        }
        return set
    }

    // On an id match it shows the icon, the divider and the activity strip, formats expire_stamp
    // and then starts the countdown text in couponsTv, and tags the view. It returns true if any
    // detail id matched.
    fun getCoupon(
        integer: Int?,
        activities: java.util.ArrayList<ActivitieDetail>,
        itemView: View,
        activityBean: ActivityBean
    ): Boolean {
        var set: Boolean = false
        integer?.let { id ->
            for (ad in activities
            ) {
                if (id == ad.id) {
                    Glide.with(itemView.userBuyIv).load(ad.icon)
                        .into(itemView.userBuyIv)
                    itemView.buySplit.visibility = View.VISIBLE
                    itemView.userBuyLin.visibility = View.VISIBLE
                    CouponsManger.timeFormat(activityBean.expire_stamp)
                    CouponsManger.start(itemView.couponsTv, "倒计时：", couponsCallBack)
                    itemView.tag = activityBean
                    set = true
                }
            }
        }
        return set
    }

    // Same matching and display as getCoupon, but with no countdown and no result, so the price
    // icons stay unchanged.
    fun getTwoForOne(
        integer: Int?,
        activities: java.util.ArrayList<ActivitieDetail>,
        itemView: View,
        activityBean: ActivityBean
    ) {
        integer?.let { id ->
            for (ad in activities
            ) {
                if (id == ad.id) {
                    Glide.with(itemView.userBuyIv).load(ad.icon)
                        .into(itemView.userBuyIv)
                    itemView.buySplit.visibility = View.VISIBLE
                    itemView.userBuyLin.visibility = View.VISIBLE
                    itemView.tag = activityBean
                }
            }
        }
    }


    fun getactivitieIcon(
        integer: Int?,
        activities: java.util.ArrayList<ActivitieDetail>,
        activitiesType: String?,
        itemView: View
    ) {
        // Hidden first, so a row whose id matches no detail of this bean shows no corner icon.
        // Because each bonus or buy-ratio bean repeats this step, only a match in the last such
        // bean checked stays visible.
        itemView.activity_icon.visibility = View.GONE
        integer?.let { id ->
            for (ad in activities
            ) {
                // Details with a null id are skipped.
                ad.id?.let {
                    if (id == it) {
                        Glide.with(itemView.activity_icon).load(ad.icon)
                            .into(itemView.activity_icon)
                        itemView.activity_icon.visibility = View.VISIBLE
                        // New params replace those from the layout XML. A type that is neither
                        // bonus nor buy-ratio keeps WRAP_CONTENT with no alignment rule or
                        // margins.
                        val layoutParams: RelativeLayout.LayoutParams =
                            RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        // Bonus and buy-ratio icons share width, top and right margins and right
                        // alignment; only the height differs, dp_27 for bonus and dp_15_3 for
                        // buy-ratio.
                        if (ActivityBean.isBonus(activitiesType)) {
                            layoutParams.width =
                                itemView.context.resources.getDimensionPixelSize(R.dimen.dp_67_5)
                            layoutParams.height =
                                itemView.context.resources.getDimensionPixelSize(R.dimen.dp_27)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams.topMargin =
                                itemView.context.resources.getDimensionPixelSize(R.dimen.dp_3)
                            layoutParams.rightMargin =
                                itemView.context.resources.getDimensionPixelSize(R.dimen.dp_6)
                        } else if (ActivityBean.isBuyRatio(activitiesType)) {
                            layoutParams.width =
                                itemView.context.resources.getDimensionPixelSize(R.dimen.dp_67_5)
                            layoutParams.height =
                                itemView.context.resources.getDimensionPixelSize(R.dimen.dp_15_3)
                            layoutParams.topMargin =
                                itemView.context.resources.getDimensionPixelSize(R.dimen.dp_3)
                            layoutParams.rightMargin =
                                itemView.context.resources.getDimensionPixelSize(R.dimen.dp_6)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        }
                        itemView.activity_icon.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
