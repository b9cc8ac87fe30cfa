/*
 * Registers a Dagger Android injector for SuggestsFragment. It declares a subcomponent and puts
 * that subcomponent's factory into the multibound injector map under the SuggestsFragment class
 * key. A dispatching injector uses that map to build the subcomponent and inject the fragment's
 * fields.
 */
package com.selmetec.youla.categories.impl.di;

import com.selmetec.youla.categories.impl.internal.presentation.legacy.SuggestsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        CategoryFragmentBuildersModule_ContributeSuggestsFragment.SuggestsFragmentSubcomponent.class
})
public abstract class CategoryFragmentBuildersModule_ContributeSuggestsFragment {
    private CategoryFragmentBuildersModule_ContributeSuggestsFragment() {}

    // Dagger implements this abstract method itself; the Factory parameter is the concrete
    // binding, returned as the wildcard map value type.
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SuggestsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SuggestsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SuggestsFragmentSubcomponent extends AndroidInjector<SuggestsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SuggestsFragment> {}
    }
}
