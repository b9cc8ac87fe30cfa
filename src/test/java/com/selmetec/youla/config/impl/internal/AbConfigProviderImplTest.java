/*
 * Tests AbConfigProviderImpl on real SharedPreferences, with a loader lambda that counts calls and
 * either returns a given config or throws, and with a proxy PerformanceManager that records trace
 * calls in order. The first test shows that the stored config is served without loading, and that
 * after clear one load is applied, stored and traced, with later calls answered from memory. The
 * second shows that unreadable stored JSON gives an empty config, and that a failed load falls
 * back to the config read at the start.
 */
package com.selmetec.youla.config.impl.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.selmetec.youla.base.performance.PerfParamsProvider;
import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.config.api.model.AbTestConfig;
import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.domain.provider.MyUserIdProvider;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = android.app.Application.class)
public class AbConfigProviderImplTest {

    /**
     * Preference key the provider reads at the start and writes after a load; the tests fill it or
     * read it directly.
     */
    private static final String KEY = "ab_test_config_sp_extra_key";
    private final Gson gson = new Gson();
    /**
     * The "default" preferences in private mode (0), the same file handed to the provider.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("default", 0);
    private final List<String> traces = new ArrayList<>();
    private final PerfParamsProvider perfParams = new PerfParamsProvider(fake(DeviceIdProvider.class), fake(MyUserIdProvider.class));
    /**
     * Records startTrace, stopTrace and putAttributes into traces in call order, so the whole
     * trace sequence can be compared as one string.
     */
    private final PerformanceManager performanceManager = (PerformanceManager) Proxy.newProxyInstance(
            PerformanceManager.class.getClassLoader(), new Class<?>[]{PerformanceManager.class},
            (proxy, method, args) -> {
                if (method.getName().equals("startTrace")) traces.add("start " + args[0]);
                if (method.getName().equals("stopTrace")) traces.add("stop " + args[0]);
                if (method.getName().equals("putAttributes")) traces.add(args[0] + " " + args[1]);
                // Methods returning primitive boolean get false, since returning null for them
                // would fail on unboxing; all others get null.
                return method.getReturnType() == boolean.class ? false : null;
            });
    /**
     * Counts loader calls, failed ones included.
     */
    private int loads;

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type) {
        // Every method of the fake returns null; it only has to satisfy PerfParamsProvider's
        // constructor.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null);
    }

    private AbConfigProviderImpl provider(AbTestConfig fromServer) {
        // loads is counted before the null check, so the offline case (fromServer null throws)
        // still counts as one load.
        return new AbConfigProviderImpl(prefs, gson, performanceManager, perfParams, () -> {
            loads++;
            if (fromServer == null) throw new IllegalStateException("offline");
            return fromServer;
        });
    }

    @Test
    public void startsFromTheStoredConfigAndLoadsOnlyAfterClear() {
        // auth_skip_type 1 in the stored config is expected to mean mandatory auth, and 2 in the
        // server's config optional auth.
        prefs.edit().putString(KEY, "{\"splits\":\"a=1\",\"tests\":{\"auth_skip_type\":1}}").apply();
        AbTestConfig fromServer = gson.fromJson("{\"splits\":\"b=2\",\"tests\":{\"auth_skip_type\":2}}", AbTestConfig.class);
        AbConfigProviderImpl provider = provider(fromServer);

        AbTestConfig stored = provider.provideAbTestConfig();
        assertTrue(stored.isMandatoryAuth());
        assertEquals("1", stored.getSplitMap().get("a"));
        // Zero loads: the first config came from preferences alone.
        assertEquals(0, loads);

        provider.clear();
        assertNull(prefs.getString(KEY, null));
        // clear drops the stored key but keeps the in-memory cached config as the same object.
        assertSame(stored, provider.provideAbTestConfigCached());
        // now the server's config is loaded once, applied, stored for the next start and traced
        assertSame(fromServer, provider.provideAbTestConfig());
        assertSame(fromServer, provider.provideAbTestConfig());
        // Two calls after clear, one load: the second is answered from memory.
        assertEquals(1, loads);
        assertTrue(provider.provideAbTestConfigCached().isOptionalAuth());
        assertEquals("b=2", perfParams.getSplitRef().get());
        assertEquals("b=2", gson.fromJson(prefs.getString(KEY, null), AbTestConfig.class).getSplits());
        assertSame(fromServer, provider.getConfigChanges().blockingFirst());
        // Expected trace order: start, then the success attribute, then stop, all under the
        // l_abconfig name.
        assertEquals("[start l_abconfig, l_abconfig {success=true}, stop l_abconfig]", traces.toString());
    }

    @Test
    public void unreadableStoreGivesAnEmptyConfigAndAFailedLoadFallsBackToIt() {
        // Stored text that is not JSON yields an empty config, with splits "" and no mandatory
        // auth.
        prefs.edit().putString(KEY, "not json").apply();
        AbConfigProviderImpl provider = provider(null);

        AbTestConfig empty = provider.provideAbTestConfigCached();
        assertEquals("", empty.getSplits());
        assertFalse(empty.isMandatoryAuth());

        provider.applyConfig(gson.fromJson("{\"splits\":\"c=3\"}", AbTestConfig.class));
        provider.clear();
        // the load fails: the config read at the start comes back, not the one applied since
        assertSame(empty, provider.provideAbTestConfig());
        // The failed load still counts once and is traced with success=false.
        assertEquals(1, loads);
        assertEquals("[start l_abconfig, l_abconfig {success=false}, stop l_abconfig]", traces.toString());
    }
}
