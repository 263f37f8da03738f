package com.cymezo.literacy.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * Common base of the app's centred popups (getImplLayoutId, onCreate, onDismiss).
 */
open class BaseCenterPopupView(context: Context) : CenterPopupView(context)
