/*
 * Persists the app's user, study and settings state in one MMKV store opened by MMKV_ID. Beans are
 * turned into JSON strings by a shared Gson instance and read back through try/catch wrappers that
 * turn missing or malformed data into null, an empty list or a default. Most values live under
 * fixed keys. The progress keys (learned count, role position, words, learning words, word count,
 * road list, class type) sit in mutable fields that initData rewrites for the current lineType, so
 * lineType must be read or written before the per-line accessors are used. Several setters also
 * push values into MainManger or post ElegantBus events, and resetDataWhenRelogin chains many of
 * them to clear a session.
 */
package com.cymezo.literacy.common.util

import android.util.Log
import cody.bus.ElegantBus
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.DataBean
import com.cymezo.literacy.common.network.response.LoginBean
import com.cymezo.literacy.common.network.response.PrivilegesRespone
import com.cymezo.literacy.common.network.response.PurchaseDataBean
import com.cymezo.literacy.common.network.response.ReportDataBean
import com.cymezo.literacy.common.network.response.ScheduleResponse
import com.cymezo.literacy.common.network.response.StudyLiteracyResponse
import com.cymezo.literacy.common.network.response.SwitchResponse
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.main.RoadBean
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.tencent.mmkv.MMKV

object CacheUtil {
    /**
     * Every accessor opens the store with this id, so all keys below share one MMKV instance.
     */
    const val MMKV_ID = "literacy"

    // Fallback purchase options used when nothing valid is cached
    private const val DEFAULT_PURCHASE_DATA = "[{\"advertising\":\"\\u7ec8\\u8eab\\u4f1a\\u5458\\uff0c\\u7545\\u4eab\\u6743\\u76ca\\uff01\",\"default_background\":\"https://cdn.example/slice_images/permanent/default_bg.png\",\"description\":\"\\u7ec8\\u8eab\\u6709\\u6548\",\"description_color\":\"D16600\",\"discount\":{\"default_price\":\"https://cdn.example/slice_images/permanent/default_original_price.png\",\"price\":118,\"selected_price\":\"https://cdn.example/slice_images/permanent/selected_original_price.png\"},\"id\":1,\"name\":\"\\u6c38\\u4e45\\u5361\",\"original\":{\"default_price\":\"https://cdn.example/slice_images/permanent/default_original_price.png\",\"price\":118,\"selected_price\":\"https://cdn.example/slice_images/permanent/selected_original_price.png\"},\"product_type\":\"permanent_2\",\"selected_background\":\"https://cdn.example/slice_images/permanent/selected_bg.png\"},{\"advertising\":\"\\u7ec8\\u8eab\\u4f1a\\u5458\\uff0c\\u7545\\u4eab\\u6743\\u76ca\\uff01\",\"default_background\":\"https://cdn.example/slice_images/permanent/default_bg.png\",\"description\":\"\\u7ec8\\u8eab\\u6709\\u6548\",\"description_color\":\"D16600\",\"discount\":{\"default_price\":\"https://cdn.example/slice_images/permanent/default_discount.png\",\"price\":88,\"selected_price\":\"https://cdn.example/slice_images/permanent/selected_discount.png\"},\"id\":2,\"name\":\"\\u6c38\\u4e45\\u5361\",\"original\":{\"default_price\":\"https://cdn.example/slice_images/permanent/default_original_price.png\",\"price\":118,\"selected_price\":\"https://cdn.example/slice_images/permanent/selected_original_price.png\"},\"product_type\":\"permanent_2\",\"selected_background\":\"https://cdn.example/slice_images/permanent/selected_bg.png\"},{\"advertising\":\"\\u4e24\\u676f\\u5976\\u8336\\uff0c\\u641e\\u5b9a\\u8bc6\\u5b57\\uff01\",\"default_background\":\"https://cdn.example/slice_images/year/default_bg.png\",\"description\":\"\\u4f4e\\u81f3\\uffe50.1/\\u5929\",\"description_color\":\"6F7D9E\",\"discount\":{\"default_price\":\"https://cdn.example/slice_images/year/default_original_price.png\",\"price\":68,\"selected_price\":\"https://cdn.example/slice_images/year/selected_original_price.png\"},\"id\":3,\"name\":\"\\u5e74\\u5361\",\"original\":{\"default_price\":\"https://cdn.example/slice_images/year/68_default.png\",\"price\":68,\"selected_price\":\"https://cdn.example/slice_images/year/68_selected.png\"},\"product_type\":\"year_2\",\"selected_background\":\"https://cdn.example/slice_images/year/selected_bg.png\"},{\"advertising\":\"\\u65b0\\u7248\\u5c1d\\u9c9c\\uff0c\\u6b22\\u8fce\\u6bd4\\u4ef7\\uff01\",\"default_background\":\"https://cdn.example/slice_images/season/default_bg.png\",\"description\":\"\",\"description_color\":\"6588BF\",\"discount\":{\"default_price\":\"\",\"price\":30,\"selected_price\":\"\"},\"id\":4,\"name\":\"\\u5b63\\u5361\",\"original\":{\"default_price\":\"https://cdn.example/slice_images/season/default_original_price.png\",\"price\":30,\"selected_price\":\"https://cdn.example/slice_images/season/selected_original_price.png\"},\"product_type\":\"season\",\"selected_background\":\"https://cdn.example/slice_images/season/selected_bg.png\"},{\"advertising\":\"\\u65b0\\u5ba2\\u5c1d\\u9c9c\\uff0c\\u81ea\\u52a8\\u7eed\\u8ba2\\uff0c\\u53ef\\u968f\\u65f6\\u9000\\u8ba2\",\"default_background\":\"https://cdn.example/slice_images/month/default_bg.png\",\"description\":\"\",\"description_color\":\"B87435\",\"discount\":{\"default_price\":\"\",\"price\":12,\"selected_price\":\"\"},\"id\":5,\"name\":\"\\u6708\\u5361\",\"original\":{\"default_price\":\"https://cdn.example/slice_images/month/default_original_price.png\",\"price\":12,\"selected_price\":\"https://cdn.example/slice_images/month/selected_original_price.png\"},\"product_type\":\"month_auto\",\"selected_background\":\"https://cdn.example/slice_images/month/selected_bg.png\"}]"

    var hasLearnNumStr = "hasLearnNum"
    var rolePosStr = "RolePos"
    var wordsStr = "words"
    var learningWordsStr = "LearningWords"
    var wordsCountStr = "wordsCount"
    var roadListStr = "roadList"
    /**
     * Resolved from app resources when the object is first touched; it must hold an integer
     * string, because setWordsCount and getWordsCount parse it with toInt().
     */
    var wordsCountAll: String =
        Utils.getApp().resources.getString(R.string.w_1580)
    /**
     * Shared by every serialise and deserialise call here; Gson returns null for a null or empty
     * input string, which is how the "" written by the clearing setters reads back as null.
     */
    var gson = Gson()
    var classTypeStr = "classType"
    var defaultClassValue = "[{\"grade\":\"\\u4e00\\u5e74\\u7ea7\",\"range\":\"1-300\"},{\"grade\":\"\\u4e8c\\u5e74\\u7ea7\",\"range\":\"301-799\"},{\"grade\":\"\\u62d3\\u5c55\\u5b57\",\"range\":\"800-1580\"}]"

    // Line 1 uses the plain keys; every other line gets keys suffixed with its number
    fun initData(lineType: Int) {
        if (lineType == 1) {
            hasLearnNumStr = "hasLearnNum"
            rolePosStr = "RolePos"
            wordsStr = "words"
            learningWordsStr = "LearningWords"
            wordsCountStr = "wordsCount"
            roadListStr = "roadList"
            classTypeStr = "classType"
            defaultClassValue = "[{\"grade\":\"\\u4e00\\u5e74\\u7ea7\",\"range\":\"1-300\"},{\"grade\":\"\\u4e8c\\u5e74\\u7ea7\",\"range\":\"301-799\"},{\"grade\":\"\\u62d3\\u5c55\\u5b57\",\"range\":\"800-1580\"}]"
            wordsCountAll =
                Utils.getApp().resources.getString(R.string.w_1580)
        } else {
            hasLearnNumStr = "hasLearnNum_$lineType"
            rolePosStr = "RolePos_$lineType"
            wordsStr = "words_$lineType"
            learningWordsStr = "LearningWords_$lineType"
            wordsCountStr = "wordsCount_$lineType"
            roadListStr = "roadList_$lineType"
            classTypeStr = "classType_$lineType"
            defaultClassValue = "[{\"grade\":\"\\u4e00\\u5e74\\u7ea7\",\"range\":\"1-300\"},{\"grade\":\"\\u4e8c\\u5e74\\u7ea7\",\"range\":\"301-799\"}]"
            wordsCountAll =
                Utils.getApp().resources.getString(R.string.w_798)
        }
    }
    /**
     * Reading this property also calls initData with the stored value (1 when none is stored), so
     * any read repoints the per-line keys; a read at startup aligns them with the persisted line.
     */
    var lineType:Int
        get() {
            val value = MMKV.mmkvWithID(MMKV_ID)
                .decodeInt("lineType", 1)
            initData(value)
            return value
        }
        set(value){
            val mmkv = MMKV.mmkvWithID(MMKV_ID)
            // Keys are switched before the value is persisted, and both happen on every
            // assignment, even when the line is unchanged.
            initData(value)
            mmkv.encode("lineType",value)
        }
    fun setSwitch(switchResponse: SwitchResponse) {
        MMKV
            .mmkvWithID(MMKV_ID)
            .encode("SwitchResponse", gson.toJson(switchResponse))
    }

    /**
     * Returns null when nothing is stored or the stored JSON can't be parsed, since any Throwable
     * from Gson is swallowed.
     */
    fun getSwitch(): SwitchResponse? {
        return try {
            val value = MMKV.mmkvWithID(MMKV_ID)
                .decodeString("SwitchResponse")
            gson.fromJson(value, SwitchResponse::class.java)
        } catch (t: Throwable) {
            null
        }
    }

    fun isShowSYLogin(): Boolean {
            return MMKV.mmkvWithID(MMKV_ID!!)
                .decodeBool("SYLogin", false)
        }
    fun setShowSYLogin(isShow: Boolean) {
            MMKV.mmkvWithID(MMKV_ID!!)
                .encode("SYLogin", isShow)
        }
    /**
     * Function form of showCoupons, reading the same "Coupons" entry.
     */
    fun isShowCoupons() = showCoupons
    var showCoupons: Boolean
        get() {
            return MMKV.mmkvWithID(MMKV_ID!!)
                .decodeBool("Coupons", false)
        }
        set(isShow) {
            MMKV.mmkvWithID(MMKV_ID!!)
                .encode("Coupons", isShow)
        }

    /**
     * Unlike most flags here, an unset value reads as true; resetDataWhenRelogin writes true back.
     */
    var isShowTwoForOne: Boolean
        get() {
            return MMKV.mmkvWithID(MMKV_ID!!)
                .decodeBool("TwoForOne", true)
        }
        set(isShow) {
            MMKV.mmkvWithID(MMKV_ID!!)
                .encode("TwoForOne", isShow)
        }

    /**
     * The key includes the current token, so each token value has its own cached task, and
     * assigning token changes which entry getTask and setTask touch.
     */
    fun getTask(): ScheduleResponse? {
            val string = MMKV.mmkvWithID(MMKV_ID)
                .decodeString("task_$token")
            return if (string != null) {
                gson.fromJson(string, ScheduleResponse::class.java)
            } else {
                null
            }
        }
    fun setTask(value: ScheduleResponse?) {
            val mmkv =
                MMKV.mmkvWithID(MMKV_ID)
            // null is stored as "", which getTask reads back as null: the string is non-null, so
            // it reaches Gson, which parses an empty document to null.
            if (value == null) {
                mmkv
                    .encode("task_$token", "")
            } else {
                mmkv
                    .encode(
                        "task_$token",
                        gson.toJson(value)
                    )
            }
        }

    /**
     * decodeBool without a default returns false for an absent key.
     */
    fun getInstallParams(): Boolean {
            return MMKV.mmkvWithID(MMKV_ID!!)
                .decodeBool("key_Has_Get_InstallParams")
        }
    fun setInstallParams(value: Boolean) {
            MMKV.mmkvWithID(MMKV_ID)
                .encode("key_Has_Get_InstallParams", value)
        }

    var sex: Int
        get() {
            return MMKV.mmkvWithID(MMKV_ID)
                .decodeInt("sex", 0)
        }
        set(value) {
            MMKV.mmkvWithID(MMKV_ID)
                .encode("sex", value)
        }

    /**
     * Falls back to "" when no channel has been stored.
     */
    fun getChannel(): String {
        return MMKV.mmkvWithID(MMKV_ID)
            .decodeString("Channel") ?: ""
    }

    fun setChannel(time: String?) {
        MMKV.mmkvWithID(MMKV_ID)
            .encode("Channel", time)
    }

    fun getApkVersionTime(): Long {
            return MMKV.mmkvWithID(MMKV_ID)
                .decodeLong("ApkVersionTime", 0L)
        }
    fun setApkVersionTime(value: Long) {
            MMKV.mmkvWithID(MMKV_ID)
                .encode("ApkVersionTime", value)
        }
    /**
     * The default argument false means a bare setFirstLogin() call marks first login as done,
     * while isFirstLogin reads true until some value is written.
     */
    fun setFirstLogin(isFirst: Boolean = false) {
        MMKV.mmkvWithID(MMKV_ID)
            .encode("firstLogin", isFirst)
    }

    fun isFirstLogin(): Boolean {
        return MMKV.mmkvWithID(MMKV_ID)
            .decodeBool("firstLogin", true)
    }

    /**
     * Same pattern as setFirstLogin: a bare call stores false, and an unset value reads true.
     */
    fun setMainEye(isFirst: Boolean = false) {
        MMKV.mmkvWithID(MMKV_ID)
            .encode("MainEye", isFirst)
    }

    fun isMainEye(): Boolean {
        return MMKV.mmkvWithID(MMKV_ID)
            .decodeBool("MainEye", true)
    }

    var flashToken: String?
        get() = MMKV
            .mmkvWithID(MMKV_ID!!)
            .decodeString("flash_token")
        set(value) {
            MMKV
                .mmkvWithID(MMKV_ID)
                .encode("flash_token", value)
        }
    /**
     * The count goes to the per-line hasLearnNumStr key, so it belongs to whichever line the last
     * initData selected.
     */
    fun setHasLearnNum(hasLearnNum: Int) {
        MMKV
            .mmkvWithID(MMKV_ID)
            .encode(hasLearnNumStr, hasLearnNum)
        //需要同步更新WORDS中的hasLearnNum
        setHearleanWords(hasLearnNum)
    }
    /**
     * The getter returns MMKV's float default of 0 when nothing is stored; assigning null leaves
     * the previous value in place instead of clearing it.
     */
    var density: Float?
        get() = MMKV
            .mmkvWithID(MMKV_ID!!)
            .decodeFloat("density")
        set(value) {
            val mmkv = MMKV
                .mmkvWithID(MMKV_ID)
            if (value != null) {
                mmkv.encode("density", value)
            }
        }
    /**
     * The current token also forms the task key ("task_" plus this value), so it scopes getTask
     * and setTask.
     */
    var token: String?
        get() = MMKV
            .mmkvWithID(MMKV_ID!!)
            .decodeString("token")
        set(value) {
            MMKV
                .mmkvWithID(MMKV_ID)
                .encode("token", value)
        }

    var virtualUserId: String?
        get() = MMKV
            .mmkvWithID(MMKV_ID!!)
            .decodeString("virtualUserId")
        set(value) {
            MMKV
                .mmkvWithID(MMKV_ID!!)
                .encode("virtualUserId", value)
        }

    fun getOpenRecite(): Boolean {
        return MMKV.mmkvWithID(MMKV_ID!!)
            .decodeBool("is_open_recite", false)
    }

    fun setOpenRecite(value: Boolean?) {
        val mmkv =
            MMKV.mmkvWithID(MMKV_ID!!)
        // null is normalised to false, matching the getter's default.
        if (value == null) {
            mmkv.encode("is_open_recite", false)
        } else {
            mmkv.encode("is_open_recite", value)
        }
    }

    /**
     * Declared nullable, but decodeBool with a default returns a primitive, so the result is never
     * null.
     */
    fun getUserMember(): Boolean? {
        return MMKV.mmkvWithID(MMKV_ID!!)
            .decodeBool("is_member", false)
    }

    fun setUserMembero(value: Boolean?) {
        val mmkv =
            MMKV.mmkvWithID(MMKV_ID!!)
        // null stores false without the expiry check below, so it never posts MEMBER_HAS_EXPIRE.
        if (value == null) {
            mmkv.encode("is_member", false)
        } else {
            // The old value must be read before encode overwrites it. A stored true followed by
            // setUserMembero(false) posts MEMBER_HAS_EXPIRE; a stored false followed by false, or
            // any call with true, posts nothing.
            if (!value && getUserMember() == true) {
                ElegantBus.getDefault("MEMBER_HAS_EXPIRE").post(true)
            }
            mmkv.encode("is_member", value)
        }
    }

    /**
     * The storage key is literally "EyeSwitc"; changing the string would orphan values already
     * saved.
     */
    var eyeSwitch: Int
        get() = MMKV.mmkvWithID(MMKV_ID!!).decodeInt("EyeSwitc", 0)
        set(pos) {
            // The mode must be stored before setEyeTime(), which reads eyeSwitch back to pick the
            // next deadline.
            MMKV.mmkvWithID(MMKV_ID).encode("EyeSwitc", pos)
            setEyeTime()
        }

    fun setEyeTime() {
        // Turns the mode into an absolute deadline in epoch millis. 0 gives now + 900,000 ms (15
        // min), 1 gives now + 1,800,000 ms (30 min), and 2 stores 0; any other value leaves
        // EyeTime unchanged.
        when (eyeSwitch) {
            0 -> {
                setEyeTime(System.currentTimeMillis() + 15 * 60 * 1000)
            }

            1 -> {
                setEyeTime(System.currentTimeMillis() + 30 * 60 * 1000)
            }

            2 -> {
                setEyeTime(0L)
            }
        }
    }

    fun setEyeTime(time: Long) {
        MMKV.mmkvWithID(MMKV_ID).encode("EyeTime", time)
    }

    fun getEyeTime(): Long {
        // -1 marks a missing entry; getLong is the SharedPreferences-style read that MMKV also
        // offers on the same store.
        var time = MMKV.mmkvWithID(MMKV_ID!!)
            .getLong("EyeTime", -1L)
        // On the first read a 15-minute deadline is created and persisted, so repeated calls
        // return the same time instead of sliding forward.
        if (time == -1L) {
            time = System.currentTimeMillis() + 15 * 60 * 1000
            setEyeTime(time)
        }
        return time
    }

    /**
     * A never-written SoundClose reads as true, but setSoundClose(null) stores false, so passing
     * null is not the same as leaving the value unset.
     */
    fun setSoundClose(mipush: Boolean?) {
        val mmkv = MMKV.mmkvWithID(MMKV_ID)
        if (mipush == null) {
            mmkv.encode("SoundClose", false)
        } else {
            mmkv.encode("SoundClose", mipush)
        }
    }

    fun isSoundClose(): Boolean {
        return MMKV.mmkvWithID(MMKV_ID!!)
            .decodeBool("SoundClose", true)
    }

    fun setStudyOpen(mipush: Boolean?) {
        val mmkv = MMKV.mmkvWithID(MMKV_ID)
        if (mipush == null) {
            mmkv.encode("StudyOpen", false)
        } else {
            mmkv.encode("StudyOpen", mipush)
        }
    }

    val isStudyOpen: Boolean get() {
        return MMKV.mmkvWithID(MMKV_ID!!)
            .decodeBool("StudyOpen", false)
    }

    /**
     * An unset value reads true, and setFristStudy(null) keeps that by storing true.
     */
    val isFristStudy: Boolean get() {
        return MMKV.mmkvWithID(MMKV_ID!!).decodeBool("FristStudy", true)
    }

    fun setFristStudy(mipush: Boolean?) {
        val mmkv = MMKV.mmkvWithID(MMKV_ID)
        if (mipush == null) {
            mmkv.encode("FristStudy", true)
        } else {
            mmkv.encode("FristStudy", mipush)
        }
    }

    /**
     * Returns null for a missing entry, for the "" written by setUserInfo(null), or for JSON that
     * fails to parse.
     */
    fun getUserInfo(): LoginBean? {
        return try {
            val value = MMKV.mmkvWithID(MMKV_ID)
                .decodeString("userInfo")
            gson.fromJson(value, LoginBean::class.java)
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Membership is synced first, so storing a user whose is_member is false after a stored true
     * posts MEMBER_HAS_EXPIRE before the user JSON is written; null skips this and leaves
     * is_member untouched.
     */
    fun setUserInfo(loginBean: LoginBean?) {
        if (loginBean != null) {
            setUserMembero(loginBean.is_member)
        }
        val mmkv = MMKV.mmkvWithID(MMKV_ID)
        if (loginBean == null) {
            mmkv.encode("userInfo", "")
        } else {
            mmkv.encode("userInfo", gson.toJson(loginBean))
        }
    }

    var userAvatar: String?
        get() = MMKV.mmkvWithID(MMKV_ID!!)
            .decodeString("userAvatar")
        set(url) {
            MMKV.mmkvWithID(MMKV_ID!!)
                .encode("userAvatar", url)
        }

    fun getPrivilege(): PrivilegesRespone? {
        val mmkv =
            MMKV.mmkvWithID(MMKV_ID!!)
        return try {
            val value = mmkv.decodeString("privilegesDataBean")
            gson.fromJson(
                value,
                PrivilegesRespone::class.java
            )
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Gson serialises a null argument as the JSON literal null, which getPrivilege parses back to
     * null.
     */
    fun setPrivilege(nickname: PrivilegesRespone?) {
        MMKV.mmkvWithID(MMKV_ID)
            .encode("privilegesDataBean", gson.toJson(nickname))
    }

    /**
     * The getter reads only the separate "nickname" key, while the setter also updates name inside
     * the stored user bean.
     */
    var userNickName: String?
        get() = MMKV.mmkvWithID(MMKV_ID!!)
            .decodeString("nickname")
        set(value) {
            val mmkv =
                MMKV.mmkvWithID(MMKV_ID!!)
            // Saving through setUserInfo re-applies the stored user's is_member to the membership
            // flag, with the expiry check that comes with it.
            val userInfo = getUserInfo()
            if (userInfo != null) {
                userInfo.name = value
                setUserInfo(userInfo)
            }
            mmkv.encode("nickname", value)
        }

    /**
     * Clears session and progress state in a fixed order, then optionally shows a toast and posts
     * one bus event. Per-line entries (learning words, learned count, role position) are cleared
     * under the keys of the line active on entry. Only afterwards is lineType reset to 1, so
     * entries stored for other lines remain.
     */
    fun resetDataWhenRelogin(isQuit: Boolean = false, needResetPassword: Boolean = false) {
        // User info is cleared first, so the userNickName = null below finds no user bean to
        // rewrite.
        setUserInfo(null)
        token = null
        userNickName = null
        virtualUserId = null
        setLearningWords(null)
        // Also rewrites has_learn_num to 0 inside the active line's stored words bean, through
        // setHearleanWords.
        setHasLearnNum(0)
        setRolePos(0)
        showCoupons = false
        setShowSYLogin(false)
        isShowTwoForOne = true
        setCacheWord("")
        setTask(null)
        // If the user was a member, this posts MEMBER_HAS_EXPIRE as part of the reset, since
        // setUserInfo(null) left is_member as it was.
        setUserMembero(false)
        // Goes through the eyeSwitch setter, so a fresh 15-minute eye deadline is stored as well.
        eyeSwitch = 0
        CouponsManger.state = 0
        CouponsManger.isShowTwoForOneDialog = false
        lineType = 1
        // isQuit true suppresses the toast; the bus events below are posted either way.
        if (!isQuit) {
            ToastUtils.showShort("您的账号已在其它两台设备上登录，请重新登录!")
        }
        // Exactly one of CLEAR_USER or QUIT_LOGIN is posted, chosen by needResetPassword.
        if (needResetPassword) {
            ElegantBus.getDefault("CLEAR_USER").post(true)
        } else {
            ElegantBus.getDefault("QUIT_LOGIN").post(true)
        }
    }

    /**
     * Reads the per-line key and gives 0 when nothing is stored for the current line.
     */
    fun gethasLearnNum(): Int {
        return MMKV.mmkvWithID(MMKV_ID).decodeInt(hasLearnNumStr!!, 0)
    }

    /**
     * Reads fall back to the line's defaultClassValue only when the key is absent; a stored list
     * replaces the default completely.
     */
    var classType: ArrayList<ReportDataBean>
        get(){
            val string = MMKV.mmkvWithID(MMKV_ID).decodeString(classTypeStr, defaultClassValue)
            return gson.fromJson(string, object : TypeToken<java.util.ArrayList<ReportDataBean?>?>() {}.type)
        }
        set(value){
            MMKV.mmkvWithID(MMKV_ID).encode(classTypeStr, gson.toJson(value))
        }

    fun getRolePos(): Int {
        return MMKV.mmkvWithID(MMKV_ID)
            .decodeInt(rolePosStr, 0)
    }

    /**
     * null is stored as 0 and mirrored into MainManger.rolePos, so storage and MainManger hold the
     * same value after every call.
     */
    fun setRolePos(loginBean: Int?) {
        val mmkv =
            MMKV.mmkvWithID(MMKV_ID)
        if (loginBean == null) {
            MainManger.rolePos = 0
            mmkv.encode(rolePosStr, 0)
        } else {
            MainManger.rolePos = loginBean
            mmkv.encode(rolePosStr, loginBean.toInt())
        }
    }

    /**
     * A successful read also copies free_words_num into MainManger, so any call to getWords
     * (including the ones inside setHearleanWords and setWordsCount) refreshes that field.
     */
    fun getWords(): DataBean? {
        val data = try {
            val value = MMKV.mmkvWithID(MMKV_ID)
                .decodeString(wordsStr)
            gson.fromJson(value, DataBean::class.java)
        } catch (t: Throwable) {
            // A parse failure returns at once, leaving MainManger.free_words_num as it was.
            return null
        }
        if (data != null) {
            MainManger.free_words_num = data.free_words_num
        }
        return data
    }

    /**
     * setHasLearnNum runs first and, through setHearleanWords, rewrites the previously stored
     * words; the new data then overwrites that entry, and MainManger.updateStudyWord is called
     * only for non-null data.
     */
    fun setWords(data: DataBean?) {
        val mmkv =
            MMKV.mmkvWithID(MMKV_ID)
        if (data == null) {
            mmkv.encode(wordsStr, "")
        } else {
            setHasLearnNum(data.has_learn_num) //调用该方法会同步更新words
            mmkv.encode(wordsStr, gson.toJson(data))
            MainManger.updateStudyWord(data)
        }
    }

    /**
     * Writes the per-line learning-words entry; null stores "", which getLearningWords reads as
     * null.
     */
    fun setLearningWords(data: DataBean?) {
        val mmkv =
            MMKV.mmkvWithID(MMKV_ID)
        if (data == null) {
            mmkv.encode(learningWordsStr, "")
        } else {
            setHasLearnNum(data.has_learn_num) //调用该方法会同步更新words
            // sortWith reorders the caller's list in place, so the passed DataBean's words end up
            // sorted by ascending id, not just the stored copy.
            val words = data.words
            if (words != null && words.size > 1) {
                //针对ID进行排序
                words.sortWith { s1, s2 -> // 排序逻辑
                    (s1.id).compareTo(s2.id)
                }
            }
            // The serialised JSON is written to the error log before it is stored.
            val json = gson.toJson(data)
            android.util.Log.e(MainManger.TAG, "json>>$json")
            mmkv.encode(learningWordsStr, json)
        }
    }

    fun getLearningWords(): DataBean? = try {
            val value = MMKV.mmkvWithID(MMKV_ID)
                .decodeString(learningWordsStr)
            gson.fromJson(value, DataBean::class.java)
        } catch (t: Throwable) {
            null
        }

    /**
     * 0, the default, means derive the count: total_words_num from the stored words if there are
     * any, otherwise the line's wordsCountAll value. Any non-zero count is stored as given.
     */
    fun setWordsCount(allCount: Int = 0) {
        val mmkv = MMKV.mmkvWithID(MMKV_ID)
        if (allCount == 0) {
            val words = getWords()
            if (words != null) {
                mmkv.encode(
                    wordsCountStr,
                    words.total_words_num
                )
            } else {
                mmkv.encode(wordsCountStr, wordsCountAll.toInt())
            }
        } else {
            mmkv.encode(wordsCountStr, allCount)
        }
    }

    /**
     * An unset count falls back to the current line's wordsCountAll, so the same call returns a
     * different default after initData switches lines.
     */
    fun getWordsCount(): Int {
        return MMKV.mmkvWithID(MMKV_ID)
            .decodeInt(wordsCountStr, wordsCountAll!!.toInt())
    }

    /**
     * Patches has_learn_num inside the stored words bean; nothing is written when no words are
     * stored or the count already matches.
     */
    fun setHearleanWords(hasLearnNum: Int) {
        val mmkv = MMKV.mmkvWithID(MMKV_ID)
        val words = getWords()
        if (words != null && words.has_learn_num != hasLearnNum) {
            words.has_learn_num = hasLearnNum
            mmkv.encode(wordsStr, gson.toJson(words))
        }
    }

    fun getLiteracyBean(): StudyLiteracyResponse.LiteracyBean? {
        return try {
            val value = MMKV.mmkvWithID(MMKV_ID)
                .decodeString("LiteracyBean")
            gson.fromJson(
                value,
                StudyLiteracyResponse.LiteracyBean::class.java
            )
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * null is stored as "", which getLiteracyBean reads back as null.
     */
    fun setLiteracyBean(data: StudyLiteracyResponse.LiteracyBean?) {
        val mmkv =
            MMKV.mmkvWithID(MMKV_ID)
        if (data == null) {
            mmkv.encode("LiteracyBean", "")
        } else {
            mmkv.encode("LiteracyBean", gson.toJson(data))
        }
    }

    fun getCurrentWord(): WordsBean? {
        return try {
            val value = MMKV.mmkvWithID(MMKV_ID)
                .decodeString("WordsBean")
            gson.fromJson(value, WordsBean::class.java)
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * null is stored as "", which getCurrentWord reads back as null.
     */
    fun setCurrentWord(data: WordsBean?) {
        val mmkv =
            MMKV.mmkvWithID(MMKV_ID)
        if (data == null) {
            mmkv.encode("WordsBean", "")
        } else {
            mmkv.encode("WordsBean", gson.toJson(data))
        }
    }

    /**
     * Appends without checking for an existing id, so repeated calls can store the same word more
     * than once.
     */
    fun setCacheWord(id: Int, word: String, userID: String) {
        val cacheWord = getCacheWord()
        val wordsBean = WordsBean()
        wordsBean.id = id
        wordsBean.word = word
        wordsBean.useid = userID
        cacheWord.add(wordsBean)
        MMKV.mmkvWithID(MMKV_ID).encode("CacheWord", gson.toJson(cacheWord))
    }

    /**
     * Writes the raw string as the whole list; resetDataWhenRelogin passes "" to clear it, which
     * getCacheWord reads as an empty list.
     */
    fun setCacheWord(str: String) {
        MMKV.mmkvWithID(MMKV_ID).encode("CacheWord", str)
    }

    fun revomeCacheWord(id: Int, word: String) {
        val cacheWord = getCacheWord()
        // Drops every entry with this id, duplicates included; only the id is matched.
        cacheWord.removeAll { wordsBean -> wordsBean.id == id }
        Log.e("CacheUtil", "words" + gson.toJson(cacheWord))
        MMKV.mmkvWithID(MMKV_ID).encode("CacheWord", gson.toJson(cacheWord))
    }

    /**
     * Never returns null: a missing, empty or unparsable entry yields a new empty list that
     * callers can add to and save back.
     */
    fun getCacheWord(): ArrayList<WordsBean> {
        val mmkv =
            MMKV.mmkvWithID(MMKV_ID!!)
        return try {
            val value = mmkv.decodeString("CacheWord")
            Log.e("CacheUtil", "getCacheWord$value")
            return gson.fromJson(
                value,
                object :
                    TypeToken<ArrayList<WordsBean>?>() {}.type
            ) ?: ArrayList()
        } catch (t: Throwable) {
            ArrayList()
        }
    }

    /**
     * Per-line list with the same empty-list fallback as getCacheWord.
     */
    fun getRoadList(): ArrayList<RoadBean> {
        val mmkv = MMKV.mmkvWithID(MMKV_ID)
        return try {
            val value = mmkv.decodeString(roadListStr)
            gson.fromJson(
                value,
                object : TypeToken<ArrayList<RoadBean>?>() {}.type
            ) ?: ArrayList()
        } catch (t: Throwable) {
            ArrayList()
        }
    }

    fun setRoadList(roadList: ArrayList<RoadBean>) {
        MMKV.mmkvWithID(MMKV_ID).encode(roadListStr, gson.toJson(roadList))
    }

    /**
     * Falls back to DEFAULT_PURCHASE_DATA in three cases: no stored value, stored JSON that throws
     * while parsing, and stored JSON that parses to null.
     */
    fun getPurchaseDataBeans(): ArrayList<PurchaseDataBean>? {
        val mmkv = MMKV.mmkvWithID(MMKV_ID)
        return try {
            var value = mmkv.decodeString("PurchaseDataBeans")
            if (value == null) {
                value = DEFAULT_PURCHASE_DATA
            }
            gson.fromJson(
                value,
                object : TypeToken<ArrayList<PurchaseDataBean>?>() {}.type
            )
        } catch (t: Throwable) {
            gson.fromJson(
                DEFAULT_PURCHASE_DATA,
                object : TypeToken<ArrayList<PurchaseDataBean>?>() {}.type
            )
        } ?: gson.fromJson(
            DEFAULT_PURCHASE_DATA,
            object : TypeToken<ArrayList<PurchaseDataBean>?>() {}.type
        )
    }

    fun setPurchaseDataBeans(purchaseDataBean: ArrayList<PurchaseDataBean>?) {
        val mmkv =
            MMKV.mmkvWithID(MMKV_ID)
        // null or empty lists are ignored, so the last non-empty list, or the default, stays in
        // effect.
        if (purchaseDataBean?.isNotEmpty() != true){
            return
        }
        mmkv.encode("PurchaseDataBeans", gson.toJson(purchaseDataBean))
    }

    /**
     * The words a study run walks through (null: start from the beginning) and the word it was
     * started from.
     */
    var studyItems: ArrayList<WordsBean>?
        get() = try {
            // A "" written by a null assignment and a missing key both read back as null.
            gson.fromJson(MMKV.mmkvWithID(MMKV_ID).decodeString("studyItems"),
                object : TypeToken<ArrayList<WordsBean>?>() {}.type)
        } catch (t: Throwable) {
            null
        }
        set(value) {
            MMKV.mmkvWithID(MMKV_ID).encode("studyItems", if (value == null) "" else gson.toJson(value))
        }

    /**
     * Kept under its own key next to studyItems; null is written as "" and reads back as null.
     */
    var studyIndex: WordsBean?
        get() = try {
            gson.fromJson(MMKV.mmkvWithID(MMKV_ID).decodeString("studyIndex"), WordsBean::class.java)
        } catch (t: Throwable) {
            null
        }
        set(value) {
            MMKV.mmkvWithID(MMKV_ID).encode("studyIndex", if (value == null) "" else gson.toJson(value))
        }

    // The same values under the other form (function or property) that callers also use.
    @JvmName("tokenFun") fun getToken() = token
    @JvmName("tokenFun") fun setToken(value: String?) { token = value }
    /** Empty when no virtual user id is cached. */
    @JvmName("virtualUserIdFun") fun getVirtualUserId(): String = virtualUserId ?: ""
    @JvmName("virtualUserIdFun") fun setVirtualUserId(value: String?) { virtualUserId = value }
    @JvmName("flashTokenFun") fun getFlashToken() = flashToken
    @JvmName("flashTokenFun") fun setFlashToken(value: String?) { flashToken = value }
    @JvmName("lineTypeFun") fun getLineType() = lineType
    @JvmName("sexFun") fun setSex(value: Int) { sex = value }
    @JvmName("eyeSwitchFun") fun setEyeSwitch(pos: Int) { eyeSwitch = pos }
    @JvmName("userAvatarFun") fun setUserAvatar(url: String?) { userAvatar = url }
    @JvmName("userNickNameFun") fun setUserNickName(value: String?) { userNickName = value }
    @JvmName("classTypeFun") fun setClassType(value: ArrayList<ReportDataBean>) { classType = value }
    @JvmName("showTwoForOneFun") fun setShowTwoForOne(isShow: Boolean) { isShowTwoForOne = isShow }
    /**
     * Read-only property forms over function getters; the renamed getters avoid the same JVM name
     * clash.
     */
    val isFirstLogin: Boolean @JvmName("isFirstLoginValue") get() = isFirstLogin()
    val isSoundClose: Boolean @JvmName("isSoundCloseValue") get() = isSoundClose()
    val userMember: Boolean? @JvmName("userMemberValue") get() = getUserMember()
    val words: DataBean? @JvmName("wordsValue") get() = getWords()
    val literacyBean: StudyLiteracyResponse.LiteracyBean? @JvmName("literacyBeanValue") get() = getLiteracyBean()
    /**
     * Read-write property forms over the get/set function pairs above, with renamed accessors for
     * the same reason.
     */
    var currentWord: WordsBean?
        @JvmName("currentWordValue") get() = getCurrentWord()
        @JvmName("currentWordValue") set(value) = setCurrentWord(value)
    var userInfo: LoginBean?
        @JvmName("userInfoValue") get() = getUserInfo()
        @JvmName("userInfoValue") set(value) = setUserInfo(value)
    var rolePos: Int
        @JvmName("rolePosValue") get() = getRolePos()
        @JvmName("rolePosValue") set(value) = setRolePos(value)
    var openRecite: Boolean
        @JvmName("openReciteValue") get() = getOpenRecite()
        @JvmName("openReciteValue") set(value) = setOpenRecite(value)
}
