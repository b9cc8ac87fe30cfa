/*
 * Describes a permission block: either everything is granted, or there is a title and description
 * to show.
 */
package com.selmetec.youla.features.own_profile.domain

sealed class PermissionsState {

    class AllGranted : PermissionsState()

    class BlockData(
            val title: String,
            val description: String
    ) : PermissionsState()
}
