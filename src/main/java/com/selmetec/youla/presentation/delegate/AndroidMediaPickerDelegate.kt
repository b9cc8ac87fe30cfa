/*
 * Joins the media picker platform contract, disposable tracking and a UIEvent consumer into one
 * delegate. The delegate is initialised with events, a context, a result caller and an image
 * directory name, and it saves and restores its state through a Bundle.
 */
package com.selmetec.youla.presentation.delegate

import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultCaller
import com.selmetec.youla.media_picker.MediaPicker
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.functions.Consumer

interface AndroidMediaPickerDelegate : MediaPicker.PlatformDelegate, DisposableDelegate, Consumer<UIEvent> {

    fun initMediaPicker(
        eventsDelegate: EventsDelegate,
        context: Context,
        activityResultCaller: ActivityResultCaller,
        imageDirName: String?
    )

    fun saveState(outState: Bundle)

    fun restoreState(savedState: Bundle?)
}
