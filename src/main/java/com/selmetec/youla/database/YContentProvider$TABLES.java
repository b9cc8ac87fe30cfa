/*
 * Gathers the table name of each model into string constants, so code in this package can name a
 * table without building a model object itself. Each value is worked out once, when the class is
 * first initialized, by creating a model instance and calling its getTableName.
 */
package com.selmetec.youla.database;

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

final class YContentProvider$TABLES {
    /**
     * These fields are static final but not compile-time constants, because each comes from a
     * method call; they are not inlined into callers and are set in declaration order during class
     * initialization.
     */
    public static final String userTable = new User().getTableName();
    public static final String categoryTable = new Category().getTableName();
    public static final String productTable = new Product().getTableName();
    public static final String chatTable = new Chat().getTableName();
    public static final String chatMessageTable = new ChatMessage().getTableName();
    public static final String localFavoritesTable = new LocalFavorites().getTableName();
    public static final String countersTable = new Counters().getTableName();
    public static final String counterProductIdsTable = new CounterProductIds().getTableName();
    public static final String searchProductTable = new SearchProduct().getTableName();
    public static final String userProductTable = new UserProduct().getTableName();
    public static final String userClaimTypeTable = new UserClaimType().getTableName();
    public static final String productClaimTypeTable = new ProductClaimType().getTableName();
}
