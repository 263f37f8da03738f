/*
 * Wraps strings or files as multipart/form-data request bodies, and turns bitmaps into Base64 JPEG
 * text and Base64 text back into an ImageView image.
 */
package com.cymezo.literacy.common.network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object PicRequestBody {

    /**
     * The argument must be non-null; a null value throws NullPointerException at the !! operator.
     */
    fun toRequestBody(value: String?): RequestBody {
        return RequestBody.create("multipart/form-data".toMediaTypeOrNull(), value!!)
    }

    fun toRequestBody(file: File?): RequestBody {
        return RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file!!)
    }

    fun bitmap2StrByBase64(bit: Bitmap): String? {
        val bos = ByteArrayOutputStream()
        bit.compress(Bitmap.CompressFormat.JPEG, 80, bos) //参数100表示不压缩
        val bytes = bos.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    fun setImage(imageStr: String,image: ImageView){
        // Decoding uses the same Base64.DEFAULT flags that bitmap2StrByBase64 encodes with, so its
        // output decodes here.
        val bytes = Base64.decode(imageStr,Base64.DEFAULT)
        val bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.size)
        image.setImageBitmap(bitmap)
    }
}
