/*
 * Shows text paragraphs in a RecyclerView, drawing each one as coloured spans, and supports a
 * recitation mode in which some characters of each paragraph are replaced by numbered keys. In
 * recitation mode, setReciteData fills the punctuation set. Then reSet reloads the paragraphs from
 * StudyReciteUtils.listData, and setReciteWord builds each masked paragraph in reciteWordMap and
 * splitWordMap. setReciteResult later stores per-paragraph results and advances readPostion.
 * onBindViewHolder uses muneType to choose between highlighting curword and drawing the masked
 * text through setErrorWord and findCurWord. All of these steps share the adapter's mutable maps,
 * lists and readPostion, so they rely on being called in that order.
 */
package com.cymezo.literacy.study.frag

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.study.bean.CorrectBeen
import com.cymezo.literacy.study.util.StudyReciteUtils
import com.cymezo.literacy.study.view.StudyManger_v2
import kotlinx.android.extensions.LayoutContainer

/**
 * mListData becomes listData, which reSet later clears and refills in place; when it is null,
 * getItemCount is 0 and reSet loads nothing.
 */
class ReciteAdapter(var context: Context, mListData: ArrayList<String>? = null) :
    RecyclerView.Adapter<ReciteAdapter.ViewHolder>() {
    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    val whiteColor by lazy { Color.parseColor("#FFFFFF") }
    val fastReadColor by lazy { Color.parseColor("#597EFD") }
    val normalColor by lazy { Color.parseColor("#ff535353") }
    val normalLightColor by lazy { Color.parseColor("#ff00ff") }
    val errorColor by lazy { Color.parseColor("#ff0000") }
    /**
     * Single-character punctuation marks filled by setData; characters in this list are never
     * masked and are coloured separately from other characters in findCurWord.
     */
    var spligData = ArrayList<String>()

    var listData: ArrayList<String>? = mListData
    var audioListData: List<String>? = null
    private var onClickItem: ((WordsBean) -> Unit)? = null
    /**
     * Index of the furthest paragraph reported by setReciteResult, or -1 when none has been
     * reported; paragraphs at or before it are drawn as read.
     */
    var readPostion: Int = -1
    var curword: String? = null
    var isStartRecite: Boolean = false
    var result: ArrayList<CorrectBeen>? = null
    /**
     * Keyed by paragraph index as a string; each value is that paragraph split into one-character
     * strings, with masked characters replaced by their key number.
     */
    var reciteWordMap: HashMap<String, ArrayList<String>> = HashMap()
    /**
     * Maps "position_key" to the original character hidden under that key number, so findCurWord
     * can restore it.
     */
    var splitWordMap: HashMap<String, String> = HashMap()
    /**
     * Correct and incorrect character indices for the paragraph most recently passed to
     * setErrorWord; findCurWord reads them for whichever paragraph it is drawing.
     */
    var correctList: ArrayList<Int> = ArrayList()
    var errorList: ArrayList<Int> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Log.d("WordAdapter", "onCreateViewHolder")
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recite, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("WordAdapter", "onBindViewHolder position$position")
        listData?.let {
            holder.apply {
                // A paragraph is drawn in fastReadColor when its index is at or below readPostion;
                // with readPostion at -1, as after reSet, every paragraph uses normalColor.
                var readColor = when {
                    readPostion < position -> {
                        normalColor
                    }
                    else -> {
                        fastReadColor
                    }
                }
                val wordBean = it[position]
                with(wordBean) {
                    // curword must be non-null before any bind, since every branch dereferences it
                    // with !!, including mode 3, where findCurWord does not read it.
                    when (StudyReciteUtils.muneType) {
                        1, 2 -> {
                            val spBuilder = SpanUtils.with(containerView.findViewById<TextView>(R.id.itemText))
                            setReadWord(spBuilder, this, curword!!, readColor)
                            spBuilder.create()
                        }
                        3 -> {
                            // setErrorWord must run first so that findCurWord sees this
                            // paragraph's correct and incorrect indices.
                            setErrorWord(position)
                            val spBuilder = SpanUtils.with(containerView.findViewById<TextView>(R.id.itemText))
                            findCurWord(spBuilder, curword!!, position)
                            spBuilder.create()
                        }
                        else -> {
                            val spBuilder = SpanUtils.with(containerView.findViewById<TextView>(R.id.itemText))
                            setReadWord(spBuilder, this, curword!!, readColor)
                            spBuilder.create()
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits str on every occurrence of strRes and rebuilds it, drawing the pieces in color and
     * each occurrence in errorColor; for example "abXcd" with strRes "X" gives ab in color, X in
     * errorColor, then cd in color.
     */
    fun setReadWord(spanUtils: SpanUtils, str: String, strRes: String, color: Int) {
        str.split(strRes).apply {
            forEachIndexed { index, data ->
                spanUtils.append(data).setForegroundColor(color)
                if (index < size - 1) {
                    spanUtils.append(strRes).setForegroundColor(errorColor)
                }
            }

        }
    }

    /**
     * Scans result for entries whose paragraph equals position and replaces correctList and
     * errorList with that entry's lists, or with empty lists where those are null; the last
     * matching entry wins. If no entry matches, the lists keep whatever an earlier call left.
     */
    fun setErrorWord(position: Int) {
        result?.apply {
            forEach {
                if (it.paragraph != null && it.paragraph!! == position) {
                    correctList = ArrayList()
                    errorList = ArrayList()
                    it.correct_index?.let { correctList = it }
                    it.incorrect_index?.let { errorList = it }
                }
            }
        }
    }

    /**
     * Builds the masked form of one paragraph, but only while no result is held or a recitation
     * has just started. Each character becomes a one-character string. A random count from 1 to
     * the number of non-punctuation characters is chosen, and that many of those characters are
     * picked at random and replaced by key numbers 0, 1, 2 and so on, in pick order.
     */
    fun setReciteWord(contentStr: String, position: Int) {
        ///复读内容处理
        if (result == null || isStartRecite) {
            var indexList: ArrayList<Int> = ArrayList()
            var strToListData = ArrayList<String>()
            var splitListData = ArrayList<String>()
            for (index in contentStr.indices) {
                if (!spligData.contains(contentStr.substring(index, index + 1))) {
                    indexList.add(index)
                }
                strToListData.add(contentStr.substring(index, index + 1))
                splitListData.add(contentStr.substring(index, index + 1))
            }
            // For "ab,c" the candidates are indices 0, 1 and 3; if num is 2 and the picks are list
            // slots 1 then 0, "b" becomes "0" and "a" becomes "1", giving 1, 0, ",", c and the
            // splitWordMap entries position_0=b and position_1=a.
            var num = (1..indexList.size).random()
            var keyWordNum = 0
            while (num > 0) {
                var indexRes: Int = (0..indexList.size - 1).random()
                if (indexList.size - 1 == 0) {
                    indexRes = 0
                }
                splitWordMap["${position}_${keyWordNum}"] = splitListData[indexList[indexRes]]
                strToListData[indexList[indexRes]] = keyWordNum.toString()
                // Removing the picked index keeps a character from being masked twice.
                indexList.removeAt(indexRes)
                num--
                keyWordNum++
            }
            if (reciteWordMap[position.toString()] != null) {
                reciteWordMap.remove(position.toString())
            }
            reciteWordMap[position.toString()] = strToListData
        }
    }

    ///复读内容处理
    fun findCurWord(spanUtils: SpanUtils, strRes: String, position: Int? = null) {
        // Draws the masked paragraph for position from reciteWordMap, one character at a time.
        // Paragraphs before readPostion mark each character right or wrong. The paragraph at
        // readPostion shows progress up to the last correct index, and later paragraphs show plain
        // text. Nothing is drawn when position is null or the paragraph has no masked form.
        if (position == null) {
            return
        }
        reciteWordMap[position.toString()]?.apply {
            forEachIndexed { index, pArg ->
                var str1 = pArg
                // In the paragraph being read, punctuation is highlighted only when it sits
                // directly after the last correct index; for example, a last correct index of 4
                // highlights a comma at index 5.
                if (spligData.contains(str1)) {
                    if (position < readPostion) {
                        spanUtils.append(str1).setForegroundColor(fastReadColor)
                    } else if (position == readPostion) {
                        var opBage = normalColor
                        if (correctList.size > 0) {
                            var correctIndex = correctList[correctList.size - 1] + 1
                            if (correctIndex == index) {
                                opBage = fastReadColor
                                spanUtils.append(str1).setForegroundColor(opBage)
                            } else {
                                opBage = normalColor
                                spanUtils.append(str1).setForegroundColor(opBage)
                            }
                        } else {
                            spanUtils.append(str1).setForegroundColor(opBage)
                        }
                    } else {
                        spanUtils.append(str1).setForegroundColor(normalColor)
                    }

                } else {
                    var opBage = normalColor
                    // An entry that is a key number in splitWordMap is swapped back to its hidden
                    // character and given whiteColor; the branches below may override that colour.
                    splitWordMap["${position}_${str1}"]?.let {
                        if (it.isNotEmpty()) {
                            str1 = splitWordMap["${position}_${str1}"]!!
                            opBage = whiteColor
                        }
                    }

                    // In a finished paragraph, every non-punctuation character, masked or not, is
                    // drawn in fastReadColor when its index is in correctList and in errorColor
                    // otherwise.
                    if (position < readPostion) {
                        if (correctList.contains(index)) {
                            spanUtils.append(str1).setForegroundColor(fastReadColor)
                        } else {
                            spanUtils.append(str1).setForegroundColor(errorColor)
                        }
                    } else if (position == readPostion) {
                        // Within the paragraph being read, characters up to the last correct index
                        // are marked right or wrong; those after it keep opBage, so masked ones
                        // stay white.
                        if (correctList.size > 0) {
                            var index1 = correctList[correctList.size - 1]
                            if (index1 >= index) {
                                if (correctList.contains(index)) {
                                    opBage = fastReadColor
                                    spanUtils.append(str1).setForegroundColor(opBage)
                                } else {
                                    opBage = errorColor
                                    spanUtils.append(str1).setForegroundColor(opBage)
                                }
                            } else {
                                spanUtils.append(str1).setForegroundColor(opBage)
                            }
                        } else {
                            spanUtils.append(str1).setForegroundColor(opBage)
                        }
                    } else {
                        spanUtils.append(str1).setForegroundColor(opBage)
                    }
                }
            }
        }

    }


    override fun getItemCount(): Int {
        return listData?.size ?: 0
    }

    fun onClickItem(onSelItem: (WordsBean) -> Unit) {
        this.onClickItem = onSelItem
    }

    /**
     * Clears all recitation state, refills listData from StudyReciteUtils.listData, rebuilds each
     * paragraph's mask, redraws and scrolls to the top. result is emptied but not set to null, so
     * masks are rebuilt only when isStartRecite is true or result was never set.
     */
    fun reSet(contentRecy: RecyclerView, type: Int = 0) {
        reciteWordMap.clear()
        result?.clear()
        splitWordMap.clear()
        readPostion = -1
        correctList.clear()
        errorList.clear()
        listData?.apply {
            clear()
            var data = StudyReciteUtils.listData
            addAll(data)
            forEachIndexed { index, data ->
                setReciteWord(data, index)
            }
            notifyDataSetChanged()
        }
        scollTop(contentRecy)
    }

    /**
     * Scrolls after a 100 ms delay posted on StudyManger_v2.handler, so nothing happens if that
     * handler is null; the layout manager must be a LinearLayoutManager or the cast throws.
     */
    fun scollTop(contentRecy: RecyclerView) {
        StudyManger_v2.handler?.postDelayed({
            if (contentRecy.adapter != null) {
                (contentRecy.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            }
        }, 100)
    }

    /**
     * setData has to run before reSet because setReciteWord uses spligData to keep punctuation out
     * of the mask; setting isStartRecite first makes reSet rebuild every mask.
     */
    fun setReciteData(contentRecy: RecyclerView) {
        isStartRecite = true
        setData()
        reSet(contentRecy, 1)
    }

    fun setData() {
        // Filled only once, with ASCII and full-width punctuation.
        if (spligData.isEmpty()) {
            spligData.add(".")
            spligData.add(",")
            spligData.add(";")
            spligData.add("?")
            spligData.add("!")
            spligData.add("，")
            spligData.add("。")
            spligData.add("；")
            spligData.add("？")
            spligData.add("！")
        }
    }

    /**
     * Stores the recognition results and moves readPostion, and StudyReciteUtils.readPostion, up
     * to the highest paragraph among them; it never moves them back. Clearing isStartRecite stops
     * later reSet calls from rebuilding masks while result is non-null, and a redraw happens only
     * when the results are non-null.
     */
    fun setReciteResult(correctResult: ArrayList<CorrectBeen>?) {

        isStartRecite = false
        result = correctResult
        result?.apply {
            forEach {
                it.paragraph?.apply {
                    if (readPostion < this) {
                        StudyReciteUtils.readPostion = this
                        readPostion = this
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Returns true only for a non-null list in which no entry has a non-empty incorrect_index; an
     * empty list gives true, and null gives false.
     */
    fun getResult(correctResult: ArrayList<CorrectBeen>?): Boolean {
        correctResult?.let {
            it.forEach {
                if ((it.incorrect_index?.size ?: 0) > 0) {
                    return false
                }
            }
            return true
        }
        return false
    }


}
