/*
 * Declares the analytics_event columns for the YModel layer, with a projection of the same columns
 * and a relative Uri for the data.
 */
package com.selmetec.youla.database.models.analytics;

import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.models.YModel;

public class Event extends YModel{

    /**
     * Must name exactly the columns added in onAddFields, in any order the caller expects; a name
     * the table lacks makes a query with this projection fail.
     */
    public static String[] PROJECTION = new String[]{
            "id",
            "uuid",
            "event_name",
            "event_parameters"
    };

    public static final class URI{
        public static final Uri ANALYTICS_EVENT = Uri.parse("analytics_event");
    }

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntegerField("id", true, true);
        builder.addVarcharField("uuid", 500, true, "REPLACE");
        builder.addVarcharField("event_name", 500, false);
        builder.addVarcharField("event_parameters", 1000, false);
    }
}
