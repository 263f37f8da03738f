/*
 * Collects why a user gave up a purchase, from a grid of selectable labels and a free-text field.
 * initData asks FacebookViewModel for the labels, and the quitBuyBean observer loads them into
 * FaceBookListAdapter. Each text change and each adapter callback runs checkSubmit, which sets
 * isSimbut and restyles the submit button. The submit click sends a SuggestionLabelsBean only
 * while isSimbut is true. A true value from postQuitBuyBean shows a centred toast and finishes the
 * activity, and false or null leaves the screen open.
 */
package com.cymezo.literacy.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseActivity
import com.cymezo.literacy.common.divider.RecyGridIDecoration
import com.cymezo.literacy.common.network.response.SuggestionLabelsBean
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.adapter.FaceBookListAdapter
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.viewmodel.FacebookViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class QuitBuyActivity : BaseActivity<FacebookViewModel>() {

    var faceBookListAdapter: FaceBookListAdapter? = null
    /**
     * Raised when the text reaches 299 characters and lowered again once the toast for that length
     * has shown.
     */
    var islMaxCount: Boolean = false
    var listData = ArrayList<String>()

    /**
     * Gate for the submit click: it stays false until checkSubmit finds a selected label or some
     * text.
     */
    var isSimbut: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        MainManger.setMainClick(true)

        findViewById<ImageView>(R.id.quitBuyClose).setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack{
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("放弃购买原因页","点击返回")
                    finish()
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<TextView>(R.id.quitBuySumbit).setOnClickListener {
            // While the gate is closed the click is still tracked, but nothing is posted.
            if (isSimbut){
                MainManger.playClickSound(object : MainManger.CallBack{
                    override fun onCallBack() {
                        // The bean is built only after the click sound ends, so it holds the text
                        // and selection at that moment; labels stay unset when none are selected.
                        var bean = SuggestionLabelsBean()
                        findViewById<EditText>(R.id.quitBuyFontEd).text?.let {
                            bean.content = it.toString()
                        }
                        faceBookListAdapter?.let{
                            if (!it.listSelectPos.isNullOrEmpty()) {
                                bean.labels = it.listSelectPos
                            }
                        }
                        APKUtil.trackSensorsDataAPI("放弃购买原因页","点击提交")
                        mViewModel.postQuitBuy(bean)
                    }
                })
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Posted on the field with a 200 ms delay, this hides the soft keyboard and clears focus
        // so the screen does not open ready for typing.
        findViewById<EditText>(R.id.quitBuyFontEd).postDelayed({
            findViewById<EditText>(R.id.quitBuyFontEd).let {
                APKUtil.hideInput(it)
            }
            findViewById<EditText>(R.id.quitBuyFontEd).clearFocus()
        },200)

        findViewById<EditText>(R.id.quitBuyFontEd).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                var length = s.length
                // The counter shows the current length out of 300; for example, 12 characters
                // shows "12/300".
                var fontcount : String = "${length}/300"
                findViewById<TextView>(R.id.quitBuyFontCount).text = fontcount
                if(length == 299){
                    islMaxCount = true
                }
                // The toast shows only when the length is exactly 299.
                if(length == 299 && islMaxCount){
                    ToastUtils.showShort("超过字体长度")
                    islMaxCount = false
                }
                checkSubmit()
            }
        })


        // The adapter starts with the empty listData, and the labels arrive later through the
        // quitBuyBean observer.
        faceBookListAdapter = FaceBookListAdapter(this,listData,1)
        faceBookListAdapter!!.callBack = object : FaceBookListAdapter.CallBack{
            // Each label toggle reported by the adapter re-evaluates the submit gate.
            override fun onCallBack() {
                checkSubmit()
            }
        }

        // Three labels per row.
        var gridLayoutManager = GridLayoutManager(this,3)
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.quitBuyRecy).layoutManager = gridLayoutManager

        val dividerBuilder = RecyGridIDecoration.Builder(this)
            .setHorizontalSpan(R.dimen.dp_10)
            .setVerticalSpan(R.dimen.dp_10)
            .setColorResource(R.color.trans)
            .setShowLastLine(false)
            .build()
        // The decoration is added only when none is attached, so the 10dp spacing cannot stack on
        // the same RecyclerView.
        if ( findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.quitBuyRecy).getItemDecorationCount() == 0){
            findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.quitBuyRecy).addItemDecoration(dividerBuilder)
        }
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.quitBuyRecy).adapter = faceBookListAdapter
    }

    /**
     * Submitting is enabled when at least one label is selected or the text is non-empty. For
     * example, no labels with empty text gives false and the normal background, while one label
     * with empty text gives true. The text colour is white in both cases, so only the background
     * changes.
     */
    fun checkSubmit(){
        var listSelectPos = faceBookListAdapter?.listSelectPos
        if (listSelectPos!!.isEmpty() && TextUtils.isEmpty(findViewById<EditText>(R.id.quitBuyFontEd).text)){
            isSimbut = false
            findViewById<TextView>(R.id.quitBuySumbit).setBackground(getDrawable(R.drawable.facebook_sumbit_nor_bg))
            findViewById<TextView>(R.id.quitBuySumbit).setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            isSimbut = true
            findViewById<TextView>(R.id.quitBuySumbit).setBackground(getDrawable(R.drawable.facebook_sumbit_select_bg))
            findViewById<TextView>(R.id.quitBuySumbit).setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    override fun initData() {
        mViewModel.getQuitBuy()
    }

    override fun createObserver() {
        // Null emissions are ignored. Otherwise the adapter's list is replaced as a whole and
        // fully redrawn.
        mViewModel.quitBuyBean.observe(this, Observer {
            if (it != null){
                faceBookListAdapter?.let {f->
                    listData = it.labels ?: ArrayList()
                    f.listData = it.labels
                    f.notifyDataSetChanged()
                }
            }
        })

        mViewModel.postQuitBuyBean.observe(this, Observer {
            if (it != null && it){
                ToastUtils.make()
                    .setBgResource(R.drawable.user_toast_bg)
                    .setGravity(Gravity.CENTER,0,0)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                    .show("提交成功")
                finish()
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_quit_buy
    }

    companion object {
        private const val TAG = "QuitBuyActivity"
        /**
         * No extras are needed, because the labels come from the view model in initData.
         */
        fun startActivity(context: Context) {
            Log.d(TAG, "startActivity")
            Intent(context, QuitBuyActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }
}
