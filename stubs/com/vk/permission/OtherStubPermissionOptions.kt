// Stand-in for the maker's permission library type com.vk.permission.OtherStubPermissionOptions: the optional second button of the permission stub.
package com.vk.permission

class OtherStubPermissionOptions(
    val isVisible: Boolean,
    val titleResId: Int,
    val action: () -> Unit,
)
