package ru.albenix.amru.db.repositories;

import android.content.Context;

import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

import ru.albenix.amru.db.AmruSQLiteOpenHelper;
import ru.albenix.amru.db.repositories.models.CallRecord;

/**
 * Stores call records and returns them most recent first.
 */
public final class CallHistoryRepository extends BaseRepository<CallRecord> {
    public CallHistoryRepository(Context context, AmruSQLiteOpenHelper databaseHelper) {
        super(CallRecord.class, context, databaseHelper);
    }

    public List<CallRecord> getHistory() {
        final DatabaseCompartment.QueryBuilder<CallRecord> query = getStorage().query(CallRecord.class);
        // Sorts by lastCallTime descending with no filter, so every stored call is returned and
        // the latest comes first.
        query.orderBy("lastCallTime desc");
        return query.list();
    }
}
