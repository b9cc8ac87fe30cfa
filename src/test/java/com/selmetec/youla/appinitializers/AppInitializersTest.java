/*
 * Checks that AppInitializers runs eighteen initializers in its own fixed order, not the
 * constructor's order. Building each initializer and running it are recorded under separate
 * traces. All fakes write to one events list: the proxy PerformanceManager logs trace starts and
 * stops, and each provider logs its get and its initializer's run. When a provider fails while
 * building, the exception propagates, the open trace is stopped and later initializers never run.
 */
package com.selmetec.youla.appinitializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.contract.Initializer;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = android.app.Application.class)
public class AppInitializersTest {

    /**
     * Holds "start"/"stop" trace names, "get" provider names and "init" initializer names in the
     * order they happen.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Records the first argument of startTrace and stopTrace. It answers false for boolean returns
     * and null otherwise.
     */
    private final PerformanceManager performanceManager = (PerformanceManager) Proxy.newProxyInstance(
            PerformanceManager.class.getClassLoader(), new Class<?>[]{PerformanceManager.class},
            (proxy, method, args) -> {
                if (method.getName().equals("startTrace")) events.add("start " + args[0]);
                if (method.getName().equals("stopTrace")) events.add("stop " + args[0]);
                return method.getReturnType() == boolean.class ? false : null;
            });

    /** A provider that hands out an initializer recording its name; "throw" makes building it fail. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private Provider p(String name) {
        // get logs the name and returns an initializer that logs "init" plus the name when run.
        // For "throw", get fails before logging anything.
        return () -> {
            if (name.equals("throw")) throw new IllegalStateException("no deps");
            events.add("get " + name);
            return (Initializer) () -> events.add("init " + name);
        };
    }

    /**
     * The first provider takes its name from the argument, so the second test can make libverify's
     * build fail.
     */
    @SuppressWarnings("unchecked")
    private AppInitializers initializers(String libverify) {
        // the constructor's order, which is not the order they run in
        return new AppInitializers(performanceManager, p(libverify), p("vkConnect"), p("marketSdk"),
                p("myTracker"), p("webView"), p("errorHandler"), p("viewedProduct"), p("appTheme"),
                p("notificationChannels"), p("messenger"), p("directory"), p("p2p"), p("logs"), p("config"),
                p("location"), p("strictMode"), p("mediatag"), p("yTracker"));
    }

    private List<String> inits() {
        List<String> result = new ArrayList<>();
        // substring(5) drops the "init " prefix, so "init logs" becomes "logs".
        for (String e : events) if (e.startsWith("init ")) result.add(e.substring(5));
        return result;
    }

    @Test
    public void runsInTheFixedOrderEachBuiltAndRunUnderItsOwnTrace() {
        initializers("libverify").initialize();

        // The run order set by AppInitializers, compared with the constructor order above.
        assertEquals(Arrays.asList("logs", "errorHandler", "strictMode", "libverify", "vkConnect", "webView",
                "appTheme", "location", "notificationChannels", "config", "myTracker", "yTracker", "marketSdk",
                "messenger", "p2p", "directory", "viewedProduct", "mediatag"), inits());
        // building is traced apart from running; strict mode has no trace at all
        assertEquals(Arrays.asList("start c_init_timber_deps", "get logs", "stop c_init_timber_deps",
                "start c_init_timber", "init logs", "stop c_init_timber"), events.subList(0, 6));
        // strictMode's get is directly followed by its init, with no trace between them.
        // libverify's deps trace comes next.
        int strict = events.indexOf("get strictMode");
        assertEquals("init strictMode", events.get(strict + 1));
        assertEquals("start c_libverify_deps", events.get(strict + 2));
    }

    @Test
    public void anInitializerThatCannotBeBuiltStopsItsTraceAndTheRest() {
        // fail is reached only if initialize returns normally.
        try {
            initializers("throw").initialize();
            fail();
        } catch (IllegalStateException expected) {
            // propagates to the start
        }
        // Only the three initializers ordered before libverify ran.
        assertEquals(Arrays.asList("logs", "errorHandler", "strictMode"), inits());
        // The libverify deps trace was still stopped after its get threw, and nothing was recorded
        // after that.
        assertEquals("stop c_libverify_deps", events.get(events.size() - 1));
        assertTrue(events.contains("start c_libverify_deps"));
    }
}
