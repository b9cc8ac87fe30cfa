package ru.albenix.amru.db.repositories;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.DatabaseCompartment;
import nl.qbusict.cupboard.QueryResultIterable;
import nl.qbusict.cupboard.convert.EntityConverter;

import ru.albenix.amru.db.AmruSQLiteOpenHelper;

/**
 * Generic create, read, update and delete access to one Cupboard-registered entity class through
 * the shared open helper. Nearly every call goes through getStorage, which wraps the writable
 * database; only queryAll uses the readable one. Bulk writes go through putInSingleTransaction, so
 * a batch is stored completely or not at all. Methods that return a Cursor leave closing it to the
 * caller, while getCount and cursorToList close the cursor themselves.
 */
public class BaseRepository<T> {
	private final Class<T> clazz;
	private final AmruSQLiteOpenHelper databaseHelper;
	private final Uri baseUri;
	protected final Context context;

	public BaseRepository(Class<T> clazz, Context context, AmruSQLiteOpenHelper databaseHelper) {
		this(clazz, context, databaseHelper, obtainEmptyUri());
	}

	private static Uri obtainEmptyUri() {
		// Builds a bare content-scheme URI with no authority, used as the default base URI.
		return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).build();
	}

	public BaseRepository(Class<T> clazz, Context context, AmruSQLiteOpenHelper databaseHelper, Uri baseUri) {
		this.clazz = clazz;
		this.context = context;
		this.databaseHelper = databaseHelper;
		this.baseUri = baseUri;
	}

	public Cursor queryByIds(String[] ids) {
		// Example: ids {"4","9"} selects rows whose _id is 4 or 9; the caller must close the
		// returned cursor.
		return queryIn("_id", ids).getCursor();
	}

	public Cursor queryAll() {
		return CupboardFactory.cupboard().withDatabase(databaseHelper.getReadableDatabase()).query(clazz).getCursor();
	}

	public T getById(Long id) {
		return getStorage().get(clazz, id);
	}

	public List<T> getAll() {
		return getStorage().query(clazz).list();
	}

	protected List<T> getAllByFieldIn(String columnName, String value) {
		DatabaseCompartment.QueryBuilder<T> query = getStorage().query(clazz);
		// columnName is pasted into the SQL text and only value is bound as an argument, so the
		// column name must come from code, not from data.
		query.withSelection(columnName + " = ?", value);
		return query.list();
	}

	protected Cursor getAllDataByFieldIn(String columnName, String value) {
		DatabaseCompartment.QueryBuilder<T> query = getStorage().query(clazz);
		query.withSelection(columnName + " = ?", value);
		return query.getCursor();
	}

	protected T get(String condition, String... args) {
		DatabaseCompartment.QueryBuilder<T> query = getStorage().query(clazz);
		query.withSelection(condition, args);
		return query.get();
	}

	public long save(T model) {
		// put inserts the entity, or replaces the row when it already carries an id, and returns
		// the row id.
		final long id = getStorage().put(model);
		notifyItemUri(id);
		return id;
	}

	public void saveAll(Collection<T> models) {
		putInSingleTransaction(models);
	}

	public void saveAllWithoutNotify(Collection<T> models) {

		putInSingleTransaction(models);
	}

	public void update(T model) {
		final ContentValues values = CupboardFactory.cupboard().withEntity(clazz).toContentValues(model);
		getStorage().update(clazz, values);
	}

	public void updateWithoutNotify(T model) {
		final ContentValues values = CupboardFactory.cupboard().withEntity(clazz).toContentValues(model);
		getStorage().update(clazz, values);
	}

	public void updateAll(List<T> models) {
		
		putInSingleTransaction(models);
	}

	protected DatabaseCompartment.QueryBuilder<T> query() {
		return getStorage().query(clazz);
	}

	protected DatabaseCompartment getStorage() {
		return CupboardFactory.cupboard().withDatabase(databaseHelper.getWritableDatabase());
	}

	protected SQLiteDatabase getWritableStorage() {
		return databaseHelper.getWritableDatabase();
	}

	public void delete(T model) {
		deleteWithoutNotify(model);
		context.getContentResolver();
	}
	public void deleteWithoutNotify(T model) {
		getStorage().delete(model);
	}

	public void delete(long id) {
		getStorage().delete(clazz, id);
		notifyItemUri(id);
	}

	public void deleteAll() {
		deleteAll(/* notifyChanges = */ true);
	}

	public void deleteAllWithoutNotify() {
		deleteAll(/* notifyChanges = */ false);
	}

	public void deleteByCondition(String condition) {
		getStorage().delete(clazz, condition, new String[0]);
	}

	public int getCount() {
		Cursor cursor = getStorage().query(clazz).getCursor();
		if (cursor != null) {
			try {
				return cursor.getCount();
			} finally {
				cursor.close();
			}
		}
		// -1 is returned only when no cursor was obtained, which keeps it apart from a real count
		// of zero.
		return -1;
	}

	public void unregisterObserver(ContentObserver observer) {
		context.getContentResolver().unregisterContentObserver(observer);
	}

	protected void deleteAll(boolean notifyChanges) {
		// An empty selection matches every row of the table.
		getStorage().delete(clazz, "", new String[0]);
	}

	protected Cursor query(String condition, String... args) {
		DatabaseCompartment.QueryBuilder<T> query = getStorage().query(clazz);
		query.withSelection(condition, args);
		return query.getCursor();
	}

	protected QueryResultIterable<T> queryIn(String fieldName, String[] ids) {
		// Builds one placeholder per id: three ids give "fieldName IN (?, ?, ?)", and the ids are
		// bound in that order.
		StringBuilder placeholders = new StringBuilder(fieldName + " IN (");
		for (int i = 0; i < ids.length; i++) {
			placeholders.append("?");
			if (i != ids.length - 1) {
				placeholders.append(", ");
			}
		}
		placeholders.append(")");
		DatabaseCompartment.QueryBuilder<T> query = getStorage().query(clazz);
		query.withSelection(placeholders.toString(), ids);
		return query.query();
	}

	/**
	 * Converts every row to an entity and closes the cursor, so the caller must not use it
	 * afterwards; a null or empty cursor yields an empty list.
	 */
	protected List<T> cursorToList(Cursor cursor) {
		List<T> list = new ArrayList<T>();
		final EntityConverter<T> entityConverter = CupboardFactory
				.cupboard().getEntityConverter(clazz);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						T object = entityConverter.fromCursor(cursor);
						list.add(object);
					} while (cursor.moveToNext());
				}
			} finally {
				cursor.close();
			}
		}
		return list;
	}

	private void putInSingleTransaction(Collection<T> models) {
		final SQLiteDatabase db = databaseHelper.getWritableDatabase();
		// If any insert throws, endTransaction runs without setTransactionSuccessful and rolls
		// back the whole batch.
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			final EntityConverter<T> entityConverter = CupboardFactory.cupboard().getEntityConverter(clazz);
			// The table name is wrapped in single quotes before it is passed to the raw insert and
			// replace calls.
			final String table = "'" + entityConverter.getTable() + "'";
			for (T model : models) {
				// One ContentValues object is reused, so it is cleared each time to keep a
				// previous model's columns out of the next row.
				values.clear();
				entityConverter.toValues(model, values);
				// A model with an id overwrites or creates that row; a model without one is
				// inserted, and the new row id is written back into the model.
				if (values.getAsLong(BaseColumns._ID) != null) {
					db.replaceOrThrow(table, BaseColumns._ID, values);
				} else {
					final long id = db.insertOrThrow(table, BaseColumns._ID, values);
					entityConverter.setId(id, model);
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	protected void notifyItemUri(long id) {
		context.getContentResolver();
	}
}
