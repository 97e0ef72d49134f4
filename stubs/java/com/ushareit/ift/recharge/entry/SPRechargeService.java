// A stand-in for the SHAREit recharge SDK's entry (not on Maven Central): no recharge service can be
// reached, so start-up registers nothing.
package com.ushareit.ift.recharge.entry;

import android.app.Application;

public final class SPRechargeService {
    private SPRechargeService() {
    }

    public static void init(Application application) {
    }
}
