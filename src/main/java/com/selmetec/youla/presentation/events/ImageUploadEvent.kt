/*
 * Sealed states of one image upload, each tagged by id so receivers match events to an upload; a
 * when over them can be exhaustive.
 */
package com.selmetec.youla.presentation.events

import com.selmetec.youla.data.model.FeatureImage

sealed class ImageUploadEvent {
    class Start(val id: String): ImageUploadEvent()
    class Progress(val progress: Int, val id: String): ImageUploadEvent()
    class Complete(val image: FeatureImage, val id: String): ImageUploadEvent()
    class Error(val id: String): ImageUploadEvent()
}
