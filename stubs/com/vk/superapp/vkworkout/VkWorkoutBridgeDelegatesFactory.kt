// Stand-in for the VK SuperApp SDK's com.vk.superapp.vkworkout.VkWorkoutBridgeDelegatesFactory (the maker's own SDK): makes the workout
// parts of the mini-app bridge. This build wires only its stub (the workout component's STUB), which makes none.
package com.vk.superapp.vkworkout

interface VkWorkoutBridgeDelegatesFactory {

    companion object {
        val STUB: VkWorkoutBridgeDelegatesFactory = object : VkWorkoutBridgeDelegatesFactory {}
    }
}
