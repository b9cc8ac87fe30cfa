// Stand-in for the Accengage SDK (com.ad4screen.sdk.service.modules.tracking.PushTracker): this build reports no push tracking.
package com.ad4screen.sdk.service.modules.tracking;

import android.content.Context;
import android.os.Bundle;

public final class PushTracker {
    private PushTracker() {
    }

    public static void trackClick(Context context, String id) {
    }

    public static void trackEvent(Context context, String id, TrackingEvent.Type type, Bundle extras) {
    }
}
