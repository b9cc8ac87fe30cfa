/*
 * Turns a store block fragment into the StoreEditData used for editing. It converts the logo and
 * gallery images to FeatureImage and pads the gallery with null slots up to the allowed count.
 */
package com.selmetec.youla.store.domain.mapper

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.fragment.Image
import com.selmetec.youla.fragment.StoreBlock
import com.selmetec.youla.store.domain.models.StoreEditData
import com.selmetec.youla.store.domain.models.StoreSpecialization

import javax.inject.Inject

class StoreEditDataMapper @Inject constructor(
    private val specMapper: StoreEditSpecMapper
) {
    /**
     * Both id and uniqueId take the server image id, and network is set true for every image built
     * here.
     */
    private fun toFeatureImage(image: Image): FeatureImage {
        return FeatureImage()
            .apply {
                id = image.id
                uniqueId = image.id
                link = image.url
                network = true
            }
    }

    fun map(
        block: StoreBlock,
        actions: List<String>,
        maxImageCount: Int
    ): StoreEditData {
        val images = block.images.map { it.image }.toMutableList()
        // A negative delta, from more images than allowed, makes the padding loop run zero times,
        // so extra images are kept rather than trimmed. Example: a max of 6 with 4 images gives a
        // delta of 2, so the list is 4 images plus 2 nulls.
        val imageDelta = maxImageCount - images.size
        // canPublishChanges is true only when the action list contains the exact string
        // "store_update_pages".
        return StoreEditData(
            logo = block.logo?.image?.run { toFeatureImage(this) },
            title = block.title,
            description = block.description,
            specialization = specMapper.apply(block.specialization.specialization),
            images = images
                .mapTo(mutableListOf<FeatureImage?>()) { toFeatureImage(it) }
                .apply {
                    // empty slots up to the allowed image count
                    for (i in 0 until imageDelta) {
                        add(null)
                    }
                },
            canPublishChanges = actions.contains("store_update_pages")
        )
    }
}
