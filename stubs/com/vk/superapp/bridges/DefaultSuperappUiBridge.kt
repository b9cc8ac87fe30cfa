// Stand-in for the VK SuperApp SDK's com.vk.superapp.bridges.DefaultSuperappUiBridge (the maker's own SDK): the default UI experiment bridge, with no experiments on.
package com.vk.superapp.bridges

object DefaultSuperappUiBridge : SuperappUiServicesExperimentBridge
