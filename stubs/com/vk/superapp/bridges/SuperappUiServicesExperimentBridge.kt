// Stand-in for the VK SuperApp SDK's UI experiment bridge (the maker's own SDK): which experimental service screens the host enables; the default enables none.
package com.vk.superapp.bridges

interface SuperappUiServicesExperimentBridge {
    fun isServiceEnabled(serviceName: String): Boolean = false
}
