/*
 * Only the activity's top-level fragment manager is searched, so child fragments are never asked.
 */
package com.cymezo.literacy.base

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Gives the back press to the activity's fragments first: a visible fragment implementing
 * FragmentBackHandler (last added first), then the fragment back stack. true = handled.
 */
object BackHandlerHelper {

    interface FragmentBackHandler {
        fun onBackPressed(): Boolean
    }

    fun handleBackPress(activity: FragmentActivity): Boolean =
        handleBackPress(activity.supportFragmentManager)

    private fun handleBackPress(fragmentManager: FragmentManager): Boolean {
        // Hidden fragments and those not implementing the interface are skipped, and a handler
        // that returns false lets the search go on to earlier fragments.
        for (fragment in fragmentManager.fragments.asReversed()) {
            if (fragment.isVisible && fragment is FragmentBackHandler && fragment.onBackPressed()) return true
        }
        // Reached only when no fragment handled the press. popBackStack is asynchronous, yet the
        // press already counts as handled.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }
}
