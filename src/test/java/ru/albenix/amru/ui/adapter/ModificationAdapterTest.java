/*
 * Renders three rows of a modification adapter into a plain FrameLayout: one section, the chosen
 * modification and one other. The section row is checked through the tv_title view of its layout.
 * The two choice rows are read back through their data-binding objects, and their pending bindings
 * are run before the checks. The test checks the row text and whether the selected mark shows.
 */
package ru.albenix.amru.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.albenix.amru.R;
import ru.albenix.amru.databinding.ItemValueChoiceBinding;
import ru.albenix.amru.model.Modification;

/** The modification list: section rows from a plain layout, choice rows through their data-binding class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModificationAdapterTest {

    @Test
    public void showsSectionsAndMarksTheSelectedModification() {
        Application app = RuntimeEnvironment.getApplication();
        // No id and a final true make this the entry the adapter draws at position 0 with the
        // title layout.
        Modification section = new Modification(null, "Petrol", null, null, null, null, null, null, null, -1, true);
        Modification chosen = new Modification("7", "1.6 MT", null, null, null, null, null, null, null, -1, false);
        Modification other = new Modification("8", "2.0 AT", null, null, null, null, null, null, null, -1, false);
        // The third argument is the modification to mark as selected; it is the same object as the
        // second list item.
        ModificationAdapter adapter = new ModificationAdapter(app, Arrays.asList(section, chosen, other), chosen);
        FrameLayout parent = new FrameLayout(app);

        View header = adapter.getView(0, null, parent);
        assertEquals("Petrol", ((TextView) header.findViewById(R.id.tv_title)).getText().toString());

        // The choice row's view was inflated through data binding, so getBinding returns its
        // ItemValueChoiceBinding, and the row's widgets are read through that binding.
        ItemValueChoiceBinding row = DataBindingUtil.getBinding(adapter.getView(1, null, parent));
        row.executePendingBindings(); // what the next frame does once the row is on screen
        // The adapter indents a choice row's name with three leading spaces, which the section
        // title lacks.
        assertEquals("   1.6 MT", row.name.getText().toString());
        assertEquals(View.VISIBLE, row.icSelectedView.getVisibility());
        ItemValueChoiceBinding otherRow = DataBindingUtil.getBinding(adapter.getView(2, null, parent));
        otherRow.executePendingBindings();
        // The unselected mark may be either INVISIBLE or GONE; the test accepts both.
        assertTrue(otherRow.icSelectedView.getVisibility() != View.VISIBLE);
    }
}
