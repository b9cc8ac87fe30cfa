// Stand-in for the maker's SuperApp SDK image-bridge accessor: getSuperappImage() over the superappImage property
// (its own file, as the image bridge stand-in does not compile yet).
@file:JvmName("SuperappImageBridgeGetter")
package com.vk.superapp.bridges

fun getSuperappImage(): SuperappImageBridge = superappImage
