/*
 * Finds, checks for and deletes AttachPhoto rows keyed by the advert's external id, on top of the
 * generic repository.
 */
package ru.albenix.amru.db.repositories;

import android.content.Context;

import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

import ru.albenix.amru.db.AmruSQLiteOpenHelper;
import ru.albenix.amru.model.AttachPhoto;

public class AttachPhotoRepository extends BaseRepository<AttachPhoto> {

	public AttachPhotoRepository(Context context, AmruSQLiteOpenHelper databaseHelper) {
		super(AttachPhoto.class, context, databaseHelper);
	}

	public List<AttachPhoto> getPhotosByExternalId(String advertExternalId) {
		final DatabaseCompartment.QueryBuilder<AttachPhoto> query = query();
		// The ORDER BY is appended inside the selection after the bound argument, so photos come
		// back ordered by timeCreated, oldest first; an empty result is returned as null, not as
		// an empty list.
		query.withSelection("advertExternalId = ? ORDER BY timeCreated", advertExternalId);
		final List<AttachPhoto> list = query.list();
		if (list == null || list.isEmpty()) {
			return null;
		}
		return list;
	}

	public boolean isPhotoAlreadyExists(AttachPhoto photo) {
		return getByLocal(photo) != null;
	}

	public AttachPhoto getByLocal(AttachPhoto photo) {
		final DatabaseCompartment.QueryBuilder<AttachPhoto> query = query();
		// A photo counts as existing when one row has both the same advert id and a pathPhoto
		// equal to its local path; get returns the first such row, or null.
		query.withSelection("advertExternalId = ? AND pathPhoto = ?", photo.getAdvertExternalId(), photo.getLocalPath());
		return query.get();
	}

	public void deleteAllByExternalId(String externalId) {
		getStorage().delete(AttachPhoto.class, "advertExternalId = ?", externalId);
	}
}
