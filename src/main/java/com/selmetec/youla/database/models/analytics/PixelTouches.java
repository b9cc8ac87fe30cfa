/*
 * Defines the pixel_touches table, an integer id plus a pixel_url text column of length 100, and
 * exposes both its relative Uri and one built through YContentProvider.
 */
package com.selmetec.youla.database.models.analytics;

import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.YModel;

public class PixelTouches extends YModel {

    public static final Uri BASE_URI = Uri.parse("pixel_touches");
    public static final Uri FULL_URI = YContentProvider.buildUri(BASE_URI.toString());
    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntegerField("id", true, true);
        builder.addVarcharField("pixel_url", 100, false);
    }

    /**
     * Reuses the BASE_URI string, so the table name and the Uri path are always the same text.
     */
    @Override
    public String getTableName() {
        return BASE_URI.toString();
    }
}
