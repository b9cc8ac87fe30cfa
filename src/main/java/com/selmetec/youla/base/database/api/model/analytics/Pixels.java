/*
 * Names the pixels table for the model layer but refuses to build its schema.
 */
package com.selmetec.youla.base.database.api.model.analytics;

import com.selmetec.youla.base.database.api.model.YModel;
import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;

public class Pixels extends YModel {

    public static final String TABLE = "pixels";

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    protected void onAddFields(CreateTableBuilder tableBuilder) {
        // Any attempt to have this model create its table ends in this RuntimeException.
        throw new RuntimeException("table :pixels can't be created !");
    }
}
