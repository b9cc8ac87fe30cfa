/*
 * Manages the local SQLite database "ydb" at schema version 68, building one table per model
 * class. On first creation it creates every table and fills the Category table from bundled
 * resources. Any change of version, up or down, drops all tables and runs the same creation path
 * again, so locally stored rows are discarded rather than migrated.
 */
package com.selmetec.youla.database;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selmetec.youla.database.models.Category;
import com.selmetec.youla.database.models.Chat;
import com.selmetec.youla.database.models.ChatMessage;
import com.selmetec.youla.database.models.CounterProductIds;
import com.selmetec.youla.database.models.Counters;
import com.selmetec.youla.database.models.LocalFavorites;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.ProductClaimType;
import com.selmetec.youla.database.models.SearchProduct;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.database.models.UserClaimType;
import com.selmetec.youla.database.models.UserProduct;

final class YContentProvider$DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "ydb";
    /**
     * Raising or lowering this number makes the next open call onUpgrade or onDowngrade, which
     * wipes and rebuilds every table.
     */
    private static final int DB_VERSION = 68;
    /**
     * Kept from the constructor's context so onCreate can read the raw category data later.
     */
    private Resources resources;

    public YContentProvider$DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        resources = context.getResources();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new User().createTable(db);
        new Category().createTable(db);
        // Category data is imported right after the Category table is created, so the import has a
        // table to write to.
        Category.importFromRaw(resources, db);
        new UserClaimType().createTable(db);
        new ProductClaimType().createTable(db);
        new Product().createTable(db);
        new Chat().createTable(db);
        new ChatMessage().createTable(db);
        new LocalFavorites().createTable(db);
        new Counters().createTable(db);
        new CounterProductIds().createTable(db);
        new SearchProduct().createTable(db);
        new UserProduct().createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int currV) {

        // Every table is dropped whatever oldV and currV are, then onCreate rebuilds and reseeds
        // them; nothing is carried over between versions.
        new User().dropTable(db);
        new Category().dropTable(db);
        new UserClaimType().dropTable(db);
        new ProductClaimType().dropTable(db);
        new Product().dropTable(db);
        new Chat().dropTable(db);
        new ChatMessage().dropTable(db);
        new LocalFavorites().dropTable(db);
        new Counters().dropTable(db);
        new CounterProductIds().dropTable(db);
        new SearchProduct().dropTable(db);
        new UserProduct().dropTable(db);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion,
                            int newVersion) {
        // A downgrade is treated like an upgrade; without this override SQLiteOpenHelper would
        // throw instead of opening the database.
        onUpgrade(db, oldVersion, newVersion);
    }

}
