// Stand-in for the myTarget SDK (com.my.target.ContextProvider): the moment a click statistic is tied to.
package com.my.target;

public final class ContextProvider {
    public final long timeMs;

    private ContextProvider(long timeMs) {
        this.timeMs = timeMs;
    }

    public static ContextProvider get() {
        return new ContextProvider(System.currentTimeMillis());
    }
}
