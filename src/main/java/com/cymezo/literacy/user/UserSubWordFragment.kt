/*
 * Shows the child's word list as a grid that can be filtered to all, learned or not-yet-learned
 * words, plus a per-grade learning report. initData asks the view model to load data, and the two
 * observers in createObserver receive the results. Word results go into allWords, which
 * getCompleteWords_2 splits into completeWords and unCompleteWords by state. updateAdapter then
 * points the adapter at the list chosen by postion. The word observer only fills these lists once
 * initView has created wordAdapter, and each tab click passes through the click sound before
 * selectPostion changes the tab.
 */
package com.cymezo.literacy.user

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.common.divider.RecyGridIDecoration
import com.cymezo.literacy.common.network.response.ReportRespone
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.adapter.WordAdapter
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.viewmodel.UserSubWordViewModel
import com.cymezo.literacy.view.RoundRelativeLayout

import kotlinx.android.synthetic.main.item_resport.view.*
import kotlinx.android.synthetic.main.user_sub_word_fragment.*

class UserSubWordFragment : BaseFragment<UserSubWordViewModel>() {

    var wordAdapter: WordAdapter? = null
    var wordAdapterSpan = 5       //每一行显示字体个数
    // Starts at -1 so that the first selectPostion(0) in initView is not skipped by the equality
    // guard.
    var postion = -1             //0，全部。1，完成。2，未完成
    var allWords: ArrayList<WordsBean>? = null
    var reportDataBean: ReportRespone? = null

    override fun createObserver() {
        mViewModel.wordsBean.observe(this, Observer {
            Log.e("WordFragment11", "createObserver")
            if (it != null && activity != null) {
                it.words?.let { it1 ->
                    val total = it.total_words_num
                    val finished = it.has_learn_num
                    // Not-learned count is the list size minus has_learn_num; for example, 20
                    // words with 8 learned gives 12.
                    val unFinish = it1.size - finished
                    wordAllCount.setText("(${it1.size})")
                    // This second call replaces the text set just above, so the "all" label shows
                    // total_words_num rather than the list size.
                    wordAllCount.setText("(${total})")
                    wordCompleteCount.setText("(${finished})")
                    wordUnCompleteCount.setText("(${unFinish})")
                    // Runs only when the adapter exists. The split lists must be rebuilt before
                    // updateAdapter reads them for the current tab.
                    wordAdapter?.apply {
                        allWords = it1
                        getCompleteWords_2()
                        updateAdapter()
                    }
                }
            }
        })
        // Every non-null report delivery calls showReport, which adds rows to resportLay.
        mViewModel.reportDataBean.observe(this) {
            if (it != null) {
                reportDataBean = it
                showReport()
            }
        }
    }

    /**
     * 请求单词数据
     */
    fun feactDatas() {
        mViewModel.getWordsNet(true)
    }

    // These three loads report back through the observers registered in createObserver, not
    // through return values.
    override fun initData() {
        mViewModel.getWords()
        mViewModel.getUserInfo()
        mViewModel.getReport()
    }


    override fun layoutId(): Int = R.layout.user_sub_word_fragment


    override fun initView(savedInstanceState: Bundle?) {
        val mLayoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(context, wordAdapterSpan)

        user_word_recy.layoutManager = mLayoutManager

        val decoration: RecyGridIDecoration = RecyGridIDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.dp_10)
            .setColorResource(R.color.trans)
            .setShowLastLine(false)
            .build()

        // Stops a second decoration from being added if initView runs again on the same
        // RecyclerView, which would double the spacing.
        if (user_word_recy.itemDecorationCount == 0) {
            user_word_recy.addItemDecoration(decoration)
        }


        wordAdapter = WordAdapter(activity as Context)
        user_word_recy.adapter = wordAdapter
        initClick()

        //滑动监听
        user_word_recy.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        // Called after the adapter is attached so that updateAdapter can fill it. Before any words
        // arrive the list is empty, so the empty-state layout shows.
        selectPostion(0)
    }

    fun initClick() {
        //点击回顶部按钮
        userWordToTop.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                // The cast holds because GridLayoutManager extends LinearLayoutManager. The sound
                // plays first, and the tracking and scroll happen in the callback.
                override fun onCallBack() {
                    //神策点击按钮data
                    APKUtil.trackSensorsDataAPI("识字情况页", "点击返回顶部")
                    (user_word_recy.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(0, 0)
                }
            })
        }
        //全部
        wordAllLin.setOnClickListener {
            // Returning early on the current tab skips both the click sound and the tracking
            // event. selectPostion also ignores a repeated index.
            if (postion == 0) {
                return@setOnClickListener
            }
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    //神策点击按钮data
                    APKUtil.trackSensorsDataAPI("识字情况页", "点击全部")
                    selectPostion(0)
                }
            })

        }
        //已完成
        wordCompleteLin.setOnClickListener {
            if (postion == 1) {
                return@setOnClickListener
            }
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    //神策点击按钮data
                    APKUtil.trackSensorsDataAPI("识字情况页", "点击已学习")
                    selectPostion(1)
                }
            })

        }
        //未完成
        wordUnCompleteLin.setOnClickListener {
            if (postion == 2) {
                return@setOnClickListener
            }
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    //神策点击按钮data
                    APKUtil.trackSensorsDataAPI("识字情况页", "点击未学习")
                    selectPostion(2)
                }
            })

        }

    }

    /**
     * 0：全部，1：已完成，2：未完成
     */
    fun selectPostion(i: Int) {
        if (postion == i) {
            return
        } else {
            postion = i
        }
        // Each branch highlights one tab and dims the other two. Any index outside 0..2 still
        // changes postion, but it restyles nothing and does not refresh the adapter.
        when (i) {
            0 -> {
                choseView(
                    wordAllLin, wordAll, wordAllCount
                )
                unChoseView(
                    wordCompleteLin, wordComplete, wordCompleteCount
                )
                unChoseView(
                    wordUnCompleteLin, wordUnComplete, wordUnCompleteCount
                )
                updateAdapter()
            }
            1 -> {
                unChoseView(
                    wordAllLin, wordAll, wordAllCount
                )
                choseView(
                    wordCompleteLin, wordComplete, wordCompleteCount
                )
                unChoseView(
                    wordUnCompleteLin, wordUnComplete, wordUnCompleteCount
                )
                updateAdapter()
            }
            2 -> {
                unChoseView(
                    wordAllLin, wordAll, wordAllCount
                )
                unChoseView(
                    wordCompleteLin, wordComplete, wordCompleteCount
                )
                choseView(
                    wordUnCompleteLin, wordUnComplete, wordUnCompleteCount
                )
                updateAdapter()
            }
        }
    }

    //选中状态
    fun choseView(
        wordAllLin: RoundRelativeLayout,
        wordAll: TextView,
        wordAllCount: TextView
    ) {
        wordAllLin.delegate.backgroundColor = Color.parseColor("#3D6AFF")
        wordAll.setTextColor(Color.parseColor("#ffffff"))
        wordAllCount.setTextColor(Color.parseColor("#ffffff"))
    }

    //非选中状态
    fun unChoseView(
        wordAllLin: RoundRelativeLayout,
        wordAll: TextView,
        wordAllCount: TextView
    ) {
        // The eight-digit form is read by Color.parseColor as alpha followed by RGB.
        wordAllLin.delegate.backgroundColor = Color.parseColor("#ffe9f0ff")
        wordAll.setTextColor(Color.parseColor("#739AE6"))
        wordAllCount.setTextColor(Color.parseColor("#739AE6"))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Only words and user info are requested again when the fragment becomes visible. The
            // report is not reloaded here, so no report rows are appended.
            mViewModel.getWords()
            mViewModel.getUserInfo()
        }
    }

    // listData is given the same list object as completeWords or unCompleteWords, not a copy. If
    // postion is -1, listData keeps whatever it held before.
    fun updateAdapter() {
        wordAdapter?.apply {
            when (postion) {
                0 -> {
                    listData = allWords
                }
                1 -> {
                    listData = completeWords
                }
                2 -> {
                    listData = unCompleteWords
                }
            }
            notifyDataSetChanged()
            if ((listData?.size ?: 0) > 0) {
                wordNullLay.visibility = View.INVISIBLE
            } else {
                // An empty "not learned" tab means everything has been learned, so it shows a
                // completion message. Empty "all" or "learned" tabs instead say that nothing has
                // been learned yet.
                if (postion == 2) {
                    wordNullText.text = "小朋友你已完成所有的学习了"
                } else {
                    wordNullText.text = "小朋友你还没有学习哦~"
                }
                wordNullLay.visibility = View.VISIBLE
            }
        }

    }

    // Declared nullable but start as empty lists. getCompleteWords_2 recreates them if they have
    // been set to null.
    var completeWords: java.util.ArrayList<WordsBean>? = arrayListOf()
    var unCompleteWords: java.util.ArrayList<WordsBean>? = arrayListOf()

    // Splits allWords by state: exactly 1 counts as learned, and any other value counts as not
    // learned. For example, states [1, 0, 2, 1] give 2 learned and 2 not learned. If allWords is
    // null, both lists are left empty.
    fun getCompleteWords_2() {
        if (completeWords == null) {
            completeWords = arrayListOf()
        }
        // Clearing first keeps repeated deliveries from duplicating entries. Because the adapter
        // may hold this same list, its data changes at once, and the notifyDataSetChanged in
        // updateAdapter must follow.
        completeWords?.clear()
        if (unCompleteWords == null) {
            unCompleteWords = arrayListOf()
        }
        unCompleteWords?.clear()
        allWords?.let {
            it.forEach {
                if (it.state == 1) { //学习过
                    if (it.id > 300) {
                        it.id
                    }
                    completeWords?.add(it)
                } else {
                    unCompleteWords?.add(it)
                }
            }
        }
    }



    // One item_resport row is inflated and appended for each entry in data. The rows already in
    // resportLay are not removed first.
    fun showReport() {
        reportDataBean?.apply {
            data?.forEach { it ->
                val view = LayoutInflater.from(context).inflate(R.layout.item_resport, null)
                view.oneGradeTv.text = it.grade
                view.countTv.text = it.learn_num.toString()
                view.rangeTv.text = "(${it.range})"
                resportLay.addView(view)
            }
            userWorddate.text = date.toString()
        }
    }

}
