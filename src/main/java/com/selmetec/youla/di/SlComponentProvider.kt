/*
 * Lets any implementing object hand out the SLComponent used for member injection.
 */
package com.selmetec.youla.di

import com.selmetec.youla.di.component.SLComponent

interface SlComponentProvider {
    val slComponent: SLComponent
}
