/*
 * Sets ShortNameEditorActivity's package-private vmFactory field directly, passing the ShortNameVm
 * factory through unchanged.
 */
package com.selmetec.youla.activities.short_name;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.vm.ShortNameVm;

public final class ShortNameEditorActivity_MembersInjector {
    public static void injectVmFactory(ShortNameEditorActivity instance, ViewModelFactory<ShortNameVm> vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
