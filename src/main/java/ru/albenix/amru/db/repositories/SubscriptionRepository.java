package ru.albenix.amru.db.repositories;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

import ru.albenix.amru.db.AmruSQLiteOpenHelper;
import ru.albenix.amru.db.repositories.models.DbSubscription;
import ru.albenix.amru.model.Query;
import ru.albenix.amru.model.Subscription;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.utils.gson.SubscriptionQueryTypeAdapter;

/**
 * Stores Subscription objects as DbSubscription rows and converts them back on the way out.
 * Lookups serialize a Query to JSON with a Gson that uses SubscriptionQueryTypeAdapter for Query,
 * then compare that text with the stored queryStr column. Two queries therefore match only when
 * they serialize to exactly the same string. Bulk saves go through the base class's
 * single-transaction write.
 */
public class SubscriptionRepository extends BaseRepository<DbSubscription> {

    /**
     * Built once per repository, so every lookup serializes queries with the same adapter setup.
     */
    private final Gson gson = gson();

    public SubscriptionRepository(Context context, AmruSQLiteOpenHelper databaseHelper) {
        super(DbSubscription.class, context, databaseHelper);
    }

    SubscriptionRepository(Context context, AmruSQLiteOpenHelper databaseHelper, Uri baseUri) {
        super(DbSubscription.class, context, databaseHelper, baseUri);
    }

    public boolean hasSubscription(Query cleanQuery) {
        return fromQuery(cleanQuery) != null;
    }

    public Subscription fromQuery(Query query) {
        final DbSubscription subscription = internalFromQuery(query);
        return subscription != null ? subscription.toSubscription() : null;
    }

    @Nullable
    private DbSubscription internalFromQuery(Query query) {
        // An exact string comparison: a query that differs only in field order or formatting of
        // its JSON will not find the stored row.
        final String queryStr = gson.toJson(query);
        DatabaseCompartment.QueryBuilder<DbSubscription> builder = getStorage().query(DbSubscription.class);
        builder.withSelection("queryStr = ?", queryStr);
        return builder.get();
    }

    public List<Subscription> getAllSubs() {
        List<DbSubscription> list = getAll();
        List<Subscription> modelsList = new ArrayList<>();
        for (DbSubscription DbSubscription : list) {
            modelsList.add(DbSubscription.toSubscription());
        }
        return modelsList;
    }

    public void save(Subscription subscription) {
        // Resolves to the base save(T), which inserts the row and returns its id.
        save(new DbSubscription(subscription));
    }

    public void saveAll(List<Subscription> subscriptions) {
        List<DbSubscription> cachedList = new ArrayList<>();
        for (Subscription subscription : subscriptions) {
            cachedList.add(new DbSubscription(subscription));
        }
        // The list holds DbSubscription, so this resolves to the inherited saveAll and writes all
        // rows in one transaction.
        saveAll(cachedList);
    }

    public void save(int id, String email, int periodInHours) {
        // The row must exist: getById returns null for an unknown id, and only email and period
        // are changed before the whole row is written back.
        DbSubscription model = getById((long) id);
        model.setEmail(email);
        model.setPeriodInHours(periodInHours);
        save(model);
    }

    public static Gson gson() {
        return Registry.registry()
                .provideGsonBuilder()
                .registerTypeAdapter(Query.class, new SubscriptionQueryTypeAdapter(Registry.registry().getGson()))
                .create();
    }
}
