// Stand-in for the maker's SuperApp SDK benchmark bridge (com.vk.superapp.bridges.superappBenchmarkBridge), from its caller
// (BrowserPerfStateHelper): where mini-app load timings are reported. Analytics: no host sets one in this build, so it is null and
// nothing is sent.
package com.vk.superapp.bridges

import com.vk.superapp.core.perf.AppPerfInfo
import com.vk.superapp.core.perf.BrowserPerfState

interface SuperappBenchmarkBridge {
    fun trackBrowserPerfState(state: BrowserPerfState, appInfo: AppPerfInfo)
}

var superappBenchmarkBridge: SuperappBenchmarkBridge? = null
