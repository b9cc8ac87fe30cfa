package com.selmetec.youla.additional_services;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.find;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.autoanswers.AutoAnswersActivity;
import com.selmetec.youla.features.own_profile.presentation.MyProfileActivity;
import com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.store.store_promo.presentation.activity.StorePromoActivity;
import com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity;
import com.selmetec.youla.tariff.tariff_info.presentation.TariffInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The additional services hub, as the program opens it: a tap on the profile's services row (action 37). Its rows come
 *  from the stand-in (auto-answers for a user whose stored tariff has them); they lead to the store promo, the
 *  tariffs (which open on the tariff info of her stored active tariff) and the auto-answers. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdditionalServicesJobTest {
    public static final String DATA = "{\"config\":{\"abTests\":{\"auto_answers_menu_enabled\":true}},"
            + "\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\",\"tariffs\":[{\"id\":\"7a0000000000000000000001\"}]}],"
            + "\"tariffs\":[{\"id\":\"7a0000000000000000000001\",\"root_id\":\"7a0000000000000000000001\",\"user_id\":\"" + USER_ID + "\","
            + "\"tariff_title\":\"Business start\",\"status_title\":\"Active\",\"cost\":99000,\"is_active\":true,\"features\":[{\"slug\":\"chat_auto_answers\",\"name\":\"Auto-answers\"}],\"benefits\":[]}],"
            + "\"products\":[{\"id\":\"6b00000000000000000000a1\",\"name\":\"Desk lamp\",\"price\":300000,\"category\":\"20\",\"subcategory\":\"21\",\"owner\":{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\"}}],"
            + "\"store_promo\":{\"description\":\"Your own store\",\"button_text\":\"Open a store\",\"button_description\":\"\",\"action_type\":\"tariff\"}}";

    @Test
    public void hubOpensFromTheProfileAndLeadsOn() throws Exception {
        // her stored tariff makes the profile's services row open the hub
        com.selmetec.youla.main.start.JobHost.tap(profile(DATA).getWindow().getDecorView(), "Additional services");
        AdditionalServicesActivity hub = hub();
        RecyclerView rows = rows(hub);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) titles.add(String.join(" | ", texts(row(rows, i), new ArrayList<>())));
        assertEquals("tariffs, store, auto-answers (the stored tariff has them), wallet",
                String.join(",", "", hub.getString(R.string.tariff_title), "", hub.getString(R.string.user_store_title),
                        hub.getString(R.string.auto_answers_title), hub.getString(R.string.wallet_title)), String.join(",", titles));

        tap(row(rows, 3));
        Intent promo = next(StorePromoActivity.class);
        assertNotNull("the store row (no store yet) opens the stored store promo", promo);
        tap(row(rows, 1));
        Intent tariffs = next(ChargedServicesActivity.class);
        assertNotNull("the tariff row opens the tariffs", tariffs);
        tap(row(rows, 4));
        assertNotNull("the auto-answers row opens them (the tariff has them)", next(AutoAnswersActivity.class));

        // the tariffs open on the tariff info, whose page shows her stored active tariff
        ChargedServicesActivity charged = Robolectric.buildActivity(ChargedServicesActivity.class, tariffs).setup().get();
        TariffInfoFragment info = await(charged.getSupportFragmentManager(), TariffInfoFragment.class);
        String shown = showing(info.requireView(), "Active");
        assertEquals("her tariff, its status, price and features", "Business start | Status | Active | Price | 990 ₽ | Auto-answers", shown);
    }

    @Test
    public void theStorePromoLeavesNoLoaderOnTheHub() throws Exception {
        // the store row (no store yet) loads the stored promo behind the full-screen loader, which goes once it opens
        AdditionalServicesActivity hub = openHub(DATA);
        tap(row(rows(hub), 3));
        assertNotNull("the store row opens the stored store promo", next(StorePromoActivity.class));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertFalse("the hub's loader is gone once the promo opened",
                    shown instanceof com.selmetec.youla.design.component.LoadingDialogComponent && shown.isShowing());
        }
    }

    /** The stand-in with the given data, the signed-in user's profile (action 13 from the main screen) and its
     *  services row (action 37), which opens the hub. */
    public static AdditionalServicesActivity openHub(String data) throws Exception {
        find(profile(data).getSupportFragmentManager(), MyUserProfileFragment.class).handleAction(new AdditionalServicesAction());
        return hub();
    }

    /** The stand-in with the given data and the signed-in user's profile (action 13 from the main screen). */
    private static MyProfileActivity profile(String data) throws Exception {
        server(data);
        app();
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().myProfileAction().build());
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, next(MyProfileActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return profile;
    }

    private static AdditionalServicesActivity hub() throws InterruptedException {
        return Robolectric.buildActivity(AdditionalServicesActivity.class, next(AdditionalServicesActivity.class)).setup().get();
    }

    /** The hub's list once it holds the stand-in's rows. */
    public static RecyclerView rows(AdditionalServicesActivity hub) throws InterruptedException {
        RecyclerView rows = null;
        for (int i = 0; i < 100 && (rows == null || rows.getAdapter() == null || rows.getAdapter().getItemCount() < 2); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            rows = hub.<com.selmetec.youla.presentation.view.YRecyclerView>findViewById(R.id.recycler_view).getRecyclerView();
        }
        return rows;
    }

    /** The row that shows the list's item at this position (scrolled to), once the list has laid it out (or after 10 s). */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            list.scrollToPosition(position);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A person's tap on a hub row (its clickable part). */
    public static void tap(View row) {
        com.selmetec.youla.main.start.JobHost.tap(row.findViewById(com.selmetec.youla.R.id.clickableWrapper));
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
