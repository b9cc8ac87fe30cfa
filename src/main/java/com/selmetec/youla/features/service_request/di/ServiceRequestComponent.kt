/*
 * Dagger subcomponent bound to ServiceRequestScope that installs ServiceRequestBuildersModule, so
 * the activity's injector is created inside this scope.
 */
package com.selmetec.youla.features.service_request.di

import com.selmetec.youla.di.subcomponent.CustomComponent
import dagger.Subcomponent

@ServiceRequestScope
@Subcomponent(
    modules = [
        ServiceRequestBuildersModule::class
    ]
)
interface ServiceRequestComponent : CustomComponent
