/*
 * Supplies the current wall-clock time in milliseconds from System.currentTimeMillis.
 */
package com.selmetec.youla.core.impl.domain

import com.selmetec.youla.domain.provider.TimeProvider
import javax.inject.Inject

class SystemTimeProviderImpl @Inject constructor() : TimeProvider {

    override fun systemTimeMillis(): Long = System.currentTimeMillis()
}
