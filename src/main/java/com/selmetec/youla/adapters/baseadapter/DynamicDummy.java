/*
 * Builds a fixed, hard-coded list of dynamic items for an adapter: six ApartmentParamItem rows
 * followed by two ApartmentPhotoCollectionItem rows. Both photo collections hold the same eight
 * PhotoAdapterItem URLs in the same order and differ only in their third constructor argument.
 * Each call builds a new list, so a caller may change the result without affecting later calls.
 */
package com.selmetec.youla.adapters.baseadapter;

import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.ApartmentParamItem;
import com.selmetec.youla.models.dynamic.ApartmentPhotoCollectionItem;

import java.util.ArrayList;
import java.util.List;

public class DynamicDummy {
    /**
     * Static and stateless; the list uses double-brace initialization, an anonymous ArrayList
     * subclass whose instance initializer runs the add calls. Because it is declared in a static
     * method, the anonymous class captures no enclosing instance.
     */
    public static List<AbsDynamicItem> getAdapterItem() {
        return new ArrayList<AbsDynamicItem>() {{
            add(new ApartmentParamItem("Адрес и метро", "ул. Примерная, 1", true));
            add(new ApartmentParamItem("Контакты", "Иван С., +7 (900) 000-00-00", true));
            add(new ApartmentParamItem("Параметры дома", "Не заполнено", false));
            // Unlike the three-argument rows above, this row and the next pass a fourth boolean,
            // which selects another ApartmentParamItem constructor.
            add(new ApartmentParamItem("Параметры квартиры", "Не заполнено", false, true));
            add(new ApartmentParamItem("Стоимость и условия", "Не заполнено", false, true));
            add(new ApartmentParamItem("Описание", "Не заполнено", false));
            // The photo list is built the same way, nested inside the outer initializer, and its
            // eight entries keep the order of the add calls.
            add(new ApartmentPhotoCollectionItem("Фотографии", "Не заполнено", false, new ArrayList<PhotoAdapterItem>() {{
                add(new PhotoAdapterItem("https://s-media-cache-ak0.pinimg.com/736x/bf/95/b2/bf95b2e60e40d38b185afd7b7f4d31d5.jpg"));
                add(new PhotoAdapterItem("https://i.scdn.co/image/1193678dee4918df8c2e88802f2938a78429404a"));
                add(new PhotoAdapterItem("https://cdn3.comtrya.com/wp-content/uploads/2012/07/asian-kung-fu-generation-soredewa-mata-ashita1.jpg"));
                add(new PhotoAdapterItem("https://s-media-cache-ak0.pinimg.com/originals/85/02/61/8502616d2b00f3d3e0a1fc62f0e6990e.jpg"));
                add(new PhotoAdapterItem("https://s-media-cache-ak0.pinimg.com/236x/e4/62/4c/e4624cee556e272d1509661c0077cd27.jpg"));
                add(new PhotoAdapterItem("https://s-media-cache-ak0.pinimg.com/736x/61/2f/23/612f234a187952e4609eab295b033fd2.jpg"));
                add(new PhotoAdapterItem("https://s-media-cache-ak0.pinimg.com/564x/5c/ee/56/5cee5631de18b89524c830892a0aa794.jpg"));
                add(new PhotoAdapterItem("https://fanart.tv/fanart/music/14e410f5-97f2-48ba-b1f7-a3a44cbea05c/albumcover/-501b0a1ba068c.jpg"));
            }}));
            // Same title, subtitle and photos as the previous item; only the third argument
            // differs, so the list ends with two photo items.
            add(new ApartmentPhotoCollectionItem("Фотографии", "Не заполнено", true, new ArrayList<PhotoAdapterItem>() {{
                add(new PhotoAdapterItem("https://s-media-cache-ak0.pinimg.com/736x/bf/95/b2/bf95b2e60e40d38b185afd7b7f4d31d5.jpg"));
                add(new PhotoAdapterItem("https://i.scdn.co/image/1193678dee4918df8c2e88802f2938a78429404a"));
                add(new PhotoAdapterItem("https://cdn3.comtrya.com/wp-content/uploads/2012/07/asian-kung-fu-generation-soredewa-mata-ashita1.jpg"));
                add(new PhotoAdapterItem("https://s-media-cache-ak0.pinimg.com/originals/85/02/61/8502616d2b00f3d3e0a1fc62f0e6990e.jpg"));
                add(new PhotoAdapterItem("https://s-media-cache-ak0.pinimg.com/236x/e4/62/4c/e4624cee556e272d1509661c0077cd27.jpg"));
                add(new PhotoAdapterItem("https://s-media-cache-ak0.pinimg.com/736x/61/2f/23/612f234a187952e4609eab295b033fd2.jpg"));
                add(new PhotoAdapterItem("https://s-media-cache-ak0.pinimg.com/564x/5c/ee/56/5cee5631de18b89524c830892a0aa794.jpg"));
                add(new PhotoAdapterItem("https://fanart.tv/fanart/music/14e410f5-97f2-48ba-b1f7-a3a44cbea05c/albumcover/-501b0a1ba068c.jpg"));
            }}));
        }};
    }
}
