/*
 * A Parcelable sealed set of the places a story group can be opened from.
 */
package com.selmetec.youla.stories.watch.group

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class StoryGroupAnalyticsData : Parcelable {

    @Parcelize
    class FromMyProfile : StoryGroupAnalyticsData()

    @Parcelize
    class FromOtherProfile : StoryGroupAnalyticsData()

    /**
     * Only the search origin carries data: the result position and a search id that may be null.
     */
    @Parcelize
    class FromSearch(val position: Int, val searchId: String?) : StoryGroupAnalyticsData()
}
