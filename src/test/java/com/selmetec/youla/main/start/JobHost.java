package com.selmetec.youla.main.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.Gson;
import com.selmetec.youla.ApplicationDelegate;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.features.auth.domain.AuthUtils;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.main.casa.CasaActivity;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import apiserver.ApiServer;
import apiserver.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

/** What the job tests share: the program started as Android starts it (runner StartTest.ProvidersFirst), its graph,
 *  a returning or signed-in user, and the screens it opens. */
public final class JobHost {
    public static final String USER_ID = "5d1f2e3c4b5a69780a1b2c3d";

    private static ApiServer server;

    private JobHost() {
    }

    /** The servers' stand-in on a free port of this machine, with the given data (the start's data.json when
     *  null), and the setting that points the app's hosts at it; set before the application is created. A second
     *  call in the same process gives the running stand-in the new data (the program keeps its hosts per process). */
    public static ApiServer server(String data) throws IOException {
        Store store = data == null ? Store.load(Paths.get("stubs/apiserver/data.json")) : Store.parse(data);
        if (server != null) {
            server.use(store);
            return server;
        }
        server = new ApiServer(store).start(0);
        System.setProperty(ApiServer.SETTING, server.url());
        return server;
    }

    /** The running stand-in (started with the start's data if the test gave none). */
    public static ApiServer server() throws IOException {
        return server != null ? server : server(null);
    }

    /** The manifest's application with its graph; each start is a fresh process (no performance manager,
     *  WorkManager or Picasso yet, and an earlier test's work reaches it only once it is created), the device has an
     *  ANDROID_ID, and the servers' stand-in runs. */
    public static YApplication app() throws Exception {
        server();
        // the setting is one for the whole JVM: a test class run under another Robolectric config has its own stand-in
        System.setProperty(ApiServer.SETTING, server.url());
        PerformanceManager.Companion.setInstance(null);
        WorkManagerImpl.setDelegate(null);
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        // Robolectric makes the new application and its content providers known before its onCreate; an earlier
        // test's work still running (its database calls go to the providers Robolectric keeps for the whole JVM) would
        // build the graph there on its own thread while onCreate reads it, so calls to the providers wait until it has run
        Field providers = ShadowContentResolver.class.getDeclaredField("providers");
        providers.setAccessible(true);
        synchronized (providers.get(null)) {
            return (YApplication) RuntimeEnvironment.getApplication();
        }
    }

    /** Run by the runner after each test: the test's application stops its work pool, so that work it scheduled for
     *  later (the main screen's after-start requests, 5 s on) doesn't run in the next test of the process with this
     *  test's token, which the next test's stand-in refuses, so that the app logs the next test's user out. */
    public static void endTest() throws Exception {
        if (RuntimeEnvironment.application instanceof YApplication) {
            JobHost.<java.util.concurrent.ExecutorService>graph("provideWorkExecutorProvider").shutdownNow();
        }
        // and so do its timers on RxJava's shared pools (the advert form asks the commission 1 s after a price change)
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
    }

    /** A binding of the running graph (the generated component holds one provider field per binding). */
    @SuppressWarnings("unchecked")
    public static <T> T graph(String providerField) throws Exception {
        Field delegate = YApplication.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        Object component = ((ApplicationDelegate) delegate.get(RuntimeEnvironment.getApplication())).getAppComponent();
        Field provider = component.getClass().getDeclaredField(providerField);
        provider.setAccessible(true);
        return ((Provider<T>) provider.get(component)).get();
    }

    /** Location allowed and a city chosen, as a returning user has them after the first run. */
    public static void returningUser(YApplication app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.getLocationManager().setCustomLocation(new ExtendedLocation(55.75, 37.62));
    }

    /** Signs a user in the way the app's login ends (AuthHandlerImpl: the token, then AuthUtils.login with the user
     *  the server returns). */
    public static void signIn(String userJson) throws Exception {
        // as AuthHandlerImpl.successAuth: the requests' token first, then the login
        com.google.gson.JsonElement token = com.google.gson.JsonParser.parseString(userJson).getAsJsonObject().get("token");
        String value = token == null ? null : token.getAsString();
        JobHost.<com.selmetec.youla.data.network.providers.AuthTokenProvider>graph("provideAuthTokenProvider").setAuthToken(value);
        JobHost.<com.selmetec.youla.network.providers.AuthTokenProvider>graph("provideAuthTokenProvider2").setAuthToken(value);
        AuthUtils authUtils = graph("authUtilsProvider");
        authUtils.login(new Gson().fromJson(userJson, UserEntity.class));
    }

    /** Signs in the stand-in's user USER_ID with a new token, as the stand-in's auth/confirm answers it. */
    public static void signIn() throws Exception {
        com.google.gson.JsonObject user = server().store().require("users", USER_ID).deepCopy();
        user.addProperty("token", server().store().signIn(USER_ID));
        signIn(user.toString());
    }

    /** The main screen as the launcher opens it, with what it started on the way cleared. */
    public static CasaActivity mainScreen() throws InterruptedException {
        // as the program starts: the launcher loads the config (A/B values the screens read) and opens the main screen
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent opened = next(CasaActivity.class);
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return casa;
    }

    /** The next started activity that targets the given class (others are printed and passed), or null. */
    public static Intent next(Class<?> target) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) Thread.sleep(50);
            else if (started.getComponent() != null && target.getName().equals(started.getComponent().getClassName())) return started;
            else System.out.println("job: started " + started);
        }
        return null;
    }

    /** The fragment of the given class once it is resumed, anywhere under the manager. */
    public static <T extends Fragment> T await(FragmentManager fm, Class<T> cls) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            T found = find(fm, cls);
            if (found != null && found.isResumed()) return found;
            Thread.sleep(50);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }

    /** What each item of the shown list shows (its texts joined by " | "), once it shows any. */
    public static java.util.List<String> feed(androidx.fragment.app.FragmentActivity screen) throws InterruptedException {
        return cards(screen, false);
    }

    /** The title and price of each advert card the shown list shows ("title | price"), once it shows any. */
    public static java.util.List<String> adverts(androidx.fragment.app.FragmentActivity screen) throws InterruptedException {
        return cards(screen, true);
    }

    private static java.util.List<String> cards(androidx.fragment.app.FragmentActivity screen, boolean adverts) throws InterruptedException {
        java.util.List<String> cards = new java.util.ArrayList<>();
        for (int i = 0; i < 100 && cards.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            androidx.recyclerview.widget.RecyclerView list = list(screen.getWindow().getDecorView());
            for (int c = 0; list != null && c < list.getChildCount(); c++) {
                java.util.List<String> texts = new java.util.ArrayList<>();
                android.view.View card = list.getChildAt(c);
                if (adverts) {
                    texts(card.findViewById(com.selmetec.youla.R.id.name_tv), texts);
                    texts(card.findViewById(com.selmetec.youla.R.id.price_tv), texts);
                } else {
                    texts(card, texts);
                }
                if (!texts.isEmpty()) cards.add(String.join(" | ", texts));
            }
        }
        return cards;
    }

    private static androidx.recyclerview.widget.RecyclerView list(android.view.View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.isShown() && ((androidx.recyclerview.widget.RecyclerView) v).getChildCount() > 0) {
            return (androidx.recyclerview.widget.RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = list(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(android.view.View v, java.util.List<String> out) {
        if (v == null) return;
        if (v instanceof android.widget.TextView && v.isShown() && ((android.widget.TextView) v).getText().length() > 0) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A person's tap at the centre of a view, as the window dispatches it: the view is shown, has a size, carries a
     *  word (a shown text, its own or a child's) or an image, and the touch there reaches it (or the view it lies in
     *  that takes the tap), not a view lying over it; waits up to 5 s for it to be shown (a page still sliding in:
     *  the screen is drawn meanwhile, as a pager moves on while it draws). */
    public static void tap(android.view.View v) {
        tap(v, v);
    }

    /** A person's tap (as tap(View)) at the centre of the shown view v that the view taker lying over it takes itself. */
    public static void tap(android.view.View v, android.view.View taker) {
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int i = 0; i < 50 && !(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(seen)); i++) {
            android.view.View screen = v.getRootView();
            if (screen.getWidth() > 0 && screen.getHeight() > 0) {
                screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || !v.getGlobalVisibleRect(seen)) {
            throw new AssertionError("not shown at a size: " + v);
        }
        if (texts(v).isEmpty() && !pictured(v)) throw new AssertionError("carries no word or image: " + v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        android.view.View root = v.getRootView();
        long time = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        android.view.View reached = root;
        try {
            Field first = android.view.ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            for (Object target; reached instanceof android.view.ViewGroup && (target = first.get(reached)) != null; ) {
                Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                reached = (android.view.View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        android.view.View in = taker;
        while (in != reached && taker == v && in.getParent() instanceof android.view.View) in = (android.view.View) in.getParent();
        if (in != reached || reached == root) throw new AssertionError("a tap on " + v + " reaches " + reached);
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A person's tap on the shown text under root that reads so (see tap(View)); waits up to 10 s for it. */
    public static void tap(android.view.View root, String text) throws InterruptedException {
        android.view.View found = null;
        for (int i = 0; i < 100 && (found = reading(root, text)) == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        if (found == null) throw new AssertionError("no shown text " + text + " in " + texts(root));
        tap(found);
    }

    /** The first shown text view under v that reads so, or null. */
    public static android.view.View reading(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = reading(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean pictured(android.view.View v) {
        if (v instanceof android.widget.ImageView && v.isShown() && ((android.widget.ImageView) v).getDrawable() != null) return true;
        // a button's icon (a MaterialButton's too) is its compound drawable
        if (v instanceof android.widget.TextView && v.isShown() && java.util.Arrays.stream(((android.widget.TextView) v).getCompoundDrawables()).anyMatch(java.util.Objects::nonNull)) return true;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (pictured(((android.view.ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** How many views of the given type under v are shown at a size. */
    public static int shown(android.view.View v, Class<?> type) {
        int n = type.isInstance(v) && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 ? 1 : 0;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            n += shown(((android.view.ViewGroup) v).getChildAt(i), type);
        }
        return n;
    }

    /** The texts a view and its children show, in order. */
    public static java.util.List<String> texts(android.view.View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        texts(root, out);
        return out;
    }

    /** The item of the shown list under root that shows the given text (e.g. an advert card), or null. */
    public static android.view.View card(android.view.View root, String text) {
        androidx.recyclerview.widget.RecyclerView list = list(root);
        for (int c = 0; list != null && c < list.getChildCount(); c++) {
            if (String.join(" | ", texts(list.getChildAt(c))).contains(text)) return list.getChildAt(c);
        }
        return null;
    }

    /** The texts of every item that a list lays out on screen, at its own size, each brought into view in turn by
     *  scrolling within the list (none when the list is not shown or has no height); the list is left at its top. */
    public static java.util.List<String> items(androidx.recyclerview.widget.RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (!list.isShown() || list.getHeight() == 0 || list.getWidth() == 0) return out;
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            android.view.View row = laidOut(list, p);
            if (row != null) out.add(String.join(" | ", texts(row)));
        }
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return out;
    }

    /** The item that a list lays out on screen and that shows the given text, brought into view, or null. */
    public static android.view.View item(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            android.view.View row = laidOut(list, p);
            if (row != null && String.join(" | ", texts(row)).contains(text)) return row;
        }
        return null;
    }

    /** The row of an adapter position once the list, scrolled to it, has laid it out within its own bounds and the
     *  window shows it; null when the list shows no such row (not shown, no height, the row has none, or it lies
     *  outside the window). */
    private static android.view.View laidOut(androidx.recyclerview.widget.RecyclerView list, int position) {
        // as the screen stands: scrolling asks for a new layout, which would size a list the screen left at 0 px
        if (!list.isShown() || list.getHeight() == 0 || list.getWidth() == 0) return null;
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) return null;
        android.view.View row = holder.itemView;
        boolean inside = row.getParent() == list && row.getHeight() > 0 && row.getWidth() > 0
                && row.getBottom() > 0 && row.getTop() < list.getHeight() && row.getRight() > 0 && row.getLeft() < list.getWidth();
        if (!inside || !row.isShown()) return null;
        // a row below a scrolling screen's fold is brought up, as a user scrolls to it; one outside the window stays unseen
        android.graphics.Rect seen = new android.graphics.Rect();
        if (!row.getGlobalVisibleRect(seen)) {
            row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return row.getGlobalVisibleRect(seen) ? row : null;
    }

    /** What a view shows ("text | text | ..."), once it shows the given text (or after 10 s). */
    public static String showing(android.view.View root, String text) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = String.join(" | ", texts(root)).replaceAll("[\\u00a0\\u202f]", " ");
        }
        return shown;
    }
}
