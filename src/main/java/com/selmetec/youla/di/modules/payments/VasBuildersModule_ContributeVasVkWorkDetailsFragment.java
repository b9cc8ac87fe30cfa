/*
 * A Dagger module that registers a subcomponent for VasVkWorkDetailsFragment. This lets
 * dagger.android build an injector from the fragment through the nested Factory and fill the
 * fragment's injected fields.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasVkWorkDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = VasBuildersModule_ContributeVasVkWorkDetailsFragment.VasVkWorkDetailsFragmentSubcomponent.class
)
public abstract class VasBuildersModule_ContributeVasVkWorkDetailsFragment {

    /**
     * The private constructor means the class is never instantiated; only its annotations are
     * read.
     */
    private VasBuildersModule_ContributeVasVkWorkDetailsFragment() {
    }

    @Subcomponent
    public interface VasVkWorkDetailsFragmentSubcomponent extends AndroidInjector<VasVkWorkDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasVkWorkDetailsFragment> {
        }
    }

}
