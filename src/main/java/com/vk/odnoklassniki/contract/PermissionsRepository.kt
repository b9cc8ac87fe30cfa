/*
 * Supplies, as a Single, the permission names that are needed, and takes a map of permission name
 * to result so it can be logged.
 */
package com.vk.odnoklassniki.contract

import io.reactivex.rxjava3.core.Single

interface PermissionsRepository {
    val requiredPermissions: Single<List<String>>
    fun logRegPermissions(askedPermissionsAndResults: Map<String, Boolean>)
}
