/*
 * Builds the adapter items for editing a store's gallery-with-text block, using the server field
 * rules and the block's current state. The public map walks a fixed set of rule keys and emits an
 * item only for keys present in the rules. Text and link fields go through the shared field
 * mapper. The gallery item is built from the block's images, padded to the rule's maximum, and
 * each slot becomes a picture item showing validation or upload progress. The result pairs the
 * items with the index of the first item that has an error.
 */
package com.selmetec.youla.store.edit.gallery_text_block.domain.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldItem
import com.selmetec.youla.design.component.image_field.adapter.PictureItem
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.STORE_TEXT_BLOCK_AVAILABLE_BUTTON_OPTIONS
import com.selmetec.youla.store.common.domain.interactor.StoreEditMappedForm
import com.selmetec.youla.store.common.domain.model.StoreFieldRuleEntity
import com.selmetec.youla.store.common.domain.model.prepareArrayMaxCount
import com.selmetec.youla.store.common.presentation.mapper.StoreEditFormFieldToAdapterItemMapper
import com.selmetec.youla.store.common.presentation.model.StoreEditAddLinkItem
import com.selmetec.youla.store.common.presentation.model.StoreEditEditItem
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.domain.models.StoreImageFieldClickMetaInfo
import com.selmetec.youla.store.edit.gallery_text_block.presentation.model.StoreEditGalleryPositionItem
import com.selmetec.youla.store.edit.info.presentation.models.StorePhotoGalleryItem
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination
import com.selmetec.youla.design.component.circular_progress.ProgressInfo as CircularProgressInfo

import java.io.File

import javax.inject.Inject

class StoreEditFormBlockGalleryTextMapper @Inject constructor(
    private val commonFieldsMapper: StoreEditFormFieldToAdapterItemMapper
) {

    /**
     * Item order is fixed: gallery, position, title, description, button. A missing rule key
     * simply omits that item, and an empty rule map gives an empty form with a null error index.
     */
    fun map(
        fields: Map<String, StoreFieldRuleEntity>,
        input: StoreEditBlock.StoreEditGalleryTextBlock
    ): StoreEditMappedForm {
        val result: MutableList<AdapterItem> = mutableListOf()

        fields["gallery.images"]?.let { field ->
            result += createGalleryItem(input, field, fields)
        }
        fields["gallery.position"]?.let { field ->
            val mainInfo = if (fields["gallery.images"] != null) input.images.firstOrNull { it != null } else null
            result += StoreEditGalleryPositionItem(
                input.position,
                field.label,
                mainInfo
            )
        }
        fields["title"]?.let { field ->
            result += commonFieldsMapper.mapToStoreEditEditItem(
                field = field,
                text = input.name,
                error = input.errors[field.name],
                warning = input.warnings[field.name]
            )
        }
        fields["description"]?.let { field ->
            result += commonFieldsMapper.mapToStoreEditEditItem(
                field = field,
                text = input.description,
                linesCount = 4,
                maxLinesCount = 12,
                error = input.errors[field.name],
                warning = input.warnings[field.name]
            )
        }

        fields["button_type"]?.let { field ->
            val buttonType = input.buttonType
            val buttonTargetId = input.buttonItem
            // Offered choices are narrowed to rule options whose value matches a slug in the
            // allowed button list; any other rule options are dropped.
            val enableEditValue = field.options.filter { option ->
                STORE_TEXT_BLOCK_AVAILABLE_BUTTON_OPTIONS.any {
                    it.slug == option.value
                }
            }
            // Link content is shown only for STORE_PAGE or PRODUCT destinations, and only once a
            // target item is chosen; for example, PRODUCT with a null buttonItem hides it.
            val enableEditLink = buttonType.let { target ->
                target == StoreBlockDestination.STORE_PAGE || target == StoreBlockDestination.PRODUCT
            } && buttonTargetId != null

            // Errors and warnings are read under the button_target_id key, not field.name. The
            // selected destination is looked up in the unfiltered options, so it may be one that
            // is not in the offered list.
            result += commonFieldsMapper.mapToStoreEditAddLinkItem(
                field = field,
                contentTitle = buttonTargetId?.title ?: "",
                error = input.errors["button_target_id"],
                warning = input.warnings["button_target_id"],
                isContentVisible = enableEditLink,
                destination = field.options.firstOrNull { button -> button.value == buttonType.slug },
                options = enableEditValue
            )
        }

        return StoreEditMappedForm(result, findFirstErrorIndex(result))
    }

    private fun createGalleryItem(
        field: StoreEditBlock.StoreEditGalleryTextBlock,
        fieldRule: StoreFieldRuleEntity,
        allFields: Map<String, StoreFieldRuleEntity>
    ): StorePhotoGalleryItem {
        val maxItems = fieldRule.prepareArrayMaxCount()

        // Example: a maximum of 5 with 2 images appends 3 null slots; with 6 images the range is
        // empty, so nothing is appended or removed.
        val dataItems = field.images.toMutableList<FeatureImage?>()

        // Pad with empty slots up to the maximum number of images
        (dataItems.size until maxItems).forEach { _ -> dataItems += null }
        val gallery = toPictureItems(
            dataItems,
            field.validationErrorImages.collectErrorImageIds(),
            field.photosProgressMap
        )
        val info = allFields["gallery"]?.label
        // The title colour switches to the error colour whenever the errors map has a
        // gallery.images key, whatever the message is.
        val size = R.color.text_secondary.takeIf {
            !field.errors.containsKey("gallery.images")
        } ?: R.color.text_error
        // A null or empty gallery label yields an empty title.
        return StorePhotoGalleryItem(
            galleryId = "-2",
            titleTextColor = size,
            images = gallery,
            errorMessage = field.errors["gallery.images"],
            title = if (info.isNullOrEmpty()) {
                ""
            } else {
                info
            }
        )
    }

    /**
     * Produces one picture item per slot, in slot order, so item indices match gallery positions.
     */
    private fun toPictureItems(
        dataImages: List<FeatureImage?>,
        imagesWithValidationErrors: List<String>,
        progressInfoMap: Map<String, ProgressInfo>
    ): List<ImageFieldItem> {
        val result = ArrayList<ImageFieldItem>()
        dataImages.forEachIndexed { index, image ->
            val hasValidationError = image != null && imagesWithValidationErrors.contains(image.id)
            // This changes the image object itself. toMutableList copies only the list, so these
            // objects are shared with the input block, and the blockMode change outlives this
            // call.
            if (hasValidationError && image != null) {
                image.blockMode = 1
            }
            val item: PictureItem = if (image != null) {
                // A validation error gives an error indicator that takes precedence over any
                // upload progress. Upload progress counts as complete only when the upload is
                // complete and has not failed.
                val errorProgress = if (hasValidationError) CircularProgressInfo(isError = true) else null
                // Upload progress is looked up by hash, falling back to the image id
                val uploadProgress = progressInfoMap[image.hash ?: image.id]?.let { info ->
                    CircularProgressInfo(
                        info.isProgressComplete && !info.isError,
                        info.progress,
                        info.isInProgress,
                        info.isError
                    )
                }
                val network = image.network
                // Network images are passed by link and local ones by a File built from
                // localFilePath; the other argument is left null.
                PictureItem(
                    image.uniqueId,
                    if (network) image.link else null,
                    if (!network) File(image.localFilePath) else null,
                    errorProgress ?: uploadProgress,
                    clickMetaInfo = StoreImageFieldClickMetaInfo(image.id)
                )
            } else {
                // Empty slots get index-based ids, so index 3 gives empty_unique_id_3 and each
                // placeholder id stays distinct.
                PictureItem("empty_unique_id_$index", clickMetaInfo = StoreImageFieldClickMetaInfo("empty_unique_id_$index"))
            }
            result += item
        }
        return result
    }

    /**
     * Any item type other than these three counts as error-free, including the position item.
     */
    private val AdapterItem.hasError: Boolean
        get() = (this as? StoreEditEditItem)?.hasModerationReason == true ||
                (this as? StoreEditAddLinkItem)?.hasModerationReason == true ||
                (this as? PhotoGalleryItem)?.hasError == true


    private fun findFirstErrorIndex(items: List<AdapterItem>): Int? {
        // indexOfFirst returns -1 when nothing matches, and takeIf turns that into null.
        return items.indexOfFirst { it.hasError }.takeIf { it >= 0 }
    }
}
