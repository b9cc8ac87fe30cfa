/*
 * Scoped Dagger subcomponent that installs the activity injector module and is typed as a
 * CustomComponent.
 */
package com.selmetec.youla.service_request.di

import com.selmetec.youla.di.subcomponent.CustomComponent
import dagger.Subcomponent

@ServiceRequestScope
@Subcomponent(modules = [ServiceRequestBuildersModule::class])
interface ServiceRequestComponent : CustomComponent
