/*
 * Declares a subtype of CustomComponent that adds no methods or properties.
 */
package com.selmetec.youla.di.component.payments

import com.selmetec.youla.di.subcomponent.CustomComponent

interface StoreComponent : CustomComponent {

}
