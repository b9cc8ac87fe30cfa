/*
 * Keeps an ordered list of swipe-page states for a product pager, a map from product id to list
 * index, and a subject that announces every change. The update methods rewrite or append states
 * and then emit on stateChanges. The subscription built in the constructor re-reads the list on
 * the main thread and gives each registered listener the state at its page. A placeholder page
 * keyed by FAKE_NEXT_PAGE_ID marks a pending next-page load: addNextLoadPage appends it,
 * updatePages fills it with the first new product, closeFakeItem drops it, and onPageSelected asks
 * for more only while no placeholder is pending.
 */
package com.selmetec.youla.activities.product;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.models.AnalyticsIdsBox;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.bank_cards.UserCard;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.product.SwipePageResult;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class ProductPageStateProvider {
	/**
	 * Map key for the index of the loading placeholder page; calling addNextLoadPage again
	 * overwrites the stored index.
	 */
	private static final String FAKE_NEXT_PAGE_ID = "fake_next_page_id";

	private final List<SwipePageResult> stateList;
	private final PublishSubject<Pair<Integer, List<SwipePageResult>>> stateChanges;
	/**
	 * Maps a product id (or FAKE_NEXT_PAGE_ID) to its position in stateList, so updatePages
	 * replaces a known product in place instead of appending a duplicate.
	 */
	private final Map<String, Integer> resultIndexes;
	private final List<StateChangeListener> pageListeners;
	private final ProductResultFormatter formatter;
	private final YAccountManager accountManager;
	private final PublishSubject<List<String>> loadMoreSubject;
	private final String myUserId;
	private final AnalyticsIdsBox analyticsIdsBox;
	/**
	 * Holds the latest card from updatePages, starting as an empty UserCard; every state built
	 * after that uses it.
	 */
	private final AtomicReference<UserCard> card;

	ProductPageStateProvider(YApplication context,
							 YAccountManager accountManager,
							 AnalyticsIdsBox analyticsIdsBox) {
		this.myUserId = context.getAccountManager().getUserId();
		this.analyticsIdsBox = analyticsIdsBox;
		this.resultIndexes = new ConcurrentHashMap<>();
		this.stateList = Collections.synchronizedList(new ArrayList<>());
		this.stateChanges = PublishSubject.create();
		this.pageListeners = Collections.synchronizedList(new ArrayList<>());
		this.formatter = new ProductResultFormatter(context);
		this.accountManager = accountManager;
		this.loadMoreSubject = PublishSubject.create();
		this.card = new AtomicReference<>(new UserCard());

		// On each emission, every listener whose page exists gets the state at that page. It is skipped when that
		// state equals its last result. The emitted pair itself is not read here.
		stateChanges
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(p -> Observable.from(pageListeners))
				.filter(p -> p.getPage() < stateList.size())
				.map(p -> new Pair<>(p, stateList.get(p.getPage())))
				.filter(pair -> !pair.first.getLastResult().equals(pair.second))
				.subscribe(p -> p.first.onStateChanged(p.second, formatter), e -> {});
	}

	/**
	 * Активити должна сразу начать подписываться на обновления стейтов страниц
	 * если у нас нет такого стейта то прозовем таргета
	 * обновить страницы
	 * */
	public void startListenPageChanges(StateChangeListener listener) {
		// A listener whose page already exists is registered and served at once. Otherwise this
		// call does not register it and only emits -1.
		int position = listener.getPage();
		if (position < stateList.size()) {
			this.pageListeners.add(listener);
			listener.onStateChanged(stateList.get(position), formatter);
		} else {
			stateChanges.onNext(new Pair<>(-1, stateList));
		}
	}

	public void stopListenPageChanges(StateChangeListener listener) {
		this.pageListeners.remove(listener);
	}

	public synchronized void updatePages(@NonNull final UserCard card, List<ProductEntity> entities) {
		this.card.set(card);
		int firstItemPosition;
		// Starts at -1 for an empty batch and -2 otherwise. Any entity that is new or fills the
		// placeholder resets it to -1, so a batch of two products already in resultIndexes emits
		// -2.
		if (entities.isEmpty()) {
			firstItemPosition = -1;
		} else {
			firstItemPosition = -2;
		}

		LocalUser user = accountManager.getUser();

		for (ProductEntity entity : entities) {
			SwipePageResult result;
			// A known product rebuilds its state at the same index, replacing the old state.
			if (resultIndexes.containsKey(entity.getId())){
				//если пришла страничка, которая уже есть в очереди
				int position = resultIndexes.get(entity.getId());
				result = new SwipePageResult(user, myUserId, position, null, false, entity, analyticsIdsBox, this.card.get());
				stateList.set(position, result);
			} else if (resultIndexes.containsKey(FAKE_NEXT_PAGE_ID)){
				//если пришела страничка, которая еще не в очереди
				// обновляем данные странички
				int position = resultIndexes.get(FAKE_NEXT_PAGE_ID);
				// The placeholder key is dropped before its slot is reused, so a second new entity
				// in the same batch goes to the append branch.
				resultIndexes.remove(FAKE_NEXT_PAGE_ID);
				SwipePageResult oldResult = stateList.get(position);
				// A product with no owner gives a null owner id, which TextUtils.equals matches
				// only when myUserId is also null.
				String ownerId = entity.getOwner() == null ? null : entity.getOwner().getId();
				boolean isMyProduct = oldResult.isMyProduct() == TextUtils.equals(myUserId, ownerId);
				result = new SwipePageResult(
						user, myUserId, position, null, false, entity, analyticsIdsBox, !isMyProduct, this.card.get());
				resultIndexes.put(entity.getId(), position);
				stateList.set(position, result);
				firstItemPosition = -1;
			} else {
				//если первый пример странички
				int position = stateList.size();
				result = new SwipePageResult(user, myUserId, position, null, false, entity, analyticsIdsBox, this.card.get());
				resultIndexes.put(entity.getId(), position);
				stateList.add(result);
				firstItemPosition = -1;
			}
		}
		// The live list itself is emitted, not a copy.
		stateChanges.onNext(new Pair<>(firstItemPosition, stateList));
	}

	public synchronized void closeFakeItem() {
		if (resultIndexes.containsKey(FAKE_NEXT_PAGE_ID)) {
			int position = resultIndexes.get(FAKE_NEXT_PAGE_ID);
			resultIndexes.remove(FAKE_NEXT_PAGE_ID);
			// Removes by index, because position is an int.
			stateList.remove(position);
		}
		stateChanges.onNext(new Pair<>(-1, stateList));
	}

	public void addFirstLoadPage(ProductEntity product) {
		// The id is mapped to 0 even when the list is not empty and no state is added.
		resultIndexes.put(product.getId(), 0);
		LocalUser user = accountManager.getUser();
		if (stateList.isEmpty())
			stateList.add(new SwipePageResult(user, myUserId, 0, null, true, product, analyticsIdsBox, this.card.get()));
		stateChanges.onNext(new Pair<>(-1, stateList));
	}

	public void addReloadPage(ProductEntity product) {
		SwipePageResult result;
		// For an unknown id, or a stored index past the end of the list, the list is left
		// unchanged but -2 is still emitted.
		Integer position = resultIndexes.get(product.getId());
		if (position != null && position < stateList.size()){
			SwipePageResult prevPage = stateList.get(position);
			// Keeps the previous page's user and analytics box and sets the loading flag (the
			// fifth argument) to true.
			result =
					new SwipePageResult(prevPage.getLocalUser(), myUserId, position, null, true, product, prevPage.getAnalyticsIdsBox(), this.card.get());
			stateList.set(position, result);
		}
		stateChanges.onNext(new Pair<>(-2, stateList));
	}

	public void clear() {
		pageListeners.clear();
	}

	public void setError(YError error) {
		// Only a list with exactly one page takes the error. With two or more pages nothing
		// changes, but -2 is still emitted.
		if (stateList.size() == 1) {
			SwipePageResult deadState = stateList.get(0);
			deadState = new SwipePageResult(deadState.getLocalUser(), myUserId, 0, error,
					deadState.isLoading(), deadState.getProductEntity(), deadState.getAnalyticsIdsBox(), this.card.get());
			stateList.set(0, deadState);
		}

		stateChanges.onNext(new Pair<>(-2, stateList));
	}

	public Observable<SwipePageResult> getStateByIndex(Integer index) {
		// An index outside the list throws here instead of giving an empty Observable.
		return Observable.just(stateList.get(index));
	}

	public PublishSubject<Pair<Integer, List<SwipePageResult>>> getStateChanges() {
		return stateChanges;
	}

	public synchronized void addNextLoadPage() {
		// The placeholder goes at the current end, and its index is stored under FAKE_NEXT_PAGE_ID
		// for updatePages and closeFakeItem.
		int position = stateList.size();
		resultIndexes.put(FAKE_NEXT_PAGE_ID, position);
		SwipePageResult state = SwipePageResult.newtLoadingResult(
				FAKE_NEXT_PAGE_ID, position, analyticsIdsBox);
		stateList.add(state);
		stateChanges.onNext(new Pair<>(-1, stateList));
	}

	public PublishSubject<List<String>> getLoadMoreSubject() {
		return loadMoreSubject;
	}

	public void onPageSelected(Integer o) {
		int size = stateList.size();
		// Requests more only when no placeholder is pending and the selected page is one of the
		// last three. With size 10, pages 7, 8 and 9 qualify, and page 7 sends the ids of pages 7
		// to 9.
		if (!resultIndexes.containsKey(FAKE_NEXT_PAGE_ID)
				&& o < size
				&& o >= size - 3) {

			List<SwipePageResult> lastProducts = stateList.subList(o, size);

			List<String> productIds = new ArrayList<>();
			for (SwipePageResult state : lastProducts) {
				if (state.getProductEntity() != null) {
					productIds.add(state.getProductEntity().getId());
				} else {
					// A page with no product cancels the whole request instead of sending a
					// partial id list.
					return;
				}
			}

			loadMoreSubject.onNext(productIds);
		}
	}

	@Nullable
	public ProductEntity getStateProductById(String id) {
		// Scans the whole list and keeps the last non-loading match, so a duplicated id gives the
		// later page; a null or empty id returns null.
		ProductEntity cachedEntity = null;
		if (!TextUtils.isEmpty(id)) {
			for (SwipePageResult r : stateList) {
				ProductEntity entity = r.getProductEntity();
				if (!r.isLoading() && entity != null && id.equals(entity.getId())) {
					cachedEntity = entity;
				}
			}
		}
		return cachedEntity;
	}

	/**
	 * getPage picks the list index. getLastResult must not return null, because the constructor's
	 * pipeline calls equals on it to skip repeated deliveries.
	 */
	public interface StateChangeListener {
		int getPage();
		void onStateChanged(SwipePageResult result, ProductResultFormatter formatter);
		SwipePageResult getLastResult();
	}
}
