// A stand-in for ENViews' ENPlayView (moe.codeest.enviews, GSYVideoPlayer's play button; not on
// Maven Central): a plain view; c() shows play, d() pause, as the state it keeps.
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

    /** Shows the play state. */
    public void c() {
        playing = false;
    }

    /** Shows the pause state. */
    public void d() {
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }
}
