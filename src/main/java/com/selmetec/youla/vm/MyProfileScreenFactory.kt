/*
 * Builds MyProfileScreenData, putting in a not-authorised header when none is given and adding a
 * fixed version label.
 */
package com.selmetec.youla.vm

import com.selmetec.youla.R
import com.selmetec.youla.models.ButtonResponse
import com.selmetec.youla.models.ResponseWithButton
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.utils.ResourceProvider

import javax.inject.Inject

class MyProfileScreenFactory @Inject constructor(resourceProvider: ResourceProvider) {
    /**
     * These strings are read once, when the factory is constructed.
     */
    private val youAreNotAuthorised = resourceProvider.getString(R.string.you_are_not_authorised)
    private val enter = resourceProvider.getString(R.string.enter)
    private val version = resourceProvider.getString(R.string.version)

    fun buildScreenData(header: ResponseWithButton?, infoblock: InfoBlockEntity?): MyProfileScreenData{
        // A null header falls back to defaultHeader, while infoblock is passed through as given,
        // null included.
        return MyProfileScreenData(header?: defaultHeader, infoblock, versionWithBuild)
    }

    /**
     * A new object is built on each access, with the not-authorised text, a null second field and
     * a button made from 0 and the enter text.
     */
    private val defaultHeader: ResponseWithButton
        get() = ResponseWithButton(youAreNotAuthorised, null, ButtonResponse(0, enter))

    private val versionWithBuild: String
        get() = "$version 4.15 (b61e2bf5ca)"
}
