/*
 * Models the states of an image upload as a sealed hierarchy, so a `when` over it must cover all
 * four. Each state carries the upload id, which lets listeners match events to one upload.
 */
package com.selmetec.youla.models.events

import com.selmetec.youla.models.FeatureImage

sealed class ImageUploadEvent{

	class Start(val id : String):ImageUploadEvent()
	class Error(val id: String):ImageUploadEvent()
	class Progress(val progress: Int, val id: String):ImageUploadEvent()
	/**
	 * Only this state carries the uploaded FeatureImage.
	 */
	class Complete(val image: FeatureImage, val id:String):ImageUploadEvent()

}
