/*
 * Manages the SQLite schema for the app database named by DB_NAME. On first creation it builds
 * each table through its model's create call. On any version change, up or down, it drops the
 * tables and rebuilds them from scratch. Local favorites survive this because they are saved to a
 * file before the drop and read back after the rebuild. Every time the database opens, it turns on
 * foreign keys and clears the Product table.
 */
package com.selmetec.youla.base.database.impl

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.selmetec.youla.base.database.api.model.Category
import com.selmetec.youla.base.database.api.model.CounterObjectIds
import com.selmetec.youla.base.database.api.model.Counters
import com.selmetec.youla.base.database.api.model.Image
import com.selmetec.youla.base.database.api.model.LocalFavorites
import com.selmetec.youla.base.database.api.model.Location
import com.selmetec.youla.base.database.api.model.Order
import com.selmetec.youla.base.database.api.model.Product
import com.selmetec.youla.base.database.api.model.ProductAttribute
import com.selmetec.youla.base.database.api.model.ProductAttributeValue
import com.selmetec.youla.base.database.api.model.ProductClaimType
import com.selmetec.youla.base.database.api.model.ProductDelivery
import com.selmetec.youla.base.database.api.model.Promotion
import com.selmetec.youla.base.database.api.model.SearchProduct
import com.selmetec.youla.base.database.api.model.SimilarProductsRelation
import com.selmetec.youla.base.database.api.model.Subscriptions
import com.selmetec.youla.base.database.api.model.TextsTable
import com.selmetec.youla.base.database.api.model.User
import com.selmetec.youla.base.database.api.model.UserClaimType
import com.selmetec.youla.base.database.api.model.UserProduct
import com.selmetec.youla.base.database.api.model.ViewedProduct
import com.selmetec.youla.base.database.api.model.analytics.Event
import com.selmetec.youla.base.database.api.model.analytics.PixelTouches
import com.selmetec.youla.base.database.api.model.analytics.Pixels
import com.selmetec.youla.base.database.api.model.messenger.MessengerChats
import com.selmetec.youla.base.database.api.model.messenger.MessengerDrafts
import com.selmetec.youla.base.database.api.model.messenger.MessengerMessages

class DbOpenHelper(private val context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    /**
     * SQLiteOpenHelper runs this inside a transaction when the database has no schema yet, so an
     * exception in any step rolls back the tables already created.
     */
    override fun onCreate(db: SQLiteDatabase) {
        User().createTable(db)
        UserClaimType().createTable(db)
        Subscriptions().createTable(db)
        ProductClaimType().createTable(db)
        val products = Product()
        products.createTable(db)
        val localFavorites = LocalFavorites()
        localFavorites.createTable(db)
        // Must follow the table creation above, since it inserts favorites saved by
        // writeMigrationDataToFile during onUpgrade back into the new table.
        localFavorites.readMigrationDataAndInsert(db, context)
        Counters().createTable(db)
        CounterObjectIds().createTable(db)
        SearchProduct().createTable(db)
        UserProduct().createTable(db)
        Location().createTable(db)
        Event().createTable(db)
        SimilarProductsRelation().createTable(db)
        Image().createTable(db)
        val categoriesTable = Category
        categoriesTable.create(db)
        Order().createTable(db)
        val productDelivery = ProductDelivery()
        productDelivery.createTable(db)
        val productAttribute = ProductAttribute()
        productAttribute.createTable(db)
        val productAttributeValue = ProductAttributeValue()
        productAttributeValue.createTable(db)
        val promotion = Promotion()
        promotion.createTable(db)
        val pixels = PixelTouches()
        pixels.createTable(db)
        val messengerChats = MessengerChats
        messengerChats.create(db)
        val messengerDrafts = MessengerDrafts
        messengerDrafts.create(db)
        val messengerMessages = MessengerMessages
        messengerMessages.create(db)
        TextsTable().createTable(db)
        ViewedProduct.create(db)
    }

    /**
     * Treats a downgrade like an upgrade. Opening with a lower DB_VERSION therefore wipes and
     * recreates the schema instead of throwing the default SQLiteOpenHelper downgrade exception.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
        return
    }

    /**
     * Runs on every open, after onCreate or onUpgrade when either of those was needed.
     */
    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        // SQLite keeps foreign-key enforcement off per connection by default, so it has to be set
        // on each open rather than once at creation.
        db.execSQL("PRAGMA foreign_keys='ON';")
        db.execSQL("DELETE FROM Product")
    }

    /**
     * Ignores both version numbers. Any change drops the tables listed here and then calls
     * onCreate, so their data is lost except what LocalFavorites saves.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        User().dropTable(db)
        val categoriesTable = Category
        categoriesTable.drop(db)
        UserClaimType().dropTable(db)
        Subscriptions().dropTable(db)
        ProductClaimType().dropTable(db)
        Product().dropTable(db)
        val local = LocalFavorites()
        // Must run before dropTable on the next line, while the favorites rows still exist, so
        // onCreate can read them back.
        local.writeMigrationDataToFile(db, context)
        local.dropTable(db)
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
        val messengerChats = MessengerChats
        messengerChats.drop(db)
        val messengerDrafts = MessengerDrafts
        messengerDrafts.drop(db)
        MessengerMessages.drop(db)
        TextsTable().dropTable(db)
        onCreate(db)
    }

    companion object {
        private const val DB_NAME = "ydb"
        /**
         * Changing this number makes the next open call onUpgrade or onDowngrade, which rebuilds
         * the schema.
         */
        private const val DB_VERSION = 581
    }
}
