/*
 * Declares a subtype of CustomComponent; it has no members beyond the ones it inherits.
 */
package com.selmetec.youla.di.component.payments

import com.selmetec.youla.di.subcomponent.CustomComponent

interface TariffComponent : CustomComponent {

}
