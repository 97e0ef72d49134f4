/*
 * Holds the outcome of preparing a billing flow: a success flag plus an optional message and
 * params, both null by default.
 */
package com.quamedex.modulegooglepay.billing

import com.android.billingclient.api.l_2

data class BillingFlowEntity(
    val isOk: Boolean,
    val message: String? = null,
    val params: l_2? = null
)
