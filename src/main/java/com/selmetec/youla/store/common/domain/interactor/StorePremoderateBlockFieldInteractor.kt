/*
 * Validates store block field values locally against rules loaded from the store repository, and
 * sends values that pass to the block repository for server premoderation. The batch method runs
 * the single-field check for each pair and merges the errors into a map keyed by slug. Gallery
 * images go straight to remote premoderation. That result is folded into the block's per-image
 * error set and its "gallery.images" field error.
 */
package com.selmetec.youla.store.common.domain.interactor

import com.selmetec.youla.PremoderateStoreBlockFieldMutation
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.collection.removeFirstIf
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.fragment.StorePremoderationResolution
import com.selmetec.youla.store.data.mapper.isBad
import com.selmetec.youla.store.data.repository.StoreBlockRepository
import com.selmetec.youla.store.data.repository.StoreRepository
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.domain.validator.StoreEditFieldValidator
import com.selmetec.youla.store.edit.carousel_block.domain.mapper.CarouselBlockDestination
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class StorePremoderateBlockFieldInteractor @Inject constructor(
    private val storeRepository: StoreRepository,
    private val storeBlockRepository: StoreBlockRepository,
    private val validator: StoreEditFieldValidator
) {
    /**
     * Runs local validation first and reaches the server only when it finds no error; a locally
     * failing value skips the remote premoderation call.
     */
    fun premoderateStoreBlockField(
        storeId: String,
        blockType: String,
        fieldName: String,
        fieldValue: String
    ): Single<Optional<FieldError>> =
        validateFieldOnLoad(
            fields = storeRepository.loadStoreBlockFields(storeId, blockType),
            fieldName = fieldName,
            fieldValue = fieldValue
        )
            .flatMap {
                if (it.get() == null) {
                    storeBlockRepository.premoderateStoreBlockField(storeId, blockType, fieldName, fieldValue)
                        .onErrorReturn { throwable ->
                            Timber.e(throwable)
                            // A failed remote call is logged and reported as no error.
                            Optional(null)
                        }
                } else {
                    Single.just(it)
                }
            }
    /**
     * Only the CUSTOM destination is checked, and the value validated is the number of selected
     * ids; for example, three ids are checked as "3" against the product_ids rules.
     */
    fun localPremoderateStoreProductsListField(
        storeId: String,
        blockType: String,
        listType: CarouselBlockDestination?,
        productIds: Set<String>
    ): Single<Optional<FieldError>> =
        storeRepository.loadStoreBlockFields(storeId, blockType)
            .map {
                if (listType == CarouselBlockDestination.CUSTOM) {
                    val rules = it.firstOrNull { storeEditField ->
                        storeEditField.name == "product_ids"
                    }
                    // When the loaded fields have no product_ids entry there are no rules, so the
                    // result is an empty Optional.
                    val fieldError = rules?.let { storeEditField ->
                        validator.validate(
                            "product_ids",
                            productIds.size.toString(),
                            storeEditField.rules
                        )
                    }
                    Optional(fieldError)
                } else {
                    Optional<FieldError>(null)
                }
            }
    /**
     * Uses the first field whose name matches; an unknown field name yields no error rather than a
     * failure.
     */
    private fun validateFieldOnLoad(
        fields: Single<List<StoreEditField>>,
        fieldName: String,
        fieldValue: String
    ): Single<Optional<FieldError>> =
        fields
            .map { fields ->
                val fieldError = fields.firstOrNull { element -> element.name == fieldName }?.let { field ->
                    validator.validate(fieldName, fieldValue, field.rules)
                }
                Optional(fieldError)
            }
    /**
     * Errors are keyed by slug, so errors that share a slug collapse to one. Because flatMap
     * merges results as they complete, which one survives does not follow input order. Fields with
     * no error are absent from the map.
     */
    fun premoderateStoreBlockFields(
        storeId: String,
        blockType: String,
        fields: List<Pair<String, String>>
    ): Single<Map<String, FieldError>> =
        Observable.fromIterable(fields)
            .flatMap { data ->
                premoderateStoreBlockField(storeId, blockType, data.first, data.second).toObservable()
            }
            .toList()
            .map { list ->
                val errorsMap = HashMap<String, FieldError>()
                list.forEach { errorOptional ->
                    errorOptional.get()?.let { error -> errorsMap[error.slug] = error }
                }
                errorsMap
            }
    /**
     * Single.defer makes the index lookup happen at subscription time; an index outside the images
     * list returns the block's current errors unchanged, with no remote call.
     */
    fun validateImage(
        storeId: String,
        blockType: String,
        input: StoreEditBlock.StoreEditGalleryTextBlock,
        imageIndex: Int
    ): Single<BlockFieldErrorsWithImageErrors> = Single.defer {
        val image = input.images.getOrNull(imageIndex)
            ?: return@defer Single.just(
                BlockFieldErrorsWithImageErrors(
                    fieldErrors = input.errors,
                    imageErrors = input.validationErrorImages
                )
            )
        storeBlockRepository.premoderateStoreBlockImage(
            storeId = storeId,
            blockType = blockType,
            fieldName = "gallery.images",
            fieldValue = image.link
        ).map { blockField ->
            buildBlockFieldErrors(
                imageId = image.id,
                input = input,
                result = blockField
            )
        }
    }

    /**
     * Folds one image's premoderation result into copies of the block's errors. Example: errors
     * exist for images a and b and b now passes, so b's entry is removed and a's error becomes the
     * gallery.images field error.
     */
    private fun buildBlockFieldErrors(
        imageId: String,
        input: StoreEditBlock.StoreEditGalleryTextBlock,
        result: PremoderateStoreBlockFieldMutation.Data
    ): BlockFieldErrorsWithImageErrors {
        // If any link of the response chain is null, the existing image errors are kept as they
        // are.
        val errorImages = (result.store?.premoderateBlockField?.storePremoderationResult?.storePremoderationResolution?.let { resolution ->
            if (resolution.isBad()) {
                val newErrors = input.validationErrorImages.toMutableSet()
                newErrors.add(toFieldError(resolution, imageId))
                newErrors
            } else {
                val newErrors = input.validationErrorImages.toMutableSet()
                newErrors.removeFirstIf { error -> imageId == error.id }
                newErrors
            }
        } ?: input.validationErrorImages.toMutableSet())
        // toMutableSet keeps insertion order, so the field error shown is the earliest remaining
        // image error; with none left, the gallery.images key is removed.
        val error = errorImages.firstOrNull()
        val fields = input.errors.toMutableMap()
        error?.let { imageError -> fields["gallery.images"] = imageError } ?: fields.remove("gallery.images")

        return BlockFieldErrorsWithImageErrors(
            fieldErrors = fields,
            imageErrors = errorImages
        )
    }

    /**
     * A null rules URL becomes an empty string, and the image id marks the error so that a later
     * passing result can remove it.
     */
    private fun toFieldError(resolution: StorePremoderationResolution, imageId: String) = FieldError(
        text = resolution.reason,
        url = resolution.rulesUrl.orEmpty(),
        slug = resolution.fieldName,
        id = imageId
    )
    class BlockFieldErrorsWithImageErrors(
        val imageErrors: Set<FieldError>, val fieldErrors: Map<String, FieldError>
    )
}
