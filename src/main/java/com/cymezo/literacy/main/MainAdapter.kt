/*
 * Drives a horizontally scrolling road map of characters to learn: each row of the list is one
 * background scene with up to four road signs, a road image, a grade label and, on one row only,
 * the learner's animated role figure. A full bind builds a row from listData and shared state in
 * MainManger, DimesManager and CacheUtil, while partial binds with string payloads only toggle,
 * move, swap or rotate the role figure or refresh the signs. setRoadSignView picks a layout from
 * how many words the row holds, setLeft sizes and places each sign, and setRoadSignData with
 * initWordIndex fills in each sign's look. Clicks on a sign, the role or the boy and girl choosers
 * are passed on to the OnRoadMarkListener after MainManger's click sound has played.
 */
package com.cymezo.literacy.main

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.DimesManager
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.main.view.RoadSignView
import com.cymezo.literacy.user.util.APKUtil
import kotlinx.android.extensions.LayoutContainer

/**
 * The listener is optional; without it, a sign tap does nothing and a role change updates only
 * this row. The list is used as given, and getItemCount reads its size at each call.
 */
class MainAdapter(context: Context, private val listData: ArrayList<RoadBean>, onRoadMarkListener: MainManger.OnRoadMarkListener? = null) : androidx.recyclerview.widget.RecyclerView.Adapter<MainAdapter.ViewHolder>() {
    companion object {
        private const val TAG = "MainAdapter"
    }

    /**
     * Nullable, but the init block sets it from the non-null constructor argument before anything
     * else reads it.
     */
    var context: Context? = null
    var onRoadMarkListener: MainManger.OnRoadMarkListener? = null
    /**
     * Screen width divided by screen height, in pixels, as read once at construction; it is not
     * updated if the screen turns later.
     */
    var whPicel = 0.0
    /**
     * These two defaults are always overwritten in init and, together, pick the background set
     * that setBg cycles through.
     */
    var picCount = 13
    var picName = "1624x750"
    init {
        this.onRoadMarkListener = onRoadMarkListener
        this.context = context
        val wid = this.context!!.resources.displayMetrics.widthPixels
        val hi = this.context!!.resources.displayMetrics.heightPixels
        whPicel = wid.toDouble() / hi.toDouble()
        // Thresholds are checked from widest to narrowest. For example, a 2340x1080 screen gives
        // about 2.1667 and takes the first branch, while a 1920x1080 screen gives about 1.7778 and
        // takes the second; the last two branches give the same set.
        if (whPicel >= 2.1653333333333333) {
            picCount = 13
            picName = "1624x750"
        } else if (whPicel >= 1.7773333333333334) {
            picCount = 15
            picName = "1333x750"
        } else if (whPicel >= 1.6611111111111112) {
            picCount = 17
            picName = "1794x1080"
        } else if (whPicel >= 1.3333333333333333) {
            picCount = 20
            picName = "1080x810"
        } else {
            picCount = 20
            picName = "1080x810"
        }

    }

    /**
     * Each position reports its own view type, so RecyclerView pools holders per position and does
     * not hand one row's holder to another row's type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context: Context = parent.getContext()
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.main_recy_item2, parent, false)
        val viewHolder = ViewHolder(view)
        return viewHolder
    }

    /**
     * Payloads come from partial change notifications. An empty list means a full rebind, and
     * otherwise only the first payload is acted on, with unknown tags ignored.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val containerView = holder.containerView

        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val tag = payloads[0]
            Log.d(TAG, "onBindViewHolder position:$position tag:$tag")
            if (tag == "HiddenAdapterRole") {
                containerView.findViewById<RelativeLayout>(R.id.recyRoleViewLin)?.visibility = View.INVISIBLE
            } else if (tag == "ShowAdapterRole") {
                containerView.findViewById<RelativeLayout>(R.id.recyRoleViewLin)?.visibility = View.VISIBLE

                // The figure is faced forward again and registered as MainManger's adapter role
                // view. It is then placed at MainManger.getMarkX for this row, and the main role
                // view is hidden so only one figure shows.
                containerView.findViewById<ImageView>(R.id.role_view)?.rotationY = 0f
                MainManger.adapterRoleView = containerView.findViewById(R.id.recyRoleViewLin)
                containerView.findViewById<RelativeLayout>(R.id.recyRoleViewLin).x = MainManger.getMarkX(position, MainManger.getAdapterIndex(MainManger.rolePos), containerView.context).toFloat()
                MainManger.mainRoleView?.visibility = View.INVISIBLE
            } else if (tag == "ChangeAdapterRole") {
                val role_view = containerView.findViewById<ImageView>(R.id.role_view)
                role_view?.let {
                    // Reloads the role's animated image from MainManger.rid, which the role
                    // choosers change.
                    Glide.with(it).asGif().load(MainManger.rid).into(it)
                }
            } else if (tag == "roleViewRotation") {
                // The chooser is closed with its animation, and the row's figure takes
                // MainManger.mRoleRotationY as its facing.
                hildRecyRoleSelect(holder.containerView, true)
                val role_view = containerView.findViewById<ImageView>(R.id.role_view)
                role_view?.let {
                    it.rotationY = MainManger.mRoleRotationY
                }
            } else if (tag == "roleViewHilden") {
                // Closes the chooser at once without animation.
                hildRecyRoleSelect(holder.containerView, false)
            } else if (tag == "updateData") {
                updateData(holder, position)
            }
        }


    }

    /**
     * Refreshes only the role visibility and the signs of one row, without resizing the row. It
     * assumes the row's word list is non-null and has at least one entry.
     */
    fun updateData(holder: ViewHolder, position: Int) {
        val containerView = holder.containerView
        val wordsBean: List<WordsBean>? = listData[position].wordsBean;

        var index = MainManger.getAdapterPos(wordsBean!![0].id)
        var adapterRoleIndex = MainManger.getAdapterPos(MainManger.rolePos)

        // The figure shows only when MainManger.getAdapterPos maps this row's first word id to the
        // same row it maps MainManger.rolePos to.
        if (index == adapterRoleIndex) {
            containerView.findViewById<RelativeLayout>(R.id.recyRoleViewLin).visibility = View.VISIBLE
        } else {
            containerView.findViewById<RelativeLayout>(R.id.recyRoleViewLin).visibility = View.INVISIBLE
        }
        Log.d(TAG, "onBindViewHolder index:${index} rolePos:")
        setRoadSignView(containerView, wordsBean, position)
    }

    /**
     * Full bind. Because holders keep their old state, each visibility and size used below is set
     * again here rather than assumed from the layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder position:$position ")
        val containerView = holder.containerView!!
        var context = containerView.findViewById<ImageView>(R.id.roadBg).getContext()
        // On tablets the background is given fixed dimension sizes in place of those from the
        // layout file.
        if (APKUtil.isTabletDevice(context)) {

            var layoutParams = containerView.findViewById<ImageView>(R.id.roadBg).layoutParams
            layoutParams.width = containerView.findViewById<ImageView>(R.id.roadBg).getContext().getResources().getDimensionPixelSize(R.dimen.dp_667)
            layoutParams.height = containerView.findViewById<ImageView>(R.id.roadBg).getContext().getResources().getDimensionPixelSize(R.dimen.dp_357)
        }

        // Only the first row shows the title image.
        if (position == 0) {
            containerView.findViewById<ImageView>(R.id.mainTitle).visibility = View.VISIBLE
        } else {
            containerView.findViewById<ImageView>(R.id.mainTitle).visibility = View.GONE
        }

        containerView.findViewById<ImageView>(R.id.road).layoutParams.height = DimesManager.dp_101
        containerView.findViewById<LinearLayout>(R.id.roadTextLay).layoutParams.height = DimesManager.dp_120
        containerView.findViewById<LinearLayout>(R.id.roadTextLay).setPadding(0, DimesManager.dp_14, 0, 0)
        val roadBg = containerView.findViewById<ImageView>(R.id.roadBg)
        setBg(position, roadBg)

        Glide.with(containerView.findViewById<ImageView>(R.id.road)).load(R.drawable.road).into(containerView.findViewById<ImageView>(R.id.road))
        containerView.findViewById<RelativeLayout>(R.id.recyRoleViewLin).layoutParams.width = DimesManager.dp_135
        containerView.findViewById<RelativeLayout>(R.id.recyRoleViewLin).layoutParams.height = DimesManager.dp_220

        containerView.findViewById<ImageView>(R.id.role_view).layoutParams.width = DimesManager.dp_127.toInt()
        containerView.findViewById<ImageView>(R.id.role_view).layoutParams.height = DimesManager.dp_210.toInt()

        containerView.findViewById<View>(R.id.roleClick).layoutParams.width = DimesManager.dp_127.toInt()
        containerView.findViewById<View>(R.id.roleClick).layoutParams.height = DimesManager.dp_155.toInt()
        val role_view = containerView.findViewById<ImageView>(R.id.role_view)
        Glide.with(role_view).asGif().load(MainManger.rid).into(role_view)
        // All four signs start invisible. initWordIndex makes each sign visible only when the row
        // has a word for it, so signs without a word stay hidden.
        containerView.findViewById<RoadSignView>(R.id.roadsign1).visibility = View.INVISIBLE
        containerView.findViewById<RoadSignView>(R.id.roadsign2).visibility = View.INVISIBLE
        containerView.findViewById<RoadSignView>(R.id.roadsign3).visibility = View.INVISIBLE
        containerView.findViewById<RoadSignView>(R.id.roadsign4).visibility = View.INVISIBLE
        val roamarks =  listData[position].wordsBean
        setRoadSignView(containerView, roamarks, position)

        ///添加监听事件
        setListener(containerView, roamarks, position, role_view)

        // The figure is hidden by default and shown only on the role's row, and only when the main
        // role view exists and is hidden or gone, so the two figures never show together.
        containerView.findViewById<RelativeLayout>(R.id.recyRoleViewLin).visibility = View.INVISIBLE
        if (MainManger.getAdapterPos(MainManger.rolePos) == position) {
            Log.d(TAG, "roleViewInVisble:$position")
            if (MainManger.mainRoleView != null && (MainManger.mainRoleView?.visibility == View.INVISIBLE ||
                            MainManger.mainRoleView?.visibility == View.GONE)) {
                MainManger.adapterRoleView = containerView.findViewById(R.id.recyRoleViewLin)
                containerView.findViewById<RelativeLayout>(R.id.recyRoleViewLin).visibility = View.VISIBLE
            }
            // The figure is moved to MainManger.getMarkX only while MainManger.isFirstMove is set;
            // otherwise it keeps its x.
            if (MainManger.isFirstMove) {
                containerView.findViewById<RelativeLayout>(R.id.recyRoleViewLin).x = MainManger.getMarkX(position, MainManger.getAdapterIndex(MainManger.rolePos), containerView.context).toFloat()
            }

        }
    }


    /**
     * Only logs the first sign's x and width at attach time, for checking layout.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        Log.d(TAG, "onViewAttachedToWindow")
        val containerView = holder.containerView
        Log.d(TAG, "onViewAttachedToWindow roasign1.x:" + containerView!!.findViewById<RoadSignView>(R.id.roadsign1).x + "  roasign1.w:" + containerView!!.findViewById<RoadSignView>(R.id.roadsign1).width)
        super.onViewAttachedToWindow(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        Log.d(TAG, "onAttachedToRecyclerView")
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        Log.d(TAG, "onViewRecycled")
        super.onViewRecycled(holder)
    }


    /**
     * LayoutContainer exposes containerView, and every view in this adapter is looked up from it
     * with findViewById.
     */
    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    /**
     * Sign i sends the i-th word of the row to gotoStudy. Each sign tap first closes the role
     * chooser with its animation.
     */
    private fun setListener(containerView: View, words: List<WordsBean>?, position: Int, role_view: ImageView) {
        var roadSign1 = containerView.findViewById<RoadSignView>(R.id.roadsign1)
        roadSign1.setWordClickListener {
            hildRecyRoleSelect(containerView, true)
            words?.let {
                gotoStudy(it[0],  containerView.findViewById(R.id.roadsign1), role_view)
            }
        }
        var roadSign2 = containerView.findViewById<RoadSignView>(R.id.roadsign2)
        roadSign2.setWordClickListener {
            hildRecyRoleSelect(containerView, true)
            words?.let {
                gotoStudy(it[1],  containerView.findViewById(R.id.roadsign2), role_view)
            }
        }
        var roadSign3 = containerView.findViewById<RoadSignView>(R.id.roadsign3)
        roadSign3.setWordClickListener {
            hildRecyRoleSelect(containerView, true)
            words?.let {
                gotoStudy(it[2],  containerView.findViewById(R.id.roadsign3), role_view)
            }
        }
        var roadSign4 = containerView.findViewById<RoadSignView>(R.id.roadsign4)
        roadSign4.setWordClickListener {
            hildRecyRoleSelect(containerView, true)
            words?.let {
                gotoStudy(it[3],  containerView.findViewById(R.id.roadsign4), role_view)
            }
        }
        var recyBoySelect = containerView.findViewById<ImageView>(R.id.recyBoySelect)
        recyBoySelect.setOnClickListener {
            // Chooser taps are ignored unless MainManger.isMainClick is set, and the role change
            // runs only in the callback after the click sound.
            if (MainManger.isMainClick) {
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        APKUtil.trackSensorsDataAPI("首页", "点击人物男生")
                        // 1 picks the boy role and 0 the girl role. The gif is reloaded from
                        // MainManger.rid after changeRole, so the new role's image shows, and the
                        // listener is told which role was picked.
                        MainManger.changeRole(1)
                        Glide.with(role_view).asGif().load(MainManger.rid).into(role_view)
                        onRoadMarkListener?.onChangRoleView(1)

                    }
                })
            }
        }
        var recyGrilSelect = containerView.findViewById<ImageView>(R.id.recyGrilSelect)
        recyGrilSelect.setOnClickListener {
            if (MainManger.isMainClick) {
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        MainManger.changeRole(0)
                        APKUtil.trackSensorsDataAPI("首页", "点击人物女生")
                        Glide.with(role_view).asGif().load(MainManger.rid).into(role_view)
                        onRoadMarkListener?.onChangRoleView(0)

                    }
                })
            }
        }
        var roleClick = containerView.findViewById<View>(R.id.roleClick)
        roleClick.setOnClickListener {
            if (MainManger.isMainClick) {
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {
                        APKUtil.trackSensorsDataAPI("首页", "点击人物")
                        // The role tap toggles the chooser: close it if it is open, otherwise open
                        // it.
                        if (containerView.findViewById<ImageView>(R.id.recyBoySelect).getVisibility() == View.VISIBLE) {
                            hildRoleViewSelect(containerView.findViewById<ImageView>(R.id.recyBoySelect), containerView.findViewById<ImageView>(R.id.recyGrilSelect))
                        } else {
                            showRoleViewSelect(containerView.findViewById<ImageView>(R.id.recyBoySelect), containerView.findViewById<ImageView>(R.id.recyGrilSelect))

                            // Auto-close after 3400 ms, skipped if a hide has happened since.
                            // Example: open at t=0 and close at t=1000, which sets hildTime=1000,
                            // then open again at t=2000. The first timer fires at 3400 and finds
                            // only 2400 ms since hildTime, so it skips. The second timer fires at
                            // 5400 and finds 4400 ms, so it closes the chooser.
                            recyGrilSelect.postDelayed(Runnable {
                                if (containerView.findViewById<ImageView>(R.id.recyBoySelect).getVisibility() == View.VISIBLE) {
                                    if (System.currentTimeMillis() - hildTime >= 3400) {
                                        hildRoleViewSelect(containerView.findViewById<ImageView>(R.id.recyBoySelect), containerView.findViewById<ImageView>(R.id.recyGrilSelect))
                                    }

                                }
                            }, 3400)
                        }

                    }
                })
            }
        }
    }

    /**
     * Time of the last hide of the chooser, read by the auto-close timer in setListener.
     */
    var hildTime = 0L
    /**
     * With isAnima, the chooser is animated closed, but only if it is open. Without it, both
     * choosers go invisible at once and the hide time is stamped.
     */
    fun hildRecyRoleSelect(containerView: View, isAnima:Boolean) {

        if (isAnima) {
            if (containerView.findViewById<ImageView>(R.id.recyBoySelect).getVisibility() == View.VISIBLE) {
                hildRoleViewSelect(containerView.findViewById<ImageView>(R.id.recyBoySelect), containerView.findViewById<ImageView>(R.id.recyGrilSelect))
            }
        } else {
            hildTime = System.currentTimeMillis()
            containerView.findViewById<ImageView>(R.id.recyBoySelect).setVisibility(View.INVISIBLE)
            containerView.findViewById<ImageView>(R.id.recyGrilSelect).setVisibility(View.INVISIBLE)
        }


    }

    /**
     * Nothing happens unless both the context and the listener are set. Otherwise the tap is
     * tracked with the word and passed on with the tapped sign and the role view.
     */
    private fun gotoStudy(wordsBean: WordsBean, view: View, role_view: ImageView) {
        if (context != null) {
            if (onRoadMarkListener != null) {
                APKUtil.trackSensorsDataAPI("首页", "点击汉字_" + wordsBean.word)
                onRoadMarkListener?.onClick(wordsBean,  view, role_view)
            }
        }
    }

    /**
     * The image number cycles from 1 to picCount. With picCount 13, position 11 gives 12, position
     * 12 gives 13 % 13 = 0, which becomes 13, and position 13 wraps to 1, giving names such as
     * "bg13_1624x750".
     */
    private fun setBg(position: Int, view: ImageView) {
        var pos = (position + 1).rem(picCount)
        if (pos == 0)
            pos = picCount
        val drawable_id = getDrawableId("bg${pos}_${picName}")
        Glide.with(view).load(drawable_id).
                centerCrop().into(view)
    }

    /**
     * Looks up a mipmap resource id by name through reflection on the static field of R.mipmap, so
     * the object passed to the field getter is ignored. Any failure, such as a missing name, falls
     * back to one fixed background.
     */
    fun getDrawableId(imgname: String): Int {
        try {
            val field = R.mipmap::class.java.getField(imgname)
            return field[field.name] as Int
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return R.mipmap.bg1_1794x1080
    }


    /**
     * view must hold a RoadSignView as its first child. The sign is scaled so its height matches
     * DimesManager.dp_231, and its container is resized by the same scale, since scaleX and scaleY
     * do not change the space a view takes in layout.
     */
    fun  setLeft(view: RelativeLayout, type:Int, pos:Int) {
        val roadSign = view.getChildAt(0) as RoadSignView
        // For example, a sign 462 px high with dp_231 at 231 gives a scale of 0.5. The container
        // becomes half the sign's size, and the bottom margin becomes dp_75 / 0.5, twice dp_75.
        val scale: Float = DimesManager.dp_231 / roadSign?.layoutParams!!.height
        roadSign?.scaleX = scale
        roadSign?.scaleY = scale
        (view.layoutParams as RelativeLayout.LayoutParams).bottomMargin = (DimesManager.dp_75 / scale).toInt()
        view?.layoutParams?.width = (roadSign.layoutParams.width * scale).toInt()
        view?.layoutParams?.height = (roadSign.layoutParams.height * scale).toInt()
        // Only the first sign gets a special offset: type 0 pushes it right by an extra roadSplit
        // plus dp_142, and type 1 pulls it left by tableSplit. Later signs get only roadSplit.
        if (pos == 1) {
            if (type == 0) {
                (view.layoutParams as RelativeLayout.LayoutParams).leftMargin = DimesManager.roadSplit * 2 + DimesManager.dp_142 -DimesManager.tableSplit
            } else {
                (view.layoutParams as RelativeLayout.LayoutParams).leftMargin = DimesManager.roadSplit -DimesManager.tableSplit
            }
        } else {
            (view.layoutParams as RelativeLayout.LayoutParams).leftMargin = DimesManager.roadSplit
        }

    }

    /**
     * A row holding exactly wordCount - 1 words is laid out as a short row with three positioned
     * signs and the first pushed right. Any other count uses the full layout with four positioned
     * signs. A null list leaves the signs as the caller set them.
     */
    fun setRoadSignView(containerView: View, roamarks:List<WordsBean>?, position: Int) {

        if (roamarks != null) {
            if (roamarks.size == DimesManager.wordCount - 1) {

                    // Example: with wordCount 4 and a three-word row, only sign 4 is removed.
                    when(DimesManager.wordCount) {
                        2 -> {
                            containerView.findViewById<RoadSignView>(R.id.roadsign4).visibility = View.GONE
                            containerView.findViewById<RoadSignView>(R.id.roadsign3).visibility = View.GONE
                            containerView.findViewById<RoadSignView>(R.id.roadsign2).visibility = View.GONE

                        }
                        3 -> {

                            containerView.findViewById<RoadSignView>(R.id.roadsign4).visibility = View.GONE
                            containerView.findViewById<RoadSignView>(R.id.roadsign3).visibility = View.GONE

                        }
                        4 -> {
                            containerView.findViewById<RoadSignView>(R.id.roadsign4).visibility = View.GONE

                        }
                    }

                setLeft(containerView.findViewById(R.id.roadsignRel1), 0, 1)

                // In line type 2 the grade label is hidden. Otherwise it is aligned with the first
                // sign's left margin, which setLeft just set.
                if (CacheUtil.getLineType() == 2) {
                    containerView.findViewById<View>(R.id.roadText1).visibility = View.GONE
                } else {
                    containerView.findViewById<View>(R.id.roadText1).visibility = View.VISIBLE
                }
                (containerView.findViewById<View>(R.id.roadText1)?.layoutParams as LinearLayout.LayoutParams).leftMargin = (containerView.findViewById<RelativeLayout>(R.id.roadsignRel1)?.layoutParams  as RelativeLayout.LayoutParams).leftMargin
                setLeft(containerView.findViewById(R.id.roadsignRel2), 0, 2)
                setLeft(containerView.findViewById(R.id.roadsignRel3), 0, 3)

                setRoadSignData(containerView, roamarks, position, DimesManager.wordCount - 1)

            } else {
                setLeft(containerView.findViewById(R.id.roadsignRel1), 1, 1)
                setLeft(containerView.findViewById(R.id.roadsignRel2), 1, 2)
                setLeft(containerView.findViewById(R.id.roadsignRel3), 1, 3)
                setLeft(containerView.findViewById(R.id.roadsignRel4), 1, 4)
                // With wordCount 2 the label's margin depends on whether this row is before or
                // after the row MainManger.getAdapterPos gives for 800. With wordCount 3,
                // showRoadText places it.
                when(DimesManager.wordCount) {
                    2 -> {

                        containerView.findViewById<RoadSignView>(R.id.roadsign4).visibility = View.GONE
                        containerView.findViewById<RoadSignView>(R.id.roadsign3).visibility = View.GONE

                        val index = MainManger.getAdapterPos(800)
                        if (CacheUtil.getLineType() == 2) {
                            containerView.findViewById<View>(R.id.roadText1).visibility = View.GONE
                        } else {
                            containerView.findViewById<View>(R.id.roadText1).visibility = View.VISIBLE
                        }
                        if (position >= index) {
                            (containerView.findViewById<View>(R.id.roadText1)?.layoutParams as LinearLayout.LayoutParams).leftMargin = (containerView.findViewById<RelativeLayout>(R.id.roadsignRel1)?.layoutParams  as RelativeLayout.LayoutParams).leftMargin
                        } else {
                            (containerView.findViewById<View>(R.id.roadText1)?.layoutParams as LinearLayout.LayoutParams).leftMargin = DimesManager.roadSplit * 2 + DimesManager.dp_142 -DimesManager.tableSplit
                        }

                    }
                    3 -> {
                        containerView.findViewById<RoadSignView>(R.id.roadsign4).visibility = View.GONE
                        showRoadText(containerView, position)
                    }
                }
                setRoadSignData(containerView, roamarks, position, DimesManager.wordCount)
            }
        }
    }

    /**
     * Places the grade label. From the row given by getAdapterPos(800) onward it sits dp_136 from
     * the right edge of the screen. Before that row, MainManger.getTextPos picks which sign offset
     * it lines up with, and unknown values fall back to the first sign.
     */
    fun showRoadText(containerView: View, position: Int) {
        val index = MainManger.getAdapterPos(800)
        val textPos = MainManger.getTextPos(position)
        if (CacheUtil.getLineType() == 2) {
            containerView.findViewById<View>(R.id.roadText1).visibility = View.GONE
        } else {
            containerView.findViewById<View>(R.id.roadText1).visibility = View.VISIBLE
        }

        if (position >= index) {
            (containerView.findViewById<View>(R.id.roadText1)?.layoutParams as LinearLayout.LayoutParams).leftMargin = containerView.resources.displayMetrics.widthPixels - DimesManager.dp_136
        } else {
            when(textPos) {
                1 -> {
                    (containerView.findViewById<View>(R.id.roadText1)?.layoutParams as LinearLayout.LayoutParams).leftMargin = (containerView.findViewById<RelativeLayout>(R.id.roadsignRel1)?.layoutParams  as RelativeLayout.LayoutParams).leftMargin
                }
                2 -> {
                    (containerView.findViewById<View>(R.id.roadText1)?.layoutParams as LinearLayout.LayoutParams).leftMargin = DimesManager.roadSplit * 2 + DimesManager.dp_60 -DimesManager.tableSplit
                }
                3 -> {
                    (containerView.findViewById<View>(R.id.roadText1)?.layoutParams as LinearLayout.LayoutParams).leftMargin = DimesManager.roadSplit * 3 -DimesManager.tableSplit + DimesManager.dp_60
                }
                else -> {
                    (containerView.findViewById<View>(R.id.roadText1)?.layoutParams as LinearLayout.LayoutParams).leftMargin = (containerView.findViewById<RelativeLayout>(R.id.roadsignRel1)?.layoutParams  as RelativeLayout.LayoutParams).leftMargin
                }
            }
        }

    }

    /**
     * The label is rewritten for every word, so the last word's band wins. For example, words at
     * 299, 300 and 301 end with the text for the 301-799 band. Words past the fourth have no sign
     * and are skipped.
     */
    fun setRoadSignData(containerView: View, roamarks:List<WordsBean>?, position: Int, size:Int) {
        if (roamarks != null) {
            for (i in 0..roamarks.size - 1) {
                val wordspos = MainManger.getWordsPos(position, i)
                if (wordspos <= 300) {
                    containerView.findViewById<View>(R.id.roadText1).findViewById<TextView>(R.id.roadText).text = "一年级"
                } else if (wordspos <= 799) {
                    containerView.findViewById<View>(R.id.roadText1).findViewById<TextView>(R.id.roadText).text = "二年级"
                } else {//其他
                    containerView.findViewById<View>(R.id.roadText1).findViewById<TextView>(R.id.roadText).text = "拓展字"
                }
                when(i) {
                    0 -> {
                        initWordIndex(containerView.findViewById(R.id.roadsign1), roamarks[i], wordspos)
                        // The first sign plays its hint animation only when CacheUtil reports no
                        // words learned yet and this is word number 1. In that case MainManger is
                        // also told the word's grade and volume.
                        if (CacheUtil.gethasLearnNum() == 0 && wordspos == 1) {
                            containerView.findViewById<RoadSignView>(R.id.roadsign1).findViewById<LottieAnimationView>(R.id.icHint).visibility = View.VISIBLE
                            containerView.findViewById<RoadSignView>(R.id.roadsign1).findViewById<LottieAnimationView>(R.id.icHint).playAnimation()
                            MainManger.updateGradeView(roamarks[i].grade + roamarks[i].volume)
                        } else {
                            containerView.findViewById<RoadSignView>(R.id.roadsign1).findViewById<LottieAnimationView>(R.id.icHint).visibility = View.GONE
                        }
                    }
                    1 -> {
                        initWordIndex(containerView.findViewById(R.id.roadsign2), roamarks[i], wordspos)
                    }
                    2 -> {
                        initWordIndex(containerView.findViewById(R.id.roadsign3), roamarks[i], wordspos)
                    }
                    3 -> {
                        initWordIndex(containerView.findViewById(R.id.roadsign4), roamarks[i], wordspos)
                    }
                }
            }
        }
    }

    /**
     * MainManger.isWordsRead runs before wordsBean.state is read below.
     */
    fun initWordIndex(roadsign: RoadSignView, wordsBean: WordsBean, wordspos: Int) {
        MainManger.isWordsRead(wordsBean)
        roadsign?.visibility = View.VISIBLE
        Log.e(TAG, "wordsBean:[${wordsBean.id}]state[${wordsBean.state}]wordspos[${wordspos}] ")
        // Only state 1 gets white text and the roadsign_pre image; every other state, 0 and 2
        // included, gets the default look with the lock hidden.
        when(wordsBean.state) {
            0 -> {
                roadsign?.setRoadSignTextColor(Color.parseColor("#333333"))
                roadsign?.setRoadSignImage(R.drawable.roadsign_default)
                roadsign?.setRoadUnlockVisibility(View.INVISIBLE)
            }
            1 -> {
                roadsign?.setRoadSignTextColor(Color.parseColor("#ffffff"))
                roadsign?.setRoadSignImage(R.drawable.roadsign_pre)
                roadsign?.setRoadUnlockVisibility(View.INVISIBLE)
            }
            2 -> {
                roadsign?.setRoadSignTextColor(Color.parseColor("#333333"))
                roadsign?.setRoadSignImage(R.drawable.roadsign_default)
                roadsign?.setRoadUnlockVisibility(View.INVISIBLE)
            }
            else -> {
                roadsign?.setRoadSignTextColor(Color.parseColor("#333333"))
                roadsign?.setRoadSignImage(R.drawable.roadsign_default)
                roadsign?.setRoadUnlockVisibility(View.INVISIBLE)
            }
        }

        // For non-members, every word past MainManger.free_words_num shows the lock. For example,
        // with 20 free words, word 21 is locked and word 20 is not.
        if (CacheUtil.getUserMember() == false && wordspos > MainManger.free_words_num) {
            roadsign?.setRoadUnlockVisibility(View.VISIBLE)
        }
        roadsign?.setRoadSignText(wordsBean.word)
        roadsign?.setRoadSignIndex(wordspos)
        // Line type 1 hides the sign's title. Other line types show it in 《》 brackets along with a
        // grade title made from grade and volume.
        if (CacheUtil.getLineType() == 1) {
            roadsign?.setRoadSignVisable(false)
        } else {
            roadsign?.setRoadSignVisable(true)
            roadsign?.setRoadSignTitle("《${wordsBean.text}》")
            roadsign?.gradeTitle = "${wordsBean.grade}${wordsBean.volume}"
        }
    }


    override fun getItemCount(): Int = listData.size

    /**
     * Stamps hildTime for the auto-close check, then over 400 ms fades both choosers out. The boy
     * chooser slides right by 60% of its width and down by 30% of its height, and the girl chooser
     * slides down by 80% of its height.
     */
    fun hildRoleViewSelect(recyBoySelect:View, recyGrilSelect:View) {
        hildTime = System.currentTimeMillis()
        setRoleViewAnimation(0f, recyBoySelect.width * 0.6f,
                0f, recyBoySelect.height * 0.3f, recyBoySelect, 400L, false)
        setRoleViewAnimation(0f, 0f,
                0f, recyGrilSelect.height * 0.8f, recyGrilSelect, 400L, false)
    }

    /**
     * Both choosers slide back to their places over 400 ms, starting a third of their height
     * lower; the boy chooser also starts a third of its width to the right.
     */
    fun showRoleViewSelect(recyBoySelect:View, recyGrilSelect:View) {
        setRoleViewAnimation(recyBoySelect.width / 3f, 0f,
                recyBoySelect.height / 3f, 0f, recyBoySelect, 400L, true)

        setRoleViewAnimation(0f, 0f,
                recyGrilSelect.height / 3f, 0f, recyGrilSelect, 400L, true)
    }

    /**
     * The deltas are pixel offsets from the view's laid-out place. Because fillAfter is false, the
     * view snaps back when the animation ends, so a hide relies on onAnimationEnd to set
     * INVISIBLE.
     */
    fun setRoleViewAnimation(fromXDelta: Float, toXDelta: Float, fromYDelta: Float, toYDelta: Float,
                                     mview: View, time: Long, isShow: Boolean) {
        val scaleAnimation  = TranslateAnimation(fromXDelta,
                toXDelta,
                fromYDelta,
                toYDelta
        )
        //设置动画持续时间
        scaleAnimation.setDuration(time)
        val alphaAnim  = if (isShow) AlphaAnimation(0.3f, 1f) else AlphaAnimation(1f, 0f)
        alphaAnim.setDuration(time)
        // false lets the translation and the fade each keep their own interpolator.
        val animationSet = AnimationSet(false)
        animationSet.setFillAfter(false)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnim)
        mview.startAnimation(animationSet)

        // The animation only begins on the next draw pass, so a listener registered right after
        // startAnimation still receives onAnimationStart, which is where a show makes the view
        // visible.
        animationSet.setAnimationListener(object  : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {
                Log.d(TAG, "setMicAnimation onAnimationRepeat")
            }

            override fun onAnimationEnd(animation: Animation?) {
                Log.d(TAG, "setMicAnimation onAnimationEnd")
                if (!isShow) {
                    mview.setVisibility(View.INVISIBLE)
                }
            }

            override fun onAnimationStart(animation: Animation?) {
                if (isShow) {
                    mview.setVisibility(View.VISIBLE)
                }
                Log.d(TAG, "setMicAnimation onAnimationStart")
            }
        })
    }


}
