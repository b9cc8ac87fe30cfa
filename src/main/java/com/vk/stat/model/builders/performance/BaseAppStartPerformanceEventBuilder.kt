/*
 * Shared base holding the updatedVersion flag that the app start builders send as 1 or 0.
 */
package com.vk.stat.model.builders.performance

import com.vk.stat.model.builders.base.DevNullEventBuilder

abstract class BaseAppStartPerformanceEventBuilder(protected val updatedVersion: Boolean) : DevNullEventBuilder()
