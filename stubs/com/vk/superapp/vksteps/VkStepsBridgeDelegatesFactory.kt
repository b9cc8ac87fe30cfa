// Stand-in for the VK SuperApp SDK's com.vk.superapp.vksteps.VkStepsBridgeDelegatesFactory (the maker's own SDK): makes the steps parts of
// the mini-app bridge. This build wires only its stub (the steps component's STUB), which makes none.
package com.vk.superapp.vksteps

interface VkStepsBridgeDelegatesFactory {

    companion object {
        val STUB: VkStepsBridgeDelegatesFactory = object : VkStepsBridgeDelegatesFactory {}
    }
}
