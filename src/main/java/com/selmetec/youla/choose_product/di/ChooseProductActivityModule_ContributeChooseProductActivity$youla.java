/*
 * Registers ChooseProductActivity with dagger-android. The abstract module binds its subcomponent
 * factory into the class-keyed map of injector factories, so injecting the activity creates a
 * ChooseProductActivitySubcomponent.
 */
package com.selmetec.youla.choose_product.di;

import com.selmetec.youla.choose_product.ChooseProductActivity;
import com.selmetec.youla.di.qualifier.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ChooseProductActivityModule_ContributeChooseProductActivity$youla.ChooseProductActivitySubcomponent.class)
public abstract class ChooseProductActivityModule_ContributeChooseProductActivity$youla {

    private ChooseProductActivityModule_ContributeChooseProductActivity$youla() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChooseProductActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseProductActivitySubcomponent.Factory builder);

    /**
     * ActivityScope bindings reachable here live once per injected activity. The subcomponent
     * installs no modules of its own, so it draws everything else from the parent component.
     */
    @ActivityScope
    @Subcomponent
    public interface ChooseProductActivitySubcomponent extends AndroidInjector<ChooseProductActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ChooseProductActivity> {
        }
    }

}
