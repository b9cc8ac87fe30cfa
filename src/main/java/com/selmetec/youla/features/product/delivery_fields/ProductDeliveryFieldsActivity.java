/*
 * Lets the user fill in the numeric fields of a delivery passed in the launch intent, checks them
 * when the done menu item is tapped, and returns the delivery to the caller. onCreate reads the
 * delivery, gives its field list to the adapter, pads the layout for system bars, cutouts and the
 * keyboard, and routes adapter events to handleUiEvent so hyperlink clicks open a web view.
 * onMenuItemClick runs validateFields and, if it passes, finishes with RESULT_OK_DATA_VALID and
 * the delivery. From the oversize dialog the user can instead leave with cleared fields and
 * RESULT_OK_DATA_NOT_VALID. Validation reads the same field list the adapter was given.
 */
package com.selmetec.youla.features.product.delivery_fields;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.delivery.Delivery;
import com.selmetec.youla.data.model.field.FieldEntity;
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.events.LegacyYUIEvent;
import com.selmetec.youla.presentation.events.UIEvent;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.webview.WebViewIntent;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class ProductDeliveryFieldsActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, HasAndroidInjector {

    /**
     * Result codes for the caller: 11 means every int field passed validation; 12 means the user
     * chose to go on without delivery after its fields were cleared.
     */
    public static final int RESULT_OK_DATA_VALID = 11;
    public static final int RESULT_OK_DATA_NOT_VALID = 12;

    Toolbar toolbar;
    RecyclerView deliveryFieldsRecyclerView;

    @Inject SchedulersFactory schedulersFactory;

    ProductDeliveryFieldsAdapter adapter;

    /**
     * Taken from the intent in onCreate and dereferenced without a null check there and in every
     * handler, so the launch intent must carry it.
     */
    private Delivery delivery;

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Positive button of the oversize dialog: hides the keyboard, empties the delivery's fields,
     * sends them back under the same extra key as the input, and closes the screen.
     */
    private void onGoWithoutDeliveryClick(DialogInterface dialogInterface, int button) {
        ActivityKt.hideSoftKeyboard(this);
        delivery.clearFields();
        setResult(RESULT_OK_DATA_NOT_VALID, new Intent().putExtra("y_extra_key_key_delivery", delivery));
        finish();
    }

    private void clearFieldsOnChange() {

    }

    /**
     * Negative button of the oversize dialog: only dismisses it, so the user stays on the screen
     * to edit the values.
     */
    private void onChangeFieldsClick(DialogInterface dialogInterface, int button) {
        clearFieldsOnChange();
        dialogInterface.dismiss();
    }

    /**
     * Only fields of type "int" are checked. An empty value makes the result false. A filled value
     * is parsed with Integer.MAX_VALUE as the fallback, so unparsable text counts as too large.
     * With maxValue 30, "45" sets isOverSize and "0" or "-3" sets isEmptyNumber. Empty fields take
     * priority over oversize, and oversize over zero. Exactly one dialog is shown for the first
     * matching case, and the method returns true only when no flag is set.
     */
    private boolean validateFields() {
        String notValidMessage = "";
        boolean valid = true;
        boolean isOverSize = false;
        boolean isEmptyNumber = false;
        for (FieldEntity fieldEntity : delivery.getFields()) {
            if ("int".equals(fieldEntity.getType())) {
                if (TextUtils.isEmpty(fieldEntity.getValue())) {
                    // Only the first empty field is named, because valid is already false for
                    // every later one.
                    if (valid) {
                        notValidMessage = String.format(getString(R.string.fill_field), fieldEntity.getName());
                    }
                    valid = false;
                } else if (TypeFormatter.parseIntSafely(fieldEntity.getValue(), Integer.MAX_VALUE) > fieldEntity.getMaxValue()) {
                    isOverSize = true;
                } else if (TypeFormatter.parseIntSafely(fieldEntity.getValue(), Integer.MAX_VALUE) <= 0) {
                    isEmptyNumber = true;
                }
            }
        }
        // The oversize case offers a choice to leave without delivery; the other two cases offer
        // only OK.
        if (valid && isOverSize) {
            new androidx.appcompat.app.AlertDialog.Builder(this, R.style.YAlertDialog)
                    .setMessage(R.string.product_dimensions_is_exceeded)
                    .setPositiveButton(R.string.go_without_dilivery, (dialog, which) -> onGoWithoutDeliveryClick(dialog, which))
                    .setNegativeButton(R.string.change, (dialog, which) -> onChangeFieldsClick(dialog, which))
                    .show();
            return false;
        } else if (valid && isEmptyNumber) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
            builder.setMessage(R.string.set_not_zero_value);
            builder.setPositiveButton(com.vk.libuilight.R.string.ok, (dialog, which) -> dialog.dismiss());
            builder.create().show();
            return false;
        } else if (!valid) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
            builder.setMessage(notValidMessage);
            builder.setPositiveButton(com.vk.libuilight.R.string.ok, (dialog, which) -> dialog.dismiss());
            builder.create().show();
        }
        return valid;
    }

    /**
     * Only hyperlink clicks are acted on; every other event type is ignored.
     */
    private void handleUiEvent(UIEvent event) {
        if (event instanceof LegacyYUIEvent.Click.Hyperlink) {
            LegacyYUIEvent.Click.Hyperlink hyperlinkClick = (LegacyYUIEvent.Click.Hyperlink) event;
            String url = hyperlinkClick.getUrl();
            String title = hyperlinkClick.getTitle();
            new WebViewIntent()
                    .withURL(url)
                    .withTitle(title)
                    .execute(this);
        }
    }

    /**
     * The toolbar's navigation icon also goes through here, so both back paths hide the keyboard.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityKt.hideSoftKeyboard(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_delivery_fields);
        toolbar = findViewById(R.id.toolbar);
        deliveryFieldsRecyclerView = findViewById(R.id.deliveryFieldsRV);
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        // The same extra key is used for the results set in onGoWithoutDeliveryClick and
        // onMenuItemClick.
        delivery = getIntent().getParcelableExtra("y_extra_key_key_delivery");

        toolbar.inflateMenu(R.menu.menu_done);
        toolbar.setOnMenuItemClickListener(this);
        adapter = new ProductDeliveryFieldsAdapter();
        // The adapter holds the delivery's own field list, not a separate copy made here.
        adapter.setData(delivery.getFields());
        deliveryFieldsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        deliveryFieldsRecyclerView.addItemDecoration(
                new DividerItemDecorator(
                        R.drawable.shape_divider_horizontal,
                        1, 0, -1));
        deliveryFieldsRecyclerView.setAdapter(adapter);
        //отступ под статусбар
        WindowInsetsKt.applyInsets(
                findViewById(R.id.app_bar),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY()
        );
        //отступ над нав баром
        WindowInsetsKt.applyInsets(
                findViewById(R.id.root),
                WindowInsetsCompat.Type.systemBars()
                        | WindowInsetsCompat.Type.displayCutout()
                        | WindowInsetsCompat.Type.ime(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );
        // Events are observed on the main scheduler because handleUiEvent starts an activity. The
        // subscription is handed to addDisposable instead of being dropped.
        addDisposable(adapter.getEvents()
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::handleUiEvent));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // If validation fails, its dialog stays up and the screen stays open. The method returns
        // false whether or not the item was handled.
        if (item.getItemId() == R.id.action_done) {
            if (validateFields()) {
                ActivityKt.hideSoftKeyboard(this);
                setResult(RESULT_OK_DATA_VALID, new Intent().putExtra("y_extra_key_key_delivery", delivery));
                finish();
            }

        }
        return false;
    }

}
