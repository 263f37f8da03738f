/*
 * getInstance keeps one manager built from the application context. Callers wrap a title, summary,
 * url and drawable into ShareContent and pass it to shareByWebchat. shareByWebchat builds a
 * web-page message with a JPEG thumbnail and sends it to the installed WeChat app.
 */
package com.cymezo.literacy.main.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.cymezo.literacy.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * Shares a web page to WeChat through the WeChat open SDK: share type 0 to a chat, 1 to Moments.
 * The app id is the one WXPayEntryActivity holds.
 */
class WechatShareManager private constructor(context: Context) {

    /**
     * Keeps the application context, so the singleton holds no activity.
     */
    private val context: Context = context.applicationContext

    /** A web page to share: its title, summary, address and the picture used as its thumbnail. */
    class ShareContent(val title: String?, val content: String?, val url: String?, val pictureResource: Int)

    fun getShareContentWebpag(title: String?, content: String?, url: String?, pictureResource: Int): ShareContent =
        ShareContent(title, content, url, pictureResource)

    fun shareByWebchat(shareContent: ShareContent, shareType: Int) {
        /**
         * A new API object is created and registered on every share.
         */
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, WXPayEntryActivity.APP_ID, true)
        api.registerApp(WXPayEntryActivity.APP_ID)
        /**
         * Without WeChat installed the user sees a toast, and nothing is sent.
         */
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("您还没有安装微信")
            return
        }
        val message = WXMediaMessage(WXWebpageObject(shareContent.url))
        message.title = shareContent.title
        message.description = shareContent.content
        /**
         * decodeResource gives null for a resource it cannot decode, and then the message goes
         * without a thumbnail.
         */
        BitmapFactory.decodeResource(context.resources, shareContent.pictureResource)?.let {
            // The picture is scaled to 150 by 150 pixels regardless of its aspect ratio and
            // compressed as JPEG at quality 90.
            val thumb = Bitmap.createScaledBitmap(it, THUMB_SIZE, THUMB_SIZE, true)
            val out = ByteArrayOutputStream()
            thumb.compress(Bitmap.CompressFormat.JPEG, 90, out)
            message.thumbData = out.toByteArray()
        }
        val req = SendMessageToWX.Req()
        /**
         * The current time makes the transaction string differ between shares.
         */
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        /**
         * Any share type other than 1 goes to a chat.
         */
        req.scene = if (shareType == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    companion object {
        private const val THUMB_SIZE = 150
        private var instance: WechatShareManager? = null

        /**
         * The first context passed wins, and later calls return the same instance whatever context
         * they give. A null context falls back to Utils.getApp().
         */
        @JvmStatic
        fun getInstance(context: Context?): WechatShareManager =
            instance ?: WechatShareManager(context ?: Utils.getApp()).also { instance = it }

        /** Whether WeChat is installed, as the SDK sees it. */
        @JvmStatic
        fun isWeixinAvilible(context: Context): Boolean =
            WXAPIFactory.createWXAPI(context, null).isWXAppInstalled
    }
}
