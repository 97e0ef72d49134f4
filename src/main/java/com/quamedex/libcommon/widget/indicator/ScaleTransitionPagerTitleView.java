package com.quamedex.libcommon.widget.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title whose text size (px) and colour move between the selected and normal values as the
 * pager scrolls onto it or away from it.
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    private final float selectedSize;
    private final float normalSize;
    private final int selectedColor;
    private final int normalColor;

    public ScaleTransitionPagerTitleView(Context context, float selectedSize, float normalSize,
                                         int selectedColor, int normalColor) {
        super(context);
        this.selectedSize = selectedSize;
        this.normalSize = normalSize;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        apply(0f);
    }

    public ScaleTransitionPagerTitleView(Context context, int selectedSize, int normalSize,
                                         int selectedColor, int normalColor) {
        this(context, (float) selectedSize, (float) normalSize, selectedColor, normalColor);
    }

    /** 0 is the normal look, 1 the selected one. */
    private void apply(float fraction) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize + (selectedSize - normalSize) * fraction);
        setTextColor((Integer) EVALUATOR.evaluate(fraction, normalColor, selectedColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        apply(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        apply(0f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        apply(1f - leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        apply(enterPercent);
    }
}
