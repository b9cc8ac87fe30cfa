/*
 * Builds SelectItemView on the application context, sets a title, an empty subtitle and a null
 * value, and checks the three text views found by the core module's ids.
 */
package com.selmetec.youla.views.settingscontrols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.selmetec.youla.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A settings row over its synthetic-view layout: the subtitle line goes when empty, a missing value is disabled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectItemViewTest {

    @Test
    public void showsTitleAndHidesAnEmptySubtitleAndValue() {
        SelectItemView view = new SelectItemView(RuntimeEnvironment.getApplication());
        view.setTitle("Theme");
        view.setSubtitle("");
        // A null value leaves the value view in place but disabled, whereas the empty subtitle's
        // view is set to GONE.
        view.setValue(null);
        assertEquals("Theme", ((TextView) view.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.subtitle_tv).getVisibility());
        assertFalse(view.findViewById(R.id.value_tv).isEnabled());
    }
}
