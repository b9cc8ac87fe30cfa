package com.selmetec.youla.features.product.add_product.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.find;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.selmetec.youla.R;
import com.selmetec.youla.categories.impl.internal.presentation.choose.ChooseCategoryFragment;
import com.selmetec.youla.main.MainFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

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
        // the create screen loads the stand-in's category tree and stays open on the category chooser
        ChooseCategoryFragment chooser = await(create.getSupportFragmentManager(), ChooseCategoryFragment.class);
        assertNotNull(chooser.getView());
        assertFalse(create.isFinishing());
    }

}
