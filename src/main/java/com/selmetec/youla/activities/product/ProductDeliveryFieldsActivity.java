/*
 * Lets the user edit the fields of a Delivery received in the intent and hands the Delivery back.
 * The fields are shown through a FieldsAdapter, whose hyperlink events open a web view. Pressing
 * done validates every "int" field, and a valid set returns result code 11. Values above their
 * maximum bring up a dialog whose accept choice clears all fields and returns result code 12.
 * Other problems only show a dialog and keep the screen open.
 */
package com.selmetec.youla.activities.product;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.presentation.events.UIEvent;
import com.selmetec.youla.adapters.YUIEvent;
import com.selmetec.youla.adapters.field.FieldsAdapter;
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator;
import com.selmetec.youla.intent.WebViewIntent;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.data.model.field.FieldEntity;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductDeliveryFieldsActivity extends YActivity implements Toolbar.OnMenuItemClickListener, HasAndroidInjector {
    Toolbar toolbar;
    RecyclerView deliveryFieldsRV;

    private Delivery delivery;
    private int offsetBottomDivider = 1;
    @Inject
    SchedulersFactory schedulersFactory;

    FieldsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_delivery_fields);
        toolbar = findViewById(R.id.toolbar);
        deliveryFieldsRV = findViewById(R.id.delivery_fields_rv);

        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // onCreate relies on this extra being present, since getFields is called on it directly
        // when filling the adapter.
        delivery = getIntent().getParcelableExtra("y_extra_key_key_delivery");

        toolbar.inflateMenu(R.menu.menu_done);
        toolbar.setOnMenuItemClickListener(this);

        adapter = new FieldsAdapter();
        adapter.setData(delivery.getFields());
        deliveryFieldsRV.setLayoutManager(new LinearLayoutManager(this));
        deliveryFieldsRV.addItemDecoration(new DividerItemDecorator(R.drawable.divider_horizontal, offsetBottomDivider, 0, -1));
        deliveryFieldsRV.setAdapter(adapter);

        // Events are observed on the main scheduler, so handleEvent runs on the main thread, where
        // it starts the web view.
        addDisposable(adapter.getEvents()
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::handleEvent));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The keyboard is hidden and code 11 returned only when validateData passes; otherwise its
        // dialogs stay up and the screen remains. Returning false leaves the click unconsumed
        // either way.
        if (item.getItemId() == R.id.done_menu_item && validateData()) {
            hideSoftKeyboard();
            setResult(11,
                    new Intent().putExtra("y_extra_key_key_delivery", delivery));
            finish();
        }
        return false;
    }

    /**
     * Only fields of type "int" are checked. The else-if chain puts each field in at most one
     * case: empty, above getMaxValue, or at most zero, negatives included. An empty field outranks
     * the rest. Example: field A empty and field B above its maximum make valid false, so only the
     * "fill field A" dialog shows and the method returns false.
     */
    private boolean validateData() {
        boolean valid = true;
        boolean hasZeroValue = false;
        boolean countFieldExceedsMaxValue = false;
        String errorText = "";
        ArrayList<Integer> highLightTextPositions = new ArrayList<>();
        List<FieldEntity> fields = delivery.getFields();
        for (FieldEntity field : fields) {
            if ("int".equals(field.getType())) {
                if (TextUtils.isEmpty(field.getValue())) {
                    // The guard keeps the message for the first empty field only.
                    if (valid)
                        errorText = String.format(getString(R.string.fill_field), field.getName());
                    valid = false;
                } else if (TypeFormatter.parseIntSafely(field.getValue(), Integer.MAX_VALUE) > field.getMaxValue()) {
                    countFieldExceedsMaxValue = true;
                } else if (TypeFormatter.parseIntSafely(field.getValue(), Integer.MAX_VALUE) <= 0) {
                    hasZeroValue = true;
                }
            }
        }
        // When no field is empty, an oversized value outranks a zero value.
        if (valid && countFieldExceedsMaxValue) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
            builder.setMessage(R.string.product_dimensions_is_exceeded);
            builder.setPositiveButton(R.string.go_without_dilivery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    hideSoftKeyboard();
                    // Going without delivery clears every field and returns with code 12 rather
                    // than 11.
                    delivery.clearFields();
                    setResult(12,
                            new Intent().putExtra("y_extra_key_key_delivery", delivery));
                    finish();
                }
            });
            builder.setNegativeButton(R.string.change, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    highlightErrors();
                    dialog.dismiss();
                }
            });
            builder.show();
        } else if (valid && hasZeroValue) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
            builder.setMessage(R.string.set_not_zero_value);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else if (!valid) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
            builder.setMessage(errorText);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
        // True only when no int field is empty, oversized or non-positive. Each false result has
        // shown exactly one dialog.
        return valid && !countFieldExceedsMaxValue && !hasZeroValue;
    }

    private void highlightErrors() {
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        hideSoftKeyboard();
    }

    private void handleEvent(UIEvent event) {
        // Only hyperlink clicks are handled, opening their URL and title in a web view; other
        // events are ignored.
        if (event instanceof YUIEvent.Click.Hyperlink){
            YUIEvent.Click.Hyperlink hyperlinkClickEvent = (YUIEvent.Click.Hyperlink) event;

            WebViewIntent intent = new WebViewIntent();
            intent.withURL(hyperlinkClickEvent.getUrl());
            intent.withTitle(hyperlinkClickEvent.getTitle());
            intent.execute(this);
        }
    }
}
