// Stand-in for the maker's sign-in SDK statistics tracker of the account dashboard (com.vk.registration.funnels.SakNavigationDashboardTracker):
// analytics, which this build does not send anywhere, so every event is dropped.
package com.vk.registration.funnels

class SakNavigationDashboardTracker {

    fun onEnterLkClick(flowService: String?, flowType: String?) = Unit

    fun onVkPayClick(flowService: String?) = Unit

    fun onVkComboClick(flowService: String?) = Unit

    fun onShowed(flowService: String?, flowType: String?) = Unit
}
