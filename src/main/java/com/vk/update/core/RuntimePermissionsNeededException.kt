/*
 * Carries the runtime permissions a download needs; the manager requests them, then retries.
 */
package com.vk.update.core

class RuntimePermissionsNeededException(
        val permissions: Array<String>
) : RuntimeException()
