/*
 * Adapts a nullable list of WordsBean into rows inflated from user_word_list_item. Each bind fills
 * the word and its checked state, applies sizes from DimesManager, and shows a lock image on words
 * past the free quota for non-members. Taps are sent to the single callback set through
 * onClickItem. viewMap keeps each bound position's wordBgRel view so other code can look it up by
 * position.
 */
package com.cymezo.literacy.user.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.DimesManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.extensions.LayoutContainer

class WordAdapter(var context: Context, var listData: List<WordsBean>? = null,var fromType: Int = 0) :
        RecyclerView.Adapter<WordAdapter.ViewHolder>() {
    /**
     * Null until onClickItem is called. The tap lambdas read it when a tap happens, so a callback
     * set after binding still gets taps on rows already shown.
     */
    private var onClickItem: ((WordsBean) -> Unit)? = null
    /**
     * Keyed by position as a string, for example "3" for position 3. An entry stays until that
     * position is bound again, whichever holder binds it.
     */
    var viewMap: HashMap<String,View>? = HashMap()

    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Log.d("WordAdapter","onCreateViewHolder")
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.user_word_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("WordAdapter","onBindViewHolder position"+position)
        // getItemCount returns 0 for a null list, so this guard only matters if listData is set to
        // null while binding is under way.
        if (listData != null) {
            val data = listData!![position]
            val view = holder.containerView
            // viewMap is a public nullable var that outside code may clear, so it is rebuilt
            // before use.
            if (viewMap == null){
                viewMap = HashMap()
            }
            if (viewMap?.get(position.toString())!=null){
                viewMap?.remove(position.toString())
            }
            viewMap?.put(position.toString(),holder.containerView.findViewById<RelativeLayout>(R.id.wordBgRel))

            view.findViewById<CheckedTextView>(R.id.word).text = data.word
            // Only state 1 shows as checked; any other value shows unchecked.
            view.findViewById<CheckedTextView>(R.id.word).isChecked = (data.state ==1)
            val lpStudy = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            // The glow image gets a fixed box of dp_85 wide by dp_75 tall, the height cut to Int.
            lpStudy.width = DimesManager.dp_85
            lpStudy.height = DimesManager.dp_75.toInt()
            view.findViewById<ImageView>(R.id.wordLight).layoutParams = lpStudy
            val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            // The word cell is a square of study_word_size on each side.
            lp.width = DimesManager.study_word_size
            lp.height = DimesManager.study_word_size
            view.findViewById<CheckedTextView>(R.id.word).layoutParams = lp
            val lpUnlock = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            lpUnlock.width = DimesManager.study_word_size
            lpUnlock.height = DimesManager.study_word_size
            view.findViewById<ImageView>(R.id.word_unlock).layoutParams = lp
            // Holders are recycled, so the lock is hidden first; otherwise a lock left from an
            // earlier word would stay on a free word.
            view.findViewById<ImageView>(R.id.word_unlock).visibility = View.GONE
            // Words beyond the free quota show a lock for non-members
            if (data.id> CacheUtil.words!!.free_words_num){
                // With free_words_num 20, id 21 for a non-member shows the lock, while id 20 fails
                // the outer test and stays hidden. A null userMember is not equal to false, so it
                // takes the hidden branch.
                if (CacheUtil.userMember == false){
                    view.findViewById<ImageView>(R.id.word_unlock).visibility = View.VISIBLE
                }else{
                    view.findViewById<ImageView>(R.id.word_unlock).visibility = View.GONE
                }
            }

            // The container and the word view both pass the same item to the callback, then report
            // the tap to Sensors analytics.
            view.findViewById<RelativeLayout>(R.id.wordRel).setOnClickListener {
                onClickItem?.invoke(data)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            view.findViewById<CheckedTextView>(R.id.word).setOnClickListener {
                onClickItem?.invoke(data)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    fun showNewbieGuide(position: Int){
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return listData?.size?:0
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    fun onClickItem(onSelItem: (WordsBean) -> Unit) {
        onClickItem = onSelItem
    }
}
