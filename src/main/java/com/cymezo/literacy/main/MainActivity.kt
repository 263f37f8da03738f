/*
 * Runs the home screen: a horizontally scrolling path of word markers with an animated role
 * figure, plus the user header, membership badge, coupon and promotion widgets, and entry points
 * to the study, dictionary, feedback and purchase screens. initView builds the list and the
 * splash, initFist waits for the splash callback, and gomain then unlocks the list, wires the
 * buttons and walks the role to its saved marker. createObserver connects ViewModel LiveData and
 * ElegantBus events, and each of them refreshes these same views. Tapping a word starts a network
 * request and, when needed, a role walk; both count down the shared latch end, and goStudyAc opens
 * the study screen only after both have finished. Most state sits in shared singletons such as
 * MainManger, CouponsManger and CacheUtil, so changes made here are seen by other screens too.
 */
package com.cymezo.literacy.main

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cody.bus.ElegantBus
import cody.bus.ObserverWrapper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.google.gson.Gson
import com.cymezo.literacy.App
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseActivity
import com.cymezo.literacy.common.network.response.DataBean
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.common.util.Configs
import com.cymezo.literacy.dialog.ColoseStudyDialog
import com.cymezo.literacy.dialog.VersionInfoDialog
import com.cymezo.literacy.down.DownloadUtils
import com.cymezo.literacy.main.util.MyDensityUtil
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.DimesManager
import com.cymezo.literacy.main.view.HProgressBar
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.main.view.SplanManger
import com.cymezo.literacy.main.viewmodel.MainViewModel
import com.cymezo.literacy.review.dialog.ReViewDialog
import com.cymezo.literacy.service.MainService
import com.cymezo.literacy.study.StudyActivity_v2
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.FacebookActivity
import com.cymezo.literacy.user.UserActivity
import com.cymezo.literacy.user.WordActivity
import com.cymezo.literacy.user.dialog.OpenSkipDialog
import com.cymezo.literacy.user.dialog.QuickLoginDialog
import com.cymezo.literacy.user.dialog.SkipDialog
import com.cymezo.literacy.user.dialog.VerificationDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.util.SYLoginUtil
import com.cymezo.literacy.view.CustomRecyclerView
import com.cymezo.literacy.view.RoundLinearLayout
import com.lxj.xpopup.XPopup
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import com.video.sample.MediaPlayerManager
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import kotlin.math.abs

class MainActivity: BaseActivity<MainViewModel>() {

    /**
     * Gate for entering study. A tap that needs a role walk sets it to a count of 2: the literacy
     * response takes one count and the finished walk takes the other, and goStudyAc launches only
     * at 0. It is never reset to null, so after the first walk it stays at 0, and later taps
     * without a walk launch straight from the response.
     */
    var end: CountDownLatch? = null
    /**
     * Kept so onDestroy can remove it. It is registered with observeForever, so it is not tied to
     * this activity's lifecycle.
     */
    var foreverObserverWrapper: ObserverWrapper<Int?>? = null
    /**
     * Set in onPause and never cleared. onResume's refresh block therefore runs on every resume
     * after the first pause, but not on the first resume after creation.
     */
    var isPause = false
    /**
     * URL handed to downloadApk once the external storage permission is granted.
     */
    var mApkUrl: String? = null
    /**
     * Held so onDestroy stops the same MainService that initView started. It stays null if
     * startService threw.
     */
    var serviceIntent: Intent? = null
    override fun layoutId() = R.layout.main_activity

    /**
     * One animator is reused for every role walk. startMove drops new requests while it is
     * running.
     */
    var valueAnimator: ValueAnimator? = null
    /**
     * One-shot guard for the splash callback. initFist sets it back to true, so after a CLEAR_USER
     * reset the callback acts once more.
     */
    var isFist = true
    private val TAG = this.javaClass.name

    /**
     * Deferred-install parameters kept by onInstall, so a later onLink can log them next to the
     * link's own parameters. Only a non-empty map is stored.
     */
    var mInstall_params: HashMap<String, String>? = null

    /**
     * Deep-link listener. It is passed to handleUMLinkURI and getInstallParams, and onInstall
     * hands itself back to handleUMLinkURI.
     */
    var umlinkAdapter: UMLinkListener = object : UMLinkListener {
        // Copies the query parameters, and any stored install parameters, into Bundles only to log
        // them. No navigation happens here.
        override fun onLink(path: String, query_params: HashMap<String, String>) {
            Log.i("mob", "-----onLink-----$path")
            if (query_params.isNotEmpty()) {
                val paramsBundle = Bundle()
                val keys: Iterator<String> = query_params.keys.iterator()
                while (keys.hasNext()) {
                    var key = keys.next()
                    paramsBundle.putString(key, query_params[key])
                }
                Log.i("mob", "-----onLink-1----$paramsBundle")
            }
            if (mInstall_params != null && mInstall_params!!.isNotEmpty()) {
                val paramsBundle = Bundle()
                val keys: Iterator<String> = mInstall_params!!.keys.iterator()
                while (keys.hasNext()) {
                    var key = keys.next()
                    paramsBundle.putString(key, mInstall_params!!.get(key))
                }
                Log.i("mob", "-----onLink-2----$paramsBundle")
            }

        }

        // When both the params and the uri are empty, it only marks install params as fetched.
        // Otherwise it stores non-empty params and replays a non-empty uri through handleUMLinkURI
        // with this same listener, which leads to onLink. The flag is set on both of these paths,
        // so unLink will not request install params again on later launches. An onError call
        // leaves the flag unset.
        override fun onInstall(install_params: HashMap<String, String>, uri: Uri) {
            if(install_params.isEmpty() && uri.toString().isEmpty()){
                CacheUtil.setInstallParams(true)
                return
            }
            if (install_params.isNotEmpty()) {
                mInstall_params = install_params
            }
            if (uri.toString().isNotEmpty()) {
                MobclickLink.handleUMLinkURI(this@MainActivity, uri, this)
            }
            CacheUtil.setInstallParams(true)

        }

        override fun onError(error: String) {
            Log.i("mob", error)
        }
    }

    /**
     * Result of the one-tap login started from showCouponsDialog. Status 3 sends the one-key login
     * to the ViewModel; any other status opens UserActivity with 0 and true, the same target the
     * loginBean observer uses.
     */
    var mCallback: SYLoginUtil.CallBack = object : SYLoginUtil.CallBack {
        override fun callBack(status: Int) {
            if (status == 3) {
                mViewModel.postOneKeyLogin()
            } else {
                APKUtil.trackSensorsDataAPI("首页", "进入学习中心")
                UserActivity.startActivity(
                    this@MainActivity,
                    0,
                    true
                )
            }
        }
    }

    /**
     * Called from initView. It first handles a deep link carried by the launch intent. Then, only
     * if install params were never fetched, it asks for them 2000 ms later. If
     * CouponsManger.timeHandler is null, nothing is scheduled and the flag stays unset.
     */
    fun unLink() {
        val uri = intent.data
        uri?.let {
            MobclickLink.handleUMLinkURI(
                this, uri,
                umlinkAdapter
            )
        }
        if (!CacheUtil.getInstallParams()) {
              CouponsManger.timeHandler?.postDelayed({
                  MobclickLink.getInstallParams(this, umlinkAdapter)
              }, 2000)


        }

    }

    /**
     * Handles deep links that arrive while this activity already exists, with the same listener as
     * unLink.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data
        val uri = intent.data
        uri?.let {
            MobclickLink.handleUMLinkURI(
                this, uri,
                umlinkAdapter
            )
        }
    }

    companion object {
        /**
         * The words extra is added only when a bean is given, so the receiving side must treat
         * "words" as optional.
         */
        fun startActivity(
            context: Context, words: WordsBean? = null

        ) {
            val intent = Intent(context, MainActivity::class.java)
            words?.let {
                intent.putExtra("words", words)
            }
            context.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {

        MyDensityUtil.setDensity(this)
        unLink()
        try {
            // Only returning users fetch privacy and user id here; first-time users reach those
            // through the splash flow. Exceptions are printed and swallowed, so the rest of
            // initView still runs.
            if (!CacheUtil.isFirstLogin()) {
                mViewModel.getPrivacy()
                mViewModel.getUserId()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.e(TAG, "initView：")
        DimesManager.initDimes(this)
        // MainManger gets the root layout and the role view. The stored mainRoleView lets
        // observers such as learningStatus hide the role.
        MainManger.initData(findViewById<ConstraintLayout>(R.id.mainRootLay))

        MainManger.mainRoleView = findViewById<ImageView>(R.id.role_view)
        // The same avatarId is used for the load, the placeholder and the error drawable, so the
        // header shows that image whatever the outcome.
        Glide.with(this@MainActivity.findViewById<ImageView>(R.id.user_header))
            .load(MainManger.avatarId)
            .placeholder(MainManger.avatarId)
            .error(MainManger.avatarId)
            .into(this@MainActivity.findViewById<ImageView>(R.id.user_header))

        try {
            // Started here and stopped in onDestroy. A failure is caught, so the home screen still
            // loads without the service.
            serviceIntent = Intent(this@MainActivity, MainService::class.java)
            startService(serviceIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        CouponsManger.mainCoupons = findViewById<View>(R.id.mainCoupons)
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        // The list starts locked. gomain unlocks it after the splash, and while it is locked word
        // taps return early.
        findViewById<CustomRecyclerView>(R.id.contentRecy).setLock(true)

        findViewById<CustomRecyclerView>(R.id.contentRecy).layoutManager = manager
        // The adapter is built over MainManger.roadBeanList. Later notifyDataSetChanged calls
        // redraw whatever that shared list holds at that moment.
        var adapter = MainAdapter(this,
            MainManger.roadBeanList,
            object : MainManger.OnRoadMarkListener {
                override fun onClick(
                    wordsBean: WordsBean,
                    view: View,
                    adapterRoleView: ImageView
                ) {
                    // Taps are ignored while the list is locked, which covers the time before
                    // gomain and every role walk: startMove locks on start and unlocks on end or
                    // cancel.
                    if (findViewById<CustomRecyclerView>(R.id.contentRecy).isLock) return
                    // Cleared first, so a tap that is rejected or diverted to skipping leaves no
                    // stale word. goStudyAc shows a toast when this is null.
                    CacheUtil.currentWord = null
                    if (MainManger.isClick(this@MainActivity)) {

                        // Words marked for skipping open the skip flow instead. No literacy
                        // request is made and no walk starts.
                        if (MainManger.isSkipping(wordsBean)) {
                            SplanManger.openSip(this@MainActivity)
                            return
                        }
                        CouponsManger.MainGoToOtherAc = true
                        // The loading GIF is stopped now and restarted from its first frame 120 ms
                        // later, when the overlay becomes visible. The cast relies on onResume
                        // having loaded this view with asGif.
                        findViewById<ImageView>(R.id.loading)?.let {
                            it.drawable?.let {
                                (it as GifDrawable).stop()
                            }
                        }
                        findViewById<RelativeLayout>(R.id.loadingLay).postDelayed({
                            findViewById<RelativeLayout>(R.id.loadingLay)?.let {
                                it.visibility = View.VISIBLE
                                findViewById<ImageView>(R.id.loading)?.let {
                                    it.drawable?.let {
                                        (it as GifDrawable).startFromFirstFrame()
                                    }
                                }
                            }

                        }, 120)

                        // Set before the request so that both goStudyAc paths open this word.
                        CacheUtil.currentWord = wordsBean
                        mViewModel.getLiteracy(
                            this@MainActivity,
                            wordsBean.word,
                            wordsBean.id,
                            findViewById<RelativeLayout>(R.id.loadingLay)

                        )
                        // A walk is needed, so the latch gets 2 counts. Trace: the walk ends
                        // (count 1, goStudyAc does nothing), then the 200 response arrives (count
                        // 0, launch). The reverse order launches from onAnimationEnd instead.
                        if (MainManger.getRolesIsMove(wordsBean)) {
                            end =  CountDownLatch(2)
                            var iss = IntArray(2)
                            view.getLocationOnScreen(iss)
                            // The role already stands on this marker. Its walk count is taken
                            // right away; goStudyAc(false) at count 1 does nothing, and the
                            // response later brings the count to 0 and launches.
                            if(wordsBean.id == MainManger.rolePos){
                                end?.let {
                                    it.countDown()
                                    goStudyAc(false)
                                }
                                return
                            }
                            MainManger.chageRoleInfo(wordsBean.id)
                            // posx is the target x for the marker's screen x in iss[0], and posX
                            // is where the role is placed before walking. offset = target minus
                            // start: start 100, target 400 gives 300 (facing 0°); target 50 gives
                            // -50 (mirrored to 180°).
                            var posx = MainManger.getCurPosX(this@MainActivity, iss[0])
                            var posX = MainManger.getMoveOffect(this@MainActivity,iss[0])
                            findViewById<ImageView>(R.id.role_view).x = posX.toFloat()
                            val offset = posx.toFloat() - findViewById<ImageView>(R.id.role_view).x
                            MainManger.changeAdapterRoleRotationY(findViewById<CustomRecyclerView>(R.id.contentRecy),offset.toInt())

                            if (offset >= 0) {
                                findViewById<ImageView>(R.id.role_view).setRotationY(0f)
                            } else {
                                findViewById<ImageView>(R.id.role_view).setRotationY(180f)
                            }
                            // The walk duration comes from the absolute pixel distance, so longer
                            // jumps take longer.
                            var time = MainManger.getTime(abs(offset))
                            startMove(
                                findViewById<ImageView>(R.id.role_view),
                                findViewById<ImageView>(R.id.role_view).x, posx.toFloat(),
                                wordsBean, time
                            )
                        }
                    }

                }

                // Reloads the role GIF and the avatar from MainManger's current ids whenever the
                // adapter reports a role change.
                override fun onChangRoleView(pos: Int) {
                    Glide.with(findViewById<ImageView>(R.id.role_view))
                        .asGif()
                        .load(
                            MainManger.rid
                        )
                        .into(
                            findViewById<ImageView>(R.id.role_view)
                        )
                    Glide.with(this@MainActivity.findViewById<ImageView>(R.id.user_header))
                        .load(MainManger.avatarId)
                        .placeholder(MainManger.avatarId)
                        .error(MainManger.avatarId)
                        .into(this@MainActivity.findViewById<ImageView>(R.id.user_header))

                }

            })
        findViewById<CustomRecyclerView>(R.id.contentRecy).adapter = adapter


        // Index 0 is the adapter position and index 1 the pixel offset for
        // scrollToPositionWithOffset. gomain reads index 2 as the role's target x.
        var offet = DimesManager.getOffet(MainManger.rolePos, this)

        manager.scrollToPositionWithOffset(
            offet[0].toInt(),
            offet[1].toInt()
        )

        // Set after the initial scroll request has been queued.
        manager.stackFromEnd = true
        // The callback value is used as a direction. Once rolePos is above 1, a value of 0 or more
        // faces the role forward and a negative value mirrors it. Every scroll also closes the
        // route chooser and updates the grade view.
        findViewById<CustomRecyclerView>(R.id.contentRecy).blindOnScrollListener {
            if (MainManger.rolePos > 1) {

                MainManger.changeAdapterRoleRotationY(findViewById<CustomRecyclerView>(R.id.contentRecy),it)

                if (it>= 0) {
                    findViewById<ImageView>(R.id.role_view).rotationY =0f
                } else {
                    findViewById<ImageView>(R.id.role_view).rotationY = 180f
                }
            }
            findViewById<RoundLinearLayout>(R.id.mainChooseLay).visibility = View.GONE
            MainManger.updateGradeView(findViewById<CustomRecyclerView>(R.id.contentRecy))
        }

        // Animated APNG from the assets folder, used as the highlight on the buy button.
        val loader = AssetStreamLoader(
            this@MainActivity,
            "apng/main_light.png"
        )
        val drawable = APNGDrawable(loader)
        findViewById<ImageView>(R.id.mainbuylight).setImageDrawable(drawable)
        // The eye guide animates only while the isMainEye flag is true. gomain clears the flag and
        // hides the guide 5 s later, so it shows on launches until gomain has run once.
        if (CacheUtil.isMainEye()) {
            val loader = AssetStreamLoader(
                this@MainActivity,
                "apng/icon_guide.png"
            )
            val drawable = APNGDrawable(loader)
            findViewById<ImageView>(R.id.mainEyeIv).setImageDrawable(drawable)
        } else {
            findViewById<LinearLayout>(R.id.eyeLin).visibility = View.GONE
        }
        // Stays false until the splash callback sets it true in initFist.
        CouponsManger.isMain = false
        initFist()



    }


    /**
     * Registers the splash callback. isFist makes the body run once per registration. Type 999
     * also initialises the application data and fetches the user id. Errors from gomain, including
     * a missing package entry, are caught, so getPrivileges still runs.
     */
    fun initFist() {
        isFist = true
        SplanManger.setSplan(findViewById<RelativeLayout>(R.id.spanLin), this, object : SplanManger.CallBack {
            override fun onCallBack(type: Int) {
                CouponsManger.isMain = true

                if (isFist) {
                    Log.e(TAG, "SplanManger type $type")
                    isFist = false
                    if (type == 999) {
                        (application as App).ininData()
                        mViewModel.getUserIdNet()
                    }

                    try {
                        gomain(type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    mViewModel.getPrivileges()
                }
            }
        })
    }

    fun quickLoginDialog() {
        val quickLoginDialog =
            QuickLoginDialog(object : QuickLoginDialog.CallBack {
                // After the quick-login dialog reports back, only the user info is refreshed. The
                // userInfo observer then redraws the header.
                override fun onCallBack() {

                    mViewModel.getUserInfo_2()

                }
            })
        quickLoginDialog.show(supportFragmentManager, "")
    }


    override fun initData() {
        Log.e(TAG, "initData")
        // Starts loading the word list that the path markers are built from.
        mViewModel.getWords()
    }

    override fun createObserver() {
        // On tablets the menu's top margin is set to dp_20 on every global layout pass of that
        // view.
        if (APKUtil.isTabletDevice(this)) {
            findViewById<LinearLayout>(R.id.mainMuneLin).viewTreeObserver
                .addOnGlobalLayoutListener {
                    var params =
                        findViewById<LinearLayout>(R.id.mainMuneLin).layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = resources.getDimension(R.dimen.dp_20).toInt()
                }
        }

        // Any login result opens UserActivity with the same arguments as the non-3 branch of
        // mCallback.
        mViewModel.loginBean.observe(this@MainActivity, Observer {
            APKUtil.trackSensorsDataAPI("首页", "进入学习中心")
            UserActivity.startActivity(
                this@MainActivity,
                0,
                true
            )

        })

        mViewModel.userInfo.observe(this@MainActivity, Observer {
            setUserInfo()
        })

        // A true response shows the privacy reminder; false does nothing.
        mViewModel.privacyResponse.observe(this@MainActivity, {
            if (it)
                SplanManger.showReminderDialog(this@MainActivity)
        })
        // Counts down end before looking at the result, so every response uses up its count, error
        // codes included, while only 200 goes on to goStudyAc.
        mViewModel.literacyData.observe(this@MainActivity, Observer { it ->
            end?.let {
                it.countDown()
                Log.e(TAG,"END AWAIT 1>>>:"+it.count.toString())
            }
            it?.let {
                when (it.code) {
                    // A successful load launches study now if there is no latch or the walk
                    // already finished; otherwise onAnimationEnd launches it.
                    200 -> {
                        goStudyAc(true)
                    }
                    // For this code the overlay is hidden after 120 ms and the skip flow is
                    // offered instead of study.
                    413 -> {
                        findViewById<ImageView>(R.id.loading)?.let {
                            it.drawable?.let {
                                (it as GifDrawable).stop()
                            }
                        }
                        findViewById<RelativeLayout>(R.id.loadingLay)?.postDelayed({
                            findViewById<RelativeLayout>(R.id.loadingLay)?.visibility =
                                View.GONE
                        }, 120)
                        studyBySteep()
                    }

                    // This code leads to the purchase center: the overlay is hidden and
                    // UserActivity opens with 2, false, 1 and true.
                    416 -> {

                        findViewById<ImageView>(R.id.loading)?.let {
                            it.drawable?.let {
                                (it as GifDrawable).stop()
                            }
                        }
                        findViewById<RelativeLayout>(R.id.loadingLay)?.postDelayed({
                            findViewById<RelativeLayout>(R.id.loadingLay)?.visibility =
                                View.GONE
                        }, 120)
                        APKUtil.trackSensorsDataAPI(
                            "首页",
                            "点击未解锁字体进入购买中心"
                        )
                        UserActivity.startActivity(
                            this@MainActivity,
                            2,
                            false,
                            1,
                            true
                        )
                    }

                    // Only the GIF is stopped. The overlay stays until the 3 s fallback below
                    // hides it.
                    401 -> {

                        findViewById<ImageView>(R.id.loading)?.let {
                            it.drawable?.let {
                                (it as GifDrawable).stop()

                            }
                        }
                    }

                    else -> {
                        findViewById<ImageView>(R.id.loading)?.let {
                            it.drawable?.let {
                                (it as GifDrawable).stop()

                            }
                        }
                        findViewById<RelativeLayout>(R.id.loadingLay)?.postDelayed({
                            findViewById<RelativeLayout>(R.id.loadingLay)?.visibility =
                                View.GONE
                        }, 120)

                        // Any other code shows the server's msg as a short toast.
                        ToastUtils.showShort(it.msg)
                    }
                }
            } ?: kotlin.run {
                // With a null response only the GIF is stopped.
                findViewById<ImageView>(R.id.loading)?.let {
                    it.drawable?.let {
                        (it as GifDrawable).stop()
                    }
                }
            }

            // Fallback that hides the overlay 3 s after every response, whatever the code.
            findViewById<RelativeLayout>(R.id.loadingLay)?.postDelayed({
                findViewById<RelativeLayout>(R.id.loadingLay)?.visibility =
                    View.GONE
            }, 3000)

        })

        mViewModel.reViewWordResponse.observe(this@MainActivity, Observer {
            // A non-empty review list shows the dialog only while MainManger.isReViewDialogShow is
            // not true. The flag is set right after showing, so one such dialog appears until
            // something resets it.
            if (it != null && it.size > 0) {
                if (MainManger.isReViewDialogShow != true) {
                    APKUtil.trackSensorsDataAPI("首页", "弹出复习弹窗")

                    // reViewLin is made visible and passed to ReViewDialog. Back and outside taps
                    // cannot dismiss the dialog.
                    findViewById<ImageView>(R.id.reViewLin).visibility = View.VISIBLE
                    XPopup.Builder(this)
                        .hasNavigationBar(false)
                        .hasStatusBar(false)
                        .navigationBarColor(Color.parseColor("#00000000"))

                        .dismissOnBackPressed(

                            false,

                        )

                        .dismissOnTouchOutside(

                            false,

                        )
                        .maxWidth(resources.displayMetrics.widthPixels)

                        .maxHeight(resources.displayMetrics.heightPixels)

                        .asCustom(

                            ReViewDialog(this@MainActivity, it, findViewById<ImageView>(R.id.reViewLin))

                        ).show()
                    startAudio(R.raw.study_reiview_word, 0)
                    MainManger.isReViewDialogShow = true

                }
            }
        })



        // Prompts when the server version is above the installed one and the update is either
        // forced or more than 24 h (86,400,000 ms) have passed since the last prompt.
        mViewModel.versionDataBean.observe(this@MainActivity, Observer {
            if (it != null) {
                if (it!!.version != null) {
                    var versionCode = Configs.loadVersionInfo(this@MainActivity)
                    if (it!!.version!! > versionCode) {
                        if (it.is_force == true || (System.currentTimeMillis() - CacheUtil.getApkVersionTime() > 24 * 3600 * 1000)) {
                            // The time is stored before showing. Shown at 10:00, a non-forced
                            // prompt seen again at 09:00 the next day is 23 h later and stays
                            // hidden.
                            CacheUtil.setApkVersionTime(System.currentTimeMillis())
                            XPopup.Builder(this@MainActivity)
                                .hasNavigationBar(false)
                                .hasStatusBar(false)
                                .navigationBarColor(Color.parseColor("#00000000"))
                                .dismissOnBackPressed(
                                    false,

                                )

                                .dismissOnTouchOutside(

                                    false,

                                )
                                .asCustom(
                                    VersionInfoDialog(
                                        this@MainActivity,
                                        it.release_note,
                                        it.is_force,
                                        VersionInfoCallBack(this@MainActivity, it)
                                    )
                                )
                                .show()
                        }
                    }
                }
            }
        })
        // Clicks are enabled again and the learned counter and list are refreshed. A true value
        // also scrolls back to the role's marker.
        mViewModel.refreshWords.observe(this@MainActivity, Observer {
            Log.e(TAG, "refreshWords")
            MainManger.setMainClick(true)
            findViewById<CustomRecyclerView>(R.id.contentRecy).adapter?.let {
                updateLearn()
                it.notifyDataSetChanged()
            }
            if (it) {
                var offet = DimesManager.getOffet(MainManger.rolePos, this)
                (findViewById<CustomRecyclerView>(R.id.contentRecy).layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(
                        offet[0].toInt(),
                        offet[1].toInt()
                    )
            }

        })

        // The overlay role is hidden. If this is not right after login and the cached role
        // position still matches, only the current adapter item is updated. Otherwise flag becomes
        // the stored role position, isLogin is cleared, and the list is redrawn and scrolled to
        // it.
        mViewModel.learningStatus.observe(this@MainActivity, Observer {
            it?.let {
                Log.e(TAG, "learningStatus")
                updateLearn()
                MainManger.mainRoleView?.visibility = View.INVISIBLE
                if (!MainManger.isLogin && CacheUtil.getRolePos() == MainManger.rolePos) {
                    Log.e(TAG, "learningStatus > 2")
                    MainManger.updateCurAdapter(findViewById<CustomRecyclerView>(R.id.contentRecy))
                } else {
                    Log.e(TAG, "learningStatus > 1")
                    CacheUtil.setRolePos(it.flag)
                    MainManger.isLogin = false
                    findViewById<CustomRecyclerView>(R.id.contentRecy)?.adapter?.let {
                        it.notifyDataSetChanged()
                        var offet = DimesManager.getOffet(MainManger.rolePos, this)
                        (findViewById<CustomRecyclerView>(R.id.contentRecy).layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(
                                offet[0].toInt(),
                                offet[1].toInt()
                            )
                    }
                }

            }
        })


        // Activity state is reset before the new list is applied. A null data field hides both
        // coupon views and stops the coupon countdown.
        mViewModel.activityResponse.observe(this@MainActivity, Observer {
            CouponsManger.initActivityBean()



            it.data?.let { datas ->
                findViewById<ImageView>(R.id.mainbuy).tag = null
                MainManger.activities = null
                MainManger.activityBeans = null
                // An empty list shows the default buy image and leaves activityBeans null.
                if (datas?.isEmpty() == true) {
                    Glide.with(findViewById<ImageView>(R.id.mainbuy)).load(R.drawable.main_buy)
                        .into(findViewById<ImageView>(R.id.mainbuy))
                } else {
                    MainManger.activityBeans = datas
                    datas?.let {
                        it.forEach {
                            // Every bonus activity with a shop image loads it and sets the tag, so
                            // the last one in the list wins.
                            if (it.isBonus) {
                                MainManger.activities = it.activities
                                it.activities?.forEach {
                                    it.shop?.let {
                                        Glide.with(findViewById<ImageView>(R.id.mainbuy)).load(it)
                                            .into(findViewById<ImageView>(R.id.mainbuy))
                                        findViewById<ImageView>(R.id.mainbuy).tag = it
                                    }
                                }
                            }
                            if (it.isTwoForOne) {
                                CouponsManger.twoForOneBean = it
                            }

                            if (it.isCoupon) {
                                // The expiry stamp is formatted inside CouponsManger before the
                                // bean is stored.
                                val expire_stamp = it.expire_stamp
                                CouponsManger.timeFormat(expire_stamp)
                                CouponsManger.couponsBean = it

                            }
                        }
                        // Called after the loop so it sees the couponsBean and twoForOneBean from
                        // this response. Beans not present in the response keep whatever
                        // initActivityBean left.
                        showCouponsDialog()

                        if (findViewById<ImageView>(R.id.mainbuy).tag == null) {
                            Glide.with(findViewById<ImageView>(R.id.mainbuy))
                                .load(R.drawable.main_buy)
                                .into(findViewById<ImageView>(R.id.mainbuy))
                        }
                    }

                }

            } ?: kotlin.run {

                findViewById<View>(R.id.mainCoupons).visibility = View.GONE
                findViewById<TextView>(R.id.couponsTv).visibility = View.GONE
                CouponsManger.stop()

            }

        })
        // A route change closes the chooser, enables clicks again and redraws which learning line
        // is selected.
        mViewModel.routeBean.observe(this@MainActivity, Observer {
            findViewById<RoundLinearLayout>(R.id.mainChooseLay).visibility = View.GONE
            MainManger.setMainClick(true)

            MainManger.updateChooseLine(
                findViewById<RelativeLayout>(R.id.mainTitleMarkLay),
                findViewById<LinearLayout>(R.id.mainChooseBookLay),
                findViewById<LinearLayout>(R.id.mainChooseNorLay)
            )

        })


        // An empty value restores the default buy image. Otherwise the URL is loaded and stored as
        // the tag, just as the activity response does.
        ElegantBus.getDefault(
            "GET_ACTIVITY",
            String::class.java
        )!!.observe(this@MainActivity, object : ObserverWrapper<String?>() {
            override fun onChanged(value: String?) {
                Log.e(TAG, "GET_ACTIVITYN")
                if (value.isNullOrEmpty()) {

                    Glide.with(findViewById<ImageView>(R.id.mainbuy)).load(R.drawable.main_buy)
                        .into(findViewById<ImageView>(R.id.mainbuy))
                } else {
                    Glide.with(findViewById<ImageView>(R.id.mainbuy)).load(value)
                        .into(findViewById<ImageView>(R.id.mainbuy))
                    findViewById<ImageView>(R.id.mainbuy).tag = value
                }

            }
        })


        // Only true triggers a refresh of the header, the words and the activities.
        ElegantBus.getDefault(
            "UPDATE_USER_INOF",
            Boolean::class.java
        ).observe(this, object : ObserverWrapper<Boolean?>() {
            override fun onChanged(value: Boolean?) {
                value?.let {
                    if (it) {
                        setUserInfo()
                        mViewModel.getWords()
                        mViewModel.getActivities_2()
                    }

                }

            }
        })
        // On true, the close-study dialog appears 800 ms later with reViewLin shown behind it.
        // isDestroyOnDismiss(false) keeps the dialog instance after it closes.
        ElegantBus.getDefault(
            "QUIT_STRUDY_AC",
            Boolean::class.java
        ).observe(this, object : ObserverWrapper<Boolean?>() {
            override fun onChanged(value: Boolean?) {
                value?.let {
                    if (it) {
                        findViewById<ImageView>(R.id.reViewLin).postDelayed({
                            findViewById<ImageView>(R.id.reViewLin).visibility = View.VISIBLE
                            XPopup.Builder(this@MainActivity)
                                .hasNavigationBar(false)
                                .hasStatusBar(false)
                                .navigationBarColor(Color.parseColor("#00000000"))

                                .dismissOnBackPressed(

                                    false,

                                )

                                .dismissOnTouchOutside(

                                    false,

                                ).isDestroyOnDismiss(false)
                                .asCustom(ColoseStudyDialog(this@MainActivity,
                                    StudyCloseCallBack(this@MainActivity))
                                ).show()
                        }, 800)


                    }

                }

            }
        })

        ElegantBus.getDefault(
            "MEMBER_HAS_EXPIRE",
            Boolean::class.java
        ).observe(this, object : ObserverWrapper<Boolean?>() {
            // The value is ignored. If cached words exist, the role position is reloaded from
            // their flag and the list is redrawn and scrolled; with no cached words nothing
            // happens.
            override fun onChanged(value: Boolean?) {
                CacheUtil.getWords()?.let {
                    updateLearn()
                    CacheUtil.setRolePos(it.flag)
                    findViewById<CustomRecyclerView>(R.id.contentRecy)?.adapter?.let {
                        it.notifyDataSetChanged()
                        var offet = DimesManager.getOffet(MainManger.rolePos, this@MainActivity)
                        (findViewById<CustomRecyclerView>(R.id.contentRecy).layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(
                                offet[0].toInt(),
                                offet[1].toInt()
                            )
                    }
                }
            }
        })

        ElegantBus.getDefault(
            "GOTO_START_STUDY",
            Boolean::class.java
        ).observe(this, object : ObserverWrapper<Boolean?>() {
            override fun onChanged(value: Boolean?) {
                // Opens study for CacheUtil.currentWord through the same latch rules, marked as
                // coming from the word screen.
                goStudyAc(true, isWordAc = true)
            }
        })

        ElegantBus.getDefault(
            "CLEAR_USER",
            Boolean::class.java
        ).observe(this, object : ObserverWrapper<Boolean?>() {
            // Any non-null value, even false, resets the screen to the bundled word list parsed
            // with Gson and marks the first login again. currentWord becomes the first word, so
            // the bundled list must not be empty.
            override fun onChanged(value: Boolean?) {
                value?.let {
                    Log.e(TAG, "CLEAR_USER")

                    CacheUtil.setFirstLogin(true)
                    updateLearn()
                    Gson().fromJson(APKUtil.parseJson(), DataBean::class.java).apply {
                        MainManger.free_words_num = this.free_words_num
                        CacheUtil.setWords(this)
                        MainManger.ininWordList(this.words)
                        setUserInfo()
                        MainManger.isFirstMove = true
                        MainManger.clearData()
                        CacheUtil.currentWord = CacheUtil.getWords()?.words?.get(0)
                        findViewById<CustomRecyclerView>(R.id.contentRecy).adapter?.let {
                            it.notifyDataSetChanged()
                        }
                        (findViewById<CustomRecyclerView>(R.id.contentRecy).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            0,
                            0
                        )
                        // initFist re-arms the splash callback, so gomain and getPrivileges run
                        // again for the cleared user.
                        initFist()
                        MainManger.updateChooseLine(
                            findViewById<RelativeLayout>(R.id.mainTitleMarkLay),
                            findViewById<LinearLayout>(R.id.mainChooseBookLay),
                            findViewById<LinearLayout>(R.id.mainChooseNorLay)
                        )
                        MainManger.updateGradeView(null as String?)
                    }
                }

            }
        })
        ElegantBus.getDefault(
            "QUIT_LOGIN",
            Boolean::class.java
        ).observe(this, object : ObserverWrapper<Boolean?>() {
            // Same reset as CLEAR_USER, but the first-login flag is kept, the user id is fetched
            // again and the splash flow is not restarted.
            override fun onChanged(value: Boolean?) {
                value?.let {
                    Log.e(TAG, "QUIT_LOGIN")
                    updateLearn()

                    Gson().fromJson(APKUtil.parseJson(), DataBean::class.java).apply {
                        MainManger.free_words_num = this.free_words_num
                        CacheUtil.setWords(this)
                        MainManger.ininWordList(this.words)
                        mViewModel.getUserId()
                        setUserInfo()
                        MainManger.isFirstMove = true
                        MainManger.clearData()
                        CacheUtil.currentWord = CacheUtil.getWords()?.words?.get(0)
                        findViewById<CustomRecyclerView>(R.id.contentRecy).adapter?.let {
                            it.notifyDataSetChanged()
                        }

                        (findViewById<CustomRecyclerView>(R.id.contentRecy).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            0,
                            0
                        )

                        MainManger.updateChooseLine(
                            findViewById<RelativeLayout>(R.id.mainTitleMarkLay),
                            findViewById<LinearLayout>(R.id.mainChooseBookLay),
                            findViewById<LinearLayout>(R.id.mainChooseNorLay)
                        )
                        MainManger.updateGradeView(null as String?)
                    }
                }

            }
        })
        ElegantBus.getDefault("POST_STUDY", Boolean::class.java)!!
            .observe(this, object : ObserverWrapper<Boolean?>() {
                // Uploads each cached studied word with studyAchieve2, and all of them share one
                // latch sized to the cache. A new batch starts only when there is no latch or the
                // old one reached 0. With 3 cached words the latch is 3, and a second post while
                // it is at 2 is ignored.
                override fun onChanged(value: Boolean?) {
                    value?.let {
                        Log.e(TAG, "POST_STUDY")
                        if (it) {
                            CacheUtil.getCacheWord()?.let { cacheWord ->
                                MainManger.studyend?.let { studyend ->
                                    if (studyend.getCount() == 0L) {
                                        MainManger.studyend = CountDownLatch(cacheWord.size)
                                        cacheWord.forEach {
                                            mViewModel.studyAchieve2(
                                                it.word,
                                                it.id,
                                                MainManger.studyend!!
                                            )
                                        }
                                    }
                                } ?: kotlin.run {
                                    MainManger.studyend = CountDownLatch(cacheWord.size)
                                    cacheWord.forEach {
                                        mViewModel.studyAchieve2(
                                            it.word,
                                            it.id,
                                            MainManger.studyend!!
                                        )
                                    }
                                }
                            }
                        }
                    }

                }
            })

        ElegantBus.getDefault("GET_COUPON", Boolean::class.java)!!
            .observe(this, object : ObserverWrapper<Boolean?>() {
                // Activities are fetched again only while CouponsManger.state is 1.
                override fun onChanged(value: Boolean?) {
                    value?.let {
                        Log.e(TAG, "GET_COUPON")
                        if (CouponsManger.state == 1) {
                            LogUtils.e("getActivities>3")
                            mViewModel.getActivities_2()
                        }
                    }

                }
            })

        ElegantBus.getDefault("GET_USERID", Boolean::class.java)!!
            .observe(this, object : ObserverWrapper<Boolean?>() {
                override fun onChanged(value: Boolean?) {
                    value?.let {
                        Log.e(TAG, "GET_USERID")
                        // Returning users fetch the user id. The switch is fetched only when none
                        // is cached.
                        if (!CacheUtil.isFirstLogin())
                            mViewModel.getUserIdNet()
                        CacheUtil.getSwitch() ?: kotlin.run {
                            mViewModel.getSwitch()

                        }
                    }
                }
            })
        // Registered below with observeForever, so it still receives posts while another screen is
        // in front. A new value that differs from rolePos moves the role marker, redraws the list
        // and scrolls to it; an equal value only hides the overlay role.
        foreverObserverWrapper =  object :ObserverWrapper<Int?>(){
            override fun onChanged(value:Int?){
                Log.d("Main12","value:$value")
                value?.let {
                    MainManger.mainRoleView?.visibility = View.INVISIBLE

                    if(MainManger.rolePos!=it){
                        MainManger.rolePos = it
                        Log.d("Main12","value2222:$value")
                        findViewById<CustomRecyclerView>(R.id.contentRecy)?.adapter?.let {
                            it.notifyDataSetChanged()
                        }
                        var offet = DimesManager.getOffet(MainManger.rolePos, this@MainActivity)
                        (findViewById<CustomRecyclerView>(R.id.contentRecy).layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(
                                offet[0].toInt(),
                                offet[1].toInt()
                            )
                    }


                }
            }
        }
        ElegantBus.getDefault("MAIN_CHANGE_STUDY_POS",Int::class.java).observeForever(foreverObserverWrapper!!)
    }

    /**
     * With a latch, it acts only at count 0, whatever isHttpReq is: it hides the overlay, launches
     * if MainManger allows it (or shows a toast when there is no word) and stops the GIF 1.2 s
     * later. With no latch, only isHttpReq true launches, and the overlay hides after 1.2 s.
     */
    fun goStudyAc(isHttpReq: Boolean, isWordAc: Boolean = false) {
        end?.let {
            if (it.getCount() == 0L) {
                findViewById<RelativeLayout>(R.id.loadingLay)?.postDelayed({
                    findViewById<RelativeLayout>(R.id.loadingLay)?.visibility =
                        View.GONE
                }, 120)
                if (MainManger.isGoStudyAc()) {
                    CacheUtil.currentWord?.let {
                        Log.e(TAG, "startActivity_StudyActivity>>0>")
                        StudyActivity_v2.startActivity(this, it,
                            findViewById<RelativeLayout>(R.id.loadingLay), isWordAc)
                    } ?: kotlin.run {
                        ToastUtils.showShort("加载错误，请重新点击")
                    }
                }
                findViewById<RelativeLayout>(R.id.loadingLay).postDelayed(Runnable {
                    findViewById<ImageView>(R.id.loading)?.let {
                        it.drawable?.let {
                            (it as GifDrawable).stop()
                        }
                    }
                }, 1200)
                findViewById<RelativeLayout>(R.id.loadingLay)?.postDelayed({
                    findViewById<RelativeLayout>(R.id.loadingLay)?.visibility =
                        View.GONE
                }, 120)
            }
        } ?: kotlin.run {
            if (isHttpReq) {
                if (MainManger.isGoStudyAc()) {
                    CacheUtil.currentWord?.let {
                        Log.e(TAG, "startActivity_StudyActivity>>1>")
                        StudyActivity_v2.startActivity(
                            this,
                            it,
                            findViewById<RelativeLayout>(R.id.loadingLay),
                            isWordAc
                        )
                    } ?: kotlin.run {
                        ToastUtils.showShort("加载错误，请重新点击")
                    }


                }
                Log.d(TAG, "startActivity3")
                findViewById<RelativeLayout>(R.id.loadingLay).postDelayed({
                    findViewById<RelativeLayout>(R.id.loadingLay).visibility = View.GONE
                }, 1200)
            }
        }

    }

    /**
     * getApplicationInfo can throw for this package name. initFist catches it around the call.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun gomain(type: Int) {
        // The flag is cleared at once so later launches skip the guide. The guide is hidden and
        // the device is posted after 5 s.
        CacheUtil.setMainEye(false)
        findViewById<ImageView>(R.id.mainEyeIv).postDelayed({
            findViewById<LinearLayout>(R.id.eyeLin)?.visibility = View.GONE
            mViewModel.postDevice()
        }, 5000)
        // From here on, word taps and scrolling are accepted.
        findViewById<CustomRecyclerView>(R.id.contentRecy).setLock(false)
        val appInfo = packageManager
            .getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
        // The channel string from the manifest meta-data is what the version check is given.
        val info = appInfo.metaData.getString("UMENG_CHANNEL")
        mViewModel.getVersionInfo(info)
        mViewModel.getReview()
        ExoPlayerHelperV2.startBgVideo(this@MainActivity)
        initViewClick()
        // The role is parked one width off the left edge and hidden. onAnimationStart makes it
        // visible when the walk begins.
        findViewById<ImageView>(R.id.role_view).x =
            -findViewById<ImageView>(R.id.role_view).width.toFloat()
        findViewById<ImageView>(R.id.role_view).visibility = View.INVISIBLE
        Glide.with(findViewById<ImageView>(R.id.role_view))
            .asGif()
            .load(
                MainManger.rid
            )
            .into(
                findViewById<ImageView>(R.id.role_view)
            )
        // Walks only when cached words exist. The target x is getOffet's index 2, except at
        // position 0, where it is mark_dp_0_0.
        if (CacheUtil.getWords() != null) {
            var offset = DimesManager.getOffet(MainManger.rolePos, this)[2]
            if (MainManger.rolePos == 0) {
                offset = DimesManager.mark_dp_0_0.toFloat()
                // At position 0 the distance is measured from two widths off-screen, while the
                // walk still starts at one width off. With width 100 and target 300 the time is
                // based on 500 rather than 400.
                findViewById<ImageView>(R.id.role_view).x = -findViewById<ImageView>(
                    R.id.role_view
                ).width.toFloat() * 2
                SplanManger.playerBoolean = true
                // Position 0 also plays the start audio, and type is passed on to the playback
                // callback.
                startAudio(R.raw.start_study, type)
            }
            var distance = abs(offset.toFloat() - findViewById<ImageView>(R.id.role_view).x)
            var time = MainManger.getTime(distance)
            MainManger.setCurRoleInfo(MainManger.rolePos)
            MainManger.setNextRoleInfo(MainManger.rolePos)

            // wordsBean is null, so onAnimationEnd does not count down end for this initial walk.
            startMove(
                findViewById<ImageView>(R.id.role_view), -findViewById<ImageView>(
                    R.id.role_view
                ).width.toFloat(), offset, null, time
            )
        }

    }

    fun  studyBySteep(){
        // A switch with skipping_popup at 0 skips the dialogs and opens the skip flow directly. If
        // no switch is cached, the dialogs are used.
        if (CacheUtil.getSwitch() != null && CacheUtil.getSwitch()!!.skipping_popup == 0) {
            SplanManger.openSip(this)
            return
        }
        // Only an explicit false takes the non-member dialog. Any other member flag gets the
        // member dialog.
        if (CacheUtil.getUserMember() == false) {
            APKUtil.trackSensorsDataAPI("首页", "弹出非会员跳字弹框")
            XPopup.Builder(this)
                .hasNavigationBar(false)
                .hasStatusBar(false)
                .navigationBarColor(Color.parseColor("#00000000"))
                .dismissOnBackPressed(
                    true,

                )

                .dismissOnTouchOutside(

                    true,

                ).isDestroyOnDismiss(true)

                .asCustom(
                    SkipDialog(
                        this@MainActivity,
                        object : SkipDialog.CallBack {
                            // Status 1 tracks the event and opens the purchase center with 2,
                            // false, 1. Other statuses do nothing.
                            override fun onCancel(status: Int) {
                                when (status) {
                                    1 -> {
                                        APKUtil.trackSensorsDataAPI(
                                            "非会员跳字弹框",
                                            "点击查看购买方案进入购买中心"
                                        )
                                        UserActivity.startActivity(
                                            this@MainActivity,
                                            2,
                                            false,
                                            1
                                        )
                                    }
                                }
                            }
                        }
                    )
                )
                .show()
        } else {
            APKUtil.trackSensorsDataAPI("首页", "弹出会员跳字弹框")
            XPopup.Builder(this)
                .hasNavigationBar(false)
                .hasStatusBar(false)
                .navigationBarColor(Color.parseColor("#00000000"))
                .dismissOnBackPressed(
                    true,
                )
                .dismissOnTouchOutside(
                    true,
                )
                .isDestroyOnDismiss(true)
                .asCustom(
                    OpenSkipDialog(
                        this@MainActivity,
                        object : OpenSkipDialog.CallBack {
                            // Status 1 leads to parental verification before the learning
                            // settings.
                            override fun onCancel(status: Int) {
                                when (status) {
                                    1 -> {
                                        APKUtil.trackSensorsDataAPI("会员跳字弹框", "点击去设置")
                                        openSkipDialog()
                                    }
                                }
                            }
                        }
                    )
                )
                .show()
        }
    }
    /**
     * Raw sound stops on every verification result. Only success opens UserActivity with 1 and
     * true.
     */
    private fun openSkipDialog() {
        APKUtil.trackSensorsDataAPI(
            "会员跳字弹框",
            "弹出家长验证页"
        )
        XPopup.Builder(this)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .navigationBarColor(Color.parseColor("#00000000"))
            .isDestroyOnDismiss(true)
            .asCustom(
                VerificationDialog(this@MainActivity,
                    object : VerificationDialog.VerificationDialogCallBack {
                        override fun onVerificationallBack(isok: Boolean) {
                            ExoPlayerHelperV2.stopRawSound()
                            if (isok) {
                                APKUtil.trackSensorsDataAPI(
                                    "会员跳字弹框",
                                    "进入学习设置页面"
                                )
                                UserActivity.startActivity(
                                    this@MainActivity,
                                    1,
                                    true
                                )
                            }
                        }
                    }
                )
            )
            .show()
    }
    /**
     * type is forwarded to AudioPlayCallBack, which decides what happens after playback.
     */
    private fun startAudio(rid: Int, type:Int) {
        ExoPlayerHelperV2.playRawSound(rid
        ,AudioPlayCallBack(type))
    }

    /**
     * Walks the role from startx to moveX over duration ms. If the shared animator is already
     * running, the call is dropped whole: the role does not move and that wordsBean never counts
     * down end.
     */
    private fun startMove(
        roleImage: ImageView,
        startx: Float,
        moveX: Float,
        wordsBean: WordsBean?,
        duration: Long = 3000L
    ) {
        Log.d(TAG, "AnimatorListener $valueAnimator")
        if (valueAnimator == null) valueAnimator = ValueAnimator()
        valueAnimator?.let {
            if (!it.isRunning) {
                it.setFloatValues(startx, moveX)
                it.duration = duration
                // Old listeners are removed so callbacks holding a previous wordsBean cannot fire
                // on this walk.
                it.removeAllUpdateListeners()
                it.removeAllListeners()
                it.addUpdateListener {
                    val animatedValue = it.animatedValue as Float

                    roleImage.x = animatedValue

                }
                it.addListener(object : Animator.AnimatorListener {
                    // During a walk, main clicks are off, the list is locked and the adapter's own
                    // role image is hidden, so only the moving overlay shows.
                    override fun onAnimationStart(animation: Animator) {
                        Log.d(TAG, "AnimatorListener onAnimationStart$animation")
                        MainManger.setMainClick(false)
                        roleImage?.visibility = View.VISIBLE
                        var rv = findViewById<CustomRecyclerView>(R.id.contentRecy)
                        MainManger.hiddenAdapterCurPosRole(rv)
                        MainManger.adapterRoleView?.visibility = View.INVISIBLE
                        findViewById<CustomRecyclerView>(R.id.contentRecy).setLock(true)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        Log.d(TAG, "AnimatorListener onAnimationEnd")
                        MainManger.setMainClick(true)
                        var rv = findViewById<CustomRecyclerView>(R.id.contentRecy)
                        MainManger.changeAdapterRoleRotationY(rv,0)
                        findViewById<CustomRecyclerView>(R.id.contentRecy).background = null
                        Log.e(TAG, ">>>>" + roleImage.x+":roleImage"+roleImage.y)

                        // Only walks started by a word tap count down the latch and try goStudyAc.
                        if (wordsBean != null) end?.let {
                            it.countDown()
                            Log.e(TAG,"END  AWAIT 0>>>:"+it.count.toString())
                            goStudyAc(false)
                        }

                        // After the walk the role faces forward, the adapter shows the role at the
                        // next marker and the list is unlocked.
                        roleImage.rotationY = 0f
                        rv = findViewById<CustomRecyclerView>(R.id.contentRecy)
                        MainManger.showAdapterNextPosRole(rv)
                        findViewById<CustomRecyclerView>(R.id.contentRecy).setLock(false)

                    }

                    // A cancel unlocks the list and enables clicks, but does not count down end,
                    // so a tap waiting on this walk does not launch.
                    override fun onAnimationCancel(animation: Animator) {
                        Log.d(TAG, "AnimatorListener onAnimationCancel")
                        findViewById<CustomRecyclerView>(R.id.contentRecy).setLock(false)
                        MainManger.setMainClick(true)
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        Log.d(TAG, "AnimatorListener onAnimationRepeat")

                    }
                })
                it.setEvaluator(object : TypeEvaluator<Float> {
                    override fun evaluate(
                        fraction: Float,
                        startValue: Float,
                        endValue: Float
                    ): Float? {

                        // Straight linear interpolation. For start -100, end 300 and fraction 0.25
                        // it returns 0.
                        return startValue + (endValue - startValue) * fraction
                    }
                } as TypeEvaluator<Float>)



                it.start()
            }
        }

    }


    override fun onPause() {
        super.onPause()
        // Marks that a pause happened, so onResume runs its full refresh. Raw sound and the
        // background video pause here.
        isPause = true
        ExoPlayerHelperV2.pauseRawSound(this)
        ExoPlayerHelperV2.puseBgVideo()

    }

    override fun onResume() {
        super.onResume()
        // Every resume hides the review backdrop and the loading overlay and loads the loading GIF
        // again. The GifDrawable casts elsewhere rely on this load.
        findViewById<ImageView>(R.id.reViewLin).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.loadingLay).visibility = View.GONE
        Glide.with(findViewById<ImageView>(R.id.loading)).asGif().load(
            R.drawable.loading
        )

            .into(findViewById<ImageView>(R.id.loading))
        updateLearn()
        mViewModel.getSwitch()
        mViewModel.getUserInfo_2()

        // Posts POST_STUDY only when cached words exist and no upload batch is in flight, which is
        // the same guard its handler uses.
        if(CacheUtil.getCacheWord().isNotEmpty()){
            MainManger.studyend?.let {
                if (it.getCount() == 0L) {
                    ElegantBus.getDefault("POST_STUDY").post(true)
                }
            } ?: kotlin.run {
                ElegantBus.getDefault("POST_STUDY").post(true)
            }

        }
        // Skipped on the first resume after creation, since isPause is still false then.
        if (isPause) {


            if (CacheUtil.getVirtualUserId().isNullOrEmpty()) {
                mViewModel.getUserIdNet()
            }
            // The coupon views follow CouponsManger.state: 0 hides them, any other value shows
            // them.
            if (CouponsManger.state == 0) {
                findViewById<View>(R.id.mainCoupons).visibility = View.GONE
                findViewById<TextView>(R.id.couponsTv).visibility = View.GONE
            } else {
                findViewById<View>(R.id.mainCoupons).visibility = View.VISIBLE
                findViewById<TextView>(R.id.couponsTv).visibility = View.VISIBLE
            }

            LogUtils.e("getActivities>4")
            mViewModel.getActivities_2()

            mViewModel.getRoute()

            mViewModel.getLearningState()
            MainManger.setMainClick(true)
            CouponsManger.showCoupons(findViewById<View>(R.id.mainCoupons),this@MainActivity)
            ExoPlayerHelperV2.startBgVideo(this@MainActivity)
            // Returning users get the splash container emptied, so the splash does not stay over
            // the screen.
            if (!CacheUtil.isFirstLogin()) {
                findViewById<RelativeLayout>(R.id.spanLin).removeAllViews()
            }
        }
        // Resumes the raw sound that onPause paused.
        ExoPlayerHelperV2.replayRawSound(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        ExoPlayerHelperV2.stopBgVideo()

        // Removed explicitly, because an observeForever registration is not cleared when this
        // activity is destroyed.
        foreverObserverWrapper?.let {
            ElegantBus.getDefault("MAIN_CHANGE_STUDY_POS",Int::class.java).removeObserver(it)

        }

        serviceIntent?.let {
            stopService(it)
        }
        // Clears the cache MediaPlayerManager keeps for this context.
        MediaPlayerManager.getDefault().deleteAllCache(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. A granted storage request starts the APK
        // download; any denial or empty result shows the long toast.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                REQUEST_EXTERNAL_STORAGE -> {
                    downloadApk(mApkUrl)
                }
            }
        } else {
            ToastUtils.showLong("您拒绝了此操作，您将无法体验一些的新功能！\n请点击\"设置\"-\"权限\"-打开所需权限。\n最后点击两次后退按钮，即可返回。")
            return
        }
    }

    fun downloadApk(mUrl: String?) {
        // Saves under the fixed name literacy.apk. The progress callback does nothing.
        DownloadUtils(this) { _, _ ->
        }.downloadFile(mUrl, "literacy.apk")
    }

    /**
     * Taps are ignored when MainManger.isClick refuses. The action runs after the click sound:
     * audio stops, the screen is marked as leaving main and parental verification is shown.
     * Success opens UserActivity with 0; the role rotation runs right after the dialog is shown,
     * whatever the result.
     */
    fun clickUserAc() {
        if (!MainManger.isClick(this)) return
        MainManger.playClickSound(object :MainManger.CallBack{
            override fun onCallBack() {
                APKUtil.trackSensorsDataAPI("首页", "点击头像或已学字")
                ExoPlayerHelperV2.stopAudioServer()
                ExoPlayerHelperV2.stopRawSound()
                CouponsManger.MainGoToOtherAc = true
                XPopup.Builder(this@MainActivity)
                    .hasNavigationBar(false)
                    .hasStatusBar(false)
                    .navigationBarColor(Color.parseColor("#00000000"))

                    .isDestroyOnDismiss(true)
                    .asCustom(
                        VerificationDialog(this@MainActivity,
                            object : VerificationDialog.VerificationDialogCallBack {
                                override fun onVerificationallBack(isok: Boolean) {

                                    if (isok) {
                                        UserActivity.startActivity(
                                            this@MainActivity, 0, true
                                        )
                                    }
                                }
                            }
                        )
                    ).show()
                MainManger.roleViewRotation(findViewById<CustomRecyclerView>(R.id.contentRecy))
            }

        })

    }


    /**
     * Called from gomain, so these buttons respond only after the splash is done. Each one checks
     * isClick and runs its action from the click-sound callback.
     */
    fun initViewClick() {

        // Removes any touch listener from the progress bar.
        findViewById<HProgressBar>(R.id.hprogressBar).setOnTouchListener(null)
        findViewById<LinearLayout>(R.id.useLin).setOnClickListener {
            clickUserAc()

        }
        findViewById<ImageView>(R.id.user_header).setOnClickListener {
            clickUserAc()
        }

        findViewById<ImageView>(R.id.feedback).setOnClickListener {
            if (!MainManger.isClick(this@MainActivity)) return@setOnClickListener
            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("首页", "点击联系我们")
                    val intent = Intent(this@MainActivity, FacebookActivity::class.java)
                    startActivity(intent)
                }

            })

        }
        findViewById<ImageView>(R.id.dict).setOnClickListener {
            if (!MainManger.isClick(this@MainActivity)) return@setOnClickListener
            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("首页", "点击 查字典")
                    val intent = Intent(this@MainActivity, WordActivity::class.java)
                    startActivity(intent)
                }

            })

        }
        findViewById<RelativeLayout>(R.id.mainbuyRel).setOnClickListener {
            if (!MainManger.isClick(this@MainActivity)) return@setOnClickListener
            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("首页", "点击升级会员")

                    XPopup.Builder(this@MainActivity)
                        .hasNavigationBar(false)
                        .hasStatusBar(false)
                        .navigationBarColor(Color.parseColor("#00000000"))

                        .isDestroyOnDismiss(true)
                        .asCustom(VerificationDialog(this@MainActivity,
                            object : VerificationDialog.VerificationDialogCallBack {
                                override fun onVerificationallBack(isok: Boolean) {
                                    APKUtil.trackSensorsDataAPI("首页", "进入购买中心")

                                UserActivity.startActivity(
                                    this@MainActivity,
                                    2, false, 1

                                )
                                }
                            }
                        )).show()

                }

            })

        }

        findViewById<View>(R.id.mainCoupons).setOnClickListener {
            if (!MainManger.isClick(this@MainActivity)) return@setOnClickListener
            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("首页", "点击立即抢购")


                    XPopup.Builder(this@MainActivity)
                        .hasNavigationBar(false)
                        .hasStatusBar(false)
                        .navigationBarColor(Color.parseColor("#00000000"))

                        .isDestroyOnDismiss(true)
                        .asCustom(VerificationDialog(this@MainActivity,
                            object : VerificationDialog.VerificationDialogCallBack {
                                override fun onVerificationallBack(isok: Boolean) {
                                    APKUtil.trackSensorsDataAPI("首页", "进入购买中心")

                                    UserActivity.startActivity(
                                        this@MainActivity,
                                        2, false, 1

                                    )
                                }
                            }
                        )).show()
                }

            })

        }

        findViewById<ImageView>(R.id.yearCouponsIv).setOnClickListener {
            // This button responds only while something has set its tag.
            if (findViewById<ImageView>(R.id.yearCouponsIv).getTag() == null) return@setOnClickListener

            if (!MainManger.isClick(this@MainActivity)) return@setOnClickListener
            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("首页", "点击限时年卡")


                    XPopup.Builder(this@MainActivity)
                        .hasNavigationBar(false)
                        .hasStatusBar(false)
                        .navigationBarColor(Color.parseColor("#00000000"))

                        .isDestroyOnDismiss(true)
                        .asCustom(VerificationDialog(this@MainActivity,
                            object : VerificationDialog.VerificationDialogCallBack {
                                override fun onVerificationallBack(isok: Boolean) {
                                    APKUtil.trackSensorsDataAPI("首页", "进入购买中心")

                                    UserActivity.startActivity(
                                        this@MainActivity,
                                        2, false, 1

                                    )
                                }
                            }
                        )).show()

                }

            })

        }

        findViewById<ImageView>(R.id.mainChooseLineIv).setOnClickListener {
            // When isClick refuses, main clicks are enabled again, so the next tap goes through.
            if (!MainManger.isClick(this@MainActivity)) {
                MainManger.setMainClick(true)
                return@setOnClickListener
            }

            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("首页", "点击课程切换")
                    findViewById<RoundLinearLayout>(R.id.mainChooseLay).visibility =
                        View.VISIBLE
                }

            })

        }
        findViewById<LinearLayout>(R.id.mainChooseNorLay).setOnClickListener {
            if (!MainManger.isClick(this@MainActivity)) {
                MainManger.setMainClick(true)
                return@setOnClickListener
            }
            // Tapping the line that is already selected (type 1 here, type 2 for the textbook
            // line) does nothing.
            if(CacheUtil.getLineType()==1){
                return@setOnClickListener
            }
            MainManger.playClickSound(RecommendOrderCallBack(this@MainActivity))

        }
        findViewById<LinearLayout>(R.id.mainChooseBookLay).setOnClickListener {
            if (!MainManger.isClick(this@MainActivity)) {
                MainManger.setMainClick(true)
                return@setOnClickListener
            }
            if(CacheUtil.getLineType()==2){
                return@setOnClickListener
            }
            MainManger.playClickSound(TextbookOrderCallBack(this@MainActivity))

        }

    }

    /**
     * Shows learned out of total and sets the bar in percent: 30 of 120 gives 25.0. The division
     * is in Double, so a total of 0 gives Infinity, or NaN when nothing is learned.
     */
    fun updateLearn() {
        findViewById<TextView>(R.id.expire_time).text =
            "已学习：" + CacheUtil.gethasLearnNum() + "/" + CacheUtil.getWordsCount() + "个"

        var d = (CacheUtil.gethasLearnNum().toDouble() * 100) / CacheUtil.getWordsCount()
        findViewById<HProgressBar>(R.id.hprogressBar).setPress(d)

    }

    fun setUserInfo() {
        // The buy button is shown by default. Only the "永久" membership hides it again below.
        findViewById<RelativeLayout>(R.id.mainbuyRel).visibility = View.VISIBLE
        CacheUtil.getUserInfo()?.let {
            Glide.with(this@MainActivity.findViewById<ImageView>(R.id.user_header))
                .load(MainManger.avatarId)
                .placeholder(MainManger.avatarId)
                .error(MainManger.avatarId)
                .into(this@MainActivity.findViewById<ImageView>(R.id.user_header))

            it.name?.let {
                findViewById<TextView>(R.id.user_name).text = it
            }


            // Members get a badge picked by their member_type label; an unknown label makes it
            // invisible. A null or empty label returns early and leaves the badge as it was.
            if (it.is_member) {
                it.member_type?.let { it2 ->
                    if (it2.isEmpty()) return@let
                    findViewById<ImageView>(R.id.user_vip).visibility = View.VISIBLE
                    when (it2) {
                        "月卡" -> {
                            findViewById<ImageView>(R.id.user_vip).setImageResource(R.drawable.user_vip_mouth)
                        }
                        "季卡" -> {
                            findViewById<ImageView>(R.id.user_vip).setImageResource(R.drawable.user_vip_quarterly)

                        }
                        "年卡" -> {
                            findViewById<ImageView>(R.id.user_vip).setImageResource(R.drawable.user_vip_year)

                        }
                        "三年卡" -> {
                            findViewById<ImageView>(R.id.user_vip).setImageResource(R.drawable.user_vip_longest)

                        }
                        "永久" -> {
                            findViewById<ImageView>(R.id.user_vip).setImageResource(R.drawable.user_vip_longest)
                            findViewById<RelativeLayout>(R.id.mainbuyRel).visibility = View.GONE
                        }
                        else -> {
                            findViewById<ImageView>(R.id.user_vip).visibility = View.INVISIBLE
                        }

                    }
                }


            } else {
                findViewById<ImageView>(R.id.user_vip).visibility = View.INVISIBLE
            }
        }
            ?: kotlin.run {
                // With no cached user, the badge is reset to the default image, hidden, and a
                // placeholder name is shown.
                findViewById<ImageView>(R.id.user_vip).visibility = View.INVISIBLE

                findViewById<TextView>(R.id.user_name).text = "未登录"
                findViewById<ImageView>(R.id.user_vip).setImageResource(R.drawable.user_vip_default)

            }
    }

    fun showCouponsDialog() {
        // One-tap login comes first: when it was never shown, there is no token and SYLoginUtil
        // reports it available, it is opened and the method returns, so no coupon handling happens
        // on this call.
        if (!CacheUtil.isShowSYLogin() && CacheUtil.getToken().isNullOrEmpty()) {
            if (SYLoginUtil.isSyLoginLogin()) {
                this@MainActivity.runOnUiThread {
                    APKUtil.trackSensorsDataAPI("首页", "打开开屏一键登录页")
                    CacheUtil.setShowSYLogin(true)
                    SYLoginUtil.goSYLogin(this@MainActivity, mCallback)
                }

                return
            }
        }
        // Falls through to the hide branch when the coupon has no activities
        CouponsManger.couponsBean?.let {
            // Before isShowCoupons is set, the coupon widget appears only through CouponsManger's
            // dialog callback; after that, it is shown directly. In both cases each activity icon
            // is loaded into counonbg2, so the last one wins.
            if (!CacheUtil.isShowCoupons()) {
                CouponsManger.showCouponsDialog(this@MainActivity,
                    it, object :CouponsManger.Callback{
                        override fun onCallback() {
                            findViewById<View>(R.id.mainCoupons).visibility = View.VISIBLE
                            CouponsManger.showCoupons(findViewById<View>(R.id.mainCoupons),this@MainActivity)
                            it?.let {
                                it.activities?.forEach {
                                    Glide.with(findViewById<ImageView>(R.id.counonbg2)).load(it.icon)
                                        .into(findViewById<ImageView>(R.id.counonbg2))
                                }
                            }
                        }
                    })
            }else{
                findViewById<View>(R.id.mainCoupons).visibility = View.VISIBLE
                CouponsManger.showCoupons(findViewById<View>(R.id.mainCoupons),this@MainActivity)
                it?.let {
                    it.activities?.forEach {
                        Glide.with(findViewById<ImageView>(R.id.counonbg2)).load(it.icon)
                            .into(findViewById<ImageView>(R.id.counonbg2))
                    }
                }

            }



        } ?: kotlin.run {

            // With no coupon bean, the coupon views are hidden, the countdown stops and a stored
            // two-for-one offer is shown instead.
            findViewById<View>(R.id.mainCoupons).visibility = View.GONE
            findViewById<TextView>(R.id.couponsTv).visibility = View.GONE
            CouponsManger.stop()


            CouponsManger.twoForOneBean?.let {
                CouponsManger.showTwoForOne(
                    it, this@MainActivity

                )
            }
        }

    }
}
