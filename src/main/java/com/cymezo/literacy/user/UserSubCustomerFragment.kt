/*
 * Shows a customer-service screen whose copy button puts the text held in the custome view's tag
 * on the clipboard, then confirms with a toast.
 */
package com.cymezo.literacy.user

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.user.viewmodel.UserSubCustomerViewModel
import kotlinx.android.synthetic.main.user_sub_customer_fragment.*

class UserSubCustomerFragment : BaseFragment<UserSubCustomerViewModel>() {

    override fun layoutId(): Int {
        return R.layout.user_sub_customer_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Nothing is copied when the fragment has no activity. Calling toString() on a null tag
        // gives the text "null", so a missing tag copies that word.
        copy.setOnClickListener {
            activity?.let { it1 ->
                copyContentToClipboard(custome.tag.toString(),
                    it1
                )
            }
        }
    }

    private fun copyContentToClipboard(content: String,context: Context) {
            val clipboard = context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip carries a fixed label and replaces the current primary clip.
            val clip: ClipData = ClipData.newPlainText("Label", content)
            clipboard.setPrimaryClip(clip)
        ToastUtils.showShort("复制成功！")
    }
    override fun initData() {
    }

    override fun createObserver() {
    }

}
