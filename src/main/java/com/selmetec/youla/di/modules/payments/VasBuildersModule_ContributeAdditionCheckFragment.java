/*
 * Registers, as a Dagger module, a subcomponent that injects AdditionCheckFragment. Its nested
 * Factory receives the fragment and returns an injector for that fragment's members.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.addition_chek.presentation.AdditionCheckFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = VasBuildersModule_ContributeAdditionCheckFragment.AdditionCheckFragmentSubcomponent.class
)
public abstract class VasBuildersModule_ContributeAdditionCheckFragment {

    private VasBuildersModule_ContributeAdditionCheckFragment() {
    }

    @Subcomponent
    public interface AdditionCheckFragmentSubcomponent extends AndroidInjector<AdditionCheckFragment> {
        /**
         * The inherited create method takes the fragment itself, so each injector it returns is
         * tied to one fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdditionCheckFragment> {
        }
    }

}
