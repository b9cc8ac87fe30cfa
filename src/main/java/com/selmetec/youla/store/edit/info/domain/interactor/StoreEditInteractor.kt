/*
 * Backs a store info edit form: it loads store data through StoreRepository, keeps field and image
 * validation errors in the shared mutable validationErrors, and submits edits.
 * prepareStoreEditInfo seeds validationErrors, either from errors passed in or from the loaded
 * store block, and getStoreEditForm then builds the form from whatever validationErrors holds at
 * that moment. validateField runs local rule checks first and asks the server to premoderate the
 * field only when they pass, while validateImage always premoderates and also updates the
 * per-image error set. Both write their outcome back into validationErrors by slug, and
 * requestStoreEdit refuses to send anything while any slug entry remains.
 */
package com.selmetec.youla.store.edit.info.domain.interactor

import com.selmetec.youla.PremoderateStoreFieldMutation
import com.selmetec.youla.StoreQuery
import com.selmetec.youla.base.graphql.GqlApiException
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.core.R
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.fragment.StoreBlock
import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.fragment.StoreEditFieldError
import com.selmetec.youla.fragment.StorePremoderationResolution
import com.selmetec.youla.fragment.StorePremoderationResult
import com.selmetec.youla.store.VALIDATION_RULES
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier
import com.selmetec.youla.store.data.exception.NeedFixedModerationErrorException
import com.selmetec.youla.store.data.mapper.StorePremoderateDataMapper
import com.selmetec.youla.store.data.mapper.isBad
import com.selmetec.youla.store.data.models.StoreEditInfo
import com.selmetec.youla.store.data.repository.StoreRepository
import com.selmetec.youla.store.data.repository.reloadStore
import com.selmetec.youla.store.domain.mapper.StoreEditDataMapper
import com.selmetec.youla.store.domain.mapper.StoreEditFieldErrorsMapper
import com.selmetec.youla.store.domain.mapper.StoreEditFormMapper
import com.selmetec.youla.store.domain.mapper.StoreRequestMapper
import com.selmetec.youla.store.domain.mapper.StoreSpecializationsMapper
import com.selmetec.youla.store.domain.models.StoreEditData
import com.selmetec.youla.store.domain.models.StoreSpecialization
import com.selmetec.youla.store.domain.models.StoreValidationErrors
import com.selmetec.youla.store.domain.validator.StoreEditFieldValidator
import com.selmetec.youla.type.StoreInfoUpdateData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject

/**
 * Apart from injected collaborators, its only state is validationErrors and the lazily resolved
 * detail label, so every call on one instance reads and changes the same error state.
 */
class StoreEditInteractor @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val storeRepository: StoreRepository,
        private val fieldValidator: StoreEditFieldValidator,
        private val storeEditMapper: StoreEditDataMapper,
        private val storeErrorsMapper: StoreEditFieldErrorsMapper,
        private val specMapper: StoreSpecializationsMapper,
        private val mapper: StoreEditFormMapper,
        private val requestMapper: StoreRequestMapper,
        private val storePremoderateDataMapper: StorePremoderateDataMapper,
        private val storeUpdateNotifier: StoreUpdateNotifier,
        private val schedulersFactory: SchedulersFactory
) {
    /**
     * Resolved once, on first use, and then reused as the detail text of every FieldError built
     * here.
     */
    private val detailedString by lazy { resourceProvider.getString(R.string.detailed) }

    /**
     * prepareStoreEditInfo replaces this whole object, while the update and validation methods
     * change its map and image set in place; a reference taken before a replacement no longer sees
     * later changes.
     */
    var validationErrors: StoreValidationErrors = StoreValidationErrors()

    /**
     * fromCallable defers the read to subscription, so requestStoreEdit checks the errors present
     * when it is subscribed rather than when it was called.
     */
    private fun hasValidationErrors(): Single<Boolean> = Single.fromCallable {
        return@fromCallable validationErrors.validationErrorsMap.isNotEmpty()
    }

    /**
     * Every call reloads the edit info and hands the mapper the current validationErrors, so the
     * form shows errors recorded by earlier validation calls.
     */
    fun getStoreEditForm(
            isLogoImageChanged: Boolean,
            storeId: String,
            data: StoreEditData,
            photosProgressMap: ConcurrentHashMap<String, ProgressInfo>
    ): Single<StoreInfoFormWrapper> = storeRepository.loadStoreEditInfo(storeId)
            .map { storeEditInfo ->
                return@map mapper.map(
                        isLogoImageChanged,
                        data,
                        storeEditInfo,
                        validationErrors,
                        photosProgressMap
                )
            }

    fun getStoreSpecialization(storeId: String): Single<List<StoreSpecialization>> =
            storeRepository.loadStoreEditInfo(storeId)
                    .map { specMapper.apply(it.specializations) }

    /**
     * The JvmName keeps this method from clashing on the JVM with the getter generated for the
     * public validationErrors property.
     */
    @JvmName("getValidationErrorsCall")
    fun getValidationErrors(): StoreValidationErrors = validationErrors

    fun prepareStoreEditInfo(
            storeId: String,
            data: StoreEditData?,
            errors: StoreValidationErrors
    ): Single<StoreEditData> {
        // Each load is subscribed on the work scheduler and combined by zip, so the result arrives
        // only after both loads succeed and fails if either fails.
        val maxImageCountSource = storeRepository.loadStoreEditInfo(storeId)
                .map { mapper.getMaxImageCount(it) }
                .subscribeOn(schedulersFactory.work)

        val storeSource = storeRepository.loadStore(storeId)
                .subscribeOn(schedulersFactory.work)

        return Single.zip(maxImageCountSource, storeSource,
                BiFunction<Int, StoreQuery.Store, StoreEditData> { maxImageCount, store ->
                    if (data != null) {
                        validationErrors = errors
                        return@BiFunction data
                    }

                    // A store without an info block fails the Single with a GqlApiException
                    // carrying the localized store_unavailable text.
                    val info = store.storeInfo.info
                            ?: throw GqlApiException(
                                    message = resourceProvider.getString(com.selmetec.youla.store.R.string.store_unavailable)
                            )
                    val storeBlock = info.storeBlock

                    // The map receives every block error through storeErrorsMapper, while the set
                    // receives only image errors that have an id; both are wrapped in concurrent
                    // collections, which later Rx callbacks change in place.
                    validationErrors = StoreValidationErrors(
                            ConcurrentHashMap(storeErrorsMapper.apply(
                                    Optional(storeBlock.errors)
                            )),
                            CopyOnWriteArraySet(storeBlock.errors.mapStoreBlockErrors())
                    )

                    // Null actions are dropped, and a missing action list becomes an empty one.
                    return@BiFunction storeEditMapper.map(
                            storeBlock,
                            store.storeInfo.actions?.filterNotNull() ?: listOf(),
                            maxImageCount
                    )
                })
    }

    fun removeImageIdFromValidationErrors(id: String) {
        validationErrors.removeByImageId(id)
    }

    /**
     * Any remaining slug entry fails the Completable with NeedFixedModerationErrorException before
     * the data is mapped or sent; otherwise the mapped request is sent and reloadStore then runs
     * with the repository and update notifier.
     */
    fun requestStoreEdit(storeId: String, data: StoreEditData): Completable =
            hasValidationErrors()
                    .flatMap { hasErrors ->
                        if (hasErrors) {
                            return@flatMap Single.error<StoreInfoUpdateData>(NeedFixedModerationErrorException())
                        } else {
                            return@flatMap Single.just(requestMapper.apply(data))
                        }
                    }
                    .flatMap { storeRepository.requestEditStore(storeId, it) }
                    .reloadStore(storeRepository, storeUpdateNotifier, storeId)
                    .ignoreElement()

    /**
     * Only logo_id uses the passed fieldError; for any other slug the argument is ignored and the
     * slug entry becomes validationErrors.firstImageIdOrNull(), so the images entry clears only
     * once that returns null.
     */
    fun updateImageValidationError(slug: String, fieldError: FieldError? = null) = if (slug == "logo_id") {
        updateValidationError(slug, fieldError)
    } else {
        updateValidationError(slug, validationErrors.firstImageIdOrNull())
    }

    fun updateValidationError(
            slug: String,
            error: FieldError?
    ) {
        // A null error removes the slug, which is how a field becomes valid again; a repeated slug
        // simply overwrites the earlier error.
        if (error != null) {
            validationErrors.validationErrorsMap[slug] = error
        } else {
            validationErrors.validationErrorsMap.remove(slug)
        }
    }

    /**
     * A slug with no edit field gives no local error and goes straight to premoderation; the final
     * result, error or none, then replaces that slug's entry.
     */
    fun validateField(storeId: String, slug: String, data: StoreEditData?): Completable {
        val editFieldSource = storeRepository.loadStoreEditInfo(storeId)
                .map(findEditField(slug))

        val remoteSource = editFieldSource
                .withFieldValidation(slug, data)
                .validateRemotely(storeId, slug, data)

        return remoteSource
                .doOnSuccess(updateValidationErrorFrom(slug))
                .ignoreElement()
    }

    fun validateImage(
            storeId: String,
            slug: String,
            imageIndex: Int?,
            data: StoreEditData?
    ): Completable {
        // callbackPremoderation updates the per-image set before handlePremoderateResult maps the
        // reply, so updateImageErrorFrom then reads an image set that already reflects this check.
        val source = storeRepository.premoderateStoreField(storeId, slug, getFieldValue(slug, data, imageIndex))
                .callbackPremoderation(getImageId(data, imageIndex, slug), slug)
                .handlePremoderateResult()
        return source
                .doOnSuccess(updateImageErrorFrom(slug))
                .ignoreElement()
    }

    /**
     * Any failure, whether from the request or the mapping, becomes Optional(null), so callers
     * treat a failed premoderation the same as one that found nothing wrong.
     */
    private fun Single<PremoderateStoreFieldMutation.Data>.handlePremoderateResult(): Single<Optional<FieldError>> = map { result ->
        val reason: StorePremoderationResult? = result.store?.premoderateInfoField?.storePremoderationResult
        storePremoderateDataMapper.map(reason)
    }.onErrorReturn { Optional(null) }

    // Local validation error wins; otherwise the field is sent to premoderation
    private fun Single<Optional<FieldError>>.validateRemotely(
            storeId: String,
            slug: String,
            data: StoreEditData?
    ): Single<Optional<FieldError>> = flatMap { optional ->
        return@flatMap if (optional.t != null) {
            // A local error is returned as is and no premoderation request is made for it.
            Single.just(optional)
        } else {
            val value = getFieldValue(slug, data, null)
            storeRepository.premoderateStoreField(storeId, slug, value)
                    .handlePremoderateResult()
        }
    }

    private fun Single<Optional<StoreEditField>>.withFieldValidation(
            slug: String,
            data: StoreEditData?
    ): Single<Optional<FieldError>> = map { optionalField ->
        optionalField.t?.let { field ->
            val value = getFieldValue(slug, data, null)
            validateFieldValue(field, value)
        } ?: Optional(null)
    }

    /**
     * No data, an unknown slug, a null link or a null imageIndex all give an empty string; for
     * example, with three images index 3 fails the size check and an empty value is sent.
     */
    private fun getFieldValue(slug: String, data: StoreEditData?, imageIndex: Int?): String =
            data?.run {
                when (slug) {
                    "title" -> title
                    "description" -> description
                    "logo_id" -> logo?.link
                    "images" -> {
                        // Images need an index; validateField passes null here, so an images field
                        // validated that way sends an empty value.
                        imageIndex?.let { index ->
                            index.takeIf { it < images.size }
                                    ?.let { images[it]?.link }
                                    ?: ""
                        }
                    }
                    else -> null
                }
            } ?: ""

    /**
     * The index must lie in 0 until images.size, so with three images both -1 and 3 give an empty
     * id; the logo case ignores the index entirely.
     */
    private fun getImageId(
            data: StoreEditData?,
            imageIndex: Int?,
            slug: String
    ): String {
        return data?.run {
            if (slug == "logo_id") {
                logo?.id ?: ""
            } else {
                imageIndex?.takeIf { it in 0 until images.size }
                        ?.let { index -> images[index]?.id }
                        ?: ""
            }
        } ?: ""
    }

    /**
     * Keeps only images errors whose id is not blank; a null fieldId becomes a null string and is
     * dropped by isNullOrBlank, so every id in the set is non-empty.
     */
    private fun StoreBlock.Errors?.mapStoreBlockErrors(): List<FieldError> = this?.info
            ?.filter { storeBlockInfo ->
                storeBlockInfo.storeEditFieldError.fieldSlug == "images" &&
                        !storeBlockInfo.storeEditFieldError.fieldId?.toString().isNullOrBlank()
            }
            ?.map { it.storeEditFieldError.toFieldError() }
            ?: emptyList()

    private fun StoreEditFieldError.toFieldError(): FieldError = FieldError(
            errorText,
            errorUrl,
            getDetailedString(),
            fieldId?.toString() ?: "",
            fieldSlug
    )

    private fun updateImageErrorFrom(slug: String) = { optionalError: Optional<FieldError> ->
        updateImageValidationError(slug, optionalError.t)
    }

    private fun updateValidationErrorFrom(slug: String) = { optionalError: Optional<FieldError> ->
        updateValidationError(slug, optionalError.t)
    }

    private fun findEditField(slug: String) = { editInfo: StoreEditInfo ->
        Optional(editInfo.editFields[slug])
    }

    /**
     * Only rules whose type is in VALIDATION_RULES reach the validator; rules of any other type
     * are not checked locally.
     */
    private fun validateFieldValue(field: StoreEditField, value: String) =
            Optional(fieldValidator.validate(
                    field.name,
                    value,
                    field.rules.filterTo(
                            ArrayList()
                    ) { it.storeEditFieldRule.type in VALIDATION_RULES })
            )

    // Keeps the image errors of validationErrors in sync with the premoderation result
    private fun Single<PremoderateStoreFieldMutation.Data>.callbackPremoderation(
            imageId: String,
            slug: String
    ): Single<PremoderateStoreFieldMutation.Data> =
            doOnEvent { result, error ->
                if (error == null) {
                    // doOnEvent also fires on failure, and the error check skips that case,
                    // leaving the failure for handlePremoderateResult; a reply without a
                    // resolution leaves the set untouched.
                    result.store?.premoderateInfoField?.storePremoderationResult?.storePremoderationResolution?.let { premoderationResult ->
                        if (isEnoughForPremoderationCheck(slug, imageId)) {
                            // A bad resolution records an error under this image id, and any other
                            // resolution removes that id's error.
                            if (premoderationResult.isBad()) {
                                validationErrors.addImageId(premoderationResult.toFieldError(imageId))
                            } else {
                                validationErrors.removeByImageId(imageId)
                            }
                        }
                    }
                }
            }

    /**
     * A missing rules url becomes an empty string, and the resolution's fieldName becomes the slug
     * of the error.
     */
    private fun StorePremoderationResolution.toFieldError(imageId: String) = FieldError(
            reason,
            rulesUrl ?: "",
            getDetailedString(),
            imageId,
            fieldName
    )

    @JvmName("getDetailedStringCall")
    private fun getDetailedString() = detailedString

    /**
     * Example: slug images with id "a1" passes, while logo_id or images with an empty id does not.
     */
    private fun isEnoughForPremoderationCheck(slug: String, imageId: String) =
            slug == "images" && imageId.isNotEmpty()
}
