package ru.albenix.amru.db.repositories;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import nl.qbusict.cupboard.annotation.Column;

import ru.albenix.amru.db.AmruSQLiteOpenHelper;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.utils.Dates;

/**
 * Records which adverts were viewed and when, one row per view holding the advert id and a
 * millisecond timestamp. Lookups go by advert id, and deleteExpired removes rows older than thirty
 * days relative to the current clock.
 */
public class ViewedAdvertRepository extends BaseRepository<ViewedAdvertRepository.ViewedAdvert> {

    public ViewedAdvertRepository(Context context, AmruSQLiteOpenHelper databaseHelper) {
        super(ViewedAdvert.class, context, databaseHelper);
    }
    
    public ViewedAdvertRepository(Context context, AmruSQLiteOpenHelper databaseHelper, Uri baseUri) {
        super(ViewedAdvert.class, context, databaseHelper, baseUri);
    }

    public void deleteExpired() {
        // 30 days in milliseconds
        final String expDay = String.valueOf(System.currentTimeMillis() - 2592000000L);
        // Example: when now is 3,000,000,000 ms the cutoff is 408,000,000, and every row whose
        // date is below it is deleted; the number is joined into the SQL text instead of being
        // bound.
        deleteByCondition("date < " + expDay);
    }

    public ViewedAdvert getByAdvertId(String advertId) {
        return get("advertId = ?", advertId);
    }

    public void save(Advert advert) {
        save(new ViewedAdvert(advert.getId()));
    }

    public static final class ViewedAdvert {
        /**
         * Maps the id to the _id column; while it is null, saving inserts a new row.
         */
        @Column(BaseColumns._ID)
        private Long id;
        private String advertId;
        private long date;

        /**
         * Cupboard needs this no-argument constructor to build entities from cursor rows.
         */
        public ViewedAdvert() {
            //empty
        }

        public ViewedAdvert(String advertId) {
            this.advertId = advertId;
            // Stamped in epoch milliseconds at creation, the same unit deleteExpired compares
            // against.
            this.date = System.currentTimeMillis();
        }

        @Deprecated
        public ViewedAdvert(Advert advert) {
            this(advert.getId());
        }

        public String advertId() {
            return advertId;
        }

        @Deprecated
        public boolean isExpired() {
            return Dates.monthAgoFromNow(date) >= 1;
        }
    }
}
