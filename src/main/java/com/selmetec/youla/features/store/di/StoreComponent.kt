/*
 * A Dagger subcomponent under StoreScope whose graph holds the store modules and, through
 * StoreBuildersModule, the activity injectors.
 */
package com.selmetec.youla.features.store.di

import com.selmetec.youla.di.scope.payments.StoreScope
import com.selmetec.youla.di.subcomponent.CustomComponent
import dagger.Subcomponent

@StoreScope
@Subcomponent(
    modules = [
        StoreModule::class,
        StoreBindModule::class,
        StoreBuildersModule::class
    ]
)
interface StoreComponent : CustomComponent
