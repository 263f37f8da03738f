/*
 * Hosts a single WordFragment in the container view and finishes when a GOTO_START_STUDY value
 * arrives on ElegantBus.
 */
package com.cymezo.literacy.user

import android.os.Bundle
import android.util.Log
import cody.bus.ElegantBus
import cody.bus.ObserverWrapper
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseActivity
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.viewmodel.UserSubWordViewModel

class WordActivity : BaseActivity<UserSubWordViewModel>(){
    /**
     * initView replaces this with the fragment already in the container, for example one restored
     * after the activity is recreated, so a second copy is not added.
     */
    var wordFragment = WordFragment()
    override fun layoutId(): Int {
        return R.layout.user_activity_word
    }

    override fun initView(savedInstanceState: Bundle?) {
        MainManger.setMainClick(true)
        (supportFragmentManager.findFragmentById(R.id.container) as? WordFragment)?.let { wordFragment = it }
        val beginTransaction = supportFragmentManager.beginTransaction()
        // The fragment is added only when it is not yet attached; otherwise it is just shown.
        if (!wordFragment.isAdded) {
            beginTransaction.add(R.id.container, wordFragment).show(wordFragment).commit()
        } else {
            beginTransaction.show(wordFragment).commit()
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
        // The observer is tied to this activity's lifecycle. Any non-null value, true or
        // false, tracks the back click and finishes the activity; null is only logged.
        ElegantBus.getDefault("GOTO_START_STUDY", Boolean::class.java)
            .observe(this, object : ObserverWrapper<Boolean>() {
                override fun onChanged(value: Boolean?) {
                   Log.d("WordActivity", "value:${value}")
                    value?.let {
                        APKUtil.trackSensorsDataAPI("字库页","点击返回" )
                        finish()
                    }
                }
            })
    }
}
