/*
 * Subcomponent scoped to SpreadingScope whose only module is SpreadingBuildersModule; it adds no
 * methods beyond CustomComponent's.
 */
package com.selmetec.youla.di.component

import com.selmetec.youla.di.scope.payments.SpreadingScope
import com.selmetec.youla.di.subcomponent.CustomComponent
import com.selmetec.youla.features.payment_services.di.SpreadingBuildersModule
import dagger.Subcomponent

@SpreadingScope
@Subcomponent(modules = [SpreadingBuildersModule::class])
interface SpreadingComponent : CustomComponent
