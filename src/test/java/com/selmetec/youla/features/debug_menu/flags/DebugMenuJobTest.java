/*
 * Checks that a debuggable application shows the home header's debug button and that tapping it
 * leads to FlagsSetListActivity with three flags. The test sets the debug flag first, then opens
 * the main screen and confirms the feed loaded. It then finds the button, checks that it is
 * visible and taps it. The captured start intent is replayed into a freshly built
 * FlagsSetListActivity, whose keys_list is counted and whose first row's name is read.
 */
package com.selmetec.youla.features.debug_menu.flags;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.feed;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** In a debuggable build the home header shows the debug button, which opens the debug menu
 *  (FlagsSetListActivity) with its list of alert flags. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DebugMenuJobTest {

    @Test
    public void theHomeHeadersDebugButtonOpensTheFlagsList() throws Exception {
        // a debug build's manifest marks the application debuggable (set before any screen starts)
        app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        CasaActivity casa = mainScreen();
        // A non-empty feed shows the main screen has finished loading, so a missing button below
        // points at the header and not at a screen still starting.
        assertTrue("the home feed is shown", !feed(casa).isEmpty());

        // The id comes from the core module's R class rather than the app's R, hence the fully
        // qualified name.
        View debug = casa.findViewById(com.selmetec.youla.core.R.id.floppy_iv);
        assertNotNull(debug);
        assertEquals("the header shows the debug button", View.VISIBLE, debug.getVisibility());
        tap(debug);
        // The null check below treats a null result as the tap not having started
        // FlagsSetListActivity.
        Intent intent = next(FlagsSetListActivity.class);
        assertNotNull("the debug button opens FlagsSetListActivity", intent);

        // The activity is built from the captured intent, so it receives the extras the button
        // sent; setup() takes it through create, start and resume.
        FlagsSetListActivity menu = Robolectric.buildActivity(FlagsSetListActivity.class, intent).setup().get();
        // Idling the main looper lets posted work run before the rows are counted.
        ShadowLooper.idleMainLooper();
        RecyclerView keys = menu.findViewById(R.id.keys_list);
        assertEquals("the three alert flags", 3, keys.getAdapter().getItemCount());
        // getChildAt(0) is the first laid-out row, which matches adapter position 0 only because
        // this list has not been scrolled.
        assertEquals("SHOW_ENABLE_DELIVERY_DIALOG_KEY", ((TextView) keys.getChildAt(0).findViewById(R.id.key_name)).getText().toString());
    }
}
