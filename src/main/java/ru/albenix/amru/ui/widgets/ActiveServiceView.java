/*
 * Row view showing one active paid service of an advert: its small icon, its name, its end date
 * and, when the service supports recurring, a control that switches recurring off or on. setData
 * fills the row from an Advert and a Service. It wires the recurring control to the given
 * listener, which receives the advert and the service id.
 */
package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.Service;
import ru.albenix.amru.ui.listener.OnUserAdvertActionListener;

public final class ActiveServiceView extends LinearLayout {
    private final ImageView iconServiceView;
    private final TextView onOffRecurringView;
    private final TextView serviceNameView;
    private final TextView dateView;
    private final LinearLayout recurringLayout;

    public ActiveServiceView(Context context) {
        super(context);
        inflate(context, R.layout.view_active_serice, this);
        iconServiceView = findViewById(R.id.iconServiceView);
        serviceNameView = findViewById(R.id.serviceNameView);
        dateView = findViewById(R.id.dateView);
        recurringLayout = findViewById(R.id.recurringLayout);
        onOffRecurringView = findViewById(R.id.onOffRecurringView);
    }

    public void setData(Advert advert, Service service, OnUserAdvertActionListener onUserAdvertActionListener) {
        iconServiceView.setImageResource(service.getSmallIconServiceRes());
        // Falls back to the full title when the short title is null or empty.
        String title = service.getShortTitle() == null || service.getShortTitle().isEmpty() ? service.getTitle() : service.getShortTitle();
        serviceNameView.setText(title);
        // A null end date gives null text, so the date line shows nothing; otherwise the date is
        // inserted into the string resource's format.
        String serviceDate = service.getEndDate() == null ? null : String.format(getResources().getString(R.string.date_active_service), service.getEndDate());
        dateView.setText(serviceDate);
        // Without recurring support, the layout's visibility is left as it is and no click handler
        // is set on the control.
        if (service.isHasRecurring()) {
            recurringLayout.setVisibility(View.VISIBLE);
            // The control offers the opposite of the current state: an active recurring service
            // offers disabling, and an inactive one offers enabling.
            if (service.isRecurring()) {
                onOffRecurringView.setText(getResources().getString(R.string.disabled_recurring));
                // The listener may be null; a click then does nothing.
                onOffRecurringView.setOnClickListener(v -> {
                    if (onUserAdvertActionListener != null) onUserAdvertActionListener.onClickRecurringDisabled(advert, service.getId());
                });
            } else {
                onOffRecurringView.setText(getResources().getString(R.string.enabled_recurring));
                onOffRecurringView.setOnClickListener(v -> {
                    if (onUserAdvertActionListener != null) onUserAdvertActionListener.onClickRecurringEnabled(advert, service.getId());
                });
            }
        }
    }
}
