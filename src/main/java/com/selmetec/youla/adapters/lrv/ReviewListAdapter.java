/*
 * Shows paginated reviews read from a YCursor: each row has the author's avatar, the name with a
 * verified badge, a relative date, a rounded rating, an optional comment and a payment label. The
 * adapter itself is the click listener for every row and forwards the tapped view, whose tag holds
 * the author id, to the optional custom listener. Item rows and error rows both use
 * ReviewViewHolder, which finds its child views in onPrepareItemView and its error placeholders in
 * the two dummy lookups.
 */
package com.selmetec.youla.adapters.lrv;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Image;
import com.selmetec.youla.database.models.Review;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy;

public class ReviewListAdapter
        extends LRVCursorPaginatedAdapter<ReviewListAdapter.ReviewViewHolder, YCursor>
        implements View.OnClickListener
{

    private View.OnClickListener onClickListener;
    /**
     * Kept for formatting the relative date in onBindViewHolder.
     */
    private Context context;

    /**
     * onClick reads this field on every tap, so rows bound before the listener was set or replaced
     * still reach the current one.
     */
    public void setCustomOnClickListener(View.OnClickListener onClickListener)
    {
        this.onClickListener = onClickListener;
    }

    public ReviewListAdapter(Context context,
                             Uri baseUri,
                             Projection projection,
                             Selection selection,
                             SortOrder sortOrder)
    {
        super(context, baseUri, projection, selection, sortOrder);
        this.context=context;
    }

    @Override
    public YCursor onGetCursor(Context context,
                                       Uri uri,
                                       Projection projection,
                                       Selection selection,
                                       SortOrder sortOrder)
    {
        YContentResolver resolver = new YContentResolver(context);
        // The resolver is recycled right after the query; unlike the product adapter, there is no
        // retry, so an exception from query goes straight to the caller.
        YCursor cursor = resolver.query(context, uri, projection, selection, sortOrder);
        resolver.recycle();
        return cursor;
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder viewHolder, YCursor cursor, int position)
    {
        // Author fields are read through Review.FIELDS constants and the rest by literal column
        // names, so all of them must exist in the queried cursor.
        String userId = cursor.getString(Review.FIELDS.AUTHOR_ID);
        String name = cursor.getString(Review.FIELDS.AUTHOR_NAME);
        // The author image column holds JSON, which Image.getUrlFromJSON turns into the URL handed
        // to the avatar download.
        String avatarLink = Image.getUrlFromJSON(cursor.getString(Review.FIELDS.AUTHOR_IMAGE));

        boolean with_payment = cursor.getBoolean("with_payment");
        long date_added = cursor.getLong("date_added");

        String date = TypeFormatter.simpleRelativeTime(context, date_added);

        // The mark is read as a double and narrowed to float, then rounded by
        // TypeFormatter.roundRatingMark before it reaches the RatingBar.
        float mark = (float) cursor.getDouble("mark");
        String review = cursor.getString("comment");

        // The tag carries the author id to the custom listener through onClick.
        viewHolder.itemWrapper.setTag(userId);
        viewHolder.itemWrapper.setOnClickListener(this);

        viewHolder.avatarImageView.download(avatarLink);
        viewHolder.nameTextView.setText(name);
        viewHolder.dateTextView.setText(date);

        // Holders are reused, so both branches set visibility explicitly; a null or empty comment
        // hides the view, because TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(review))
        {
            viewHolder.reviewTextView.setText(review);
            viewHolder.reviewTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.reviewTextView.setVisibility(View.GONE);
        }

        viewHolder.ratingView.setRating(TypeFormatter.roundRatingMark(mark));
        viewHolder.paymentTextView.setVisibility(with_payment ? View.VISIBLE : View.GONE);

        boolean verified = cursor.getBoolean(Review.FIELDS.AUTHOR_IS_VERIFIED);

        // For an unverified author the end drawable is 0, which clears any badge left from the row
        // this holder showed before.
        viewHolder.nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                verified ? R.drawable.ic_verified : 0, 0);
    }

    @Override
    public ReviewViewHolder onGetErrorHolder(LayoutInflater inflater, ViewGroup parent)
    {
        View view = inflater.inflate(R.layout.list_item_error, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public ReviewViewHolder onGetItemHolder(LayoutInflater inflater,
                                                                  ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.list_item_review, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onClick(View view)
    {
        // Taps are ignored while no custom listener is set.
        if (onClickListener!=null) onClickListener.onClick(view);
    }

    /**
     * Child views are looked up once in onPrepareItemView; as a nested class, the adapter can read
     * the private fields directly when binding.
     */
    public static class ReviewViewHolder extends ViewHolder
    {
        private View itemWrapper;
        private NetworkImageView avatarImageView;
        private TextView nameTextView;
        private TextView dateTextView;
        private TextView reviewTextView;
        private RatingBar ratingView;
        private TextView paymentTextView;

        public ReviewViewHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public LRVNetworkErrorDummy onGetNetworkErrorDummy(View errorView)
        {
            // Both lookups run against the inflated list_item_error view, and the casts assume
            // those ids point to dummy views of these types.
            return (LRVNetworkErrorDummy) errorView.findViewById(R.id.lrv_network_error);
        }

        @Override
        public LRVOtherErrorDummy onGetOtherErrorDummy(View errorView)
        {
            return (LRVOtherErrorDummy) errorView.findViewById(R.id.lrv_other_error);
        }

        @Override
        public void onPrepareItemView(View itemView)
        {
            itemWrapper = itemView.findViewById(R.id.list_item);
            avatarImageView = (NetworkImageView) itemView.findViewById(R.id.image_avatar);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_username);
            dateTextView = (TextView) itemView.findViewById(R.id.tv_date);
            reviewTextView = (TextView) itemView.findViewById(R.id.tv_review);
            ratingView = (RatingBar) itemView.findViewById(R.id.rb_rate);
            paymentTextView = (TextView) itemView.findViewById(R.id.tv_payment);
        }
    }
}
