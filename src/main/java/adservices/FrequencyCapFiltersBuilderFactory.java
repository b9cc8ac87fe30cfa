/*
 * Returns a new FrequencyCapFilters.Builder on each call, so no builder state is shared.
 */
package adservices;

import android.adservices.common.FrequencyCapFilters;

public final class FrequencyCapFiltersBuilderFactory {

    public static FrequencyCapFilters.Builder newBuilder() {
        return new FrequencyCapFilters.Builder();
    }
}
