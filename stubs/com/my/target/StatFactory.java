// Stand-in for the myTarget SDK (com.my.target.StatFactory): a click statistic of a type, tied to its context.
package com.my.target;

public final class StatFactory {
    private StatFactory() {
    }

    public static AdStat create(final int type, final ContextProvider contextProvider) {
        return () -> type;
    }
}
