/*
 * Returns a new AdData.Builder on each call, so builders are never shared.
 */
package adservices;

import android.adservices.common.AdData;

public final class AdDataBuilderFactory {

    public static AdData.Builder newBuilder() {
        return new AdData.Builder();
    }
}
