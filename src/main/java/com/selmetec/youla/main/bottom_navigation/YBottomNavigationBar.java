/*
 * Builds a row (portrait) or column (landscape) of tab views and tracks which ordinary tab is
 * selected. Tabs are registered with addTab or addFunctionalTab under an index the caller chooses,
 * kept in tabs, and restyled through applyTabState. A tap goes through the listener from
 * createTabView to enableTab with callTabClick true, which only emits the index on clicks(). The
 * selection changes only when a caller invokes enableTab with false, which runs setSelected and
 * publishes on selectChanges(). setSelected never moves the selection onto an index registered as
 * functional, and the colors should be set before styling runs because applyTabState reads them at
 * that moment.
 */
package com.selmetec.youla.main.bottom_navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.GridToolKt;
import com.selmetec.youla.base.utils.ktx.IntsKt;
import com.selmetec.youla.presentation.events.LegacyYUIEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class YBottomNavigationBar extends LinearLayout {

    /**
     * Marks that no tab is selected yet. addTab replaces it with the first ordinary tab's index,
     * and initSelection does nothing while it is still set.
     */
    public static final int NO_ITEM_ID = -3;

    /**
     * Both colors stay 0 until their setters run. They are read on each applyTabState call rather
     * than copied into the tab views.
     */
    private int activeColor;
    private int notActiveColor;

    private int selectedTabId = NO_ITEM_ID;

    /**
     * Indices added by addFunctionalTab. setSelected checks membership here so that choosing one
     * of them keeps the current selection.
     */
    private final Set<Integer> functionalTabIds = new HashSet<>();

    /**
     * Keyed by the caller's index, not by child position, so indices may be sparse. get returns
     * null for an index that was never added.
     */
    private final SparseArray<YBottomTabView> tabs = new SparseArray<>();
    private final LinearLayout.LayoutParams tabLayoutParams;
    private final LayoutInflater inflater;

    /**
     * clickSubject carries only emissions from enableTab(index, true) and replays nothing.
     * selectSubject replays its latest value to each new subscriber.
     */
    private final PublishSubject<Integer> clickSubject;
    private final BehaviorSubject<Integer> selectSubject;

    public YBottomNavigationBar(Context context) {
        this(context, null);
    }

    public YBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean isLandscape = GridToolKt.isLandscape(context);

        setOrientation(isLandscape
                ? LinearLayout.VERTICAL
                : LinearLayout.HORIZONTAL);

        // In landscape each tab is bottom_navigation_height wide and 72dp tall, stacked in a
        // column. In portrait the height is bottom_navigation_height and weight 1 on every tab
        // splits the row's width equally, so five tabs get a fifth each. All tabs share this one
        // params object.
        tabLayoutParams = isLandscape
                ? new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height),
                IntsKt.getDpToPx(72))
                : new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height), 1);
        inflater = LayoutInflater.from(context);

        clickSubject = PublishSubject.create();
        // Starts at 1, so a subscriber to selectChanges receives 1 before any selection change,
        // whatever index the first tab was given.
        selectSubject = BehaviorSubject.createDefault(1);
    }

    public YBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public YBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs);
    }

    private void applyTabState(YBottomTabView tabView, boolean isActive) {
        tabView.updateContentDescription(isActive);
        tabView.setIconColor(isActive ? activeColor : notActiveColor);
        tabView.rootV.invalidate();
    }

    private void onTabClicked(int index, View v) {
        enableTab(index, true);
    }

    private View createTabView(@LayoutRes int layoutId,
                               @StringRes int contentDescription,
                               int index) {
        // Inflating with a null parent drops the layout root's own layout params, which is why
        // callers apply tabLayoutParams afterwards.
        View tabV = inflater.inflate(layoutId, null);
        tabV.setOnClickListener(v -> onTabClicked(index, v));
        // This text is set before YBottomTabView is built, because its constructor copies it as
        // the tab's base description.
        tabV.setContentDescription(getResources().getString(contentDescription));
        return tabV;
    }

    /**
     * There are three cases. A functional index re-activates the current tab and keeps the
     * selection. The same index just refreshes it. Any other index activates the new tab,
     * deactivates the old one, then stores and publishes the change. For example, with 0 selected,
     * setSelected(2) styles tab 2 active and tab 0 inactive, sets selectedTabId to 2 and emits 2.
     */
    private void setSelected(int index) {
        if (functionalTabIds.contains(index)) {
            applyTabState(tabs.get(selectedTabId), true);
            return;
        } else if (index == selectedTabId) {
            applyTabState(tabs.get(index), true);
            return;
        }
        applyTabState(tabs.get(index), true);
        applyTabState(tabs.get(selectedTabId), false);

        // The assignment comes only after both tabs are restyled, since deactivating the old tab
        // needs the old id.
        selectedTabId = index;
        selectSubject.onNext(selectedTabId);
    }

    /**
     * добавляет кнопку в навигацию, нажатие на которую не будет сопровождаться
     * сменой такущего таба
     */
    public YBottomNavigationBar addFunctionalTab(int index, int contentDescription, @IdRes int viewId) {
        // Uses the bottom_tab_fab layout with tinting disabled, so setIconColor has no effect on
        // it. No icon image is set here.
        View tabV = createTabView(R.layout.bottom_tab_fab, contentDescription, index);
        tabV.setLayoutParams(tabLayoutParams);
        tabV.setId(viewId);
        addView(tabV);
        YBottomTabView tabView = new YBottomTabView(tabV, false);
        tabs.put(index, tabView);
        functionalTabIds.add(index);
        return this;
    }

    /**
     * добавляет таб, нажатие на который будет сопровождаться сменой
     * текущего таба, по умолчанию выбраным будет самый первый добавленый таб
     */
    public YBottomNavigationBar addTab(int index,
                                       int contentDescription,
                                       int iconId,
                                       @IdRes int viewId) {

        View tabV = createTabView(R.layout.bottom_tab, contentDescription, index);
        tabV.setLayoutParams(tabLayoutParams);
        tabV.setId(viewId);

        // Tinting is enabled here, so this icon follows activeColor and notActiveColor.
        YBottomTabView tabView = new YBottomTabView(tabV, true);
        tabView.setIconImage(iconId);
        tabs.put(index, tabView);

        // Only the first ordinary tab added becomes the selection. It is not styled until
        // initSelection or a selection change runs.
        if (selectedTabId == NO_ITEM_ID) {
            selectedTabId = index;
        }
        addView(tabV);
        return this;
    }

    /**
     * @return возвращает текущий <b>НЕ</b> функциональный таб
     */
    @NotNull
    public YBottomTabView getSelectedTab() {
        return tabs.get(selectedTabId);
    }

    /**
     * задает цвет активной иконки в табах
     */
    public void setActiveColor(int color) {
        activeColor = color;
    }

    /**
     * задает цвет неактивной иконки в табах
     */
    public void setNotActiveColor(int color) {
        notActiveColor = color;
    }

    /**
     * The mapper is applied to every click index for each subscriber.
     */
    public <T> Observable<T> clicks(Function<Integer, T> mapper) {
        return clickSubject.map(mapper);
    }

    public Observable<Integer> selectChanges() {
        return selectSubject;
    }

    /**
     * Does nothing for an index with no tab. For example, data 150 is described with 99, while
     * data 0 gets unreadEmptyDescription.
     */
    public void setBadge(int tabIndex, int data, int unreadCountDescription, int unreadEmptyDescription) {
        YBottomTabView tab = tabs.get(tabIndex);
        if(tab != null) {
            // The badge count is applied for any value. Positive values get the count-formatted
            // description, capped at 99; every other value gets unreadEmptyDescription.
            tab.setBadgeCount(data);
            if (data > 0) {
                tab.setContentDescription(unreadCountDescription, Math.min(data, 99));
            } else {
                tab.setContentDescription(unreadEmptyDescription);
            }
        }
    }

    public void setMarker(int index, int marker) {
        YBottomTabView tab = tabs.get(index);
        if (tab != null) {
            tab.setMarker(marker);
        }
    }

    public void enableTab(int index, boolean callTabClick) {
        // Indices that LegacyYUIEvent reports as unknown are dropped before either path runs.
        if (LegacyYUIEvent.isUnknownEvent(index)) {
            return;
        }

        if (callTabClick) {
            clickSubject.onNext(index);
        } else {
            setSelected(index);
        }
    }

    /**
     * Styles only the current tab as active. The other tabs keep their inflated look until a
     * selection change deactivates one.
     */
    public void initSelection() {
        if (selectedTabId == NO_ITEM_ID) {
            return;
        }
        YBottomTabView tabView = tabs.get(selectedTabId);
        applyTabState(tabView, true);
    }
}
