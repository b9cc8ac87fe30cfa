/*
 * Builds YBadgeView directly on the application context, drives setupBadge and showBadge, and
 * reads the badge's text and isEmpty after each call. Within a test the same view is reused, so
 * each later call must replace what the earlier one showed.
 */
package com.selmetec.youla.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.ktx.SOLD_MODE;
import com.selmetec.youla.utils.ktx.STATUS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The product badge: which status, mode and flags show which badge, and when the distance shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YBadgeViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the view's badgeText field directly rather than finding the text view by id.
     */
    private static String text(YBadgeView view) {
        return view.badgeText.getText().toString();
    }

    @Test
    public void anActiveProductShowsReservedOrElseOnlyTheDistance() {
        YBadgeView view = new YBadgeView(context);
        // The last argument is the only change between the second and third calls: with it false,
        // the distance is not shown and the view is empty.
        view.setupBadge(STATUS.ACTIVE, 0, SOLD_MODE.RESERVED, 0, true, "5 km", true);
        assertFalse(view.isEmpty());
        // With sold mode RESERVED, the reserved text shows in place of the distance.
        assertEquals(context.getString(R.string.reserved), text(view));

        view.setupBadge(STATUS.ACTIVE, 0, SOLD_MODE.NOT_SOLD, 0, true, "5 km", true);
        assertFalse(view.isEmpty());
        assertEquals("5 km", text(view));

        view.setupBadge(STATUS.ACTIVE, 0, SOLD_MODE.NOT_SOLD, 0, true, "5 km", false);
        assertTrue(view.isEmpty());
    }

    @Test
    public void anExpiringProductShowsExpiringOnlyWhenAskedAndTheDistanceOtherwise() {
        YBadgeView view = new YBadgeView(context);
        // For EXPIRING, the fifth argument decides: true shows the expiring text, while false
        // falls back to the distance.
        view.setupBadge(STATUS.EXPIRING, 0, SOLD_MODE.NOT_SOLD, 0, true, "1 km", true);
        assertEquals(context.getString(R.string.expiring), text(view));

        view.setupBadge(STATUS.EXPIRING, 0, SOLD_MODE.NOT_SOLD, 0, false, "1 km", true);
        assertFalse(view.isEmpty());
        assertEquals("1 km", text(view));
    }

    @Test
    public void anUnknownTypeHidesTheBadgeButStillShowsADistance() {
        YBadgeView view = new YBadgeView(context);
        // 42 is a type the view maps to no badge. A given distance still shows; with a null
        // distance, the view is empty.
        view.showBadge(42, false, "2 km", false);
        assertFalse(view.isEmpty());
        assertEquals("2 km", text(view));

        view.showBadge(42, false, null, true);
        assertTrue(view.isEmpty());
    }
}
