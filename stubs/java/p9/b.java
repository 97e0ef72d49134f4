// A stand-in for GSYVideoPlayer's GSYSampleCallBack under the shortened name its callers use
// (p9.b; the library is not on Maven Central): every event does nothing unless overridden.
package p9;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class b implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }
}
