/*
 * Converts between the editing model FeatureProduct and the storable ProductDraft, in both
 * directions, and both directions return null for null input. fromFeatureProduct is a plain field
 * copy. toFeatureProduct rebuilds the attributes, images and location, then resolves the category
 * through the repository and the interactor, blocking the calling thread, and throws when no
 * category is found. The two mappings are not exact inverses: the draft keeps only the deepest
 * category id and the local image paths.
 */
package com.selmetec.youla.features.product.productdraft

import com.selmetec.youla.categories.api.data.CategoryRepository
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.product.FeatureProduct
import com.selmetec.youla.data.model.product.ProductAttribute
import com.selmetec.youla.domain.model.attribute.AttributeValue
import com.selmetec.youla.location.common.data.model.AddressDetails
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import javax.inject.Inject

class ProductDraftMapper @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val categoryInteractor: CategoryInteractor,
) {

    /**
     * Stores category.lastChildCategory.id, the deepest category. A product without a category
     * gives a null categoryId, which makes toFeatureProduct throw later. Images are kept by
     * localFilePath only, so an image without a local file is stored with a null path.
     */
    fun fromFeatureProduct(product: FeatureProduct?) = product?.let {
        ProductDraft(
            id = product.id,
            categoryId = product.category?.lastChildCategory?.id,
            header = product.header,
            cost = product.cost,
            description = product.description,
            attributes = product.asAttributes.map { attribute ->
                ProductDraft.Attribute(
                    slug = attribute.slug,
                    values = attribute.values.map { value ->
                        ProductDraft.AttributeValue(
                            id = value.id,
                            value = value.value,
                            order = value.order,
                        )
                    },
                )
            },
            images = product.featureImages.map { featureImage ->
                ProductDraft.Image(
                    id = featureImage.id,
                    filePath = featureImage.localFilePath,
                    source = featureImage.source,
                    hash = featureImage.hash,
                )
            },
            location = product.location?.let { location ->
                ProductDraft.Location(
                    description = location.description,
                    cityId = location.cityId,
                    lat = location.lat,
                    lng = location.lng,
                    showExactAddress = location.isShowExactAddress,
                    shortDescription = location.shortDescription,
                    isMyLocation = location.isMyLocation,
                    locality = location.locality,
                    details = location.details?.let { details ->
                        ProductDraft.AddressDetails(
                            street = details.street,
                            admin = details.admin,
                            subAdmin = details.subAdmin,
                            country = details.country,
                            route = details.route,
                            streetNumber = details.streetNumber,
                        )
                    }
                )
            }
        )
    }

    /**
     * getByIdSync and blockingGet wait synchronously, so calling this on a UI thread stalls it
     * until both return. It throws whenever the category cannot be resolved, including when
     * categoryId is null.
     */
    @Throws(Exception::class)
    fun toFeatureProduct(draft: ProductDraft?) = draft?.let {
        val attributes = draft.attributes.map { attribute ->
            ProductAttribute(attribute.slug).apply {
                // setValues is given an ArrayList, built by toCollection from the mapped values.
                setValues(
                    attribute.values.map { attributeValue ->
                        AttributeValue(
                            attributeValue.id,
                            attributeValue.value,
                            attributeValue.order,
                        )
                    }.toCollection(ArrayList())
                )
            }
        }

        // Every restored image is marked as not network. Its stored file path fills both link and
        // localFilePath, because the draft holds no separate link.
        val images = draft.images.map { image ->
            FeatureImage().also { featureImage ->
                featureImage.network = false
                featureImage.id = image.id
                featureImage.link = image.filePath
                featureImage.localFilePath = image.filePath
                featureImage.source = image.source
                featureImage.hash = image.hash
            }
        }

        val location = draft.location?.let { location ->
            val details = location.details?.let { details ->
                AddressDetails(
                    details.street,
                    details.admin,
                    details.subAdmin,
                    details.country,
                    details.route,
                    details.streetNumber,
                )
            }

            ExtendedLocation(
                description = location.description,
                cityId = location.cityId,
                lat = location.lat,
                lng = location.lng,
                isShowExactAddress = location.showExactAddress,
                shortDescription = location.shortDescription,
                isMyLocation = location.isMyLocation,
                locality = location.locality,
                details = details,
            )
        }

        // Example: a draft whose categoryId names a subcategory is looked up in the repository,
        // and the interactor then returns its top parent. If the repository lookup returns null,
        // both values stay null.
        val foundCategory = draft.categoryId?.let { categoryRepository.getByIdSync(it) }
        val topParentCategory = foundCategory?.let { categoryInteractor.getTopParent(it).blockingGet() }
        // Prefers the top parent and falls back to the found category. When both are missing, the
        // whole conversion throws instead of returning null.
        val category = topParentCategory ?: foundCategory ?: throw Exception("FeatureProduct.category mustn't be null")

        FeatureProduct().also { product ->
            product.id = draft.id
            // The id is copied from the draft, but isRealId is set to false on every product
            // restored here.
            product.isRealId = false
            // When the interactor returns a top parent, this is that parent rather than the
            // category stored as categoryId.
            product.category = category
            product.header = draft.header
            product.cost = draft.cost
            product.description = draft.description
            product.setAttributes(attributes)
            product.featureImages = images
            product.location = location
        }
    }
}
