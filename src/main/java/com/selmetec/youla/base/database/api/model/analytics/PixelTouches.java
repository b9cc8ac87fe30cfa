/*
 * Defines the pixel_touches table, which holds an autoincrementing id and a pixel_url column. The
 * class also exposes the table name, a bare URI and a full URI obtained from DBUri for content
 * queries.
 */
package com.selmetec.youla.base.database.api.model.analytics;

import android.net.Uri;

import com.selmetec.youla.base.database.api.DBUri;
import com.selmetec.youla.base.database.api.model.YModel;
import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;

public class PixelTouches extends YModel {
    public static final String TABLE = "pixel_touches";

    public static final Uri BASE_URI = Uri.parse("pixel_touches");

    public static final Uri FULL_URI = DBUri.INSTANCE.createPixelTouches();

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    protected void onAddFields(CreateTableBuilder tableBuilder) {
        // The url column is declared VARCHAR(100) but is not unique, so the same url can be stored
        // more than once.
        tableBuilder.addIntegerField(FIELDS.ID, true, true)
                .addVarcharField(FIELDS.URL, 100, false);
    }

    public interface FIELDS {
        String ID = "id";
        String URL = "pixel_url";
    }
}
