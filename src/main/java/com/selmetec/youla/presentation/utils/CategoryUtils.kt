/*
 * Classifies categories by comparing an id or a slug with fixed strings, with overloads for both
 * category models, and builds event names suffixed with category ids. Each check is an exact,
 * case-sensitive equality, so null, empty or differently cased input gives false. The slug-based
 * overloads turn a null category into an empty slug first, which never matches.
 */
package com.selmetec.youla.presentation.utils

import com.selmetec.youla.data.model.category.Category

object CategoryUtils {

    private fun isZayavkiTopCategory(category: String?): Boolean {
        return "zayavki-top" == category
    }

    private fun isSpecialEquipmentCategory(categoryId: String?): Boolean {
        return "25" == categoryId
    }

    private fun isUslugiTopCategorySlug(category: String?): Boolean {
        return "uslugi-top" == category
    }

    /**
     * Special equipment is category id 25, as String.isSpecialEquipment in utils.ktx has it.
     */
    @JvmStatic
    fun isSpecialEquipment(categoryId: String?): Boolean = isSpecialEquipmentCategory(categoryId)

    @JvmStatic
    fun isAgreementPriceAllowedCategory(categoryId: String?): Boolean {
        // True for any of three ids: the special equipment, vacancy and service request checks
        // below.
        return isSpecialEquipmentCategory(categoryId) || isVacancyCategory(categoryId) || isServiceRequestCategory(categoryId)
    }

    @JvmStatic
    fun isAutoCategoryId(categoryId: String?): Boolean {
        return "23" == categoryId
    }

    @JvmStatic
    fun isAutoTopCategory(category: Category?): Boolean {
        return "auto-top" == category?.slug
    }
    @JvmStatic
    fun isPropertyCategory(propertySlug: String?): Boolean {
        return "nedvijimost-top" == propertySlug
    }

    @JvmStatic
    fun isRealtyCategory(entity: Category?): Boolean {
        return "nedvijimost" == (entity?.slug ?: "")
    }

    @JvmStatic
    fun isRealtyTopCategory(entity: Category?): Boolean {
        return "nedvijimost-top" == (entity?.slug ?: "")
    }

    @JvmStatic
    fun isServiceRequestCategory(categoryId: String?): Boolean {
        return "29" == categoryId
    }

    @JvmStatic
    fun isServiceRequestTopCategory(category: Category?): Boolean {
        return isZayavkiTopCategory(category?.slug ?: "")
    }

    @JvmStatic
    fun isVacancyCategory(categoryId: String?): Boolean {
        return "24" == categoryId
    }

    fun isServiceRequestTopCategoryAll(category: String?): Boolean {
        // The one parameter is compared both as a slug and as an id, so either form matches.
        return isZayavkiTopCategory(category) || isServiceRequestCategory(category)
    }

    fun isUslugiCategory(category: String?): Boolean {
        // Accepts the numeric id, the plain slug or the top slug.
        return "16" == category || "uslugi" == category || isUslugiTopCategorySlug(category)
    }

    fun isUslugiTopCategory(category: Category?): Boolean {
        return isUslugiTopCategorySlug(category?.slug ?: "")
    }

    /**
     * The same slug checks for the older category model that product entities and drafts carry.
     */
    fun isServiceRequestTopCategory(category: com.selmetec.youla.models.category.Category?): Boolean =
        isZayavkiTopCategory(category?.slug ?: "")

    fun isUslugiTopCategory(category: com.selmetec.youla.models.category.Category?): Boolean =
        isUslugiTopCategorySlug(category?.slug ?: "")

    @JvmStatic
    fun isAutoTopCategory(category: com.selmetec.youla.models.category.Category?): Boolean = "auto-top" == category?.slug

    @JvmStatic
    fun isRealtyCategory(category: com.selmetec.youla.models.category.Category?): Boolean =
        "nedvijimost" == (category?.slug ?: "")

    @JvmStatic
    fun isRealtyTopCategory(category: com.selmetec.youla.models.category.Category?): Boolean =
        "nedvijimost-top" == (category?.slug ?: "")

    /**
     * Event names derived from a base event: the base itself, then one per known category level.
     */
    @JvmStatic
    fun createrEvents(event: String, rootCategoryId: String?, subcategoryId: String?): List<String> {
        // Example: createrEvents("open", "12", "34") gives open, open_12 and open_12_34. A
        // subcategory without a root adds nothing, so only the base name is returned.
        val events = mutableListOf(event)
        if (!rootCategoryId.isNullOrEmpty()) events.add("${event}_$rootCategoryId")
        if (!rootCategoryId.isNullOrEmpty() && !subcategoryId.isNullOrEmpty()) events.add("${event}_${rootCategoryId}_$subcategoryId")
        return events
    }

    const val USLUGI_CATEGORY_SLUG: String = "uslugi"
    const val ALL_TOP_CATEGORY_ID: String = "1000000"
}
