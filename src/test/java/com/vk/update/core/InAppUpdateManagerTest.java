/*
 * Runs InAppUpdateManager against scripted engines and a recording UI. The RxJava schedulers are
 * swapped so work runs inline and delays move only when the test advances its TestScheduler. Free
 * space is set through ShadowStatFs, and the manager's preferences are cleared before each test,
 * so no earlier offer carries over. Assertions count engine checks and read the ordered list of UI
 * calls.
 */
package com.vk.update.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Environment;

import androidx.activity.ComponentActivity;

import com.vk.core.preference.Preference;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

/** The in-app update check: it needs 256 MB free and the interval since the last offer, skips engines that do not apply, offers the first available update, and shows it by its download state once the host allows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppUpdateManagerTest {

    /**
     * Replaces the computation scheduler, so anything the manager delays or times on it runs only
     * during the 5-second advance that follows each checkForUpdate.
     */
    private final TestScheduler delay = new TestScheduler();

    private ComponentActivity activity;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> delay);
        // IO and main-thread work run on trampoline, inline on the calling thread, so engine
        // answers and UI calls are visible as soon as an advance or onNext returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        Preference.INSTANCE.initIfNeeded(app);
        // Clearing the manager's preference file removes any record of an earlier offer, so one
        // test's offer cannot hold back the next test's check inside the 7-day interval.
        Preference.INSTANCE.getByName(InAppUpdateManager.PREF_NAME).edit().clear().commit();
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    @After
    public void resetSchedulers() {
        // The plugin handlers are static, and resetting them keeps these schedulers from reaching
        // later tests in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void offersTheFirstAvailableUpdateOncePerInterval() {
        Engine skipped = new Engine("skipped", false, AvailabilityState.UPDATE_AVAILABLE);
        Engine none = new Engine("none", true, AvailabilityState.UPDATE_NOT_AVAILABLE);
        Engine store = new Engine("store", true, AvailabilityState.UPDATE_AVAILABLE);
        Ui ui = new Ui();
        // Engines receive version code 10 and each answers 11, so any available state refers to a
        // newer version; the 7-day interval is what the last check in this test runs into.
        InAppUpdateManager manager = new InAppUpdateManager(10, activity, ui, Observable.just(true),
                Arrays.asList(skipped, none, store), TimeUnit.DAYS.toMillis(7), Logger.Companion.getDEFAULT(),
                StatListener.DEFAULT);
        manager.register();

        // Too little free space: no engine is asked.
        manager.checkForUpdate();
        delay.advanceTimeBy(5, TimeUnit.SECONDS);
        // No stats are registered for the data directory yet, so the free-space check fails and
        // neither applicable engine is asked.
        assertEquals(0, none.checks + store.checks);

        // ShadowStatFs counts 4096-byte blocks, so 100,000 available blocks give 409,600,000
        // bytes, above the 256 MB the check needs.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000);
        manager.checkForUpdate();
        delay.advanceTimeBy(5, TimeUnit.SECONDS);
        assertEquals(0, skipped.checks);
        assertEquals(1, none.checks);
        assertEquals(1, store.checks);
        // skipped is not applicable and is never asked. none answers UPDATE_NOT_AVAILABLE, so
        // store is asked next, and its NOT_LOADED download state yields a single download prompt.
        assertEquals(Arrays.asList("download"), ui.shown);

        // Within the interval after an offer nothing is checked again.
        manager.checkForUpdate();
        delay.advanceTimeBy(5, TimeUnit.SECONDS);
        // The offer just made lies within 7 days, so no engine is asked again and the UI list
        // keeps its single entry.
        assertEquals(1, store.checks);
        assertEquals(1, ui.shown.size());
    }

    @Test
    public void showsADownloadedUpdateAsInstallOnlyWhenAllowed() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000);
        Engine store = new Engine("store", true, AvailabilityState.UPDATE_AVAILABLE);
        // With a DOWNLOADED state the prompt becomes install instead of download.
        store.download = DownloadState.DOWNLOADED;
        Ui ui = new Ui();
        PublishSubject<Boolean> canShow = PublishSubject.create();
        InAppUpdateManager manager = new InAppUpdateManager(10, activity, ui, canShow,
                Arrays.asList(store), TimeUnit.DAYS.toMillis(7), Logger.Companion.getDEFAULT(), StatListener.DEFAULT);
        manager.register();

        manager.checkForUpdate();
        delay.advanceTimeBy(5, TimeUnit.SECONDS);
        // The manager holds the prompt until the host allows it: false shows nothing, and the
        // later true shows install at once.
        canShow.onNext(false);
        assertEquals(0, ui.shown.size());

        canShow.onNext(true);
        assertEquals(Arrays.asList("install"), ui.shown);
    }

    private static final class Engine implements InAppUpdateEngine {
        final String id;
        final boolean applicable;
        final AvailabilityState state;
        DownloadState download = DownloadState.NOT_LOADED;
        int checks;

        Engine(String id, boolean applicable, AvailabilityState state) {
            this.id = id;
            this.applicable = applicable;
            this.state = state;
        }

        @Override public boolean isApplicable() { return applicable; }
        @Override public boolean getCanInstallImmediate() { return false; }
        @Override public String getEngineId() { return id; }

        /**
         * Counts every call so tests can tell which engines were asked, and answers one version
         * above the given code with this engine's availability and download state.
         */
        @Override public Single<InAppUpdateInfo> checkForUpdate(int versionCode) {
            checks++;
            return Single.just(new InAppUpdateInfo(versionCode + 1, state, download, DownloadInfo.Companion.getEMPTY()));
        }

        @Override public Observable<InAppUpdateInfo> downloadUpdate(InAppUpdateInfo info) { return Observable.empty(); }
        @Override public Completable completeUpdate(InAppUpdateInfo info) { return Completable.complete(); }
    }

    /**
     * Records one label per UI call, in call order, so tests can assert which prompt appeared and
     * how many times.
     */
    private static final class Ui implements InAppUpdateUi {
        final List<String> shown = new ArrayList<>();

        @Override public int getPermissionsRationaleRes() { return 0; }
        @Override public void showDownloading(long bytesDownloaded, long bytesToDownload) { shown.add("downloading"); }
        @Override public void showDownload(Function0<Unit> onStart, Function0<Unit> onPostpone) { shown.add("download"); }
        @Override public void showInstallError(Throwable error) { shown.add("installError"); }
        @Override public void showDownloadError(Throwable error, Function0<Unit> onRetry) { shown.add("downloadError"); }
        @Override public void showInstall(Function0<Unit> onStart) { shown.add("install"); }
    }
}
