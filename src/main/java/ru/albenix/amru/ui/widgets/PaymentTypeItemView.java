/*
 * List item for one payment method. setPayment fills in the title and icon and decides whether the
 * recurring-payment switch row is shown, and taps on the item report through OnClickCallback
 * whether recurring was chosen. The info icon opens a WebViewFragment with the payment's text and
 * URL through the Navigation given to setNavigation. The details text opens a dialog explaining
 * recurring payments. setNavigation must be called before the info icon is tapped, because the
 * listener reads the field at tap time.
 */
package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import ru.am.navigation.Navigation;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Payment;
import ru.albenix.amru.ui.fragments.WebViewFragment;

public final class PaymentTypeItemView extends LinearLayout {

    private final ViewGroup container;
    private final TextView textDetails2;
    private final SwitchCompat paymentRecurringCheckbox;
    private final TextView paymentTitle;
    private final ViewGroup paymentRecurringLayout;
    private final ImageView paymentInfoIcon;
    private final ImageView paymentImage;

    /**
     * Kept from the constructor and used to build the hint dialog.
     */
    private Context mContext;
    private Payment payment;
    private Navigation navigation;

    public PaymentTypeItemView(Context context) {
        super(context);
        inflate(getContext(), R.layout.item_payment_type, this);
        container = findViewById(R.id.container);
        textDetails2 = findViewById(R.id.textDetails2);
        paymentRecurringCheckbox = findViewById(R.id.paymentRecurringCheckbox);
        paymentTitle = findViewById(R.id.paymentTitle);
        paymentRecurringLayout = findViewById(R.id.paymentRecurringLayout);
        paymentInfoIcon = findViewById(R.id.paymentInfoIcon);
        paymentImage = findViewById(R.id.paymentImage);
        mContext = context;
    }

    public PaymentTypeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.item_payment_type, this);
        container = findViewById(R.id.container);
        textDetails2 = findViewById(R.id.textDetails2);
        paymentRecurringCheckbox = findViewById(R.id.paymentRecurringCheckbox);
        paymentTitle = findViewById(R.id.paymentTitle);
        paymentRecurringLayout = findViewById(R.id.paymentRecurringLayout);
        paymentInfoIcon = findViewById(R.id.paymentInfoIcon);
        paymentImage = findViewById(R.id.paymentImage);
        mContext = context;
    }

    /**
     * Passes true only when the recurring row is visible and its switch is on. A switch left
     * checked while the row is hidden reports false.
     */
    public void setOnItemClickCallback(OnClickCallback onClickCallback){
        container.setOnClickListener(v -> onClickCallback.onClick(
                paymentRecurringLayout.getVisibility() == View.VISIBLE && paymentRecurringCheckbox.isChecked()
        ));
    }

    public void setNavigation(Navigation navigation){
        this.navigation = navigation;
    }

    public void setPayment(Payment payment, boolean needRecurring){
        // The row shows only when the payment's recurring flag is nonzero and the caller asks for
        // it; for example, a flag of 1 with needRecurring false gives GONE.
        paymentRecurringLayout.setVisibility(payment.getRecurring() != 0 && needRecurring ? View.VISIBLE : View.GONE);
        paymentTitle.setText(payment.getName());

        int paymentIcon = Payment.getIcon(payment.getId());
        // A value of -1 means there is no icon for this id, and the current image is then left as
        // it was.
        if(paymentIcon != -1) paymentImage.setImageResource(paymentIcon);

        // A new fragment is built on each tap from the payment captured here.
        paymentInfoIcon.setOnClickListener((v) -> {
            WebViewFragment fragment = new WebViewFragment();
            fragment.setTitle(payment.getText());
            fragment.setUrl(payment.getUrl());
            navigation.addFragment(fragment);
        });

        textDetails2.setOnClickListener((v) -> {
            showRecurringHintDialog();
        });

        this.payment = payment;
    }

    private void showRecurringHintDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.text_payment_recurring);
        builder.setMessage(R.string.dialog_message_recurring);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.action_ok, (dialog, which) -> dialog.cancel());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public interface OnClickCallback{
        void onClick(boolean valueOfRecurring);
    }

}
