/*
 * A @VasScope subcomponent that joins VasModule's providers with VasBuildersModule's injectors;
 * @VasScope bindings are cached once per component instance.
 */
package com.selmetec.youla.features.vas.di

import com.selmetec.youla.di.scope.payments.VasScope
import com.selmetec.youla.di.subcomponent.CustomComponent
import dagger.Subcomponent

@VasScope
@Subcomponent(modules = [VasModule::class, VasBuildersModule::class])
interface VasComponent : CustomComponent
