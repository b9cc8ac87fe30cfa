/*
 * Builds the action buttons shown to someone viewing another user's product: an optional
 * partner-link item and one main action item. buildUserActions checks its cases in a fixed
 * priority: own product, then service request, then call, write and apply-for-job combinations,
 * then apply-for-job alone. The result is null, a single primary Button, or a Buttons pair made of
 * a secondary call button and a primary button. The button labels are resolved once, when the
 * helper is constructed, and are reused for every build.
 */
package com.selmetec.youla.features.product.details.presentation

import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.design.component.ButtonComponent.ButtonStyle
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import javax.inject.Inject

class ProductUserActionsHelper @Inject constructor(
    private val productPageManager: ProductPageManager,
    private val resourceProvider: ResourceProvider,
    private val authStatusProvider: AuthStatusProvider,
    private val abConfigProvider: AbConfigProvider,
) {

    /**
     * Resolved once per helper instance, so every item this helper builds reuses the same label
     * strings.
     */
    private val callLabel = resourceProvider.getString(R.string.call)
    private val writeLabel = resourceProvider.getString(R.string.product_write)
    private val applyForJobLabel = resourceProvider.getString(R.string.apply_for_job)

    /**
     * Returns null when partnerLink is null or empty. The title and description are passed on as
     * they are, without their own checks.
     */
    fun buildPartnerLinkButton(productEntity: ProductEntity): ProductAdapterItem.PartnerLinkButton? {
        if (productEntity.partnerLink.isNotNullAndNotEmpty()) {
            return ProductAdapterItem.PartnerLinkButton(
                buttonText = productEntity.partnerLinkTitle,
                description = productEntity.partnerLinkDescription,
                link = productEntity.partnerLink
            )
        }

        return null
    }

    fun buildUserActions(
        productEntity: ProductEntity,
        serviceRequest: ProductState.Items.ServiceRequest?
    ): AdapterItem? {
        // The owner check runs first, so the owner never gets a button, even when a service
        // request is present.
        val isMyProduct = productPageManager.isMyProduct(productEntity)

        if (isMyProduct) {
            return null
        }

        val needToHideContactButtons = productPageManager.needHideContactButtons(productEntity)
        val needShowContactButtons = ProductResultFormatter.needShowWriteCallButton(
            productEntity,
            needToHideContactButtons,
            false
        )
        // Apply-for-job needs all three conditions. A vacancy that accepts responses but that the
        // viewer has already replied to gets no apply button.
        val needToShowApplyForJobButton = CategoryUtils.isVacancyCategory(productEntity.category)
                && productEntity.isJobRespondAvailable
                && !productEntity.isJobReplied

        return when {
            // A pending service request replaces every contact and apply button with one primary
            // button.
            serviceRequest != null -> {
                ProductAdapterItem.Button(
                    style = ButtonStyle.PRIMARY,
                    text = resourceProvider.getString(
                        com.selmetec.youla.product.R.string.product_service_request_product_button
                    ),
                    slug = "button_slug_service_request",
                )
            }

            needShowContactButtons -> {
                val callsSettings = CallsSettings(productEntity)
                // Anonymous viewers get a call button unless the owner's id is in the cached A/B
                // list hidePhoneBtnForAnon; orEmpty treats a missing list as empty, which shows
                // the button. For example, an anonymous viewer, an owner id of "42" and a list
                // without "42" give true.
                val showCallOnAuth = !authStatusProvider.isAuthorised() &&
                         !abConfigProvider.provideAbTestConfigCached().tests.hidePhoneBtnForAnon.orEmpty()
                    .contains(productEntity.owner.id)
                // Logged-in viewers rely on callsSettings alone. An anonymous viewer can see a
                // call button even when callsSettings hides it.
                val showCallButton = callsSettings.showCallButton || showCallOnAuth

                when {
                    // Apply-for-job takes priority over write: whenever the apply button is due,
                    // the write button is left out.
                    showCallButton && needToShowApplyForJobButton -> {
                        val callButton = ProductAdapterItem.Button(
                            style = ButtonStyle.SECONDARY,
                            text = callLabel,
                            slug = "button_slug_call"
                        )
                        val applyForJobButton = ProductAdapterItem.Button(
                            style = ButtonStyle.PRIMARY,
                            text = applyForJobLabel,
                            slug = "button_apply_for_job"
                        )

                        // The call button is listed first and styled secondary, and the second
                        // button is the primary one.
                        ProductAdapterItem.Buttons(callButton, applyForJobButton)
                    }
                    !showCallButton && needToShowApplyForJobButton -> {
                        ProductAdapterItem.Button(
                            style = ButtonStyle.PRIMARY,
                            text = applyForJobLabel,
                            slug = "button_apply_for_job"
                        )
                    }

                    // With the example above and showWriteButton true, the result is Buttons(call,
                    // write).
                    showCallButton && callsSettings.showWriteButton -> {
                        val callButton = ProductAdapterItem.Button(
                            style = ButtonStyle.SECONDARY,
                            text = callLabel,
                            slug = "button_slug_call"
                        )
                        val writeButton = ProductAdapterItem.Button(
                            style = ButtonStyle.PRIMARY,
                            text = writeLabel,
                            slug = "button_slug_write"
                        )

                        ProductAdapterItem.Buttons(callButton, writeButton)
                    }

                    showCallButton -> {
                        ProductAdapterItem.Button(
                            style = ButtonStyle.PRIMARY,
                            text = callLabel,
                            slug = "button_slug_call"
                        )
                    }

                    callsSettings.showWriteButton -> {
                        ProductAdapterItem.Button(
                            style = ButtonStyle.PRIMARY,
                            text = writeLabel,
                            slug = "button_slug_write"
                        )
                    }

                    needToShowApplyForJobButton -> {
                        ProductAdapterItem.Button(
                            style = ButtonStyle.PRIMARY,
                            text = applyForJobLabel,
                            slug = "button_apply_for_job"
                        )
                    }

                    else -> {
                        // Returned when contact buttons are allowed but none of call, write or
                        // apply applies.
                        null
                    }
                }
            }

            // Reached when contact buttons are hidden; the apply button can still be shown on its
            // own.
            needToShowApplyForJobButton -> {
                ProductAdapterItem.Button(
                    style = ButtonStyle.PRIMARY,
                    text = applyForJobLabel,
                    slug = "button_apply_for_job"
                )
            }

            else -> {
                null
            }
        }
    }
}
