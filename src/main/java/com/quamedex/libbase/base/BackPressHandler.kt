package com.quamedex.libbase.base

import androidx.fragment.app.FragmentActivity

object BackPressHandler {
    /** Pops the activity's fragment back stack; false when it is empty and the caller handles back. */
    @JvmStatic
    fun handleBackPress(activity: FragmentActivity): Boolean {
        val fragments = activity.supportFragmentManager
        if (fragments.backStackEntryCount == 0) return false
        fragments.popBackStack()
        return true
    }
}
