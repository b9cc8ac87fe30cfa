/*
 * Opens auto-answers from the additional-services hub. Its store data extends the hub's own seed
 * with a category and two stored answers, one of which belongs to another user. The list must show
 * only this user's answer. Each test then fills the create form, its time picker and its choice
 * sheets, and checks both the refreshed list and the stored entry. time() and pick() drive the
 * Material time picker and the form's selection sheets, and field() digs the EditText out of the
 * picker's inputs. titles() polls the list's laid-out rows until the wanted count appears, and
 * every other wait goes through idle(), which takes ten 100 ms looper steps per call.
 */
package com.selmetec.youla.autoanswers;

import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.openHub;
import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.row;
import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.rows;
import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.find;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.additional_services.AdditionalServicesActivity;
import com.selmetec.youla.additional_services.AdditionalServicesJobTest;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.design.component.LabelEditTextComponent;
import com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerFragment;
import com.selmetec.youla.autoanswers.ui.listscreen.ListAutoAnswersFragment;
import com.selmetec.youla.autoanswers.ui.selectfields.CreateAutoAnswerSelectFieldFragment;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Auto-answers, as the program opens them: the services hub's auto-answers row (the user's stored tariff has
 *  them). The stored answers are listed; one created on the form is stored and listed. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AutoAnswersJobTest {
    /**
     * Drops the last character of the hub's data, appends a categories list and two auto_answers
     * entries, and closes the object. Times are kept as 12-hour strings such as "09:00AM".
     */
    private static final String DATA = AdditionalServicesJobTest.DATA.substring(0, AdditionalServicesJobTest.DATA.length() - 1)
            + ",\"categories\":[{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"subcategories\":[]}]"
            + ",\"auto_answers\":[{\"id\":\"7b0000000000000000000001\",\"user_id\":\"" + USER_ID + "\",\"message\":\"Away until Monday\","
            + "\"categoryIds\":[],\"weekdays\":[\"SATURDAY\"],\"types\":[\"MESSAGE\"],\"startTime\":\"09:00AM\",\"endTime\":\"06:00PM\"},"
            + "{\"id\":\"7b0000000000000000000002\",\"user_id\":\"5d1f2e3c4b5a69780a1b2c3e\",\"message\":\"Someone else's\","
            + "\"categoryIds\":[],\"weekdays\":[],\"types\":[],\"startTime\":\"09:00AM\",\"endTime\":\"06:00PM\"}]}";

    @Test
    public void storedAnswersAreListedAndOneCreatedIsStoredAndListed() throws Exception {
        AdditionalServicesActivity hub = openHub(DATA);
        // The tap lands on the fifth hub row's clickableWrapper, and the started screen is then
        // built from the captured intent.
        JobHost.tap(row(rows(hub), 4).findViewById(com.selmetec.youla.R.id.clickableWrapper));
        AutoAnswersActivity screen = Robolectric.buildActivity(AutoAnswersActivity.class, next(AutoAnswersActivity.class)).setup().get();
        ListAutoAnswersFragment list = await(screen.getSupportFragmentManager(), ListAutoAnswersFragment.class);
        // Two answers are seeded, but only one title shows, because the second belongs to another
        // user id.
        assertEquals("[Away until Monday]", titles(list, 1));

        JobHost.tap(list.requireView().<FooterButtonComponent>findViewById(R.id.add_fbc).getButton());
        CreateAutoAnswerFragment form = await(screen.getSupportFragmentManager(), CreateAutoAnswerFragment.class);
        RecyclerView fields = form.requireView().findViewById(R.id.list_rw);
        // the form's choices are the stand-in's options: its category row asks for one once they are loaded
        showing(fields, form.getString(R.string.create_auto_answer_category_choose));
        // she types the text, sets the end hour on the clock's keyboard, and picks the first event and category, Monday and Tuesday
        ((LabelEditTextComponent) row(fields, 0)).getEditTextComponent().setText("Back soon");
        // Row 4 holds the start and end time fields. Tapping the end field opens the picker under
        // the tag read below.
        JobHost.tap(row(fields, 4).findViewById(R.id.end_time_tc));
        idle();
        DialogFragment clock = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("time_picker_tag");
        // The mode button switches the picker from the clock face to keyboard input, which exposes
        // the hour and minute text fields.
        JobHost.tap(clock.requireDialog().findViewById(com.selmetec.youla.R.id.material_timepicker_mode_button));
        idle();
        // The ids name the picker's input containers, so field() finds the EditText inside each.
        // An hour of 18 and a minute of 30 are stored as "06:30PM".
        field(clock.requireDialog().findViewById(com.selmetec.youla.R.id.material_hour_text_input)).setText("18");
        field(clock.requireDialog().findViewById(com.selmetec.youla.R.id.material_minute_text_input)).setText("30");
        JobHost.tap(clock.requireDialog().findViewById(com.selmetec.youla.R.id.material_timepicker_ok_button));
        idle();
        pick(screen, fields, 1, 0);
        pick(screen, fields, 2, 0);
        // Row 3's options 0 and 1 come out as MONDAY and TUESDAY in the stored weekdays; rows 1
        // and 2 take their first option.
        pick(screen, fields, 3, 0, 1);
        JobHost.tap(form.requireView().<FooterButtonComponent>findViewById(R.id.create_fbc).getButton());

        list = await(screen.getSupportFragmentManager(), ListAutoAnswersFragment.class);
        // The new answer is listed above the seeded one, so titles() waits for two rows.
        assertEquals("[Back soon, Away until Monday]", titles(list, 2));
        // Index 2 follows the two seeded entries, including the other user's, so the new answer is
        // the third in the store.
        JsonObject stored = server().store().list("auto_answers").get(2).getAsJsonObject();
        assertEquals(USER_ID, stored.get("user_id").getAsString());
        assertEquals("Back soon", stored.get("message").getAsString());
        assertEquals("[\"MONDAY\",\"TUESDAY\"]", stored.get("weekdays").toString());
        assertEquals("06:30PM", stored.get("endTime").getAsString());
    }

    @Test
    public void anEndPickedBeforeALateStartBecomesTheDaysLastMinuteAndIsStored() throws Exception {
        AdditionalServicesActivity hub = openHub(DATA);
        JobHost.tap(row(rows(hub), 4).findViewById(com.selmetec.youla.R.id.clickableWrapper));
        AutoAnswersActivity screen = Robolectric.buildActivity(AutoAnswersActivity.class, next(AutoAnswersActivity.class)).setup().get();
        ListAutoAnswersFragment list = await(screen.getSupportFragmentManager(), ListAutoAnswersFragment.class);
        assertEquals("[Away until Monday]", titles(list, 1));

        JobHost.tap(list.requireView().<FooterButtonComponent>findViewById(R.id.add_fbc).getButton());
        CreateAutoAnswerFragment form = await(screen.getSupportFragmentManager(), CreateAutoAnswerFragment.class);
        RecyclerView fields = form.requireView().findViewById(R.id.list_rw);
        showing(fields, form.getString(R.string.create_auto_answer_category_choose));
        // she starts at 23:00 and picks 10:00 as the end, which is earlier: the end moves to 23:59, the day's last minute
        ((LabelEditTextComponent) row(fields, 0)).getEditTextComponent().setText("Night shift");
        time(form, row(fields, 4).findViewById(R.id.start_time_tc), "23", "00");
        time(form, row(fields, 4).findViewById(R.id.end_time_tc), "10", "00");
        // The end of 10:00 is before the 23:00 start, so the form replaces it with 23:59.
        // showing() waits until that text is on screen.
        String times = showing(fields, "23:59");
        assertTrue(times, times.contains("23:59"));
        pick(screen, fields, 1, 0);
        pick(screen, fields, 2, 0);
        pick(screen, fields, 3, 0);
        JobHost.tap(form.requireView().<FooterButtonComponent>findViewById(R.id.create_fbc).getButton());

        list = await(screen.getSupportFragmentManager(), ListAutoAnswersFragment.class);
        assertEquals("[Night shift, Away until Monday]", titles(list, 2));
        JsonObject stored = server().store().list("auto_answers").get(2).getAsJsonObject();
        // 23:00 is stored as "11:00PM", and the replaced end of 23:59 as "11:59PM", in the store's
        // 12-hour form.
        assertEquals("11:00PM", stored.get("startTime").getAsString());
        assertEquals("11:59PM", stored.get("endTime").getAsString());
    }

    /** A tap on the form's time field, on the clock's keyboard mode, the typed hour and minute, and the clock's OK. */
    private static void time(CreateAutoAnswerFragment form, View field, String hour, String minute) throws InterruptedException {
        JobHost.tap(field);
        idle();
        // The picker is a DialogFragment held in the form's child manager under this tag, so it is
        // looked up only after the tap and an idle() have let it attach.
        DialogFragment clock = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("time_picker_tag");
        JobHost.tap(clock.requireDialog().findViewById(com.selmetec.youla.R.id.material_timepicker_mode_button));
        idle();
        field(clock.requireDialog().findViewById(com.selmetec.youla.R.id.material_hour_text_input)).setText(hour);
        field(clock.requireDialog().findViewById(com.selmetec.youla.R.id.material_minute_text_input)).setText(minute);
        JobHost.tap(clock.requireDialog().findViewById(com.selmetec.youla.R.id.material_timepicker_ok_button));
        idle();
    }

    /** A tap on the form's choice row at this position, on the options at these positions of the sheet it opens,
     *  and on the sheet's apply button. */
    private static void pick(AutoAnswersActivity screen, RecyclerView fields, int position, int... options) throws InterruptedException {
        JobHost.tap(row(fields, position).findViewById(R.id.group_ll));
        idle();
        CreateAutoAnswerSelectFieldFragment sheet = find(screen.getSupportFragmentManager(), CreateAutoAnswerSelectFieldFragment.class);
        // Options are tapped in the given order with idle() after each, so a choice such as 0 and
        // 1 builds up before apply.
        for (int option : options) {
            JobHost.tap(row(sheet.requireView().findViewById(R.id.list_rw), option));
            idle();
        }
        JobHost.tap(sheet.requireView().<FooterButtonComponent>findViewById(R.id.apply_fbc).getButton());
        idle();
    }

    /** The text field inside a view. */
    private static EditText field(View v) {
        // Searches depth first: it returns the view itself if it is an EditText, otherwise the
        // first EditText among its descendants in child order. It returns null when there is none
        // or v is null.
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        // Ten rounds of a 100 ms looper step and a 20 ms sleep give about 1 s of looper time and
        // 200 ms of wall time per call.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The titles of the answers the list shows (the titles of its laid-out rows), once it shows the given number. */
    private static String titles(ListAutoAnswersFragment list, int count) throws InterruptedException {
        RecyclerView rows = list.requireView().findViewById(R.id.list_rw);
        List<String> titles = new ArrayList<>();
        // Runs up to 100 rounds, and each round rebuilds the list from scratch. If the count is
        // never reached, the last snapshot is returned, and the caller's assertion shows what was
        // seen.
        for (int i = 0; i < 100 && titles.size() < count; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            titles.clear();
            for (int c = 0; c < rows.getChildCount(); c++) {
                TextView title = rows.getChildAt(c).findViewById(R.id.title_tc);
                // Only titles that are shown and have a laid-out height count, so children not yet
                // measured are skipped.
                if (title != null && title.isShown() && title.getHeight() > 0) titles.add(title.getText().toString());
            }
        }
        return titles.toString();
    }
}
