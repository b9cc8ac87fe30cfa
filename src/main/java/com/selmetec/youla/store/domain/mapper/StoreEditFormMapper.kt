/*
 * Turns the store's current edit data, the field schema and the validation results into the
 * ordered adapter items of the store edit form, plus the index of the first flagged item. map is
 * the entry point: it builds avatar, title, description, specialization, photo gallery and info
 * text items in that fixed order, taking hints, length limits and error texts from the schema and
 * the errors. Upload progress is read from the shared progressInfoMap, keyed by image id or hash.
 * getMaxImageCount is a separate query on the same schema.
 */
package com.selmetec.youla.store.domain.mapper

import android.text.InputFilter
import com.selmetec.youla.store.LIMITATION_RULES
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.circular_progress.ProgressInfo as CircularProgressInfo
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldItem
import com.selmetec.youla.design.component.image_field.adapter.PictureItem
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.model.StoreEditEditItem
import com.selmetec.youla.store.data.models.StoreEditInfo
import com.selmetec.youla.store.domain.models.StoreEditData
import com.selmetec.youla.store.domain.models.StoreImageFieldClickMetaInfo
import com.selmetec.youla.store.domain.models.StoreValidationErrors
import com.selmetec.youla.store.edit.info.domain.interactor.StoreInfoFormWrapper
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditAvatarItem
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditInfoTextItem
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditSpecializationItem
import com.selmetec.youla.store.edit.info.presentation.models.StorePhotoGalleryItem
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Its only field is the injected resource provider, so one instance can map any number of form
 * states.
 */
class StoreEditFormMapper
@Inject
constructor(
    private val resourceProvider: ResourceProvider,
) {

    // The item order here is the on-screen order and also decides which error findFirstErrorIndex
    // reports first; a key missing from validationErrorsMap simply gives a null error.
    fun map(
        isLogoImageChanged: Boolean,
        data: StoreEditData,
        schema: StoreEditInfo,
        validationErrors: StoreValidationErrors,
        progressInfoMap: ConcurrentHashMap<String, ProgressInfo>,
    ): StoreInfoFormWrapper {
        val items = mutableListOf<AdapterItem>()
        // The avatar's progress comes from getProgressInfo, and its error is read under the
        // logo_id key, not under the field name logo.
        items += StoreEditAvatarItem(
            data.logo,
            isLogoImageChanged,
            getProgressInfo(data.logo, progressInfoMap),
            validationErrors.validationErrorsMap["logo_id"],
        )
        // Title and description items have the same shape. The label is the schema hint, or empty
        // if the field is absent, and the edit hint and filters come from the field's first
        // limitation rule.
        items += StoreEditEditItem(
            slug = "title",
            error = validationErrors.validationErrorsMap["title"],
            text = data.title,
            label = schema.editFields["title"]?.hint.orEmpty(),
            bottomHint = resourceProvider.getString(R.string.store_edit_form_title_label),
            editHint = getLimitationErrorText("title", schema),
            filters = getLimitationInputFilters("title", schema),
        )
        items += StoreEditEditItem(
            slug = "description",
            error = validationErrors.validationErrorsMap["description"],
            text = data.description,
            label = schema.editFields["description"]?.hint.orEmpty(),
            bottomHint = resourceProvider.getString(R.string.store_edit_form_description_label),
            editHint = getLimitationErrorText("description", schema),
            filters = getLimitationInputFilters("description", schema),
        )
        items += StoreEditSpecializationItem(data.specialization)

        // Image items are built before the gallery that holds them, and mapImageItems also marks
        // rejected images on the passed data.
        val images = mapImageItems(data.images, validationErrors, progressInfoMap)
        items += StorePhotoGalleryItem(
            galleryId = galleryId,
            titleTextColor = if (validationErrors.validationErrorsMap.containsKey("images")) {
                DesignR.color.text_error
            } else DesignR.color.text_secondary,
            images = images,
            errorMessage = validationErrors.validationErrorsMap["images"],
            title = resourceProvider.getString(R.string.store_edit_photos_title),
        )
        // Collects the description and rules texts when the schema has them and joins them with a
        // blank line; with neither, the info item gets an empty string.
        val description = mutableListOf<String>().apply {
            schema.texts[descriptionTextKey]?.let(this::add)
            schema.texts[rulesTextKey]?.let(this::add)
        }
        items += StoreEditInfoTextItem(description.joinToString("\n\n"))
        val firstErrorIndex = findFirstErrorIndex(items)
        return StoreInfoFormWrapper(
            items,
            firstErrorIndex
        )
    }

    // Returns the position of the first flagged item, or null when indexOfFirst gives -1, so the
    // caller can tell "no error" apart from index 0.
    private fun findFirstErrorIndex(items: List<AdapterItem>): Int? {
        val firstModerationFormReason = items.indexOfFirst { item ->
            when(item) {
                is StoreEditEditItem -> item.hasModerationReason
                is StoreEditAvatarItem -> item.hasError
                is PhotoGalleryItem -> item.hasError
                else -> false
            }
        }.takeIf { index -> index >= 0}
        return firstModerationFormReason
    }

    private fun getProgressInfo(
        image: FeatureImage?,
        progressInfoMap: ConcurrentHashMap<String, ProgressInfo>
    ): ProgressInfo? {
        if (image == null) return null
        // Network images are looked up by id and local ones by hash; a null image or a missing key
        // gives null.
        val key = if (image.network) image.id else image.hash
        return progressInfoMap[key]
    }

    // Returns the error text of the first rule whose type is in LIMITATION_RULES, or an empty
    // string if the field or such a rule is missing.
    private fun getLimitationErrorText(fieldName: String, schema: StoreEditInfo): String {
        val field = schema.editFields[fieldName] ?: return ""
        return field.rules
            .find { LIMITATION_RULES.any { st -> st == it.storeEditFieldRule.type } }?.storeEditFieldRule?.errorText.orEmpty()
    }

    // Only the first limitation rule counts. If it is max_length with a value, the field gets a
    // LengthFilter, so a value of 50 caps input at 50 characters; any other rule type leaves the
    // list empty.
    private fun getLimitationInputFilters(fieldName: String, schema: StoreEditInfo): List<InputFilter> {
        val filters = mutableListOf<InputFilter>()
        val field = schema.editFields[fieldName] ?: return filters
        val rule = field.rules
            .find { LIMITATION_RULES.any { st -> st == it.storeEditFieldRule.type } } ?: return filters
        if (rule.storeEditFieldRule.type == "max_length" && rule.storeEditFieldRule.params != null) {
            val limit = rule.storeEditFieldRule.params!!.onStoreFieldRuleParamsMaxLength?.value
            if (limit != null) {
                filters.add(InputFilter.LengthFilter(limit.toInt()))
            }
        }
        return filters
    }

    // Produces one PictureItem per slot and keeps null slots as empty placeholders, so positions
    // line up with data.images.
    private fun mapImageItems(
        dataImages: List<FeatureImage?>,
        validationErrors: StoreValidationErrors,
        progressInfoMap: ConcurrentHashMap<String, ProgressInfo>
    ): List<ImageFieldItem> {
        val images = mutableListOf<ImageFieldItem>()
        var index = 0
        dataImages.forEach { image ->
            val noError = image == null || !validationErrors.validationErrorImageIds.contains(image.id)
            if (!noError && image != null) {
                // This changes the caller's FeatureImage, so the flag stays on it after mapping.
                image.blockMode = 1
            }
            images += if (image != null) {
                PictureItem(
                    uniqueImageId = image.uniqueId,
                    networkUrl = if (image.network) image.link else null,
                    localFile = if (image.network) null else File(image.localFilePath),
                    progressInfo = (if (noError) null else CircularProgressInfo(isError = true))
                        ?: progressInfoMap[image.hash ?: image.id]?.let {
                            // Completion is shown only when the upload finished without error; for
                            // example, complete but failed gives false for the first argument,
                            // with isError true.
                            CircularProgressInfo(it.isProgressComplete && !it.isError, it.progress, it.isInProgress, it.isError)
                        },
                    clickMetaInfo = StoreImageFieldClickMetaInfo(image.id),
                )
            } else {
                // Placeholder ids use the slot index, which counts every slot, so a null third
                // slot becomes empty_unique_id_2.
                PictureItem(
                    uniqueImageId = "empty_unique_id_$index",
                    clickMetaInfo = StoreImageFieldClickMetaInfo("empty_unique_id_$index"),
                )
            }
            index++
        }

        return images
    }

    // Reads the arr_max_length value of the images field, giving 0 when the field, the rule or its
    // parameter is absent.
    fun getMaxImageCount(schema: StoreEditInfo): Int {
        return schema.editFields["images"]?.rules?.find {
            "arr_max_length" == it.storeEditFieldRule.type
        }?.storeEditFieldRule?.params?.onStoreFieldRuleArrMaxLength?.value ?: 0
    }

    companion object {
        private const val galleryId = "-1"
        private const val descriptionTextKey = "info_images_description"
        private const val rulesTextKey = "info_images_rules"
    }

}
