// Stand-in for the VK in-app update library's com.vk.update.core.StatEvent (the maker's own SDK): the update steps that are counted.
package com.vk.update.core

sealed class StatEvent {
    class UpdateReadyToDownload(val availableVersionCode: Long) : StatEvent()

    class UpdateDownloading(val availableVersionCode: Long) : StatEvent()

    class UpdateErrorDownloading(val availableVersionCode: Long) : StatEvent()

    class UpdateReadyToInstall(val availableVersionCode: Long) : StatEvent()

    class UpdateInstalled(val availableVersionCode: Long) : StatEvent()

    class UpdateInstalledError(val availableVersionCode: Long, val exception: Throwable) : StatEvent()
}
