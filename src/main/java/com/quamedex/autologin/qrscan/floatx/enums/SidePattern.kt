package com.quamedex.autologin.qrscan.floatx.enums

/** Which screen edge the float window snaps to (RESULT_*: the side it settled on), DEFAULT as AUTO_HORIZONTAL. */
enum class SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM, AUTO_HORIZONTAL, AUTO_VERTICAL,
    RESULT_LEFT, RESULT_RIGHT, RESULT_TOP, RESULT_BOTTOM, RESULT_HORIZONTAL, RESULT_VERTICAL
}
