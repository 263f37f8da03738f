/*
 * Shows the word library: a grid of words split into classes (grades) and three tabs (all,
 * studied, not studied), plus a detail panel for one selected word. initData asks the view model
 * for the words and a report. The words reply stores allWords, and getCompleteWords_2 cuts out the
 * current class's range and sorts it into studied and unstudied lists, each with a parallel list
 * of word strings. updateAdapter then gives the grid the list for the selected tab, and getImgLink
 * picks a word for the panel, sets btnType and shows its image from App.imgMap or requests it.
 * Image replies are cached and drawn by showImg, and updateUi turns btnType into the panel's
 * buttons. classType, postion and btnType are shared by all these steps, so postion and classType
 * must be set before the lists and the panel are rebuilt.
 */
package com.cymezo.literacy.user

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cody.bus.ElegantBus
import cody.bus.ObserverWrapper

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cymezo.literacy.App
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.common.network.response.ImageLinkDataBean
import com.cymezo.literacy.common.network.response.ReportDataBean
import com.cymezo.literacy.common.network.response.ReportRespone
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.newbieguide.NewbieGuide
import com.cymezo.literacy.newbieguide.NewbieGuideManager
import com.cymezo.literacy.study.StudyActivity_v2
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.adapter.WordAdapter
import com.cymezo.literacy.user.dialog.ReportDialog
import com.cymezo.literacy.user.dialog.VerificationDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.viewmodel.UserSubWordViewModel
import com.cymezo.literacy.view.RoundLinearLayout
import com.cymezo.literacy.view.RoundRelativeLayout
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.item_word_mune.view.*
import kotlinx.android.synthetic.main.user_fragment_word.*

class WordFragment : BaseFragment<UserSubWordViewModel>() {
    // Created in initView with no data; updateAdapter swaps its listData for the selected tab, and
    // its item clicks are wired in the words observer.
    var wordAdapter: WordAdapter? = null
    // Full word list from the words reply. The learn button and updateAdapter(wordsBean) reach a
    // word in it at index id - 1.
    var allWords: ArrayList<WordsBean>? = null
    // Last report reply; the report button opens a dialog only once this is non-null.
    var reportDataBean: ReportRespone? = null
    // Column count of the word grid.
    var wordAdapterSpan = 5
    // Selected tab: 0 all, 1 studied, 2 not studied; -1 only until initView calls
    // selectPostion(0). Image replies for another position are dropped.
    var postion = -1

    //数据源 按班级分
    var allWordsIndex: ArrayList<String>? = ArrayList()
    // classWords is the slice of allWords for classType's range, and completeWords/unCompleteWords
    // split it by state == 1. Each *Index list holds the same words as strings in the same order,
    // so an index found there is also the grid position of that word.
    var classWords: ArrayList<WordsBean>? = ArrayList()
    var completeWords: ArrayList<WordsBean>? = ArrayList()
    var unCompleteWords: ArrayList<WordsBean>? = ArrayList()
    var classWordsIndex: ArrayList<String>? = ArrayList()
    var completeWordsIndex: ArrayList<String>? = ArrayList()
    var unCompleteWordsIndex: ArrayList<String>? = ArrayList()
    // 1-based index into classTypeList; class button n matches when classType == n.
    var classType = 1 //标记班级 从1-按照顺序变化
    // One entry per class with a "start-end" range string; re-read from CacheUtil whenever the
    // class buttons are rebuilt.
    var classTypeList: ArrayList<ReportDataBean>? = CacheUtil.classType
    // Inflated class buttons in classTypeList order, so view position + 1 is compared with
    // classType.
    var classTypeViewList: ArrayList<View>? = ArrayList()
    // Set by getImgLink, then remapped by updateUi: 5 and other values become 2 or 0 depending on
    // the user's skip setting. The open button acts on 1 and 2 and sends every other value to
    // studyLiteracy.
    var btnType = 0 //0 free学习 1 开通会员 2 打开跳字 3 非会员顺序学习 4 可以学习 5 会员跳往指定位置
    // True from a non-blank search submit until the delayed search runs; while true, a tap on the
    // search box does not clear the typed text.
    var isSearchBean = false
    var gridLayoutManager: GridLayoutManager? = null
    override fun layoutId(): Int {
        return R.layout.user_fragment_word
    }

    // The layout manager and adapter are set before any data arrives. Both highlights are applied
    // at the end, so "All" and class 1 show as selected before the first reply.
    override fun initView(savedInstanceState: Bundle?) {
        //适配器
        gridLayoutManager = GridLayoutManager(context, wordAdapterSpan)
        user_word_recy.layoutManager = gridLayoutManager
        // This runs on every layout pass, but the classHorWidth == 0 check builds the class
        // buttons only once, and only after the bar has a measured width. If the width is still 0,
        // it keeps waiting for the next pass.
        user_word_recy.viewTreeObserver.addOnGlobalLayoutListener {
            if (classHorWidth == 0) {
                classHorWidth = classHor.width
                setWordClassText()
                LogUtils.d(
                    "WordFragment",
                    "classHor" + classHor.width
                            + "classLin" + classLin.width + "classMuneLin" + classMuneLin.width
                )
            }
        }
        wordAdapter = WordAdapter(activity as Context, null, 1)
        user_word_recy.adapter = wordAdapter
        initClick()
        // Pausing Glide while the grid moves and resuming when it stops keeps image decoding off
        // the scroll.
        user_word_recy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滚动时暂停图片加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(recyclerView.context).resumeRequests()
                } else {
                    Glide.with(recyclerView.context).pauseRequests()
                }
            }
        })
        // Closing is passed as the click-sound callback, so the activity finishes from inside
        // MainManger.playClickSound's callback.
        user_back.setOnClickListener {
            activity?.let {
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        APKUtil.trackSensorsDataAPI("字库页", "点击关闭")
                        it.finish()
                    }
                })
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        clickClassType()
        selectPostion(0)
    }


    // Width of the class bar in pixels; 0 means it has not been measured yet. setWordClassText
    // divides it among the buttons.
    var classHorWidth = 0

    // Rebuilds the class buttons from CacheUtil.classType. Example: an 800 px bar with 3 classes
    // gives 266 px buttons; with 6 classes the width is capped at the 4-button size of 200 px, so
    // the row is 1200 px wide and scrolls.
    fun setWordClassText() {
        classTypeList = CacheUtil.classType
        classTypeList?.let {
            var viewWeight = classHorWidth / it.size
            if (it.size > 4) { //多于四个按四个的宽度显示，可滚动
                viewWeight = classHorWidth / 4
            }
            // Both lists are cleared first so that a rebuild from a later report reply does not
            // stack a second row of buttons.
            classTypeViewList?.clear()
            classLin.removeAllViews()
            it.forEachIndexed { index, it ->
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_word_mune, null)
                val image = (inflate.classRel.getChildAt(0) as TextView)
                image.text = it.grade
                val para = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                para.width = viewWeight
                inflate.classRel.layoutParams = para
                classLin.addView(inflate)
                classTypeViewList?.add(inflate)
                // Tapping the class already selected only tracks the click. Otherwise the class
                // changes and the view resets to the "All" tab. selectPostion runs before
                // getCompleteWords_2 because that call ends in getImgLink, which reads postion.
                inflate.setOnClickListener {
                    if (classType == index + 1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        return@setOnClickListener
                    }
                    val callback = object : MainManger.CallBack {
                        override fun onCallBack() {
                            classType = index + 1
                            selectPostion(0)
                            clickClassType()
                            getCompleteWords_2()
                            updateAdapter()
                        }

                    }
                    MainManger.playClickSound(callback)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            // Highlights the current class once the new buttons exist, since the earlier call in
            // initView had no views to color.
            clickClassType()
        }

    }


    // Also runs each time the fragment becomes visible again (see onHiddenChanged), so both lists
    // are reloaded on every return.
    override fun initData() {
        mViewModel.getWords() //字库
        mViewModel.getReport(1)
    }

    override fun onResume() {
        super.onResume()
    }



    // Recolors every class button: only the one at classType - 1 gets the selected colors.
    fun clickClassType() {
        classTypeViewList?.forEachIndexed { pos, view ->
            val inflate = view
            val classRel = (inflate.classRel) as RoundRelativeLayout
            val classText = (classRel.getChildAt(0) as TextView)
            if (classType == pos + 1) {
                choseClassView(classRel, classText)
            } else {
                unChoseClassView(classRel, classText)
            }
        }
    }

    // Hides the keyboard and moves focus to the "All" label so the search box starts unfocused and
    // without a cursor.
    fun initClick() {
        activity?.let { APKUtil.hideInput(it) }
        wordAll.requestFocus()
        wordSearchEd.isCursorVisible = false
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        wordToTop.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    user_word_recy.scrollToPosition(0) // 回到第一项
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The report dialog opens only when MainManger.isClick allows it for the activity and a
        // report reply has already been stored.
        wordReport?.setOnClickListener {
            activity?.let {
                if (MainManger.isClick(it)) {
                    MainManger.playClickSound(object : MainManger.CallBack {
                        override fun onCallBack() {
                            if (reportDataBean != null)
                                ReportDialog(it, reportDataBean!!,
                                    object : ReportDialog.CallBack {
                                        override fun onCancel(status: Int) {
                                        }
                                    }).init()?.showDialog()
                        }

                    })
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Each tab does nothing new if already selected. Otherwise it switches the tab, gives the
        // grid that tab's list, refreshes the panel with the tab's first word and scrolls to the
        // top. selectPostion must come first because updateAdapter and getImgLink both read
        // postion.
        wordAllLin.setOnClickListener {
            if (postion == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    selectPostion(0)
                    updateAdapter()
                    getImgLink()
                    gridLayoutManager?.scrollToPositionWithOffset(0, 0)
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        wordCompleteLin.setOnClickListener {
            if (postion == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    selectPostion(1)
                    updateAdapter()
                    getImgLink()
                    gridLayoutManager?.scrollToPositionWithOffset(0, 0)
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        wordUnCompleteLin.setOnClickListener {
            if (postion == 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    selectPostion(2)
                    updateAdapter()
                    getImgLink()
                    gridLayoutManager?.scrollToPositionWithOffset(0, 0)
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Opens the search box empty with the keyboard shown and the search icon visible.
        wordSearchLin.setOnClickListener {
            wordSearchEd.requestFocus()
            wordSearchIv.visibility = View.VISIBLE
            wordSearchEd.isCursorVisible = true
            wordSearchEd.setText("")
            activity?.let { it1 -> APKUtil.showInput(wordSearchEd, it1) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        wordSearchEd.setOnClickListener {
            if (!isSearchBean) {
                wordSearchEd.requestFocus()
                wordSearchIv.visibility = View.VISIBLE
                wordSearchEd.isCursorVisible = true
                wordSearchEd.setText("")
                activity?.let { it1 -> APKUtil.showInput(wordSearchEd, it1) }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // A blank query only clears isSearchBean. A non-blank query waits 400 ms, hides the
        // keyboard, returns focus to the "All" label and then runs searchText. Returning false
        // leaves the action unconsumed.
        wordSearchEd.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = wordSearchEd.text
                if (text != null) {
                    if (text.trim().isEmpty()) {
                        isSearchBean = false
                    } else {
                        isSearchBean = true
                        wordSearchIv.visibility = View.GONE
                        wordAll?.postDelayed({
                            APKUtil.trackSensorsDataAPI("字库页", "点击搜索")
                            activity?.let { it1 -> APKUtil.hideInput(it1) }
                            wordAll.requestFocus()
                            wordSearchEd.isCursorVisible = false
                            isSearchBean = false
                            searchText()
                        }, 400)
                    }
                }

            }
            false
        }
        //开通
        wordOpenLin.setOnClickListener {
            activity?.let {
                val tag = wordText.tag
                if (tag != null) {
                    MainManger.playClickSound((object : MainManger.CallBack {
                        override fun onCallBack() {
                            tag as WordsBean
                            CacheUtil.currentWord = tag
                            // "去开通" opens the buy page; "去设置" opens the study settings behind
                            // the parent check, as the home screen's skip dialog does.
                            when (btnType) {
                                1 -> UserActivity.startActivity(it, 2, false, 1)
                                2 -> XPopup.Builder(it).isDestroyOnDismiss(true).asCustom(
                                    VerificationDialog(it, object : VerificationDialog.VerificationDialogCallBack {
                                        override fun onVerificationallBack(isOk: Boolean) {
                                            ExoPlayerHelperV2.stopRawSound()
                                            if (isOk) UserActivity.startActivity(it, 1, true)
                                        }
                                    })).show()
                                else -> mViewModel.studyLiteracy(
                                    tag.word, tag.id,
                                    if (CacheUtil.userMember == true) 2 else 1
                                )
                            }
                        }
                    }))
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Starts study from the panel word. The word at allWords[id - 1] becomes the current word,
        // or the first word if id is below 1, and studyIndex keeps the tapped word. If that word
        // is not studied and class 1 is selected, study starts at the first unstudied word of the
        // class instead. Example: tapping id 12 picks allWords[11]; if it is unstudied and class
        // 1's first unstudied word is id 5, study starts at id 5.
        wordLearnIv.setOnClickListener {
            val tag = wordText.tag
            if (tag != null) {
                MainManger.playClickSound((object : MainManger.CallBack {
                    override fun onCallBack() {
                        tag as WordsBean
                        CacheUtil.studyItems = null //清除学习集合，从头开始
                        lateinit var nextWord: WordsBean
                        if (tag.id - 1 < 0) {
                            nextWord = allWords!![0]
                        } else {
                            nextWord = allWords!![tag.id - 1]
                        }
                        CacheUtil.currentWord = nextWord
                        CacheUtil.studyIndex = tag
                        if (nextWord.state != 1) { //未学习要判断从何处学起
                            when (classType) {
                                1 -> {
                                    for (i in classWords!!) {
                                        if (i.state == 0) {
                                            CacheUtil.currentWord = i
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        // True only when CacheUtil.userMember is true; null counts as not a
                        // member.
                        val isFinite = CacheUtil.userMember?.let { it } ?: false
                        // The study mode is 2 for members and 1 otherwise. The word's lesson is
                        // fetched first; its studyDataBean reply starts StudyActivity_v2 with
                        // CacheUtil.currentWord.
                        val word = CacheUtil.currentWord!!
                        mViewModel.studyLiteracy(word.word, word.id, if (isFinite) 2 else 1)
                    }
                }))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Posts the panel word's read_audio bytes on the "READ_AUTIO" bus; the play button below
        // posts word_audio on "PLAY_AUTIO".
        wordReadIv.setOnClickListener {
            val tag = wordText.tag
            if (tag != null) {
                MainManger.playClickSound((object : MainManger.CallBack {
                    override fun onCallBack() {
                        tag as WordsBean
                        ElegantBus.getDefault("READ_AUTIO", ByteArray::class.java)
                            .post(tag.read_audio)
                    }
                }))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


        wordPlayIv.setOnClickListener {
            val tag = wordText.tag
            if (tag != null) {
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        tag as WordsBean
                        ElegantBus.getDefault("PLAY_AUTIO", ByteArray::class.java)
                            .post(tag.word_audio)
                    }
                })

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
    }

    // Looks for the word in the given tab's list first; if found, scrolls there and highlights it.
    // Otherwise it finds the word's position in the whole library and switches to the class whose
    // inclusive range holds it, with the "All" tab selected, then searches that class. Example:
    // with ranges "1-50" and "51-100", a word at library index 60 selects classType 2. If ranges
    // overlap, the last match wins. A word absent from both shows a toast.
    fun seachTextIndex(text: String, wordsIndex: ArrayList<String>) {
        if (searchPosText(
                text,
                wordsIndex
            ) >= 0
        ) {
            gridLayoutManager?.scrollToPositionWithOffset(
                searchPosText(
                    text,
                    wordsIndex
                ), 0
            )
            showGuide(searchPosText(text, wordsIndex))
        } else {
            val searchPosText = searchPosText(text, allWordsIndex!!)
            if (searchPosText >= 0) {
                classTypeList?.forEachIndexed { index, reportDataBean ->
                    val list = reportDataBean?.range?.split("-")
                    val s = list?.get(0)?.toInt()
                    val s1 = list?.get(1)?.toInt()
                    // 范围从1开始且包含两端，对应下标 s-1 到 s1-1
                    if (searchPosText >= s!! - 1 && searchPosText <= s1!! - 1) {
                        classType = index + 1
                        selectPostion(0)
                        clickClassType()
                    }
                }
                // The class lists are rebuilt after the loop, so the search below runs against the
                // new class's classWordsIndex, which matches the grid now shown.
                getCompleteWords_2()
                updateAdapter()

                if (searchPosText(
                        text,
                        classWordsIndex!!
                    ) >= 0
                ) {
                    gridLayoutManager?.scrollToPositionWithOffset(
                        searchPosText(
                            text,
                            classWordsIndex!!
                        ), 0
                    )
                    showGuide(searchPosText(text, classWordsIndex!!))
                } else {
                    ToastUtils.make().setBgResource(R.drawable.user_toast_bg)
                        .setGravity(Gravity.CENTER, 0, 0).setTextColor(Color.parseColor("#FFFFFF"))
                        .show("当前字库没有该字")
                }

            } else {
                ToastUtils.make().setBgResource(R.drawable.user_toast_bg)
                    .setGravity(Gravity.CENTER, 0, 0).setTextColor(Color.parseColor("#FFFFFF"))
                    .show("当前字库没有该字")
            }
        }
    }

    // Searches the index list of the selected tab; postion -1 falls to the class list. With no
    // Editable, it resets the search box by clicking its container.
    fun searchText() {
        val text = wordSearchEd.text
        if (text != null) {
            val text1 = text.toString()
            when (postion) {
                0 -> {
                    //全部
                    seachTextIndex(text1, classWordsIndex!!)
                }
                1 -> {
                    seachTextIndex(text1, completeWordsIndex!!)
                }
                2 -> {
                    seachTextIndex(text1, unCompleteWordsIndex!!)
                }
                else -> {
                    seachTextIndex(text1, classWordsIndex!!)
                }
            }
        } else {
            isSearchBean = false
            wordSearchLin.performClick()
        }
    }

    //新手指引
    fun showGuide(index: Int) {
        wordSearchLin.postDelayed({
            val viewMap = wordAdapter?.viewMap
            val view = viewMap?.get("$index")
            val location = IntArray(2)
            rootLin?.getLocationOnScreen(location)
            view?.let {
                it.findViewById<ImageView>(R.id.wordLight)?.apply {
                    visibility = View.VISIBLE
                    startAnimation(1200, this)
                }
            }
            NewbieGuideManager(activity, 0)
                .addView(
                    view?.findViewById<CheckedTextView>(R.id.word),
                    1,
                    location[0],
                    location[1]
                )
                .showWithListener(20, object : NewbieGuide.OnGuideChangedListener {
                    override fun guideCancel() {
                        val look = view?.findViewById<ImageView>(R.id.wordLight)

                        if (look?.visibility == View.VISIBLE) {
                            look?.visibility = View.GONE
                            look?.clearAnimation()
                        }

                    }

                    override fun guideShow() {

                    }

                })


        }, 600)
    }

    // Exact, whole-string match returning the first index, or -1. Input with surrounding spaces
    // matches nothing, since only the blank check trims it.
    fun searchPosText(text: String, wordsIndex: ArrayList<String>): Int {
        return wordsIndex.indexOf(text)
    }

    // Only stores the tab and recolors the three tab buttons; any value outside 0 to 2 is stored
    // but leaves the colors unchanged.
    fun selectPostion(pos: Int) {
        postion = pos
        if (postion == 0) {
            choseView(wordAllLin, wordAll)
            unChoseView(wordCompleteLin, wordComplete)
            unChoseView(wordUnCompleteLin, wordUnComplete)
        } else if (postion == 1) {
            unChoseView(wordAllLin, wordAll)
            choseView(wordCompleteLin, wordComplete)
            unChoseView(wordUnCompleteLin, wordUnComplete)
        } else if (postion == 2) {
            unChoseView(wordAllLin, wordAll)
            unChoseView(wordCompleteLin, wordComplete)
            choseView(wordUnCompleteLin, wordUnComplete)
        }
    }

    // Selected and unselected colors for a class button; the two RoundLinearLayout helpers below
    // do the same for the tab buttons.
    fun choseClassView(wordAllLin: RoundRelativeLayout, wordAll: TextView) {
        wordAllLin.delegate.setBackgroundColor(Color.parseColor("#B0C9FF"))
        wordAll.setTextColor(Color.parseColor("#ffffff"))
    }

    fun unChoseClassView(wordAllLin: RoundRelativeLayout, wordAll: TextView) {
        wordAllLin.delegate.setBackgroundColor(Color.parseColor("#ffe9f0ff"))
        wordAll.setTextColor(Color.parseColor("#739AE6"))
    }

    fun choseView(wordAllLin: RoundLinearLayout, wordAll: TextView) {
        wordAllLin.delegate.setBackgroundColor(Color.parseColor("#3D6AFF"))
        wordAll.setTextColor(Color.parseColor("#ffffff"))
    }

    fun unChoseView(wordAllLin: RoundLinearLayout, wordAll: TextView) {
        wordAllLin.delegate.setBackgroundColor(Color.parseColor("#FFFFFF"))
        wordAll.setTextColor(Color.parseColor("#739AE6"))
    }

    // Reloads words and report each time the fragment is shown again.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initData()
        }
    }

    override fun createObserver() {
        // A lesson reply starts StudyActivity_v2 with CacheUtil.currentWord, which the learn and
        // open buttons set before calling studyLiteracy. Without a current word, a retry toast is
        // shown instead.
        mViewModel.studyDataBean.observe(this, Observer {
            activity?.let { it2->
                CacheUtil.currentWord?.let {wordsBean->
                    StudyActivity_v2.startActivity(it2, wordsBean, true,it)
                }?: let {
                    ToastUtils.showShort("加载错误，请重新点击")
                }

            }
        })
        // Handled only while the adapter and activity exist. It stores the list and then rebuilds
        // the class slices before updating the grid. It also sets the item click to show the
        // tapped word in the panel with isShowDialog true.
        mViewModel.wordsBean.observe(this, Observer {
            Log.e("WordFragment11","createObserver")
            if (it != null && activity != null) {
                it.words?.let { it1 ->
                    wordAdapter?.let { it2 ->
                        allWords = it1
                        getCompleteWords_2()
                        updateAdapter()
                        allWords?.forEach { item ->
                            //全部
                            allWordsIndex?.add(item.word.toString())
                        }
                        //点击事件
                        it2.onClickItem { wordsBean ->
                            getImgLink(wordsBean, postion, true)
                        }
                    }
                }
            }
        })
        // A reply with type 0 enables main clicks and opens the report dialog. Any other or null
        // type rebuilds the class buttons from CacheUtil.classType.
        mViewModel.reportDataBean.observe(this, Observer {
            val activity = activity
            if (activity == null || it == null) {
                return@Observer
            } else {
                reportDataBean = it
                if (it.type == null || it.type != 0) {
                    setWordClassText()
                } else {
                    MainManger.setMainClick(true)
                    ReportDialog(activity, it,
                        object : ReportDialog.CallBack {
                            override fun onCancel(status: Int) {
                            }
                        }).init()!!.showDialog()
                }
            }
        })
        // Drops replies requested for a tab that is no longer selected. Otherwise it stores the
        // image in App.imgMap under "lineType_wordId" (lineType 2 and word 37 give "2_37") unless
        // the key is already there, and shows it. getLoaclImageLink reads the same key.
        mViewModel.imageLinktDataBean.observe(this, Observer {
            it?.let { bean ->
                bean.pos?.let {
                    if (it == postion) {
                        val application = activity?.application as App
                        val lineType = CacheUtil.lineType
                        application.imgMap?.let {
                            if (it[lineType.toString() + "_" + bean.wordId] == null) {
                                it[lineType.toString() + "_" + bean.wordId] = bean
                            }
                        }
                        showImg(bean)
                    }

                }
            }
        })

        // Marks skipping as on in the cached user info and reruns updateUi, so a word showing
        // "去设置" (btnType 2 or 5) switches to "去学习".
        ElegantBus.getDefault("OPEN_SKIP_SWITH", Boolean::class.java)
            .observe(this, object : ObserverWrapper<Boolean>() {
                override fun onChanged(t: Boolean?) {
                    CacheUtil.userInfo?.let {
                        it.is_skip = true //更新数据
                        CacheUtil.userInfo = it
                        updateUi()
                    }
                }
            })
        // A word reported as studied is moved into the studied list without reloading the library.
        ElegantBus.getDefault("WORD_CHANGE_STUDY", WordsBean::class.java)
            .observe(this, object : ObserverWrapper<WordsBean>() {
                override fun onChanged(t: WordsBean?) {
                    if (t != null) {
                        updateAdapter(t)
                    }
                }
            })
    }

    //学习完一个字后更新字库
    fun updateAdapter(wordsBean: WordsBean) {
        // Returns when the word is not in the unstudied list, which covers words already studied
        // and words of another class.
        val intValue = unCompleteWordsIndex?.indexOf(wordsBean.word) ?: return //标记index
        if (intValue < 0) return
        val get = unCompleteWords?.get(intValue)
        get?.let {
            it.state = 1
            completeWords?.add(it)
            // Sorting by id keeps studied words in id order. The string is inserted at the same
            // index, so both lists stay aligned. Example: studied ids [3, 7] plus id 5 become [3,
            // 5, 7], with its string inserted at 1.
            completeWords?.sortBy { it.id } //排序
            completeWordsIndex?.add(completeWords?.indexOf(it)!!, wordsBean.word) //index
            // Also marks the library copy, so later class rebuilds count the word as studied.
            allWords?.get(wordsBean.id - 1)?.state = 1
        }
        unCompleteWords?.removeAt(intValue)
        unCompleteWordsIndex?.remove(wordsBean.word)
        // On "All" the cell is redrawn in place and the panel shows the learn buttons. On the
        // other tabs the grid and panel are rebuilt, because the word leaves or joins that list.
        if (postion == 0) {
            wordAdapter?.let {
                // On the "All" tab only this one item is redrawn, at its position in the class list.
                it.notifyItemChanged(classWordsIndex!!.indexOf(wordsBean.word))
                btnType = 4
                updateUi()
            }
        } else {
            updateAdapter()
            getImgLink()
        }
    }

    // Gives the grid the selected tab's list and redraws all of it; with postion -1 the list is
    // left as it was. The tab labels show counts, such as "全部\n(50)".
    fun updateAdapter() {
        wordAdapter?.let {
            when (postion) {
                0 -> {
                    it.listData = classWords
                }
                1 -> {
                    it.listData = completeWords
                }
                2 -> {
                    it.listData = unCompleteWords
                }
            }
            it.notifyDataSetChanged()
        }
        classWords?.let { wordAll.text = "全部\n(${it.size})" }
        completeWords?.let { wordComplete.text = "已学习\n(${it.size})" }
        unCompleteWords?.let { wordUnComplete.text = "未学习\n(${it.size})" }
    }

    // Clears every list and refills them from the current class's range; with no allWords they
    // stay empty. Example: for "1-50" with 12 words studied there are 50 class words, 12 studied
    // and 38 unstudied, and the strings follow the same order. classType and postion must already
    // be set.
    fun getCompleteWords_2() {
        classWordsIndex?.clear()
        completeWordsIndex?.clear()
        unCompleteWordsIndex?.clear()
        if (completeWords == null) completeWords = ArrayList()
        completeWords?.clear()
        if (unCompleteWords == null) {
            unCompleteWords = ArrayList()
        }
        unCompleteWords?.clear()
        classWords?.clear()
        allWords?.let {
            val classTypeList = classTypeList

            val list = classTypeList?.get(classType - 1)?.range?.split("-")
            val s = list?.get(0)?.toInt()
            val s1 = list?.get(1)?.toInt()

            // The range is 1-based and inclusive while subList's end is exclusive, so "51-100"
            // takes indices 50 to 99, exactly 50 words. The default ranges (cached before the
            // first report) may reach past a shorter word list, so both ends stop at its size.
            // A range without "-" or with non-numeric ends throws here.
            classWords?.addAll(it.subList(minOf(s!! - 1, it.size), minOf(s1!!, it.size)))
            classWords?.forEach {
                classWordsIndex?.add(it.word.toString())
                if (it.state == 1) {
                    completeWords?.add(it)
                    completeWordsIndex?.add(it.word.toString())
                } else {
                    unCompleteWordsIndex?.add(it.word.toString())
                    unCompleteWords?.add(it)
                }
            }
        }
        // Refreshes the panel for the rebuilt lists.
        getImgLink()
    }

    // Resets the panel, then shows the first word of the selected tab. An empty studied tab shows
    // a lock placeholder tagged with the class's first word, and btnType 0 so the button reads
    // "去学习". An empty unstudied tab hides the panel and shows a finished message.
    fun getImgLink() {
        wordNullLay.visibility = View.GONE
        wordLearnLin.visibility = View.GONE
        wordOpenVipRel.visibility = View.GONE
        wordTagFra.visibility = View.GONE
        wordShowRel.visibility = View.VISIBLE

        when (postion) {
            0 -> {
                wordLearnLin.visibility = View.VISIBLE
                classWords?.let {
                    if (it.isNotEmpty()) {
                        getImgLink(it[0], 0, false)
                    }
                }

            }
            1 -> {
                if (!completeWords.isNullOrEmpty()) {
                    wordLearnLin.visibility = View.VISIBLE
                    getImgLink(completeWords?.get(0), 1, false)
                } else {
                    //没有已学习汉字 --加锁字
                    wordText.text = "字"
                    wordText.setTextColor(Color.parseColor("#D6DCE9"))
                    Glide.with(wordImg)
                        .load(R.drawable.word_element_null_lock)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(wordImg)
                    wordText.tag = classWords?.get(0)
                    wordImg.scaleX = 0.4f
                    wordImg.scaleY = 0.4f
                    wordOpenText.text = "去学习"
                    wordNullLay.visibility = View.VISIBLE
                    wordNullText.text = "小朋友你还没有学习哦~"
                    wordOpenVipRel.visibility = View.VISIBLE

                    btnType = 0
                }

            }
            2 -> {
                if (!unCompleteWords.isNullOrEmpty()) {
                    getImgLink(unCompleteWords?.get(0), 2, false)
                } else {
                    wordNullLay.visibility = View.VISIBLE
                    wordNullText.text = "小朋友你已完成所有的学习了"
                    wordShowRel.visibility = View.GONE
                    wordLearnLin.visibility = View.GONE
                    wordOpenVipRel.visibility = View.GONE
                }
            }
        }
    }

    // Sets btnType before the image is loaded, because showImg ends in updateUi, which reads it. A
    // studied word gets 4. An unstudied free word whose id equals the studied count + 1 gets 0.
    // Members get 5 for any other unstudied word. Non-members get 3 for a later free word, 0 for
    // an earlier one, and beyond the free range a lock with btnType 1 and no image request.
    // Example: free 20 and 4 studied: id 5 gives 0, id 9 gives 3, id 25 locks.
    fun getImgLink(words: WordsBean?, pos: Int?, isShowDialog: Boolean) {
        wordNullLay.visibility = View.GONE
        wordLearnLin.visibility = View.GONE
        wordOpenVipRel.visibility = View.GONE
        wordTagFra.visibility = View.GONE
        wordShowRel.visibility = View.VISIBLE
        words?.let {
            //已学习
            if (it.state == 1) {
                //可以学习
                wordLearnLin.visibility = View.VISIBLE //可以学习
                wordOpenVipRel.visibility = View.GONE//去开通
                btnType = 4
                getLoaclImageLink(it.word, it.id, pos, isShowDialog)

            } else {
                //未学习
                if (it.id <= CacheUtil.words!!.free_words_num && it.id == completeWords!!.size + 1) {
                    //免费范围内的下一个字可以学习
                    btnType = 0
                    getLoaclImageLink(it.word, it.id, pos, isShowDialog)
                } else {
                    if (CacheUtil?.userMember == true) {    // 判断用户是不是会员
                        //会员  //去学习 可以学习
                        btnType = 5
                        getLoaclImageLink(it.word, it.id, pos, isShowDialog)
                    } else {
                        //不是会员
                        if (it.id <= CacheUtil.words!!.free_words_num) {
                            if (it!!.id == completeWords!!.size + 1) {
                                btnType = 0
                                getLoaclImageLink(it.word, it.id, pos, isShowDialog)
                            } else if (it!!.id > completeWords!!.size + 1) {//等待中--顺序学习
                                btnType = 3
                                getLoaclImageLink(it.word, it.id, pos, isShowDialog)
                            } else {
                                wordLearnLin.visibility = View.VISIBLE //可以学习
                                btnType = 0
                                getLoaclImageLink(it.word, it.id, pos, isShowDialog)
                            }
                        } else {
                            //锁定---去开通
                            //未开通  图标锁定
                            wordText.text = it.word
                            wordText.setTextColor(Color.parseColor("#ff2a2d34"))
                            Glide.with(wordImg)
                                .load(R.drawable.word_open_lock)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(wordImg)
                            wordText.tag = it
                            wordImg.scaleX = 0.4f
                            wordImg.scaleY = 0.4f
                            wordOpenText.text = "去开通"
                            wordOpenVipRel.visibility = View.VISIBLE
                            wordTagFra.visibility = View.VISIBLE
                            wordLearnLin.visibility = View.GONE//去开通
                            wordTagText.text = "开通会员马上解锁哦～"
                            btnType = 1
                        }
                    }


                }

            }
        }
    }

    // Draws the word's image and text and replaces the tag with a new WordsBean that carries only
    // the reply's word and id, then applies btnType through updateUi.
    fun showImg(imageLink: ImageLinkDataBean) {
        //显示正常图片
        Glide.with(wordImg).load(imageLink.new_word_image).into(wordImg)
        wordText.text = imageLink.word
        wordText.setTextColor(Color.parseColor("#ff2a2d34"))
        val wordsBean = WordsBean()
        wordsBean.word = imageLink.word!!
        wordsBean.id = imageLink.wordId!!
        wordText.tag = wordsBean
        wordImg.scaleX = 1f
        wordImg.scaleY = 1f
        //统一修改按钮状态和文字
        updateUi()
    }

    // Applies btnType to the panel. 0 and 3 show "去学习", with the tag line INVISIBLE so it keeps
    // its space. 4 shows the learn and play buttons. Any other value leaves the panel unchanged
    // when there is no cached user info. Otherwise it becomes 2 ("去设置") while skipping is off, or
    // 0 once it is on.
    fun updateUi() {
        if (btnType == 0) {
            wordOpenText.text = "去学习"
            wordOpenVipRel.visibility = View.VISIBLE
            wordTagFra.visibility = View.INVISIBLE
            wordLearnLin.visibility = View.GONE
        } else if (btnType == 3) {
            wordOpenText.text = "去学习"
            wordOpenVipRel.visibility = View.VISIBLE
            wordTagFra.visibility = View.INVISIBLE
            wordTagText.text = "非会员仅可按顺序学习"
            wordLearnLin.visibility = View.GONE
        } else if (btnType == 4) {//可以学习
            wordLearnLin.visibility = View.VISIBLE
            wordOpenVipRel.visibility = View.GONE//去开通
        } else {
            CacheUtil.userInfo?.let {
                if (!it.is_skip) { //未打开跳字
                    btnType = 2
                    wordOpenText.text = "去设置"
                    wordOpenVipRel.visibility = View.VISIBLE
                    wordTagFra.visibility = View.VISIBLE
                    wordLearnLin.visibility = View.GONE
                    wordTagText.text = "前往学习设置打开跳字"
                } else {
                    btnType = 0
                    wordOpenText.text = "去学习"
                    wordOpenVipRel.visibility = View.VISIBLE
                    wordTagFra.visibility = View.INVISIBLE
                    wordLearnLin.visibility = View.GONE
                }
            }
        }
    }

    // On a cache hit for "lineType_wordId" the image is shown at once and no request is made. On a
    // miss the view model is asked, and the tab position is passed along so the reply can be
    // checked against the current tab.
    fun getLoaclImageLink(
        word: String,
        wordId: Int?,
        position: Int?,
        isShowDialog: Boolean = false
    ) {
        var application = activity?.application as App
        var lineType = CacheUtil.lineType
        var imgMap = application.imgMap
        imgMap?.let {
            val get = imgMap?.get(lineType.toString() + "_" + wordId)
            get?.let {
                showImg(it)
                return
            }
        }
        mViewModel.getImageLink(
            word,
            wordId,
            position,
            isShowDialog
        )
    }

    // Makes a glow that scales from 0.8 to 1 around the view's center and fades from 0.6 to 1 over
    // the given time, with the scale repeating without end. showGuide runs it for 1200 ms per
    // cycle, and cancelling the guide clears it.
    fun startAnimation(time: Long, imageView: View) {
        //以控件中心缩放并渐显
        val scaleAnimation: Animation = ScaleAnimation(
            0.8f, 1.0f, 0.8f, 1.0f,
            Animation.ABSOLUTE, imageView.width / 2f,
            Animation.ABSOLUTE, imageView.height / 2f
        )
        scaleAnimation.duration = time
        scaleAnimation.repeatCount = Animation.INFINITE
        val alphaAnimation = AlphaAnimation(0.6f, 1.0f)
        alphaAnimation.duration = time
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(scaleAnimation)
        animationSet.fillAfter = false
        animationSet.repeatCount = Animation.INFINITE
        animationSet.addAnimation(alphaAnimation)
        imageView.startAnimation(animationSet)
    }
}
