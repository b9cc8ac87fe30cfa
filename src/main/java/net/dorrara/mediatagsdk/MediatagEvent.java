/*
 * Holds one media contact event and turns it into query parameters. Either constructor fills the
 * fields, and the string setters store their values already URL-encoded as UTF-8, so toQueryString
 * can append them unchanged. toQueryString writes each field as an &key=value pair, using enum
 * ordinals for type and view and leaving out null strings and negative numbers.
 */
package net.dorrara.mediatagsdk;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class MediatagEvent {

    /**
     * Declaration order matters because toQueryString sends ordinal(): LIVE goes out as type=1 and
     * AUDIO_ON_DEMAND as type=7. Reordering or inserting constants changes the values sent.
     */
    public enum ContactTypes {
        UNDEFINED,
        LIVE,
        VOD,
        CATCH_UP,
        TEXT,
        POST_SOCIAL_NETWORK,
        LIVE_AUDIO,
        AUDIO_ON_DEMAND;
    }

    /**
     * These are also sent by ordinal, so HEARTBEAT becomes view=2.
     */
    public enum ViewTypes {
        STOP,
        START,
        HEARTBEAT,
        PAUSE
    }

    ContactTypes contactType;
    ViewTypes view;
    int idc;

    long fts;
    int ver;

    String idlc;
    String media;
    String urlc;

    /**
     * startTimestamp is unboxed into the long field, so passing null throws NullPointerException.
     * The string arguments go through the encoding setters.
     */
    public MediatagEvent(@NonNull ContactTypes type, ViewTypes eventViewType, int contentId, String localContentId,
                         Long startTimestamp, int contentVersion, String mediaFileType, String contentUrl){
        this.idc = contentId;
        this.contactType = type;
        this.view = eventViewType;
        this.fts = startTimestamp;
        this.ver = contentVersion;
        setIdlc(localContentId);
        setMedia(mediaFileType);
        setUrlc(contentUrl);
    }

    /**
     * Инициализация контакта данными по умолчанию
     */
    public MediatagEvent (@NonNull ContactTypes type) {
        // The numeric fields start at 0, which is not negative, so toQueryString still emits
        // idc=0, fts=0 and ver=0. Only the null view and the null strings are left out.
        this.idc = 0;
        this.contactType = type;
        this.view = null;
        this.idlc = null;
        this.fts = 0;
        this.ver = 0;
        this.media = null;
        this.urlc = null;
    }

    /**
     * The output begins with '&' so it can be appended to an existing query. Example: new
     * MediatagEvent(VOD) followed by setView(START) gives &type=2&idc=0&view=1&fts=0&ver=0.
     */
    String toQueryString(){
        StringBuilder builder = new StringBuilder();
        builder.append("&type=").append(contactType.ordinal());

        builder.append(this.idc >= 0 ? "&idc=" + this.idc : "");
        builder.append(this.idlc != null ? "&idlc=" + this.idlc : "");
        builder.append(this.view != null ? "&view=" + this.view.ordinal() : "");
        builder.append(this.fts >= 0 ? "&fts=" + this.fts : "");
        builder.append(this.ver >= 0 ? "&ver=" + this.ver : "");
        builder.append(this.urlc != null ? "&urlc=" + this.urlc : "");
        builder.append(this.media != null ? "&media=" + this.media : "");

        return builder.toString();
    }

    /**
     * Время начала воспроизведения события.
     *
     * @param fts время начала воспроизведения
     */
    public void setFts(long fts) {
        this.fts = fts;
    }

    /**
     * Id элемента контента
     *
     * @param idc id контакта
     */
    public void setIdc(int idc) {
        this.idc = idc;
    }

    /**
     * Локальный идентификатор контакта
     *
     * @param idlc id контакта
     */
    public void setIdlc(String idlc) {
        // Encoding as UTF-8 form data stores 'a b/c' as 'a+b%2Fc'. Any exception from the encoder
        // leaves the field null, so it is dropped from the query.
        try {
            this.idlc = idlc == null ? null : URLEncoder.encode(idlc, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException ignored) {
            this.idlc = null;
        }
    }

    /**
     * Формат файла воспроизводимого контента
     */
    public void setMedia(String media) {
        try {
            this.media = media == null ? null : URLEncoder.encode(media, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException ignored) {
            this.media = null;
        }
    }

    /**
     * Идентификатор сайта-вещателя
     */
    public void setUrlc(String urlc) {
        try {
            this.urlc = urlc == null ? null : URLEncoder.encode(urlc, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException ignored) {
            this.urlc = null;
        }
    }

    /**
     * Версия контента
     */
    public void setVer(int ver) {
        this.ver = ver;
    }

    /**
     * Тип события контакта
     */
    public void setView(ViewTypes viewType) {
        this.view = viewType;
    }
}
