/*
 * Declares TariffComponent as a member-less extension of CustomComponent.
 */
package com.selmetec.youla.di.component

import com.selmetec.youla.di.subcomponent.CustomComponent

interface TariffComponent : CustomComponent
