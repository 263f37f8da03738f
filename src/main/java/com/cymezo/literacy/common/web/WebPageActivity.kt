/*
 * Shows a UserSubProtocolFragment that gets the url and title passed through actionStart. Closing
 * the screen takes two back presses within one second, unless the fragment consumes the press.
 */
package com.cymezo.literacy.common.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BackHandlerHelper
import com.cymezo.literacy.base.BaseActivity
import com.cymezo.literacy.user.UserSubProtocolFragment

class WebPageActivity : BaseActivity<WebViewModel>() {

    companion object {
        /**
         * NEW_TASK allows starting from a non-Activity context, and the extra keys must match the
         * ones read in initView.
         */
        fun actionStart(context: Context, url: String, tittlestr: String) {
            val intent = Intent(context, WebPageActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("tittlestr", tittlestr)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int = R.layout.common_activity_webpage

    /**
     * Time in milliseconds of the last unconsumed back press, or 0 before the first one.
     */
    private var lastBackPress: Long = 0

    override fun initView(savedInstanceState: Bundle?) {
        // Either extra is null if it is missing, and it is forwarded unchanged under the same key.
        val urlstr = intent.getStringExtra("url")
        val tittlestr = intent.getStringExtra("tittlestr")
        val bundle = Bundle()
        bundle.putString("url", urlstr)
        bundle.putString("tittlestr", tittlestr)
        val userSubProtocolFragment = UserSubProtocolFragment()
        userSubProtocolFragment.arguments = bundle
        val beginTransaction = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment currently occupies the container.
        beginTransaction.replace(R.id.container, userSubProtocolFragment).commit()

    }

    override fun createObserver() {}

    override fun onBackPressed() {
        // When back is not consumed, the first press only records the time and a second press
        // within 1000 ms closes the screen; a slower second press starts a new window.
        if (!BackHandlerHelper.handleBackPress(this)) {
            if (System.currentTimeMillis() - lastBackPress < 1000) {
                super.onBackPressed()
            } else {
                lastBackPress = System.currentTimeMillis()
            }
        }
    }

    override fun initData() {

    }
}
