/*
 * Names the pixels table but refuses to define its columns: onAddFields always throws, so the
 * table cannot be built here.
 */
package com.selmetec.youla.database.models.analytics;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.models.YModel;

public class Pixels extends YModel {
    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        throw new RuntimeException("table :pixels can't be created !");
    }

    @Override
    public String getTableName() {
        return "pixels";
    }
}
