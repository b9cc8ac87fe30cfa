/*
 * Registers VasAutoRenewalBottomSheetFragment in the class-keyed injector map so dagger-android
 * can inject it. The subcomponent declares no modules, so everything the fragment needs must come
 * from the parent component that installs this module.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.presentation.fragments.VasAutoRenewalBottomSheetFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = VasBuildersModule_ContributeVasAutoRenewalBottomSheetFragment.VasAutoRenewalBottomSheetFragmentSubcomponent.class
)
public abstract class VasBuildersModule_ContributeVasAutoRenewalBottomSheetFragment {
    /**
     * Never instantiated; Dagger reads only the annotations and the abstract binding.
     */
    private VasBuildersModule_ContributeVasAutoRenewalBottomSheetFragment() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(VasAutoRenewalBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasAutoRenewalBottomSheetFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface VasAutoRenewalBottomSheetFragmentSubcomponent extends AndroidInjector<VasAutoRenewalBottomSheetFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasAutoRenewalBottomSheetFragment> {
        }
    }
}
