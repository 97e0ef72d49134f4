// A stand-in for ENViews' ENDownloadView (moe.codeest.enviews, GSYVideoPlayer's loading view; not
// on Maven Central): a plain view; reset() hides it.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset() {
        setVisibility(INVISIBLE);
    }
}
