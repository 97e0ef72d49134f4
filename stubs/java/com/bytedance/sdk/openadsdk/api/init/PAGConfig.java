// A stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served on Maven Central: it
// loads no ad; every load reports "no ad" through its listener on the main thread.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    private final String appId;

    private PAGConfig(String appId) { this.appId = appId; }

    public String getAppId() { return appId; }

    public static class Builder {
        private String appId;
        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder debugLog(boolean debug) { return this; }
        public PAGConfig build() { return new PAGConfig(appId); }
    }
}
