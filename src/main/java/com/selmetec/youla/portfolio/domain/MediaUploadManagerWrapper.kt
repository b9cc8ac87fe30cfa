/*
 * Activity-scoped pass-through over MediaUploadManagerProvider: every member forwards to the
 * provider and adds no logic. Because of the scope, classes injected within one activity share a
 * single wrapper instance. updates is a computed getter, so each read fetches the provider's
 * observable again instead of caching it.
 */
package com.selmetec.youla.portfolio.domain

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.model.ImageSource
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class MediaUploadManagerWrapper @Inject constructor(
    private val mediaUploadManagerProvider: MediaUploadManagerProvider
) {

    val updates: Observable<MediaUploadManagerProvider.Action>
        get() = mediaUploadManagerProvider.updates

    fun removeFromQueue(id: String){
        mediaUploadManagerProvider.removeFromQueue(id)
    }

    fun unsubscribeFromUploadEvents(){
        mediaUploadManagerProvider.unsubscribeFromUploadEvents()
    }

    fun upload(featureImage: FeatureImage, imageSource: ImageSource) {
        mediaUploadManagerProvider.upload(featureImage, imageSource)
    }
}
