/*
 * Extends CustomComponent with methods returning a VasComponent, a ChargedServicesComponent and a
 * SpreadingComponent. The ChargedServicesComponent in turn returns packets and tariff components.
 */
package com.selmetec.youla.di.component.payments

import com.selmetec.youla.di.subcomponent.CustomComponent

interface PaymentsServiceComponent : CustomComponent {
    fun plusVasComponent(): VasComponent
    fun plusChargedServiceComponent(): ChargedServicesComponent
    fun plusSpreadingComponent(): SpreadingComponent
}
