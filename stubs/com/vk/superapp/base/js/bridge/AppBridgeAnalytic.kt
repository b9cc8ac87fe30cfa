// Stand-in for the maker's SuperApp SDK analytics hook of the JS-bridge delegates (com.vk.superapp.base.js.bridge.AppBridgeAnalytic):
// the delegate factories in this tree only pass it on, so it carries no members.
package com.vk.superapp.base.js.bridge

interface AppBridgeAnalytic
