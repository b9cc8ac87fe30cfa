// Stand-in for the maker's SDK tracker of bridge call arguments (com.vk.superapp.navigation.api.CallArgumentBridgeTracker); no caller uses its members.
package com.vk.superapp.navigation.api

interface CallArgumentBridgeTracker
