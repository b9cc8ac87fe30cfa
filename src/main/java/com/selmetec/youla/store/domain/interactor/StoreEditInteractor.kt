/*
 * Drives a store edit screen: it loads the store and its server-side errors, builds the form
 * items, and checks fields on the device and through server premoderation. It also tracks photo
 * upload progress and submits the edit. validationErrors is the shared state: prepareStoreEditInfo
 * seeds it, the validate methods and image callbacks update it, getStoreEditForm renders from it,
 * and requestStoreEdit refuses to submit while its field map has entries. Photo callbacks write
 * photosProgressMap and emit on updateProcessor. deleteImage marks local hashes so that late
 * upload callbacks for them are dropped.
 */
package com.selmetec.youla.store.domain.interactor

import com.selmetec.youla.PremoderateStoreFieldMutation
import com.selmetec.youla.fragment.StoreBlock
import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.fragment.StoreEditFieldError
import com.selmetec.youla.fragment.StoreFieldModerationResolution
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.models.ProgressInfo
import com.selmetec.youla.network.gq.ApiError
import com.selmetec.youla.store.R
import com.selmetec.youla.store.VALIDATION_RULES
import com.selmetec.youla.store.data.exception.NeedFixedModerationErrorException
import com.selmetec.youla.store.data.mapper.StorePremoderateDataMapper
import com.selmetec.youla.store.data.mapper.isBad
import com.selmetec.youla.store.data.repository.StoreRepository
import com.selmetec.youla.store.domain.mapper.StoreEditDataMapper
import com.selmetec.youla.store.domain.mapper.StoreEditFieldErrorsMapper
import com.selmetec.youla.store.domain.mapper.StoreEditFormMapper
import com.selmetec.youla.store.domain.mapper.StoreRequestMapper
import com.selmetec.youla.store.domain.mapper.StoreSpecializationsMapper
import com.selmetec.youla.store.domain.models.StoreEditData
import com.selmetec.youla.store.domain.models.StoreSpecialization
import com.selmetec.youla.store.domain.models.StoreValidationErrors
import com.selmetec.youla.store.domain.validator.StoreEditFieldValidator
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.base.models.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject

class StoreEditInteractor @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val storeRepository: StoreRepository,
    private val fieldValidator: StoreEditFieldValidator,
    private val storeEditMapper: StoreEditDataMapper,
    private val storeErrorsMapper: StoreEditFieldErrorsMapper,
    private val specMapper: StoreSpecializationsMapper,
    private val mapper: StoreEditFormMapper,
    private val requestMapper: StoreRequestMapper,
    private val storePremoderateDataMapper: StorePremoderateDataMapper
) {

    /**
     * Resolved once, on first use by either toFieldError overload, and used as the link caption of
     * every FieldError built here.
     */
    private val detailedText by lazy { resourceProvider.getString(R.string.detailed) }
    /**
     * Upload state per image key: the local file hash while uploading (setImage, startLoadImage,
     * progressLoadImage), then the server image id after completeLoadImage.
     */
    private val photosProgressMap = ConcurrentHashMap<String, ProgressInfo>()
    /**
     * Local hashes the user deleted; pending upload callbacks for them are ignored, and an error
     * or completion callback removes the mark.
     */
    private val deletedPhotosSet = hashSetOf<String>()
    /**
     * Maps a local file hash to the image slot given in setImage; deleteImage drops the entry.
     */
    private val fileHashToImageIndex = hashMapOf<String, Int>()

    /**
     * Holds per-slug field errors and per-image errors; prepareStoreEditInfo replaces it
     * wholesale, while the validation and image methods change it in place.
     */
    var validationErrors = StoreValidationErrors()
        private set

    /**
     * Emits true after each photo state change; as a PublishProcessor it replays nothing, so only
     * subscribers present at that moment see the event.
     */
    private val _processor: PublishProcessor<Boolean> = PublishProcessor.create()
    val updateProcessor: Flowable<Boolean>
        get() = _processor

    fun prepareStoreEditInfo(
        storeId: String,
        data: StoreEditData?,
        errors: StoreValidationErrors
    ): Single<StoreEditData> {
        return storeRepository
            .loadStore(storeId)
            .map {
                // With saved form data the freshly loaded store is ignored, but the load must
                // still succeed before the saved errors are restored.
                if (data != null) {
                    validationErrors = errors
                    data
                } else {
                    // Otherwise errors come from the store's own error block: field errors through
                    // storeErrorsMapper, and images errors that carry a non-blank field id.
                    val model = it.storeInfo.info?.let { storeInfo ->
                        validationErrors = StoreValidationErrors(
                            ConcurrentHashMap(
                                storeErrorsMapper.apply(
                                    Optional(storeInfo.storeBlock.errors)
                                )
                            ),
                            CopyOnWriteArraySet(handleErrorImagesIds(storeInfo.storeBlock.errors))
                        )
                        storeEditMapper.apply(storeInfo.storeBlock)
                    }
                    // A store without info fails the Single with an ApiError carrying the
                    // localized unavailable message.
                    model ?: throw ApiError(
                        null,
                        null,
                        null,
                        resourceProvider.getString(R.string.store_unavailable)
                    )
                }
            }
    }

    fun getStoreEditForm(
        storeId: String,
        data: StoreEditData
    ): Single<List<AdapterItem>> {
        // Renders from the current validationErrors and photosProgressMap, so it reflects whatever
        // prepareStoreEditInfo and later validations left there.
        return storeRepository
            .loadStoreEditInfo(storeId)
            .map { mapper.apply(data, it, validationErrors, photosProgressMap) }
    }

    fun getStoreSpecialization(storeId: String): Single<List<StoreSpecialization>> =
        storeRepository.loadStoreEditInfo(storeId).map {
            specMapper.apply(it.specializations)
        }

    /**
     * Runs the local rule checks first and calls server premoderation only when they pass. The
     * result replaces the slug's entry in validationErrors; that result is null when both checks
     * pass or the server call fails. A slug missing from editFields skips the local checks.
     */
    fun validateField(
        storeId: String,
        slug: String,
        data: StoreEditData?
    ): Completable =
        storeRepository.loadStoreEditInfo(storeId)
            .map { Optional(it.editFields[slug]) }
            .let { localFieldModeration(it, slug, data) }
            .let { premodarateFiled(it, storeId, slug, data) }
            .doOnSuccess { updateValidationError(slug, it.t) }
            .ignoreElement()

    /**
     * Images skip local rules: the chosen image or logo link goes straight to premoderation,
     * per-image errors are updated from the response, and the slug-level error follows through
     * updateImageValidationError.
     */
    fun validateImage(
        storeId: String,
        slug: String,
        imageIndex: Int?,
        data: StoreEditData?
    ): Completable =
        storeRepository
            .premoderateStoreField(
                storeId,
                slug,
                getFieldValue(slug, data, imageIndex)
            )
            .let {
                updateErrorImageIds(it, getImageId(data, imageIndex, slug), slug)
            }
            .let {
                mapPremodarateResult(it)
            }
            .doOnSuccess { updateImageValidationError(slug, it.t) }
            .ignoreElement()

    fun requestStoreEdit(
        storeId: String,
        data: StoreEditData
    ): Completable {
        // fromCallable reads validationErrors at subscription time, so errors fixed after building
        // the Completable are counted correctly; any remaining entry fails with
        // NeedFixedModerationErrorException before the request is mapped or sent.
        return checkHasModerationErrors()
            .flatMap {
                if (it) {
                    Single.error(NeedFixedModerationErrorException())
                } else {
                    Single.just(requestMapper.apply(data))
                }
            }
            .flatMap { storeRepository.requestEditStore(storeId, it) }
            .ignoreElement()
    }

    fun getProgressInfo(id: String) = photosProgressMap[id]

    // -2 when the hash has no known image index
    fun getImageIndex(hash: String) = fileHashToImageIndex[hash] ?: -2

    /**
     * Each upload callback ignores hashes the user deleted. They write different ProgressInfo flag
     * sets: start shares its set with setImage, progress carries the percent, and error and
     * completion each set a flag of their own.
     */
    fun startLoadImage(id: String) {
        if (deletedPhotosSet.contains(id)) {
            return
        }
        photosProgressMap[id] = ProgressInfo(0, false, true, true, false)
        _processor.onNext(true)
    }

    fun progressLoadImage(id: String, progress: Int) {
        if (deletedPhotosSet.contains(id)) {
            return
        }
        photosProgressMap[id] = ProgressInfo(progress, false, true, false, false)
        _processor.onNext(true)
    }

    /**
     * A deleted hash is consumed here, since no further callbacks follow a failure.
     */
    fun errorLoadImage(id: String) {
        if (deletedPhotosSet.contains(id)) {
            deletedPhotosSet.remove(id)
            return
        }

        photosProgressMap[id] = ProgressInfo(0, true, false, false, false)
        deletedPhotosSet.remove(id)
        _processor.onNext(true)
    }

    fun completeLoadImage(id: String, image: FeatureImage) {
        if (deletedPhotosSet.contains(id)) {
            deletedPhotosSet.remove(id)
            return
        }

        // The entry moves from the upload key to the server image id, so the form finds it by the
        // uploaded image's id.
        photosProgressMap.remove(id)
        photosProgressMap[image.id] = ProgressInfo(0, false, false, false, true)
        _processor.onNext(true)
    }

    fun deleteImage(image: FeatureImage?) {
        image?.let {
            // Only local images have upload state; server images only lose their image errors.
            if (!it.network) {
                deletedPhotosSet.add(it.hash)
                photosProgressMap.remove(it.hash)
                fileHashToImageIndex.remove(it.hash)
            }
            validationErrors.removeByImageId(it.id)
            _processor.onNext(true)
        }
    }

    /**
     * Registering a local image clears any earlier deletion mark for the same hash, so a re-added
     * file is tracked again; server images are ignored.
     */
    fun setImage(index: Int, image: FeatureImage) {
        if (image.network) {
            return
        }
        deletedPhotosSet.remove(image.hash)
        fileHashToImageIndex[image.hash] = index

        photosProgressMap[image.hash] = ProgressInfo(0, false, true, true, false)
        _processor.onNext(true)
    }

    fun updateValidationError(slug: String, error: FieldError?) {
        if (error != null) {
            validationErrors.validationErrorsMap[slug] = error
        } else {
            validationErrors.validationErrorsMap.remove(slug)
        }
    }

    /**
     * Only logo_id uses the given error. For any other slug that error is ignored and the entry is
     * set from validationErrors.firstImageIdOrNull(), so it clears once that returns null.
     */
    fun updateImageValidationError(slug: String, fieldError: FieldError? = null) {
        when (slug) {
            "logo_id" -> {
                updateValidationError(slug, fieldError)
            }
            else -> {
                updateValidationError(
                    slug,
                    validationErrors.firstImageIdOrNull()
                )
            }
        }
    }

    private fun validateLocal(
        field: StoreEditField,
        value: String?
    ): Optional<FieldError> =
        fieldValidator
            .validate(
                value,
                field.rules
                    .filter {
                        // Only rule types listed in VALIDATION_RULES are checked on the device;
                        // all other rules are left to premoderation.
                        VALIDATION_RULES.contains(it.storeEditFieldRule.type)
                    }
            ).let { Optional(it) }

    private fun handleErrorImagesIds(
        errors: StoreBlock.Errors?
    ) = errors?.info
        ?.filter {
            it.storeEditFieldError.run {
                // fieldId is turned into a string, so a missing or blank id excludes the error;
                // kept errors carry that id as their image id.
                fieldSlug == "images" && !fieldId?.toString().isNullOrBlank()
            }
        }?.map {
            toFieldError(it.storeEditFieldError)
        }
        ?: emptyList()

    private fun getFieldValue(
        slug: String,
        data: StoreEditData?,
        imageIndex: Int? = null
    ): String =
        data?.run {
            when (slug) {
                "description" -> description
                "images" -> imageIndex?.let {
                    if (it >= 0 && it < images.size) images[it]?.link.orEmpty() else ""
                }
                "title" -> title
                "logo_id" -> logo?.link
                else -> ""
            }
        }.orEmpty()

    private fun localFieldModeration(
        single: Single<Optional<StoreEditField>>,
        slug: String,
        data: StoreEditData?
    ): Single<Optional<FieldError>> =
        single.map {
            it.t?.let { field -> validateLocal(field, getFieldValue(slug, data)) }
                ?: Optional<FieldError>(null)
        }

    private fun premodarateFiled(
        single: Single<Optional<FieldError>>,
        storeId: String,
        slug: String,
        data: StoreEditData?
    ): Single<Optional<FieldError>> =
        single.flatMap { optionalError ->
            if (optionalError.t != null) {
                // A local error skips the server call.
                Single.just(optionalError)
            } else {
                storeRepository
                    .premoderateStoreField(
                        storeId,
                        slug,
                        getFieldValue(slug, data)
                    ).let { mapPremodarateResult(it) }
            }
        }

    /**
     * Any failure of the mutation or of the mapping becomes an empty error, so a network failure
     * clears the field's error instead of failing validation.
     */
    private fun mapPremodarateResult(
        single: Single<PremoderateStoreFieldMutation.Data>
    ) = single
        .map(storePremoderateDataMapper)
        .onErrorReturn { Optional(null) }

    /**
     * logo_id takes the logo id whatever the index; for images, index 3 of a 3-image list gives an
     * empty id, which updateErrorImageIds treats as no image.
     */
    private fun getImageId(data: StoreEditData?, index: Int?, slug: String) = data?.let {
        when {
            slug == "logo_id" -> it.logo?.id
            index != null && index >= 0 && index < it.images.size -> it.images[index]?.id
            else -> null
        }.orEmpty()
    } ?: ""

    private fun updateErrorImageIds(
        single: Single<PremoderateStoreFieldMutation.Data>,
        imageId: String,
        slug: String
    ): Single<PremoderateStoreFieldMutation.Data> =
        single.doOnEvent { data, error ->
            if (error == null) {
                val errorOrNull =
                    data.premoderateStoreField?.storeFieldModerationResolution

                if (errorOrNull != null &&
                    slug == "images" &&
                    imageId.isNotEmpty()) {
                    // A bad resolution records an error tied to this image id; any other
                    // resolution removes that image's errors.
                    if (errorOrNull.isBad()) {
                        validationErrors.addImageId(
                            toFieldError(errorOrNull, imageId)
                        )
                    } else {
                        validationErrors.removeByImageId(imageId)
                    }
                }
            }
        }

    private fun checkHasModerationErrors(): Single<Boolean> =
        Single.fromCallable { validationErrors.validationErrorsMap.isNotEmpty() }

    /**
     * A null fieldId becomes an empty id.
     */
    private fun toFieldError(error: StoreEditFieldError) =
        FieldError(
            error.errorText,
            error.errorUrl,
            detailedText,
            error.fieldId?.toString().orEmpty()
        )

    /**
     * A missing rules url becomes an empty string.
     */
    private fun toFieldError(
        error: StoreFieldModerationResolution,
        imageId: String
    ) = FieldError(
        error.reason,
        error.rulesUrl.orEmpty(),
        detailedText,
        imageId
    )
}
