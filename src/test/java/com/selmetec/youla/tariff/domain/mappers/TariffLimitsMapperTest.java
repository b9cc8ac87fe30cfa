/*
 * Tests how TariffLimitsMapper.map turns a limits block, the current limit and whether a downgrade
 * is allowed into a header followed by one text item per offered package. It also checks which
 * item is marked as chosen. Both tests share one block of three packages (sizes 5, 10 and 20), so
 * every expected index follows from that ascending order.
 */
package com.selmetec.youla.tariff.domain.mappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.selmetec.youla.tariff.models.dto.TariffLimitPackage;
import com.selmetec.youla.tariff.models.dto.TariffLimitsBlock;
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItem;
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tariff's listing-limit choice: which packages are offered for the current limit, and which one is marked chosen. */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = Application.class)
public class TariffLimitsMapperTest {

    private final TariffLimitsMapper mapper = new TariffLimitsMapper();

    /**
     * Builds a package where only the row id, the package id, the size and the cost vary. The cost
     * fills two price slots, and the size also names the title, so a meta can be checked against
     * size and cost alone.
     */
    private static TariffLimitPackage pack(String id, String packageId, int size, long cost) {
        return new TariffLimitPackage(id, "geo", "cat", "", size + " ads", "", size, cost, cost, 0L, 0L, 0L, 0L,
                "", 30, "", packageId, 0);
    }

    private final TariffLimitsBlock block = new TariffLimitsBlock("Limits", "Choose a limit", Arrays.asList(
            pack("a", "p5", 5, 50000L), pack("b", "p10", 10, 90000L), pack("c", "p20", 20, 160000L)));

    @Test
    public void smallerLimitsAreOfferedOnlyWhenDowngradeIsAvailable() {
        // Current limit 10 with no downgrade keeps sizes 10 and 20. A package equal to the current
        // limit is still offered, giving header, 10, 20.
        List<DeploymentItem> noDowngrade = mapper.map(null, block, 10, false);
        assertEquals(new DeploymentItem.Header("Choose a limit"), noDowngrade.get(0));
        assertEquals(3, noDowngrade.size());
        assertEquals(10, ((DeploymentItem.Text) noDowngrade.get(1)).getMeta().getSize());
        assertEquals(20, ((DeploymentItem.Text) noDowngrade.get(2)).getMeta().getSize());

        // With a downgrade the size-5 package joins first (header, 5, 10, 20), keeping the block's
        // order.
        List<DeploymentItem> downgrade = mapper.map(null, block, 10, true);
        assertEquals(4, downgrade.size());
        assertEquals(5, ((DeploymentItem.Text) downgrade.get(1)).getMeta().getSize());
        // above every package with no downgrade: only the header is left
        assertEquals(1, mapper.map(null, block, 50, false).size());
    }

    @Test
    public void theChosenPackageIsMatchedByItsPackageIdAndCarriesItsSizeAndCost() {
        // Current limit 0 lets all three through (header, 5, 10, 20), so p10 sits at index 2.
        List<DeploymentItem> items = mapper.map(new DeploymentItemMeta("p10", 0, null), block, 0, false);
        DeploymentItem.Text ten = (DeploymentItem.Text) items.get(2);
        assertTrue(ten.isSelected());
        // The chosen item's meta is rebuilt from the package: the passed size 0 and null cost
        // become 10 and 90000.
        assertEquals(new DeploymentItemMeta("p10", 10, 90000L), ten.getMeta());
        assertFalse(((DeploymentItem.Text) items.get(1)).isSelected());
        assertFalse(((DeploymentItem.Text) items.get(3)).isSelected());
        // the package's own id is not the one the choice is keyed on
        List<DeploymentItem> byRowId = mapper.map(new DeploymentItemMeta("b", 10, 90000L), block, 0, false);
        // "b" is package b's row id, yet nothing is chosen.
        assertFalse(((DeploymentItem.Text) byRowId.get(2)).isSelected());
        // The chosen item takes the link colour, and the others the primary text colour.
        assertEquals(com.selmetec.youla.base.design_resources.R.color.text_link, ten.getTextColor());
        assertEquals(com.selmetec.youla.base.design_resources.R.color.text_primary,
                ((DeploymentItem.Text) items.get(1)).getTextColor());
    }
}
