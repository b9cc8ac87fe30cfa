/*
 * Holds a vehicle search filter that survives serialization and reports each change to an optional
 * listener and an optional RxJava subject. Setters normalize their input through the checkAndNull
 * overloads, so empty lists, id-less items and ranges with no bounds are all stored as null. Each
 * setter assigns and calls notifyAboutChanges only when the normalized value differs from the
 * current one. optionsChangedCount derives a badge count from the stored state. toQuery,
 * toAlphaDealerRequestParams and the string helpers turn the state into request parameters and
 * display text.
 */
package ru.albenix.amru.model;

import android.content.Context;
import android.text.format.DateFormat;

import clearnet.android.CallbackHolder;

import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.am.components.models.Identifiable;
import ru.am.components.models.Selectable;
import ru.am.kutils.Objects;
import ru.albenix.amru.R;
import ru.albenix.amru.net.clear.ServerApi;
import ru.albenix.amru.utils.Convert;

public class SearchOptions implements Serializable {
    /**
     * Publication item ids read by getPublicationDate; any other id, ALL_PERIOD included, yields
     * no date bound.
     */
    private static final String THREE_DAYS = "2";
    private static final String WEEK = "3";
    private static final String TWO_WEEKS = "4";
    private static final String MONTH = "5";
    private static final String ALL_PERIOD = "0";
    private static final String ONE_DAY = "1";
    public static final String SELLERS_OFFICIAL_DEALERS = "";
    public static final String SELLERS_PRIVATE = "1";
    public static final String SELLERS_AUTO_DEALERS = "3";
    public static final Integer BRAND_CATEGORY_DOMESTIC = 1;
    public static final Integer BRAND_CATEGORY_FOREIGN = 2;
    public static final Integer BRAND_CATEGORY_ALL = null;
    public static final String SEARCH_TYPE_NEW = "1";
    public static final String SEARCH_TYPE_OLD = "0";
    public static final String SEARCH_TYPE_ALL = "";
    public static final String AM_CATEGORY_NAME = "am";
    private ArrayList<Region> regions;
    private Brand brand;
    private ConcreteModel model;
    private Generation generation;
    private ArrayList<Item> bodyTypes;
    private ArrayList<Item> driveTypes;
    private ArrayList<Item> doorsNum;
    private ArrayList<Item> seatsCount;
    private ArrayList<Item> carColors;
    private ArrayList<Item> engineTypes;
    private ArrayList<Item> carStates;
    private boolean hasPhoto;
    private boolean isCustoms;
    private boolean isDealerHasCar;
    private Item pts;
    private Item seller;
    private Item wheelType;
    private Price price;
    private Item searchOrder;
    private Item publication;
    /**
     * The listener and subject are transient, so a deserialized instance has neither and sends no
     * notifications until they are set again.
     */
    private transient SearchOptionsListener searchOptionsListener;
    private transient PublishSubject<SearchOptions> subject;
    private Range mileage;
    private Range enginePower;
    private Range engineVol;
    private Range years;
    private ArrayList<Item> gearTypes;
    /**
     * Starts as the all-types value; optionsChangedCount and toQuery read it through
     * getCurrentSearchType.
     */
    private String currentSearchType = SEARCH_TYPE_ALL;
    private Item certificateId;
    private boolean isCreditable;
    private boolean isVinChecked;
    /**
     * Set automatically by setRegions, or directly through setDistance.
     */
    private int distance;
    /**
     * Not cleared by clean and not counted in optionsChangedCount; it is only handed on to the
     * Query in toQuery.
     */
    private List<Certificate> certificates = new ArrayList<>();

    /**
     * Only the first selected region is sent, and null is sent when no regions are set; brand and
     * model pass through unchanged.
     */
    public ServerApi.AlphaDealerRequestParams toAlphaDealerRequestParams() {
        Region region = null;

        if(regions != null && !regions.isEmpty()) {
            region = regions.get(0);
        }

        return new ServerApi.AlphaDealerRequestParams(region, brand, model);
    }

    public ArrayList<Region> getRegions() {
        return regions;
    }

    public void setRegions(ArrayList<Region> regions) {
        // An empty list, or a single region whose id is "FAKE_ID", becomes null, so either one
        // compares equal to having no regions.
        ArrayList<Region> tmp = checkAndNullRegions(regions);
        if(!Objects.equal(this.regions, tmp)) {
            this.regions = tmp;
            // Exactly one region seeds the distance from its default radius using integer
            // division, so 25000 gives 25 and 1500 gives 1. Several regions or none reset it to 0.
            distance = tmp != null && tmp.size() == 1 ? tmp.get(0).getDefaultRadius() / 1000 : 0;
            notifyAboutChanges();
        }
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        if(this.distance != distance) {
            this.distance = distance;
            notifyAboutChanges();
        }
    }

    public Brand getBrand() {
        return brand;
    }

    /**
     * The model depends on the brand and the generation depends on the model, so a brand change
     * clears both before listeners are told.
     */
    public void setBrand(Brand brand) {
        Brand tmp = checkAndNull(brand);
        if(!Objects.equal(this.brand, tmp)) {
            this.brand = tmp;
            model = null;
            generation = null;
            notifyAboutChanges();
        }
    }

    /**
     * Skips normalization and the equality check, so it stores a brand even when its id is null
     * and always notifies, even if nothing changed.
     */
    public void setBrandNullIdAllowed(Brand brand) {
        this.brand = brand;
        model = null;
        generation = null;
        notifyAboutChanges();
    }

    public ConcreteModel getModel() {
        return model;
    }

    /**
     * Clears the generation on a change, for the same dependency reason as setBrand.
     */
    public void setModel(ConcreteModel model) {
        // The ConcreteModel overload treats a wrapper as absent when its inner model normalizes to
        // null.
        ConcreteModel tmp = checkAndNull(model);
        if(!Objects.equal(this.model, tmp)) {
            this.model = tmp;
            generation = null;
            notifyAboutChanges();
        }
    }

    public Generation getGeneration() {
        return generation;
    }

    public void setGeneration(Generation generation) {
        Generation tmp = checkAndNull(generation);
        if(!Objects.equal(this.generation, tmp)) {
            this.generation = tmp;
            notifyAboutChanges();
        }
    }

    public ArrayList<Item> getBodyTypes() {
        return bodyTypes;
    }

    public void setBodyTypes(ArrayList<Item> bodyTypes) {
        // An empty list becomes null, so an empty selection and no selection compare equal and
        // neither counts toward optionsChangedCount.
        ArrayList tmp = checkAndNull(bodyTypes);
        if(!Objects.equal(this.bodyTypes, tmp)) {
            this.bodyTypes = tmp;
            notifyAboutChanges();
        }
    }

    public ArrayList<Item> getDriveTypes() {
        return driveTypes;
    }

    public void setDriveTypes(ArrayList<Item> driveTypes) {
        ArrayList tmp = checkAndNull(driveTypes);
        if(!Objects.equal(this.driveTypes, tmp)) {
            this.driveTypes = tmp;
            notifyAboutChanges();
        }
    }

    public ArrayList<Item> getDoorsNum() {
        return doorsNum;
    }

    public void setDoorsNum(ArrayList<Item> doorsNum) {
        ArrayList tmp = checkAndNull(doorsNum);
        if(!Objects.equal(this.doorsNum, tmp)) {
            this.doorsNum = tmp;
            notifyAboutChanges();
        }
    }

    public ArrayList<Item> getSeatsCount() {
        return seatsCount;
    }

    public void setSeatsCount(ArrayList<Item> seatsCount) {
        ArrayList tmp = checkAndNull(seatsCount);
        if(!Objects.equal(this.seatsCount, tmp)) {
            this.seatsCount = tmp;
            notifyAboutChanges();
        }
    }

    public ArrayList<Item> getCarColors() {
        return carColors;
    }

    public void setCarColors(ArrayList<Item> carColors) {
        ArrayList tmp = checkAndNull(carColors);
        if(!Objects.equal(this.carColors, tmp)) {
            this.carColors = tmp;
            notifyAboutChanges();
        }
    }

    public ArrayList<Item> getEngineTypes() {
        return engineTypes;
    }

    public void setEngineTypes(ArrayList<Item> engineTypes) {
        ArrayList tmp = checkAndNull(engineTypes);
        if(!Objects.equal(this.engineTypes, tmp)) {
            this.engineTypes = tmp;
            notifyAboutChanges();
        }
    }

    public ArrayList<Item> getGearTypes() {
        return gearTypes;
    }

    public void setGearTypes(ArrayList<Item> gearTypes) {
        ArrayList tmp = checkAndNull(gearTypes);
        if(!Objects.equal(this.gearTypes, tmp)) {
            this.gearTypes = tmp;
            notifyAboutChanges();
        }
    }

    public ArrayList<Item> getCarStates() {
        return carStates;
    }

    public void setCarStates(ArrayList<Item> carStates) {
        ArrayList tmp = checkAndNull(carStates);
        if(!Objects.equal(this.carStates, tmp)) {
            this.carStates = tmp;
            notifyAboutChanges();
        }
    }

    public boolean hasPhoto() {
        return hasPhoto;
    }

    public void setPhoto(boolean photo) {
        if(this.hasPhoto != photo) {
            this.hasPhoto = photo;
            notifyAboutChanges();
        }
    }

    public boolean isCustoms() {
        return isCustoms;
    }

    public void setCustoms(boolean isCustoms) {
        if(this.isCustoms != isCustoms) {
            this.isCustoms = isCustoms;
            notifyAboutChanges();
        }
    }

    public boolean isDealerHasCar() {
        return isDealerHasCar;
    }

    public void setDealerHasCar(boolean isDealerHasCar) {
        if(this.isDealerHasCar != isDealerHasCar) {
            this.isDealerHasCar = isDealerHasCar;
            notifyAboutChanges();
        }
    }

    public boolean isVinChecked() {
        return isVinChecked;
    }

    public void setVinChecked(boolean isVinChecked) {
        if(this.isVinChecked != isVinChecked) {
            this.isVinChecked = isVinChecked;
            notifyAboutChanges();
        }
    }

    public Item getPts() {
        return pts;
    }

    public void setPts(Item pts) {
        Item tmp = checkAndNull(pts);
        if(!Objects.equal(this.pts, tmp)) {
            this.pts = tmp;
            notifyAboutChanges();
        }
    }

    public Item getSeller() {
        return seller;
    }

    public void setSeller(Item seller) {
        Item tmp = checkAndNull(seller);
        if(!Objects.equal(this.seller, tmp)) {
            this.seller = tmp;
            notifyAboutChanges();
        }
    }

    public Item getWheelType() {
        return wheelType;
    }

    public void setWheelType(Item wheelType) {
        Item tmp = checkAndNull(wheelType);
        if(!Objects.equal(this.wheelType, tmp)) {
            this.wheelType = tmp;
            notifyAboutChanges();
        }
    }

    public Price getPrice() {
        return price;
    }

    /**
     * A price with neither min nor max is stored as null.
     */
    public void setPrice(Price price) {
        Price tmp = checkAndNull(price);
        if(!Objects.equal(this.price, tmp)) {
            this.price = tmp;
            notifyAboutChanges();
        }
    }

    public Item getSearchOrder() {
        return searchOrder;
    }

    public void setSearchOrder(Item searchOrder) {
        Item tmp = checkAndNull(searchOrder);
        if(!Objects.equal(this.searchOrder, tmp)) {
            this.searchOrder = tmp;
            notifyAboutChanges();
        }
    }


    public Item getPublication() {
        return publication;
    }

    public void setPublication(Item publication) {
        Item tmp = checkAndNull(publication);
        if(!Objects.equal(this.publication, tmp)) {
            this.publication = tmp;
            notifyAboutChanges();
        }
    }

    public boolean isCreditable() {
        return isCreditable;
    }

    public void setCreditable(boolean isCreditable) {
        if(this.isCreditable != isCreditable) {
            this.isCreditable = isCreditable;
            notifyAboutChanges();
        }
    }

    /**
     * Turns the publication period into a lower date bound: the current time minus the period,
     * formatted as yyyy.MM.dd. For example, id "3" on 2020.01.15 gives 2020.01.08.
     */
    public String getPublicationDate() {
        if(publication == null || publication.getId() == null)
            return null;

        long duration;
        // Switching on a String compares with equals, so the ids must match the constants exactly.
        switch (publication.getId()) {
            case ONE_DAY:
                duration = TimeUnit.HOURS.toMillis(24);
                break;
            case THREE_DAYS:
                duration = TimeUnit.DAYS.toMillis(3);
                break;
            case WEEK:
                duration = TimeUnit.DAYS.toMillis(7);
                break;
            case TWO_WEEKS:
                duration = TimeUnit.DAYS.toMillis(14);
                break;
            case MONTH:
                // A month is taken as a flat 30 days, not a calendar month.
                duration = TimeUnit.DAYS.toMillis(30);
                break;

            // An unknown id falls through to the ALL_PERIOD branch and gives null, which means no
            // date restriction.
            default:
            case ALL_PERIOD:
                return null;
        }

        long date = System.currentTimeMillis() - duration;

        return DateFormat.format("yyyy.MM.dd", new Date(date)).toString();
    }

    public Range getYears() {
        return years;
    }

    public void setYears(Range years) {
        Range tmp = checkAndNull(years);
        if(!Objects.equal(this.years, tmp)) {
            this.years = tmp;
            notifyAboutChanges();
        }
    }

    /**
     * Picks a format by which bounds exist: both use years_of_to, a missing min uses years_to with
     * the max, and otherwise years_of with the min. setYears never stores a range with both bounds
     * null, so the max is present whenever the min is missing.
     */
    public String getYearsString(Context context) {
        if(years == null)
            return null;

        if(years.getMin() != null && years.getMax() != null) {
            return context.getString(R.string.years_of_to, years.getMin(), years.getMax());
        }
        if(years.getMin() == null) {
            return context.getString(R.string.years_to, years.getMax());
        }
        return context.getString(R.string.years_of, years.getMin());
    }

    public Range getEnginePower() {
        return enginePower;
    }

    public void setEnginePower(Range enginePower) {
        Range tmp = checkAndNull(enginePower);
        if(!Objects.equal(this.enginePower, tmp)) {
            this.enginePower = tmp;
            notifyAboutChanges();
        }
    }

    /**
     * Same three-way choice of format as getYearsString, using the engine power strings.
     */
    public String getEnginePowerString(Context context) {
        if(enginePower == null)
            return null;

        if(enginePower.getMin() != null && enginePower.getMax() != null) {
            return context.getString(R.string.engine_power_of_to, enginePower.getMin(), enginePower.getMax());
        }
        if(enginePower.getMin() == null) {
            return context.getString(R.string.engine_power_to, enginePower.getMax());
        }
        return context.getString(R.string.engine_power_of, enginePower.getMin());
    }

    public Range getEngineVol() {
        return engineVol;
    }

    public void setEngineVol(Range engineVol) {
        Range tmp = checkAndNull(engineVol);
        if(!Objects.equal(this.engineVol, tmp)) {
            this.engineVol = tmp;
            notifyAboutChanges();
        }
    }

    /**
     * Same three-way choice of format as getYearsString, using the engine volume strings.
     */
    public String getEngineVolString(Context context) {
        if(engineVol == null)
            return null;

        if(engineVol.getMin() != null && engineVol.getMax() != null) {
            return context.getString(R.string.engine_vol_of_to, engineVol.getMin(), engineVol.getMax());
        }
        if(engineVol.getMin() == null) {
            return context.getString(R.string.engine_vol_to, engineVol.getMax());
        }
        return context.getString(R.string.engine_vol_of, engineVol.getMin());
    }

    public Range getMileage() {
        return mileage;
    }

    public void setMileage(Range mileage) {
        Range tmp = checkAndNull(mileage);
        if(!Objects.equal(this.mileage, tmp)) {
            this.mileage = tmp;
            notifyAboutChanges();
        }
    }

    /**
     * Same three-way choice of format as getYearsString, except each bound is passed through
     * Convert.splitWithSpace before formatting.
     */
    public String getMileageString(Context context) {
        if(mileage == null)
            return null;

        if(mileage.getMin() != null && mileage.getMax() != null) {
            return context.getString(R.string.mileage_of_to,
                    Convert.splitWithSpace(mileage.getMin()),
                    Convert.splitWithSpace(mileage.getMax()));
        }
        if(mileage.getMin() == null) {
            return context.getString(R.string.mileage_to, Convert.splitWithSpace(mileage.getMax()));
        }
        return context.getString(R.string.mileage_of, Convert.splitWithSpace(mileage.getMin()));
    }

    /**
     * Resets the filter fields in place without per-field notifications, then sends one change
     * event followed by a cleared event. distance, currentSearchType, certificates, the listener
     * and the subject keep their values.
     */
    public void clean() {
        regions = null;
        brand = null;
        model = null;
        generation = null;
        bodyTypes = null;
        driveTypes = null;
        doorsNum = null;
        seatsCount = null;
        carColors = null;
        engineTypes = null;
        carStates = null;
        hasPhoto = false;
        isCustoms = false;
        isDealerHasCar = false;
        pts = null;
        seller = null;
        wheelType = null;
        price = null;
        searchOrder = null;
        publication = null;
        mileage = null;
        enginePower = null;
        engineVol = null;
        years = null;
        gearTypes = null;
        certificateId = null;
        isVinChecked = false;
        isCreditable = false;
        notifyAboutChanges();
        notifyAboutCleared();
    }

    public String getCurrentSearchType() {
        return currentSearchType;
    }

    /**
     * Unlike setSearchType, this always notifies, even when the value is unchanged.
     */
    public void setCurrentSearchType(String currentSearchType) {
        this.currentSearchType = currentSearchType;

        notifyAboutChanges();
    }

    /**
     * Notifies only when the type actually differs, compared with a null-tolerant equality.
     */
    public void setSearchType(String currentSearchType) {
        if(!Objects.equal(this.currentSearchType, currentSearchType)) {
            this.currentSearchType = currentSearchType;
            notifyAboutChanges();
        }
    }

    public Item getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(Item certificateId) {
        Item tmp = checkAndNull(certificateId);
        if(!Objects.equal(this.certificateId, tmp)) {
            this.certificateId = tmp;
            notifyAboutChanges();
        }
    }

    /**
     * True only when the current type equals SEARCH_TYPE_NEW; null or any other value gives false.
     */
    public boolean showOnlyNew() {
        return Objects.equal(currentSearchType, SEARCH_TYPE_NEW);
    }

    public int optionsChangedCount() {
        return optionsChangedCount(getCurrentSearchType());
    }

    /**
     * The count is the number of non-null filter values plus the number of true flags. For
     * example, one brand, two regions and hasPhoto under type "1" count 3. A price with only a min
     * counts 1, and with both bounds it counts 2.
     */
    public int optionsChangedCount(String searchType) {
        return nonNullsCount(searchType) + truesCount();
    }

    private int nonNullsCount(String searchType) {
        int result = 0;
        // searchType must not be null, because nullableObjects calls equals on it.
        for(Object object: nullableObjects(searchType)) {
            if(object != null)
                ++result;
        }

        return result;
    }

    private int truesCount() {
        int result = 0;
        for(Boolean bool: booleans()) {
            if(bool)
                ++result;
        }

        return result;
    }

    /**
     * Splits the price into its min and max so each bound counts separately. Years, mileage and
     * pts are counted only when the type is not SEARCH_TYPE_NEW.
     */
    private List<Object> nullableObjects(String searchType) {
        String priceMin = price != null ? price.getMin() : null;
        String priceMax = price != null ? price.getMax() : null;

        List<Object> list = new ArrayList<>();

        // The collections here are already null when empty, because their setters normalize them,
        // so a non-null entry means a real selection.
        list.addAll(Arrays.asList(
                regions,
                brand,
                model,
                generation,
                bodyTypes,
                driveTypes,
                doorsNum,
                seatsCount,
                gearTypes,
                carColors,
                engineTypes,
                carStates,

                seller,
                wheelType,
                priceMin,
                priceMax,
                searchOrder,
                publication,
                enginePower,
                engineVol,
                certificateId));

        if(!searchType.equals(SEARCH_TYPE_NEW)) {
            list.addAll(Arrays.asList(years, mileage, pts));
        }


        return list;
    }

    /**
     * isCreditable is not in this list, so it never adds to optionsChangedCount.
     */
    private List<Boolean> booleans() {
        return Arrays.asList(hasPhoto, isCustoms, isDealerHasCar, isVinChecked);
    }

    private void notifyAboutCleared() {
        if(searchOptionsListener != null) {
            searchOptionsListener.onSearchOptionsCleared();
        }
    }

    /**
     * Sends the listener callback first and then the subject emission; each is skipped while it is
     * null. Both receive this same mutable instance, not a snapshot.
     */
    private void notifyAboutChanges() {
        if(searchOptionsListener != null) {
            searchOptionsListener.onSearchOptionsChanged(this);
        }
        if(subject != null) {
            subject.onNext(this);
        }
    }

    /**
     * Stores whatever callbackHolder.wrap returns instead of the raw listener, replacing any
     * listener set before.
     */
    public void setSearchOptionsListener(CallbackHolder callbackHolder, SearchOptionsListener searchOptionsListener) {this.searchOptionsListener =
            callbackHolder.wrap(searchOptionsListener, SearchOptionsListener.class);
    }

    /**
     * Replaces any earlier listener; passing null turns off listener callbacks.
     */
    public void setSearchOptionsListener(SearchOptionsListener searchOptionsListener) {
        this.searchOptionsListener = searchOptionsListener;
    }

    /**
     * Joins the names with ", ", so A, B and C give "A, B, C". Null or empty input gives null, not
     * an empty string.
     */
    public static String getStringFromItemsList(List<? extends Selectable> items) {
        if(items == null || items.size() == 0)
            return null;

        StringBuilder result = new StringBuilder();

        int size = items.size();
        for (int i = 0; i < size; i++) {
            result.append(items.get(i).getName());
            if(i != size - 1)
                result.append(", ");
        }

        return result.toString();
    }

    /**
     * Assigned as given, with no normalization and no notification.
     */
    public void setCertificates(List<Certificate> certificates) {
        this.certificates = certificates;
    }

    /**
     * The Query builds itself from this object, the current search type and the certificate list.
     */
    public Query toQuery() {
        Query result = new Query();

        result.setSearchOptions(this, getCurrentSearchType(), certificates);

        return result;
    }

    /**
     * The generic list overload used by all the multi-select setters: null and empty both map to
     * null.
     */
    private <T> ArrayList<T> checkAndNull(ArrayList<T> obj) {
        return (obj == null || obj.isEmpty()) ? null : obj;
    }

    /**
     * A single region with the "FAKE_ID" id is treated as no selection. A "FAKE_ID" region inside
     * a longer list is kept.
     */
    private ArrayList<Region> checkAndNullRegions(ArrayList<Region> regions) {
        return regions == null || regions.isEmpty() || (regions.size() == 1 &&
                Objects.equal(regions.get(0).getId(), "FAKE_ID")) ? null : regions;
    }

    /**
     * A range is absent only when both bounds are null; one bound is enough to keep it.
     */
    private Range checkAndNull(Range rng) {
        return rng == null || (rng.getMax() == null && rng.getMin() == null) ? null : rng;
    }

    private Price checkAndNull(Price price) {
        return price == null || (price.getMin() == null && price.getMax() == null) ? null : price;
    }

    /**
     * Delegates to whichever overload matches the inner model's type.
     */
    private ConcreteModel checkAndNull(ConcreteModel model) {
        return model == null || checkAndNull(model.getModel()) == null ? null : model;
    }

    private Region checkAndNull(Region obj) {
        return obj == null || obj.getId().equals("FAKE_ID") ? null : obj;
    }

    /**
     * Catch-all for identifiable values: a null id means no selection.
     */
    private <T extends Identifiable> T checkAndNull(T obj) {
        return obj == null || obj.getId() == null ? null : obj;
    }

    /**
     * Rejects a null id as well as the "FAKE_ID" sentinel, so the id is never dereferenced while
     * null.
     */
    private Generation checkAndNull(Generation obj) {
        return obj == null || obj.getId() == null || obj.getId().equals("FAKE_ID") ? null : obj;
    }

    /**
     * Returns the assigned subject so the caller can chain on it. Passing null stops emissions.
     */
    public PublishSubject<SearchOptions> setSubject(PublishSubject<SearchOptions> subject) {
        return this.subject = subject;
    }


    /**
     * Maps a search type to its subcategory slug. Any other non-null value throws
     * IllegalArgumentException, and a null type throws NullPointerException from the String
     * switch.
     */
    public static String getSubcategoryBySearchType(String type) {
        String category;

        switch (type) {
            case SEARCH_TYPE_NEW:
                category = "novyy";

                break;
            case SEARCH_TYPE_OLD:
                category = "s-probegom";

                break;
            case SEARCH_TYPE_ALL:
                category = "all";

                break;
            default:
                throw new IllegalArgumentException("There is no index for search type " + type);
        }

        return category;
    }

    /**
     * A query without a type is treated as SEARCH_TYPE_ALL, so this path never hits the null case
     * of getSubcategoryBySearchType.
     */
    public static String getSubcategoryByQuery(Query query) {
        String type = query.getType();
        if(type == null) {
            type = SearchOptions.SEARCH_TYPE_ALL;
        }

        return getSubcategoryBySearchType(type);
    }

    @Deprecated
    public interface SearchOptionsListener {
        @Deprecated
        void onSearchOptionsChanged(SearchOptions searchOptions);
        /**
         * Called only from clean, right after the change event.
         */
        void onSearchOptionsCleared();
    }
}
