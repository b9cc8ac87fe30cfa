/*
 * Builds the action buttons shown on a product page. buildPartnerLinkButton returns a partner link
 * item when the product has a link. buildUserActions chooses between a service-request button,
 * call, write or job-apply buttons, or nothing. Button visibility depends on product ownership,
 * the page manager's contact rules, the product's calls settings, the user's auth status and
 * whether the product is an open vacancy. Button texts for call, write and apply are resolved
 * once, at construction.
 */
package com.selmetec.youla.product.presentation

import com.selmetec.youla.R
import com.selmetec.youla.activities.product.ProductPageManager
import com.selmetec.youla.activities.product.ProductResultFormatter
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.product.CallsSettings
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import javax.inject.Inject

class ProductUserActionsHelper @Inject constructor(
    private val pageManager: ProductPageManager,
    private val resourceProvider: ResourceProvider,
    private val authStatusProvider: AuthStatusProvider,
) {
    private val callText = resourceProvider.getString(R.string.call)
    private val writeText = resourceProvider.getString(R.string.write_to_author)
    private val applyForJobText = resourceProvider.getString(com.selmetec.youla.product.R.string.product_service_request_vacancy_button)

    fun buildPartnerLinkButton(productEntity: ProductEntity): ProductAdapterItem.PartnerLinkButton? {
        // A null or empty link yields no button; title and description are passed through as they
        // are.
        return if (productEntity.partnerLink.isNotNullAndNotEmpty()) {
            ProductAdapterItem.PartnerLinkButton(
                productEntity.partnerLinkTitle,
                productEntity.partnerLinkDescription,
                productEntity.partnerLink,
            )
        } else {
            null
        }
    }

    /**
     * Returns a single Button, a Buttons pair, or null when no action applies.
     */
    fun buildUserActions(
        productEntity: ProductEntity,
        serviceRequest: ProductState.Items.ServiceRequest?,
    ): AdapterItem? {
        // The owner's own product never gets user actions, whatever else is set.
        if (pageManager.isMyProduct(productEntity)) {
            return null
        }

        val hideContactButtons: Boolean = pageManager.needHideContactButtons(productEntity)
        // The third argument is always false here.
        val needShowWriteCallButton = ProductResultFormatter.needShowWriteCallButton(
            productEntity,
            hideContactButtons,
            false,
        )
        // Applying is offered only for vacancy-category products where responding is available and
        // the user has not replied yet.
        val jobRespond = CategoryUtils.isVacancyCategory(productEntity.category) &&
                productEntity.isJobRespondAvailable &&
                productEntity.isJobReplied.not()

        // Priority order: a service request wins over everything, then the write/call logic, then
        // job apply on its own.
        return when {
            serviceRequest != null -> {
                val text = resourceProvider.getString(com.selmetec.youla.product.R.string.product_service_request_product_button)
                ProductAdapterItem.Button(
                    ButtonComponent.ButtonStyle.PRIMARY,
                    text,
                    "button_slug_service_request"
                )
            }
            needShowWriteCallButton -> {
                val callsSettings = CallsSettings(productEntity)
                // An unauthorised user always sees the call option here, even when the calls
                // settings hide it.
                val isCallShow = (callsSettings.showCallButton || !authStatusProvider.isAuthorised())
                when {
                    // Call together with job apply takes precedence over call with write. Example:
                    // isCallShow, jobRespond and showWriteButton are all true, and the result is
                    // call plus apply, with no write button.
                    isCallShow && jobRespond -> {
                        val callButton = ProductAdapterItem.Button(
                            ButtonComponent.ButtonStyle.SECONDARY, callText, "button_slug_call"
                        )
                        val jobRespondButton = ProductAdapterItem.Button(
                            ButtonComponent.ButtonStyle.PRIMARY, applyForJobText, "button_apply_for_job"
                        )
                        ProductAdapterItem.Buttons(callButton, jobRespondButton)
                    }
                    // With job apply available but no call, only the apply button appears, even if
                    // writing is allowed.
                    isCallShow.not() && jobRespond -> {
                        ProductAdapterItem.Button(
                            ButtonComponent.ButtonStyle.PRIMARY, applyForJobText, "button_apply_for_job"
                        )
                    }
                    // The call button is secondary and write is primary when both are shown.
                    isCallShow && callsSettings.showWriteButton -> {
                        val callButton = ProductAdapterItem.Button(
                            ButtonComponent.ButtonStyle.SECONDARY, callText, "button_slug_call"
                        )
                        val writeButton = ProductAdapterItem.Button(
                            ButtonComponent.ButtonStyle.PRIMARY, writeText, "button_slug_write"
                        )
                        ProductAdapterItem.Buttons(callButton, writeButton)
                    }
                    isCallShow -> {
                        ProductAdapterItem.Button(
                            ButtonComponent.ButtonStyle.PRIMARY, callText, "button_slug_call"
                        )
                    }
                    // Reached only when the call button is hidden.
                    callsSettings.showWriteButton -> {
                        ProductAdapterItem.Button(
                            ButtonComponent.ButtonStyle.PRIMARY, writeText, "button_slug_write"
                        )
                    }
                    jobRespond -> {
                        ProductAdapterItem.Button(
                            ButtonComponent.ButtonStyle.PRIMARY, applyForJobText, "button_apply_for_job"
                        )
                    }
                    else -> null
                }
            }
            // Job apply is still offered when contact buttons are not needed at all.
            jobRespond -> {
                ProductAdapterItem.Button(
                    ButtonComponent.ButtonStyle.PRIMARY, applyForJobText, "button_apply_for_job"
                )
            }
            else -> null
        }
    }
}
