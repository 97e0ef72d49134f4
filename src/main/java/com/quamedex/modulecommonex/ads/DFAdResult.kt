package com.quamedex.modulecommonex.ads

/**
 * The outcome code a show call reports. Callers read 0 as opened, 5 as watched to the end and 2 as
 * closed; any other code means no ad was shown.
 */
typealias DFAdResult = Int
