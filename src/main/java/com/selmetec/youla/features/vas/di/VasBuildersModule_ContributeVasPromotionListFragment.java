/*
 * Registers VasPromotionListFragment with dagger-android through a class-keyed factory entry. Each
 * injection creates a subcomponent without modules for that fragment instance.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.presentation.fragments.VasPromotionListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = VasBuildersModule_ContributeVasPromotionListFragment.VasPromotionListFragmentSubcomponent.class
)
public abstract class VasBuildersModule_ContributeVasPromotionListFragment {
    private VasBuildersModule_ContributeVasPromotionListFragment() {
    }

    /**
     * The map value is the factory, not a subcomponent, so subcomponents are created only when a
     * fragment is actually injected.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(VasPromotionListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasPromotionListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface VasPromotionListFragmentSubcomponent extends AndroidInjector<VasPromotionListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasPromotionListFragment> {
        }
    }
}
