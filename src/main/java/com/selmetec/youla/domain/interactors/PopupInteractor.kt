package com.selmetec.youla.domain.interactors

import com.selmetec.youla.adapters.UIEvent

import io.reactivex.Flowable

/**
 * Exposes a popup's UI event stream and back navigation.
 */
interface PopupInteractor {

    fun getUiEvents(): Flowable<UIEvent>
    fun back()
}
