package com.ccj.client.android.analytics.bean;

/** Stand-in for the analytics SDK's goods exposure (not served): the fields callers fill. */
public class GoodsExposureBean {
    public Object gameId;
    public Object goodsId;
    public String pageName;
    public long timestamp;

    @Override
    public String toString() {
        return "GoodsExposureBean{gameId=" + gameId + ", goodsId=" + goodsId + ", pageName=" + pageName
                + ", timestamp=" + timestamp + "}";
    }
}
