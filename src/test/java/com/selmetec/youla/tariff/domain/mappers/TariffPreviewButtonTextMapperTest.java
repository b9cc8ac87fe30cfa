/*
 * Tests TariffPreviewButtonTextMapper.map, which turns a tariff preview into the payment sheet's
 * button title and style. Tests vary only the preview's view type and remaining cost. They show
 * that the title appends the remaining cost only for a buying type, and that the BUY style needs
 * both a buying type and a cost above zero. The resource provider and cost formatter are built
 * once on the Robolectric application and shared with the assertions.
 */
package com.selmetec.youla.tariff.domain.mappers;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.selmetec.youla.design.component.ButtonComponent;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton;
import com.selmetec.youla.tariff.models.dto.TariffPreview;
import com.selmetec.youla.utils.CostFormatter;
import java.util.Collections;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pay button of a tariff preview: the amount due on its title, and the buy style only for a paid purchase. */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = Application.class)
public class TariffPreviewButtonTextMapperTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The mapper and the expected strings share this provider, so both format under the same
     * locale.
     */
    private final ResourceProvider resources = new ResourceProvider(app, () -> null, Locale.getDefault());
    private final CostFormatter costFormatter = new CostFormatter(resources);
    private final TariffPreviewButtonTextMapper mapper = new TariffPreviewButtonTextMapper(resources, costFormatter);

    /**
     * The other costs stay at 150000, so a title showing 120000 proves the remaining cost is the
     * one read. The title is "Pay".
     */
    private static TariffPreview preview(String typeView, long remainingCost) {
        return new TariffPreview(typeView, 0L, 0L, "", 30, 150000L, 150000L, remainingCost, 150000L, 150000L,
                0L, 0L, 0L, "Pay", Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null,
                "", null, null, "", "", "", "", "", "", "", "", null, false);
    }

    @Test
    public void buyingShowsTheRemainingCostAndTheBuyStyle() {
        PaymentSheetButton update = mapper.map(preview("update", 120000L));
        // The expected amount uses the same formatter and flags as the mapper, so its spacing and
        // currency sign match without being written out.
        assertEquals("Pay " + costFormatter.getPriceFormatter().format(120000L, false, true, false), update.getTitle().toString());
        assertEquals(ButtonComponent.ButtonStyle.BUY, update.getStyle());
        // a free purchase keeps the action without a price and falls back to the primary style
        PaymentSheetButton free = mapper.map(preview("create", 0L));
        // A zero remaining cost drops the amount but keeps the space after "Pay".
        assertEquals("Pay ", free.getTitle().toString());
        assertEquals(ButtonComponent.ButtonStyle.PRIMARY, free.getStyle());
    }

    @Test
    public void viewingHasNoTitleAndOtherActionsKeepTheirTitleWithoutPrice() {
        // Viewing clears the title even when a cost remains.
        PaymentSheetButton view = mapper.map(preview("view", 120000L));
        assertEquals("", view.getTitle().toString());
        assertEquals(ButtonComponent.ButtonStyle.PRIMARY, view.getStyle());
        PaymentSheetButton cancel = mapper.map(preview("cancel", 120000L));
        // Cancel keeps the preview's title with no trailing space and stays PRIMARY despite the
        // 120000 remaining cost.
        assertEquals("Pay", cancel.getTitle().toString());
        assertEquals(ButtonComponent.ButtonStyle.PRIMARY, cancel.getStyle());
    }
}
