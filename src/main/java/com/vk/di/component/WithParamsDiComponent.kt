/*
 * Component marker whose type argument fixes which ComponentParams its lookup requires.
 */
package com.vk.di.component

import com.vk.di.ComponentParams

interface WithParamsDiComponent<P : ComponentParams> : DiComponent
