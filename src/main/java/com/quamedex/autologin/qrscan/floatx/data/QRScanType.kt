package com.quamedex.autologin.qrscan.floatx.data

import java.io.Serializable

/** What a QR scan is for: the code read, and the order / game package it logs into. */
data class QRScanType(var qrcode: String = "", var orderId: String? = null, var listenPkg: String? = null) : Serializable
