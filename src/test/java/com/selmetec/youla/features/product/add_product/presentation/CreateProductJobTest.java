package com.selmetec.youla.features.product.add_product.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.find;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.selmetec.youla.R;
import com.selmetec.youla.main.MainFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CreateProductJobTest {

    @Test
    public void createTabOpensCreateProductForASignedInUser() throws Exception {
        returningUser(app());
        CasaActivity casa = mainScreen();
        // a business user with a manager: the app skips the server's restriction check for such a user
        signIn("{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d01\",\"name\":\"Anna\",\"token\":\"a1b2c3d4e5f6a7b8c9d0\",\"b2b_with_manager\":true}");
        MainFragment main = find(casa.getSupportFragmentManager(), MainFragment.class);

        main.requireView().findViewById(R.id.nav_tab_product_add).performClick();
        Intent started = next(CreateProductActivity.class);
        assertNotNull("the create tab opens CreateProductActivity", started);

        CreateProductActivity create = Robolectric.buildActivity(CreateProductActivity.class, started).setup().get();
        assertNotNull(create.findViewById(R.id.root_rl));
        // no server here: the category preload fails, the screen shows the network error and closes
        for (int i = 0; i < 100 && !create.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(create.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
