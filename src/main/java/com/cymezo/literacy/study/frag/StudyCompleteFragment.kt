/*
 * Plays the end-of-study scene: a character GIF walks in from just off the left edge, then a strip
 * of three full-screen panels scrolls left by two screen widths. When the scroll reports type 0,
 * the scene records the current word and notifies a listener. initView sizes the panels, adapts
 * them to phone or tablet, sets backgrounds and calls onPlay, and onPlay runs again each time the
 * fragment is shown. initData computes positions and scroll duration lazily, and createObserver
 * turns the view model's literacy result into StudyManger_v2.isNextState. onDestroy and resetData
 * put the character and strip back at x = 0 so the next run starts from the left.
 */
package com.cymezo.literacy.study.frag

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.DimesManager
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.DensityUtil
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.study.view.SlowScrollView
import com.cymezo.literacy.study.view.StudyManger_v2
import com.cymezo.literacy.study.viewmodel.StudyViewModel
import com.cymezo.literacy.user.util.APKUtil
import kotlin.math.abs
import com.google.android.exoplayer2.Player

class StudyCompleteFragment : BaseFragment<StudyViewModel>() {

    //起始位置
    var formx = 0f

    //终点位置
    var  tox = 0f
    /**
     * Duration in ms of the character's walk; initData also uses it to scale the strip's scroll
     * time.
     */
    var time:Long = 1200
    /**
     * Default only; initData overwrites it with a duration derived from the walk speed.
     */
    var scrollTime:Long = 6600
    /**
     * True from each startVideo call until the player reports STATE_ENDED.
     */
    var isExoPlayer = false
    //开始回调的延迟时间
    var startDelayTime:Long = 800
    override fun initView(savedInstanceState: Bundle?) {
        Log.d(TAG,"initView:")
        mContext = requireActivity()

        // Returning true consumes every touch, so the strip cannot be dragged by hand and moves
        // only through StudyManger_v2.startMove.
        requireView().findViewById<SlowScrollView>(R.id.hscrollView).setOnTouchListener { v, event ->
            true
        }

        // Loads MainManger.rid as an animated GIF into the character view, caching the decoded
        // resource on disk.
        Glide.with( requireView().findViewById<ImageView>(R.id.studyRoleView) )
            .asGif().load(MainManger.rid)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into( requireView().findViewById<ImageView>(R.id.studyRoleView))

        //三个背景
        val ivView1 = requireView().findViewById<View>(R.id.ivView1)
        // Each panel is the displayMetrics width plus the status and navigation bar heights wide,
        // and the displayMetrics height tall.
        requireView().findViewById<View>(R.id.ivView1).layoutParams.width = ivView1.resources.displayMetrics.widthPixels + APKUtil.getStatusBarHeight() + APKUtil.getNavigationBarHeight()
        requireView().findViewById<View>(R.id.ivView1).layoutParams.height = ivView1.resources.displayMetrics.heightPixels
        // The first two panels hide their marker group; only the third panel shows the completion
        // flag.
        requireView().findViewById<View>(R.id.ivView1).findViewById<RelativeLayout>(R.id.markRel).visibility = View.INVISIBLE
        setPhoneXml(ivView1)

        val ivView2 = requireView().findViewById<View>(R.id.ivView2)
        requireView().findViewById<View>(R.id.ivView2).layoutParams.width = ivView2.resources.displayMetrics.widthPixels + APKUtil.getStatusBarHeight() + APKUtil.getNavigationBarHeight()
        requireView().findViewById<View>(R.id.ivView2).layoutParams.height = ivView2.resources.displayMetrics.heightPixels
        requireView().findViewById<View>(R.id.ivView2).findViewById<RelativeLayout>(R.id.markRel).visibility = View.INVISIBLE
        setPhoneXml(ivView2)

        val ivView3 = requireView().findViewById<View>(R.id.ivView3)
        requireView().findViewById<View>(R.id.ivView3).layoutParams.width = ivView3.resources.displayMetrics.widthPixels + APKUtil.getStatusBarHeight() + APKUtil.getNavigationBarHeight()
        requireView().findViewById<View>(R.id.ivView3).layoutParams.height = ivView3.resources.displayMetrics.heightPixels
        // Tablet sizes for the flag on the third panel; setPhoneXml(ivView3, 3) below overrides
        // them on phones.
        requireView().findViewById<View>(R.id.ivView3).findViewById<ImageView>(R.id.studyMark).setImageResource(R.drawable.study_complete_flag)

        requireView().findViewById<View>(R.id.ivView3).findViewById<ImageView>(R.id.studyMark).layoutParams.width = ivView3.resources.getDimensionPixelSize(R.dimen.dp_80)
        requireView().findViewById<View>(R.id.ivView3).findViewById<ImageView>(R.id.studyMark).layoutParams.height = ivView3.resources.getDimensionPixelSize(R.dimen.dp_146)
        requireView().findViewById<View>(R.id.ivView3).findViewById<ImageView>(R.id.studysuss).visibility = View.VISIBLE
        (requireView().findViewById<View>(R.id.ivView3).findViewById<ImageView>(R.id.studyMark).layoutParams as RelativeLayout.LayoutParams).bottomMargin = ivView3.resources.getDimensionPixelSize(R.dimen.dp_120)
        (requireView().findViewById<View>(R.id.ivView3).findViewById<ImageView>(R.id.studyMark).layoutParams as RelativeLayout.LayoutParams).leftMargin = ivView3.resources.getDimensionPixelSize(R.dimen.dp_333)
        // Passing 3 makes setPhoneXml also resize the flag and the studysuss image on phones.
        setPhoneXml(ivView3,3)
        //设置背景
        setBg()
        //开始
        onPlay()
    }


    /**
     * On a phone it swaps in the phone road drawable and resizes the road and character, and for
     * index 3 also the flag and studysuss. On a tablet it only sets the tablet road drawable.
     * initView calls it once per panel, and each phone call replaces the character's params with
     * the same values.
     */
    fun setPhoneXml(view:View,index:Int = 0){
        if(!APKUtil.isTabletDevice(requireActivity())){

            // Fresh params replace whatever the layout XML gave the character: 91x139 dp, aligned
            // to the parent bottom with a 63 dp margin.
            var layout = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layout.width  = resources.getDimensionPixelSize(R.dimen.dp_91)
            layout.height  = resources.getDimensionPixelSize(R.dimen.dp_139)
            layout.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_63)
            layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            requireView().findViewById<ImageView>(R.id.studyRoleView).layoutParams = layout

            view.findViewById<ImageView>(R.id.studyRoad).setImageResource(R.drawable.study_read_phone_road)

            // New params carry no rules from XML; the road keeps full width at a fixed 105 dp
            // height.
            var layout2 = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layout2.height = resources.getDimensionPixelSize(R.dimen.dp_105)
            view.findViewById<ImageView>(R.id.studyRoad).layoutParams = layout2

            if(index == 3){
                view.findViewById<ImageView>(R.id.studyMark).layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_64)
                view.findViewById<ImageView>(R.id.studyMark).layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_116)
                (view.findViewById<ImageView>(R.id.studyMark).layoutParams as RelativeLayout.LayoutParams).bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_85)
                (view.findViewById<ImageView>(R.id.studyMark).layoutParams as RelativeLayout.LayoutParams).leftMargin = resources.getDimensionPixelSize(R.dimen.dp_333)

                view.findViewById<ImageView>(R.id.studysuss).layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_40)
                view.findViewById<ImageView>(R.id.studysuss).layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_15)
                (view.findViewById<ImageView>(R.id.studysuss).layoutParams as RelativeLayout.LayoutParams).bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_22_)
                view.findViewById<ImageView>(R.id.studysuss).visibility = View.VISIBLE

            }
        }else{
            view.findViewById<ImageView>(R.id.studyRoad).setImageResource(R.drawable.study_read_road)
        }

    }
    /**
     * Computes the walk's start and end x and a scroll duration that moves the strip at the same
     * px/ms speed as the character.
     */
    override fun initData() {

        formx = -DensityUtil.dp2px(requireActivity(),90f).toFloat()
        tox = StudyManger_v2.splitWidth - DensityUtil.dp2px(requireActivity(),40f)

        // The strip distance (from its current x to minus two widths) times time, divided by the
        // walk distance. For example, with width 1000, ivLay.x 0, formx -270 and tox 1000, that is
        // 2000 × 1200 / 1270, which toLong truncates to 1889 ms.
        scrollTime = (abs(- resources.displayMetrics.widthPixels * 2.0f - requireView().findViewById<LinearLayout>(R.id.ivLay).x)  * time / (tox - formx)).toLong()
    }

    /**
     * Gives panels 1 to 3 the bg6_, bg7_ and bg8_ drawables from DimesManager; each step is
     * skipped when the fragment has no view.
     */
    fun setBg(){
        if(view?.findViewById<View>(R.id.ivView1) != null){
            StudyManger_v2.setbg(requireView().findViewById<View>(R.id.ivView1).findViewById<ImageView>(R.id.studyRoadBg),
                DimesManager.getDrawableId(requireActivity(),"bg6_"))
        }


        if(view?.findViewById<View>(R.id.ivView1) != null){
            StudyManger_v2.setbg(requireView().findViewById<View>(R.id.ivView2).findViewById<ImageView>(R.id.studyRoadBg),
                DimesManager.getDrawableId(requireActivity(),"bg7_"))
        }


        if(view?.findViewById<View>(R.id.ivView1) != null){
            StudyManger_v2.setbg(requireView().findViewById<View>(R.id.ivView3).findViewById<ImageView>(R.id.studyRoadBg),
                DimesManager.getDrawableId(requireActivity(),"bg8_"))
        }

    }

    /**
     * The walk starts at once. The strip scroll and the first sound start after 1150 ms, and the
     * start listener fires after startDelayTime. The next-word fetch is requested right away.
     */
    fun onPlay(){
        // tox stays 0f until initData has run, so the positions are computed on the first play
        // only.
        if(tox == 0f){
            initData()
        }

        isPlay = true
        Log.e(TAG,"${"formx"+formx+"tox"+tox+"scrollTime"+scrollTime}")

        // Deferred on the character view; inside, view?. is used because the fragment may have
        // lost its view by the time this runs.
        requireView().findViewById<ImageView>(R.id.studyRoleView).postDelayed({
            val ivLay = view?.findViewById<LinearLayout>(R.id.ivLay)
            if(ivLay != null){
                // The scroll gets scrollTime minus the 1150 ms delay; with the 1889 ms example it
                // runs 739 ms.
                StudyManger_v2.startMove(ivLay, ivLay.x, -resources.displayMetrics.widthPixels * 2f,4 ,scrollTime - 1150,object : StudyManger_v2.onMoveCallBack{
                    override fun onCallBack(type: Int) {
                        if(type == 0 ){
                            var currentWord = CacheUtil.getCurrentWord()
                            if (currentWord != null) {
                                // studyAchieve is sent only for words StudyManger_v2 does not
                                // already list as studied, so a replay does not record the same
                                // word twice.
                                if(!StudyManger_v2.isStudy(currentWord.id)){
                                    getMViewModel().studyAchieve(currentWord.word,currentWord.id)
                                }
                            }
                            startVideo(R.raw.study_complete_suss)
                            //完成回调
                            onCompleteFinshCallBack?.onCallBack()
                        }
                    }
                })
                // Plays together with the scroll start; study_complete_suss plays when the scroll
                // reports type 0.
                startVideo(R.raw.study_you_good)
            }
        }, 1150)



        // Fires 800 ms in, independent of whether the scroll has begun.
        requireView().findViewById<ImageView>(R.id.studyRoleView).postDelayed({
            onCompleteStart?.onStartBack()
        }, startDelayTime)

        // Moves the character from formx to tox over time ms.
        StudyManger_v2.startMove(  requireView().findViewById<ImageView>(R.id.studyRoleView), formx, tox, 4, time)


        // The result of this request reaches createObserver through literacyData.
        StudyManger_v2.getNextWords(getMViewModel())
    }


    /**
     * Plays a raw sound through ExoPlayerHelperV2 and tracks whether it is still playing in
     * isExoPlayer.
     */
    fun startVideo(rid:Int){
        isExoPlayer = true
        ExoPlayerHelperV2.playRawSound(rid,object:ExoPlayerHelperV2.ExoPlayCallBack{
            override fun onPlayCallBack(type: Int) {
                if(type == Player.STATE_ENDED){
                    isExoPlayer = false
                }
            }
        })
    }

    /**
     * A response with code 200 sets isNextState to 2; any other code, or a null value, sets it to
     * 3. The observer follows this fragment's lifecycle.
     */
    override fun createObserver() {
        Log.d(TAG,"createObserver:")
        getMViewModel().literacyData.observe(this) {
            if (it != null ) {
                if(it.code == 200){
                    StudyManger_v2.isNextState = 2
                }else{
                    StudyManger_v2.isNextState = 3
                }
            }else{
                StudyManger_v2.isNextState = 3
            }
        }

    }



    override fun onDestroyView() {
        Log.d(TAG,"onDestroyView:")
        super.onDestroyView()
    }

    override fun onResume() {
        Log.d(TAG,"onResume:")
        super.onResume()
    }

    /**
     * Shows after a hide replay the whole scene, since initView does not run again for a hidden
     * fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG,"onHiddenChanged:"+hidden)
        if(!hidden){
            onPlay()
        }
    }

    override fun onPause() {
        Log.d(TAG,"onPause:")
        super.onPause()
    }

    /**
     * Releases the three panel backgrounds and returns the character and strip to x = 0; each step
     * is skipped when view is null.
     */
    override fun onDestroy() {
        Log.d(TAG,"onDestroy:")
        super.onDestroy()
        if(view?.findViewById<View>(R.id.ivView1) != null){
            StudyManger_v2.clearBg(requireView().findViewById<View>(R.id.ivView1).findViewById<ImageView>(R.id.studyRoadBg))
        }
        if(view?.findViewById<View>(R.id.ivView2) != null){
            StudyManger_v2.clearBg(requireView().findViewById<View>(R.id.ivView2).findViewById<ImageView>(R.id.studyRoadBg))
        }

        if(view?.findViewById<View>(R.id.ivView3) != null){
            StudyManger_v2.clearBg(requireView().findViewById<View>(R.id.ivView3).findViewById<ImageView>(R.id.studyRoadBg))
        }

        if(view?.findViewById<ImageView>(R.id.studyRoleView) != null){
            // A reset position lets a later onPlay start the strip from its left edge, which
            // initData's distance relies on.
            requireView().findViewById<ImageView>(R.id.studyRoleView).x = 0f
        }

        if(view?.findViewById<LinearLayout>(R.id.ivLay) != null){
            requireView().findViewById<LinearLayout>(R.id.ivLay).x = 0f
        }

    }

    override fun layoutId(): Int {
        return R.layout.study_complete_fragment
    }
    companion object {
        private const val TAG = "StudyCompleteFragment"
        var index = 6
    }

    //完成回调
    var onCompleteFinshCallBack:OnCompleteFinshCallBack? = null
    /**
     * Notified once the scroll reports type 0, after the word is recorded and the success sound
     * starts.
     */
    interface OnCompleteFinshCallBack{
        fun onCallBack()
    }

    /**
     * Set to true whenever onPlay starts.
     */
    var isPlay = false
    /**
     * Holds the host activity, assigned in initView.
     */
    var mContext:Context? = null

    //回调
    var onCompleteStart:OnCompleteStart? = null
    /**
     * Notified startDelayTime ms after each onPlay.
     */
    interface OnCompleteStart{
        fun onStartBack()
    }

    /**
     * Does nothing before the fragment has a view (recite comes before the first completion).
     */
    fun resetData(){
        // Applies the same position reset as onDestroy but keeps the backgrounds.
        if(view?.findViewById<ImageView>(R.id.studyRoleView) != null){
            requireView().findViewById<ImageView>(R.id.studyRoleView).x = 0f
        }

        if(view?.findViewById<LinearLayout>(R.id.ivLay) != null){
            requireView().findViewById<LinearLayout>(R.id.ivLay).x = 0f
        }

    }
}
