package com.ccj.client.android.analytics.bean;

/** Stand-in for the analytics SDK's exposure event (not served): the fields callers fill. */
public class EventAnalyticsBean {
    public Object gameId;
    public Object goodsId;
    public Object eventCode;
    public String pageName;
    public long timestamp;

    @Override
    public String toString() {
        return "EventAnalyticsBean{gameId=" + gameId + ", goodsId=" + goodsId + ", eventCode=" + eventCode
                + ", pageName=" + pageName + ", timestamp=" + timestamp + "}";
    }
}
