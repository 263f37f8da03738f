/*
 * Holds process-wide state and helpers for a main screen that lays words out along a horizontally
 * scrolling road, where role positions are grouped into adapter items of DimesManager.wordCount
 * slots and a role image walks from slot to slot. initData must run first: it binds the title
 * views, picks the role drawables, and builds or restores roadBeanList from CacheUtil. A move is
 * tracked as curRoleInfo and nextRoleInfo, each splitting a flat role position into an adapter
 * position and a slot index; getMoveOffect, getTime and getMarkX turn these into pixels and
 * durations. The hide and show helpers send string payloads through notifyItemChanged and then, 40
 * ms later, edit the role view of the matching visible item directly. Gates such as isClick,
 * isGoStudyAc, isSkipping and getRolesIsMove read cached user, switch and learning-word data.
 */
package com.cymezo.literacy.main.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.ActivitieDetail
import com.cymezo.literacy.common.network.response.ActivityBean
import com.cymezo.literacy.common.network.response.DataBean
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.common.util.ListUtil
import com.cymezo.literacy.main.RoadBean
import com.cymezo.literacy.main.RoleInfo
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.view.CustomRecyclerView

import java.util.concurrent.CountDownLatch
import kotlin.math.abs
import com.google.android.exoplayer2.Player


object MainManger {

        /**
         * Callbacks for the road marks: onChangRoleView receives a position, and onClick receives
         * the tapped word together with its mark view and the role image.
         */
        interface OnRoadMarkListener {
            fun onChangRoleView(pos: Int)
            fun onClick(wordsBean: WordsBean, markView: View, roleView: ImageView)
        }

        val TAG = MainManger::class.java.name
        var activities: ArrayList<ActivitieDetail>? = null
        var activityBeans: ArrayList<ActivityBean>? = null
        var studyend: CountDownLatch? = null
        var isOpenQuitBuyAc = true
        /**
         * Milliseconds of animation per DimesManager.dp_142 pixels of travel; getTime scales it
         * linearly with distance.
         */
        var crollTime: Long = 1800
        var isFirstMove = true
        /**
         * rid is the role drawable, loaded as a GIF in changeAdapterRoleSex, and avatarId is the
         * matching avatar; initRole and changeRole always set the two together, so they always
         * show the same sex.
         */
        var rid = R.drawable.gril  // 添加角色图片
        var avatarId = R.drawable.user_gril
        /**
         * Default number of free words, replaced in initData by the value from the cached word
         * data when that data exists.
         */
        var free_words_num = 10
        /**
         * Chooses the role drawables from the cached sex: 0 gives the girl pair, and any other
         * value gives the boy pair.
         */
        fun initRole() {
            if (CacheUtil.sex == 0) {
                rid = R.drawable.gril
                avatarId = R.drawable.user_gril
            } else {
                rid = R.drawable.boy
                avatarId = R.drawable.user_boy
            }
        }

        /**
         * Position 0 selects the girl pair and any other position selects the boy pair; the
         * position is then stored as the sex, so initRole reads back the same choice on the next
         * start.
         */
        fun changeRole(position: Int) {
            when (position) {
                0 -> {
                    rid = R.drawable.gril
                    avatarId = R.drawable.user_gril
                }
                else -> {
                    rid = R.drawable.boy
                    avatarId = R.drawable.user_boy
                }
            }
            CacheUtil.setSex(position)
        }

        /**
         * Road segments in adapter order, rebuilt by ininWordList or restored from CacheUtil in
         * initData.
         */
        var roadBeanList = ArrayList<RoadBean>()
        fun setmOpenQuitBuyAc(openQuitBuyAc: Boolean) {
            isOpenQuitBuyAc = openQuitBuyAc
        }

        /**
         * Maps a word id to MarkBean(segment index, slot index within that segment). ininWordList
         * overwrites entries by id but never clears the map, so ids from an earlier list stay
         * unless reused; with duplicate ids, the later word wins.
         */
        var markMap = HashMap<Int, MarkBean>()
        /**
         * Splits the word list into road segments. The first segment takes the first wordCount - 1
         * words, and ListUtil.averageAssignFixLength groups the rest with wordCount as its size
         * argument, each group becoming one more segment. The result replaces roadBeanList and is
         * persisted through CacheUtil.setRoadList; a null list leaves everything unchanged.
         */
        fun ininWordList(wordsList: ArrayList<WordsBean>?) {
            if (wordsList == null) return
            roadBeanList.clear()
            // Needs at least wordCount - 1 words, or subList throws IndexOutOfBoundsException.
            // With wordCount 3, the words at 0 and 1 form segment 0 and get marks (0,0) and (0,1).
            val toList = wordsList.subList(0, DimesManager.wordCount - 1)
            val firstRoad = RoadBean(toList)
            roadBeanList.add(firstRoad)
            toList.forEachIndexed { index, wordsBean ->
                markMap[wordsBean.id] = MarkBean(0, index)
            }
            // The remainder starts at index wordCount - 1, so no word is skipped or repeated
            // between the first segment and the rest.
            val averageAssignFixLength = ListUtil.averageAssignFixLength(
                wordsList.subList(
                    DimesManager.wordCount - 1,
                    wordsList.size
                ), DimesManager.wordCount
            )
            // Groups are numbered from 1 because segment 0 is the first, shorter segment; the
            // inner index shadows the outer one and is the slot within the group.
            averageAssignFixLength.forEachIndexed { index, list ->
                val position = index + 1
                val ownRoadBean = RoadBean(list)
                roadBeanList.add(ownRoadBean)
                list.forEachIndexed { index, wordsBean ->
                    markMap[wordsBean.id] = MarkBean(position, index)
                }
            }
            CacheUtil.setRoadList(roadBeanList)
        }

        /**
         * 当前角色
         */
        var curRoleInfo: RoleInfo? = null

        /**
         * 下个角色
         */
        var nextRoleInfo: RoleInfo? = null

        /**
         * 下个角色位置位置
         */
        var rolePos = 0

        /**
         * Standalone role image set by callers; showAdapterRole makes it invisible once the role
         * view inside an item is shown.
         */
        var mainRoleView: ImageView? = null

        /**
         * Bound in initData and used by updateGradeView(text); while they are null, that method
         * leaves them untouched.
         */
        var titleMarkTv : TextView? = null
        var titleMarkLay : RelativeLayout? = null

        var isLogin = false


        var isRefesh = false

        /**
         * 初始化界面
         */
        fun initData(view: View) {
            // Binds the title views and applies the saved line type before any data work, so
            // updateGradeView can use the views later.
            titleMarkTv = view.findViewById(R.id.mainTitleMarkTv)
            titleMarkLay = view.findViewById(R.id.mainTitleMarkLay)

            val findViewById = view.findViewById<RelativeLayout>(R.id.mainTitleMarkLay)
            val view1 = view.findViewById<LinearLayout>(R.id.mainChooseBookLay)
            val view2 = view.findViewById<LinearLayout>(R.id.mainChooseNorLay)
            updateChooseLine(findViewById,view1,view2)

            // Each initialisation re-enables the quit-purchase flag and refreshes the role
            // drawables from the cached sex.
            isOpenQuitBuyAc = true
            initRole()
            // On first login, the word data from APKUtil.parseJson is parsed with Gson, cached and
            // split into segments. Later starts reuse the cached road list and do not rebuild
            // markMap.
            if (CacheUtil.isFirstLogin) {
                val json = APKUtil.parseJson()
                val newJson = Gson().fromJson(json, DataBean::class.java)
                CacheUtil.setWords(newJson)
                ininWordList(newJson.words)
            } else {
                roadBeanList = CacheUtil.getRoadList()
            }
            // free_words_num follows the cached words whenever they exist, including the ones just
            // stored on first login.
            CacheUtil.getWords()?.let {
                free_words_num = it.free_words_num
            }
            // The saved role position is restored only when learning progress exists; otherwise
            // rolePos keeps its current value.
            if (CacheUtil.getLearningWords() != null) {
                rolePos = CacheUtil.getRolePos()
            }
            CacheUtil.setWordsCount()
        }

        /**
         * Rotation for the in-item role, set by changeAdapterRoleRotationY before the rotation
         * payload is sent. adapterRoleView is the role container last shown by showAdapterRole.
         */
        var mRoleRotationY = 0f
        var adapterRoleView: View? = null
        /**
         * 返回当前view在adapter的那个位置
         */
        fun getAdapterPos(pos: Int): Int {
            // Positions 0 to wordCount - 1 all belong to item 0, and later positions are grouped
            // in blocks of wordCount. With wordCount 3, positions 0-2 give 0, positions 3-5 give
            // 1, and position 7 gives (7-3)/3+1 = 2.
            var adapterPos = 0
            if (pos >= DimesManager.wordCount) {
                adapterPos = (pos - DimesManager.wordCount) / DimesManager.wordCount + 1
            }
            return adapterPos
        }

        /**
         * 返回当前view在每车的第几个位置
         */
        fun getAdapterIndex(pos: Int): Int {
            // Slot index of a role position inside its item, matching getAdapterPos: with
            // wordCount 3, position 2 gives 2, position 3 gives 0, and position 7 gives (7-3)%3 =
            // 1.
            return if (pos >= DimesManager.wordCount) {
                (pos - DimesManager.wordCount) % DimesManager.wordCount
            } else {
                pos
            }
        }

        /**
         * 设置当前角色信息
         */
        fun setCurRoleInfo(pos: Int) {
            // Created lazily and then changed in place, so holders of the RoleInfo reference see
            // the new values. Inside apply, rolePos, adapterPos and wordIndex resolve to the
            // RoleInfo's own properties, not to MainManger.rolePos.
            if (curRoleInfo == null) {
                curRoleInfo = RoleInfo()
            }
            curRoleInfo?.apply {
                rolePos = pos
                adapterPos = getAdapterPos(pos)
                wordIndex = getAdapterIndex(pos)
            }
        }

        /**
         * Advances the walk: the current role takes over the next role's position, and the next
         * role moves to pos. nextRoleInfo must already exist, set by setNextRoleInfo or clearData,
         * or the !! throws.
         */
        fun chageRoleInfo(pos: Int) {
            setCurRoleInfo(nextRoleInfo!!.rolePos)
            setNextRoleInfo(pos)
        }

        /**
         * 设置下个单词的信息
         */
        fun setNextRoleInfo(pos: Int) {
            // Same lazy creation and in-place update as setCurRoleInfo, applied to the next role.
            if (nextRoleInfo == null) {
                nextRoleInfo = RoleInfo()
            }
           nextRoleInfo?.apply {
                rolePos = pos
               adapterPos = getAdapterPos(pos)
               wordIndex = getAdapterIndex(pos)
           }
        }


        /**
         * 计算mark x轴的坐标
         */
        fun getMarkX(positon: Int, index: Int, context: Context, orientation: Int = 0):Int {
            // Orientation 0 reads pixel values held in DimesManager, and any other orientation
            // reads dimension resources. Item 0 has its own set of slot offsets and every other
            // item shares one set. An unknown slot gives 0; in the non-zero orientation, item 0
            // defines only slots 0 to 2, so slot 3 there also gives 0.
            return if (orientation == 0) {
                when (positon) {
                    0 -> {
                        when (index) {
                            0 -> {
                                DimesManager.mark_dp_0_0
                            }
                            1 -> {
                                DimesManager.mark_dp_0_1
                            }
                            2 -> {
                                DimesManager.mark_dp_0_2
                            }
                            3 -> {
                                DimesManager.mark_dp_0_3
                            }
                            else -> 0
                        }
                    }
                    else -> {
                        when(index) {
                            0 -> {
                                DimesManager.mark_dp_0
                            }
                            1 -> {
                                DimesManager.mark_dp_1
                            }
                            2 -> {
                                DimesManager.mark_dp_2
                            }
                            3 -> {
                                DimesManager.mark_dp_3
                            }
                            else -> 0
                        }
                    }
                }
            } else {
                when (positon) {
                    0 -> {
                        when (index) {
                            0 -> {
                                context.resources.getDimensionPixelSize(R.dimen.mark_dp_0_0_)
                            }
                            1 -> {
                                context.resources.getDimensionPixelSize(R.dimen.mark_dp_0_1_)
                            }
                            2 -> {
                                context.resources.getDimensionPixelSize(R.dimen.mark_dp_0_2_)
                            }
                            else -> 0
                        }
                    }
                    else -> {
                        when(index) {
                            0 -> {
                                context.resources.getDimensionPixelSize(R.dimen.mark_dp_0_)
                            }
                            1 -> {
                                context.resources.getDimensionPixelSize(R.dimen.mark_dp_1_)
                            }
                            2 -> {
                                context.resources.getDimensionPixelSize(R.dimen.mark_dp_2_)
                            }
                            3 -> {
                                context.resources.getDimensionPixelSize(R.dimen.mark_dp_3_)
                            }
                            else -> 0
                        }
                    }
                }
            }
        }

        fun getCurPosX(context: Context, xpos: Int): Int{
            // Shifts xpos left by a quarter of DimesManager.dp_142, using integer division.
            val rolePos = xpos - DimesManager.dp_142/4
            return rolePos
        }
        fun getMoveOffect(context: Context, xpos: Int): Int {
            // Before any learning progress, with the role at position 0, the offset is just the x
            // of the first slot of item 0.
            if (CacheUtil.getLearningWords() == null && rolePos == 0) return DimesManager.mark_dp_0_0
            // Distance the next move covers, where each position step is one dp_142 plus one
            // roadSplit. This reads the field rolePos; the local declared on the next line shadows
            // it from then on. nextRoleInfo must be set.
            val xmoveDistance = ((nextRoleInfo!!.rolePos - rolePos)
                    * (DimesManager.roadSplit + DimesManager.dp_142))
            val rolePos = xpos - DimesManager.dp_142/4
            // Example with dp_142 = 140, roadSplit = 60, field rolePos 2, next position 3 and xpos
            // 500: distance 200, local rolePos 500 - 35 = 465, and offset 265, which a 1080-pixel
            // screen keeps as it lies between -120 and 1080.
            var offect = rolePos - xmoveDistance
            val width = context.resources.displayMetrics.widthPixels
            // Clamps the offset to at least -width/9 and at most the screen width in pixels.
            // Integer division truncates, so a 1000-pixel screen gives a floor of -111.
            offect = when {
                offect > width -> {
                    width
                }
                offect < -width/9 -> {
                    -width/9
                }
                else -> {
                    offect
                }
            }
            Log.i(TAG, "offect::$offect")
            return offect
        }
        /**
         * 计算动画耗时
         */
        fun getTime(width: Float): Long {
            // Duration grows linearly with distance: with crollTime 1800 and a width of two
            // dp_142, the result is 3600 ms. The Float product is truncated by toLong.
            return (crollTime * width / DimesManager.dp_142).toLong()
        }

        /**
         * 开始移动是隐藏当前view的角色
         */
        fun hiddenAdapterCurPosRole(contentRecy: CustomRecyclerView) {
            // Does nothing when no current role has been set.
            curRoleInfo?.let {
                hiddenAdapterRole(contentRecy, it.adapterPos)
            }
        }
        fun showAdapterNextPosRole(contentRecy: CustomRecyclerView) {
            nextRoleInfo?.apply {
                // MainManger is written out because, inside apply, a bare rolePos would be the
                // RoleInfo's own property. This is where the global role position catches up with
                // the completed move.
                MainManger.rolePos = this.rolePos
                showAdapterRole(contentRecy, this.adapterPos, this.wordIndex)
            }
        }

        fun hiddenAdapterRole(contentRecy: CustomRecyclerView, adaterPos: Int) {
            // The payload lets the adapter apply a partial update. The direct edit runs 40 ms
            // later, and only when adaterPos is among the visible items at that moment. firstPos
            // holds the last visible position and lastPos the first, so the loop covers every
            // visible item inclusively.
            contentRecy.adapter?.notifyItemChanged(adaterPos,"HiddenAdapterRole")
            contentRecy.let {
                val layoutManager = it.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    it.postDelayed({
                        val firstPos = layoutManager.findLastVisibleItemPosition()
                        val lastPos = layoutManager.findFirstVisibleItemPosition()
                        for (i in lastPos until (firstPos+1)) {
                            if (adaterPos == i) {
                                val view = layoutManager.findViewByPosition(i)
                                view?.apply {
                                    val inflate = findViewById<View?>(R.id.recyRoleViewLin)
                                    inflate?.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }, 40)
                }
            }
        }
        /**
         * 显示当前角色的adapter
         */
        fun showAdapterRole(contentRecy: CustomRecyclerView, adaterPos: Int, adaterWordIndex: Int) {
            // Same payload-then-delayed-edit pattern as hiddenAdapterRole. For the matching
            // visible item, it shows the role container, resets the role to rotationY 0, keeps the
            // container in adapterRoleView, hides mainRoleView, and moves the container to the
            // slot's x from getMarkX in orientation 0.
            contentRecy.adapter?.notifyItemChanged(adaterPos,"ShowAdapterRole")
            contentRecy.let {
                val layoutManager = it.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    it.postDelayed({
                        val firstPos = layoutManager.findLastVisibleItemPosition()
                        val lastPos = layoutManager.findFirstVisibleItemPosition()
                        for (i in lastPos until (firstPos+1)) {
                            if (adaterPos == i) {
                                val view = layoutManager.findViewByPosition(i)
                                view?.apply {
                                    val inflate = findViewById<View?>(R.id.recyRoleViewLin)
                                    inflate?.let {
                                        it.visibility = View.VISIBLE
                                        it.findViewById<ImageView>(R.id.role_view).rotationY = 0f
                                        adapterRoleView = it
                                        mainRoleView?.visibility = View.INVISIBLE
                                        it.x = getMarkX(adaterPos, adaterWordIndex, it.context).toFloat()
                                    }
                                }
                            }
                        }
                    }, 40)
                }
            }

        }
        /**
         * 更换角色adapter
         */
        fun changeAdapterRoleSex(contentRecy: CustomRecyclerView) {
            // Targets the item holding the current rolePos and reloads its role image as a GIF
            // from rid, so changeRole or initRole must run first for the new sex to appear.
            contentRecy.adapter?.notifyItemChanged(getAdapterPos(rolePos),"ChangeAdapterRole")
            contentRecy.let {
                val layoutManager = it.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    it.postDelayed({
                        val firstPos = layoutManager.findLastVisibleItemPosition()
                        val lastPos = layoutManager.findFirstVisibleItemPosition()
                        for (i in lastPos until (firstPos+1)) {
                            if (getAdapterPos(rolePos) == i) {
                                val view = layoutManager.findViewByPosition(i)
                                view?.apply {
                                    val inflate = findViewById<View?>(R.id.role_view)
                                    (inflate as? ImageView)?.apply {
                                        Glide.with(this).asGif().load(rid).into(this)
                                    }
                                }
                            }
                        }
                    }, 40)
                }
            }
        }

        /**
         * Sends an updateData payload to every visible item, then a full rebind to the position
         * two past the last visible one and to the one before the first visible one. Example: with
         * items 3 to 5 visible, items 3, 4 and 5 get the payload, and items 7 and 2 get a full
         * rebind. Position 0 is never rebound here because the check is > 0.
         */
        fun updateCurAdapter(contentRecy: CustomRecyclerView) {
            val layoutManager = contentRecy.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstPos = layoutManager.findLastVisibleItemPosition()
                val lastPos = layoutManager.findFirstVisibleItemPosition()
                for (i in lastPos until (firstPos+1)) {
                    contentRecy.adapter?.notifyItemChanged(i,"updateData")
                }
                contentRecy.adapter?.apply {
                    if ((firstPos+2) < itemCount) {
                        notifyItemChanged(firstPos+2)
                    }
                    if ((lastPos-1) > 0) {
                        notifyItemChanged((lastPos-1))
                    }
                }
                Log.e("MainActivity", "updateCurAdapter:${lastPos-1} : ${firstPos+2}")
            }
        }

        fun changeAdapterRoleRotationY(contentRecy: CustomRecyclerView, offx: Int) {
            // A negative offx gives 180 degrees, and zero or a positive value gives 0. The value
            // is stored before the notification, so it is already set when the item is rebound.
            mRoleRotationY = if (offx >= 0) 0f else 180f
            contentRecy.adapter?.notifyItemChanged(getAdapterPos(rolePos),"roleViewRotation")
        }


        /**
         * 是否显示旋转的的角色
         */
        fun roleViewRotation(contentRecy: CustomRecyclerView, show: Boolean = true) {
            // true sends roleViewRotation and false sends roleViewHilden, both to the item holding
            // rolePos.
            if (show) {
                contentRecy.adapter?.notifyItemChanged(getAdapterPos(rolePos),"roleViewRotation")
            } else {
                contentRecy.adapter?.notifyItemChanged(getAdapterPos(rolePos),"roleViewHilden")
            }
        }

        /**
         * Time of the last isClick call, accepted or refused; 0 means isClick has not run yet.
         */
        var clickTime:Long = 0L
        /**
         * Debounce gate. A call within 800 ms of the previous one is refused and restarts the
         * window, so rapid taps keep being refused. A successful click clears mainClick, and it
         * is set again only after a gap of more than 6 s since the last recorded call, or by
         * isSkipping. Example: success at 0 s, tap at 3 s refused, tap at 8 s refused (5 s gap),
         * tap at 10 s accepted (7 s gap).
         */
        fun isClick(context: Context): Boolean{
            if (System.currentTimeMillis() - clickTime < 800) {
                clickTime = System.currentTimeMillis()
                return false
            }
            // Without a connection, a toast is shown and the call is refused; this also restarts
            // the 800 ms window.
            if (APKUtil.noWifi()) {
                ToastUtils.showShort("网络连接失败，请检查您的网络连接")
                clickTime = System.currentTimeMillis()
                return false
            }
            // The clickTime != 0 check skips this on the very first call, which relies on
            // mainClick starting as true.
            if (clickTime != 0L && !isMainClick) {
                if(System.currentTimeMillis() - clickTime > 1000*6){
                    mainClick = true
                }
            }
            if (!isMainClick) {
               clickTime = System.currentTimeMillis()
                return false
            }
            mainClick = false
            clickTime = System.currentTimeMillis()
            return true
        }

        var endStudyTime = 0L
        /**
         * Separate 1800 ms gate that records the time only on success, so refused calls do not
         * push the window back: true at 0 s, false at 1 s, true again at 2 s.
         */
        fun isGoStudyAc(): Boolean {
        if (System.currentTimeMillis() - endStudyTime > 1800) {
            endStudyTime = System.currentTimeMillis()
            return true
        }
        return false
    }


        /**
         * Puts both role records at position 0 as fresh objects; callers holding the old RoleInfo
         * references keep the old values.
         */
        fun clearData() {
        rolePos = 0
            curRoleInfo = null
            nextRoleInfo = null
        setCurRoleInfo(0)
        setNextRoleInfo(rolePos)
    }
       /**
        * Starts true so the first isClick can pass. isClick clears it, and only the 6 s path,
        * isSkipping or a setter sets it again.
        */
       var mainClick = true
        val isMainClick get() = mainClick
        // Callers write both MainManger.mainClick = … and MainManger.setMainClick(…).
        @JvmName("changeMainClick")
        fun setMainClick(mainClick: Boolean) {
            this.mainClick = mainClick
        }
        var isReViewDialogShow:Boolean? = false

        /**
         * 获取单词的排位
         */
        fun getWordsPos(position: Int, index: Int): Int {
            // Inverse of getAdapterPos and getAdapterIndex for items after the first: with
            // wordCount 3, item 2 slot 1 gives 3 + 1 + 3 = 7, and getAdapterPos(7) = 2,
            // getAdapterIndex(7) = 1. Item 0 is offset by one, so slot 0 gives 1.
            if (position == 0) {
                return index+1
            }
            return (position-1)*DimesManager.wordCount+index+DimesManager.wordCount
        }



        /**
         * 是否读过
         */
        fun isWordsRead(wordsBean: WordsBean) {
            // Resets the state to 0 first, so a word missing from the learning list counts as
            // unread. The return inside forEach leaves the whole function at the first id match.
            wordsBean.state = 0
            CacheUtil.getLearningWords()?.words?.let {
                it.forEach {
                    if (wordsBean.id == it.id) {
                        wordsBean.state = it.state
                        return
                    }
                }
            }
        }

        /**
         * Stores learning progress as the words with a non-zero state. The list on data is swapped
         * for the filtered one while CacheUtil.setLearningWords runs and swapped back afterwards,
         * so the caller's DataBean still holds every word. A null data does nothing; a null word
         * list only updates the word count.
         */
        fun updateStudyWord(data: DataBean?) {
        data?.apply {
            CacheUtil.setWordsCount()
            var learnWordsList = ArrayList<WordsBean>()
            words?.let {
                val wordList = it
                wordList?.forEach { word->
                    if (word.state != 0) {
                        learnWordsList.add(word)
                    }
                }
                this.words = learnWordsList
                CacheUtil.setLearningWords(this)
                this.words = wordList
            }
        }
    }
        interface CallBack {
            fun onCallBack()
        }

        /**
         * 是否要跳过
         */
        fun isSkipping(studyData: WordsBean): Boolean{
            // Words with state 1 or 2, and the word with id 1, never trigger the skip check.
            if(studyData.state == 1||studyData.id == 1 || studyData.state == 2){ //第一个不校验
                return false
            }
            var isMember = false
            CacheUtil.getUserInfo()?.let { bean->
                isMember = bean.is_member
            }

            // Skipping applies only to members whose cached switch has skipping_popup 0; with no
            // cached switch or no user info, it stays false.
            var isSkipping = CacheUtil.getSwitch()?.let {
                it.skipping_popup==0 && isMember
            }?:false
            CacheUtil.getLearningWords()?.words?.apply {
                this.forEachIndexed { index, word->
                    if (studyData.id > (index+1) && (index+1) != word.id && isSkipping) { //没去之前所有的单词就是跳过的弹窗
                        mainClick = true
                        return true
                    }
                }
            }
            return false
        }

        /**
         * 是否能往下移动
         */
        fun getRolesIsMove(studyData: WordsBean): Boolean {
            // Members with is_skip may always move; otherwise, state 1 or id 1 allows the move.
            CacheUtil.getUserInfo()?.let {
                if (it.is_member&&it.is_skip) return true
            }
            if (studyData.state == 1||studyData.id == 1) return true
            val oldIndex = studyData.id -1  //原来的单词
            CacheUtil.getLearningWords()?.words?.apply {
                // Looks for the word just before the target, sitting at its expected index (id
                // equal to index + 1). If found, moving is allowed unless the target id exceeds
                // the free word count from the cached words, which must exist for the !!. If not
                // found, the result is false. Example with learned ids 1 to 10 and a free count of
                // 10: target id 10 gives true, and target id 11 gives false.
                this.forEachIndexed { index, word->
                    if (word.id == oldIndex && word.id == (index+1)) {
                        if (studyData.id > CacheUtil.getWords()!!.free_words_num) return false
                        Log.e(TAG, ">>>pos:$index"+"word.id:"+word.id)
                        return true
                    }
                }
            }
            return false
        }

        /**
         * back is optional and runs only when the reported state equals Player.STATE_ENDED.
         */
        fun playClickSound(back: CallBack? = null) {
            ExoPlayerHelperV2.playClickSound(object : ExoPlayerHelperV2.ExoPlayCallBack {
                override fun onPlayCallBack(state: Int) {
                    // 4: playback ended
                    if (state == Player.STATE_ENDED) {
                        back?.onCallBack()
                    }
                }
            })
        }

        /**
         * Maps a road position and slot to 1, 2 or 3 using a derived number mod 3. Item 0 always
         * gives 1. Otherwise pos starts at the last slot number of that item; for index > 0 it is
         * moved by index - 2, and reset to 2 if it drops below 0. Example with wordCount 3: item 2
         * with index 0 gives pos 5, remainder 2, result 3; index 1 gives pos 6, remainder 0,
         * result 2.
         */
        fun getTextPos(position: Int,index: Int = 0): Int {
            if (position == 0) return 1
            var pos = (position-1)*DimesManager.wordCount+(DimesManager.wordCount-1)
            if (index > 0) {
               pos = pos -(index-2)
               if (pos< 0) pos = 2
            }
            when(pos%3){
                0->return 2
                1->return 1
                2->return 3
            }
            return 0
        }

        /**
         * type 1 marks the book option as selected, and anything else marks the recommendation
         * option. Each layout must have an ImageView icon at child 0, a TextView at child 1 and a
         * check ImageView at child 2; other child types make the casts throw ClassCastException.
         */
        fun chooseViewType(type: Int, selectView: LinearLayout, unSelectView: LinearLayout) {
            var selectBgId = 0
            var unSelectBgId = 0
            if (type == 1) {
                selectBgId = R.drawable.main_select_book_pre
                unSelectBgId = R.drawable.main_select_recommend_default
            }else {
                selectBgId = R.drawable.main_select_recommend_pre
                unSelectBgId =R.drawable.main_select_book_default
            }
            val childAt = selectView.getChildAt(0) as ImageView
            childAt.setImageResource(selectBgId)
            val childAt2 = selectView.getChildAt(1) as TextView
            childAt2.setTextColor(Color.parseColor("#3D6AFF"))
            val childAt1 = selectView.getChildAt(2) as ImageView
            childAt1.setImageResource(R.drawable.main_select_check_pre)

            val childAtRight = unSelectView.getChildAt(0) as ImageView
            childAtRight.setImageResource(unSelectBgId)
            val childAtRight2 = unSelectView.getChildAt(1) as TextView
            childAtRight2.setTextColor(Color.parseColor("#B3C0EC"))
            val childAtRight1 = unSelectView.getChildAt(2) as ImageView
            childAtRight1.setImageResource(R.drawable.main_select_check_default)
        }

        fun updateChooseLine(mainTitleMarkLay: RelativeLayout, mainChooseBookLay: LinearLayout, mainChooseNorLay: LinearLayout) {
            // Line type 2 selects the book option. Any other value selects the recommendation
            // option and hides the grade title bar; in the type 2 case the bar is left as it was
            // until updateGradeView(text) shows it.
            if (CacheUtil.getLineType() == 2) {
                chooseViewType(1,mainChooseBookLay,mainChooseNorLay)
            } else {
                chooseViewType(0,mainChooseNorLay,mainChooseBookLay)
                mainTitleMarkLay.visibility = View.GONE
            }
        }

        fun updateGradeView(text:String?) {
            // Only line type 2 shows the title bar. A null text keeps the current title but still
            // shows the bar, and an empty text shows a fixed default label.
            if (CacheUtil.getLineType() == 2) {
                text?.let {
                    titleMarkTv?.apply {
                        if (TextUtils.isEmpty(it)) {
                            setText("一年级上册")
                        } else
                            this.text = it

                    }
                }
                titleMarkLay?.apply {
                    visibility = View.VISIBLE
                }
            } else {
                titleMarkLay?.apply {
                    visibility = View.GONE
                }
            }
        }

        fun updateGradeView(contentRecy: CustomRecyclerView) {
            // Reads the grade title from the road sign at the left edge. left is how far the first
            // visible item has scrolled out, and singleW is the width of one slot column. Example
            // with wordCount 3 and a 900-pixel item: left 450 falls in the second column, so
            // roadsign1 of the last visible item is used. Only wordCount 2 and 3 are handled, and
            // the cast throws if the layout manager is not a LinearLayoutManager.
            if (CacheUtil.getLineType() != 2)return
            val layoutManager = contentRecy.layoutManager as LinearLayoutManager
            val firstPos = layoutManager.findFirstVisibleItemPosition()
            val lastPos = layoutManager.findLastVisibleItemPosition()
            val view = layoutManager.findViewByPosition(firstPos)
            view?.let {
                val left = abs(it.left)
                val singleW = it.width/DimesManager.wordCount

                when(DimesManager.wordCount){
                    2->{
                        if (left < singleW) { //第一列
                                // Item 0 reads a different sign id in its first column than later
                                // items do.
                                if (firstPos==0) {
                                    val roadSignView = it.findViewById<RoadSignView>(R.id.roadsign1)
                                    updateGradeView(roadSignView.gradeTitle)
                                }else {
                                    val roadSignView = it.findViewById<RoadSignView>(R.id.roadsign2)
                                    updateGradeView(roadSignView.gradeTitle)
                                }

                        } else { //第二列
                            val findViewByPosition = layoutManager.findViewByPosition(lastPos)
                            findViewByPosition?.let {
                                updateGradeView(it.findViewById<RoadSignView>(R.id.roadsign1).gradeTitle)
                            }
                        }
                    }
                    3->{
                        if (left< singleW) {
                                if (firstPos ==0) {
                                    val roadSignView = it.findViewById<RoadSignView>(R.id.roadsign2)
                                    updateGradeView(roadSignView.gradeTitle)
                                }else {
                                    val roadSignView = it.findViewById<RoadSignView>(R.id.roadsign3)
                                    updateGradeView(roadSignView.gradeTitle)
                                }
                        } else if(left < singleW*2){ //第二列
                            val findViewByPosition = layoutManager.findViewByPosition(lastPos)
                            findViewByPosition?.let {
                                updateGradeView(it.findViewById<RoadSignView>(R.id.roadsign1).gradeTitle)
                            }
                        }else {
                            val findViewByPosition = layoutManager.findViewByPosition(lastPos)
                            findViewByPosition?.let {
                                updateGradeView(it.findViewById<RoadSignView>(R.id.roadsign2).gradeTitle)
                            }
                        }
                    }
                    else ->{

                    }
                }
            }

        }


}
