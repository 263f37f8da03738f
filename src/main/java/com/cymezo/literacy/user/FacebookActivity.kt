/*
 * Runs a feedback screen where the user picks suggestion labels from a two-column grid and types
 * up to 300 characters, then submits both through FacebookViewModel. Submitting is allowed only
 * while isSimbut is true, and checkSubmit sets that flag whenever the text or the label selection
 * changes. The label list, the submit result and a customer-service QR code arrive through
 * LiveData observers registered in createObserver. The QR code opens CodeDialog, and saving its
 * bitmap goes through a storage-permission check that may finish later in
 * onRequestPermissionsResult. The bitmap ends up as a JPEG under Pictures/literacy, and a
 * media-scan broadcast follows.
 */
package com.cymezo.literacy.user

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.hitomi.cslibrary.CrazyShadow
import com.cymezo.literacy.Config
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseActivity
import com.cymezo.literacy.common.divider.RecyGridIDecoration
import com.cymezo.literacy.common.network.response.QrcodeBean
import com.cymezo.literacy.common.network.response.SuggestionLabelsBean
import com.cymezo.literacy.dialog.NoticeDialog
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.DensityUtil
import com.cymezo.literacy.user.adapter.FaceBookListAdapter
import com.cymezo.literacy.user.dialog.CodeDialog
import com.cymezo.literacy.user.dialog.FaceBookSussDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.viewmodel.FacebookViewModel
import com.cymezo.literacy.view.RoundLinearLayout

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class FacebookActivity : BaseActivity<FacebookViewModel>() {

    var faceBookListAdapter: FaceBookListAdapter? = null
    /**
     * Set and cleared within the same afterTextChanged call, so it is always false between edits.
     */
    var islMaxCount = false
    /**
     * Starts empty and is passed to the adapter at construction; the observer later replaces it.
     */
    var listData = arrayListOf<String>()
    /**
     * Submit gate read by both submit click listeners; written by checkSubmit and reset by suss.
     */
    var isSimbut = false
    /**
     * Filled by the QR-code observer just before showShareDialog reads it.
     */
    var qrcodeBean : QrcodeBean? = null
    var codeDialog : CodeDialog? = null
    /**
     * Holds the bitmap from CodeDialog so savePic can still use it later from the permission
     * callback.
     */
    var mBitmap: Bitmap? = null

    override fun layoutId(): Int {
        return R.layout.activity_facebook
    }

    override fun initView(savedInstanceState: Bundle?) {
        MainManger.setMainClick(true)

        findViewById<ImageView>(R.id.faceBookHome).setOnClickListener{
            // Tracking and finish run inside the callback passed to playClickSound, not directly
            // in the listener.
            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("反馈中心页","点击关闭")
                    finish()
                }
            })
        }

        findViewById<TextView>(R.id.faceBookTextWx).text = "微信客服:"+ Config.CUSTOMER_STR

        CrazyShadow.Builder()
            .setContext(this)
            .setDirection(4096)
            .setShadowRadius(DensityUtil.dp2px(this, 8f)) //单位dp
            .setBaseShadowColor(Color.parseColor("#CFDAE6")).setCorner(DensityUtil.dp2px(this, 0F))
            .setBackground(Color.parseColor("#00FFffff")).setImpl("drawer")
            .action(findViewById<View>(R.id.facebookSumbitBot))

        // Does nothing while isSimbut is false. The content is the edit text as typed, so it can
        // be an empty string when only labels are chosen.
        findViewById<FrameLayout>(R.id.faceBookSumbitFra).setOnClickListener{
            if(isSimbut){
                MainManger.playClickSound(object :MainManger.CallBack{
                    override fun onCallBack() {
                        APKUtil.trackSensorsDataAPI("反馈中心页","点击提交")
                        val bean = SuggestionLabelsBean()
                        findViewById<EditText>(R.id.faceBookFontEd).text?.let {
                            bean.content = it.toString()
                        }
                        // Labels are assigned only when at least one is selected; otherwise the
                        // bean keeps whatever default labels value it has.
                        faceBookListAdapter?.listSelectPos?.let {
                            if(it.isNotEmpty()){
                                bean.labels = it
                            }
                        }
                        getMViewModel().postSuggestion(bean)
                    }

                })
            }
        }

        // The inner text view gets the same submit handling as its surrounding frame, so a tap on
        // either one posts the suggestion.
        findViewById<TextView>(R.id.faceBookSumbit).setOnClickListener{
            if(isSimbut){
                MainManger.playClickSound(object :MainManger.CallBack{
                    override fun onCallBack() {
                        APKUtil.trackSensorsDataAPI("反馈中心页","点击提交")
                        val bean = SuggestionLabelsBean()
                        findViewById<EditText>(R.id.faceBookFontEd).text?.let {
                            bean.content = it.toString()
                        }
                        faceBookListAdapter?.listSelectPos?.let {
                            if(it.isNotEmpty()){
                                bean.labels = it
                            }
                        }
                        getMViewModel().postSuggestion(bean)
                    }

                })
            }
        }

        // After 200 ms the keyboard is hidden and focus is taken off the edit text, so the screen
        // does not open with the input active.
        findViewById<EditText>(R.id.faceBookFontEd).postDelayed({kotlin.run {
            APKUtil.hideInput(findViewById<EditText>(R.id.faceBookFontEd))
            findViewById<EditText>(R.id.faceBookFontEd).clearFocus()
        }},200)


        findViewById<EditText>(R.id.faceBookFontEd).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Updates the counter as "length/300". For example, reaching 299 characters shows
            // "299/300" and the toast, because the first check sets the flag and the second one
            // consumes it at once. It then re-evaluates whether submitting is allowed.
            override fun afterTextChanged(s: Editable) {
                val length = s.length
                findViewById<TextView>(R.id.faceBookFontCount).text = "$length/300"
                if(length == 299){
                    islMaxCount = true
                }
                if(length == 299 && islMaxCount){
                    ToastUtils.showShort("超过字体长度")
                    islMaxCount = false
                }
                checkSubmit()
            }
        })

        findViewById<RoundLinearLayout>(R.id.faceBookCustomer).setOnClickListener{
            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("反馈中心页","点击微信客服")
                    getMViewModel().getQrcode()
                }
            })
        }

        // Built with an empty list; the real labels come later from the suggestionLabelsBean
        // observer.
        faceBookListAdapter = FaceBookListAdapter(this,listData,0)

        // Label taps reach checkSubmit through this callback, so selection changes update the
        // submit state just as typing does.
        faceBookListAdapter?.callBack = object : FaceBookListAdapter.CallBack{
            override fun onCallBack() {
                checkSubmit()
            }

        }

        val gridLayoutManager = GridLayoutManager(this,2)
        findViewById<RecyclerView>(R.id.faceBookRecy).layoutManager = gridLayoutManager

        val decoration = RecyGridIDecoration.Builder(this)
            .setHorizontalSpan(R.dimen.dp_10)
            .setVerticalSpan(R.dimen.dp_10)
            .setColorResource(R.color.trans)
            .setShowLastLine(false)
            .build()

        // Adds the spacing decoration only if none is attached yet, so items are not spaced twice.
        if (findViewById<RecyclerView>(R.id.faceBookRecy).itemDecorationCount == 0) {
            findViewById<RecyclerView>(R.id.faceBookRecy).addItemDecoration(decoration)
        }

        findViewById<RecyclerView>(R.id.faceBookRecy).adapter = faceBookListAdapter

    }

    /**
     * Enables submit when at least one label is selected or the text is non-empty. With 0 labels
     * and "" it is disabled; with 0 labels and "a", or 1 label and "", it is enabled. It expects
     * the adapter to already exist, as initView creates it before any listener can call this.
     */
    fun checkSubmit(){

        val listSelectPos = faceBookListAdapter?.listSelectPos
        if(listSelectPos!!.isEmpty() && TextUtils.isEmpty(findViewById<EditText>(R.id.faceBookFontEd).text)){
            isSimbut = false
            findViewById<FrameLayout>(R.id.faceBookSumbitFra).setBackground(getDrawable(R.drawable.facebook_sumbit_nor_bg))
            findViewById<TextView>(R.id.faceBookSumbit).setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            isSimbut = true
            findViewById<FrameLayout>(R.id.faceBookSumbitFra).setBackground(getDrawable(R.drawable.facebook_sumbit_select_bg))
            findViewById<TextView>(R.id.faceBookSumbit).setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * Requests the label list; the response is handled by the suggestionLabelsBean observer.
     */
    override fun initData() {
        getMViewModel().getSuggestion()
    }


    /**
     * The dialog callback handles only status 1. Without storage permission it shows a
     * NoticeDialog, and confirming that notice checks again with the second argument true. It
     * saves at once only when that check passes; otherwise savePic can still run from
     * onRequestPermissionsResult.
     */
    fun showShareDialog() {
        codeDialog = CodeDialog(this,object : CodeDialog.CallBack {
            override fun onCancel(status: Int,bitmap :Bitmap) {
                // Stored before any permission check, so every later save path sees the same
                // bitmap.
                mBitmap = bitmap
                if (status == 1) {
                    if (!verifyStoragePermissions(this@FacebookActivity,false)) {
                        NoticeDialog(this@FacebookActivity,object :NoticeDialog.CallBack{
                            override fun onCancel(status: Int) {
                                if(status == 1){
                                    if(verifyStoragePermissions(this@FacebookActivity,true)){
                                        savePic()
                                    }
                                }
                            }

                        }).init()!!.setContentStr("访问您设备上的文件是为了\n将图片保存到本地。").showDialog()
                    } else {
                        savePic()
                    }

                }
            }

        }).init().setData(qrcodeBean)
        codeDialog!!.showDialog()
    }

    /**
     * Does nothing if no bitmap has been received from CodeDialog yet.
     */
    fun savePic() {
        if (mBitmap != null) {
            saveImage(mBitmap!!)
        }
    }


    /**
     * Writes a full-quality JPEG named literacy_<millis>.jpg to Pictures/literacy. If the folder
     * cannot be created or the picture cannot be written, no toast appears.
     */
    private fun saveImage(image: Bitmap) {

        val debugTitle = "literacy_" + System.currentTimeMillis() + ".jpg"
        val debugDirectory = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).toString() + File.separator + "literacy"
        )

        // Continues if the folder already exists or can be created; otherwise nothing is written.
        if (debugDirectory.exists() || debugDirectory.mkdirs()) {
            val file = File(debugDirectory, debugTitle)
            val filePath = file.absolutePath
            try {
                val out: OutputStream = FileOutputStream(file)

                val saved = image.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.close()
                // The gallery scan and the success toast happen only when compress reports
                // success.
                if (saved) {
                    galleryAddPic(filePath)
                    Toast.makeText(this, "图片保存成功", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Broadcasts a media-scanner request with the file URI so the new picture becomes visible to
     * gallery apps.
     */
    private fun galleryAddPic(imagePath: String) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val f = File(imagePath)
        val contentUri = Uri.fromFile(f)
        mediaScanIntent.data = contentUri
        this.sendBroadcast(mediaScanIntent)
    }

    /**
     * 权限申请 回调
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Looks only at the first result. A grant for REQUEST_EXTERNAL_STORAGE resumes saving with
        // mBitmap. A denial or an empty result shows the settings toast whatever the request code
        // is.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                REQUEST_EXTERNAL_STORAGE -> savePic()
            }
        }else{
            ToastUtils.showLong("您拒绝了此操作，图片保存失败！\n请点击\"设置\"-\"权限\"-打开所需权限。\n最后点击两次后退按钮，即可返回。")
        }
    }

    /**
     * Called after a successful submit. It shows the success dialog, then resets the form so
     * another suggestion starts from empty.
     */
    fun suss(){

        val fadeBookSussDialog = FaceBookSussDialog(this).init()
        fadeBookSussDialog!!.showDialog()
        val faceBookListAdapter = faceBookListAdapter

        faceBookListAdapter?.let {
            // Disables submitting right away, before the clears below trigger checkSubmit again.
            isSimbut = false
            it.listSelectPos?.clear()
            // Clearing the text fires afterTextChanged, which runs checkSubmit again; the labels
            // are cleared first, so it finds the form empty.
            findViewById<EditText>(R.id.faceBookFontEd).setText("")
            // Redraws the grid so the labels no longer show as selected.
            it.notifyDataSetChanged()
        }
    }

    override fun createObserver() {
        getMViewModel().suggestionLabelsBean.observe(this) { bean ->
            bean?.let {
                faceBookListAdapter?.let {
                    // A null labels value becomes an empty list for listData, but the adapter
                    // receives bean.labels unchanged.
                    listData = bean.labels ?: arrayListOf()
                    it.listData = bean.labels
                    it.notifyDataSetChanged()
                }
            }
        }

        // Only a true result triggers suss; false or null leaves the form untouched.
        getMViewModel().postSuggestionBean.observe(this){
            if(it != null){
                if(it){
                    suss()
                }
            }
        }

        // Every emission replaces the stored QR data and opens a new CodeDialog.
        getMViewModel().getQrcodeBean.observe(this){
            qrcodeBean = it
            showShareDialog()
        }
    }

    companion object {
        private const val TAG = "FacebookActivity"

        /**
         * Starts this screen from any Context using an explicit intent.
         */
        fun startActivity(context: Context) {
            Log.d(TAG, "startActivity")
            val intent = Intent(context, FacebookActivity::class.java)
            context.startActivity(intent)
        }
    }


}
