/*
 * Registers an injector for VasDetailsFragment in the class-keyed map. The subcomponent behind it
 * has no modules and reuses only parent bindings plus the fragment itself.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.presentation.fragments.VasDetailsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = VasBuildersModule_ContributeVasDetailsFragment.VasDetailsFragmentSubcomponent.class
)
public abstract class VasBuildersModule_ContributeVasDetailsFragment {
    private VasBuildersModule_ContributeVasDetailsFragment() {
    }

    /**
     * The parameter is the subcomponent's factory, available because the module lists the
     * subcomponent above.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(VasDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasDetailsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface VasDetailsFragmentSubcomponent extends AndroidInjector<VasDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasDetailsFragment> {
        }
    }
}
