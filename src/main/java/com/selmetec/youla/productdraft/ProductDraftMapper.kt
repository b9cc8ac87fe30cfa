/*
 * Converts between the editable FeatureProduct model and the ProductDraft snapshot that
 * ProductDraftsStorage serializes, copying attributes, images and location field by field in both
 * directions. Going to a draft keeps only the id of the product's deepest chosen category. Coming
 * back, that id is looked up and replaced by its top parent, so a round trip can return a
 * different category object, and the call blocks and throws when no category is found.
 */
package com.selmetec.youla.productdraft

import com.selmetec.youla.interactor.CategoryInteractor
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.FeatureProduct
import com.selmetec.youla.models.entity.AddressDetails
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.product.AttributeValue
import com.selmetec.youla.models.product.ProductAttribute
import com.selmetec.youla.repository.CategoryRepository
import javax.inject.Inject

class ProductDraftMapper @Inject constructor(
        private val categoryRepository: CategoryRepository,
        private val categoryInteractor: CategoryInteractor
) {

    /**
     * Returns null for a null product; otherwise each attribute, image and the optional location
     * are rebuilt as new draft objects.
     */
    fun fromFeatureProduct(product: FeatureProduct?): ProductDraft? {
        if (product == null) return null

        val attributes = product.asAttributes.map { attr ->
            ProductDraft.Attribute(attr.slug, attr.values.map { a ->
                ProductDraft.AttributeValue(a.id, a.value, a.order)
            })
        }

        val images = product.featureImages.map { image ->
            ProductDraft.Image(image.id, image.localFilePath, image.source, image.hash)
        }

        val location = product.location?.let {
            ProductDraft.Location(
                it.description,
                it.cityId,
                it.lat,
                it.lng,
                it.isShowExactAddress,
                it.shortDescription,
                it.isMyLocation,
                it.locality,
                it.details?.let {
                    ProductDraft.AddressDetails(it.street, it.admin, it.subAdmin, it.country, it.route, it.streetNumber)
                }
            )
        }

        // Only the id of the last child category is stored, so a product without a category gives
        // a null categoryId, which toFeatureProduct later rejects.
        return ProductDraft(
            product.id,
            product.category?.lastChildCategory?.id,
            product.header,
            product.cost,
            product.description,
            attributes,
            images,
            location
        )
    }

    @Throws(Exception::class)
    fun toFeatureProduct(draft: ProductDraft?): FeatureProduct? {
        if (draft == null) return null

        val attributes = draft.attributes.map { attr ->
            ProductAttribute(attr.slug).apply {
                values = attr.values.map { a ->
                    AttributeValue(a.id, a.value, a.order)
                }
            }
        }

        // Each image comes back as a local one: network is false and the saved file path fills
        // both link and localFilePath.
        val images = draft.images.map { image ->
            FeatureImage().apply {
                network = false
                id = image.id
                link = image.filePath
                localFilePath = image.filePath
                source = image.source
                hash = image.hash
            }
        }

        val location = draft.location?.let {
            ExtendedLocation(
                it.description,
                it.cityId,
                it.lat,
                it.lng,
                    it.showExactAddress,
                it.shortDescription,
                it.isMyLocation,
                it.locality,
                details = it.details?.let {
                    AddressDetails(it.street, it.admin, it.subAdmin, it.country, it.route, it.streetNumber) }
            )
        }

        // The stored id is resolved synchronously, and a missing id or an unknown category leaves
        // category null.
        var category = draft.categoryId?.let { categoryRepository.getByIdSync(it) }
        if (category != null) {
            // blockingGet waits on the caller's thread for the top parent; if it gives null, the
            // category already resolved is kept.
            category = categoryInteractor.getTopParent(category).blockingGet()
                ?: category
        }
        // Throwing here makes getLastDraft in ProductDraftsDelegate emit an error, which deletes
        // the stored draft.
        if (category == null) throw Exception("FeatureProduct.category mustn't be null")

        return FeatureProduct().apply {
            id = draft.id
            isRealId = false
            this.category = category
            header = draft.header
            cost = draft.cost
            description = draft.description
            setAttributes(attributes)
            featureImages = images
            this.location = location
        }
    }
}
