/*
 * Builds the Intent that opens VasActivity, packing a product, source, modal flag, search context,
 * finish action, selected alias, promotion id and place id into extras. Callers chain the builder
 * methods on one instance and then call getTargetIntent, which takes a snapshot of the fields at
 * that moment. Nullable search inputs are stored as empty strings, so every string extra that is
 * put is non-null.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.VasProduct
import com.selmetec.youla.presentation.activities.VasActivity
import com.selmetec.youla.presentation.intent.YIntent

class VasIntent : YIntent() {

    var isModal = false
        private set

    /**
     * Both product and from are lateinit, so withProduct and from must both be called before
     * getTargetIntent, or that call throws.
     */
    lateinit var product: VasProduct
        private set

    lateinit var from: String
        private set
    var action: Action? = null
        private set
    /**
     * Marks that no promotion was chosen; selectedPromotionId starts with this same value.
     */
    private val unselectedPromotionId = -1L

    var searchId = ""
        private set

    var searchType = ""
        private set
    var viewType = ""
        private set
    var selectedAlias = ""
        private set
    var placeId = ""
        private set
    var selectedPromotionId = -1L
        private set

    fun asModal(): VasIntent {
        this.isModal = true
        return this
    }

    fun from(from: String): VasIntent {
        this.from = from
        return this
    }

    override fun fillUpAndValidateParameters() = Unit

    /**
     * True only when a non-blank place id and a promotion id other than -1 are both set. For
     * example, placeId "5" with id 12 gives true, while a blank placeId or the default -1 gives
     * false.
     */
    fun isSinglePromotionFlow(): Boolean = placeId.isNotBlank() && selectedPromotionId != unselectedPromotionId

    public override fun getTargetIntent(context: Context): Intent {
        return with(Intent(context, VasActivity::class.java)) {
            putExtra("y_extra_key_key_product", product)
            putExtra("y_extra_key_from_key", from)
            putExtra("y_extra_key_is_modal", isModal)
            putExtra("y_extra_key_sid", searchId)
            putExtra("y_extra_key_search_type", searchType)
            putExtra("y_extra_key_view_type", viewType)
            putExtra("y_extra_key_finish_action", action)
            putExtra("y_extra_key_selectedAlias", selectedAlias)
            putExtra("y_extra_key_selected_vas_promotion_type_id", selectedPromotionId)
            // The place id set by withSelectedPlace is sent under the plan-id key.
            putExtra("y_extra_key_selected_vas_plan_id", placeId)
            // Contexts that are not an AppCompatActivity need NEW_TASK to start the activity; this
            // assignment overwrites any other flags.
            if(context !is AppCompatActivity) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            this
        }
    }

    fun withAction(action: Action?): VasIntent {
        this.action = action
        return this
    }

    fun withProduct(product: VasProduct): VasIntent {
        this.product = product
        return this
    }

    fun withSearchId(searchId: String?): VasIntent {
        this.searchId = if (searchId != null) searchId else ""
        return this
    }

    fun withSearchType(searchType: String?): VasIntent {
        this.searchType = searchType ?: ""
        return this
    }

    fun withSelectedPlace(placeId: String): VasIntent {
        this.placeId = placeId
        return this
    }

    fun withSelectedPromotionId(promotionId: Long): VasIntent {
        this.selectedPromotionId = promotionId
        return this
    }

    fun withSelectedVasAlias(alias: String): VasIntent {
        this.selectedAlias = alias
        return this
    }

    fun withViewType(viewType: String?): VasIntent {
        this.viewType = viewType ?: ""
        return this
    }
}
