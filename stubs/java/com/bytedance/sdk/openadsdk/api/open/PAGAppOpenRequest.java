// A stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served on Maven Central: it
// loads no ad; every load reports "no ad" through its listener on the main thread.
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
    private int timeout;
    public void setTimeout(int millis) { timeout = millis; }
}
