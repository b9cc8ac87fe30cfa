/*
 * Registers a dagger-android injector factory for RangeFilterDialog under the dialog's class key.
 * The dispatching injector can then build a RangeFilterDialogSubcomponent and inject the dialog
 * with it.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.impl.internal.presentation.fragment.RangeFilterDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = InternalFilterDialogModule_ContributeRangeFilterDialog$youla.RangeFilterDialogSubcomponent.class)
public abstract class InternalFilterDialogModule_ContributeRangeFilterDialog$youla {
    private InternalFilterDialogModule_ContributeRangeFilterDialog$youla() { }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(RangeFilterDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RangeFilterDialogSubcomponent.Factory builder);

    /**
     * This subcomponent installs no modules of its own. The dialog sees only bindings that are
     * visible from the parent component.
     */
    @Subcomponent
    public interface RangeFilterDialogSubcomponent extends AndroidInjector<RangeFilterDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RangeFilterDialog> {}
    }
}
