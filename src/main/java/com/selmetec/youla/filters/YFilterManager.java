/*
 * Owns the active Filter, applies user actions to it and then tells registered observers what
 * changed. Edits set a dirty flag that only setDirty can clear, and a sort-change reason decides
 * whether observers also get a sort balloon. Before a search is first applied, the current filter
 * is saved as the main filter so restoreMainFilter can return to it. buildRequestParams turns the
 * active Filter into request parameters for a page of listings.
 */
package com.selmetec.youla.filters;

import android.content.Context;
import android.text.TextUtils;

import com.selmetec.youla.filters.FilterConstants.SORT_CHANGE_REASON;
import com.selmetec.youla.filters.domain.model.FilterResources;
import com.selmetec.youla.models.Baloon;
import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.models.SearchHistoryModel;
import com.selmetec.youla.models.field.Field;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.utils.ResourceProvider;
import com.vdurmont.emoji.EmojiParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YFilterManager {

    private static final String SEARCH_FILTER_ID = "search_filter";
    private static final String MAIN_FILTER_ID = "main_filter";
    private Context context;

    private boolean dirty = false;

    public boolean enabled = false;

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    private FiltersUiHelper uiHelper;

    public FiltersUiHelper getUiHelper() {
        // Built lazily on first use, from the context given to the constructor.
        if (uiHelper == null) {
            uiHelper = new FiltersUiHelper(new FilterResources(new ResourceProvider(context)));
        }
        return uiHelper;
    }

    private Filter filter;
    /**
     * Holds at most two entries, keyed by the main and search filter ids.
     */
    private Map<String, Filter> savedFilters;
    private List<FilterObserver> observers;
    /**
     * Stays true until observers are notified with FIRST_NO_LOCATION_CHANGE, so only the first
     * fallback to date sort without a location reports that reason.
     */
    private boolean firstLaunch = true;

    public YFilterManager(Context context) {
        this.context = context;

        this.filter = new Filter();
        this.savedFilters = new HashMap<String, Filter>();
        this.observers = new ArrayList<FilterObserver>();

        // reset replaces the Filter made above with another fresh one and sets dirty, so a new
        // manager starts out dirty.
        reset();
    }

    public void resetLocation() {
        dirty = true;

        filter.setLocation(null);

        notifyObservers(resetSortIfNoLocation());
    }

    //если location == null и значение сортировки отличается от сортировки по дате
    //или радиус не по умолчанию, сбрасываем сортировку и радиус
    private SORT_CHANGE_REASON resetSortIfNoLocation() {
        int sortMode = filter.getSortMode();
        SORT_CHANGE_REASON reason = SORT_CHANGE_REASON.NOT_CHANGE;
        // For example, sortMode 2 with no location becomes 3 with radius 50 and reports
        // NO_LOCATION_CHANGE; a filter already on date sort with radius 50, or one that has a
        // location, is left alone with NOT_CHANGE.
        if (filter.hasNoLocation() &&
                (sortMode == 1
                        || sortMode == 0
                        || sortMode == 2
                        || filter.getRadius() != 50)) {
            filter.setSortMode(3);
            filter.setRadius(50);
            reason = SORT_CHANGE_REASON.NO_LOCATION_CHANGE;
        }
        return reason;
    }

    public boolean isSubscribeMode() {
        return getFilter().isSubscribe();
    }

    public boolean isPaymentMode() {
        return getFilter().isPayment();
    }

    public void markDirty() {
        dirty = true;
    }

    public void reset() {
        dirty = true;
        savedFilters.clear();
        filter = new Filter();

        savedFilters.clear();
    }

    public void addObserver(FilterObserver observer) {
        // The new observer is told at once to refresh, so it need not wait for the next change.
        observers.add(observer);
        if (observer != null) {
            observer.onFiltersChanged();
        }
    }

    public void removeObserver(FilterObserver observer) {
        observers.remove(observer);
    }

    /**
     * Заполняет YParams параметрами для запроса списка объявлений
     *
     * @param params params будет модифицирован, но также и возвращен как результат
     * @return модифицированный params
     */
    public YParams buildRequestParams(YParams params, int page, int perPage) {
        Filter filter = getFilter();

        long date = filter.getDate();
        long bottomPrice = filter.getBottomPrice();
        long topPrice = filter.getTopPrice();

        FeatureLocation location = filter.getLocation();

        int radius = filter.getRadius();

        int sortMode = filter.getSortMode();

        String search = filter.getSearch();

        Field category = filter.getCategory();

        boolean subscribe = filter.isSubscribe();

        boolean payment = filter.isPayment();

        if (params == null) {
            params = new YParams();
        }

        category.fillUpRequestParams(params);
        // date is a window in seconds, so a value of 86400 sends the time 86400 seconds before
        // now, in epoch seconds.
        if (date != 0) {
            long now = System.currentTimeMillis() / 1000;
            params.add("date_published_from", "" + (now - date));
        }

        params.add("page", String.valueOf(page))
                .add("limit", String.valueOf(perPage));

        // -1 marks an unset bound; 0 is sent as a real bound.
        if (bottomPrice > -1) {
            params.add("price_from", "" + bottomPrice);
        }

        if (topPrice > -1) {
            params.add("price_to", "" + topPrice);
        }

        if (location != null) {
            params.add("latitude", "" + location.lat);
            params.add("longitude", "" + location.lng);
            // The radius is multiplied by 1000 for distance_max, so 5 becomes 5000, and it is sent
            // only together with a location and only when positive.
            if (radius > 0) {
                params.add("distance_max", "" + radius * 1000);
            }
        }

        if (!TextUtils.isEmpty(search)) {
            // Emoji are stripped before UTF-8 URL encoding; if the encoding throws, the stripped
            // text is sent unencoded.
            String encoded = EmojiParser.removeAllEmojis(search);
            try {
                encoded = URLEncoder.encode(encoded, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.add("search", encoded);
        }

        //для сервера
        params.add("server_sort", "1");

        if (subscribe) {
            params.add("subscribe_mode", "1");
        }

        if (payment) {
            params.add("payment_mode", "1");
        }

        getFilter().getCategory().fillUpRequestParams(params);

        // Modes follow Filter's list: 3 sorts by date, newest first; 2 by price, ascending; 1 by
        // distance, ascending, with server_sort 2 also added; 0 by distance, ascending. Any other
        // value falls back to price.
        return sortMode == 3 ? sortByDate(params)
                : sortMode == 2 ? sortByPrice(params)
                : sortMode == 1 ? sortByDistanceServer(params)
                : sortMode == 0 ? sortByDistance(params)
                : sortByPrice(params);
    }

    private YParams sortByDate(YParams params) {
        params.add("sort_field", "date_published");
        params.add("sort_direction", "desc");
        return params;
    }

    private YParams sortByPrice(YParams params) {
        params.add("sort_field", "price");
        params.add("sort_direction", "asc");
        return params;
    }

    private YParams sortByDistanceServer(YParams params) {
        params.add("sort_field", "distance");
        params.add("sort_direction", "asc");
        params.add("server_sort", "2");
        return params;
    }

    private YParams sortByDistance(YParams params) {
        params.add("sort_field", "distance");
        params.add("sort_direction", "asc");
        return params;
    }

    public List<Baloon> getBalloons() {
        FiltersUiHelper uiHelper = getUiHelper();
        return uiHelper.getBaloons(context, getFilter());
    }

    public boolean isFilterDefault() {
        Filter currentFilter = getFilter();
        return isDefaultFilter(currentFilter) && hasDefaultCategory(currentFilter);
    }

    public boolean hasDefaultCategory(Filter currentFilter) {
        return currentFilter.getCategory().isDefault();
    }

    public boolean hasDefaultCategoryOfFilter() {
        return getFilter().getCategory().isDefault();
    }

    public boolean isDefaultFilter(Filter filter) {
        // A default filter must also sort by distance (mode 0), which Filter.isDefault does not
        // check.
        return filter.isDefault() && filter.getSortMode() == 0;
    }

    /**
     * Если фильтр пустой и локация текущая
     */
    public boolean isFilterCleared() {
        return getFilter().isCleared();
    }

    /**
     * Сбрасывает фильтр, сохраняя поисковый запрос
     */
    public void resetKeepingSearch() {
        dirty = true;

        // Keeps only the search text, so location, pinned, locked and every other criterion go
        // back to defaults, and observers are not notified.
        filter = new Filter(filter.getSearch());
    }

    /**
     * Maps an action code to the reset of a single criterion; extra is read only by code 6, as the
     * tag to clear. Every call marks the filter dirty and notifies observers, including calls with
     * codes not handled below.
     */
    public void applyFilterChange(int actionCode, String extra) {
        dirty = true;

        final Filter filter = getFilter();
        SORT_CHANGE_REASON reason = SORT_CHANGE_REASON.NOT_CHANGE;
        switch (actionCode) {
            case 1: {
                filter.setLocation(null);

                reason = resetSortIfNoLocation();
                break;
            }
            case 2: {
                filter.setRadius(50);
                break;
            }
            case 3: {
                filter.setBottomPrice(-1);
                filter.setTopPrice(-1);
                break;
            }
            case 4: {
                filter.setDate(0);
                break;
            }
            case 5: {
                filter.setCategory(new Field());
                break;
            }
            case 6: {
                // Edits a copy of the category and then swaps it in, rather than changing the
                // current Field.
                Field mockCategory = new Field(getFilter().getCategory());
                mockCategory.resetTagSelection(extra);
                filter.setCategory(mockCategory);

                break;
            }
            case 7: {
                // Restores the default sort for the situation: date sort without a location,
                // server distance sort when subscribed, and otherwise distance sort with no
                // sort-change reason.
                if (filter.hasNoLocation()) {
                    //в первый раз - FIRST_NO_LOCATION_CHANGE
                    reason = firstLaunch ? SORT_CHANGE_REASON.FIRST_NO_LOCATION_CHANGE
                            : SORT_CHANGE_REASON.NO_LOCATION_CHANGE;
                    filter.setSortMode(3);
                } else if (filter.isSubscribe()) {
                    reason = SORT_CHANGE_REASON.SUBSCRIPTION_CHANGE;
                    filter.setSortMode(1);
                } else {
                    //выставляем сортировку по локации
                    filter.setSortMode(0);
                }
                break;
            }
            case 8: {
                filter.setSubscribe(false);

                // Leaving subscribe mode moves server distance sort 1 to date sort when there is
                // no location, or to distance sort when there is one; other sorts stay.
                if (filter.getSortMode() == 1) {
                    if (filter.hasNoLocation()) {
                        //в первый раз - FIRST_NO_LOCATION_CHANGE
                        reason = firstLaunch ? SORT_CHANGE_REASON.FIRST_NO_LOCATION_CHANGE
                                : SORT_CHANGE_REASON.NO_LOCATION_CHANGE;
                        filter.setSortMode(3);
                    } else {
                        //выставляем дефолтную сортировку по локации
                        filter.setSortMode(0);
                    }
                }
                break;
            }
            case 9: {
                filter.setPayment(false);
                break;
            }
        }

        notifyObservers(reason);
    }

    private void notifyObservers(SORT_CHANGE_REASON reason) {
        for (FilterObserver observer : observers) {
            if (observer != null) {
                // Sort balloons go out only for a real sort change; matching ids are recomputed
                // and sent to every non-null observer on each call.
                if (SORT_CHANGE_REASON.NOT_CHANGE != reason) {
                    observer.onSortChanged(reason,
                            getUiHelper().getSortBaloon(context, filter));
                }

                observer.onFilterIdsChanged(getMatchingIds());
            }
        }

        // Cleared after the loop so that every observer sees the same first-time reason.
        if (SORT_CHANGE_REASON.FIRST_NO_LOCATION_CHANGE == reason) {
            firstLaunch = false;
        }
    }

    public Set<Integer> getMatchingIds() {
        FiltersUiHelper uiHelper = getUiHelper();
        return uiHelper.getMatchingIds(getFilter());
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
        dirty = true;
        // Passes NOT_CHANGE, so observers get new matching ids but no sort balloon.
        notifyObservers(SORT_CHANGE_REASON.NOT_CHANGE);
    }

    /**
     * По наличию searchWord в filter
     */
    public boolean hasSearch() {
        return getFilter().hasSearch();
    }

    public void setLocation(FeatureLocation location) {
        getFilter().setLocation(location);
        // Normalizes the sort against the new location (a null location, for example, turns
        // distance sort into date sort) before observers get updated ids.
        getFilter().normalizeSortMode();
        notifyObservers(SORT_CHANGE_REASON.NOT_CHANGE);
    }

    /**
     * Сравнивает переданную локацию, если она совпадает с локацией в фильтре,
     * тогда в фильтр записывается короткий и полный адрес.
     */
    public void updateLocationIfSame(FeatureLocation old, FeatureLocation current) {
        // old must be non-null; the description is copied only when old's coordinates match those
        // of the active filter's location.
        if (old.equalsCoords(getFilter().getLocation())) {
            getFilter().copyDescriptionFrom(current);
        }
    }

    public void restoreMainFilter() {
        Filter mainFilter = savedFilters.get(MAIN_FILTER_ID);
        // Without a saved main filter, a fresh default one becomes active. Otherwise the saved
        // object itself becomes active, not a copy, and observers are not notified.
        if (mainFilter == null) {
            mainFilter = new Filter();
        }

        filter = mainFilter;
    }

    public void applySearch(String search, SearchHistoryModel searchHistoryModel) {
        if (searchHistoryModel != null) {
            searchHistoryModel.addToHistory();
        }

        dirty = true;

        // When already searching, the active filter gets the new text and is itself stored as the
        // search filter. Otherwise the current state is saved as a copy under the main id, a
        // second copy with the text is saved as the search filter, and the active filter becomes a
        // third copy, so later setter calls on it leave both saved entries as they were.
        if (hasSearch()) {
            filter.setSearch(search);
            savedFilters.put(SEARCH_FILTER_ID, filter);
        } else {
            Filter searchFilter = new Filter(filter);
            Filter mainFilter = new Filter(filter);

            savedFilters.put(MAIN_FILTER_ID, mainFilter);

            searchFilter.setSearch(search);
            savedFilters.put(SEARCH_FILTER_ID, searchFilter);

            filter = new Filter(searchFilter);
        }
    }

    public boolean shouldRequestLocation() {
        // True unless the filter is pinned to a location that is set and is not the user's own.
        return !getFilter().isPinned()
                || getFilter().hasNoLocation()
                || getFilter().getLocation().isMyLocation;
    }
}
