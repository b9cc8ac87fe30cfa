/*
 * Defines the category table's column names, one-placeholder selection strings, and create/drop
 * routines that run SQL on a database the caller passes in. create passes every column to
 * CreateTableBuilder and executes the one statement the builder produces. drop removes the table
 * if it is present. Running drop and then create rebuilds the table from scratch.
 */
package com.selmetec.youla.base.database.api.model

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.base.database.api.utils.CreateTableBuilder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object Category {

    const val TABLE = "category"
    @JvmField
    val URI: Uri = Uri.parse(DBUri.PATH_CATEGORIES)

    const val FIELD_ID = "id"
    const val FIELD_SLUG = "slug"
    const val FIELD_TITLE = "title"
    const val FIELD_TITLE_CREATE = "title_create"
    const val FIELD_TITLE_SEARCH = "title_search"
    const val FIELD_ICON_URL = "icon_url"
    const val FIELD_ORDER = "local_order"
    const val FIELD_LEVEL_ORDER = "level_order"
    const val FIELD_PARENT_ID = "parent_id"
    const val FIELD_EXCLUDE_PRESENTATIONS = "exclude_presentations"
    const val FIELD_HAS_CHILDS = "has_childs"
    const val FIELD_IS_PAYMENT_AVAILABLE = "payment_available"
    const val FIELD_SLUG_SEO = "slug_seo"
    const val FIELD_DISTANCE_DEFAULT = "distance_default"
    const val FIELD_IS_FAKE = "is_fake_category"
    const val FIELD_DIRECT_CREATION = "direct_creation"
    const val FIELD_WITHOUT_REVIEW = "without_review"
    const val FIELD_SORT_ORDER_DEFAULT = "sort_order_default"
    const val FIELD_VIEW_TYPE_DEFAULT = "view_type_default"
    const val FIELD_LABEL = "label"

    const val FIELD_IS_POPULAR = "is_popular"

    /**
     * Plain key strings used outside the table schema; no column is created for them in create.
     */
    const val KEY_CATEGORIES_CACHE = "categories_cache"

    const val EXTRA_KEY = "category_extra_25"

    /**
     * Each selection holds exactly one "?" placeholder, so a query using it must pass one
     * selection argument; for example, ID_SELECTION with arrayOf("5") matches the row whose id is
     * 5.
     */
    const val SLUG_SEO_SELECTION = "$FIELD_SLUG_SEO = ? "
    const val ID_SELECTION = "$FIELD_ID = ? "
    const val SLUG_SELECTION = "$FIELD_SLUG = ? "

    @JvmStatic
    val tableName: String
        get() = TABLE
    
    @JvmStatic
    fun create(database: SQLiteDatabase) {
        // Columns go into the generated statement in the order of these calls, so a new column
        // needs both a FIELD_ constant and an add call here.
        val builder = CreateTableBuilder(tableName)
        builder.addIntegerField(FIELD_ID, true, false)
        builder.addVarcharField(FIELD_SLUG, 100, false)
        builder.addVarcharField(FIELD_TITLE, 500, false)
        builder.addVarcharField(FIELD_TITLE_CREATE, 500, false)
        builder.addVarcharField(FIELD_TITLE_SEARCH, 500, false)
        builder.addVarcharField(FIELD_ICON_URL, 1000, false)
        builder.addIntegerField(FIELD_ORDER)
        builder.addIntegerField(FIELD_LEVEL_ORDER)
        builder.addIntegerField(FIELD_PARENT_ID)
        builder.addIntegerField(FIELD_EXCLUDE_PRESENTATIONS, 0)
        builder.addBooleanField(FIELD_HAS_CHILDS)
        builder.addBooleanField(FIELD_IS_PAYMENT_AVAILABLE)
        builder.addVarcharField(FIELD_SLUG_SEO, 100, false)
        builder.addIntegerField(FIELD_DISTANCE_DEFAULT)
        builder.addBooleanField(FIELD_IS_FAKE)
        builder.addBooleanField(FIELD_DIRECT_CREATION)
        builder.addBooleanField(FIELD_WITHOUT_REVIEW)
        builder.addVarcharField(FIELD_SORT_ORDER_DEFAULT, 100, false)
        builder.addVarcharField(FIELD_VIEW_TYPE_DEFAULT, 100, false)
        builder.addVarcharField(FIELD_LABEL, 100, false)
        // FIELD_IS_POPULAR is declared apart from the other fields but is still added here, as the
        // last column.
        builder.addBooleanField(FIELD_IS_POPULAR)
        // The builder is converted to SQL once, after every column has been added; execSQL runs
        // that single statement.
        database.execSQL(builder.convertToString())
    }

    @JvmStatic
    fun drop(database: SQLiteDatabase) {
        // IF EXISTS makes this a no-op on a database without the table, so it can run before
        // create regardless of the current schema.
        database.execSQL("DROP TABLE IF EXISTS $tableName")
    }

}
