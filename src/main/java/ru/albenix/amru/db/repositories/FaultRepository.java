package ru.albenix.amru.db.repositories;

import android.content.Context;

import java.util.ArrayList;

import nl.qbusict.cupboard.DatabaseCompartment;

import ru.albenix.amru.db.AmruSQLiteOpenHelper;
import ru.albenix.amru.model.Fault;

/**
 * Returns every stored Fault, sorted by name, through the generic repository.
 */
public class FaultRepository extends BaseRepository<Fault> {

    public FaultRepository(Context context, AmruSQLiteOpenHelper databaseHelper) {
            super(Fault.class, context, databaseHelper);
    }

    public ArrayList<Fault> getAllFaultList() {
        final DatabaseCompartment.QueryBuilder<Fault> query = getStorage().query(Fault.class);
        query.orderBy("name desc");
        final ArrayList<Fault> list = (ArrayList<Fault>) query.list();
        // Names sort descending, for example "b" before "a"; an empty table yields null, so
        // callers must check for null rather than for an empty list.
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list;
    }
}
