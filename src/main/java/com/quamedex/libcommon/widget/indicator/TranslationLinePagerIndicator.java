package com.quamedex.libcommon.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/** A line indicator filled with a left-to-right gradient from startColor to endColor. */
public class TranslationLinePagerIndicator extends LinePagerIndicator {
    private final int startColor;
    private final int endColor;

    public TranslationLinePagerIndicator(Context context, int startColor, int endColor) {
        super(context);
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(lineRect.left, 0, lineRect.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
    }
}
