/*
 * Declares a subtype of CustomComponent that adds no members of its own.
 */
package com.selmetec.youla.di.component.payments

import com.selmetec.youla.di.subcomponent.CustomComponent

interface PacketsComponent : CustomComponent {

}
