/*
 * Extends CustomComponent with two methods that return a PacketsComponent and a TariffComponent.
 */
package com.selmetec.youla.di.component.payments

import com.selmetec.youla.di.subcomponent.CustomComponent

interface ChargedServicesComponent : CustomComponent {
    fun plusPacketsComponent(): PacketsComponent
    fun plusTariffComponent(): TariffComponent
}
