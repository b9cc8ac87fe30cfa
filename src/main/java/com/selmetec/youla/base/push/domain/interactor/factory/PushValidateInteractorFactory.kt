/*
 * Builds the ValidateInteractor that decides whether a Push is acceptable, chosen by its type.
 * Types 6 and 8 require both the base auth check and a non-empty message. Type 11 pushes aimed at
 * screen 4 or 5 require at least one search filter key in custom. Every other push has its custom
 * JSON turned into ActionParams and checked by the base validator that matches those params.
 */
package com.selmetec.youla.base.push.domain.interactor.factory

import com.selmetec.youla.base.action.api.ValidateInteractor
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory
import com.selmetec.youla.base.action.api.factory.ActionParamsValidateFactory
import com.selmetec.youla.base.action.api.factory.ConjunctionValidateInteractor
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.push.data.model.Push
import javax.inject.Inject

class PushValidateInteractorFactory @Inject constructor(
        private val factory: ActionParamsFactory,
        private val baseValidateFactory: ActionParamsValidateFactory
) {
    fun get(push: Push): ValidateInteractor<Push> {
        return when (push.type) {
            6,
            8 -> createAuthAndMessageValidator()
            // isSearch parses custom once, and the non-search branch parses it again to pick the
            // base validator.
            11 -> if (push.isSearch) {
                createSearchFiltersValidator()
            } else {
                createParamsValidator(baseValidateFactory.get(push.toActionParams()))
            }
            else -> createParamsValidator(baseValidateFactory.get(push.toActionParams()))
        }
    }

    private fun createParamsValidator(interactor: ValidateInteractor<ActionParams>): ValidateInteractor<Push> =
            ValidateInteractor {
                // The custom JSON is parsed again on every check, so each call validates the push
                // it is given, not the one the validator was built from.
                interactor.isValid(it.toActionParams())
            }

    private fun createAuthAndMessageValidator(): ValidateInteractor<Push> = ConjunctionValidateInteractor<Push>(
            listOf(
                    baseValidateFactory.auth(),
                    createMessageValidator()
            )
    )

    private fun createSearchFiltersValidator() = ValidateInteractor<Push> {
        it.hasSearchFilters()
    }

    private fun createMessageValidator() = ValidateInteractor<Push> {
        // A null message or an empty string fails, while any other string passes, including one
        // made only of spaces.
        it.message.isNullOrEmpty().not()
    }

    private fun Push.toActionParams() = factory.json(custom)

    // Screens 4 and 5 open the catalog
    private val Push.isSearch: Boolean
        get() {
            return toActionParams().screen.let {
                it == 4 || it == 5
            }
        }

    /**
     * Only the presence of a key is checked, not its value, so a push whose custom contains just
     * "sort" is accepted.
     */
    private fun Push.hasSearchFilters(): Boolean = custom.run {
        has("search")
                || has("category")
                || has("subcategory")
                || has("distance_max")
                || has("price_from")
                || has("price_to")
                || has("published_time")
                || has("sort")
                || has("subscription_mode")
                || has("payment_mode")
                || has("attributes")
                || has("location")
                || has("delivery_mode")
                || has("free_delivery_mode")
                || has("discount_mode")
    }
}
