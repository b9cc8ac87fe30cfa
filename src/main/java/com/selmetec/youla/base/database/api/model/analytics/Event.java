/*
 * Defines the schema of the analytics event table: each event row has an autoincrementing id, a
 * unique uuid, a name and a parameters column. PROJECTION lists all four columns, and
 * ANALYTICS_EVENT is the content URI used to address the table.
 */
package com.selmetec.youla.base.database.api.model.analytics;

import android.net.Uri;

import com.selmetec.youla.base.database.api.model.YModel;
import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;

public class Event extends YModel {
    public static String PROJECTION[] = new String[] {
            FIELDS.ID,
            FIELDS.UUID,
            FIELDS.NAME,
            FIELDS.PARAMETERS,
    };

    @Override
    protected void onAddFields(CreateTableBuilder tableBuilder) {
        // The uuid column gets UNIQUE ON CONFLICT REPLACE, so inserting an event whose uuid
        // already exists makes SQLite delete the old row and insert the new one instead of
        // failing. The VARCHAR lengths are hints only, because SQLite does not enforce them.
        tableBuilder.addIntegerField(FIELDS.ID, true, true)
                .addVarcharField(FIELDS.UUID, 500, true, "REPLACE")
                .addVarcharField(FIELDS.NAME, 500, false)
                .addVarcharField(FIELDS.PARAMETERS, 1000, false);
    }

    public static final class FIELDS {
        public static final String ID = "id";
        public static final String UUID = "uuid";
        public static final String NAME = "event_name";
        public static final String PARAMETERS = "event_parameters";
    }

    public static final class URI {
        public static final Uri ANALYTICS_EVENT = Uri.parse("analytics_event");
    }
}
