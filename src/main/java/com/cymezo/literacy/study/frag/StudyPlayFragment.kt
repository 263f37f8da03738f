/*
 * Hosts the study-play screen and hands nearly all of its work to the shared studyPlayUtils_v2
 * object. initView stores this fragment's callback, context and root layout on that object, then
 * starts its view setup. Later lifecycle events (resume, pause, hide or show, destroy) are
 * forwarded to it in the same way. Because the state lives on studyPlayUtils_v2, it holds
 * whichever instance ran initView most recently.
 */
package com.cymezo.literacy.study.frag

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.main.view.DimesManager
import com.cymezo.literacy.study.util.studyPlayUtils_v2
import com.cymezo.literacy.study.viewmodel.StudyViewModel
import com.cymezo.literacy.user.util.APKUtil

class StudyPlayFragment : BaseFragment<StudyViewModel>()
{
    interface OnPlayFinshCallBack
    {

        fun onCallBack()
    }

    companion object
    {
        private val TAG: String = "StudyPlayFragment"

        var index:Int=4;

    }
     var studyPlayRoot: RelativeLayout?=null
    /**
     * Picks the pad or phone layout using the same tablet check that initView uses to find the
     * matching root id.
     */
    override fun layoutId(): Int
    {
        return if (APKUtil.isTabletDevice(activity as Context))
        {
            R.layout.study_play_pad_fragment
        } else
        {
            R.layout.study_play_phone_fragment
        }
    }



    /**
     * Assign this before initView runs, because initView copies the current value into
     * studyPlayUtils_v2; a later assignment is not passed on.
     */
    var onPlayFinshCallBack: OnPlayFinshCallBack?=null;

    override fun initView(savedInstanceState: Bundle?)
    {
        Log.d(TAG, "initView:")


        studyPlayUtils_v2.studyPlayFragmentStr = "$this"


        studyPlayUtils_v2.onPlayFinshCallBack = onPlayFinshCallBack;

        studyPlayUtils_v2.mContext=activity as Context;


        // The phone root id is looked up first and replaced on tablets. The view!! call requires
        // that the fragment's view already exists.
        studyPlayRoot=view!!.findViewById(R.id.studyPlayPhoneRoot)
        if(APKUtil.isTabletDevice(activity as Context))
        {
             studyPlayRoot=view!!.findViewById(R.id.studyPlayPadRoot)
        }


        studyPlayUtils_v2.rootParentView = studyPlayRoot

        studyPlayRoot?.let {
            activity?.let {itactivity->
                studyPlayUtils_v2.initView(itactivity as Activity,it as View)
            }
        }

    }


    fun setBg()
    {
        // Uses mContext!!, which is set in initView, so calling setBg before initView throws.
        studyPlayRoot?.setBackgroundResource(DimesManager.getDrawableId(studyPlayUtils_v2.mContext!!,"bg5_"));
    }

    fun clearBg()
    {

    }


    fun onPlay()
    {
        studyPlayUtils_v2.onPlay()
    }



    override fun initData()
    {
    }

    override fun createObserver()
    {
        Log.d(TAG, "createObserver:")

    }


    override fun onDestroyView()
    {
        Log.d(TAG, "onDestroyView:")

        super.onDestroyView()
    }

    override fun onResume()
    {
        Log.d(TAG, "onResume:")
        super.onResume()
        studyPlayUtils_v2.onResume()
    }

    override fun onPause()
    {
        Log.d(TAG, "onPause:")
        super.onPause()
        studyPlayUtils_v2.onPause()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden);

        Log.d(TAG, "onHiddenChanged:$hidden")
        studyPlayUtils_v2.onHiddenChanged(hidden);

        // The background is reapplied each time the fragment is shown again.
        if(!hidden)
        {
            setBg()

        }


    }
    override fun onDestroy()
    {
        Log.d(TAG, "onDestroy:")
        super.onDestroy()
        studyPlayUtils_v2.onDestroy()
    }



}
