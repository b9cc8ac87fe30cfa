/*
 * Builds a bottom navigation bar from inflated tab views, keeps a YBottomTab wrapper for each tab
 * by event id, and publishes tab clicks through an RxJava subject. Configuration setters must run
 * before the add calls, and initSelection after them, to activate the first regular tab. A click
 * only emits an event. The visible selection changes when enableTab is called with isClick false,
 * which goes through setSelected and changeTabState. Functional tabs are recorded in
 * ignoreSelectionIds, so selecting them never moves the active tab.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.YUIEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public class YBottomNavigationBar extends LinearLayout {
	private final LayoutInflater inflater;
	/**
	 * One instance is shared by every regular tab, and by functional tabs when the big mode is
	 * off: weight 1 and the fixed height from bottom_navigation_height.
	 */
	private final LinearLayout.LayoutParams tabLayoutParameters;

	/**
	 * Вкладки по их id
	 */
	private final SparseArray<YBottomTab> tabs;
	/**
	 * Айдишники вкладок, которые не меняют состояние активности при клике на них
	 */
	private final Set<Integer> ignoreSelectionIds;

	/**
	 * Subscribers from clicks() get only events emitted after they subscribe; earlier clicks are
	 * not replayed.
	 */
	private final PublishSubject<YUIEvent.Click.Tab> clickObservable;

	/**
	 * Дефолтное значение -3 - вкладка ещё не выбрана
	 */
	private int selectedItemId = -3;

	/**
	 * Read when each tab is added, so it must be set before the add calls it should affect.
	 */
	private boolean withLabelsAndBigButton = false;
	/**
	 * Both colors are read on every state change, so set them before initSelection or any
	 * selection.
	 */
	private int notActiveColor;
	private int activeColor;

	/**
	 * Shared by every tab view: it reads the id back from the tag set in prepareView and only
	 * publishes the click, leaving the highlighted tab as it was.
	 */
	private final View.OnClickListener tabListener = view -> {
		if (view.getTag() instanceof YUIEvent.Click.Tab) {
			final int tabId = ((YUIEvent.Click.Tab) view.getTag()).getId();
			enableTab(tabId, true);
		}
	};

	public YBottomNavigationBar(Context context) {
		this(context, null);
	}

	public YBottomNavigationBar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		tabLayoutParameters = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height),
				1f
		);
		tabs = new SparseArray<>();
		ignoreSelectionIds = new HashSet<>();
		clickObservable = PublishSubject.create();
	}

	/**
	 * defStyleAttr is dropped; construction goes through the two-argument constructor.
	 */
	public YBottomNavigationBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		this(context, attrs);
	}

	public void setWithLabelsAndBigButton(boolean withLabelsAndBigButton) {
		this.withLabelsAndBigButton = withLabelsAndBigButton;
	}

	public void setNotActiveColor(int notActiveColor) {
		this.notActiveColor = notActiveColor;
	}

	public void setActiveColor(int activeColor) {
		this.activeColor = activeColor;
	}

	/**
	 * In big mode this uses the big layout with wrap-content height. The tab is built
	 * non-selectable, so its color never changes, and its id joins ignoreSelectionIds.
	 */
	public YBottomNavigationBar addFunctionalTab(YUIEvent event, @StringRes int descriptionRes, @StringRes int labelRes) {
		final View tabItem = prepareView(withLabelsAndBigButton ? R.layout.bottom_tab_fab_big : R.layout.bottom_tab_fab, descriptionRes, event);
		tabItem.setLayoutParams(withLabelsAndBigButton ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f) : tabLayoutParameters);
		this.addView(tabItem);
		YBottomTab tab = new YBottomTab(tabItem, false, withLabelsAndBigButton);
		tab.setLabel(labelRes);

		tabs.put(event.getId(), tab);
		ignoreSelectionIds.add(event.getId());

		return this;
	}

	/**
	 * The first regular tab added becomes the pending selection: adding ids 5 then 9 leaves
	 * selectedItemId at 5, which initSelection later activates.
	 */
	public YBottomNavigationBar addTab(YUIEvent event, @StringRes int descriptionRes, @DrawableRes int iconRes, @StringRes int labelRes) {
		final View tabItem = prepareView(R.layout.bottom_tab, descriptionRes, event);

		tabItem.setLayoutParams(tabLayoutParameters);

		YBottomTab tab = new YBottomTab(tabItem, true, withLabelsAndBigButton);
		tab.setIconImage(iconRes);
		tab.setLabel(labelRes);
		tabs.put(event.getId(), tab);

		if (selectedItemId == -3) {
			selectedItemId = event.getId();
		}

		addView(tabItem);

		return this;
	}

	public void initSelection() {
		// Activates the first regular tab; does nothing when no regular tab was added.
		if (selectedItemId == -3) return;

		final YBottomTab homeTab = tabs.get(selectedItemId);
		changeTabState(homeTab, true);
	}

	/**
	 * Each call maps the same subject, so several subscribers can receive the same clicks, each
	 * through its own mapping.
	 */
	public <T> Observable<T> clicks(Function<YUIEvent.Click.Tab, T> eventMapFunction) {
		return clickObservable.map(eventMapFunction);
	}

	private View prepareView(@LayoutRes int layoutRes, @StringRes int contentDescriptionRes, YUIEvent event) {
		// Inflated without a parent, so the XML root's layout params are not kept; callers set
		// them afterwards.
		final View tabItem = inflater.inflate(layoutRes, null);
		tabItem.setOnClickListener(tabListener);
		tabItem.setContentDescription(getResources().getString(contentDescriptionRes));
		tabItem.setTag(event);
		return tabItem;
	}

	/**
	 * Делаем вкладку активной, а ранее выбранную - неактивной.
	 */
	private void setSelected(int selectedItemId) {
		// A functional id does not move the selection: with 9 selected, selecting functional id 7
		// only refreshes tab 9.
		if (ignoreSelectionIds.contains(selectedItemId)) {
			changeTabState(tabs.get(this.selectedItemId), true);
			return;
		}

		// Reselecting the current id only refreshes it. Otherwise the stored id is updated last,
		// because the deactivation needs the old id.
		if (selectedItemId == this.selectedItemId) {
			changeTabState(tabs.get(selectedItemId), true);
		} else {
			changeTabState(tabs.get(selectedItemId), true);
			changeTabState(tabs.get(this.selectedItemId), false);
			this.selectedItemId = selectedItemId;
		}
	}

	private void changeTabState(YBottomTab tab, boolean active) {
		// Description, tint and redraw are applied together; non-selectable tabs ignore the tint.
		tab.updateContentDescription(active);
		tab.setIconColor(active ? activeColor : notActiveColor);
		tab.rootV.invalidate();
	}

	/**
	 * Unknown ids are ignored. A positive count is shown and formatted into headsUpRes; zero or
	 * below hides the badge and uses noHeadsUpRes.
	 */
	public void setBadge(int tabId, int badgeCount, @StringRes int headsUpRes, @StringRes int noHeadsUpRes) {
		final YBottomTab tab = tabs.get(tabId);
		if (tab == null) {
			return;
		}
		tab.setBadgeCount(badgeCount);
		if (badgeCount > 0) {
			// если в бейдже есть число, подставляем его в формат описания
			tab.setContentDescription(headsUpRes, badgeCount);
		} else {
			tab.setContentDescription(noHeadsUpRes);
		}
	}

	public void enableTab(int tabId, boolean isClick) {
		// Ids that YUIEvent reports as unknown are dropped; isClick true only publishes a click,
		// false changes the visible selection.
		if (!YUIEvent.isUnknownEvent(tabId)) {
			if (isClick) {
				clickObservable.onNext(new YUIEvent.Click.Tab(tabId));
			} else {
				setSelected(tabId);
			}
		}
	}

	/**
	 * Ids with no tab are ignored.
	 */
	public void setMarker(int tabId, int iconVisibility) {
		YBottomTab tab = tabs.get(tabId);
		if (tab != null) {
			tab.setMarker(iconVisibility);
		}
	}
}
