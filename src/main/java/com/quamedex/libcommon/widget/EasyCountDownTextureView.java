package com.quamedex.libcommon.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quamedex.libcommon.utils.TimeUtils;

/**
 * Counts down from timeMillisInFuture, showing the rest as HH:mm:ss each second. Listeners use
 * two sets of names (onCountDownX and onX); both are called.
 */
public class EasyCountDownTextureView extends AppCompatTextView {

    public interface CountDownListener2 {
        default void onCountDownStart() {}

        default void onCountDownTick(long millisUntilFinished) {}

        default void onCountDownStop() {}

        default void onCountDownFinish() {}

        default void onCountDownCompleted() {}

        default void onStart() {}

        default void onTick(long millisUntilFinished) {}

        default void onCancel() {}

        default void onFinish() {}

        default void onPause() {}
    }

    private long timeMillisInFuture;
    private CountDownTimer timer;
    private CountDownListener2 easyCountDownListener;

    public EasyCountDownTextureView(Context context) {
        this(context, null);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getTimeMillisInFuture() {
        return timeMillisInFuture;
    }

    public void setTimeMillisInFuture(long timeMillisInFuture) {
        this.timeMillisInFuture = timeMillisInFuture;
        setText(TimeUtils.formatSeconds(timeMillisInFuture / 1000));
    }

    public CountDownListener2 getEasyCountDownListener() {
        return easyCountDownListener;
    }

    public void setEasyCountDownListener(CountDownListener2 listener) {
        this.easyCountDownListener = listener;
    }

    /** Starts over from timeMillisInFuture; a running count is dropped without a stop call. */
    public void start() {
        if (timer != null) timer.cancel();
        if (timeMillisInFuture <= 0) return;
        timer = new CountDownTimer(timeMillisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeMillisInFuture = millisUntilFinished;
                setText(TimeUtils.formatSeconds((millisUntilFinished + 999) / 1000));
                if (easyCountDownListener != null) {
                    easyCountDownListener.onCountDownTick(millisUntilFinished);
                    easyCountDownListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                timeMillisInFuture = 0;
                setText(TimeUtils.formatSeconds(0));
                if (easyCountDownListener != null) {
                    easyCountDownListener.onCountDownFinish();
                    easyCountDownListener.onCountDownCompleted();
                    easyCountDownListener.onFinish();
                }
            }
        };
        if (easyCountDownListener != null) {
            easyCountDownListener.onCountDownStart();
            easyCountDownListener.onStart();
        }
        timer.start();
    }

    public void startCountDown() {
        start();
    }

    /** Stops a running count and tells the listener; does nothing when none runs. */
    public void stop() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
        if (easyCountDownListener != null) {
            easyCountDownListener.onCountDownStop();
            easyCountDownListener.onCancel();
        }
    }

    public void stopCountDown() {
        stop();
    }
}
