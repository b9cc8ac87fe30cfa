/*
 * Creates, opens and rebuilds the app's SQLite database ydb at schema version 474. Any version
 * change, up or down, drops the listed tables and recreates them, so stored data is lost except
 * local favorites, which are saved to a file before their table is dropped and read back when it
 * is recreated. Each open turns foreign key checks on and empties the feed tables and Product.
 */
package com.selmetec.youla.database.base

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.selmetec.youla.database.models.CounterObjectIds
import com.selmetec.youla.database.models.Counters
import com.selmetec.youla.database.models.FeedItem
import com.selmetec.youla.database.models.Image
import com.selmetec.youla.database.models.LocalFavorites
import com.selmetec.youla.database.models.Location
import com.selmetec.youla.database.models.Order
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.database.models.ProductAttribute
import com.selmetec.youla.database.models.ProductAttributeValue
import com.selmetec.youla.database.models.ProductClaimType
import com.selmetec.youla.database.models.ProductDelivery
import com.selmetec.youla.database.models.ProductDiscount
import com.selmetec.youla.database.models.Promotion
import com.selmetec.youla.database.models.SearchProduct
import com.selmetec.youla.database.models.SimilarProductsRelation
import com.selmetec.youla.database.models.Subscriptions
import com.selmetec.youla.database.models.TextsTable
import com.selmetec.youla.database.models.User
import com.selmetec.youla.database.models.UserClaimType
import com.selmetec.youla.database.models.UserProduct
import com.selmetec.youla.database.models.analytics.Event
import com.selmetec.youla.database.models.analytics.PixelTouches
import com.selmetec.youla.database.models.analytics.Pixels
import com.selmetec.youla.messenger.db.dao.MessengerChatsDao
import com.selmetec.youla.messenger.db.dao.MessengerDraftsDao
import com.selmetec.youla.messenger.db.dao.MessengerMessagesDao
import com.selmetec.youla.repository.category.CategoryDao
import com.selmetec.youla.base.database.api.model.ViewedProduct

/**
 * The stored schema version is compared with 474 on first open; a lower one leads to onUpgrade, a
 * higher one to onDowngrade.
 */
class DbOpenHelper(private val context: Context) : SQLiteOpenHelper(context, "ydb", null, 474) {

    /**
     * Runs when the database file is new, and again at the end of onUpgrade after the tables are
     * dropped.
     */
    override fun onCreate(db: SQLiteDatabase) {
        User().createTable(db)
        UserClaimType().createTable(db)
        Subscriptions().createTable(db)
        ProductClaimType().createTable(db)
        Product().createTable(db)

        // Favorites are inserted right after their table exists, from the data onUpgrade wrote out
        // before dropping it.
        LocalFavorites().apply {
            createTable(db)
            readMigrationDataAndInsert(db, context)
        }
        Counters().createTable(db)
        CounterObjectIds().createTable(db)
        SearchProduct().createTable(db)
        UserProduct().createTable(db)
        Location().createTable(db)
        Event().createTable(db)
        SimilarProductsRelation().createTable(db)
        Image().createTable(db)
        CategoryDao.create(db)
        Order().createTable(db)
        ProductDelivery().createTable(db)
        ProductAttribute().createTable(db)
        ProductAttributeValue().createTable(db)
        Promotion().createTable(db)
        PixelTouches().createTable(db)
        ProductDiscount().createTable(db)
        MessengerChatsDao.create(db)
        MessengerDraftsDao.create(db)
        MessengerMessagesDao.create(db)
        FeedItem().createTables(db)
        TextsTable().createTable(db)
        ViewedProduct.create(db)
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        db.execSQL("PRAGMA foreign_keys='ON';")
        // Feed and product rows are wiped on every open, so none of them survive from one opening
        // of the database to the next.
        FeedItem.tables.forEach { table -> db.execSQL("DELETE FROM $table") }
        db.execSQL("DELETE FROM Product")
    }

    /**
     * Ignores oldVersion and newVersion: every version change drops the listed tables and rebuilds
     * the schema from scratch.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        User().dropTable(db)
        CategoryDao.drop(db)
        UserClaimType().dropTable(db)
        Subscriptions().dropTable(db)
        ProductClaimType().dropTable(db)
        Product().dropTable(db)

        LocalFavorites().apply {
            // Favorites are written out while their table still exists; after dropTable there
            // would be nothing left to save.
            writeMigrationDataToFile(db, context)
            dropTable(db)
        }

        Counters().dropTable(db)
        CounterObjectIds().dropTable(db)
        SearchProduct().dropTable(db)
        UserProduct().dropTable(db)
        Location().dropTable(db)
        Event().dropTable(db)
        SimilarProductsRelation().dropTable(db)
        Image().dropTable(db)
        Order().dropTable(db)
        ProductDelivery().dropTable(db)
        ProductAttribute().dropTable(db)
        ProductAttributeValue().dropTable(db)
        Promotion().dropTable(db)
        Pixels().dropTable(db)
        PixelTouches().dropTable(db)
        ProductDiscount().dropTable(db)
        MessengerChatsDao.drop(db)
        MessengerDraftsDao.drop(db)
        MessengerMessagesDao.drop(db)
        TextsTable().dropTable(db)
        FeedItem().dropTables(db)

        // Recreates the tables and reloads the saved favorites.
        onCreate(db)
    }

    /**
     * SQLiteOpenHelper throws on a downgrade by default; here a downgrade is rebuilt the same way
     * as an upgrade.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }

    companion object
}
