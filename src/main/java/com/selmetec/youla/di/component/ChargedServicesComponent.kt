/*
 * Subcomponent scoped to ChargedServicesScope with no modules of its own. It opens the store and
 * tariff child components, which share its scoped instances.
 */
package com.selmetec.youla.di.component

import com.selmetec.youla.di.scope.payments.ChargedServicesScope
import com.selmetec.youla.di.subcomponent.CustomComponent
import com.selmetec.youla.features.store.di.StoreComponent
import com.selmetec.youla.features.tariff.TariffComponent
import dagger.Subcomponent

@ChargedServicesScope
@Subcomponent
interface ChargedServicesComponent : CustomComponent {
    fun plusStoreComponent(): StoreComponent
    fun plusTariffComponent(): TariffComponent
}
