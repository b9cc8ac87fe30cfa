package com.selmetec.youla.adapters.lrv;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.CounterObjectIds;
import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.design.view.discount.DiscountBadgeView;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class OrdersAdapter extends LRVCursorPaginatedAdapter<OrdersAdapter.OrdersViewHolder, YCursor> {

    private Formatter formatter;
    private final Uri workUri;
    private Set<String> countersSet;

    private YCursor counterCursor;

    private OnOrderClickListener onOrderClickListener;
    private YCursor.OnChangeListener counterChangeListener;
    private ImageLoaderProvider imageLoader;

    public OrdersAdapter(Context context,
                         Uri uri,
                         Projection projection,
                         Selection where,
                         SortOrder sortOrder,
                         ImageLoaderProvider imageLoader,
                         Formatter formatter) {
        super(context, uri, projection, where, sortOrder);

        context.getString(R.string.today);
        context.getString(R.string.yesterday);
        context.getString(R.string.subyesterday);
        context.getString(R.string.order_format_date_tmpl);
        this.workUri = uri;
        countersSet = Collections.synchronizedSet(new HashSet<>());

        resources = context.getResources();

        counterChangeListener = () -> updateCounters();
        this.imageLoader = imageLoader;

        this.formatter = formatter;

        initCounterCursor(context);
    }

    @Override
    public YCursor onGetCursor(Context context,
                               Uri uri,
                               Projection projection,
                               Selection where,
                               SortOrder sortOrder) {
        YContentResolver cr = new YContentResolver(context);
        YCursor cursor = cr.query(context, uri, Projection.fromArray(Order.ORDER_LIST_PROJECTION), where, sortOrder);
        cr.recycle();
        return cursor;
    }

    @Override
    public void onBindViewHolder(OrdersViewHolder vholder,
                                  YCursor cursor,
                                  int position) {
        vholder.bindOrder(new OrderEntity(cursor));
    }

    @Override
    public OrdersViewHolder onGetErrorHolder(LayoutInflater inflater, ViewGroup parent) {
        return new OrdersViewHolder(inflater.inflate(R.layout.list_item_error, parent, false), resources, imageLoader);
    }

    @Override
    public OrdersViewHolder onGetItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new OrdersViewHolder(inflater.inflate(R.layout.item_order_list, parent, false), resources, imageLoader);
    }

    public void setOnRowClickListener(OnOrderClickListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }

    private Resources resources;

    class OrdersViewHolder extends LRVCursorPaginatedAdapter.ViewHolder {
        private View rootView;
        private ImageView imageView;
        private TextView statusTv;
        private TextView priceTextView;
        private TextView oldPriceTextView;
        private TextView nameTextView;
        private TextView dateTv;
        private View unreadView;
        private String bonuses1;
        private String bonuses2;
        private String bonuses5;
        private String priceFormatString;
        private String discountFormatString;
        private DiscountBadgeView discountBadge;
        private ImageLoaderProvider imageLoader;

        OrdersViewHolder(View itemView, Resources resources, ImageLoaderProvider imageLoader) {
            super(itemView);

            this.bonuses1 = resources.getString(R.string.bonus_1);
            this.bonuses2 = resources.getString(R.string.bonus_2);
            this.bonuses5 = resources.getString(R.string.bonus_5);
            this.priceFormatString = resources.getString(R.string.s_and_s);
            this.discountFormatString = resources.getString(R.string.discount_percent);

            this.imageLoader = imageLoader;
        }

        @Override
        public LRVNetworkErrorDummy onGetNetworkErrorDummy(View container){
            return (LRVNetworkErrorDummy) container.findViewById(R.id.dummy_network_error);
        }

        @Override
        public LRVOtherErrorDummy onGetOtherErrorDummy(View container){
            return (LRVOtherErrorDummy) container.findViewById(R.id.dummy_other_error);
        }

        @Override
        public void onPrepareItemView(View v) {
            rootView = v.findViewById(R.id.rootRelativeLayout);
            imageView = (ImageView) v.findViewById(R.id.product_image);
            priceTextView = (TextView) v.findViewById(R.id.price_text_view);
            oldPriceTextView = (TextView) v.findViewById(R.id.old_price_text_view);
            nameTextView = (TextView) v.findViewById(R.id.header_tv);
            statusTv = (TextView) v.findViewById(R.id.status_tv);
            dateTv = (TextView) v.findViewById(R.id.date_text_view);
            unreadView = v.findViewById(R.id.unreadView);
            this.discountBadge = (DiscountBadgeView) v.findViewById(R.id.discountView);
        }

        void bindOrder(OrderEntity order) {
            rootView.setTag(order);
            rootView.setOnClickListener( (view) -> {
                if (onOrderClickListener != null && view != null) {
                    Object orderTag = view.getTag();
                    if (orderTag instanceof OrderEntity) {
                        onOrderClickListener.onOrderClick((OrderEntity) view.getTag());
                    }
                }
            });
            unreadView.setVisibility(countersSet.contains(order.getId()) ? View.VISIBLE : View.GONE);
            ProductEntity product = order.getProduct();
            imageLoader.loadImageLeftCorners(imageView, product.getFirstImgUrl());
            long paidPrice = order.getPriceAfterDiscount();
            long productPrice = order.getProductPrice();
            TypeFormatter.CostFormatter.Builder costBuilder = TypeFormatter.CostFormatter.Builder(paidPrice);
            costBuilder.withCategory(product.getCategory());
            costBuilder.withFree(itemView.getContext().getString(R.string.free));
            costBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
            costBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
            String priceText = costBuilder.build();
            oldPriceTextView.setVisibility(View.GONE);

            if (isSellerOrder()) {
                int cashback = order.getCashback();
                if (cashback > 0) {
                    String cashbackString =
                            cashback + TypeFormatter.pluralForm(cashback, bonuses1, bonuses2, bonuses5);
                    priceText = String.format(priceFormatString, priceText, cashbackString);
                }
            } else {
                if (paidPrice != productPrice) {
                    TypeFormatter.CostFormatter.Builder oldPriceBuilder = TypeFormatter.CostFormatter.Builder(productPrice);
                    oldPriceBuilder.withCategory(product.getCategory());
                    oldPriceBuilder.withFree(itemView.getContext().getString(R.string.free));
                    oldPriceBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
                    oldPriceBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
                    String oldPriceText = oldPriceBuilder.build();
                    oldPriceTextView.setText(oldPriceText);
                    oldPriceTextView.setPaintFlags((Paint.ANTI_ALIAS_FLAG
                            | Paint.STRIKE_THRU_TEXT_FLAG));
                    oldPriceTextView.setVisibility(View.VISIBLE);
                }
            }

            if (order.getDiscountPercent() > 0) {
                discountBadge.setText(
                        String.format(discountFormatString, order.getDiscountPercent())
                );
                discountBadge.setVisibility(View.VISIBLE);
            } else {
                discountBadge.setVisibility(View.GONE);
            }

            priceTextView.setText(priceText);
            nameTextView.setText(product.getName());
            statusTv.setText(order.getStatusText());

            Calendar calendar = Calendar.getInstance();
            Date orderCreated = new Date(order.getStatusDate() * 1000L);
            calendar.setTime(orderCreated);

            String dateString = formatter.simpleShortRelativeTime(order.getStatusDate());
            dateTv.setText(dateString);
        }
    }

    private void updateCounters() {
        if (counterCursor != null) {
            if (countersSet.isEmpty() == false) {
                if (counterCursor.getCount() == 0) {
                    countersSet.clear();
                    notifyDataSetChanged();
                    return;
                }
            }

            Set<String> idsSet = new HashSet<>();
            for (int i = 0; i < counterCursor.getCount(); i++) {
                if (counterCursor.moveToPositionSafely(i)) {
                    String id = counterCursor
                            .getString("object_id");
                    idsSet.add(id);
                }
            }
            if (!countersSet.equals(idsSet)) {
                countersSet.clear();
                countersSet.addAll(idsSet);
                notifyDataSetChanged();
            }
        }
    }

    private void initCounterCursor(Context context) {

        int type = Order.URI.SELL_ORDER.equals(workUri) ? 4 : 3;
        YContentResolver cr = new YContentResolver(context);
        Selection where = new Selection();
        where.addCondition("type", OPERATOR.EQUAL,
                        String.valueOf(type));
        counterCursor = cr.query(context, CounterObjectIds.URI.COUNTERS_IDS, null, where, null);
        if (counterCursor != null) {
            counterCursor.setOnChangeListener(counterChangeListener);
            updateCounters();
        }
        cr.recycle();
    }

    @Override
    public void close() {
        super.close();
        if (counterCursor != null) {
            counterCursor.close();
        }
    }

    public interface OnOrderClickListener {
        void onOrderClick(OrderEntity order);
    }

    private boolean isSellerOrder() {
        return Order.URI.SELL_ORDER.equals(workUri);
    }
}
