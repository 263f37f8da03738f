/*
 * Drives the main screen: it gets a virtual user id, then loads words, route, activities, learning
 * state, review words, login and privacy data from the server. Results go out through
 * MutableLiveData fields for the UI to observe, and many are also written to CacheUtil. getUserId
 * is the usual entry point: it uses the cached virtual id or requests one, then chains
 * getActivities and getRoute. getActivities polls through getUmToken until CouponsManger is ready,
 * then calls the throttled getActivities_2. getRoute and postRoute fetch words again only when the
 * server's route differs from CacheUtil.lineType. Most other fetches first need a virtual id or a
 * token in CacheUtil, so they must run after getUserId, getUserIdNet, getLiteracy or a login has
 * stored one.
 */
package com.cymezo.literacy.main.viewmodel

import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.lifecycle.MutableLiveData

import cody.bus.ElegantBus

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.cymezo.baselib.ext.request
import com.cymezo.literacy.R
import com.cymezo.literacy.base.MyBaseModel
import com.cymezo.literacy.common.network.response.ActivityResponse
import com.cymezo.literacy.common.network.response.DataBean
import com.cymezo.literacy.common.network.response.LoginBean
import com.cymezo.literacy.common.network.response.ReViewWordDataBean
import com.cymezo.literacy.common.network.response.RouteResponse
import com.cymezo.literacy.common.network.response.StudyLiteracyResponse
import com.cymezo.literacy.common.network.response.UserLoginResponse
import com.cymezo.literacy.common.network.response.VersionDataBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.common.util.Configs
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import java.util.concurrent.CountDownLatch

/**
 * Each network result is posted to one of the LiveData fields below on the request's success
 * handler, and observers are expected to check the response code where the whole response is
 * posted.
 */
class MainViewModel : MyBaseModel() {

    val wordsBean = MutableLiveData<DataBean>()
    val userid = MutableLiveData<String>()
    val userAvatar = MutableLiveData<String>()
    val userInfo = MutableLiveData<LoginBean>()
    /**
     * Only ever set to true, because getPrivacy posts only when is_popup is true.
     */
    var privacyResponse = MutableLiveData<Boolean>()
    var routeBean = MutableLiveData<RouteResponse>()
    /**
     * Posted by getReview only on a 200 response.
     */
    val reViewWordResponse = MutableLiveData<ArrayList<ReViewWordDataBean>>()
    var versionDataBean = MutableLiveData<VersionDataBean>()
    val literacyData = MutableLiveData<StudyLiteracyResponse>()
    /**
     * Set to true only when a word fetch started by postRoute succeeds, never by getRoute or
     * getWords.
     */
    val refreshWords = MutableLiveData<Boolean>()
    /**
     * Also receives an empty ActivityResponse on any non-200 code or request error, so observers
     * get a value on every completed attempt.
     */
    var activityResponse = MutableLiveData<ActivityResponse>()
    val loginBean = MutableLiveData<UserLoginResponse>()
    /**
     * Holds the last learning-state DataBean from getLearningState, posted after
     * MainManger.updateStudyWord has been given the same data.
     */
    val learningStatus = MutableLiveData<DataBean>()

    /**
     * Time in milliseconds of the last getActivities_2 call that passed the throttle. Its initial value of 0
     * lets the first call through.
     */
    var activities: Long = 0

    // 获取虚拟用户id
    fun getUserId() {
        val userIdC = CacheUtil.virtualUserId

        // Device description sent when asking for a virtual id: brand, model and pad name joined
        // by "::", plus origin, device id and dpi; getUserIdNet and getLiteracy build the same
        // four keys.
        val ref = HashMap<String, String>()
        ref["device"] = Build.BRAND + "::" + Build.MODEL + "::" + Configs.getPadName()
        ref["origin"] = Configs.getOrigin()
        ref["device_id"] = APKUtil.getDeviceId()
        ref["dpi"] = APKUtil.getDpi()
        // Only a null cached id leads to a network request. On the cached path, getWords is not
        // called here, while the network path below calls it after storing the new id.
        if (null != userIdC) { // 有虚拟用户id
            userid.value = userIdC
            LogUtils.e("getActivities>1")
            getActivities()
            // 根据虚拟id获取ip路由
            getRoute()
        } else {
            // The first lambda makes the call, the second handles a parsed response, the third
            // handles a thrown error.
            request(
                { requestUserId(ref) },
                {
                    if (200 == it.code) {
                        userid.value = it.data?.user_id
                        // The id is cached before getActivities and getRoute run, because both
                        // read CacheUtil.virtualUserId and return early when it is empty.
                        CacheUtil.virtualUserId = userid.value
                        LogUtils.e("getActivities>2")
                        getActivities()
                        getWords()
                        // 根据虚拟id获取ip路由
                        getRoute()
                    } else {
                        onMsg(it.msg)
                    }
                },
                {
                    LogUtils.d("http>>>" + it.message)
                    // Errors whose message contains "Job was cancelled" are only logged, so a
                    // cancelled coroutine job does not show the retry message.
                    if (it.message?.contains("Job was cancelled") != true)
                        onMsg("失败，请稍候重试！")
                }
            ) { }
        }
    }

    // 刷新虚拟用户id
    fun getUserIdNet() {

        // Unlike getUserId, this path always asks the server, uses requestUserIdNet, and follows
        // with an avatar refresh and word fetch instead of getRoute.
        val ref = HashMap<String, String>()
        ref["device"] = Build.BRAND + "::" + Build.MODEL + "::" + Configs.getPadName()
        ref["origin"] = Configs.getOrigin()
        ref["device_id"] = APKUtil.getDeviceId()
        ref["dpi"] = APKUtil.getDpi()
        request(
            { requestUserIdNet(ref) },
            {
                if (200 == it.code) {

                    userid.value = it.data?.user_id
                    // Ties analytics events to the new virtual id before it is cached.
                    SensorsDataAPI.sharedInstance().login(userid.value)
                    CacheUtil.virtualUserId = userid.value
                    LogUtils.e("getActivities>5")
                    getActivities()
                    getUserAvatar()
                    getWords()
                } else {
                    onMsg(it.msg)
                }
            },
            {
                LogUtils.d("http>>>" + it.message)
                if (it.message?.contains("Job was cancelled") != true)
                    onMsg("失败，请稍候重试！")
            }
        ) { }

    }

    // 刷新用户头像
    fun getUserAvatar() {
        request(
            { requestUserAvatar() },
            {
                // Non-200 responses and errors leave the avatar LiveData and cache unchanged.
                if (200 == it.code) {
                    userAvatar.value = it.data?.avatar
                    CacheUtil.userAvatar = userAvatar.value
                }
            },
            { }
        )
    }

    // 获取字帖信息
    fun getWords() {
        // Cache-then-network: a cached DataBean is shown at once and a network fetch follows to
        // replace it.
        val wordBean = CacheUtil.words
        if (null != wordBean) {
            wordsBean.value = wordBean
            getWordsNet(false)
        } else getWordsNet(true)
    }

    // 刷新字帖信息
    private fun getWordsNet(isRefresh: Boolean, loadingLay: RelativeLayout? = null, isRoute: Boolean = false) {
        // Nothing is requested when there is neither a virtual id nor a token; the loading overlay
        // is still hidden so it does not stay on screen.
        val viUserId = CacheUtil.getVirtualUserId()
        if (viUserId.isNullOrEmpty() && CacheUtil.token.isNullOrEmpty()) {
            hideLoading(loadingLay)
            return
        }
        request(
            { requestWords(viUserId) },
            {
                if (200 == it.code) {
                    // The word list is cached and handed to MainManger before observers of
                    // wordsBean are notified.
                    CacheUtil.setWords(it.data)
                    MainManger.ininWordList(it.data?.words)
                    wordsBean.value = it.data
                    if (isRoute) refreshWords.value = true
                } else {
                    onMsg(it.msg)
                }
                // Runs after both the 200 and the other-code branch, so the overlay is hidden
                // whatever code comes back.
                hideLoading(loadingLay)
            },
            {
                hideLoading(loadingLay)
                onMsg("失败，请稍候重试！")
            }
        )
    }

    /**
     * Only a 200 response updates versionDataBean; a 401 clears login data through
     * resetDataWhenRelogin, and other codes and errors are ignored.
     */
    fun getVersionInfo(unChannel: String?) {
        request(
            { requestVersionInfo(unChannel) },
            {
                if (200 == it.code) {
                    versionDataBean.value = it.data
                } else if (401 == it.code) {
                    CacheUtil.resetDataWhenRelogin()
                }
            },
            { }
        )
    }

    fun getPrivileges() {
        request(
            { fetchPrivileges() },
            PrivilegesHandler,
            PrivilegesErrorIgnore
        )
    }

    /**
     * The same latch is handed to the success, failure and last handler builders, together with
     * false and a waiting message for request.
     */
    fun studyAchieve2(word: String?, wordId: Int, end: CountDownLatch) {
        request(
            { studyAchieve2Request(word, wordId) },
            studyAchieve2Callback(end, this, wordId, word),
            studyAchieve2Failure(end),
            false,
            "稍等...",
            studyAchieve2Done(end)
        )
    }

    fun getReview() {
        // Reads the id through getVirtualUserId, as getWordsNet and getLearningState do, and sends
        // it even if empty.
        val viUserId = CacheUtil.getVirtualUserId()
        request(
            { fetchReview(viUserId) },
            {
                if (200 == it.code) {
                    reViewWordResponse.value = it.data
                } else if (401 == it.code) {
                    CacheUtil.resetDataWhenRelogin()
                }
            },
            { }
        )
    }

    fun getUserInfo_2() {
        val token = CacheUtil.token
        // Without a token there is no logged-in user to fetch, so no request is made.
        if (token == null || token.isEmpty())
            return
        request(
            { requestUserInfo() },
            {
                if (200 == it.code) {
                    // Cache and LiveData are both set only on 200; 401 resets login data and other
                    // codes show the server message.
                    CacheUtil.userInfo = it.data
                    userInfo.value = it.data
                } else if (401 == it.code) {
                    CacheUtil.resetDataWhenRelogin()
                } else {
                    onMsg(it.msg)
                }
            },
            {
                LogUtils.d("http>>>" + it.message)
                if (it.message?.contains("Job was cancelled") != true)
                    onMsg("失败，请稍候重试！")
            }
        )

    }

    fun getLiteracy(activity: Activity, word: String?, wordId: Int?, view: View) {
        // The progress view is shown and main-screen clicks are blocked before any request; each
        // failure path below reverses both.
        view.visibility = View.VISIBLE
        MainManger.setMainClick(false)
        // A missing or empty virtual id is fetched first, and studyLiteracy starts only after it
        // is stored.
        if (CacheUtil.virtualUserId.isNullOrEmpty()) {
            val ref = HashMap<String, String>()
            ref["device"] = Build.BRAND + "::" + Build.MODEL + "::" + Configs.getPadName()
            ref["origin"] = Configs.getOrigin()
            ref["device_id"] = APKUtil.getDeviceId()
            ref["dpi"] = APKUtil.getDpi()
            request(
                { fetchUserId(ref) },
                {
                    if (200 == it.code) {
                        userid.value = it.data?.user_id
                        SensorsDataAPI.sharedInstance().login(userid.value)
                        CacheUtil.virtualUserId = userid.value
                        studyLiteracy(word, wordId, view)
                    } else {
                        view.visibility = View.GONE
                        MainManger.setMainClick(true)
                        onMsg(it.msg)
                    }
                },
                {
                    LogUtils.d("http>>>" + it.message)
                    view.visibility = View.GONE
                    MainManger.setMainClick(true)
                    if (it.message?.contains("Job was cancelled") != true)
                        onMsg("失败，请稍候重试！")
                }
            ) { }
        } else {
            studyLiteracy(word, wordId, view)
        }
    }

    fun studyLiteracy(word: String?, wordId: Int?, view: View) {
        // Repeated here because studyLiteracy can also be called directly, not only through
        // getLiteracy.
        view.visibility = View.VISIBLE
        MainManger.setMainClick(false)
        request(
            { studyLiteracyRequest(word, wordId) },
            {
                // On 200 the click block set above is kept; only the 401, other-code, error and
                // last handler paths call setMainClick(true).
                if (200 == it.code) {
                    dismissLoading()
                    if (null != it.data) {
                        CacheUtil.setLiteracyBean(it.data)
                    }
                } else if (401 == it.code) {
                    CacheUtil.resetDataWhenRelogin()
                    MainManger.setMainClick(true)
                    onMsg(it.msg)
                } else {
                    MainManger.setMainClick(true)
                }
                // The whole response is posted for every code, so observers must check its code
                // rather than assume success.
                literacyData.value = it
            },
            {
                literacyData.value = null
                MainManger.setMainClick(true)
                // On a request error the cached literacy bean is cleared as well as the LiveData.
                CacheUtil.setLiteracyBean(null)
                ToastUtils.showShort(it.message)
            },
            false,
            "稍等...",
            {
                // The last handler passed to request also posts null and lifts the click block.
                literacyData.value = null
                MainManger.setMainClick(true)
            }
        )
    }

    // 刷新学习状态
    fun getLearningState() {
        val viUserId = CacheUtil.getVirtualUserId()
        // Same guard as getWordsNet: a request is made if either a virtual id or a token exists.
        if (viUserId.isNullOrEmpty() && CacheUtil.token.isNullOrEmpty()) {
            return
        }
        request(
            { fetchLearningState(viUserId) },
            {
                if (200 == it.code) {
                    MainManger.updateStudyWord(it.data)
                    learningStatus.value = it.data
                } else {
                    onMsg(it.msg)
                }
            },
            {
                LogUtils.d("http>>>" + it.message)
                if (it.message?.contains("Job was cancelled") != true)
                    onMsg("失败，请稍候重试！")
            }
        )
    }

    fun getSwitch() {
        // No switch request is made while CacheUtil reports a first login.
        if (CacheUtil.isFirstLogin) {
            return
        }
        request(
            { fetchSwitch() },
            SwitchSuccessHandler,
            SwitchErrorHandler
        )
    }

    fun getPrivacy() {
        // This catch only covers exceptions thrown while calling request itself, not errors inside
        // its handlers.
        try {
            request(
                { fetchPrivacy() },
                {
                    // The avatar refresh below runs for every parsed privacy response, popup or
                    // not.
                    if (it.is_popup) {
                        privacyResponse.value = it.is_popup
                    }
                    getUserAvatar()
                },
                { }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun postOneKeyLogin(type: Int = 0) {
        request(
            { postOneKeyLoginRequest() },
            {
                if (200 == it.code) {
                    val data = it.data
                    // The cached membership flag is written only when the response carries data
                    // and its is_member differs.
                    if (data != null && data.is_member != CacheUtil.userMember) {
                        CacheUtil.setUserMembero(data.is_member)
                    }
                    CacheUtil.apply {
                        flashToken = ""
                    }
                    ToastUtils.showShort("登录成功")
                    CacheUtil.userInfo = it.data
                    // Subscribers to "UPDATE_USER_INOF" are notified before the token below is
                    // stored.
                    ElegantBus.getDefault("UPDATE_USER_INOF").post(true)
                    // The token must be stored before getUserInfo_2, which returns without a
                    // request when the token is null or empty.
                    CacheUtil.token = it.data?.token
                    getUserInfo_2()
                    getUserAvatar()
                    MainManger.isLogin = true
                    // With type 1 login state is still saved, but loginBean is not posted, so its
                    // observers do not react.
                    if (type == 1) {

                    } else {
                        loginBean.value = it
                    }
                } else {
                    // A null message shows nothing; otherwise it goes both to onMsg and to a
                    // toast.
                    it.msg?.apply {
                        onMsg(this)
                        ToastUtils.showShort(this)
                    }
                }
            },
            {
                onMsg("登录失败,请稍后重试！")
                Log.e(">>>", "登录失败,请稍后重试!11")
            },
            true,
            "登录中..."
        )
    }

    fun postDevice() {
        try {
            request(
                { postDeviceRequest() },
                { },
                { }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getRoute() {
        val virtualUserId = CacheUtil.virtualUserId
        // The route lookup is keyed by virtual id, so without one nothing is requested.
        if (virtualUserId.isNullOrEmpty()) return
        request(
            { fetchRoute(virtualUserId) },
            {
                if (200 == it.code) {
                    // Nothing happens when the route matches the cached line: with lineType 1 and
                    // a response route 2, lineType becomes 2, routeBean is posted and words are
                    // fetched again; with route 1 no value is posted.
                    if (it.route != CacheUtil.lineType) {
                        CacheUtil.lineType = it.route
                        routeBean.value = it
                        getWordsNet(true)
                    }
                } else {
                    if (410 == it.code) {
                        // A 410 drops the cached virtual id, so the next getUserId call asks the
                        // server for a new one.
                        CacheUtil.virtualUserId = null
                    }
                    onMsg(it.msg)
                }
            },
            {
                LogUtils.d("http>>>" + it.message)
                if (it.message?.contains("Job was cancelled") != true)
                    onMsg("失败，请稍候重试！")
            }
        ) { }
    }

    fun postRoute(route: Int, loadingLay: RelativeLayout? = null) {
        request(
            { postRouteRequest(route) },
            {
                if (200 == it.code) {
                    // type is set to 1 on the response before it is posted, which is how this
                    // user-chosen switch differs from a getRoute result.
                    it.type = 1
                    if (it.route != CacheUtil.lineType) {
                        CacheUtil.lineType = it.route
                        routeBean.value = it
                        // The overlay stays visible here because getWordsNet hides it once the
                        // word fetch finishes.
                        getWordsNet(true, loadingLay, true)
                    } else {
                        hideLoading(loadingLay)
                    }
                } else {
                    hideLoading(loadingLay)
                    onMsg("切换失败，请稍候重试!")
                }
            },
            {
                hideLoading(loadingLay)
                onMsg("切换失败，请稍候重试!")
            }
        )
    }

    /** Hides a loading overlay and stops its GIF; a null layout does nothing. */
    private fun hideLoading(loadingLay: RelativeLayout?) {
        if (loadingLay != null) {
            loadingLay.visibility = View.GONE
            val imageView = loadingLay.findViewById<ImageView>(R.id.loading)
            imageView?.drawable?.let { drawable -> (drawable as GifDrawable).stop() }
        }
    }

    fun getUmToken() {
        // Polls every 500 ms, with no limit, until umToken is set and isMain is true, then runs
        // getActivities_2 after 200 ms. If timeHandler is null, nothing is scheduled and it never runs.
        if (CouponsManger.umToken.isNullOrEmpty() || !CouponsManger.isMain) {
            CouponsManger.timeHandler?.postDelayed({ getUmToken() }, 500)
        } else {
            CouponsManger.timeHandler?.postDelayed({
                getActivities_2()
            }, 200)
        }
    }

    fun getActivities_2() {
        // Reads CacheUtil.virtualUserId directly, unlike getWordsNet, which uses getVirtualUserId.
        val viUserId = CacheUtil.virtualUserId
        if (viUserId.isNullOrEmpty()) return
        // Throttle: with activities at 10,000 ms, a call at 10,500 returns (500 < 800) and a call
        // at 10,900 goes ahead.
        if (System.currentTimeMillis() - activities < 800) {
            return
        }
        LogUtils.e("getActivities>8")
        // The timestamp is set before the request starts, so the 800 ms window counts from when a
        // request begins, not when it ends.
        activities = System.currentTimeMillis()
        request(
            { fetchActivities(viUserId) },
            {
                if (200 == it.code) {
                    activityResponse.value = it
                } else {
                    if (410 == it.code) {
                        // As in getRoute, a 410 drops the cached virtual id so a new one is
                        // requested next time.
                        CacheUtil.virtualUserId = null
                    }
                    val activityResponse1 = ActivityResponse()
                    activityResponse.value = activityResponse1
                }
            },
            {
                val activityResponse1 = ActivityResponse()
                activityResponse.value = activityResponse1
                onMsg("失败，请稍候重试11111！")
            }
        ) { }
    }

    /**
     * Activities are not fetched directly: the call goes through getUmToken, so it waits for
     * CouponsManger's token and isMain flag.
     */
    fun getActivities() {
        getUmToken()
    }

}
