/*
 * Lets dagger-android inject PhoneConfirmActivity: the activity's class key maps to the Factory of
 * an ActivityScope subcomponent, and that subcomponent installs the fragment builders module, so
 * the activity's fragments are injected from its graph.
 */
package com.selmetec.youla.phone_confirm.di;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.phone_confirm.presentation.PhoneConfirmActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PhoneConfirmActivityModule_ContributePhoneConfirmActivity$youla.PhoneConfirmActivitySubcomponent.class)
public abstract class PhoneConfirmActivityModule_ContributePhoneConfirmActivity$youla {

    /**
     * The module cannot be instantiated; Dagger only reads its annotations.
     */
    private PhoneConfirmActivityModule_ContributePhoneConfirmActivity$youla() {}

    /**
     * Each class key may hold one entry, so a second binding for this activity stops the graph
     * from building.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PhoneConfirmActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneConfirmActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = { PhoneConfirmFragmentBuildersModule.class })
    public interface PhoneConfirmActivitySubcomponent extends AndroidInjector<PhoneConfirmActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PhoneConfirmActivity> {}
    }
}
