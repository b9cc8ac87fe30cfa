/*
 * Builds a dealer summary from a JSON response that holds meta and data objects. meta supplies the
 * statistics and the advert count. data supplies the dealer's id, title and logo, plus its
 * adverts, from which one photo each is collected. If either object is missing, the instance is
 * marked invalid and every other field keeps its default, so callers should check isValid before
 * reading.
 */
package ru.albenix.amru.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.albenix.amru.net.clear.Registry;

public class AlphaDealer implements Serializable {

    private ArrayList<Statistic> stats;
    private String dealerId;
    private String title;
    private String logo;
    private int advertsCount;
    private ArrayList<String> photos;
    private boolean isValid;

    public AlphaDealer(JsonObject rootObj) {
        JsonObject metaobj = rootObj.getAsJsonObject("meta");
        JsonObject bodyObj = rootObj.getAsJsonObject("data");

        isValid = bodyObj != null && metaobj != null;
        if (isValid) {
            JsonObject statsObj = metaobj.getAsJsonObject("stat");
            // Statistics are optional: without a stat object, stats stays null. Parsing here sits
            // outside the try, so its errors are not wrapped.
            if (statsObj
                    != null) { stats = parseStat(statsObj); }
            try {
                JsonArray adverts = bodyObj.getAsJsonArray("adverts");
                photos = getPhotosFromAdverts(parseAdverts(adverts));

                JsonObject dealer = bodyObj.getAsJsonObject("dealer");
                dealerId = dealer.get("id").getAsString();
                title = dealer.get("title").getAsString();
                logo = dealer.get("logo").getAsString();
                advertsCount = metaobj.get("count").getAsInt();
            } catch (Exception e) {
                // Any failure above, such as a missing dealer object or a member of the wrong
                // type, is rethrown as JsonParseException with the cause kept.
                throw new JsonParseException(e.getMessage(), e);
            }
        }
    }

    public ArrayList<Statistic> getStats() {
        return stats;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public Integer getAdvertsCount() {
        return advertsCount;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public boolean isValid() {
        return isValid;
    }

    private static ArrayList<Statistic> parseStat(JsonObject statObj) {
        ArrayList<Statistic> stats = new ArrayList<>();
        // The stat object is parsed as one record, so the list holds exactly one element.
        stats.add(Registry.registry().getGson().fromJson(statObj, Statistic.class));
        return stats;
    }

    private static ArrayList<Advert> parseAdverts(JsonArray advertsArray) {
        return Registry.registry().getGson().fromJson(
                advertsArray, new TypeToken<ArrayList<Advert>>() {}.getType()
        );
    }

    private static ArrayList<String> getPhotosFromAdverts(List<Advert> adverts) {
        ArrayList<String> photos = new ArrayList<>();
        // Takes only the first photo of each advert. It skips adverts with no photos and adverts
        // whose first photo has a null getL(). For example, adverts with photos [p1, p2], [] and
        // [p3 with null L] give just [p1's L].
        for (Advert advert : adverts) {
            List<PhotoCar> advertPhotos = advert.getPhotos();
            if (advertPhotos != null && !advertPhotos.isEmpty()) {
                //first photo
                PhotoCar photo = advertPhotos.get(0);
                if (photo != null && photo.getL() != null) {
                    photos.add(photo.getL());
                }
            }
        }
        return photos;
    }

}
