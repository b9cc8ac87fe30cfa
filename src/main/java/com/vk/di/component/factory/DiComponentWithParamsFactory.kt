/*
 * Factory for parameterized components, receiving the provider and a params value of type P.
 */
package com.vk.di.component.factory

import com.vk.di.ComponentParams
import com.vk.di.component.WithParamsDiComponent

interface DiComponentWithParamsFactory<C: WithParamsDiComponent<P>, P : ComponentParams> {
    fun createComponent(provider: DiComponentProvider, params: P): C
}
