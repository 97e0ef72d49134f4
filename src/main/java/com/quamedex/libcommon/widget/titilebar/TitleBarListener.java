package com.quamedex.libcommon.widget.titilebar;

import android.view.View;

/**
 * Clicks on a {@link TitleBar}. Callers know its parts under several names, all kept here with
 * empty defaults: the left (back) icon calls onLeftClick, onBackClick and onClick; the title calls
 * onTitleClick and onCenterClick; the right (search) icon calls onRightClick and onSearchClick.
 */
public interface TitleBarListener {
    default void onLeftClick(View v) {}

    default void onBackClick(View v) {}

    default void onClick(View v) {}

    default void onTitleClick(View v) {}

    default void onCenterClick(View v) {}

    default void onRightClick(View v) {}

    default void onSearchClick(View v) {}

    default void onRefresh() {}
}
