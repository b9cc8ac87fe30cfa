/*
 * Opens the app's SQLite database and maps model classes to tables through Cupboard. The static
 * block installs one annotation-aware Cupboard instance in CupboardFactory and registers each
 * entity class before any helper is built. Every repository that calls CupboardFactory.cupboard()
 * therefore shares this mapping. Creating and upgrading tables is handed to Cupboard from the
 * open-helper callbacks.
 */
package ru.albenix.amru.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.CupboardFactory;

import ru.albenix.amru.db.repositories.ViewedAdvertRepository;
import ru.albenix.amru.db.repositories.models.CallRecord;
import ru.albenix.amru.db.repositories.models.DbSubscription;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.AttachPhoto;
import ru.albenix.amru.model.Fault;
import ru.albenix.amru.model.Note;

public class AmruSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "Amru.db";
    private static final int DATABASE_VERSION = 18;

    private static void register(Cupboard cupboard, Class... clazz){
        for (Class cls : clazz) {
            cupboard.register(cls);
        }
    }

    static {
        CupboardBuilder cupboardBuilder = new CupboardBuilder();
        cupboardBuilder.useAnnotations();
        CupboardFactory.setCupboard(cupboardBuilder.build());

        // The instance is fetched back from the factory so the registrations land on the same
        // object every later caller receives; a class left out of this list cannot be mapped to a
        // table.
        Cupboard cupboard = CupboardFactory.cupboard();
        register(cupboard, AttachPhoto.class, Fault.class, Note.class, DbSubscription.class, ViewedAdvertRepository.ViewedAdvert.class, CallRecord.class, Advert.class);
    }

    public AmruSQLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        CupboardFactory.cupboard().withDatabase(db).createTables();
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cupboard brings the tables of the registered classes up to their current fields before
        // the version-specific cleanup below runs.
        CupboardFactory.cupboard().withDatabase(db).upgradeTables();
        // Attached photos stored before version 7 are dropped when crossing that version
        if (oldVersion < 7 && newVersion >= 7) {
            // A null selection with no arguments matches every row. For example, an upgrade from
            // version 5 to 18 deletes all AttachPhoto rows, while one from 7 to 18 keeps them.
            CupboardFactory.cupboard().withDatabase(db).delete(AttachPhoto.class, null, new String[0]);
        }
    }
}
