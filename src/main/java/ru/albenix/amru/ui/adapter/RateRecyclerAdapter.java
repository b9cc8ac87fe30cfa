/*
 * Wraps a FixedTypesRecyclerAdapter and adds a rating row at ratePosition while the rating is
 * shown and the origin has at least ratePosition items. Every adapter call translates positions
 * between the two lists. The rating row goes to its own holder, and every other row goes to the
 * origin, with rows after the rating offset by one. The WrappedObserver registered in the
 * constructor re-emits the origin's change notifications with the same translation. showRate and
 * hideRate send a single insert or remove for the row.
 */
package ru.albenix.amru.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.am.kutils.adapter.BindRecyclerHolder;
import ru.am.navigation.Navigation;
import ru.albenix.amru.R;
import ru.albenix.amru.ui.widgets.RateAppView;
import ru.albenix.amru.utils.rating.RatingInteractor;
import ru.albenix.amru.utils.rating.SendFeedbackNavigatorAdapter;

public class RateRecyclerAdapter<T extends RecyclerView.ViewHolder> extends FixedTypesRecyclerAdapter<T> implements RateAppView.RatingHider {

    private final FixedTypesRecyclerAdapter<T> origin;
    private final int ratePosition;
    private final int layoutId;

    private final RateAppView.SendFeedbackNavigator navigator;
    private final RatingInteractor interactor;

    private boolean isRateShown;

    public RateRecyclerAdapter(FixedTypesRecyclerAdapter<T> origin, Navigation navigation, RatingInteractor interactor) {
        this(origin, navigation, interactor, 1, R.layout.item_rate_streched);
    }

    public RateRecyclerAdapter(FixedTypesRecyclerAdapter<T> origin, Navigation navigation, RatingInteractor interactor, int position, int layout) {
        this.origin = origin;
        this.navigator = new SendFeedbackNavigatorAdapter(navigation);
        this.interactor = interactor;
        this.ratePosition = position;
        this.layoutId = layout;
        // This observer is what carries changes inside the origin on to the RecyclerView attached
        // to this wrapper.
        origin.registerAdapterDataObserver(new WrappedObserver());
    }

    @Override
    public T onCreateViewHolder(final ViewGroup viewGroup, int type) {
        // While the rating is shown, the rating type equals origin.getViewTypeCount(), and only
        // then is the RateHolder created and cast to T.
        return (isRateShown && type == rateType()) ?
                (T) new RateHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(layoutId, viewGroup, false)) :
                origin.onCreateViewHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        if (isRateShown) {
            if (ratePosition == position) {
                RateHolder rateHolder = (RateHolder) holder;
                rateHolder.rateAppView.inject(this);
                rateHolder.rateAppView.inject(navigator);
                rateHolder.rateAppView.inject(interactor);
            } else {
                origin.onBindViewHolder(holder, itemPositionWithRateOffset(position));
            }
        } else {
            origin.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(T holder, int position, List<Object> payloads) {
        if (isRateShown) {
            if (ratePosition == position) {
                // The rating row has no partial update, so payloads are dropped and it is fully
                // bound again.
                onBindViewHolder(holder, position);
            } else {
                origin.onBindViewHolder(holder, itemPositionWithRateOffset(position), payloads);
            }
        } else {
            origin.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike RateListAdapter, this adds the row even when origin has exactly ratePosition
        // items, and then the rating is the last row: with ratePosition 1 and one origin item
        // there are 2 rows.
        return isRateShown ? (origin.getItemCount() >= ratePosition ? origin.getItemCount() + 1 : origin.getItemCount())
                : origin.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isRateShown ? (ratePosition == position ? rateType() : origin.getItemViewType(itemPositionWithRateOffset(position)))
                : origin.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return isRateShown ? origin.getViewTypeCount() + 1 : origin.getViewTypeCount();
    }

    public void showRate() {
        if (!isRateShown) {
            isRateShown = true;
            // The flag is set first, so getItemCount already includes the row. The check passes
            // only when origin has ratePosition or more items, which is exactly when a row
            // appeared.
            if (getItemCount() >= ratePosition) {
                notifyItemInserted(ratePosition);
            }
        }
    }

    @Override
    public void hideRate() {
        if (isRateShown) {
            isRateShown = false;
            // With the flag cleared, getItemCount equals the origin count, so the removal is
            // announced only when the row had been present.
            if (getItemCount() >= ratePosition) {
                notifyItemRemoved(ratePosition);
            }
        }
    }

    public boolean isRateShown() {
        return isRateShown;
    }

    public int getRatePosition() {
        return ratePosition;
    }

    public boolean isRatePosition(int position) {
        return isRateShown && ratePosition == position;
    }

    private int rateType() {
        return getViewTypeCount() - 1;
    }

    private int itemPositionWithRateOffset(int realPosition) {
        return (realPosition >= ratePosition ? realPosition - 1 :
                realPosition);
    }

    private interface ItemChangeAction {
        void onItemChanged(int start, int count);
    }

    private final class WrappedObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            analyzeRange(positionStart, itemCount, RateRecyclerAdapter.this::notifyItemRangeChanged);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            analyzeRange(positionStart, itemCount, (start, count) ->
                    RateRecyclerAdapter.this.notifyItemRangeChanged(start, count, payload)
            );
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            analyzeRange(positionStart, itemCount, RateRecyclerAdapter.this::notifyItemRangeInserted);
            // origin.getItemCount() minus itemCount is the size before the insert. When that size
            // was below ratePosition and the new size reaches it, the rating row appears now too,
            // for example with ratePosition 1, 0 items before and 3 inserted.
            if (isRateShown && origin.getItemCount() - itemCount < ratePosition
                    && origin.getItemCount() >= ratePosition) {
                notifyItemInserted(ratePosition);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            analyzeRange(positionStart, itemCount, RateRecyclerAdapter.this::notifyItemRangeRemoved, true);
            // This mirrors the insert case: the removal took the origin below ratePosition, so the
            // rating row disappears along with the items, from where those removals left it.
            if (isRateShown && origin.getItemCount() < ratePosition
                    && origin.getItemCount() + itemCount >= ratePosition) {
                // Example: ratePosition 1 and two origin items, both removed from 0. analyzeRange
                // reports removals at 0 and 1, which leaves the rating row at 0, and max(0, 1 - 2)
                // removes it there.
                notifyItemRemoved(Math.max(positionStart, ratePosition - itemCount));
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A block move is replayed one item at a time so each position can be shifted past the
            // rating row on its own.
            for (int i = 0; i < itemCount; i++) {
                onItemMoved(fromPosition + i, toPosition + i);
            }
        }

        private void onItemMoved(int fromPosition, int toPosition) {
            if (isRateShown) {
                int from = fromPosition >= ratePosition ? (fromPosition + 1) : fromPosition;
                int to = toPosition >= ratePosition ? (toPosition + 1) : toPosition;
                notifyItemMoved(from, to);
            } else {
                notifyItemMoved(fromPosition, toPosition);
            }
        }

        private void analyzeRange(int start, int count, ItemChangeAction action) {
            analyzeRange(start, count, action, false);
        }

        /**
         * For a removal, the first part is already gone when the second part is reported, so the
         * rating row then sits at start and the second part follows it.
         */
        private void analyzeRange(int start, int count, ItemChangeAction action, boolean removal) {
            if (isRateShown) {
                // first counts the affected items before the rating row, clamped to 0..count, and
                // second counts the rest. For example, ratePosition 1, start 0 and count 3 give
                // first 1 and second 2. These are reported as (0,1) and (2,2) for a change or
                // insert, or as (0,1) and (1,2) for a removal.
                int first = ratePosition - start;
                first = first > count ? count : first < 0 ? 0 : first;
                int second = count - first;
                if (first > 0 && second > 0) {
                    action.onItemChanged(start, first);
                    action.onItemChanged(removal ? start + 1 : ratePosition + 1, second);
                } else if (first == 0) {
                    // The whole range lies at or after the rating row, so it moves down by one.
                    action.onItemChanged(start + 1, count);
                } else {
                    action.onItemChanged(start, count);
                }
            } else {
                action.onItemChanged(start, count);
            }
        }
    }

    private static final class RateHolder extends BindRecyclerHolder {
        private final RateAppView rateAppView = bind(R.id.rateView);

        private RateHolder(View itemView) {
            super(itemView);
        }
    }
}
