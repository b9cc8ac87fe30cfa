/*
 * Numeric ids for the five EXIF image file directories; TYPE_IFD_COUNT equals their number and can
 * size arrays indexed by them.
 */
package com.selmetec.youla.features.media_uploader.exif;

public interface IfdId {

    int TYPE_IFD_0 = 0;
    int TYPE_IFD_1 = 1;
    int TYPE_IFD_EXIF = 2;
    int TYPE_IFD_INTEROPERABILITY = 3;
    int TYPE_IFD_GPS = 4;
    int TYPE_IFD_COUNT = 5;
}
