/*
 * Table counter_objects holding object ids with an integer type column, with a relative
 * counters_ids URI for reaching it; its generated key set holds only object_id.
 */
package com.selmetec.youla.database.models;

import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;

import java.util.HashSet;

public final class CounterObjectIds extends YModel {

    static {
        generateKeys();
    }

    private static HashSet<String> generateKeys() {
        HashSet<String> strings = new HashSet<>();
        strings.add("object_id");
        return strings;
    }

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addVarcharField("object_id", 100, false);
        builder.addIntegerField("type");
    }

    @Override
    public String getTableName() {
        return "counter_objects";
    }

    public static final class URI {
        public static final Uri COUNTERS_IDS = Uri.parse("counters_ids");
    }
}
