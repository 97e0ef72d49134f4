package com.quamedex.libcommon.widget.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Five stars in a row, filled up to the rating (halves drawn as part of a star). */
public class RatingStarView extends View {
    private static final int STARS = 5;
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangedListener listener;

    /** Told the whole-star rating a touch picks. */
    public interface OnRatingChangedListener {
        void onRatingChanged(float rating);
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        if (!isEnabled() || size <= 0) return super.onTouchEvent(event);
        setRating((float) Math.ceil(Math.max(0.01f, event.getX()) / size));
        if (event.getAction() == android.view.MotionEvent.ACTION_UP && listener != null) listener.onRatingChanged(rating);
        return true;
    }

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        empty.setColor(Color.LTGRAY);
        filled.setColor(0xFFFFB400);
    }

    public float getRating() {
        return rating;
    }

    /** Kept between 0 and 5. */
    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(STARS, rating));
        invalidate();
    }

    public void setRating(double rating) {
        setRating((float) rating);
    }

    public void setRating(int rating) {
        setRating((float) rating);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        if (size <= 0) return;
        for (int i = 0; i < STARS; i++) {
            float left = i * size;
            starPath(left, size);
            canvas.drawPath(star, empty);
            float part = Math.max(0f, Math.min(1f, rating - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * part, size);
                canvas.drawPath(star, filled);
                canvas.restore();
            }
        }
    }

    private void starPath(float left, float size) {
        star.reset();
        float cx = left + size / 2, cy = size / 2, outer = size * 0.48f, inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }
}
