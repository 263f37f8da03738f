/*
 * Renders a month grid of sign-in cells in a RecyclerView. Each listData entry is one cell: a
 * positive value is a day of the month, and any other value is an empty filler cell. clockDayArray
 * is indexed by day minus one and holds each day's state (1 signed, 0 not signed, -1 failed).
 * onBindViewHolder reads that state and hands the view to isSign, isNoSign or isFailSign, which
 * recolor the background delegate and show or hide the mark. Binding only reads clockDayArray, so
 * a change to it appears only after cells are rebound.
 */
package com.cymezo.literacy.mysign

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cymezo.literacy.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_sign_in.view.*

class SignInAdapter(var context: Context, var listData: List<Int>? = null) : RecyclerView.Adapter<SignInAdapter.ViewHolder>() {
    //按日期存放签到状态：1已签到，0未签到，-1签到失败
    var clockDayArray = IntArray(31)
    // Implements LayoutContainer so the synthetic date_bg, date_item and dateSign lookups resolve
    // against containerView.
    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Log.d("WordAdapter", "onCreateViewHolder")
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sign_in, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list yields zero cells.
        return listData?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("WordAdapter", "onBindViewHolder position" + position)
        when {
            listData != null -> {
                with(holder.containerView) {
                    when {
                        listData!![position] > 0 -> {
                            date_bg.visibility = View.VISIBLE
                            // The day number is written first. isSign and isFailSign clear it
                            // again so only the mark shows, while isNoSign keeps it. Example: day
                            // 5 with clockDayArray[4] = 1 ends with empty text, the F8D389
                            // background and the sign mark.
                            date_item.text = "${listData!![position]}"
                            //判断签到标记
                            when (clockDayArray[listData!![position] - 1]) {
                                // A state other than 0, 1 or -1 matches no branch and leaves the
                                // recycled view's previous colors, text and mark.
                                0 -> {
                                    //未签到状态
                                    isNoSign(holder.containerView)
                                }
                                1 -> {
                                    //签到状态
                                    isSign(holder.containerView)
                                }
                                -1 -> {
                                    //签到失败状态
                                    isFailSign(holder.containerView)
                                }
                            }
                        }
                        else -> {
                            // Non-positive entries are filler cells; all three views are reset
                            // because a recycled holder may still show an earlier day.
                            date_bg.visibility = View.GONE
                            date_item.text = ""
                            dateSign.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
  fun isSign(view: View) {
      view.date_bg.delegate.backgroundColor = Color.parseColor("#F8D389")
      view.date_item.text=""
      view.date_bg.visibility = View.VISIBLE
      view.dateSign.visibility = View.VISIBLE
      view.dateSign.setImageResource(R.drawable.dialog_sign_mark)
  }
    fun isNoSign(view: View) {
        view.date_bg.delegate.backgroundColor = Color.parseColor("#E6F2FF")
        view.date_bg.visibility = View.VISIBLE
        view.dateSign.visibility = View.GONE
    }
    //签到失败
    fun isFailSign(view: View) {
        view.date_bg.delegate.backgroundColor = Color.parseColor("#E2E2E2")
        view.date_bg.visibility = View.VISIBLE
        view.date_item.text=""
        view.dateSign.visibility = View.VISIBLE
        view.dateSign.setImageResource(R.drawable.dialog_signin_mark_fail)
    }
}
