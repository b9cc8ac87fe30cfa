/*
 * Exposes an SLComponent through a read-only property for whatever implements this interface.
 */
package com.selmetec.youla

import com.selmetec.youla.di.component.SLComponent

interface SlComponentProvider {
    val slComponent: SLComponent
}
