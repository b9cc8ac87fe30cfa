package com.selmetec.youla.main.navigation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;

import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.webview.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** A youla:// link as Android hands it to the main screen: CasaActivity -> YAppRouter.tryHandleSchemeIntent -> YActionHandler. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CasaEntryTest {

    @Test
    public void schemeLinkOpensItsScreen() throws Exception {
        returningUser(app());
        CasaActivity casa = mainScreen();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("youla://webview?url=https%3A%2F%2Fmarketplace.example%2Fhelp&title=Help"))
                .setClass(casa, CasaActivity.class);
        Robolectric.buildActivity(CasaActivity.class, link).setup();
        Intent opened = next(WebViewActivity.class);
        assertNotNull("the link opens the web page screen", opened);
        // the page itself is not built: Robolectric's WebView lacks the androidx.webkit features the screen sets up
    }
}
