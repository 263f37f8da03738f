package com.cymezo.literacy.base

import android.app.Dialog
import android.content.Context

/**
 * Common base of the app's plain dialogs, shown with a dialog style (BaseDialogStyle,
 * ActionSheetDialogStyle).
 */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
