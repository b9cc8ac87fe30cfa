package com.selmetec.youla.autoanswers;

import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.openHub;
import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.row;
import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.rows;
import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.tap;
import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.additional_services.AdditionalServicesActivity;
import com.selmetec.youla.additional_services.AdditionalServicesJobTest;
import com.selmetec.youla.autoanswers.ui.AutoAnswersUiEvent;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerFragment;
import com.selmetec.youla.autoanswers.ui.listscreen.ListAutoAnswersFragment;
import com.selmetec.youla.autoanswers.ui.listscreen.adapter.ListAutoAnswerItem;
import com.selmetec.youla.autoanswers.ui.listscreen.adapter.ListAutoAnswersAdapter;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.presentation.events.UIEvent;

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
    private static final String DATA = AdditionalServicesJobTest.DATA.substring(0, AdditionalServicesJobTest.DATA.length() - 1)
            + ",\"auto_answers\":[{\"id\":\"7b0000000000000000000001\",\"user_id\":\"" + USER_ID + "\",\"message\":\"Away until Monday\","
            + "\"categoryIds\":[],\"weekdays\":[\"SATURDAY\"],\"types\":[\"MESSAGE\"],\"startTime\":\"09:00AM\",\"endTime\":\"06:00PM\"},"
            + "{\"id\":\"7b0000000000000000000002\",\"user_id\":\"5d1f2e3c4b5a69780a1b2c3e\",\"message\":\"Someone else's\","
            + "\"categoryIds\":[],\"weekdays\":[],\"types\":[],\"startTime\":\"09:00AM\",\"endTime\":\"06:00PM\"}]}";

    @Test
    public void storedAnswersAreListedAndOneCreatedIsStoredAndListed() throws Exception {
        AdditionalServicesActivity hub = openHub(DATA);
        tap(row(rows(hub), 4));
        AutoAnswersActivity screen = Robolectric.buildActivity(AutoAnswersActivity.class, next(AutoAnswersActivity.class)).setup().get();
        ListAutoAnswersFragment list = await(screen.getSupportFragmentManager(), ListAutoAnswersFragment.class);
        assertEquals("[Away until Monday]", titles(list, 1));

        list.requireView().<FooterButtonComponent>findViewById(R.id.add_fbc).getButton().performClick();
        CreateAutoAnswerFragment form = await(screen.getSupportFragmentManager(), CreateAutoAnswerFragment.class);
        // what the form's fields send: the text, the picked event, weekdays (Monday, Tuesday) and hours
        send(form, new AutoAnswersUiEvent.Input.RecyclerViewItemTextChange("Back soon"));
        Bundle picked = new Bundle();
        picked.putIntArray("select_auto_answer_event", new int[]{0});
        picked.putIntArray("select_auto_answer_category", new int[]{0});
        picked.putIntArray("select_auto_answer_weekdays", new int[]{0, 1});
        send(form, new AutoAnswersUiEvent.ReturnResult(picked));
        send(form, new AutoAnswersUiEvent.Click.TimeSet.Start(9, 0));
        send(form, new AutoAnswersUiEvent.Click.TimeSet.End(18, 30));
        form.requireView().<FooterButtonComponent>findViewById(R.id.create_fbc).getButton().performClick();

        list = await(screen.getSupportFragmentManager(), ListAutoAnswersFragment.class);
        assertEquals("[Back soon, Away until Monday]", titles(list, 2));
        JsonObject stored = server().store().list("auto_answers").get(2).getAsJsonObject();
        assertEquals(USER_ID, stored.get("user_id").getAsString());
        assertEquals("Back soon", stored.get("message").getAsString());
        assertEquals("[\"MONDAY\",\"TUESDAY\"]", stored.get("weekdays").toString());
    }

    private static void send(CreateAutoAnswerFragment form, UIEvent event) throws Exception {
        java.lang.reflect.Field vm = CreateAutoAnswerFragment.class.getDeclaredField("viewModel");
        vm.setAccessible(true);
        ((com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerViewModel) vm.get(form)).accept(event);
        ShadowLooper.idleMainLooper();
    }

    /** The titles of the answers the list holds (its rows' data), once it holds the given number. */
    private static String titles(ListAutoAnswersFragment list, int count) throws InterruptedException {
        RecyclerView rows = list.requireView().findViewById(R.id.list_rw);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 100 && titles.size() < count; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            titles.clear();
            for (Object item : ((ListAutoAnswersAdapter) rows.getAdapter()).getItems()) {
                if (item instanceof ListAutoAnswerItem) titles.add(((ListAutoAnswerItem) item).getTitle());
            }
        }
        return titles.toString();
    }
}
