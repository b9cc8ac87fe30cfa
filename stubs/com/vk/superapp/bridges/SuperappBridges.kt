// Stand-in for the maker's SuperApp SDK bridge registry (the top-level bridge properties of com.vk.superapp.bridges): SuperappKitCommon.init fills them.
package com.vk.superapp.bridges

lateinit var superappAuth: SuperappAuthBridge
