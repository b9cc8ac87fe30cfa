package ru.pelraro.verify.core.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.pelraro.libverify.R;
import ru.pelraro.verify.core.gcm.GcmProcessService;
import ru.pelraro.verify.core.storage.Installation;
import ru.pelraro.verify.core.storage.UnsafeInstallation;
import ru.pelraro.verify.core.utils.FileLog;
import ru.pelraro.verify.core.utils.Utils;

/**
 * Holds process-wide lazy singletons. Every lazy field uses double-checked locking on
 * InternalFactory.class, so all of them share one lock.
 */
public final class InternalFactory {

    public static final String LIBNOTIFY_MANIFEST_SERVER_ID_KEY = "ru.pelraro.libnotify.server_id";
    public static final String LIBVERIFY_MANIFEST_SERVER_ID_KEY = "ru.pelraro.libverify.server_id";

    /**
     * Volatile so a thread outside the lock never sees initialized as true before the initializers
     * have finished.
     */
    private static volatile boolean initialized;
    @SuppressLint("StaticFieldLeak")
    private static volatile ApplicationModule appModule;
    private static volatile ApiComponent apiComponent;

    private static volatile String libnotifyServerId;
    private static volatile String libverifyServerId;

    /**
     * Only read once, on the first getApiManager call. Initializers added after that never run.
     */
    private static final LinkedList<Runnable> initializers = new LinkedList<>();

    public static void onAppModuleUpdated() {
        // Read the volatile field once so the null check and the call use the same instance. Does
        // nothing until getCommonApi has built the component.
        ApiComponent component = apiComponent;
        if (component != null) {
            component.get()
                    .onApplicationStartConfigChanged();
        }
    }

    /**
     * Adds API initialization command to a queue that will be executed before any other API call invoked.
     *
     * @param initializer Library initialization command. Must not be <b>null</b>
     */
    public static void addInitializer(@NonNull Runnable initializer) {
        synchronized (InternalFactory.class) {
            initializers.add(initializer);
        }
    }

    /**
     * Returns initialized instance of {@code ApiManager} class. Executes all the initializers registered via
     * {@link #addInitializer(Runnable)} before returning an instance.
     *
     * @param context Application context. Must not be <b>null</b>.
     * @return Initialized {@code ApiManager} instance
     */
    private static ApiManager getApiManager(@NonNull Context context) {
        if (!initialized) {
            synchronized (InternalFactory.class) {
                if (!initialized) {
                    // Initializers run under the class lock, in the order they were added. If one
                    // throws, initialized stays false and the whole list runs again on the next
                    // call.
                    for (Runnable initializer : initializers) {
                        initializer.run();
                    }
                    initialized = true;
                }
            }
        }
        return getCommonApi(context).get();
    }

    /**
     * Performs internal components initialization in an asynchronous manner.
     *
     * @param context Application context. Must not be <b>null</b>.
     */
    public static void bootstrap(@NonNull final Context context) {
        // Returns at once. Any exception thrown by getApiManager is kept in the discarded Future
        // and never reaches the caller.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                getApiManager(context);
            }
        });
        executor.shutdown();
    }

    /**
     * Makes sure that the common API component has been created.
     *
     * @param context Application context. Must not be <b>null</b>.
     */
    public static void checkInstance(@NonNull Context context) {
        getCommonApi(context);
    }

    /**
     * Checks if specified string is equals to the current libnotify or libverify server identifier.
     *
     * @param context  Application context. Must not be <b>null</b>.
     * @param serverId Application server id. Must not be <b>null</b>.
     */
    public static boolean checkServerId(@NonNull Context context, @NonNull String serverId) {
        // Either server id is accepted. Resolving them may read resources and the manifest on the
        // first call.
        return TextUtils.equals(serverId, getLibnotifyServerId(context)) || TextUtils.equals(serverId, getLibverifyServerId(context));
    }

    /**
     * Puts GCM push message into processing queue for the specific app server.
     *
     * @param context  Application context. Must not be <b>null</b>.
     * @param serverId Application server id. Must not be <b>null</b>.
     * @param data     set of key-values pairs of the push message
     */
    public static void deliverGcmMessageIntent(@NonNull Context context, @NonNull String serverId, @NonNull Bundle data) {
        // Short-circuit: the installation is checked only when the server id matches. Otherwise
        // the message is dropped without notice.
        if (checkServerId(context, serverId) && hasInstallation(context)) {
            GcmProcessService.processMessage(context, serverId, data);
        }
    }

    /**
     * Puts FCM push message into processing queue for the specific app server.
     *
     * @param context  Application context. Must not be <b>null</b>.
     * @param serverId Application server id. Must not be <b>null</b>.
     * @param data     set of key-values pairs of the push message
     */
    public static void deliverGcmMessageIntent(@NonNull Context context, @NonNull String serverId, @NonNull Map<String, String> data) {
        // Same filtering as the Bundle overload.
        if (checkServerId(context, serverId) && hasInstallation(context)) {
            GcmProcessService.processMessage(context, serverId, data);
        }
    }

    /**
     * Returns a singleton instance of {@link ApplicationModule} bean which is responsible for managing
     * application specific information about environment.
     *
     * @return ApplicationModule instance
     */
    public static ApplicationModule getAppModule() {
        // Volatile plus the second check inside the lock give exactly one instance that is fully
        // constructed before other threads see it.
        if (appModule == null) {
            synchronized (InternalFactory.class) {
                if (appModule == null) {
                    appModule = new ApplicationModule();
                }
            }
        }
        return appModule;
    }

    public static ApplicationModule.ApplicationStartConfig getApplicationStartConfig() {
        return getAppModule().e();
    }

    @NonNull
    public static ApiComponent getCommonApi(@NonNull Context context) {
        if (apiComponent == null) {
            synchronized (InternalFactory.class) {
                if (apiComponent == null) {
                    // The context is applied only when the component is first built. Contexts
                    // passed on later calls are ignored.
                    ApplicationModule module = getAppModule();
                    module.setContext(context);
                    apiComponent = DaggerApiComponent.builder()
                            .applicationModule(module)
                            .build();
                }
            }
        }
        return apiComponent;
    }

    /**
     * Returns Libnotify server identifier defined in the application Manifest file or in the app resources xml file.
     *
     * @param context Application context. Must not be <b>null</b>.
     * @return Libnotify server identifier or "empty" if no valid server id defined in the manifest or resources.
     */
    public static String getLibnotifyServerId(@NonNull Context context) {
        // Resolved once and cached for the life of the process, including the "empty" fallback, so
        // a configuration change needs a restart.
        if (libnotifyServerId == null) {
            synchronized (InternalFactory.class) {
                if (libnotifyServerId == null) {
                    // A non-empty resource string takes precedence over the manifest entry.
                    final String xmlStringId = context.getResources().getString(R.string.libnotify_server_id);
                    if (!TextUtils.isEmpty(xmlStringId)) {
                        libnotifyServerId = xmlStringId;
                    } else {
                        String id = Utils.getStringFromManifest(context, LIBNOTIFY_MANIFEST_SERVER_ID_KEY);
                        // getAppModule takes the same class lock; Java monitors are reentrant, so
                        // this does not deadlock.
                        final boolean isDebugMode = getAppModule().e().isDebugMode();
                        if (TextUtils.isEmpty(id)) {
                            libnotifyServerId = "empty";
                            // Debug mode logs the missing id as an error; otherwise it is logged
                            // at debug level.
                            if (isDebugMode) {
                                FileLog.e("InternalFactory", "%s server id must be provided ether in an application Manifest or in %s.xml (see %sFactory class javadoc)",
                                        "Libnotify", "libnotify", "Notification");
                            } else {
                                FileLog.d("InternalFactory", "%s server id must be provided ether in an application Manifest or in %s.xml (see %sFactory class javadoc)",
                                        "Libnotify", "libnotify", "Notification");
                            }
                        } else if (id.startsWith("server_id:")) {
                            // Strips the 10-character "server_id:" prefix, e.g. "server_id:abc"
                            // gives "abc".
                            final String substring = id.substring(10);
                            // A bare "server_id:" prefix with nothing after it is treated like a
                            // missing id.
                            if (TextUtils.isEmpty(substring)) {
                                libnotifyServerId = "empty";
                                if (isDebugMode) {
                                    FileLog.e("InternalFactory", "%s server id provided in Manifest is illegal", "Libnotify");
                                } else {
                                    FileLog.d("InternalFactory", "%s server id provided in Manifest is illegal", "Libnotify");
                                }
                            } else {
                                libnotifyServerId = substring;
                            }
                        } else {
                            libnotifyServerId = id;
                        }
                    }
                }
            }
        }
        return libnotifyServerId;
    }

    /**
     * Returns Libverify server identifier defined in the application Manifest file or in the app resources xml file.
     *
     * @param context Application context. Must not be <b>null</b>.
     * @return Libverify server identifier or "empty" if no valid server id defined in the manifest or resources.
     */
    public static String getLibverifyServerId(@NonNull Context context) {
        // Same resolution order and caching as getLibnotifyServerId; keep the two methods in step.
        if (libverifyServerId == null) {
            synchronized (InternalFactory.class) {
                if (libverifyServerId == null) {
                    final String xmlStringId = context.getResources().getString(R.string.libverify_server_id);
                    if (!TextUtils.isEmpty(xmlStringId)) {
                        libverifyServerId = xmlStringId;
                    } else {
                        String id = Utils.getStringFromManifest(context, LIBVERIFY_MANIFEST_SERVER_ID_KEY);
                        final boolean isDebugMode = getAppModule().e().isDebugMode();
                        if (TextUtils.isEmpty(id)) {
                            libverifyServerId = "empty";
                            if (isDebugMode) {
                                FileLog.e("InternalFactory", "%s server id must be provided ether in an application Manifest or in %s.xml (see %sFactory class javadoc)",
                                        "Libverify", "libverify", "Verification");
                            } else {
                                FileLog.d("InternalFactory", "%s server id must be provided ether in an application Manifest or in %s.xml (see %sFactory class javadoc)",
                                        "Libverify", "libverify", "Verification");
                            }
                        } else if (id.startsWith("server_id:")) {
                            final String substring = id.substring(10);
                            if (TextUtils.isEmpty(substring)) {
                                libverifyServerId = "empty";
                                if (isDebugMode) {
                                    FileLog.e("InternalFactory", "%s server id provided in Manifest is illegal", "Libverify");
                                } else {
                                    FileLog.d("InternalFactory", "%s server id provided in Manifest is illegal", "Libverify");
                                }
                            } else {
                                libverifyServerId = substring;
                            }
                        } else {
                            libverifyServerId = id;
                        }
                    }
                }
            }
        }
        return libverifyServerId;
    }

    /**
     * Returns if installation is already exists
     *
     * @param context Application context. Must not be <b>null</b>.
     */
    public static boolean hasInstallation(@NonNull Context context) {
        // An installation in either storage counts.
        return UnsafeInstallation.hasInstallation(context) || Installation.hasInstallation(context);
    }

    /**
     * Posts the message to be processed by API internal thread.
     *
     * @param context Application context. Must not be <b>null</b>.
     * @param message Message to be posted in the internal handler
     */
    public static void post(@NonNull Context context, @NonNull Message message) {
        // Going through getApiManager guarantees the registered initializers have run before the
        // message is posted.
        getApiManager(context).post(message);
    }

    /**
     * Posts the message to be processed by API internal thread and waits for it to be processed.
     *
     * @param context Application context. Must not be <b>null</b>.
     * @param message Message to be posted in the internal handler
     */
    public static void postAndWait(@NonNull Context context, @NonNull Message message) {
        // Blocks the caller until the message is processed; initializers run first, as in post.
        getApiManager(context).postAndWait(message);
    }

    /**
     * Forces a refresh of the current GCM token if an installation exists.
     *
     * @param context Application context. Must not be <b>null</b>.
     */
    public static void refreshGcmToken(@NonNull Context context) {
        // Without an installation there is no token to refresh, so the call is a no-op.
        if (!hasInstallation(context)) {
            return;
        }
        GcmProcessService.refreshToken(context);
    }
}
