/*
 * Turns a screen code plus string parameters, taken from a deep-link uri, a push or a caller, into
 * a YAction. Every entry point ends in build, which first runs checkParams: the parameter count
 * must equal getRequiredParamsCnt for the screen and no parameter may be empty, or the default
 * action is returned. The source code passed along is 20 for uris and 14 for pushes, and
 * fromReferrerCode maps it to a SourceScreen for labels. Adding a screen means keeping
 * extractUriParams, getRequiredParamsCnt and build in step.
 */
package com.selmetec.youla.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.filters.FilterCreator;
import com.selmetec.youla.filters.domain.model.Filter;
import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.models.YPush;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.google.gson.Gson;

import timber.log.Timber;

public class YActionUtils {

    public static YAction getActionByUri(Uri uri, FilterCreator filterCreator) {
        // The id query parameter is required: a missing or non-numeric value makes parseInt throw
        // NumberFormatException out of this method instead of giving the default action.
        int screen = Integer.parseInt(uri.getQueryParameter("id"));
        return build(screen, extractUriParams(screen, uri, filterCreator), 20);
    }

    public static YAction getActionByPush(YPush push) {
        int screen = push.getScreen();
        // The push supplies its own parameters for the screen; if their count does not match
        // getRequiredParamsCnt, build returns the default action.
        return build(screen, push.getInfoParam(screen), 14);
    }
    
    public static YAction getActionByPush(YPush push, String[] params) {
    	return build(push.getScreen(), params, 14);
    }

    public static YAction getActionByDeepLink(int screen, String[] params, int sourceCode) {
        return build(screen, params, sourceCode);
    }

    // Reads the query parameters that the given screen code needs from the deep link uri.
    private static String[] extractUriParams(int screen, Uri uri, FilterCreator filterCreator) {
        // The array is sized from getRequiredParamsCnt, so each case may fill only that many
        // slots; screens with no case keep a zero-length array, which checkParams accepts for
        // zero-parameter screens.
        String[] params = new String[getRequiredParamsCnt(screen)];
        switch (screen) {
            default:
                break;
            case 4:
            case 5:
                try {
                    Filter filter = filterCreator.buildFilter(uri);
                    String filterJson = new Gson().toJson(filter);
                    params[0] = filterJson;
                } catch (Exception e) {
                    // A null here is rejected by checkParams, so a uri that cannot be turned into
                    // a filter yields the default action.
                    params[0] = null;
                }
                break;
            case 17:
                params[0] = uri.getQueryParameter("product_id");
                params[1] = uri.getQueryParameter("order_id");
                params[2] = uri.getQueryParameter("user_type");
                break;
            case 18:
                params[0] = uri.getQueryParameter("dispute_id");
                params[1] = uri.getQueryParameter("order_id");
                params[2] = uri.getQueryParameter("user_type");
                break;
            case 7:
                params[0] = uri.getQueryParameter("product_id");
                break;
            case 10:
            case 11:
                params[0] = uri.getQueryParameter("user_id");
                break;
            case 6:
                String tabId = uri.getQueryParameter("tab_id");
                // A missing or empty tab_id becomes "0"; build subtracts one from it, giving a
                // default tab of -1.
                params[0] = TextUtils.isEmpty(tabId) ? "0" : tabId;
                break;
            case 14:
                params[0] = uri.getQueryParameter("url");
                // An absent title is replaced by a single space so it passes the emptiness check;
                // a title that is present but empty still fails it and gives the default action.
                params[1] = uri.getQueryParameterNames().contains("title") ?
                        uri.getQueryParameter("title") : " ";
                break;
            case 25:
                params[0] = uri.getQueryParameter("fiscal_url");
                break;
            case 30:
                params[0] = uri.getQueryParameter("url");
                break;
            case 27:
                // A missing promo_code gets the same single-space placeholder, so the promo code
                // screen still opens without one.
                params[0] = uri.getQueryParameterNames().contains("promo_code") ?
                        uri.getQueryParameter("promo_code") : " ";
                break;
        }
        return params;
    }

    private static YAction build(int action, String[] params, int sourceCode) {
        // Rejected parameters fall through to the default action rather than throwing.
        if (!checkParams(action, params)) return new YActionBuilder().defaultAction().build();
        switch (action) {
            case 7:
                ProductEntity product = new ProductEntity();
                product.setId(params[0]);
                product.setPrice(-1);
                return new YActionBuilder().productAction(product, sourceCode).build();
            case 10:
                return new YActionBuilder().userAction(params[0], -1,
                        sourceCode == 31 ? SourceScreen.STORY.getLabel() : null).build();
            case 14:
                return new YActionBuilder().webViewAction(params[0], params[1], sourceCode).build();
            case 6:
                int defaultTab = 0;
                try {
                    // The parameter is shifted down by one, so "2" selects tab index 1; a
                    // non-numeric value is logged and index 0 is kept.
                    defaultTab = Integer.parseInt(params[0]) - 1;
                } catch (Throwable error) {
                    Timber.e(error);
                }
                SourceScreen sourceScreen = fromReferrerCode(sourceCode);
                // fromReferrerCode has no mapping for codes 27 and 30, so they are resolved here,
                // for this screen only.
                if (sourceScreen == SourceScreen.DEFAULT) {
                    switch (sourceCode) {
                        case 27:
                            sourceScreen = SourceScreen.CAROUSEL_PRODUCTS_BLOCK;
                            break;
                        case 30:
                            sourceScreen = SourceScreen.ALL_CAROUSEL_PRODUCTS_PAGE;
                    }
                }
                return new YActionBuilder().favoriteAction(defaultTab, sourceScreen.getLabel()).build();
            case 4:
            case 5:
                try {
                    // The filter JSON written by extractUriParams is decoded back here; malformed
                    // JSON gives the default action.
                    Filter filter = new Gson().fromJson(params[0], Filter.class);
                    return new YActionBuilder().filterProductsAction(filter).build();
                } catch (Exception e) {
                    return new YActionBuilder().defaultAction().build();
                }
            case 2:
                return new YActionBuilder().chatsAction().build();
            case 20:
                return new YActionBuilder().productLimitsAction().build();
            case 3:
                return new YActionBuilder().createProductAction(null).build();
            case 33:
                return new YActionBuilder().createStoryAction().build();
            case 35:
                return new YActionBuilder().createRecognitionAction().build();
            case 8:
                return new YActionBuilder().myProfileAction().build();
            case 9:
                return new YActionBuilder().mySoldAction().build();
            case 12:
                return new YActionBuilder().settingsAction().build();
            case 15:
                return new YActionBuilder().deliverySettingsAction().build();
            case 16:
                return new YActionBuilder().safePaymentSettingsAction().build();
            case 17: {
                ProductEntity orderProduct = new ProductEntity();
                orderProduct.setId(params[0]);
                OrderEntity order = new OrderEntity();
                order.setId(params[1]);
                // user_type "1" makes a buy order and any other non-empty value makes a sell
                // order.
                order.setLocal_type(!"1".equals(params[2]) ? "sell" : "buy");
                order.setProduct(orderProduct);
                return new YActionBuilder().orderAction(order).build();
            }
            case 18: {
                Dispute dispute = new Dispute();
                dispute.setId(params[0]);
                OrderEntity order = new OrderEntity();
                order.setId(params[1]);
                order.setLocal_type(!"1".equals(params[2]) ? "sell" : "buy");
                return new YActionBuilder().disputeHistoryAction(dispute, order).build();
            }
            case 29:
                return new YActionBuilder().recommendationListAction().build();
            case 11: {
                return new YActionBuilder().userSoldAction(params[0]).build();
            }
            case 27: {
                return new YActionBuilder().promocodeAction(params[0], fromReferrerCode(sourceCode))
                        .build();
            }
            case 25: {
                return new YActionBuilder().fiscalDetailAction(fromReferrerCode(sourceCode), params[0])
                        .build();
            }
            case 23: {
                return new YActionBuilder().profilePaymentsAction(fromReferrerCode(sourceCode))
                        .build();
            }
            case 24: {
                return new YActionBuilder().discountManagementAction(fromReferrerCode(sourceCode))
                        .build();
            }
            case 34: {
                return new YActionBuilder().promocionesAction(fromReferrerCode(sourceCode).getLabel())
                        .build();
            }
            case 30: {
                return new YActionBuilder().browserAction(params[0]).build();
            }
            case 31: {
                return new YActionBuilder().shortNameEditorAction().build();
            }
            case 32: {
                return new YActionBuilder().externalPromocodes().build();
            }
            case 21: {
                return new YActionBuilder().emailEditAction(sourceCode).build();
            }
            case 36: {
                final SourceScreen screen = fromReferrerCode(sourceCode);
                return new YActionBuilder().callsSettings(screen).build();
            }
            default:
                return new YActionBuilder().defaultAction().build();
        }
    }

    private static boolean checkParams(int screen, String[] params) {
        // The length check rejects callers and pushes supplying the wrong number of parameters,
        // and the loop rejects null or empty entries such as a missing query parameter.
        boolean result = params != null && params.length == getRequiredParamsCnt(screen);
        if (result) {
            for (String param : params) if (TextUtils.isEmpty(param)) return false;
        }
        return result;
    }

    /**
     * Codes not listed here, including 27 and 30, map to DEFAULT.
     */
    static SourceScreen fromReferrerCode(int referrerCode) {
        switch (referrerCode) {
            case 14:
                return SourceScreen.PUSH;
            case 19:
                return SourceScreen.DEEPLINK;
            case 20:
                return SourceScreen.WEBVIEW;
            case 1:
                return SourceScreen.MAIN;
            case 10:
                return SourceScreen.BUNDLE;
            default:
                return SourceScreen.DEFAULT;
        }
    }

    /**
     * Screens not listed need no parameters. Keep this table in step with the slots
     * extractUriParams fills and build reads, or those lines index past the end of the array.
     */
    private static int getRequiredParamsCnt(int screen) {
        switch (screen) {
            default:
                return 0;
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
            case 25:
            case 27:
            case 30:
                return 1;
            case 14:
                return 2;
            case 17:
            case 18:
                return 3;
        }
    }
}
