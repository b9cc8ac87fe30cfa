/*
 * Sealed set of two effects: report a changed page by group id, or pass a UIEvent to the current
 * group.
 */
package com.selmetec.youla.stories.watch.grouppager.models

import com.selmetec.youla.adapters.UIEvent

sealed class StoriesViewEffect{
    data class sendPageChangedBroadcast(val groupId: String): StoriesViewEffect()
    data class postUIeventToCurrentGroup(val event: UIEvent): StoriesViewEffect()
}
