/*
 * Loads a product's chats through MessengerApi page by page, 20 chats per page, on the work and
 * main RxJava schedulers. Each successful page is appended to the cached chats, and the whole list
 * is delivered again. cachedData holds the last delivered result and drives paging. The atomic
 * flags record whether a request is running and whether paging has ended. Chats passed to the
 * constructor seed the cache.
 */
package com.selmetec.youla.loader;

import android.content.Context;

import androidx.loader.content.Loader;

import com.selmetec.youla.R;
import com.selmetec.youla.exceptions.ServerDetailException;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BuyersChatLoader extends Loader<LoadingResult<List<ChatEntity>>> implements YResponseListener<List<ChatEntity>>,
        YErrorListener {
    private final MessengerApi messengerApi;
    private LoadingResult<List<ChatEntity>> cachedData;
    private String productId;
    /**
     * Zero-based page index sent as the page parameter; it is reset to 0 on start and advanced
     * only by loadNextPage.
     */
    private AtomicInteger currentPage = new AtomicInteger(0);
    /**
     * Set once a page returns no chats, or at construction when fewer than 20 seed chats are
     * given; while it is true, loadNextPage starts nothing.
     */
    private AtomicBoolean isLoadComplete = new AtomicBoolean(false);
    private AtomicBoolean isLoadingNow = new AtomicBoolean(false);
    private Disposable disposable;
    private final Scheduler workScheduler;
    private final Scheduler mainScheduler;

    public BuyersChatLoader(Context context, String productId, List<ChatEntity> chats, SchedulersFactory schedulersFactory,
            MessengerApi messengerApi) {
        this(context, productId, chats, schedulersFactory.getWork(), schedulersFactory.getMain(), messengerApi);
    }

    public BuyersChatLoader(Context context, String productId, List<ChatEntity> chats,
            com.selmetec.youla.base.utils.rx.SchedulersFactory schedulersFactory, MessengerApi messengerApi) {
        this(context, productId, chats, schedulersFactory.getWork(), schedulersFactory.getMain(), messengerApi);
    }

    private BuyersChatLoader(Context context, String productId, List<ChatEntity> chats, Scheduler workScheduler,
            Scheduler mainScheduler, MessengerApi messengerApi) {
        super(context);
        this.productId=productId;
        // Seed chats become the cache. A short seed list, for example 12 chats against the page
        // size of 20, marks loading as complete, while exactly 20 leaves more pages to fetch.
        if (chats != null && chats.size() > 0) {
            if (cachedData == null) {
                cachedData = new LoadingResult<>();
                cachedData.addAll(chats);
                isLoadComplete.set(20 > chats.size());
            }
        }
        this.messengerApi=messengerApi;
        this.workScheduler=workScheduler;
        this.mainScheduler=mainScheduler;
    }

    @Override
    public void forceLoad() {
        super.forceLoad();
        // Set before the request, so loadNextPage will not start a second one while this one is in
        // flight.
        isLoadingNow.set(true);
        YParams params = new YParams();
        params.add("page", String.valueOf(currentPage.get()));
        params.add("limit", String.valueOf(20));
        // Only one request runs at a time; a previous one is cancelled and its callbacks never
        // run.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = messengerApi
                .getProductChatsOwner(productId, params.getMap())
                .subscribeOn(workScheduler)
                .observeOn(mainScheduler)
                .subscribe(chats -> {
                    isLoadingNow.set(false);
                    // A non-empty page of any size keeps paging open; only an empty page ends it.
                    isLoadComplete.set(chats.size() == 0);
                    // Each delivery carries the full list: with 20 cached chats and 7 new ones,
                    // the result holds 27.
                    LoadingResult<List<ChatEntity>> loadingResult = new LoadingResult<>();
                    if (cachedData != null) {
                        loadingResult.addAll(cachedData.getResult());
                    }
                    loadingResult.addAll(chats);
                    deliverResult(loadingResult);
                }, throwable -> {
                    isLoadingNow.set(false);
                    String title = null;
                    if(throwable instanceof ServerDetailException) {
                        title = ((ServerDetailException)throwable).getTitle();
                    }
                    LoadingResult<List<ChatEntity>> loadingResult = new LoadingResult<>();
                    // A failure delivers the chats already loaded together with a YError. Once that
                    // result is cached, hasError() stops loadNextPage from advancing the page, so
                    // the same page is requested again.
                    if (cachedData != null) {
                        loadingResult.addAll(cachedData.getResult());
                    }
                    loadingResult.setError(new YError(R.string.network_error, title, throwable));
                    deliverResult(loadingResult);
                });
    }

    @Override
    public void deliverResult(LoadingResult<List<ChatEntity>> data) {
        // Results that arrive after reset are dropped, and results that arrive while stopped are
        // neither cached nor delivered.
        if (isReset()) return;

        if (isStarted()){
            cachedData=data;
            isLoadingNow.set(false);
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();

        // When chats are cached, a copy is delivered instead of a reload. deliverResult then
        // replaces the cleared cachedData with that copy, because the loader is already started
        // here.
        if (cachedData != null && !cachedData.isEmpty()) {
            LoadingResult<List<ChatEntity>> result = new LoadingResult<>();
            ArrayList<ChatEntity> items = new ArrayList<>(cachedData.getResult());
            result.addAll(items);
            cachedData.clear();
            deliverResult(result);
            return;
        }
        // Reached only when there are no cached chats, so paging restarts at page 0 and the first
        // page is fetched.
        if (takeContentChanged() || cachedData == null || (cachedData != null && cachedData.isEmpty())) {
            currentPage = new AtomicInteger(0);
            forceLoad();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();

        // Disposing the request keeps a late response from running its callbacks, and dropping the
        // cache makes the next start reload.
        if(disposable!=null) {
            disposable.dispose();
            disposable=null;
        }
        cachedData = null;
    }

    /**
     * Returns true when it starts a request; otherwise it returns whether a request is already
     * running, so false means there is nothing more to load. It reads cachedData's error flag, so
     * a result must already be delivered or seeded before it is called.
     */
    public boolean loadNextPage(){
        if(!isLoadComplete.get() && !isLoadingNow.get()){
            if(!cachedData.hasError()) {
                currentPage.incrementAndGet();
            }
            forceLoad();

            return true;
        }
        return isLoadingNow.get();
    }

    @Override
    public void onYError(YError error) {

    }

    @Override
    public void onYResponse(List<ChatEntity> response) {

    }
}
