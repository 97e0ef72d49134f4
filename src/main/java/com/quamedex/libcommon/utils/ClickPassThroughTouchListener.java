package com.quamedex.libcommon.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.arch.core.util.Function;

/**
 * Lets a tap on a view (a tag list inside a row) act as a click elsewhere: a short touch that does
 * not move past the touch slop calls onClick with the view. Drags pass on untouched.
 */
public class ClickPassThroughTouchListener implements View.OnTouchListener {
    private final Function<View, Void> onClick;
    private float downX;
    private float downY;

    public ClickPassThroughTouchListener(Function<View, Void> onClick) {
        this.onClick = onClick;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
            boolean still = Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop;
            if (still && event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout()) {
                onClick.apply(v);
                return true;
            }
        }
        return false;
    }
}
