package com.selmetec.youla.choose_location.di;

import com.selmetec.youla.choose_location.presentation.ChooseLocationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = {ChooseLocationFragmentBuildersModule_ContributeChooseLocationFragment$choose_location_release.ChooseLocationFragmentSubcomponent.class})
public abstract class ChooseLocationFragmentBuildersModule_ContributeChooseLocationFragment$choose_location_release {

    @Subcomponent
    public interface ChooseLocationFragmentSubcomponent extends AndroidInjector<ChooseLocationFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ChooseLocationFragment> {
        }
    }

    private ChooseLocationFragmentBuildersModule_ContributeChooseLocationFragment$choose_location_release() {
    }
}
