/*
 * Shows a list of strings as multi-select chips, keeping the selected strings themselves in
 * listSelectPos. Each tap plays a click sound through MainManger, and the toggle happens only
 * inside that sound callback. The callback logs an analytics event on selection, notifies callBack
 * and then redraws every row. Owners read listSelectPos after callBack fires.
 */
package com.cymezo.literacy.user.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cymezo.literacy.R
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_facebook_list.*

class FaceBookListAdapter(context: Context, listData: ArrayList<String>? = null, type: Int) :
    RecyclerView.Adapter<FaceBookListAdapter.ViewHolder>() {

    // Optional owner listener, invoked after each toggle once the selection set is already
    // updated.
    var callBack: CallBack? = null
    var context: Context = context
    var listData: ArrayList<String>? = listData
    // When 0, selection events are logged under the feedback-center page; any other value logs
    // them under the abandoned-purchase-reason page.
    var type = type
    // Matched by string value, so two rows with equal text select and deselect together.
    var listSelectPos: ArrayList<String>? = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Log.d("WordIndexAdapter", "onCreateViewHolder")
        return ViewHolder(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.layout_facebook_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("WordIndexAdapter", "onBindViewHolder position" + position)
        val string = listData!![position]
        holder?.run {
            facebook_text.text = string
            // Both branches reset the colors because holders are recycled; without the else
            // branch, a reused row could stay highlighted.
            if (listSelectPos!!.contains(string)) {
                facebook_root.delegate.backgroundColor = Color.parseColor("#3D6AFF")
                facebook_text.setTextColor(Color.parseColor("#ffffff"))
            } else {
                facebook_root.delegate.backgroundColor = Color.parseColor("#ffffff")
                facebook_text.setTextColor(Color.parseColor("#43526F"))
            }
            facebook_root.setOnClickListener {
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        if (listSelectPos!!.contains(string)) {
                            listSelectPos!!.remove(string)
                        } else {
                            // Only selecting logs an event, so tapping "A" twice (select, then
                            // deselect) produces exactly one analytics call.
                            listSelectPos!!.add(string)
                            if (type == 0) {
                                APKUtil.trackSensorsDataAPI(
                                    "反馈中心页",
                                    "点击$string"
                                )
                            } else {
                                APKUtil.trackSensorsDataAPI(
                                    "放弃购买原因页",
                                    "点击$string"
                                )
                            }
                        }
                        callBack?.onCallBack()
                        // A full refresh redraws every row sharing the toggled text, not just the
                        // tapped one.
                        notifyDataSetChanged()
                    }
                })
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null listData shows zero rows, so onBindViewHolder's `!!` is never reached in that
        // case.
        return listData?.size ?: 0
    }

    class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    interface CallBack {
        fun onCallBack()
    }
}
