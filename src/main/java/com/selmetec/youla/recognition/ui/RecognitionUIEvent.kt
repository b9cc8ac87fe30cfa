/*
 * Two payload-free events reporting whether an image loaded or failed.
 */
package com.selmetec.youla.recognition.ui

import com.selmetec.youla.adapters.UIEvent

sealed class RecognitionUIEvent : UIEvent {
    class ImageLoaded : RecognitionUIEvent()
    class ImageLoadFail : RecognitionUIEvent()
}
