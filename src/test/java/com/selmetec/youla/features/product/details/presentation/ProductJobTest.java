package com.selmetec.youla.features.product.details.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProductJobTest {

    @Test
    public void productActionOpensTheProductPage() throws Exception {
        app();
        CasaActivity casa = mainScreen();

        ProductEntity product = new ProductEntity();
        product.setId("5f0a1b2c3d4e5f6a7b8c9d0e");
        product.setType("product");
        product.setName("Bicycle");
        product.setPrice(1500000);
        product.setPriceText("15 000");
        LegacyUserEntity owner = new LegacyUserEntity();
        owner.setId("5e0a1b2c3d4e5f6a7b8c9d01");
        product.setOwner(owner);
        casa.appRouter.getActionHandler().handle(casa,
                new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());

        Intent started = next(ProductPagerActivity.class);
        assertNotNull("the product action opens ProductPagerActivity", started);
        ProductPagerActivity pager = Robolectric.buildActivity(ProductPagerActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(pager.isFinishing());
        // the default config (standalone product screen off) shows ProductPageFragment; the flag picks IslandProductFragment
        Fragment page = pager.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(page), page instanceof ProductPageFragment);
        assertNotNull(page.requireView().findViewById(R.id.product_rv));
    }
}
