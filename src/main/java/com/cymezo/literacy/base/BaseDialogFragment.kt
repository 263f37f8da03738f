/*
 * The content comes from layoutId, and the ViewModel type comes from the subclass's type argument,
 * read by BaseActivity.createViewModel. fullScreen and backgroundTransparent only set flags, and
 * onStart applies them to the dialog window, so they take effect only if set before the dialog
 * starts.
 */
package com.cymezo.literacy.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.cymezo.baselib.base.viewModel.BaseViewModel

/**
 * DialogFragment base: inflates layoutId(), creates mViewModel for the subclass's VM type, hands
 * the arguments to initArguments, then runs initView and createObserver.
 */
abstract class BaseDialogFragment<VM : BaseViewModel> : DialogFragment() {

    /**
     * Set in onViewCreated, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    private var isFullScreen = false
    private var isTransparent = false

    abstract fun layoutId(): Int

    abstract fun initArguments(bundle: Bundle)

    abstract fun initView(view: View)

    abstract fun createObserver()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike BaseFragment, no loading-dialog observers are attached here, so loadingChange
        // posts show nothing.
        mViewModel = BaseActivity.createViewModel(this, javaClass)
        // initArguments is skipped when no arguments were set.
        arguments?.let { initArguments(it) }
        initView(view)
        createObserver()
    }

    /** The dialog window fills the screen. */
    fun fullScreen(full: Boolean) {
        isFullScreen = full
    }

    /** The dialog window has no background and no dim. */
    fun backgroundTransparent(transparent: Boolean) {
        isTransparent = transparent
    }

    override fun onStart() {
        super.onStart()
        // When there is no window, as when the fragment is not shown as a dialog, neither flag is
        // applied.
        dialog?.window?.let { window ->
            if (isFullScreen) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
            if (isTransparent) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setDimAmount(0f)
            }
        }
    }
}
