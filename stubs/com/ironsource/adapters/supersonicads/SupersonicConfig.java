// Stand-in for the ironSource SDK (com.ironsource): offerwall settings (kept, not used).
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {

    private static final SupersonicConfig INSTANCE = new SupersonicConfig();
    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return INSTANCE;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }
}
