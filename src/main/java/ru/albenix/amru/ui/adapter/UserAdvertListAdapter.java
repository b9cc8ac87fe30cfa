/*
 * Backs a list of the user's own adverts, showing each as one of three row layouts chosen by the
 * advert's payment and publication state. createView inflates the layout for the row's type and
 * stores a matching view holder in the view's tag, and bindView takes that holder back and fills
 * it from the advert at that position. Every holder shares the base binding of name, generation,
 * price, views, date, photo and click handlers, and each subclass adds its own state-specific
 * section. Row clicks, action-icon clicks and service buttons are forwarded to the shared action
 * listener. Binding rows near the end of the list also signals the optional last-cell listener.
 */
package ru.albenix.amru.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import ru.am.kutils.adapter.BindAdapter;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.PhotoCar;
import ru.albenix.amru.model.Service;
import ru.albenix.amru.model.StatusInfo;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.ui.adapter.viewholder.BindViewHolder;
import ru.albenix.amru.ui.listener.DefaultFavoriteWidget;
import ru.albenix.amru.ui.listener.OnUserAdvertActionListener;
import ru.albenix.amru.ui.widgets.ActiveServiceView;
import ru.albenix.amru.utils.AdvertHelper;
import ru.albenix.amru.utils.Convert;
import ru.albenix.amru.utils.LastCellVisibleListener;
import ru.albenix.amru.utils.ServicesUtils;

/**
 * Адаптер для списка объявлений пользователя.
 */
public class UserAdvertListAdapter extends BindAdapter {
    /**
     * Row type codes returned by getItemViewType; they must stay within 0 to getViewTypeCount() -
     * 1 so the list can keep a separate recycling pool for each layout.
     */
    private static final int ITEM_TYPE_PUBLISHED = 0;
    private static final int ITEM_TYPE_OTHER = 1;
    private static final int ITEM_TYPE_PAY_TO_PUBLISH = 2;

    /**
     * Kept as passed in, without a copy; count, items and bound data are all read from this same
     * list.
     */
    private List<Advert> advertList;
    private Context context;
    /**
     * May be null; the row and action-icon clicks check for it, while the sell-faster and
     * pay-to-publish buttons call it directly.
     */
    private OnUserAdvertActionListener advertActionListener;
    private LastCellVisibleListener lastCellVisibleListener;

    public UserAdvertListAdapter(Context context, List<Advert> advertList, OnUserAdvertActionListener advertActionListener) {
        this.context = context;
        this.advertList = advertList;
        this.advertActionListener = advertActionListener;
    }

    /**
     * Returns the adapter itself so the call can be chained after the constructor.
     */
    public UserAdvertListAdapter setLastCellVisibleListener(LastCellVisibleListener lastCellVisibleListener) {
        this.lastCellVisibleListener = lastCellVisibleListener;
        return this;
    }

    @Override
    public int getCount() {
        return advertList.size();
    }

    @Override
    public Object getItem(int position) {
        return advertList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * needToPay is tested first, so an advert that needs payment gets the pay-to-publish row even
     * if it is also published; an advert that is neither gets the other-statuses row.
     */
    @Override
    public int getItemViewType(int position) {
        Advert advert = advertList.get(position);
        if (advert.needToPay()) return ITEM_TYPE_PAY_TO_PUBLISH;
        else if (advert.isPublished()) return ITEM_TYPE_PUBLISHED;
        else return ITEM_TYPE_OTHER;
    }

    /**
     * Holds the views every row layout shares; each subclass reuses one instance per recycled row,
     * so setData must overwrite every value a previous advert could have left.
     */
    private abstract class AdvertViewHolder extends BindViewHolder {
        final ImageView photoView = bind(R.id.photoView);
        final TextView carNameView = bind(R.id.carNameView);
        final TextView generationView = bind(R.id.generationView);
        final TextView priceView = bind(R.id.priceView);
        final TextView updateView = bind(R.id.updateView);
        final TextView countViewsView = bind(R.id.countViewsView);
        final ImageView actionView = bind(R.id.actionView);

        public AdvertViewHolder(View rootView) {
            super(rootView);
        }

        /**
         * Fills the shared views and replaces the click listeners, whose lambdas capture this
         * advert and position so clicks report the row as it was last bound.
         */
        public void setData(final Advert advert, final int position) {
            BindingAdapterHelper.setDrawableStart(updateView, R.drawable.ic_clock_new);
            BindingAdapterHelper.setDrawableStart(countViewsView, R.drawable.ic_eye_new);
            carNameView.setText(advert.getFullCarName());

            AdvertHelper.setGeneration(advert, generationView);

            priceView.setText(advert.getPrices().getPriceInRUR(context));
            countViewsView.setText(advert.getViews());
            updateView.setText(advert.getActualizationDate());

            ArrayList<PhotoCar> photoCars = advert.getPhotos();
            // Uses the first photo's getM source, scaled to fit and centre-cropped; a null or
            // empty list loads the bundled no-photo placeholder instead, so a recycled image never
            // stays.
            if (photoCars != null && photoCars.size() != 0) {
                RequestCreator load = Registry.registry().getPicasso().load(photoCars.get(0).getM());
                load.fit();
                load.centerCrop();
                load.into(photoView);
            } else {
                Registry.registry().getPicasso().load(R.drawable.small_car_placeholder_no_photo).into(photoView);
            }
            rootView.setOnClickListener(view -> {
                if (advertActionListener != null) {
                    advertActionListener.onAdvertClick(advert, position);
                }
            });
            setActionViewClickListenerIfNeeded(advert, actionView, advertActionListener);
        }
    }

    //================== статус = "Опубликовано" =========================
    private class ViewHolderStatusPublished extends AdvertViewHolder {
        private TextView sellFasterView = bind(R.id.sellFasterView);
        private LinearLayout activeServicesLayout = bind(R.id.activeServicesLayout);

        private ViewHolderStatusPublished(View rootView) {
            super(rootView);
        }

        @Override
        public void setData(final Advert advert, int position) {
            super.setData(advert, position);

            // Clears service views added for the advert this row showed before, since the layout
            // is reused.
            activeServicesLayout.removeAllViews();
            // Stays false when the service list is null or empty, which hides the sell-faster
            // label below.
            boolean hasBuyableServices = false;

            if (advert.getServices() != null && !advert.getServices().isEmpty()) {
                hasBuyableServices = ServicesUtils.hasBuyableServices(advert.getServices());

                // Only the services picked by ServicesUtils for this screen get an
                // ActiveServiceView, in the order returned.
                List<Service> activeServices = ServicesUtils.getActiveServicesToShowInUserAdverts(advert.getServices());
                for (Service service : activeServices) {
                    ActiveServiceView activeServiceView = new ActiveServiceView(context);
                    activeServiceView.setData(advert, service, advertActionListener);
                    activeServicesLayout.addView(activeServiceView);
                }
            }

            if (hasBuyableServices) {
                sellFasterView.setVisibility(View.VISIBLE);
                sellFasterView.setOnClickListener(v -> advertActionListener.onSellFasterClick(advert));
            } else sellFasterView.setVisibility(View.GONE);
        }
    }

    private class ViewHolderPayToPublish extends AdvertViewHolder {
        private Button btnPayToPublish;
        private TextView hintPayToPublish;

        private ViewHolderPayToPublish(View rootView) {
            super(rootView);
            btnPayToPublish = rootView.findViewById(R.id.btnPayToPublish);
            hintPayToPublish = rootView.findViewById(R.id.hintPayToPublish);
        }

        /**
         * Does its own binding instead of calling the base method; it sets the same texts, photo
         * and listeners but not the start drawables.
         */
        @Override
        public void setData(Advert advert, int position) {
            carNameView.setText(advert.getFullCarName());

            AdvertHelper.setGeneration(advert, generationView);

            priceView.setText(advert.getPrices().getPriceInRUR(context));
            countViewsView.setText(advert.getViews());
            updateView.setText(advert.getActualizationDate());


            ArrayList<PhotoCar> photoCars = advert.getPhotos();
            if (photoCars == null || photoCars.size() == 0) {
                Registry.registry().getPicasso().load(R.drawable.small_car_placeholder_no_photo).into(photoView);
            } else {
                RequestCreator load = Registry.registry().getPicasso().load(photoCars.get(0).getM());
                load.fit();
                load.centerCrop();
                load.into(photoView);
            }
            rootView.setOnClickListener(view -> {
                if (advertActionListener != null) {
                    advertActionListener.onAdvertClick(advert, position);
                }
            });
            setActionViewClickListenerIfNeeded(advert, actionView, advertActionListener);

            // Looks up the service with id 6; if it is absent, the hint and button keep whatever
            // text they already had.
            Service publishService = ServicesUtils.findById(advert.getServices(), 6);
            if (publishService != null) {
                hintPayToPublish.setText(publishService.getDescription());

                // A buyable service shows its price formatted into the publish-price string;
                // otherwise the button shows the plain publishing label.
                if (publishService.isBuyable())
                    btnPayToPublish.setText(String.format(context.getString(R.string.action_text_publish_price),
                            Convert.stringWithRoubleTypeface(context, publishService.getPrice())));
                else
                    btnPayToPublish.setText(context.getString(R.string.btn_action_publishing));
            }
            btnPayToPublish.setOnClickListener(view -> advertActionListener.onPayToPublishClick(advert));
        }
    }

    //================== другие статусы =========================
    private class ViewHolderOtherStatuses extends AdvertViewHolder {
        final TextView statusView = bind(R.id.statusView);
        final TextView tvBlocked = bind(R.id.tv_blocked);
        final TextView reasonBlockingView = bind(R.id.reasonBlockingView);

        private ViewHolderOtherStatuses(View rootView) {
            super(rootView);
        }

        @Override
        public void setData(final Advert advert, int position) {
            super.setData(advert, position);

            String statusId = advert.getStatusId();
            // Status "0" shows the blocked section and "6" the paused-or-expired section; any
            // other id, including one that has no case here, throws, so only adverts with these
            // two ids may reach this row type.
            switch (statusId) {
                case "0":
                    showStatusBlocked(advert);
                    break;
                case "6":
                    showStatusPausedOrExpired(advert);
                    break;
                default:
                    throw new NullPointerException("StatusId not found!");
            }
        }

        /**
         * Hides the blocked views and shows the status label, since the same recycled layout also
         * serves blocked adverts.
         */
        private void showStatusPausedOrExpired(Advert advert) {
            tvBlocked.setVisibility(View.GONE);
            reasonBlockingView.setVisibility(View.GONE);

            statusView.setVisibility(View.VISIBLE);

            ArrayList<StatusInfo> listFaults = advert.getStatusInfoList();
            boolean isPaused = false;
            if (listFaults != null && !listFaults.isEmpty()) {
                // Any fault with id "8" marks the advert paused; with no faults, or none with that
                // id, it is shown as expired with a timer icon.
                for (StatusInfo fault : listFaults) {
                    if ("8".equals(fault.getFaultId())) {
                        isPaused = true;
                        break;
                    }
                }
            }
            if (isPaused) {
                BindingAdapterHelper.setDrawableStart(statusView, 0);
                statusView.setText(R.string.label_status_paused);
            } else {
                BindingAdapterHelper.setDrawableStart(statusView, R.drawable.ic_timer);
                statusView.setText(R.string.label_status_expired);
            }
        }

        /**
         * Shows the alert label and reason text and hides the status label, reversing what
         * showStatusPausedOrExpired sets on a reused row.
         */
        private void showStatusBlocked(Advert advert) {
            BindingAdapterHelper.setDrawableStart(tvBlocked, R.drawable.ic_alert);
            tvBlocked.setVisibility(View.VISIBLE);
            reasonBlockingView.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);

            ArrayList<StatusInfo> listFaults = advert.getStatusInfoList();
            StringBuilder textFaults = new StringBuilder();
            if (listFaults != null && !listFaults.isEmpty()) {
                int size = listFaults.size();
                // Joins fault texts with a newline between them but not after the last; faults A,
                // B, C give "A\nB\nC", and a null or empty list gives an empty reason.
                for (int i = 0; i < size; i++) {
                    textFaults.append(listFaults.get(i).getFaultText());
                    if (i != size - 1) {
                        textFaults.append("\n");
                    }
                }
            }
            reasonBlockingView.setText(textFaults.toString());
        }
    }

    @Override
    public View createView(ViewGroup parent, int position) {
        // The layout must match getItemViewType for the same position, since bindView later casts
        // the tag to the holder made here.
        int itemType = getItemViewType(position);
        View view;

        switch (itemType) {
            case ITEM_TYPE_PUBLISHED:
                view = LayoutInflater.from(context).inflate(R.layout.item_user_advert_with_services, parent, false);
                view.setTag(new ViewHolderStatusPublished(view));
                return view;
            case ITEM_TYPE_PAY_TO_PUBLISH:
                view = LayoutInflater.from(context).inflate(R.layout.item_user_advert_pay_to_publish, parent, false);
                view.setTag(new ViewHolderPayToPublish(view));
                return view;
            case ITEM_TYPE_OTHER:
            // Unknown type codes fall back to the other-statuses layout.
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_user_advert, parent, false);
                view.setTag(new ViewHolderOtherStatuses(view));
                return view;
        }
    }

    @Override
    public void bindView(View view, int position) {
        // The tag set in createView supplies the holder, so a view not made by this adapter would
        // fail this cast.
        AdvertViewHolder holder = (AdvertViewHolder) view.getTag();
        holder.setData(advertList.get(position), position);

        // Fires when the row six from the end or the last row is bound; with 20 adverts that is
        // positions 14 and 19. With fewer than six adverts only the last row triggers it, and it
        // fires again each time either row is rebound.
        if (position == getCount() - 6 || position == getCount() - 1) {
            if (lastCellVisibleListener != null) {
                lastCellVisibleListener.onLastCellVisible();
            }
        }
    }

    /**
     * Always makes the action icon visible and wraps it in a DefaultFavoriteWidget for the
     * listener, checking the listener for null only when clicked.
     */
    protected void setActionViewClickListenerIfNeeded(
            final Advert advert, final ImageView actionView, final OnUserAdvertActionListener advertActionListener) {
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(view -> {
            if (advertActionListener != null) {
                advertActionListener.onActionViewClick(new DefaultFavoriteWidget(actionView), advert);
            }
        });
    }
}
