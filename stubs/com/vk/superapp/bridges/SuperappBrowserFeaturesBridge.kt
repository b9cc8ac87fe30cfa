// Stand-in for the maker's SuperApp SDK bridge registry entry of the optional browser features (com.vk.superapp.bridges.superappBrowserFeatures):
// null until a host sets it, which the callers read as "every feature off".
package com.vk.superapp.bridges

var superappBrowserFeatures: SuperappBrowserFeatures? = null
