/*
 * Registers AddReviewFragment for member injection: the subcomponent below is declared as a child
 * of the installing component, and its factory is keyed by the fragment's class in the injector
 * map.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.review.presentation.AddReviewFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link AddReviewFragment}
 */
@Module(subcomponents = AddReviewFragmentBuildersModule_ContributeAddReviewFragment.AddReviewFragmentSubcomponent.class)
public abstract class AddReviewFragmentBuildersModule_ContributeAddReviewFragment {
    private AddReviewFragmentBuildersModule_ContributeAddReviewFragment() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(AddReviewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddReviewFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules of its own, so only parent bindings and the fragment itself are
     * available.
     */
    @Subcomponent()
    public interface AddReviewFragmentSubcomponent extends AndroidInjector<AddReviewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddReviewFragment> {
        }
    }
}
