/*
 * Describes a table of product IDs kept for counters: onAddFields declares a product_id text
 * column of length 100 and a type column, columnSet names product_id as its only entry, and URI
 * holds the table's Uri.
 */
package com.selmetec.youla.database.models;

import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;

import java.util.HashSet;

/**
 * Модель таблицы с ID товаров для счётчиков
 */
public final class CounterProductIds extends YModel {
    public static final HashSet<String> columnSet = createProductIdSet();

    private static HashSet<String> createProductIdSet() {
        HashSet<String> productIdSet = new HashSet<>();
        productIdSet.add("product_id");
        return productIdSet;
    }

    @Override
    protected void onAddFields(CreateTableBuilder table) {
        table
            .addTextColumn("product_id", 100, false)
            .addColumn("type");
    }

    // Uri для таблицы
    public static final class URI {
        public static final Uri countersProductIdsUri = Uri.parse("counters_product_ids");
    }
}
