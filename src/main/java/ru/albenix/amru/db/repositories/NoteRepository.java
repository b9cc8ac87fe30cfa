package ru.albenix.amru.db.repositories;

import android.content.Context;

import androidx.annotation.Nullable;

import nl.qbusict.cupboard.DatabaseCompartment;

import ru.albenix.amru.db.AmruSQLiteOpenHelper;
import ru.albenix.amru.model.Note;

/**
 * Finds the note attached to a given advert, on top of the generic repository.
 */
public class NoteRepository extends BaseRepository<Note> {
    public NoteRepository(Context context, AmruSQLiteOpenHelper databaseHelper) {
        super(Note.class, context, databaseHelper);
    }

    @Nullable
    public Note getByAdvertId(String advertId) {
        final DatabaseCompartment.QueryBuilder<Note> query = getStorage().query(Note.class);
        // Matches on advertId; get returns the first matching row, or null when none matches.
        query.withSelection("advertId = ?", advertId);
        return query.get();
    }
}
