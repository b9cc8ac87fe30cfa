/*
 * Serializes a Query for subscriptions through an injected Gson. It first rewrites the query's
 * kladdr list in place, then builds the JSON tree and strips the paging and ordering keys.
 */
package ru.albenix.amru.utils.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ru.am.kutils.Objects;
import ru.albenix.amru.model.Query;

public final class SubscriptionQueryTypeAdapter implements JsonSerializer<Query> {

    private final Gson gson;

    public SubscriptionQueryTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public JsonElement serialize(Query query, Type typeOfSrc, JsonSerializationContext context) {
        query.setKladdr(excludeInvalidRegions(query.kladdrs()));
        // The injected Gson must not have this adapter registered for Query, or toJsonTree would
        // call back into serialize; the cast assumes Query serializes as a JSON object.
        JsonObject result = (JsonObject) gson.toJsonTree(query);
        result.remove("page");
        result.remove("pageSize");
        result.remove("searchOrder");
        return result;
    }

    private ArrayList<String> excludeInvalidRegions(List<String> kladdrs) {
        final ArrayList<String> regions = new ArrayList<>();
        if (kladdrs != null) {
            for (String region : kladdrs) {
                if (isRegionNotRussia(region)) regions.add(region);
            }
        }
        // An empty result becomes null, which Gson's default settings omit from the output. For
        // example ["0","77"] gives ["77"], while ["0"] or null gives null.
        return regions.isEmpty() ? null : regions;
    }

    private boolean isRegionNotRussia(String region) {
        return !Objects.equal(region, "0");
    }
}
