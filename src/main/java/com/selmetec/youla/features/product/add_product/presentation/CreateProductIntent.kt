/*
 * Builds the launch request for CreateProductActivity from three optional values: auth type,
 * source screen and selected category id. Callers chain the with-setters, which only store values.
 * The fill step then copies each value that is set into params under its extra key, and
 * getTargetIntent names the activity to open.
 */
package com.selmetec.youla.features.product.add_product.presentation

import android.content.Context
import android.content.Intent

import com.selmetec.youla.analitycs.api.model.AnalyticsAuthType
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.presentation.intent.YIntent

class CreateProductIntent : YIntent() {

    private var authType: AnalyticsAuthType? = null
    private var sourceScreen: SourceScreen? = null
    private var categoryId: String? = null

    /**
     * Null values are skipped rather than written, so the receiving screen finds the key absent
     * instead of present with null.
     */
    override fun fillUpAndValidateParameters() {
        authType?.let { params.putSerializable("y_extra_key_auth_type", it) }
        sourceScreen?.let { params.putParcelable("y_extra_key_source_screen", it) }
        categoryId?.let { params.putString("extra_category_id", it) }
    }

    override fun getTargetIntent(context: Context): Intent =
        Intent(context, CreateProductActivity::class.java)

    /**
     * Each setter returns this through apply so calls chain, and passing null clears a value set
     * earlier.
     */
    fun withAuthType(authType: AnalyticsAuthType?) = apply { this.authType = authType }
    fun withSourceScreen(sourceScreen: SourceScreen?) = apply { this.sourceScreen = sourceScreen }
    fun withSelectedCategoryId(category: String?) = apply { this.categoryId = category }
}
