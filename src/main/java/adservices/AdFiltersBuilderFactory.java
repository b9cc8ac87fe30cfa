/*
 * Returns a new AdFilters.Builder on each call, so builders are never shared.
 */
package adservices;

import android.adservices.common.AdFilters;

public final class AdFiltersBuilderFactory {

    public static AdFilters.Builder newBuilder() {
        return new AdFilters.Builder();
    }
}
