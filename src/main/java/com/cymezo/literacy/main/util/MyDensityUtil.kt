/*
 * Scales the display so that the screen's longer side measures a fixed 667 density units, and
 * applies that density to the given context's, the system's and the application's DisplayMetrics.
 * The computed density is cached in CacheUtil, so later setDensity calls reuse it. getDensity
 * instead copies the context's current metrics into the same shared fields and logs them.
 * Separately, a View can be drawn into a bitmap, saved as a JPEG under the public Pictures folder,
 * and announced to the media scanner.
 */
package com.cymezo.literacy.main.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.cymezo.literacy.App
import com.cymezo.literacy.R
import com.cymezo.literacy.common.util.CacheUtil
import java.io.File
import java.io.FileOutputStream

object MyDensityUtil {

    /**
     * Shared state filled by setDensity or overwritten by getDensity; null until one of them runs.
     */
    var density: Float? = null
    var scaledDensity: Float? = null
    var densityDpi: Int? = null
    /**
     * Divisor for the longer side in pixels: for example, 1334 px / 667 gives a density of 2.0.
     */
    var dpi = 667f
    /**
     * Android's baseline density, so densityDpi is 160 × density; for example, 2.0 gives 320.
     */
    var nor_160 = 160

    fun setDensity(mContext: Context) {
        val metrics = mContext.resources.displayMetrics
        // Computed only when the cache holds no usable value (null or 0); otherwise the first
        // stored result is reused.
        if (CacheUtil.density == null || CacheUtil.density == 0f) {
            // The longer of height and width is used, so the result does not depend on
            // orientation.
            val display = Resources.getSystem().displayMetrics
            val width = if (display.heightPixels > display.widthPixels) {
                display.heightPixels
            } else {
                display.widthPixels
            }
            density = width / dpi
            CacheUtil.density = density
        }

        density = CacheUtil.density
        // Text scale is set equal to density, so sp values convert exactly like dp.
        scaledDensity = density

        if (density != null) {
            // Truncated toward zero: for example, 160 × 2.7 = 432.
            densityDpi = (nor_160 * density!!).toInt()
            metrics.density = density!!
        }

        if (scaledDensity != null) {
            metrics.scaledDensity = scaledDensity!!
        }

        if (densityDpi != null) {
            metrics.densityDpi = densityDpi!!
        }

        // The same values are written into the system and application metrics so that resources
        // resolved through any of them agree.
        val system = Resources.getSystem().displayMetrics

        if (density != null) {
            system.density = density!!
        }

        if (scaledDensity != null) {
            system.scaledDensity = scaledDensity!!
        }

        if (densityDpi != null) {
            system.densityDpi = densityDpi!!
        }

        val application = App.instance.resources.displayMetrics

        if (density != null) {
            application.density = density!!
        }

        if (scaledDensity != null) {
            application.scaledDensity = scaledDensity!!
        }

        if (densityDpi != null) {
            application.densityDpi = densityDpi!!
        }
    }

    fun getDensity(mContext: Context) {
        // Takes whatever the context reports now, which may differ from the cached density.
        density = mContext.resources.displayMetrics.density
        scaledDensity = mContext.resources.displayMetrics.scaledDensity
        densityDpi = mContext.resources.displayMetrics.densityDpi
        val dimen = mContext.resources.getDimension(R.dimen.dp_110)
        LogUtils.d(mContext, "orention:$dimen::densityDpi:${mContext.resources.displayMetrics.densityDpi}" +
                "::density:${mContext.resources.displayMetrics.density}" +
                ":scaledDensity:${mContext.resources.displayMetrics.scaledDensity}" +
                ":widthPixels:${mContext.resources.displayMetrics.widthPixels}" +
                ":heightPixels:${mContext.resources.displayMetrics.heightPixels}")
        Resources.getSystem().displayMetrics
    }

    /**
     * 获取View的bitmap
     */
    fun loadBitmapFromView(v: View?): Bitmap? {
        if (null == v) {
            return null
        }
        val screenshot: Bitmap
        // The bitmap uses the view's current size. RGB_565 has no alpha, so the white fill below
        // decides how transparent areas look.
        screenshot = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.RGB_565)
        val c = Canvas(screenshot)
        c.drawColor(Color.WHITE)
        // Shifting by the negative scroll offsets puts the visible scrolled content at the
        // bitmap's origin.
        c.translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
        v.draw(c)
        return screenshot
    }

    /**
     * 保存图片
     */
    fun saveImage(image: Bitmap): File? {
        val title = "literacy_" + "" + ".jpg"
        // Returns null when the directory cannot be created or the image cannot be written.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "literacy")
        // Directories are created only if missing, and creation failure returns null.
        var success = true
        if (!dir.exists()) {
            success = dir.mkdirs()
        }
        if (!success) {
            return null
        }
        val file = File(dir, title)
        val outputFile = file.absolutePath
        try {
            val os = FileOutputStream(file)
            // Quality 80; a false result means nothing usable was written.
            val compressed = image.compress(Bitmap.CompressFormat.JPEG, 80, os)
            os.close()
            if (!compressed) {
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // Runs on every path, including failures, so the caller's bitmap is recycled and must
            // not be used afterwards.
            image.recycle()
            System.gc()
        }

        // Reached only after a successful write.
        galleryAddPic(outputFile)

        return file
    }

    fun galleryAddPic(imagePath: String) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val file = File(imagePath)
        val contentUri = Uri.fromFile(file)
        mediaScanIntent.data = contentUri
        // Sent through the application context from Utils, so no caller context is needed.
        Utils.getApp().sendBroadcast(mediaScanIntent)
    }

}
