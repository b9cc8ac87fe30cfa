package com.selmetec.youla.portfolio;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.features.settings.settings.SettingsActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.portfolio.presentation.portfolios.PortfolioListFragment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Seller portfolio (settings' portfolio row, user option seller_profile_enabled): her portfolios are loaded from the
 *  stand-in; with none stored the list says so and offers to add one in the categories the stored config enables.
 *  (A listed portfolio, its page and its gallery can't be shown here: their item layouts are empty in this tree.) */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PortfolioJobTest {
    static final String DATA = """
            {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna", "options": {"seller_profile_enabled": true}}],
             "categories": [{"id": "20", "title": "Services", "slug": "services", "search_title": "Services", "order": 0,
               "subcategories": [{"id": "21", "title": "Nails", "slug": "nails", "search_title": "Nails", "order": 0, "subcategories": []},
                 {"id": "22", "title": "Repair", "slug": "repair", "search_title": "Repair", "order": 1, "subcategories": []}]}],
             "category_config": {"nails": {"seller_profile": {"enabled": true, "settings": {"max_photo": 5}}},
               "repair": {"seller_profile": {"enabled": true, "settings": {"max_photo": 5}}}}}
            """;

    @Test
    public void herPortfoliosAreLoadedFromTheStore() throws Exception {
        server(DATA);
        app();
        CasaActivity casa = mainScreen();
        signIn();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().settingsAction().build());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next(SettingsActivity.class)).setup().get();
        settings.findViewById(R.id.userPortfolioWrapper).findViewById(R.id.clickableWrapper).performClick();
        Intent intent = next(PortfoliosActivity.class);
        assertNotNull("the portfolio row opens the portfolios", intent);
        PortfoliosActivity screen = Robolectric.buildActivity(PortfoliosActivity.class, intent).setup().get();

        // she has none stored yet: the list says so and offers to add one (two categories take portfolios)
        View list = await(screen.getSupportFragmentManager(), PortfolioListFragment.class).requireView();
        String empty = screen.getString(R.string.portfolio_dummy_title);
        assertTrue(showing(list, empty).contains(empty));
        View add = list.findViewById(R.id.add_portfolio_btn);
        idle(add::isShown);
        assertTrue("adding a portfolio is offered", add.isShown());
    }

    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
