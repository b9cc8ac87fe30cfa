// Stand-in for the VK SuperApp SDK's com.vk.superapp.libverify.js.bridge.api.LibverifyState (the maker's own SDK): the state of a phone
// verification that the interactor reports to its listener. This build's interactor is the stub that never runs one, so no state is defined.
package com.vk.superapp.libverify.js.bridge.api

internal interface LibverifyState
