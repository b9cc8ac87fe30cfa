// Stand-in for the VK in-app update library's com.vk.update.core.StatEvent (the maker's own SDK): the update steps that are counted.
package com.vk.update.core

sealed class StatEvent {
    class UpdateReadyToDownload(val availableVersionCode: Int) : StatEvent()

    class UpdateDownloading(val availableVersionCode: Int) : StatEvent()

    class UpdateErrorDownloading(val availableVersionCode: Int) : StatEvent()

    class UpdateReadyToInstall(val availableVersionCode: Int) : StatEvent()

    class UpdateInstalled(val availableVersionCode: Int) : StatEvent()

    object UpdateInstalledError : StatEvent()
}
