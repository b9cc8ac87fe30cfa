// Stand-in: the newer package name of the maker's SDK step-counter record, joined to com.vk.superapp.api.dto.vkrun.StepCounterInfo.
package com.vk.external.miniapp.net.vkrun

typealias StepCounterInfo = com.vk.superapp.api.dto.vkrun.StepCounterInfo
