/*
 * Backs a paginated product list whose rows come from a YCursor queried through YContentResolver,
 * choosing list, block, tile or ad-tile holders from the display mode held in the shared VHConfig.
 * Every holder it creates gets the same onCellClickListener, which maps the tapped view's id to a
 * heart or cell callback and passes along the FavoriteModel stored in that view's tag. Taps are
 * debounced by clickLock, which the click handler sets and a Runnable posted on mainHandler clears
 * one second later. onCursorChange updates base-class state, refreshes the rows unless
 * notifications are disabled, and then tells the optional data-change listener.
 */
package com.selmetec.youla.adapters.lrv;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.viewholders.main.BaseMainViewHolder;
import com.selmetec.youla.adapters.viewholders.main.BlockViewHolder;
import com.selmetec.youla.adapters.viewholders.main.ErrorHolder;
import com.selmetec.youla.adapters.viewholders.main.ListViewHolder;
import com.selmetec.youla.adapters.viewholders.main.TileViewHolder;
import com.selmetec.youla.adapters.viewholders.main.ad.TileAdViewHolder;
import com.selmetec.youla.adapters.viewholders.main.config.VHConfig;
import com.selmetec.youla.analitycs.JsonBuilder;
import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.product.FavoriteModel;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class ProductCellAdapter
        extends  LRVCursorPaginatedAdapter<BaseMainViewHolder, YCursor>
{
    private OnClickListener onClickListener;
    private OnActionListener onActionListener;
    /**
     * Shared by every holder through onCellClickListener; while it is true, taps are ignored, so
     * in a quick burst only the first tap reaches the listener.
     */
    private final AtomicBoolean clickLock = new AtomicBoolean(false);
    /**
     * Both dispatch branches cast v.getTag() to FavoriteModel, so every view wired to this
     * listener must carry one as its tag; a view id not listed in the switch still takes the lock
     * but triggers no callback.
     */
    View.OnClickListener onCellClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (!clickLock.get())
            {
                // Taken before dispatch so that a second tap arriving while the callback is still
                // running is dropped.
                clickLock.set(true);
                switch (v.getId())
                {
                    case R.id.heart_for_list:
                    case R.id.heart_tile:
                        // The listener is optional; with none set, the tap is swallowed but the
                        // lock is still taken and released.
                        if (onClickListener != null)
                        {
                            FavoriteModel favoriteModel = (FavoriteModel) v.getTag();
                            onClickListener.onHeartClicked(favoriteModel);
                        }
                        break;
                    case R.id.ll_block:
                    case R.id.tile_icon:
                    case R.id.list_item:
                    case R.id.block_container:
                    case R.id.tile_container:
                        if (onClickListener != null)
                        {
                            FavoriteModel favoriteModel = (FavoriteModel) v.getTag();
                            onClickListener.onCellClicked(favoriteModel);
                        }
                        break;
                }
            }
            // release the click lock after a short delay to suppress repeated taps
            mainHandler.postDelayed(
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // A release is posted for every tap, ignored ones included, and each
                            // fires 1000 ms after its own tap: a tap at 0 ms locks until 1000 ms,
                            // and an ignored tap at 500 ms posts a release at 1500 ms that would
                            // also clear a lock taken by a new tap at 1200 ms.
                            clickLock.set(false);
                        }
                    }, 1000);
        }
    };
    private YCursor localFavoritesCursor;
    /**
     * Holds the display mode read by onGetItemViewType and is passed to every holder; it is also
     * reachable through getVhConfig().
     */
    final VHConfig vhConfig;
    private ImageLoaderProvider imageLoader;
    /**
     * Used only to post the click-lock release, so the release runs on this Handler's looper
     * thread.
     */
    private final Handler mainHandler;
    /**
     * Passed to each ErrorHolder so that taps on error rows reach the owner of this adapter.
     */
    private final View.OnClickListener errorHolderClickListener;

    private OnDataChangeListener onDataChangeListener;


    public ProductCellAdapter(Context context,
                              Uri baseUri,
                              Projection projection,
                              Selection selection,
                              SortOrder sortOrder,
                              View.OnClickListener errorHolderClickListener,
                              VHConfig vhConfig,
                              Handler mainHandler,
                              ImageLoaderProvider imageLoader)
    {
        super(context, baseUri, projection, selection, sortOrder);
        this.vhConfig = vhConfig;
        this.errorHolderClickListener = errorHolderClickListener;
        this.imageLoader = imageLoader;
        this.mainHandler = mainHandler;
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public BaseMainViewHolder onGetErrorHolder(LayoutInflater inflater, ViewGroup parent)
    {
        View view = inflater.inflate(R.layout.list_item_error, parent, false);
        // Error rows use the same BaseMainViewHolder base type as product rows, so the adapter can
        // mix them in one list.
        return new ErrorHolder(view, vhConfig, errorHolderClickListener);
    }

    @Override
    public BaseMainViewHolder onGetItemHolder(LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        int viewType)
    {
        BaseMainViewHolder viewHolder;

        // Codes -903 to -905 share one ad holder, which is the only holder that also receives
        // onActionListener.
        switch (viewType)
        {
            // ad tile types
            case -905:
            case -904:
            case -903:
            {
                viewHolder = new TileAdViewHolder(inflater, parent, vhConfig, onCellClickListener, onActionListener);
                break;
            }
            // block
            case -902:
            {
                viewHolder = new BlockViewHolder(inflater, parent, vhConfig, onCellClickListener);
                break;
            }
            // list
            case -901:
            {
                viewHolder = new ListViewHolder(inflater, parent, vhConfig, onCellClickListener);
                break;
            }
            // tile
            case -900:
            {
                viewHolder = new TileViewHolder(inflater, parent, vhConfig, onCellClickListener, imageLoader);
                break;
            }
            default:
            {
                // Any view type not matched above, including whatever getTileViewType returns if
                // it is not -900, gets the same tile holder as -900.
                viewHolder = new TileViewHolder(inflater, parent, vhConfig, onCellClickListener, imageLoader);
            }
        }

        return viewHolder;
    }

    @Override
    public YCursor onGetCursor(Context context,
                                       Uri uri,
                                       Projection projection,
                                       Selection selection,
                                       SortOrder sortOrder)
    {
        // A new resolver is created for each query; the finally block recycles it whether the
        // first query succeeds, the retry succeeds or the retry throws.
        YContentResolver resolver = new YContentResolver(context);
        YCursor cursor = null;
        try
        {
            cursor = resolver.query(context, uri, projection, selection, sortOrder);
        }
        catch (Exception e)
        {
            // After a failed query, the adapter's current cursor is logged (whether it exists and
            // whether it was already closed) and then closed before a single retry.
            YCursor oldCursor = getCursor();
            boolean noOldCursor = oldCursor == null;
            JsonBuilder jsonBuilder = new JsonBuilder();
            jsonBuilder.append("Uri",String.valueOf(uri));
            jsonBuilder.append("Selection", String.valueOf(selection));
            jsonBuilder.append("cursor exist", !noOldCursor);
            if (!noOldCursor) {
                jsonBuilder.append("cursor is closed", oldCursor.isClosed());
                oldCursor.close();
            }
            Timber.e(e, jsonBuilder.build().toString());
            // The retry sits outside the try, so a second failure propagates to the caller after
            // the finally block recycles the resolver.
            cursor = resolver.query(context, uri, projection, selection, sortOrder);
        }
        finally
        {
            resolver.recycle();
        }
        return cursor;
    }

    @Override
    public int onGetItemViewType(int position, YCursor cursor)
    {
        int viewType;

        // The type depends only on the current mode and not on the row, so all rows share one
        // type, and list wins if the mode reports both list and block: in list mode every row gets
        // -901 and a ListViewHolder.
        if (getVhConfig().getMode().isList()) viewType = -901;
        else if (getVhConfig().getMode().isBlock()) viewType = -902;
        else viewType = BaseMainViewHolder.getTileViewType(false);

        return viewType;
    }

    @Override
    public void onBindViewHolder(final BaseMainViewHolder holder,
                                    YCursor cursor,
                                    int position)
    {
        // Only the six content view types are bound; any other type that getItemViewType returns
        // leaves the holder untouched.
        switch (getItemViewType(position))
        {
            case -905:
            case -904:
            case -903:
            case -902:
            case -901:
            case -900:
            {
                // The shared cursor is moved to this row first because bindCursor receives the
                // cursor itself rather than a copy of the row.
                cursor.moveToPositionSafely(position);
                holder.bindCursor(cursor);
            }
        }
    }

    /**
     * Both callbacks receive the FavoriteModel taken from the tapped view's tag.
     */
    public interface OnClickListener
    {
        void onHeartClicked(FavoriteModel model);
        void onCellClicked(FavoriteModel favoriteModel);
    }

    public interface OnActionListener {
        void onCall(ProductEntity productEntity);
        void onWrite(ProductEntity productEntity);
    }

    @Override
    public void close()
    {
        super.close();

        // Runs after the base adapter's own cleanup and closes the extra cursor only if it was
        // set.
        if (localFavoritesCursor != null) localFavoritesCursor.close();
    }


    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener)
    {
        this.onDataChangeListener = onDataChangeListener;
    }

    public interface OnDataChangeListener
    {
        void onProductsDataChangeListener();
    }

    public VHConfig getVhConfig()
    {
        return vhConfig;
    }

    @Override
    public void onCursorChange() {
        isCursorChanged = true;
        firstload = false;
        // While disableNotify is set, the RecyclerView is not refreshed here, but the data-change
        // listener below is still called.
        if (!disableNotify) {
            notifyDataSetChanged();
        }
        if (onDataChangeListener!=null)
        {
            // The listener is checked again under a lock on the class object, which every
            // ProductCellAdapter instance shares, so this callback is serialized across all
            // instances.
            synchronized (ProductCellAdapter.class)
            {
                if (onDataChangeListener!=null)
                {
                    onDataChangeListener.onProductsDataChangeListener();
                }
            }
        }
    }
}
