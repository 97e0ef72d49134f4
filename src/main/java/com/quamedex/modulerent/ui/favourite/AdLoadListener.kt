/*
 * Logs each failed ad load under the "PBL" debug tag; other ad events keep AdListener's default
 * behaviour.
 */
package com.quamedex.modulerent.ui.favourite

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("PBL", "onAdFailedToLoad:$adError ")
    }
}
