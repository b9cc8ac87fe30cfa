/*
 * Supplies ResourceProvider objects to Dagger. Each get() draws a Context, a
 * CurrentActivityProvider and a Locale from three providers and passes them to the
 * ResourceProvider constructor through newInstance. create() wires the providers in, and
 * newInstance() builds directly from ready values. The factory itself caches nothing. The
 * singleton metadata means the generated component keeps one instance, so in practice get() runs
 * once per component.
 */
package com.selmetec.youla.domain.provider;

import android.content.Context;

import com.selmetec.youla.presentation.provider.CurrentActivityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

/**
 * The qualifier metadata shows that the injected Context is the one bound under the
 * ApplicationContext qualifier. The scope metadata marks the result as a singleton.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<CurrentActivityProvider> currentActivityProvider;
    private final Provider<Locale> localeProvider;

    private ResourceProvider_Factory(Provider<Context> contextProvider,
                                     Provider<CurrentActivityProvider> currentActivityProvider,
                                     Provider<Locale> localeProvider) {
        this.contextProvider = contextProvider;
        this.currentActivityProvider = currentActivityProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public ResourceProvider get() {
        // The arguments follow the constructor's order: context, current activity provider,
        // locale.
        return newInstance(contextProvider.get(), currentActivityProvider.get(), localeProvider.get());
    }

    public static ResourceProvider_Factory create(Provider<Context> contextProvider,
                                                  Provider<CurrentActivityProvider> currentActivityProvider,
                                                  Provider<Locale> localeProvider) {
        return new ResourceProvider_Factory(contextProvider, currentActivityProvider, localeProvider);
    }

    /**
     * Passing a Context that is not the application one bypasses the qualifier the component
     * applies.
     */
    public static ResourceProvider newInstance(Context context, CurrentActivityProvider currentActivityProvider, Locale locale) {
        return new ResourceProvider(context, currentActivityProvider, locale);
    }
}
