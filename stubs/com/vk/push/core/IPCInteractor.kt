// Stand-in for the VK push SDK's com.vk.push.core.IPCInteractor (the maker's own SDK): marker of calls to the push host app over IPC.
package com.vk.push.core

interface IPCInteractor
