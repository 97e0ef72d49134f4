package com.quamedex.libcommon.widget.titilebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamedex.libcommon.R;

/**
 * A bar with a back icon on the left, a centred title and an optional icon on the right. Without a
 * listener the back icon finishes the hosting activity.
 */
public class TitleBar extends FrameLayout {
    private final ImageView leftView;
    private final TextView titleView;
    private final ImageView rightView;
    private TitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        setMinimumHeight(size);
        leftView = new ImageView(context);
        leftView.setImageResource(R.drawable.ic_title_bar_back);
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        addView(leftView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightView = new ImageView(context);
        rightView.setScaleType(ImageView.ScaleType.CENTER);
        rightView.setVisibility(GONE);
        addView(rightView, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));

        leftView.setOnClickListener(v -> {
            if (listener == null) {
                if (getContext() instanceof Activity) ((Activity) getContext()).finish();
                return;
            }
            listener.onLeftClick(v);
            listener.onBackClick(v);
            listener.onClick(v);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(v);
                listener.onCenterClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
                listener.onSearchClick(v);
            }
        });
    }

    public void setOnTitleBarListener(TitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitleBarListener(TitleBarListener listener) {
        setOnTitleBarListener(listener);
    }

    public void setOnTitleBarClickListener(TitleBarListener listener) {
        setOnTitleBarListener(listener);
    }

    public void setTitleBarClickListener(TitleBarListener listener) {
        setOnTitleBarListener(listener);
    }

    /** Sets the listener; null restores the default (back finishes the activity). */
    public void setup(TitleBarListener listener) {
        setOnTitleBarListener(listener);
    }

    public ImageView getLeftView() {
        return leftView;
    }

    public ImageView getRightView() {
        return rightView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleColor(int color) {
        setTitleTextColor(color);
    }

    public void setLeftIcon(int resId) {
        leftView.setImageResource(resId);
    }

    /** Shows the right icon with this image. */
    public void setRightIcon(int resId) {
        rightView.setImageResource(resId);
        rightView.setVisibility(VISIBLE);
    }

    public void setLeftIconColor(int color) {
        leftView.setImageTintList(ColorStateList.valueOf(color));
    }

    public void setBackIconColor(int color) {
        setLeftIconColor(color);
    }

    public void setRightIconColor(int color) {
        rightView.setImageTintList(ColorStateList.valueOf(color));
    }

    public void setSearchIconColor(int color) {
        setRightIconColor(color);
    }
}
