/*
 * Second step of editing an existing advert. The photos list must be set before the view is
 * created. If the photo repository is empty, those photos are saved to it and shown as given.
 * Otherwise the stored photos are shown instead, sorted oldest first. Continue opens the third
 * editing step with the same options and advert id.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View

import java.io.File
import java.util.ArrayList
import java.util.Comparator

import ru.am.kutils.setVisible
import ru.albenix.amru.model.AttachPhoto

class SecondStepAdvertEditingFragment : BaseSecondStepAdvertCreationFragment() {

    /**
     * Read in onViewCreated only when the repository holds no photos, but it must still be
     * assigned before then.
     */
    lateinit var photos: ArrayList<AttachPhoto>

    var advertId: String? by instanceState()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val photosFromCache = photosRepository.all

        if (photosFromCache.isEmpty()) {
            // Saving the photos here means a later view creation finds them in the repository and
            // uses that copy.
            photosRepository.saveAll(photos)

            setUpPhotos(photos)
        } else {
            photosFromCache.sortWith(
                    Comparator { o1, o2 ->
                        val time1 = o1.timeCreated
                        val time2 = o2.timeCreated
                        if (time1 < time2) -1 else if (time1 == time2) 0 else 1
                    })

            setUpPhotos(photosFromCache)
        }
    }

    override fun onButtonContinueClick() {
        addFragment(ThirdStepAdvertEditingFragment().apply {
            advertOptions = this@SecondStepAdvertEditingFragment.advertOptions
            // Passes advertId on, so the third step edits the same advert.
            advertId = this@SecondStepAdvertEditingFragment.advertId
        })
    }

    override fun startUploadPhoto(attachPhoto: AttachPhoto, file: File) {
        photosUploader.upload(attachPhoto)
        // Once an upload starts, the prompt to add a first photo is hidden.
        binding.llAddFirstPhoto.setVisible( false)
    }
}
