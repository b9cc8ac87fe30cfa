/*
 * Second step of the advert creation form. It records the step in analytics, shows the attached
 * photos sorted oldest first, and on Continue asks the server for equipment matching the current
 * advert options. A progress view is shown while the request runs and hidden when it completes. A
 * non-empty list opens EquipmentChoiceFragment, and an empty list or a network error goes straight
 * to the third step. Photo uploads go through photosUploader, and a deleted photo is also removed
 * from the attach photo repository.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View

import clearnet.error.ClearNetworkException
import clearnet.interfaces.RequestCallback

import java.io.File
import java.util.Collections
import java.util.Comparator

import ru.am.kutils.sugar.Action
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.db.repositories.RepositoryFactory
import ru.albenix.amru.model.AttachPhoto
import ru.albenix.amru.model.Equipment
import ru.albenix.amru.model.QueryAdvertInfo
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.analytics.AnalyticsAdAddingFormOld

class SecondStepAdvertCreationFragment : BaseSecondStepAdvertCreationFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsAdAddingFormOld.adAddingFormStep2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val photos = photosUploader.photos

        // Sorts the uploader's list in place by timeCreated, ascending. Times 100 and 50 become
        // 50, 100, and equal times compare as 0, so they keep their order.
        Collections.sort(photos,
                Comparator { o1, o2 ->
                    val time1 = o1.timeCreated
                    val time2 = o2.timeCreated
                    if (time1 < time2) -1 else if (time1 == time2) 0 else 1
                }
        )

        setUpPhotos(photos)
    }

    override fun onButtonContinueClick() {
        // Only a function that takes a callback is built here, and nothing is sent until it is
        // invoked.
        val request = requestEquipmentList()
        // Shows the progress view until the request completes
        val requestWithProgress: (RequestCallback<List<Equipment>>) -> Unit = {
            progressView?.show()
            request(ExtendedRequestCallback.callback(it, Runnable { progressView?.hide() }))
        }
        // The outer callback decides navigation, and requestWithProgress wraps it so the progress
        // view is hidden when the request completes.
        requestWithProgress(ExtendedRequestCallback.callback(
                Action<List<Equipment>> { list ->
                    if (list.isEmpty()) {
                        addFragment(createThirdStepAdvertCreationFragment())
                    } else {
                        addFragment(EquipmentChoiceFragment.create(list, advertOptions))
                    }
                },
                Action<ClearNetworkException> {
                    addFragment(createThirdStepAdvertCreationFragment())
                }
        ))
    }

    private fun requestEquipmentList(): (RequestCallback<List<Equipment>>) -> Unit = {
        serverApi.getEquipmentList(QueryAdvertInfo(advertOptions), it)
    }

    private fun createThirdStepAdvertCreationFragment(): ThirdStepAdvertCreationFragment {
        return ThirdStepAdvertCreationFragment().apply {
            // The same advertOptions object is passed on, so the third step continues with the
            // options gathered so far.
            advertOptions = this@SecondStepAdvertCreationFragment.advertOptions
        }
    }

    override fun startUploadPhoto(attachPhoto: AttachPhoto, file: File) {
        photosUploader.upload(attachPhoto)
    }

    override fun delete(attachPhoto: AttachPhoto) {
        super.delete(attachPhoto)
        // After the base class handles the photo, its stored record is deleted from the repository
        // as well.
        Registry.registry().repositoryFactory.attachPhotoRepository.delete(attachPhoto)
    }
}
