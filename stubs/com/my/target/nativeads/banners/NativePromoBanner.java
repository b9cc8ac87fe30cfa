// Stand-in for myTarget (com.my.target, the maker's ads SDK): no ads in this build; every load ends in "no ad".
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

import java.util.ArrayList;
import java.util.List;

/** The content of a native ad: a banner with an image or a carousel of cards. */
public class NativePromoBanner extends NativeBanner {

    protected ImageData image;
    protected final List<NativePromoCard> cards = new ArrayList<>();

    public ImageData getImage() {
        return image;
    }

    public List<NativePromoCard> getCards() {
        return cards;
    }
}
