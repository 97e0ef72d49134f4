package com.quamedex.libcommon.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The account-check countdown: an EasyCountDownTextureView whose listener goes by CountDownListener. */
public class TradeCountDownTextureView extends EasyCountDownTextureView {
    public interface CountDownListener extends CountDownListener2 {}

    public TradeCountDownTextureView(Context context) {
        super(context);
    }

    public TradeCountDownTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
