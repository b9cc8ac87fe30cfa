/*
 * A category node whose JSON field names are mapped through Gson annotations and which is passed
 * between Android components as a Parcelable. Most navigation helpers follow only the first
 * element of subcategories, so a nested category acts as a single chain from this node down to its
 * deepest descendant. They recurse along that chain to find the deepest node, its icon, its
 * default distance or a node with a matching slug. FAKE_INSTANCE is returned when no child or
 * match exists. writeToParcel and Creator must read and write the fields in the same order.
 */
package com.selmetec.youla.models.category

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.NoPasaran
import com.selmetec.youla.models.entity.Icon
import com.google.gson.annotations.SerializedName

@Suppress("EqualsOrHashCode", "REDUNDANT_ELSE_IN_WHEN")
data class Category(
        @JvmField @SerializedName("id") var id: String? = null,
        @JvmField @SerializedName("title") var title: String? = null,
        @JvmField @SerializedName("slug") var slug: String? = null,
        @JvmField @SerializedName("icon") var icon: Icon? = null,
        @JvmField @SerializedName("subcategories") var subcategories: List<Category> = listOf(),
        @JvmField @SerializedName("level_order") var levelOrder: Int = 0,
        @JvmField @SerializedName("order") var order: Int = 0,
        @JvmField @SerializedName("payment_available") var isPaymentAvailable: Boolean = false,
        @JvmField @SerializedName("exclude_presentations") var excludePresentations: Int = 0,
        @JvmField @SerializedName("new_label") var isNewLabel: Boolean = false,
        @JvmField @SerializedName("slug_seo") var slugSeo: String? = null,
        @JvmField @SerializedName("distance_default") var distanceDefault: Long = 0,
        @JvmField @SerializedName("is_fake_category") var isFake: Boolean = false,
        /**
         * The identifier of the parent category.
         */
        @JvmField val localParentId: String? = null,
        /**
         * Whether the category has any child categories.
         */
        @JvmField var hasChilds: Boolean = false,
        /**
         * The count of the child categories.
         */
        @JvmField @SerializedName("childCount") var savedChildCount: Int = 0,
        @JvmField var hasGroup: Boolean = false,
        @JvmField @SerializedName("customChild") var subcategoriesIdList: List<String> = listOf(),
        @JvmField @SerializedName("label") var label: String? = null
): NoPasaran, Parcelable {

    // Compares label with each enum entry's value. A label that matches no entry falls back to
    // EMPTY.
    val categoryLabel: com.selmetec.youla.models.CategoryLabel
        get() = com.selmetec.youla.models.CategoryLabel.values().find { it.value == label }
            ?: com.selmetec.youla.models.CategoryLabel.EMPTY

    val hasSubcategories: Boolean
        get() = subcategories.isNotEmpty()

    // Returns an empty string when icon or its value is null, so callers never receive null.
    val iconUrl: String
        get() = icon?.and ?: ""

    // A blank parent id counts as no parent, so this is always the exact negation of isTopLevel().
    val hasParent: Boolean
        get() {
            return !(localParentId == null || localParentId.isBlank())
        }

    fun isTopLevel(): Boolean {
        return localParentId == null || localParentId.isBlank()
    }

    // Follows first children recursively until it reaches a node with no children. For A→[B→[C]]
    // this gives C, and a childless node returns itself.
    val lastChildCategory: Category
        get() = if (hasSubcategories)
            subcategories[0].lastChildCategory
        else
            this

    // Reads the deepest node's hasChilds flag rather than its subcategories list. A leaf loaded
    // with hasChilds = true therefore still reports not ready.
    val isReadyToPost: Boolean
        get() = !lastChildCategory.hasChilds

    // Stops at the node whose first child is a leaf. For A→[B→[C]] this gives B.
    val lastCategoryWithChilds: Category
        get() = if (hasSubcategories && subcategories[0].hasSubcategories)
            subcategories[0].lastCategoryWithChilds
        else
            this

    // When every icon deeper in the chain is blank, it falls back to this node's icon. For
    // example, A(icon a)→B(blank)→C(blank) yields a.
    val lastIconUrl: String
        get() = if (hasSubcategories) subcategories[0].lastIconUrl
                .let { if (it.isBlank()) iconUrl else it }
        else
            iconUrl

    // When the deepest leaf is fake, this returns the node the call started on, not the nearest
    // non-fake ancestor.
    val lastNotFakeChildCategory: Category
        get() = if (hasSubcategories) {
            subcategories[0].lastChildCategory.let {
                if (!it.isFake) {
                    it
                } else {
                    this
                }
            }
        } else {
            this
        }

    val next: Category
        get() = if (hasSubcategories)
            subcategories[0]
        else
            FAKE_INSTANCE

    // Unlike lastNotFakeChildCategory, this returns FAKE_INSTANCE instead of this when there are
    // no children or the deepest leaf is fake.
    val notFakeSubcategory: Category
        get() = lastChildCategory.let {
            if (hasSubcategories && !it.isFake)
                it
            else
                null
        } ?: FAKE_INSTANCE

    // The data-class copy is shallow, so its children are the same objects as the original's.
    // setLastChildCategory on the copy therefore also changes the original's descendants.
    val copy: Category
        get() = copy()

    // Appends at the end of the first-child chain. Nothing is added if the deepest node has the
    // same id as subcategory, which includes the case where both ids are null.
    fun setLastChildCategory(subcategory: Category) {
        if (subcategories.isNotEmpty()) {
            subcategories[0].setLastChildCategory(subcategory)
        } else if (id != subcategory.id) {
            subcategories = subcategories.plus(subcategory)
        }
    }

    fun getRootCategory(): Category = copy(subcategories = ArrayList())

    // Adds at the end of the list. The first-child helpers only see the new child if the list was
    // empty before.
    fun addChild(child: Category) {
        subcategories = subcategories.plus(child)
        hasChilds = true
    }

    // Walks the first-child chain and returns a copy of the first node whose slug equals
    // category.slug. A blank slug met before a match ends the search with FAKE_INSTANCE. Searching
    // "b" on a(a)→b(b) returns a copy of b.
    fun getMatchCategory(category: Category): Category {
        return when {
            slug.isNullOrBlank() -> {
                FAKE_INSTANCE
            }
            this.slug == category.slug -> {
                this.copy()
            }
            subcategories.isNotEmpty() -> {
                subcategories[0].getMatchCategory(category)
            }
            else -> {
                FAKE_INSTANCE
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Booleans are stored as 1/0 ints. Each child is written inline after the count, and Creator
    // must read everything back in this exact order.
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run {
        writeString(id)
        writeString(title)
        writeString(slug)
        writeParcelable(icon, flags)
        writeInt(subcategories.size)
        subcategories.forEach {
            it.writeToParcel(this, 0)
        }
        writeInt(levelOrder)
        writeInt(order)
        writeInt(if (isPaymentAvailable) 1 else 0)
        writeInt(excludePresentations)
        writeInt(if (isNewLabel) 1 else 0)
        writeString(slugSeo)
        writeLong(distanceDefault)
        writeInt(if (isFake) 1 else 0)
        writeString(localParentId)
        writeInt(if (hasChilds) 1 else 0)
        writeInt(savedChildCount)
        writeInt(if (hasGroup) 1 else 0)
        writeStringList(subcategoriesIdList)
        writeString(label)
    }

    @Suppress("UNCHECKED_CAST")
    class Creator : Parcelable.Creator<Category> {
        /**
         * Reads the child count, then rebuilds each child recursively through CREATOR, mirroring
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Category = Category(
                id = parcel.readString(),
                title = parcel.readString(),
                slug = parcel.readString(),
                icon = parcel.readParcelable<Icon>(Category::class.java.classLoader),
                subcategories = parcel.readInt().let { count -> ArrayList<Category>(count).apply { repeat(count) { add(CREATOR.createFromParcel(parcel)) } } },
                levelOrder = parcel.readInt(),
                order = parcel.readInt(),
                isPaymentAvailable = parcel.readInt() != 0,
                excludePresentations = parcel.readInt(),
                isNewLabel = parcel.readInt() != 0,
                slugSeo = parcel.readString(),
                distanceDefault = parcel.readLong(),
                isFake = parcel.readInt() != 0,
                localParentId = parcel.readString(),
                hasChilds = parcel.readInt() != 0,
                savedChildCount = parcel.readInt(),
                hasGroup = parcel.readInt() != 0,
                subcategoriesIdList = parcel.createStringArrayList(),
                label = parcel.readString()
        )

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val CHILD_COUNT_NOT_DEFINED = -1

        const val FIELD_ID = "id"
        const val FIELD_NAME = "name"
        const val FIELD_SLUG = "slug"
        const val FIELD_PARENT_ID = "parent_id"
        const val FIELD_ICON_URL = "icon_url"
        const val FIELD_HAS_CHILDS = "has_childs"
        const val FIELD_ORDER = "local_order"
        const val FIELD_LEVEL_ORDER = "level_order"
        const val FIELD_IS_PAYMENT_AVAILABLE = "payment_available"
        const val FIELD_EXCLUDE_PRESENTATIONS = "exclude_presentations"
        const val FIELD_IS_NEW_LABEL = "new_label"
        const val FIELD_SLUG_SEO = "slug_seo"
        const val FIELD_DISTANCE_DEFAULT = "distance_default"
        const val FIELD_IS_FAKE = "is_fake_category"

        const val USE_DEFAULT_EXTRA_KEY = "default_category_extra_25"
        const val EXTRA_KEY = "category_extra_25"

        /**
         * Each access builds a new object, so changing one placeholder never affects another. Its
         * id is null, so isNullOrFake reports it as fake.
         */
        @JvmStatic
        val FAKE_INSTANCE: Category
            get() = Category(distanceDefault = 50000, isFake = true)

        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }
}

/**
 * Takes distanceDefault from the deepest node in the first-child chain, not from this node.
 */
val Category.defaultRadiusInMeter: Long
    get() = lastChildCategory.distanceDefault

/**
 * Checks for a blank id, not the isFake flag. A category flagged isFake that has a non-blank id is
 * not reported here.
 */
val Category?.isNullOrFake: Boolean
    get() = this == null || id.isNullOrBlank()
