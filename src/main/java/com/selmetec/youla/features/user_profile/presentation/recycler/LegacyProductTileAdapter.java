/*
 * Paginated cursor adapter that loads products from a content URI and renders every row as a tile,
 * with a separate error row. Queries go through a short-lived YContentResolver. Binding moves the
 * cursor to the row before the holder reads it. Taps from tiles pass through one shared listener
 * that throttles them and forwards the row's FavoriteModel to the OnClickListener set by the
 * owner.
 */
package com.selmetec.youla.features.user_profile.presentation.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.utils.JsonBuilder;
import com.selmetec.youla.base.database.api.YContentResolver;
import com.selmetec.youla.base.database.api.utils.Projection;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.SortOrder;
import com.selmetec.youla.base.database.api.utils.YCursor;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.features.user_profile.presentation.BaseMainViewHolder;
import com.selmetec.youla.features.user_profile.presentation.FavoriteModel;
import com.selmetec.youla.features.user_profile.presentation.LegacyVHConfig;
import com.selmetec.youla.presentation.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.utils.CostFormatter;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class LegacyProductTileAdapter extends LRVCursorPaginatedAdapter<BaseMainViewHolder, YCursor> {

    final LegacyVHConfig config;
    private final View.OnClickListener errorClickListener;
    private final ImageLoader imageLoader;
    private final CostFormatter costFormatter;
    // Blocks further clicks until the delayed unlock runs
    private final AtomicBoolean clickLocked = new AtomicBoolean(false);
    private final Handler handler;
    private OnClickListener clickListener;

    public LegacyProductTileAdapter(@NonNull Context context, @NonNull Uri contentUri, @Nullable Projection projection,
                                    @Nullable Selection selection, @Nullable SortOrder sortOrder, View.OnClickListener errorClickListener,
                                    LegacyVHConfig config, Handler handler, ImageLoader imageLoader,
                                    CostFormatter costFormatter) {
        super(context, contentUri, projection, selection, sortOrder);
        this.config = config;
        this.errorClickListener = errorClickListener;
        this.imageLoader = imageLoader;
        this.costFormatter = costFormatter;
        this.handler = handler;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onCursorChange() {
        // Marks the cursor as replaced and the first load as done; when disableNotify is set the
        // flags still change but the list is not refreshed.
        isCursorChanged = true;
        firstLoad = false;
        if (!disableNotify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public YCursor onGetCursor(@NonNull Context context, @NonNull Uri uri, @Nullable Projection projection, @Nullable Selection selection, @Nullable SortOrder sortOrder) {
        YContentResolver contentResolver = new YContentResolver(context);
        YCursor result;

        try {
            result = contentResolver.query(context, uri, projection, selection, sortOrder);
        } catch (Exception ex) {
            YCursor cursor = getCursor();
            boolean cursorExist = cursor != null;

            JsonBuilder jsonBuilder = new JsonBuilder();
            jsonBuilder.append("Uri", String.valueOf(uri));
            jsonBuilder.append("Selection", String.valueOf(selection));
            jsonBuilder.append("cursor exist", cursorExist);

            if (cursorExist) {
                jsonBuilder.append("cursor is closed", cursor.isClosed());
                cursor.close();
            }

            Timber.e(ex, jsonBuilder.build().toString());
            result = contentResolver.query(context, uri, projection, selection, sortOrder);
        } finally {
            // Runs after both the first query and the retry, so the resolver is recycled whichever
            // path returned.
            contentResolver.recycle();
        }
        return result;
    }

    @Override
    public int onGetItemViewType(int position, YCursor cursor) {
        // Every data row gets the same tile type; the error row is created separately through
        // onGetErrorHolder.
        return BaseMainViewHolder.getTileViewType(false);
    }

    @Override
    public BaseMainViewHolder onGetErrorHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LegacyErrorHolder(inflater.inflate(R.layout.list_item_error, parent, false), config, errorClickListener);
    }

    @Override
    public BaseMainViewHolder onGetItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Tiles get the throttling itemClickListener rather than clickListener, so every tap
        // passes through the lock.
        return new LegacyTileViewHolder(inflater, parent, config, itemClickListener, imageLoader, costFormatter);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(BaseMainViewHolder holder, YCursor cursor, int position) {
        // Positions the shared cursor on this row first, since bindCursor reads from its current
        // position.
        cursor.moveToPositionSafely(position);
        holder.bindCursor(cursor);
    }

    @SuppressLint("NonConstantResourceId")
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The lock is set even when no listener is registered or the view id matches no case,
            // so any tap blocks the taps that follow it.
            if (!clickLocked.get()) {
                clickLocked.set(true);
                switch (v.getId()) {
                    case R.id.root_view:
                    case R.id.contentWrapper:
                        if (clickListener != null) {
                            // The tag is the FavoriteModel that LegacyTileViewHolder.bindCursor
                            // puts on the root view and on the favorite button.
                            FavoriteModel favoriteModel = (FavoriteModel) v.getTag();
                            clickListener.onCellClicked(favoriteModel);
                        }
                        break;
                    case R.id.favorite_iv:
                        if (clickListener != null) {
                            FavoriteModel favoriteModel = (FavoriteModel) v.getTag();
                            clickListener.onHeartClicked(favoriteModel);
                        }
                        break;
                    default:
                        break;
                }
            }
            // An unlock is queued on every click, locked or not. A tap at 0 ms locks and queues an
            // unlock at 1000 ms; a tap at 500 ms is ignored but queues one at 1500 ms; the lock
            // still clears at 1000 ms.
            handler.postDelayed(this::unlockClick, 1000);
        }

        private void unlockClick() {
            clickLocked.set(false);
        }
    };

    /**
     * Receives tile taps and favorite-button taps, each with the row's FavoriteModel.
     */
    public interface OnClickListener {
        void onCellClicked(FavoriteModel favoriteModel);

        void onHeartClicked(FavoriteModel favoriteModel);
    }
}
