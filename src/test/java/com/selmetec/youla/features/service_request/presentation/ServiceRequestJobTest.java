package com.selmetec.youla.features.service_request.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 27: ordering a service; the product page opens the request screen through ServiceRequestIntent. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServiceRequestJobTest {

    @Test
    public void serviceRequestIntentOpensTheRequestForm() throws Exception {
        app();
        CasaActivity casa = mainScreen();
        signIn();

        new ServiceRequestIntent("6a1b2c3d4e5f60718293a4b5", "Repair", "1000", null).execute(casa);
        Intent intent = next(ServiceRequestActivity.class);
        assertNotNull("ServiceRequestIntent opens ServiceRequestActivity", intent);

        ServiceRequestActivity request = Robolectric.buildActivity(ServiceRequestActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(request.isFinishing());
        assertEquals("Repair", ((TextView) request.findViewById(R.id.product_name_tc)).getText().toString());
    }
}
