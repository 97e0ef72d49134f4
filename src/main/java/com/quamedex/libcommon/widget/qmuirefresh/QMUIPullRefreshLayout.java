package com.quamedex.libcommon.widget.qmuirefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh around one child: pulling down while the child is at its top moves it down;
 * letting go past the trigger distance starts a refresh (listeners' onRefresh) until
 * finishRefresh. Listeners are OnRefreshListener, and e which also hears the pull progress.
 */
public class QMUIPullRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Also told the pull: a(state, direction, percent) while moving, b() when the refresh ends. */
    public interface e extends OnRefreshListener {
        void a(int state, int refreshingDirection, int percent);

        void b();
    }

    private final int touchSlop;
    private final int trigger;
    private OnRefreshListener refreshListener;
    private e pullListener;
    private boolean canPullRefresh = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public QMUIPullRefreshLayout(Context context) {
        this(context, null);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (70 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnPullRefreshListener(e listener) {
        pullListener = listener;
    }

    public void setCanPullRefresh(boolean can) {
        canPullRefresh = can;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void finishRefresh() {
        refreshing = false;
        moveTo(0);
        if (pullListener != null) pullListener.b();
    }

    private View target() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveTo(float offset) {
        View target = target();
        if (target != null) target.setTranslationY(offset);
    }

    private boolean canPull() {
        View target = target();
        return canPullRefresh && !refreshing && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && canPull()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
            return canPull();
        }
        if (!dragging && action == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && canPull()) {
            dragging = true;
        }
        if (!dragging) return super.onTouchEvent(ev);
        float offset = Math.max(0, (ev.getY() - downY - touchSlop) / 2);
        if (action == MotionEvent.ACTION_MOVE) {
            moveTo(Math.min(offset, trigger * 2));
            if (pullListener != null) pullListener.a(0, 0, (int) (offset * 100 / trigger));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (offset >= trigger && action == MotionEvent.ACTION_UP) {
                refreshing = true;
                moveTo(trigger);
                if (refreshListener != null) refreshListener.onRefresh();
                if (pullListener != null) pullListener.onRefresh();
            } else {
                moveTo(0);
            }
        }
        return true;
    }
}
