/*
 * Starts a KeyedFrequencyCap.Builder from an ad counter key, a maximum count and a Duration
 * interval, passing all three straight to its constructor.
 */
package adservices;

import android.adservices.common.KeyedFrequencyCap;

import java.time.Duration;

public final class KeyedFrequencyCapBuilderFactory {

    public static KeyedFrequencyCap.Builder newBuilder(int adCounterKey, int maxCount,
                                                       Duration interval) {
        return new KeyedFrequencyCap.Builder(adCounterKey, maxCount, interval);
    }
}
