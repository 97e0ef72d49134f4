package com.quamedex.libcommon.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The tab indicator drawn as a drawable (indicatorDrawable) of drawableWidth by drawableHeight px,
 * moving under the titles like a LinePagerIndicator (mode 2: fixed width, centred).
 */
public class CommonPagerIndicator extends LinePagerIndicator {
    private Drawable indicatorDrawable;

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    public Drawable getIndicatorDrawable() {
        return indicatorDrawable;
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
    }

    public int getDrawableHeight() {
        return (int) getLineHeight();
    }

    public void setDrawableHeight(int height) {
        setLineHeight(height);
    }

    public int getDrawableWidth() {
        return (int) getLineWidth();
    }

    public void setDrawableWidth(int width) {
        setLineWidth(width);
    }

    public void setYOffset(int offset) {
        setYOffset((float) offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indicatorDrawable == null) return;
        indicatorDrawable.setBounds((int) lineRect.left, (int) lineRect.top, (int) lineRect.right, (int) lineRect.bottom);
        indicatorDrawable.draw(canvas);
    }
}
