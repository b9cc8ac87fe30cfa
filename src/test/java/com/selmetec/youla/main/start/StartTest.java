/*
 * Drives the app's cold start under Robolectric and checks each screen it reaches. The nested
 * runner turns on content-provider installation before each test and calls JobHost.endTest after
 * it, so the lazily created Application starts with its providers in place. The test sets the
 * server data and an ANDROID_ID, checks the Application type, then builds the splash activity and
 * idles the main looper until that activity starts another one. It builds that next activity from
 * the captured intent, walks its fragment tree, reads the feed's adverts and the bottom bar's tab
 * labels, and taps each tab in turn, printing what each tab opens.
 */
package com.selmetec.youla.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.main.MainFragment;
import com.selmetec.youla.main.casa.CasaActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowLooper;

/** The start as Android does it: the manifest's Application, the launcher activity, then the screen it opens. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    /** Android installs the manifest's content providers (Firebase's init provider among them) before
     *  Application.onCreate; Robolectric does so only when asked. */
    public static class ProvidersFirst extends RobolectricTestRunner {
        public ProvidersFirst(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // The cast assumes the runner always hands over an AndroidSandbox. The environment is
            // typed as Object and the setter is looked up by name, so if the method is missing the
            // test fails at run time with NoSuchMethodException.
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            // The flag is set before the superclass prepares the environment for the test, so it
            // is already on when that setup runs.
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }

        @Override
        protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
            try {
                // JobHost is loaded through the test method's class loader, which is the sandbox's
                // loader, so endTest runs on the same JobHost class the test used and not on the
                // runner's own copy. The method is static, so the target passed to invoke is null.
                bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass(JobHost.class.getName()).getMethod("endTest").invoke(null);
            } catch (ReflectiveOperationException e) {
                // A missing class or method, or an exception thrown inside endTest (which reaches
                // here wrapped in an InvocationTargetException), becomes an unchecked exception
                // here.
                throw new IllegalStateException(e);
            }
            // endTest runs before the superclass's teardown.
            super.afterTest(method, bootstrappedMethod);
        }
    }

    @Test
    public void startsFromTheLauncherToTheMainScreen() throws Exception {
        // the servers' stand-in with the start's data, then a device with an ANDROID_ID (this host has none until one is set)
        JobHost.server(null);
        // With lazy loading, the Application is created on the first getApplication call below, so
        // this setting is in place before the Application's onCreate runs.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        Application app = RuntimeEnvironment.getApplication();
        // This checks that the manifest's Application class was used and not Robolectric's default
        // one.
        assertTrue(app instanceof YApplication);
        System.out.println("start: application " + app.getClass().getName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("start: launcher " + splash.getClass().getName());
        Intent next = null;
        // The loop runs at most 300 rounds. Each round advances the looper clock by 100 ms and
        // sleeps 50 ms of real time for background threads, so it stops within about 45 s, or at
        // the first started activity.
        for (int i = 0; i < 300 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            // getNextStartedActivity removes the intent from the queue, so each started activity
            // is returned only once.
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the splash screen opens the next screen", next);
        assertEquals(CasaActivity.class.getName(), next.getComponent().getClassName());

        // The activity is built with the splash screen's own intent, so any extras it carries
        // reach CasaActivity.
        FragmentActivity casa = Robolectric.buildActivity(CasaActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("start: screen " + casa.getClass().getName());
        MainFragment main = null;
        // Only top-level fragments are checked for MainFragment; print also lists their nested
        // fragments.
        for (Fragment f : casa.getSupportFragmentManager().getFragments()) {
            print(f, "  ");
            if (f instanceof MainFragment) main = (MainFragment) f;
        }
        assertNotNull("the main screen shows MainFragment", main);
        List<String> shown = JobHost.adverts(casa);
        for (String advert : shown) System.out.println("start: feed " + advert);
        // At least one advert's text must hold both the title and the price in its formatted form.
        assertTrue("the feed shows the stand-in's adverts", shown.stream().anyMatch(a -> a.contains("City bicycle") && a.contains("12 500")));
        List<String> tabs = new ArrayList<>();
        labels(main.requireView().findViewById(R.id.bottom_navigation_main), tabs);
        System.out.println("start: tabs " + tabs);
        // labels also counts the bar view itself if it has a content description.
        assertEquals(5, tabs.size());

        int[] tabIds = {R.id.nav_tab_search, R.id.nav_tab_product_add, R.id.nav_tab_chats, R.id.nav_tab_favorite, R.id.nav_tab_main};
        for (int id : tabIds) {
            JobHost.tap(main.requireView().findViewById(id));
            ShadowLooper.idleMainLooper();
            // This is null when a tap swaps a fragment in place instead of starting an activity;
            // the printed line then ends in "shows".
            Intent opened = shadowOf(app).getNextStartedActivity();
            System.out.println("start: tab " + casa.getResources().getResourceEntryName(id)
                    + (opened != null ? " opens " + opened.getComponent().getClassName() : " shows"));
            // Only child fragments that are visible after the tap are printed.
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f.isVisible()) print(f, "  ");
            }
        }
    }

    /**
     * Prints the tree depth-first, adding two spaces of indent for each level down.
     */
    private static void print(Fragment f, String indent) {
        System.out.println("start: " + indent + "fragment " + f.getClass().getName());
        for (Fragment child : f.getChildFragmentManager().getFragments()) print(child, indent + "  ");
    }

    /**
     * Walks the views pre-order. Every view with a non-null content description is added,
     * including view groups, so a labelled container adds its own entry before its children's.
     */
    private static void labels(View v, List<String> out) {
        // the bar's tabs carry their names as content descriptions
        if (v.getContentDescription() != null) out.add(v.getContentDescription().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) labels(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
