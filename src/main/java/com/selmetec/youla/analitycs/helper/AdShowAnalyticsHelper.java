/*
 * Reports an ad-show analytics event and a tracker pixel for list rows that stay visible across
 * scroll callbacks. onScroll builds a map of the visible non-native-advert rows, keyed by adapter
 * position. checkVisState then merges that map into lastVisibleItems, the only state kept between
 * calls. A position visible in both calls may fire once, positions outside the visible range are
 * dropped, and newly seen positions are added. clear() empties the tracked set, so every position
 * can be reported again.
 */
package com.selmetec.youla.analitycs.helper;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmetec.youla.adapters.lrv.ProductCellAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.analitycs.event.AdShowEvent;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.models.AnalyticsData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AdShowAnalyticsHelper {
    private final YTracker tracker;
    private String sessionKey;
    private LinearLayoutManager layoutManager;
    private final Map<Integer, AdShowEvent> lastVisibleItems;
    private final String listId;
    private final AnalyticsScreens analyticsScreens;

    private String viewType;
    private String searchType;
    private JSONObject analyticsIds;
    private String searchId;

    public AdShowAnalyticsHelper(YTracker tracker, String sessionKey, String listId) {
        this.tracker = tracker;
        this.sessionKey = sessionKey;
        // A ConcurrentHashMap lets checkVisState remove entries while iterating over keySet
        // without a ConcurrentModificationException.
        this.lastVisibleItems = new ConcurrentHashMap<>();
        this.listId = listId;
        this.analyticsScreens = new AnalyticsScreens();
    }

    public void onScroll(LinearLayoutManager layoutManager, ProductCellAdapter adapter, String searchId) {
        if (adapter != null && adapter.getCursor() != null) {
            if (this.layoutManager == null) {
                this.layoutManager = layoutManager;
            }
            this.searchId = searchId;
            Map<Integer, AdShowEvent> curVisibleItems = new HashMap<>();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            YCursor cursor = adapter.getCursor();
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                // Adapter positions can differ from cursor rows, so the adapter maps each one.
                // Rows the cursor cannot move to are skipped.
                int cursorPosition = adapter.getCursorPositionForItemPosition(i);
                if (cursor.moveToPositionSafely(cursorPosition)) {
                    String type = cursor.getString("type");
                    // Native advert rows are never tracked or reported here.
                    if(!Product.TYPE.isNativeAdvert(type)) {
                        AnalyticsData.ProductDiscount analyticsInfo = new AnalyticsData.ProductDiscount(cursor);
                        // The event captures the current viewType, searchType, searchId,
                        // analyticsIds and screen promotion, plus the adapter position i.
                        AdShowEvent adShowEvent = new AdShowEvent(analyticsInfo, viewType, searchType, this.searchId, analyticsIds, analyticsScreens.getPromotionForScreen(cursor.getCursor(), this.listId), true, 0, i);
                        curVisibleItems.put(i, adShowEvent);
                    }
                }
            }
            checkVisState(curVisibleItems, firstVisibleItem, lastVisibleItem);
        }
    }

    public void clear() {
        lastVisibleItems.clear();
    }

    private void checkVisState(Map<Integer, AdShowEvent> curVisibleItems, int firstVisibleItem, int lastVisibleItem) {
        // Walks the positions seen on earlier calls and compares each one with the freshly built
        // visible map.
        for (Integer position : lastVisibleItems.keySet()) {
            AdShowEvent event = lastVisibleItems.get(position);
            // The position was tracked before and is still visible. Example: visible range 0..2 on
            // both calls means positions 0, 1 and 2 all reach this branch on the second call.
            if (curVisibleItems.containsKey(position)) {
                if (event.isBeenWatched()) {
                    // The checked flag limits reporting to once per continuous stay on screen,
                    // because the stored event object is kept while the position stays visible.
                    if (!event.isChecked()) {
                        event.setChecked(true);
                        JSONObject additionalParams = event.getParamsToShow(this.listId);
                        try {
                            // Zero-based positions are sent one-based, so 0 becomes 1.
                            additionalParams.put("carousel_block_position", event.getCarouselBlockPosition() +1);
                            additionalParams.put("carousel_block_order", event.getCarouselBlockOrder() + 1);
                            additionalParams.put("source_view", "favourites");

                        } catch (JSONException e) {
                            // On a JSONException the event is still sent, with whatever params
                            // were added before the failure.
                            Timber.e(e);
                        }
                        AnalyticsManager.mainPage().adShow(additionalParams);
                        tracker.touchShowPixels(sessionKey, event.getProduct_id());
                        lastVisibleItems.put(position, event);
                    }
                }
                // Drops the fresh event so putAll below does not replace the stored one and lose
                // its checked flag.
                curVisibleItems.remove(position);
            }
            // Example: with visible range 3..7, positions 2 and 8 are dropped. If such a row
            // scrolls back in, it starts as a new unchecked event and can be reported again.
            if (firstVisibleItem > position || (lastVisibleItem < position)) {
                lastVisibleItems.remove(position);
            }
        }

        // Only positions not already tracked remain in curVisibleItems, so this adds just the
        // newly visible rows.
        lastVisibleItems.putAll(curVisibleItems);
    }


}
