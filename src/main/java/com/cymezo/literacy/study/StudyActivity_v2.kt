/*
 * Runs a single-word lesson as a fixed series of steps: know, read, write, play, an optional
 * recite step, then a completion screen. Each step method hides the navigation buttons, sets the
 * shared step index in StudyManger_v2, highlights a tab, starts the slide of studyLearnFra and
 * shows that step's fragment. It then starts an intro sound through StudyManger_v2.startVde. That
 * sound's callback restores the buttons and calls the fragment's onPlay, and the fragment's own
 * finish callback reveals the next button. clickNext and clickPre move the index by one and
 * dispatch to a step after 200 ms. Progress state is shared through StudyManger_v2 and CacheUtil
 * rather than kept here: index, wordId, isRecite and nextWords live in the manager, and the lesson
 * word and its data live in the cache. initView must set up that shared state before the first
 * step runs. When the view model's literacyData reports code 200, goNextWord loads the queued word
 * and starts again from the know step.
 */
package com.cymezo.literacy.study

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import cody.bus.ElegantBus

import com.airbnb.lottie.LottieAnimationView
import com.angcyo.tablayout.DslTabLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseActivity
import com.cymezo.literacy.common.network.response.StudyLiteracyResponse
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.dialog.NoticeDialog
import com.cymezo.literacy.main.util.MyDensityUtil
import com.cymezo.literacy.main.view.MainManger.isClick
import com.cymezo.literacy.main.view.MainManger.mainClick
import com.cymezo.literacy.main.view.MainManger.playClickSound
import com.cymezo.literacy.study.frag.StudyCompleteFragment
import com.cymezo.literacy.study.frag.StudyKnowFragment
import com.cymezo.literacy.study.frag.StudyPlayFragment
import com.cymezo.literacy.study.frag.StudyReadFragment
import com.cymezo.literacy.study.frag.StudyReciteFragment
import com.cymezo.literacy.study.frag.StudyWriteFragment
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.study.view.StudyManger_v2
import com.cymezo.literacy.study.view.StudyManger_v2.handler
import com.cymezo.literacy.study.view.StudyManger_v2.index
import com.cymezo.literacy.study.view.StudyManger_v2.isRecite
import com.cymezo.literacy.study.view.StudyManger_v2.isStudy
import com.cymezo.literacy.study.view.StudyManger_v2.isNextState
import com.cymezo.literacy.study.view.StudyManger_v2.nextWords
import com.cymezo.literacy.study.view.StudyManger_v2.wordId
import com.cymezo.literacy.study.viewmodel.StudyViewModel
import com.cymezo.literacy.user.util.APKUtil

class StudyActivity_v2 : BaseActivity<StudyViewModel>() {


  override fun initData() {

  }


  override fun layoutId(): Int {
    return R.layout.study_activity_v2
  }

  override fun initView(savedInstanceState: Bundle?) {
    // The manager's handler is bound to the main looper and the manager is reset before any step
    // starts, because every step method below relies on this shared state.
    handler = Handler(mainLooper)
    StudyManger_v2.init()
    // Called back by the manager when a step's intro is cut short, for example by a skip. It
    // restores the same controls as the startVde callbacks in the step methods, so the lesson can
    // be navigated without waiting for the sound to end.
    StudyManger_v2.onStudyStart = (object : StudyManger_v2.OnStudyStart {
      override fun onStartBack() {
        findViewById<View>(R.id.studyAcBg).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.studyLearnFra).visibility = View.INVISIBLE


        mainClick = true
        findViewById<View>(R.id.studyAcBg).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.studyLearnFra).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.studyHome).visibility = View.VISIBLE
        // Types 0 and 1 get previous and next navigation. Every other type removes both buttons
        // with GONE so the child can only go forward through the step's own flow.
        if (studyType!! <= 1) {
          findViewById<ImageView>(R.id.nextIv).visibility =
            if (CacheUtil.isStudyOpen) View.VISIBLE else View.INVISIBLE

          // On the recite step the previous button is hidden once the completion screen has
          // already been played, so the child cannot step back from recite into play.
          if (index == StudyReciteFragment.index && studyCompleteFragment.isPlay) {
            findViewById<ImageView>(R.id.preIv).visibility = View.GONE
          } else {
            findViewById<ImageView>(R.id.preIv).visibility = View.VISIBLE
          }

        } else {

          findViewById<ImageView>(R.id.nextIv).visibility = View.GONE
          findViewById<ImageView>(R.id.preIv).visibility = View.GONE
        }
        // The know step is the first step, so it never offers a previous button.
        if (index == StudyKnowFragment.index) {


          findViewById<ImageView>(R.id.preIv).visibility = View.GONE
        } else if (index == StudyReciteFragment.index) {


          LogUtils.e("studyType>>122>>>>" + studyReciteFragment?.isPlay)


          // Marks recite as done, so the completion screen later hides enterRecite and skips the
          // completion fragment's intro (see endSuss and goSuss).
          studyReciteFragment?.isPlay = true
        }


      }
    })
    // Click listeners are removed from every tab, so the tab strip only shows progress and cannot
    // be used to jump between steps.
    val childCount = findViewById<DslTabLayout>(R.id.studytabLayout).childCount
    for (i in 0 until childCount) {
      findViewById<DslTabLayout>(R.id.studytabLayout).getChildAt(i)?.setOnClickListener(null)
    }


    // The word comes from the intent extras written by the companion startActivity. The type
    // defaults to 0 when it is missing, which is the case with the overload that takes a
    // RelativeLayout.
    words = intent.extras?.get("words") as WordsBean?
    Log.d(TAG, "initView" + Gson().toJson(words))
    studyType = intent.extras?.getInt("type", 0)
    StudyManger_v2.studyType = studyType
    isHomeClick = true
    // wordId stays at its previous value when no word was passed, because the assignment only runs
    // for a non-null word.
    words?.let { wordId = it.id }
    StudyManger_v2.mContext = this
    initStudyData()
    StudyManger_v2.splitWidth = resources.getDimension(R.dimen.dp_312)
    initClick()
    // Types 0, 1 and 2 begin at the know step, type 3 at read and type 4 at play. Types 2 to 4
    // also show the home button at once. Any other type starts no step at all.
    if (studyType == 0) {

      goKnow(1)
    } else if (studyType == 1) {

      goKnow(1)
    } else if (studyType == 2) {

      goKnow(1)
      findViewById<ImageView>(R.id.studyHome).visibility = View.VISIBLE
    } else if (studyType == 3) {

      goRead(1)
      findViewById<ImageView>(R.id.studyHome).visibility = View.VISIBLE
    } else if (studyType == 4) {

      goGame(1)
      findViewById<ImageView>(R.id.studyHome).visibility = View.VISIBLE
    }
  }

  /**
   * Tears down in this order: the sound player stops, the know fragment and the manager are
   * destroyed, the quit event is posted, and finally the manager's action is removed.
   */
  override fun onDestroy() {
    super.onDestroy()
    ExoPlayerHelperV2.stopRawSound()
    studyKnowFragment?.onDestroy()
    StudyManger_v2.onDestroy()
    // The quit event is posted on the ElegantBus channel only while CacheUtil.isFristStudy is set,
    // so listeners on that channel hear about it only during that state.
    if (CacheUtil.isFristStudy) {
      ElegantBus.getDefault("QUIT_STRUDY_AC").post(true)
    }
    StudyManger_v2.removeAction()

  }

  /**
   * Resume and pause are passed on to the manager and to the raw-sound player, so intro audio
   * stops while the screen is in the background and picks up again when it returns.
   */
  override fun onResume() {
    super.onResume()
    StudyManger_v2.onResume()
    Log.e("StudyActivity_v2", "onResume")

    ExoPlayerHelperV2.replayRawSound(this)
  }

  override fun onPause() {
    super.onPause()
    StudyManger_v2.onPuse()
    ExoPlayerHelperV2.pauseRawSound(this)
  }

  /**
   * Code 200 moves straight to the next word. Any other code shows the server's message. A null
   * response shows a fixed toast, and the child stays on the current screen in both of the last
   * two cases.
   */
  override fun createObserver() {
    mViewModel.literacyData.observe(this,
      Observer<StudyLiteracyResponse?> {
        if (it != null) {
          if (it.code == 200) {
            goNextWord()
          } else {
            ToastUtils.showShort(it.msg)
          }
        } else {
          ToastUtils.showShort("请求错误，请退出学习重新进入！")

        }
      })
  }

  /**
   * Resets the recite and completion isPlay flags, then reloads the lesson data from the cache. It
   * turns recite off when the word has no poem, the poem has no part1, or part1 has an empty
   * title. For example, a word whose poem has a part1 with an empty title ends with isRecite and
   * isEndRecite both false, even if CacheUtil.openRecite was true.
   */
  fun initStudyData() {
    studyReciteFragment?.isPlay = false
    studyCompleteFragment.isPlay = false

    StudyManger_v2.literacyBean = CacheUtil.literacyBean
    isRecite = CacheUtil.openRecite
    StudyManger_v2.literacyBean?.let { listBean ->
      findViewById<TextView>(R.id.completeText).text = listBean.word
      // curWord keeps the word text, which postWritePic later sends along with the saved
      // handwriting image.
      curWord = listBean.word

      if (listBean.poem == null) {
        isEndRecite = false
        isRecite = false
      }
      listBean.poem?.let {


        if (it.part1 == null) {
          isEndRecite = false
          isRecite = false
        }
        it.part1?.let {

          if (TextUtils.isEmpty(it.title)) {
            isEndRecite = false
            isRecite = false
          }
        }
      }
    }
  }

  /**
   * Moves the queued nextWords into CacheUtil.currentWord and clears the queue and isNextState.
   * The !! on words.id means a next word must already have been queued before this runs. The
   * fragments then reload their data and the lesson restarts at the know step with a forward
   * slide.
   */
  fun goNextWord() {
    CacheUtil.currentWord = nextWords
    words = CacheUtil.currentWord
    Log.d(TAG, "initView:goNextWord:" + Gson().toJson(words))
    isNextState = 0
    nextWords = null
    isHomeClick = true
    wordId = words?.id!!
    StudyManger_v2.mContext = this
    findViewById<ImageView>(R.id.preIv).visibility = View.GONE
    initStudyData()
    Log.d(TAG, "initView:literacyBean:" + Gson().toJson(StudyManger_v2.literacyBean))
    studyKnowFragment?.initData()
    studyReadFragment?.initData()
    studyReciteFragment?.initData()
    goKnow(1)

  }

  /**
   * The word text of the current lesson, set by initStudyData.
   */
  var curWord: String? = null


  /**
   * Every button plays the shared click sound and does its work in a callback object that holds
   * this activity. The previous, next and enterRecite buttons also pass through the isClick check
   * first, while the completion-screen buttons do not.
   */
  fun initClick() {
    findViewById<ImageView>(R.id.studyHome).setOnClickListener {
      // Home taps are ignored while isHomeClick is false, which is the case while the completion
      // overlay is shown.
      if (isHomeClick)
        goHome()
    }
    findViewById<ImageView>(R.id.preIv).setOnClickListener {
      Log.e("StudyActivity_v2", "preIv>>>1")
      if (isClick(this)) {
        playClickSound(
          StudyActivity_v2PreIvCallBack(
            this
          )
        )
      } else {
        Log.e("StudyActivity_v2", "preIv>>>2")
      }
    }
    findViewById<LottieAnimationView>(R.id.nextView).setOnClickListener {
      Log.e("StudyActivity_v2", "nextView>>>1")
      if (isClick(this)) {
        playClickSound(StudyActivity_v2NextViewCallBack(this))
      } else {
        Log.e("StudyActivity_v2", "nextView>>>2")
      }
    }
    findViewById<ImageView>(R.id.nextIv).setOnClickListener {


      if (isClick(this)) {
        playClickSound(StudyActivity_v2NextIvCallBack(this))
      }
    }
    findViewById<ImageView>(R.id.enterRecite).setOnClickListener {
      if (isClick(this)) {
        playClickSound(
          StudyActivity_v2EnterReciteCallBack(
            this
          )
        )
      }
    }
    findViewById<ImageView>(R.id.completeBack).setOnClickListener {
      playClickSound(
        StudyActivity_v2CompleteBackCallBack(
          this
        )
      )
    }
    findViewById<ImageView>(R.id.completeBtnNext).setOnClickListener {
      playClickSound(
        StudyActivity_v2CompleteBtnNextCallBack(
          this
        )
      )
    }

    findViewById<ImageView>(R.id.completeNext).setOnClickListener {
      playClickSound(
        StudyActivity_v2CompleteNextCallBack(
          this
        )
      )
    }
    findViewById<TextView>(R.id.completeCloseTv).setOnClickListener {
      playClickSound(
        StudyActivity_v2CompleteCloseTvCallBack(
          this
        )
      )
    }
    findViewById<ImageView>(R.id.completeLookClose).setOnClickListener {
      playClickSound(
        StudyActivity_v2CompleteLookCloseCallBack(
          this
        )
      )
    }
    findViewById<ImageView>(R.id.completeLookVip).setOnClickListener {
      playClickSound(
        StudyActivity_v2CompleteLookVipCallBack(
          this
        )
      )
    }

  }

  /**
   * The current lesson word. It is read from the intent in initView and replaced from CacheUtil in
   * goNextWord.
   */
  var words: WordsBean? = null
  /**
   * Enables the home button. endSuss clears it; initView, goNextWord and goRecite set it again.
   */
  var isHomeClick = true
  /**
   * Steps back one stage, but never below the know step. The write fragment is torn down first
   * because this can be called while the child is still drawing. The background is shown at once
   * for any stage before completion, and the new stage's method runs after 200 ms. Only know,
   * read, write and play have branches here, so the index reached decides whether anything is
   * shown.
   */
  fun clickPre() {
    studyWriteFragment?.onDestroy()
    index--
    if (index < StudyKnowFragment.index)
      index = StudyKnowFragment.index
    Log.e("StudyActivity_v2", "preIv>>>3StudyManger_v2.index" + index)
    if (index < StudyCompleteFragment.index) {
      findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
    }
    findViewById<View>(R.id.studyAcBg)
      .postDelayed({


        // Each branch sets the step illustration and hides nextView before calling the step method
        // with -1, so the slide runs in the backward direction.
        when (index) {
          StudyKnowFragment.index -> {
            APKUtil.trackSensorsDataAPI("学习页-读", "点击上一步进入认")
            findViewById<ImageView>(R.id.studyLearn).setImageResource(R.drawable.study_element_learn)
            findViewById<ImageView>(R.id.preIv).visibility = View.INVISIBLE
            findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
            goKnow(-1)
          }
          StudyReadFragment.index -> {
            APKUtil.trackSensorsDataAPI("学习页-写", "点击上一步进入读")
            findViewById<ImageView>(R.id.studyLearn).setImageResource(R.drawable.study_element_read)
            findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
            goRead(-1)


          }
          StudyWriteFragment.index -> {
            APKUtil.trackSensorsDataAPI("学习页-玩", "点击上一步进入写")
            findViewById<ImageView>(R.id.studyLearn).setImageResource(R.drawable.study_element_write)
            findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
            goWrite(-1)


          }
          StudyPlayFragment.index -> {
            APKUtil.trackSensorsDataAPI("学习页-学霸拓展", "点击上一步进入玩")
            findViewById<ImageView>(R.id.studyLearn).setImageResource(R.drawable.study_element_play)
            findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE

            goGame(-1)


          }

        }

      }, 200)


  }

  /**
   * Steps forward one stage, capped at the completion index. For example, from the completion
   * index, index++ would pass the cap, so it is clamped back and goSuss runs again. Dispatch
   * happens after 200 ms on the background view. Which branch runs depends on the fragments' index
   * constants.
   */
  fun clickNext() {
    index++
    Log.e("StudyActivity_v2", "nextView>>>3StudyManger_v2.index" + index)
    if (index > StudyCompleteFragment.index)
      index = StudyCompleteFragment.index
    findViewById<View>(R.id.studyAcBg)
      .postDelayed({
        when (index) {
          StudyReadFragment.index -> {
            APKUtil.trackSensorsDataAPI("学习页-认", "点击下一步进入读")
            findViewById<FrameLayout>(R.id.studyLearnFra).visibility = View.VISIBLE
            findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
            goRead(1)
          }
          StudyWriteFragment.index -> {
            APKUtil.trackSensorsDataAPI("学习页-读", "点击下一步进入写")
            findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
            findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
            goWrite(1)

          }
          StudyPlayFragment.index -> {
            APKUtil.trackSensorsDataAPI("学习页-写", "点击下一步进入玩")
            // Before the play step, the handwriting picture is saved. When
            // verifyStoragePermissions reports no access, a notice dialog is shown instead, and
            // the move to play continues from onRequestPermissionsResult.
            if (!verifyStoragePermissions(this, false)) {
              NoticeDialog(this, StudyActivity_v2ClickNextNoticeDialogCallBack(this))
                .init()!!
                .setContentStr("访问您设备上的文件是为了\n将图片保存到本地。")
                .showDialog()

            } else {
              findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
              findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
              // The picture is saved while the write fragment's drawing is still available, before
              // goGame tears that fragment down.
              postWritePic()

              goGame(1)
            }


          }
          StudyCompleteFragment.index -> {

            APKUtil.trackSensorsDataAPI("学习页-学霸扩展", "点击下一步进入成功")
            goSuss()

          }
          // Reaching the recite index with recite turned off skips over it: the index goes up once
          // more and the completion flow runs instead.
          StudyReciteFragment.index -> {
            if (!isRecite) {
              index++
              APKUtil.trackSensorsDataAPI("学习页-玩", "点击下一步进入成功")
              goSuss()
            } else {
              findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
              APKUtil.trackSensorsDataAPI("学习页-玩", "点击下一步学霸扩展")
              goRecite(1)
            }
          }


        }
      }, 200)
  }

  /**
   * The first float passed to the manager is half the screen width, signed by dir. For example, on
   * a 1080-px-wide screen, dir 1 gives 540f and dir -1 gives -540f. The last argument is 400.
   */
  fun startMove(index: Int, dir: Int) {
    StudyManger_v2.startMove(
      findViewById(R.id.studyLearnFra),
      dir * resources.displayMetrics.widthPixels / 2f,
      0f,
      index,
      400
    )
  }

  /**
   * The window in milliseconds within which a second home tap closes the activity.
   */
  private val TIME_EXIT = 800
  /**
   * The time of the last home tap that did not close the activity, in milliseconds since the
   * epoch; it starts at 0.
   */
  private var mBackPressed: Long = 0

  // A second tap within TIME_EXIT closes the page; the first one only shows the hint
  fun goHome() {
    // For example, a tap at t=10000 with no earlier tap fails the check (0+800 is not past 10000),
    // records 10000 and shows the tip. A second tap at t=10500 passes (10800 > 10500) and finishes
    // the activity. A tap at t=11000 instead records a new first tap.
    if (mBackPressed + TIME_EXIT > System.currentTimeMillis())
      finish()
    else {
      mBackPressed = System.currentTimeMillis()
      findViewById<ImageView>(R.id.studyTip).visibility = View.VISIBLE
      findViewById<ImageView>(R.id.studyTip).postDelayed({
        findViewById<ImageView>(R.id.studyTip).visibility = View.INVISIBLE
      }, 1500)
    }


  }


  /**
   * The know step. Like every step method, it first hides home, previous, next and nextView so
   * nothing can be tapped during the intro. It also tears down the completion and read fragments,
   * highlights tab 0, restarts the know fragment's data and shows it. nextView comes back only
   * through the fragment's finish callback, and the other buttons only through the intro sound's
   * callback.
   */
  fun goKnow(dir: Int) {
    findViewById<ImageView>(R.id.studyHome).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.nextIv).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.preIv).visibility = View.INVISIBLE
    findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.studyLearn).setImageResource(R.drawable.study_element_learn)
    index = StudyKnowFragment.index
    studyCompleteFragment?.onDestroy()
    studyReadFragment?.onDestroy()
    goStudyTabLay(0)
    startMove(index, dir)
    studyKnowFragment?.reStartData()
    showFragment(studyKnowFragment)
    studyKnowFragment?.setBg()
    StudyManger_v2.startAction()//认字自动
    // Once the child finishes the know activity, types 0 and 1 swap the plain next icon for the
    // nextView animation.
    studyKnowFragment.onKnowFinshCallBack = (object :
      StudyKnowFragment.OnKnowFinshCallBack {
      override fun onCallBack() {
        if (studyType!! <= 1) {
          findViewById<ImageView>(R.id.nextIv).visibility = View.INVISIBLE
          findViewById<LottieAnimationView>(R.id.nextView).visibility = View.VISIBLE
        }

      }
    })
    StudyManger_v2.startVde(index, R.raw.study_know, object : StudyManger_v2.MediaCallBack {
      override fun onCallBack(tag: Int) {
        // The intro-finished callback posts its view updates to the main thread, since views may
        // only be changed there. It also sets mainClick, hides the intro overlay and starts the
        // fragment's own playback.
        runOnUiThread {
          mainClick = true
          findViewById<View>(R.id.studyAcBg).visibility = View.INVISIBLE
          findViewById<FrameLayout>(R.id.studyLearnFra).visibility = View.INVISIBLE
          findViewById<ImageView>(R.id.studyHome).visibility = View.VISIBLE
          if (studyType!! <= 1) {
            findViewById<ImageView>(R.id.nextIv).visibility =
              if (CacheUtil.isStudyOpen) View.VISIBLE else View.INVISIBLE
          } else {

            findViewById<ImageView>(R.id.nextIv).visibility = View.GONE
            findViewById<ImageView>(R.id.preIv).visibility = View.GONE
          }
          findViewById<ImageView>(R.id.studyLearn).setImageResource(R.drawable.study_element_read)
          studyKnowFragment?.onPlay()

        }

      }
    })
  }

  /**
   * The read step, following the same pattern as goKnow. It tears down the know and write
   * fragments and highlights tab 1.
   */
  fun goRead(dir: Int) {
    findViewById<ImageView>(R.id.studyHome).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.nextIv).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.preIv).visibility = View.INVISIBLE
    findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
    studyKnowFragment?.onDestroy()
    studyWriteFragment?.onDestroy()
    findViewById<ImageView>(R.id.studyLearn).setImageResource(R.drawable.study_element_read)
    index = StudyReadFragment.index
    startMove(index, dir)
    goStudyTabLay(1)

    showFragment(studyReadFragment)
    studyReadFragment?.setBg()
    StudyManger_v2.startAction()//读自动
    // For types 0 and 1, finishing reading shows the previous button and nextView.
    studyReadFragment.onReadFinshCallBack = (object :
      StudyReadFragment.OnReadFinshCallBack {
      override fun onCallBack() {
        if (studyType!! <= 1) {
          findViewById<ImageView>(R.id.preIv).visibility = View.VISIBLE
          findViewById<ImageView>(R.id.nextIv).visibility = View.INVISIBLE
          findViewById<LottieAnimationView>(R.id.nextView).visibility = View.VISIBLE
        }

      }
    })
    StudyManger_v2.startVde(index, R.raw.study_read, object : StudyManger_v2.MediaCallBack {
      override fun onCallBack(tag: Int) {
        runOnUiThread {
          mainClick = true
          findViewById<View>(R.id.studyAcBg).visibility = View.INVISIBLE
          findViewById<FrameLayout>(R.id.studyLearnFra).visibility = View.INVISIBLE
          findViewById<ImageView>(R.id.studyHome).visibility = View.VISIBLE
          if (studyType!! <= 1) {
            findViewById<ImageView>(R.id.preIv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.nextIv).visibility =
              if (CacheUtil.isStudyOpen) View.VISIBLE else View.INVISIBLE
          } else {

            findViewById<ImageView>(R.id.nextIv).visibility = View.GONE
            findViewById<ImageView>(R.id.preIv).visibility = View.GONE
          }

          findViewById<ImageView>(R.id.studyLearn).setImageResource(R.drawable.study_element_game)
          studyReadFragment?.onPlay()


        }
      }
    })
  }

  /**
   * The write step. It clears the know fragment's background, tears down the play and read
   * fragments and highlights tab 2. setData runs after the fragment is shown.
   */
  fun goWrite(dir: Int) {
    findViewById<ImageView>(R.id.studyHome).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.nextIv).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.preIv).visibility = View.INVISIBLE
    findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.studyLearn).setImageResource(R.drawable.study_element_write)
    index = StudyWriteFragment.index
    studyKnowFragment?.clearBg()
    studyPlayFragment?.onDestroy()
    studyReadFragment?.onDestroy()
    goStudyTabLay(2)
    startMove(index, dir)
    showFragment(studyWriteFragment)

    studyWriteFragment?.setData()
    StudyManger_v2.startAction()//写自动

    // The callback is attached after setData and startAction, so it only fires for completions
    // that the fragment reports after this point.
    studyWriteFragment?.onWriteFinshCallBack = (object :
      StudyWriteFragment.OnWriteFinshCallBack {
      override fun onCallBack() {
        if (studyType!! <= 1) {
          findViewById<ImageView>(R.id.preIv).visibility = View.VISIBLE
          findViewById<ImageView>(R.id.nextIv).visibility = View.INVISIBLE
          findViewById<LottieAnimationView>(R.id.nextView).visibility = View.VISIBLE
        }

      }
    })
    StudyManger_v2.startVde(index, R.raw.study_write, object : StudyManger_v2.MediaCallBack {
      override fun onCallBack(tag: Int) {
        runOnUiThread {
          mainClick = true
          findViewById<ImageView>(R.id.studyHome).visibility = View.VISIBLE
          findViewById<View>(R.id.studyAcBg).visibility = View.INVISIBLE
          findViewById<FrameLayout>(R.id.studyLearnFra).visibility = View.INVISIBLE
          if (studyType!! <= 1) {
            findViewById<ImageView>(R.id.preIv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.nextIv).visibility = View.VISIBLE
          } else {

            findViewById<ImageView>(R.id.nextIv).visibility = View.GONE
            findViewById<ImageView>(R.id.preIv).visibility = View.GONE
          }
          studyWriteFragment?.onPlay()


        }

      }
    })
  }

  /**
   * The play step. It clears the read background, tears down the write and read fragments and
   * highlights tab 3.
   */
  fun goGame(dir: Int) {
    findViewById<ImageView>(R.id.studyHome).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.nextIv).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.preIv).visibility = View.INVISIBLE
    findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.studyLearn).setImageResource(R.drawable.study_element_game)
    index = StudyPlayFragment.index
    studyReadFragment?.clearBg()

    studyWriteFragment?.onDestroy()
    studyReadFragment?.onDestroy()
    goStudyTabLay(3)
    startMove(index, dir)
    showFragment(studyPlayFragment)

    studyPlayFragment?.setBg()
    StudyManger_v2.startAction()//玩自动
    studyPlayFragment.onPlayFinshCallBack = (object :
      StudyPlayFragment.OnPlayFinshCallBack {
      override fun onCallBack() {
        // A finish report that arrives after the lesson has reached the completion index is
        // ignored, so the navigation buttons are not brought back over the completion screen.
        if (index >= StudyCompleteFragment.index)
          return
        if (studyType!! <= 1) {
          findViewById<ImageView>(R.id.preIv).visibility = View.VISIBLE
          findViewById<ImageView>(R.id.nextIv).visibility = View.INVISIBLE
          findViewById<LottieAnimationView>(R.id.nextView).visibility = View.VISIBLE
        }
      }
    })
    StudyManger_v2.startVde(index, R.raw.study_play, object :
      StudyManger_v2.MediaCallBack {
      override fun onCallBack(tag: Int) {

        runOnUiThread {
          mainClick = true
          findViewById<ImageView>(R.id.studyHome).visibility = View.VISIBLE
          findViewById<View>(R.id.studyAcBg).visibility = View.INVISIBLE
          findViewById<FrameLayout>(R.id.studyLearnFra).visibility = View.INVISIBLE
          if (studyType!! <= 1) {
            findViewById<ImageView>(R.id.preIv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.nextIv).visibility =
              if (CacheUtil.isStudyOpen) View.VISIBLE else View.INVISIBLE
          } else {

            findViewById<ImageView>(R.id.nextIv).visibility = View.GONE
            findViewById<ImageView>(R.id.preIv).visibility = View.GONE
          }
          studyPlayFragment?.onPlay()


        }

      }
    })
  }

  /**
   * Starts the completion stage. The achievement is sent to the server only when the cached word
   * exists and isStudy reports it as not yet studied, so a word that was already completed is not
   * reported twice. If the completion fragment has already played, its intro is skipped and
   * endSuss runs directly. Otherwise the fragment is shown and endSuss waits for the fragment's
   * finish callback.
   */
  fun goSuss() {
    studyWriteFragment?.clearBg()
    studyReciteFragment?.clearBg()
    studyPlayFragment?.clearBg()
    val currentWord = CacheUtil.currentWord
    if (currentWord != null && !isStudy(currentWord.id)) {
      mViewModel.studyAchieve(currentWord.word,currentWord.id)
    }
    mainClick = true
    findViewById<ImageView>(R.id.studyHome).visibility = View.VISIBLE
    findViewById<ImageView>(R.id.nextIv).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.preIv).visibility = View.INVISIBLE
    findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
    index = StudyCompleteFragment.index
    studyPlayFragment?.onDestroy()
    if (studyCompleteFragment.isPlay)
      endSuss()
    else {
      showFragment(studyCompleteFragment)

      // If the completion fragment restarts, the navigation is hidden again and the index is
      // pinned to completion, leaving only the home button visible.
      studyCompleteFragment?.onCompleteStart = (object :
        StudyCompleteFragment.OnCompleteStart {

        override fun onStartBack() {

          findViewById<ImageView>(R.id.studyHome).visibility = View.VISIBLE
          findViewById<ImageView>(R.id.nextIv).visibility = View.INVISIBLE
          findViewById<ImageView>(R.id.preIv).visibility = View.INVISIBLE
          findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
          index = StudyCompleteFragment.index
        }

      })
      studyCompleteFragment.onCompleteFinshCallBack = (object :
        StudyCompleteFragment.OnCompleteFinshCallBack {


        override fun onCallBack() {
          endSuss()
        }
      })
      studyCompleteFragment?.setBg()
    }
  }


  /**
   * Shows the completion overlay after 400 ms and turns off the home button. The button row stays
   * hidden until setAnimation's end listener fills it in.
   */
  fun endSuss() {
    index = StudyCompleteFragment.index
    findViewById<DslTabLayout>(R.id.studytabLayout).postDelayed({
      isHomeClick = false
      findViewById<LinearLayout>(R.id.completeBntLin).visibility = View.INVISIBLE
      findViewById<RelativeLayout>(R.id.studyCompleteRel).visibility = View.VISIBLE

      Glide.with(findViewById<ImageView>(R.id.leftIv)).asGif()
        .load(R.drawable.scatter_animation)
        .into(findViewById<ImageView>(R.id.leftIv))
      Glide.with(findViewById<ImageView>(R.id.rightIv)).asGif()
        .load(R.drawable.scatter_animation)
        .into(findViewById<ImageView>(R.id.rightIv))

      findViewById<View>(R.id.completeBg).visibility = View.VISIBLE
      // Non-members get the membership panel instead of the success card once the word id reaches
      // 5. For example, wordId 4 shows the success card, while wordId 5 shows completeLookVipRel
      // when userMember is null or false.
      if (wordId >= 5 && (CacheUtil.userMember == null || CacheUtil.userMember == false)) {
        findViewById<RelativeLayout>(R.id.completeLookVipRel).visibility = View.VISIBLE
      } else {
        findViewById<RelativeLayout>(R.id.completeSussRel).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.completeLight).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.studyCompleteRel).visibility = View.VISIBLE




        LogUtils.e("studyType>>>" + studyType.toString() + ">>>>" + studyReciteFragment?.isPlay)

        // For types 0 and 1, once recite has already been played, the button that leads into
        // recite is removed.
        if (studyType!! <= 1 && studyReciteFragment.isPlay) {
          findViewById<ImageView>(R.id.enterRecite).visibility = View.GONE
        }
        setAnimation(
          1000, findViewById<View>(R.id.completeCardRel),
          findViewById<View>(R.id.completeLight)
        )

      }
    }, 400)
  }

  /**
   * The recite step. It first removes every part of the completion overlay and resets the
   * completion fragment, because the recite step is entered from that screen. It then turns the
   * home button back on, highlights tab 4 and proceeds like the other steps.
   */
  fun goRecite(dir: Int) {
    findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
    findViewById<View>(R.id.completeBg).visibility = View.INVISIBLE
    findViewById<RelativeLayout>(R.id.completeSussRel).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.completeLight).visibility = View.INVISIBLE
    findViewById<RelativeLayout>(R.id.completeLookVipRel).visibility = View.INVISIBLE
    findViewById<RelativeLayout>(R.id.studyCompleteRel).visibility = View.INVISIBLE

    studyCompleteFragment.resetData()


    isHomeClick = true
    findViewById<ImageView>(R.id.studyHome).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.nextIv).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.preIv).visibility = View.INVISIBLE
    findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.studyLearn).setImageResource(R.drawable.study_element_recite)
    index = StudyReciteFragment.index
    startMove(StudyReciteFragment.index, dir)
    goStudyTabLay(4)

    showFragment(studyReciteFragment)

    studyReciteFragment?.setBg()
    StudyManger_v2.startAction()//背自动
    studyReciteFragment.onReciteFinshCallBack = (object :
      StudyReciteFragment.OnReciteFinshCallBack {
      override fun onCallBack() {
        if (studyType!! <= 1) {
          findViewById<ImageView>(R.id.nextIv).visibility = View.INVISIBLE
          findViewById<LottieAnimationView>(R.id.nextView).visibility = View.VISIBLE
        }

      }
    })
    StudyManger_v2.startVde(StudyReciteFragment.index, R.raw.study_recite, object : StudyManger_v2.MediaCallBack {
      override fun onCallBack(tag: Int) {

        runOnUiThread {
          mainClick = true
          findViewById<View>(R.id.studyAcBg).visibility = View.INVISIBLE
          findViewById<FrameLayout>(R.id.studyLearnFra).visibility = View.INVISIBLE
          findViewById<ImageView>(R.id.studyHome).visibility = View.VISIBLE
          // On the recite step, types 0 and 1 get a previous button only while the completion
          // screen has not yet played, which matches the rule in onStartBack.
          if (studyType!! <= 1) {
            if (!studyCompleteFragment.isPlay)
              findViewById<ImageView>(R.id.preIv).visibility = View.VISIBLE
            else
              findViewById<ImageView>(R.id.preIv).visibility = View.GONE
            findViewById<ImageView>(R.id.nextIv).visibility =
              if (CacheUtil.isStudyOpen) View.VISIBLE else View.INVISIBLE
          } else {

            findViewById<ImageView>(R.id.nextIv).visibility = View.GONE
            findViewById<ImageView>(R.id.preIv).visibility = View.GONE
          }
          studyReciteFragment?.onPlay()


        }

      }
    })
  }

  /**
   * Together with isRecite and the recite fragment's isPlay, decides whether the completion screen
   * offers enterRecite or completeBack. initStudyData sets it false for words without a usable
   * poem.
   */
  var isEndRecite = true
  /**
   * The index argument here is a tab position from 0 to 4, not the shared step index. The recite
   * tab is hidden while recite is off, unless tab 4 itself is being selected. Positions at or
   * beyond the child count change nothing. Every tab child must be a TextView, because of the cast
   * below.
   */
  fun goStudyTabLay(index: Int) {
    if (!isRecite)
      findViewById<TextView>(R.id.studyrecite).visibility = View.GONE
    if (index == 4)
      findViewById<TextView>(R.id.studyrecite).visibility = View.VISIBLE
    val studytabLayout = findViewById<DslTabLayout>(R.id.studytabLayout)
    if (index < studytabLayout.childCount) {

      studytabLayout.setCurrentItem(index)

      for (i in 0..studytabLayout.childCount - 1) {
        val tabView = studytabLayout.getChildAt(i) as TextView
        if (i == index) {
          // The selected tab is enlarged to 1.1 times its size, drawn in bold and given the
          // highlight color. Every other tab goes back to scale 1.0, normal weight and the plain
          // color.
          tabView.scaleX = 1.1f
          tabView.scaleY = 1.1f
          tabView.setTextColor(Color.parseColor("#FF771C"))
          tabView.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        } else {
          tabView.scaleX = 1.0f
          tabView.scaleY = 1.0f

          tabView.setTextColor(Color.parseColor("#788FB5"))
          tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }
      }
    }
  }


  /**
   * The lesson type from the intent, in the range 0 to 4. The code throughout compares it with 1,
   * so that types 0 and 1 get the step-by-step navigation.
   */
  var studyType: Int? = 0
  /**
   * Each step uses one fragment instance that lives as long as the activity and is reused for
   * every word, which is why goNextWord calls initData on them instead of making new ones.
   */
  var studyKnowFragment: StudyKnowFragment = StudyKnowFragment()
  var studyReadFragment: StudyReadFragment = StudyReadFragment()
  var studyWriteFragment: StudyWriteFragment = StudyWriteFragment()
  var studyPlayFragment: StudyPlayFragment = StudyPlayFragment()
  var studyReciteFragment: StudyReciteFragment = StudyReciteFragment()
  var studyCompleteFragment: StudyCompleteFragment = StudyCompleteFragment()
  /**
   * Switching fragments does nothing when the target is already current. Otherwise the current
   * fragment is hidden, and the target is added to studyContainer the first time it is shown and
   * only shown after that. commit() schedules the transaction rather than running it immediately.
   */
  private fun showFragment(fragment: Fragment) {
    if (currentFragment != fragment) {
      val ft: FragmentTransaction? = supportFragmentManager?.beginTransaction()
      if (ft != null) {
        ft.hide(currentFragment)
        currentFragment = fragment
        if (!fragment.isAdded) {
          ft.add(R.id.studyContainer, fragment).show(fragment).commit()
        } else {
          ft.show(fragment).commit()
        }
      }

    }
  }

  /**
   * Starts as a plain Fragment that is never added, so the first showFragment call has a fragment
   * to hide.
   */
  private var currentFragment: Fragment = Fragment()
  fun hiddenFragment() {
    val ft: FragmentTransaction? =
      supportFragmentManager?.beginTransaction()
    ft?.hide(currentFragment)
  }

  /**
   *
   *
   * 执行动画
   */
  fun setAnimation(time: Long, view: View, imageView: View) {

    // The light view runs the img_animation resource with a linear interpolator.
    val anim = AnimationUtils.loadAnimation(this, R.anim.img_animation)
    val lin = LinearInterpolator()
    anim.interpolator = lin
    imageView.startAnimation(anim)

    // The card grows from 0.3 to full size around its own center, given in absolute pixels. For
    // example, a card 600 px wide and 400 px high scales about (300, 200). Its alpha rises from
    // 0.3 to 1 over the same time.
    val animation =
      ScaleAnimation(
        0.3f,
        1.0f,
        0.3f,
        1.0f,
        Animation.ABSOLUTE,
        view.width / 2f,
        Animation.ABSOLUTE,
        view.height / 2f
      )
    animation.duration = time
    val animationAlpha = AlphaAnimation(0.3f, 1.0f)
    animationAlpha.duration = time
    // Passing false lets each child animation keep its own interpolator. fillAfter keeps the card
    // at full size and full opacity after the set ends.
    val animationSet = AnimationSet(false)
    animationSet.addAnimation(animation)
    animationSet.fillAfter = true
    animationSet.addAnimation(animationAlpha)
    view.startAnimation(animationSet)
    animationSet.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationRepeat(animation: Animation?) {
        Log.d(TAG, "onAnimationRepeat")
      }

      override fun onAnimationEnd(animation: Animation?) {
        Log.d(TAG, "onAnimationEnd")


        // When the card animation ends, types 0 and 1 get completeNext. They get enterRecite only
        // when recite is off, the recite fragment has not played and isEndRecite is true; in every
        // other case they get completeBack. Other types get completeBtnNext alone. The button row
        // is shown only after this choice is made.
        if (studyType!! <= 1) {

          findViewById<ImageView>(R.id.completeBtnNext).visibility = View.GONE

          findViewById<ImageView>(R.id.completeNext).visibility = View.VISIBLE
          if (isRecite == false && !studyReciteFragment.isPlay) {
            if (isEndRecite) {
              findViewById<ImageView>(R.id.enterRecite).visibility = View.VISIBLE
              findViewById<ImageView>(R.id.completeBack).visibility = View.GONE
            } else {
              findViewById<ImageView>(R.id.enterRecite).visibility = View.GONE
              findViewById<ImageView>(R.id.completeBack).visibility = View.VISIBLE
            }
          } else {
            findViewById<ImageView>(R.id.enterRecite).visibility = View.GONE
            findViewById<ImageView>(R.id.completeBack).visibility = View.VISIBLE
          }
        } else {

          findViewById<ImageView>(R.id.completeBtnNext).visibility = View.VISIBLE
          findViewById<ImageView>(R.id.completeBack).visibility = View.GONE
          findViewById<ImageView>(R.id.completeNext).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.completeBntLin).visibility = View.VISIBLE
        Log.d(TAG, "studyknowplayerview>>>PLAY")


      }

      override fun onAnimationStart(animation: Animation?) {
        Log.d(TAG, "onAnimationStart")

      }
    })

  }

  /**
   * When the dialog's cancel callback reports tag 1, verifyStoragePermissions is called again with
   * the flag true and the argument 1.
   */
  fun showNoticeDialog() {
    NoticeDialog(this, object : NoticeDialog.CallBack {
      override fun onCancel(tag: Int) {
        if (tag == 1) {
          verifyStoragePermissions(this@StudyActivity_v2, true, 1);
        }
      }

    })
      .init()!!
      .setTitleStr("“滑板车识字”想获取您的录音")
      .setContentStr("开启“录音”功能是为了检验您背诵古诗词的正确性，\n确保学习效率")
      .showDialog()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // 用户同意使用权限
    if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      when (requestCode) {
        REQUEST_RECORD_AUDIO -> {
          findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
          APKUtil.trackSensorsDataAPI("学习页-成功", "点击下一步学霸扩展")
          // Granting this permission also switches recite on in the cache before the recite step
          // opens.
          CacheUtil.openRecite = true
          goRecite(1)

        }
        REQUEST_EXTERNAL_STORAGE -> {
          findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
          findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
          // A granted request resumes the move to play that clickNext held back, saving the
          // picture first.
          postWritePic()
          goGame(1)
        }
      }
    } else {
      ToastUtils.showLong("您拒绝了此操作，您将无法体验一些的新功能！\n请点击\"设置\"-\"权限\"-打开所需权限。\n最后点击两次后退按钮，即可返回。")
      //用户拒绝使用权限
      when (requestCode) {
        // A refused storage request still moves on to play, only without saving the handwriting
        // picture. A refused audio request leaves the child on the current screen.
        REQUEST_EXTERNAL_STORAGE -> {
          findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
          findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
          goGame(1)
        }
      }
    }
  }


  /**
   * Saves the handwriting image produced by the write fragment through MyDensityUtil.saveImage and
   * uploads the resulting file with curWord. Nothing is sent if either the image or the file is
   * null.
   */
  fun postWritePic() {
    studyWriteFragment?.savePic()?.let {
      val file = MyDensityUtil.saveImage(it)
      file?.let { it1 ->
        mViewModel.updatePic(it1, curWord)
      }
    }
  }

  companion object {
    private val TAG = "StudyActivity_v2"
    fun startActivity(
      context: Context,
      words: WordsBean,
      relview: RelativeLayout,
      isWordAc: Boolean = false
    ) {
      Log.d(TAG, "startActivity")

      // The word is stored in the cache before the check, so it is stored even when the launch is
      // refused. The activity only opens when the word matches the cached lesson data, since
      // initStudyData reads that data rather than the intent.
      CacheUtil.currentWord = words
      if (words.word != CacheUtil.literacyBean?.word) return
      if (!isWordAc)
        // rolePos follows the launched word's id, except when the caller passes isWordAc.
        CacheUtil.rolePos = words.id

      val intent = Intent(context, StudyActivity_v2::class.java)
      intent.putExtra("words", words)
      Log.d(TAG, "startActivity1")

      Log.d(TAG, "startActivity2")

      context.startActivity(intent)
    }

    /**
     * Same launch rules as the overload above. This one also passes the lesson type, which
     * initView uses to choose the first step.
     */
    fun startActivity(
      context: Context,
      words: WordsBean,
      isWordAc: Boolean = false, type: Int
    ) {
      Log.d(TAG, "startActivity")

      CacheUtil.currentWord = words
      if (words.word != CacheUtil.literacyBean?.word) return
      if (!isWordAc)
        CacheUtil.rolePos = words.id

      val intent = Intent(context, StudyActivity_v2::class.java)
      intent.putExtra("words", words)
      intent.putExtra("type", type)
      Log.d(TAG, "startActivity1")

      Log.d(TAG, "startActivity2")

      context.startActivity(intent)
    }
  }
}
