/*
 * Declares the subcomponent that injects AnonUserProfileFragment and registers its factory in the
 * map of AndroidInjector.Factory entries keyed by class. dagger.android uses that map to find the
 * injector for an instance of that fragment.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.fragments.user.AnonUserProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TariffBuildersModule_ContributeAnonUserProfileFragment.AnonUserProfileFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeAnonUserProfileFragment {

    private TariffBuildersModule_ContributeAnonUserProfileFragment() {
    }

    /**
     * Binds rather than provides, so the subcomponent factory itself becomes the map value under
     * the AnonUserProfileFragment class key.
     */
    @Binds
    @IntoMap
    @ClassKey(AnonUserProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AnonUserProfileFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface AnonUserProfileFragmentSubcomponent extends AndroidInjector<AnonUserProfileFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AnonUserProfileFragment> {
        }
    }
}
