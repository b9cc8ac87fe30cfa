/*
 * Lazily builds and caches process-wide shared objects: an application module, a dependency
 * component built from it, and two server ids read from resources or the manifest. Posting a
 * message goes through getApiManager, which first runs the registered initializers once under the
 * class lock and then takes the manager from the component. GCM delivery and token refresh are
 * skipped when no installation exists, and delivery also requires the sender id to match one of
 * the two cached server ids. Every lazy field uses double-checked locking on the class monitor,
 * and the fields are volatile so other threads see a fully published value.
 */
package ru.pelraro.notify.core.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.pelraro.notify.core.R;
import ru.pelraro.notify.core.gcm.GcmProcessService;
import ru.pelraro.notify.core.storage.Installation;
import ru.pelraro.notify.core.storage.UnsafeInstallation;
import ru.pelraro.notify.core.utils.FileLog;
import ru.pelraro.notify.core.utils.Utils;

/**
 * Internal Factory class used in different lib-* Factory classes.
 * <p>
 * Shared state is created lazily with double-checked locking.
 */

public final class InternalFactory {
    /**
     * The module is given a Context in getCommonApi; the suppression covers lint's warning about a
     * static field that may reference a Context.
     */
    @SuppressLint("StaticFieldLeak")
     private static volatile ApplicationModule appModule;
    private static volatile ApiComponent apiComponent;

    /**
     * A list of initializers executed before the api manager is first obtained.
     * Initializers in the list would be executed exactly once in the same order
     * as they added.
     */
    private static final LinkedList<Runnable> initializerList = new LinkedList<Runnable>();
    /**
     * Set only after the whole chain has run under the class lock; initializers added after that
     * are never run.
     */
    private static volatile boolean initialized = false;

    /**
     * Null means not yet resolved; once resolved each holds the configured id or "empty", so the
     * lookup and its logging happen once per process.
     */
    private static volatile String libverifyServerId;
    private static volatile String libnotifyServerId;

    /**
     * Add new initializer to be executed in the chain before the api manager
     * is first obtained.
     *
     * @param initializer is a Runnable instance to be added to the
     *                    initializer chain
     */
    public static synchronized void addInitializer(Runnable initializer) {
        // Synchronized on the same monitor as the loop in getApiManager, so an addition cannot
        // interleave with the iteration and cause a ConcurrentModificationException.
        initializerList.add(initializer);
    }

    /**
     * The flag is set only after the loop, so if an initializer throws, the flag stays false and
     * the next call reruns the whole chain from the start.
     */
    private static ApiManager getApiManager(Context context) {
        if (!initialized) {
            synchronized (InternalFactory.class) {
                if (!initialized) {
                    for (Runnable initializer : initializerList) {
                        initializer.run();
                    }
                    initialized = true;
                }
            }
        }
        // The component is built from the context of the first caller; later contexts are ignored.
        return getCommonApi(context).get();
    }

    /**
     * Runs the initializer list and obtains the api manager on a new
     * single-thread executor.
     */
    public static void bootstrap(final Context context) {
        // Each call creates its own executor; shutdown still lets the submitted task finish, then
        // frees the thread, and bootstrap returns without waiting.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                getApiManager(context);
            }
        });
        executor.shutdown();
    }

    public static boolean checkServerId(Context context, String serverId) {
        // Both getters always return a non-null value, so a null serverId matches neither and
        // yields false.
        return TextUtils.equals(serverId, getLibnotifyServerId(context)) || TextUtils.equals(serverId, getLibverifyServerId(context));
    }

    /**
     * Same gating as the Map overload; only the extras type differs.
     */
    public static void deliverGcmMessageIntent(Context context, String serverId, Bundle extras) {
        if (checkServerId(context, serverId) && hasInstallation(context)) {
            GcmProcessService.processMessage(context, serverId, extras);
        }
    }

    public static void deliverGcmMessageIntent(Context context, String serverId, Map<String, String> extras) {
        if (checkServerId(context, serverId) && hasInstallation(context)) {
            GcmProcessService.processMessage(context, serverId, extras);
        }
    }

    public static ApplicationModule getAppModule() {
        if (appModule == null) {
            synchronized (InternalFactory.class) {
                if (appModule == null) {
                    appModule = new ApplicationModule();
                }
            }
        }
        return appModule;
    }

    public static ApiComponent getCommonApi(Context context) {
        if (apiComponent == null) {
            synchronized (InternalFactory.class) {
                if (apiComponent == null) {
                    // setContext has to run before build so the component gets a module that
                    // already holds the context.
                    ApplicationModule applicationModule = getAppModule();
                    applicationModule.setContext(context);
                    apiComponent = DaggerApiComponent.builder()
                            .applicationModule(applicationModule)
                            .build();
                }
            }
        }
        return apiComponent;
    }

    public static String getLibnotifyServerId(Context context) {
        if (libnotifyServerId == null) {
            synchronized (InternalFactory.class) {
                if (libnotifyServerId == null) {
                    // The resource string wins over the manifest; this local shadows the static
                    // field, so the cache is written through the class-qualified name.
                    String libnotifyServerId = context.getResources().getString(R.string.libnotify_server_id);
                    if (!TextUtils.isEmpty(libnotifyServerId)) {
                        InternalFactory.libnotifyServerId = libnotifyServerId;
                    } else {
                        libnotifyServerId = Utils.getStringFromManifest(context, "ru.pelraro.libnotify.server_id");
                        // Debug mode only chooses the log level for configuration problems: error
                        // when on, debug when off.
                        final boolean debugMode = getAppModule().provideStartConfig().isDebugMode();
                        if (!TextUtils.isEmpty(libnotifyServerId)) {

                            final String prefix = "server_id:";
                            // A manifest value "server_id:abc123" becomes "abc123", while a bare
                            // "server_id:" leaves an empty string and stores "empty"; a value
                            // without the prefix is stored as is.
                            if (libnotifyServerId.startsWith(prefix)) {
                                libnotifyServerId = libnotifyServerId.substring(prefix.length());
                                if (TextUtils.isEmpty(libnotifyServerId)) {
                                    InternalFactory.libnotifyServerId = "empty";
                                    if (debugMode) {
                                        FileLog.e("InternalFactory", "%s server id provided in Manifest is illegal", "Libnotify");
                                    } else {
                                        FileLog.d("InternalFactory", "%s server id provided in Manifest is illegal", "Libnotify");
                                    }
                                }  else {
                                    InternalFactory.libnotifyServerId = libnotifyServerId;
                                }
                            } else {
                                InternalFactory.libnotifyServerId = libnotifyServerId;
                            }

                        } else {
                            // Caching "empty" instead of leaving null stops this branch and its
                            // log line from running on every call.
                            InternalFactory.libnotifyServerId = "empty";
                            if (debugMode) {
                                FileLog.e("InternalFactory", "%s server id must be provided ether in an application " +
                                        "Manifest or in %s.xml (see %sFactory class javadoc)", "Libnotify", "libnotify", "Notification");
                            } else {
                                FileLog.d("InternalFactory", "%s server id must be provided ether in an application " +
                                        "Manifest or in %s.xml (see %sFactory class javadoc)", "Libnotify", "libnotify", "Notification");
                            }
                        }
                    }
                }
            }
        }
        return libnotifyServerId;
    }

    public static String getLibverifyServerId(Context context) {
        if (libverifyServerId == null) {
            synchronized (InternalFactory.class) {
                if (libverifyServerId == null) {
                    // Same resolution order, prefix stripping and "empty" fallback as the
                    // libnotify id, using the libverify resource and manifest key.
                    String libverifyServerId = context.getResources().getString(R.string.libverify_server_id);
                    if (!TextUtils.isEmpty(libverifyServerId)) {
                        InternalFactory.libverifyServerId = libverifyServerId;
                    } else {
                        libverifyServerId = Utils.getStringFromManifest(context, "ru.pelraro.libverify.server_id");
                        final boolean debugMode = getAppModule().provideStartConfig().isDebugMode();
                        if (!TextUtils.isEmpty(libverifyServerId)) {

                            final String prefix = "server_id:";
                            if (libverifyServerId.startsWith(prefix)) {
                                libverifyServerId = libverifyServerId.substring(prefix.length());
                                if (TextUtils.isEmpty(libverifyServerId)) {
                                    InternalFactory.libverifyServerId = "empty";
                                    if (debugMode) {
                                        FileLog.e("InternalFactory", "%s server id provided in Manifest is illegal", "Libverify");
                                    } else {
                                        FileLog.d("InternalFactory", "%s server id provided in Manifest is illegal", "Libverify");
                                    }
                                }  else {
                                    InternalFactory.libverifyServerId = libverifyServerId;
                                }
                            } else {
                                InternalFactory.libverifyServerId = libverifyServerId;
                            }

                        } else {
                            InternalFactory.libverifyServerId = "empty";
                            if (debugMode) {
                                FileLog.e("InternalFactory", "%s server id must be provided ether in an application " +
                                        "Manifest or in %s.xml (see %sFactory class javadoc)", "Libverify", "libverify", "Verification");
                            } else {
                                FileLog.d("InternalFactory", "%s server id must be provided ether in an application " +
                                        "Manifest or in %s.xml (see %sFactory class javadoc)", "Libverify", "libverify", "Verification");
                            }
                        }
                    }
                }
            }
        }
        return libverifyServerId;
    }

    public static boolean hasInstallation(Context context) {
        // Either kind of installation record counts as present.
        return UnsafeInstallation.hasInstallation(context) || Installation.hasInstallation(context);
    }

    public static void post(Context context, Message message) {
        // Both posting methods trigger the one-time initializer chain and component creation on
        // first use.
        getApiManager(context).post(message);
    }

    public static void postAndWait(Context context, Message message) {
        getApiManager(context).postAndWait(message);
    }

    public static void refreshGcmToken(Context context) {
        // Without an installation the token refresh is skipped silently.
        if (!hasInstallation(context)) {
            return;
        }
        GcmProcessService.refreshToken(context);
    }
}
