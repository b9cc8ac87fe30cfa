// Stand-in for the maker's SuperApp SDK analytics event of a workouts sync (com.vk.superapp.bridges.dto.analytics.VkWorkoutsSyncEvent):
// only SuperappAnalyticsBridge names it, as the parameter of a tracking call that does nothing by default, so it carries no fields.
package com.vk.superapp.bridges.dto.analytics

class VkWorkoutsSyncEvent
