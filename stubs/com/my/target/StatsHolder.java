// Stand-in for the myTarget SDK (com.my.target.StatsHolder): a banner's statistics links, with the value they are tied to.
package com.my.target;

import java.util.ArrayList;
import java.util.List;

public class StatsHolder {
    private final List<Object> stats = new ArrayList<>();
    private float value;
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setStats(List<?> stats, float value) {
        this.stats.clear();
        if (stats != null) {
            this.stats.addAll(stats);
        }
        this.value = value;
    }
}
