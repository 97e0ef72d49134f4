// A stand-in for ENViews' ENPlayView (moe.codeest.enviews, GSYVideoPlayer's play button; not on
// Maven Central): a plain view that keeps whether play() or pause() was called last.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    private boolean playing;
    private int duration;

    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Puts it in the paused state. */
    public void pause() {
        playing = false;
    }

    /** Puts it in the playing state. */
    public void play() {
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }
}
