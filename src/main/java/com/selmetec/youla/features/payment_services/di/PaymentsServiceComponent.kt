/*
 * Declares the payments subcomponent that installs the payment bindings and the popup fragment
 * injectors, and opens the child graphs built on them.
 */
package com.selmetec.youla.features.payment_services.di

import com.selmetec.youla.di.component.ChargedServicesComponent
import com.selmetec.youla.di.component.SpreadingComponent
import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.di.subcomponent.CustomComponent
import com.selmetec.youla.features.service_request.di.ServiceRequestComponent
import com.selmetec.youla.features.vas.di.VasComponent
import com.selmetec.youla.features.wallet.WalletComponent
import dagger.Subcomponent

/**
 * Bindings marked PaymentsServicesScope are created once per instance of this component and shared
 * with everything it injects.
 */
@PaymentsServicesScope
@Subcomponent(
   modules = [
      PaymentsServiceModule::class,
      PaymentsServiceBuildersModule::class,
   ]
)
interface PaymentsServiceComponent : CustomComponent {
   /**
    * Each plus method creates a child subcomponent that can use every binding installed here,
    * scoped ones included.
    */
   fun plusVasComponent(): VasComponent
   fun plusSpreadingComponent(): SpreadingComponent
   fun plusChargedServiceComponent(): ChargedServicesComponent
   fun plusWalletComponent(): WalletComponent
   fun plusServiceRequestComponent(): ServiceRequestComponent
}
