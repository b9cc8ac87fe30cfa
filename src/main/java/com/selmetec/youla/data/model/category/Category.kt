/*
 * A Parcelable, Gson-mapped category node that stores a selection path as a chain in which each
 * level's first subcategory is the chosen child. Most getters walk that chain through
 * subcategories.first() to reach the leaf or its parent, or to read the deepest non-blank icon,
 * sort order or view type. FAKE_INSTANCE marks a missing or placeholder result. Mutators replace
 * the subcategories list rather than editing it in place.
 */
package com.selmetec.youla.data.model.category

import android.os.Parcelable
import com.selmetec.youla.data.model.CategoryLabel
import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Parcelize
data class Category(
    @JvmField @SerializedName("id") var id: String? = null,
    @JvmField @SerializedName("title") var title: String? = null,
    @JvmField @SerializedName("create_title") var createTitle: String? = null,
    @JvmField @SerializedName("search_title") var searchTitle: String? = null,
    @JvmField @SerializedName("slug") var slug: String? = null,
    @JvmField @SerializedName("icon") var icon: Icon? = null,
    @JvmField @SerializedName("subcategories") var subcategories: List<Category> = emptyList(),
    @JvmField @SerializedName("level_order") var levelOrder: Int = 0,
    @JvmField @SerializedName("order") var order: Int = 0,
    @JvmField @SerializedName("payment_available") var isPaymentAvailable: Boolean = false,
    @JvmField @SerializedName("exclude_presentations") var excludePresentations: Int = 0,
    @JvmField @SerializedName("slug_seo") var slugSeo: String? = null,
    @JvmField @SerializedName("distance_default") var distanceDefault: Long = 0,
    @JvmField @SerializedName("is_fake_category") var isFake: Boolean = false,
    @JvmField @SerializedName("sort_order_default") var sortOrderDefault: String? = null,
    @JvmField @SerializedName("view_type_default") var viewTypeDefault: String? = null,
    @JvmField @SerializedName("direct_creation") var directCreation: Boolean = false,
    @JvmField @SerializedName("without_review") var withoutReview: Boolean = false,
    @JvmField val localParentId: String? = null,
    @JvmField var hasChilds: Boolean = false,
    @JvmField @SerializedName("childCount") var savedChildCount: Int = 0,
    @JvmField var hasGroup: Boolean = false,

    @JvmField @SerializedName("customChild") var subcategoriesIdList: List<String> = listOf(),
    @JvmField @SerializedName("label") var label: String? = null,
    @JvmField @SerializedName("is_popular") var isPopular: Boolean = false,

    ) : Parcelable {

    // Descends while the first child itself has children, so for A→B→C it returns B, the parent of
    // the leaf; with no children it returns this.
    val lastCategoryWithChilds: Category
        get() = if (hasSubcategories && subcategories.first().hasSubcategories) subcategories.first().lastCategoryWithChilds else this

    // Unlike lastNotFakeChildCategory, this falls back to a new fake instance rather than to this.
    val notFakeSubcategory: Category
        get() {
            val lastChildCategory = lastChildCategory
            return if (!hasSubcategories || lastChildCategory.isFake) {
                FAKE_INSTANCE
            } else {
                lastChildCategory
            }
        }

    val rootCategory: Category
        get() = this.copy(subcategories = mutableListOf())

    val hasSubcategories: Boolean
        get() = subcategories.isNotEmpty()

    val iconUrl: String
        get() = icon?.and.orEmpty()

    val lastChildCategory: Category
        get() = if (hasSubcategories) {
            subcategories.first().lastChildCategory
        } else {
            this
        }

    val lastNotFakeChildCategory: Category
        get() {
            if (hasSubcategories) {
                val lastChildCategory = subcategories.first().lastChildCategory
                if (!lastChildCategory.isFake) return lastChildCategory
            }
            return this
        }

    val lastIconUrl: String
        get() = if (hasSubcategories) {
            // Prefers the deepest non-blank icon URL; each level falls back to its own icon when
            // everything below it is blank.
            subcategories.first().lastIconUrl.takeIf { it.isNotBlank() } ?: iconUrl
        } else {
            iconUrl
        }

    val isTopLevel: Boolean
        get() = localParentId.isNullOrBlank()

    val next: Category
        get() = if (hasSubcategories)  {
                subcategories.first()
            } else {
                FAKE_INSTANCE
            }

    fun isNotFake(): Boolean = !isFake

    // True when the leaf of the chain does not have hasChilds set.
    val isReadyToPost: Boolean
        get() = lastChildCategory.hasChilds.not()

    fun getCopy(): Category = copy()

    fun addChild(child: Category) {
        // Builds a new list instead of mutating, so lists shared with copies are not changed.
        subcategories = subcategories + child
        hasChilds = true
    }

    fun setLastChildCategory(subcategory: Category) {
        // Walks to the leaf and attaches the subcategory there as its only child; if the leaf's id
        // equals the subcategory's id, including when both are null, nothing changes.
        if (hasSubcategories) subcategories.first().setLastChildCategory(subcategory)
        else if (id != subcategory.id) subcategories = emptyList<Category>() + subcategory
    }

    fun getTitle(titleType: TitleType?): String {
        return when (titleType) {
            // Falls back to title when the specific title is null, and to an empty string when
            // both are null.
            TitleType.CREATE -> createTitle ?: title
            TitleType.SEARCH -> searchTitle ?: title
            else -> title
        }.orEmpty()
    }

    fun getMatchCategory(category: Category): Category {
        // Only this node's slug is checked for blankness, so a blank slug here returns fake even
        // if a deeper node would match.
        if (slug.isNullOrBlank()) return FAKE_INSTANCE
        return if (slug == category.slug) {
            // The match is copied together with its remaining subtree.
            this.copy()
        } else if (hasSubcategories) {
            subcategories.first().getMatchCategory(category)
        } else FAKE_INSTANCE
    }

    fun getValidSortOrderDefault(): String? {
        // Only the leaf is consulted, not intermediate levels; a fake leaf, or a leaf whose value
        // is null, falls back to this node's value.
        val lastChildCategory =
            if (hasSubcategories && !lastChildCategory.isFake) lastChildCategory
            else null
        return lastChildCategory?.sortOrderDefault ?: sortOrderDefault
    }

    fun getValidViewTypeDefault(): String? {
        val lastChildCategory =
            if (hasSubcategories && !lastChildCategory.isFake) lastChildCategory
            else null
        return lastChildCategory?.viewTypeDefault ?: viewTypeDefault
    }

    val hasParent: Boolean
        get() = !localParentId.isNullOrBlank()

    fun getChildCategoryId(): String? {
        return when {
            hasSubcategories -> subcategories.first().id
            // Priority runs from the first attached child, to the first id in subcategoriesIdList,
            // to this node's own id.
            subcategoriesIdList.isNotEmpty() -> subcategoriesIdList.first()
            else -> id
        }
    }

    // Picks the CategoryLabel entry whose value equals label, or EMPTY when none does or label is
    // null.
    val categoryLabel: CategoryLabel get() = CategoryLabel.values().find {
        it.value == label
    } ?: CategoryLabel.EMPTY

    enum class TitleType {
        CREATE, SEARCH
    }

    companion object {
        const val EXTRA_KEY = "category_extra_25"
        const val EXTRA_CATEGORY_ID = "extra_category_id"

        @JvmStatic
        val FAKE_INSTANCE: Category
            get() = Category(isFake = true, distanceDefault = 50000)

        const val CHILD_COUNT_NOT_DEFINED = -1
    }
}

/**
 * Integer division truncates, so 1500 m gives 1 km.
 */
val Category.defaultRadiusInKM: Int get() = (lastChildCategory.distanceDefault / 1000).toInt()

val Category.defaultRadiusInMeter: Long get() = lastChildCategory.distanceDefault

fun Category?.isNullOrEmpty() = this == null || this.id.isNullOrBlank()

/**
 * The !! is reached only when isNullOrEmpty is false, which means this is non-null.
 */
fun Category?.isNullOrFake() = isNullOrEmpty() || this!!.isFake
