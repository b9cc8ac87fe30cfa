/*
 * Checks how VkTokenStateMapper turns the server's token-state DTO into a VkTokenState. The state
 * string must match exactly to get NORMAL or PARTIAL, and the DTO's extension data reaches the
 * result.
 */
package com.selmetec.youla.auth.vkbinding.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.selmetec.youla.auth.model.VkTokenState;
import com.selmetec.youla.auth.model.VkTokenStateDto;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Login through the social account: the server's token state decides whether the account must be extended. */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = Application.class)
public class VkTokenStateMapperTest {

    /**
     * The partial token, extend hash and VK id each get a distinct value, so a swapped field fails
     * its own assertion.
     */
    private static final VkTokenStateDto.Data DATA = new VkTokenStateDto.Data("pt", "hash", 42L);
    private final VkTokenStateMapper mapper = new VkTokenStateMapper();

    @Test
    public void onlyExactStatesAreKnownAndExtensionDataIsCarried() {
        assertEquals(VkTokenState.State.NORMAL, mapper.map(new VkTokenStateDto("normal", null)).getState());
        // Matching is case-sensitive: "Normal" falls to NONE, and so does the empty string below.
        assertEquals(VkTokenState.State.NONE, mapper.map(new VkTokenStateDto("Normal", null)).getState());
        assertEquals(VkTokenState.State.NONE, mapper.map(new VkTokenStateDto("", null)).getState());
        assertNull(mapper.map(new VkTokenStateDto("normal", null)).getExtensionData());

        // With "partial", all three data fields reach the result; with "normal" and null data, the
        // result carries null.
        VkTokenState partial = mapper.map(new VkTokenStateDto("partial", DATA));
        assertEquals(VkTokenState.State.PARTIAL, partial.getState());
        assertEquals(DATA.getPartialToken(), partial.getExtensionData().getPartialToken());
        assertEquals(DATA.getExtendHash(), partial.getExtensionData().getExtendHash());
        assertEquals(DATA.getVkId(), partial.getExtensionData().getVkId());
    }
}
