/*
 * A Dagger module that holds the application's context and one start config object. It binds
 * ApiManager to ApiManagerImpl and SessionIdGenerator to SessionIdGeneratorImpl. The config is
 * created with the module. e() and provideStartConfig return that same object, so a flag set
 * through e() reaches every injected user.
 */
package ru.pelraro.verify.core.api;

import android.content.Context;

import androidx.annotation.NonNull;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import ru.pelraro.verify.core.utils.SessionIdGenerator;
import ru.pelraro.verify.core.utils.SessionIdGeneratorImpl;

/**
 * What the library knows of the application: its context and its start config.
 */
@Module
public class ApplicationModule {

    /**
     * Volatile so a context set on one thread is seen by readers on others. It is null until
     * setContext runs.
     */
    private volatile Context context;
    private final ApplicationStartConfig startConfig = new ApplicationStartConfig();

    public void setContext(@NonNull Context context) {
        // Keeps the application context when there is one, so an Activity passed in is not
        // retained. If none is available, the given context is stored as it is.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** The application start config. */
    public ApplicationStartConfig e() {
        return startConfig;
    }

    public Context getContext() {
        return context;
    }

    @Provides
    ApplicationStartConfig provideStartConfig() {
        return startConfig;
    }

    @Provides
    @Singleton
    ApiManager provideApiManager(ApiManagerImpl impl) {
        return impl;
    }

    @Provides
    SessionIdGenerator provideSessionIdGenerator(SessionIdGeneratorImpl impl) {
        return impl;
    }

    /**
     * Settings the application gives at start.
     */
    public static final class ApplicationStartConfig {
        /**
         * Volatile because the flag may be set and read on different threads, for example by
         * ApiManagerImpl.
         */
        private volatile boolean debugMode;

        public boolean isDebugMode() {
            return debugMode;
        }

        public void setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
        }
    }
}
