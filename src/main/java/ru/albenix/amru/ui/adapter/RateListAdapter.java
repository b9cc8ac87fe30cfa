/*
 * Wraps another BindAdapter and, while the rating row is switched on, inserts a rating view at
 * list position 1 and shifts every later origin item down by one. Each adapter call checks the
 * flag and the position. The rating row gets its own view, a null item, id 0 and the last view
 * type. All other positions are mapped back to origin positions and delegated. showRate and
 * hideRate flip the flag and refresh the whole list.
 */
package ru.albenix.amru.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.am.kutils.adapter.BindAdapter;
import ru.am.navigation.Navigation;
import ru.albenix.amru.R;
import ru.albenix.amru.ui.widgets.RateAppView;
import ru.albenix.amru.utils.rating.RatingInteractor;
import ru.albenix.amru.utils.rating.SendFeedbackNavigatorAdapter;

public final class RateListAdapter extends BindAdapter implements RateAppView.RatingHider {

    private static final int RATE_POSITION = 1;

    private final BindAdapter origin;
    private final RateAppView.SendFeedbackNavigator navigator;
    private final RatingInteractor interactor;

    private boolean isRateShown;

    public RateListAdapter(BindAdapter origin, Navigation navigation, RatingInteractor interactor) {
        this.origin = origin;
        this.navigator = new SendFeedbackNavigatorAdapter(navigation);
        this.interactor = interactor;
    }

    @Override
    public int getCount() {
        // The row is added only when origin has more than RATE_POSITION items. For example, 5
        // origin items give 6 rows with the rating at 1, while a single origin item gives 1 row
        // and no rating.
        return isRateShown ? (origin.getCount() > RATE_POSITION ?
                origin.getCount() + 1 : origin.getCount()) : origin.getCount();
    }

    @Override
    public Object getItem(int position) {
        return isRateShown ?
                (RATE_POSITION == position) ?
                        null :
                        origin.getItem(itemPositionWithRateOffset(position)) :
                origin.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return isRateShown ?
                (RATE_POSITION == position ?
                        0 : origin.getItemId(itemPositionWithRateOffset(position))) :
                origin.getItemId(position);
    }

    @Override
    public View createView(ViewGroup parent, int position) {
        return isRateShown ?
                (RATE_POSITION == position ?
                        createRateView(parent) :
                        origin.createView(parent, itemPositionWithRateOffset(position))) :
                origin.createView(parent, position);
    }

    @Override
    public void bindView(View view, int position) {
        if (isRateShown) {
            if (RATE_POSITION == position) {
                // The RateHolder tag is set in createRateView, and the view receives this adapter
                // as its RatingHider plus the feedback navigator and the rating interactor.
                RateHolder rateHolder = (RateHolder) view.getTag();
                rateHolder.rateAppView.inject(this);
                rateHolder.rateAppView.inject(navigator);
                rateHolder.rateAppView.inject(interactor);
            } else {
                origin.bindView(view, itemPositionWithRateOffset(position));
            }
        } else {
            origin.bindView(view, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isRateShown ? (RATE_POSITION == position ?
                getViewTypeCount() - 1 : origin.getItemViewType(itemPositionWithRateOffset(position))) :
                origin.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // One extra type is reserved even while the rating is hidden, so the count stays constant;
        // the rating row uses the last index, which equals origin.getViewTypeCount().
        return origin.getViewTypeCount() + 1;
    }

    public void showRate() {
        isRateShown = true;
        // A full refresh is used because the row count and every later position change at once.
        notifyDataSetChanged();
    }

    @Override
    public void hideRate() {
        isRateShown = false;
        notifyDataSetChanged();
    }

    private int itemPositionWithRateOffset(int realPosition) {
        // Maps a displayed row to an origin position: rows before the rating keep their index and
        // rows after it move back one, so row 3 reads origin item 2.
        return (realPosition >= RATE_POSITION ? realPosition - 1 :
                realPosition);
    }

    private View createRateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate_wrap, parent, false);
        view.setTag(new RateHolder((RateAppView) view.findViewById(R.id.rateView)));
        return view;
    }

    private static final class RateHolder {
        private final RateAppView rateAppView;

        private RateHolder(RateAppView rateAppView) {
            this.rateAppView = rateAppView;
        }
    }
}
