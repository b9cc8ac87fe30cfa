package com.selmetec.youla.features.push_product_list.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.appactions.YActionHandler;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 29: recommended products (action id 51) open the pushed product list. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushProductListJobTest {

    @Test
    public void recommendedProductsActionOpensTheProductList() throws Exception {
        app();
        CasaActivity casa = mainScreen();
        YActionHandler handler = casa.appRouter.getActionHandler();
        signIn();

        handler.handle(casa, new YActionBuilder().recommendationListAction().build());
        Intent intent = next(PushProductListActivity.class);
        assertNotNull("action 51 opens PushProductListActivity", intent);

        PushProductListActivity list = Robolectric.buildActivity(PushProductListActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(list.isFinishing());
        assertEquals(PushProductSource.PUSH_RECOMMENDED, list.getSource());
        assertNotNull(list.recyclerView.getRecyclerView().getAdapter());
    }
}
