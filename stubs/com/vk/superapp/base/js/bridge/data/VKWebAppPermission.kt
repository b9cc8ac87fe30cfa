// Stand-in for the maker's SuperApp SDK mini-app permission value (com.vk.superapp.base.js.bridge.data.VKWebAppPermission): the permission name a page asked for.
package com.vk.superapp.base.js.bridge.data

data class VKWebAppPermission(val name: String)
