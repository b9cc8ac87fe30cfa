/*
 * Declares the app's remote procedure calls as annotated interface methods that carry no logic of
 * their own. Each method names its remote call either in full with RPCMethod or through a scope
 * with RPCMethodScope, and binds each argument to a wire key with Parameter. DefaultParameter adds
 * fixed keys, InvocationStrategy sets the cache and network policy and the cache lifetime, and
 * ConversionStrategy picks how the reply is reduced to the declared result type. Results arrive
 * through a trailing RequestCallback, as an RxJava Observable return value or, for the two
 * callback-free methods, through a ResultType. The nested classes are request payloads plus two
 * holders of device and version values.
 */
package ru.albenix.amru.net.clear;

import android.os.Build;
import android.text.format.DateUtils;

import annotations.Body;
import annotations.ConversionStrategy;
import annotations.DefaultParameter;
import annotations.DefaultParameters;
import annotations.NotBindable;
import annotations.Parameter;
import annotations.RPCMethod;
import annotations.RPCMethodScope;
import annotations.ResultType;

import clearnet.annotations.InvocationStrategy;
import clearnet.annotations.NoBatch;
import clearnet.conversion.BooleanFieldConversionStrategy;
import clearnet.conversion.DefaultConversionStrategy;
import clearnet.conversion.DefaultSingleFieldConversionStrategy;
import clearnet.conversion.InnerErrorConversionStrategy;
import clearnet.conversion.InnerErrorsConversionStrategy;
import clearnet.conversion.InnerResultConversionStrategy;
import clearnet.conversion.InnerResultSingleFieldConversionStrategy;
import clearnet.conversion.SuccessCheckConversionStrategy;
import clearnet.conversion.SuccessFieldConversionStrategy;
import clearnet.interfaces.RequestCallback;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;

import java.util.List;

import ru.am.models.YoulaOwnerProfile;
import ru.albenix.amru.model.AdvertDetailResponse;
import ru.albenix.amru.model.AdvertExternalId;
import ru.albenix.amru.model.AdvertFinanceMap;
import ru.albenix.amru.model.AdvertListResponse;
import ru.albenix.amru.model.AdvertStatus;
import ru.albenix.amru.model.Adverts;
import ru.albenix.amru.model.AlphaDealer;
import ru.albenix.amru.model.Article;
import ru.albenix.amru.model.Brand;
import ru.albenix.amru.model.CarCosts;
import ru.albenix.amru.model.Certificate;
import ru.albenix.amru.model.ConcreteModel;
import ru.albenix.amru.model.Config;
import ru.albenix.amru.model.Dictionaries;
import ru.albenix.amru.model.DriverAge;
import ru.albenix.amru.model.DriverXp;
import ru.albenix.amru.model.Equipment;
import ru.albenix.amru.model.ExpertOpinions;
import ru.albenix.amru.model.Generation;
import ru.albenix.amru.model.InfoBody;
import ru.albenix.amru.model.InspectionResult;
import ru.albenix.amru.model.Kladdr;
import ru.albenix.amru.model.Liquidity;
import ru.albenix.amru.model.Model;
import ru.albenix.amru.model.Note;
import ru.albenix.amru.model.PaymentTypes;
import ru.albenix.amru.model.PlanItem;
import ru.albenix.amru.model.PriceDrop;
import ru.albenix.amru.model.PriceStat;
import ru.albenix.amru.model.Query;
import ru.albenix.amru.model.QueryAdvertInfo;
import ru.albenix.amru.model.Region;
import ru.albenix.amru.model.SalePoint;
import ru.albenix.amru.model.Service;
import ru.albenix.amru.model.SimilarAdverts;
import ru.albenix.amru.model.Subscription;
import ru.albenix.amru.model.UploadConfigs;
import ru.albenix.amru.model.User;
import ru.albenix.amru.model.advert.AdvertParameters;
import ru.albenix.amru.model.infotypes.InfoTypes;
import ru.albenix.amru.model.infotypes.ItemInfoTypes;
import ru.albenix.amru.model.infotypes.ModificationInfoTypes;
import ru.albenix.amru.model.review.ReviewOgMeta;
import ru.albenix.amru.model.review.ReviewQuotationsWithMeta;
import ru.albenix.amru.model.review.ReviewWithMeta;
import ru.albenix.amru.model.review.Reviews;
import ru.albenix.amru.model.vin.VinResponse;
import ru.albenix.amru.net.AddFavoriteResponse;
import ru.albenix.amru.net.BooleanInnerResultConversionStrategy;
import ru.albenix.amru.net.DailyHashResponse;
import ru.albenix.amru.net.EquipmentInfoConversionStrategy;
import ru.albenix.amru.net.FavoritesResponse;
import ru.albenix.amru.net.LinkResponse;
import ru.albenix.amru.net.SpecialAdvertDetailConversionStrategy;
import ru.albenix.amru.net.SpecialAdvertParamsConversionStrategy;
import ru.albenix.amru.net.TokenResponse;
import ru.albenix.amru.net.UserAdvertsResponse;
import ru.albenix.amru.net.UserFavoritesIdsResponse;
import ru.albenix.amru.net.UserSubscriptionsResponse;
import ru.albenix.amru.net.Widget3dResponse;
import ru.albenix.amru.net.response.CalculateCredit;
import ru.albenix.amru.net.response.CalculatorDefaults;
import ru.albenix.amru.net.response.ChangeAdvertResponse;
import ru.albenix.amru.net.response.CreditDetails;
import ru.albenix.amru.net.response.CreditProcessingResponse;

/**
 * Several calls come in variants that share parameters but differ in policy, such as getAdvertList
 * and getAdvertListFromCache, or getAdvertById and getAdvertByIdPriorityCache. The name
 * advert.getAdvertInfo is given explicitly by four methods, each sending a different fixed
 * infoType. vas.createOrder is named by three methods with different argument sets. When changing
 * one variant, check its siblings so they stay interchangeable.
 */
public interface ServerApi {

    /**
     * Takes no callback, so the reply type comes only from ResultType. It shares the
     * dict.getDictionaries name and the one-week cache-first policy of getDictionaries: 7 ×
     * 86,400,000 = 604,800,000 ms. It adds RETRY_IF_NO_NETWORK.
     */
    @RPCMethod("dict.getDictionaries")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.PRIORITY_CACHE, clearnet.InvocationStrategy.RETRY_IF_NO_NETWORK}, cacheExpiresAfter = 7 * DateUtils.DAY_IN_MILLIS)
    @ResultType(Dictionaries.class)
    @NoBatch
    void preloadDictionaries();


    /**
     * Request path for search results: it excludes the cache and sets a one-day (86,400,000 ms)
     * expiry. It always sends vipSize as "0" next to query, page and pageSize. Mirror any change
     * to this parameter list in getAdvertListFromCache so the two stay interchangeable.
     */
    @InvocationStrategy(value = clearnet.InvocationStrategy.REQUEST_EXCLUDE_CACHE, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    @ConversionStrategy(SuccessCheckConversionStrategy.class)
    @DefaultParameter(key = "vipSize", value = "0")
    @NoBatch
    @RPCMethodScope("advert")
    void getAdvertList(@Parameter("query") Query query, @Parameter("page") int page, @Parameter("pageSize") int pageSize, RequestCallback<AdvertListResponse> requestCallback);

    /**
     * Cache-first twin of getAdvertList. It uses the same parameters, default vipSize, conversion
     * strategy and one-day expiry, but does not exclude the cache.
     */
    @RPCMethod("advert.getAdvertList")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    @ConversionStrategy(SuccessCheckConversionStrategy.class)
    @DefaultParameter(key = "vipSize", value = "0")
    @NoBatch
    void getAdvertListFromCache(@Parameter("query") Query query, @Parameter("page") int page, @Parameter("pageSize") int pageSize, RequestCallback<AdvertListResponse> requestCallback);

    /**
     * Sends the page size under the key limit, not pageSize as the search calls do. The reply is
     * unwrapped with InnerResultConversionStrategy, and the call is marked authorized and
     * request-first.
     */
    @RPCMethodScope("advert")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.PRIORITY_REQUEST, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @NoBatch
    @ConversionStrategy(InnerResultConversionStrategy.class)
    void getUserAdvertsList(@Parameter("page") int page, @Parameter("limit") int pageSize, RequestCallback<UserAdvertsResponse> requestCallback);

    /**
     * Takes no input besides the callback and is declared uncached, so each call is meant to fetch
     * a new external id. It is retried when there is no network.
     */
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.RETRY_IF_NO_NETWORK})
    @RPCMethodScope("advert")
    void getExternalIdForNewAdvert(RequestCallback<AdvertExternalId> requestCallback);


    /**
     * Deprecated lookup in the favorites scope, keyed by userId. The argument-free
     * getUserFavorites below uses the youlaFavorites scope, requires authorization and declares
     * its result with ResultType instead.
     */
    @Deprecated
    @RPCMethodScope("favorites")
    void getUserFavorites(@Parameter("userId") String id, RequestCallback<FavoritesResponse> requestCallback);

    /**
     * Deprecated batch add that takes a list of advert ids. The single-item addFavorite below
     * takes a youlaId instead.
     */
    @Deprecated
    @NotBindable
    @RPCMethodScope("favorites")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    void addFavorites(@Parameter("advertIds") List<String> advertIds, RequestCallback<AddFavoriteResponse> requestCallback);

    /**
     * Deprecated delete that sends a userId plus numeric favourite ids and expects a Boolean. It
     * overloads the youlaId-based deleteFavorite below, so Java tells the two apart only by their
     * argument types.
     */
    @Deprecated
    @NotBindable
    @RPCMethodScope("favorites")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    void deleteFavorite(@Parameter("userId") String userId, @Parameter("favoriteIds") List<Long> ids, RequestCallback<Boolean> requestCallback);

    /**
     * Has neither arguments nor a callback. UserFavoritesIdsResponse is declared through
     * ResultType because there is no callback parameter to carry the type.
     */
    @NotBindable
    @ResultType(UserFavoritesIdsResponse.class)
    @RPCMethodScope("youlaFavorites")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @NoBatch
    void getUserFavorites();

    /**
     * Keyed by youlaId rather than an advert id. The reply is typed Object, so callers get no
     * typed payload.
     */
    @NotBindable
    @NoBatch
    @RPCMethod("youlaFavorites.addYoulaFavorite")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    void addFavorite(@Parameter("youlaId") String youlaId, RequestCallback<Object> requestCallback);

    /**
     * Counterpart of addFavorite. It has the same authorization, no-cache and no-batch settings
     * and also returns Object.
     */
    @NotBindable
    @NoBatch
    @RPCMethod("youlaFavorites.deleteYoulaFavorite")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    void deleteFavorite(@Parameter("youlaId") String youlaId, RequestCallback<Object> requestCallback);


    /**
     * DefaultSingleFieldConversionStrategy is pointed at the success field, which matches the
     * Boolean callback. unPublishAdvert and deleteAdvert follow the same pattern.
     */
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @RPCMethod("advert.publish")
    @NoBatch
    @ConversionStrategy(parameter = "success", value = DefaultSingleFieldConversionStrategy.class)
    void publishAdvert(@Parameter("advertId") String advertId, RequestCallback<Boolean> requestCallback);

    /**
     * Mirror of publishAdvert, with the same authorization, no-batch and success-field conversion.
     */
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @RPCMethod("advert.unPublish")
    @NoBatch
    @ConversionStrategy(parameter = "success", value = DefaultSingleFieldConversionStrategy.class)
    void unPublishAdvert(@Parameter("advertId") String advertId, RequestCallback<Boolean> requestCallback);

    /**
     * Sends the whole AdvertParameters under the key advert and declares no ConversionStrategy.
     * getAdvertForEdit reads the same type back through a custom strategy.
     */
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @RPCMethodScope("advert")
    @NoBatch
    void updateAdvert(@Parameter("advert") AdvertParameters advert, RequestCallback<Object> requestCallback);

    /**
     * Loads an advert in the AdvertParameters shape that updateAdvert and addAdvert send,
     * converted by SpecialAdvertParamsConversionStrategy. The call is authorized and never cached.
     */
    @RPCMethodScope("advert")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @NoBatch
    @ConversionStrategy(SpecialAdvertParamsConversionStrategy.class)
    void getAdvertForEdit(@Parameter("advertId") String id, RequestCallback<AdvertParameters> requestCallback);

    /**
     * Takes the same AdvertParameters payload as updateAdvert and addAdvert rather than an advert
     * id. The inner result is read as a Long. No InvocationStrategy is declared, so the library
     * default applies.
     */
    @RPCMethod("avgPrice.getByAdvertForEdit")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    void getAvgPrice(@Parameter("advert") AdvertParameters advert, RequestCallback<Long> requestCallback);

    /**
     * Cache-first variant of getAdvertById. Its expiry is 15 × 60,000 = 900,000 ms, and it uses
     * the same detail conversion strategy.
     */
    @RPCMethod("advert.getAdvertById")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.MINUTE_IN_MILLIS * 15)
    @ConversionStrategy(SpecialAdvertDetailConversionStrategy.class)
    void getAdvertByIdPriorityCache(@Parameter("advertId") String id, RequestCallback<AdvertDetailResponse> requestCallback);

    /**
     * Request-first, yet it still sets the same 15-minute (900,000 ms) expiry as its cache-first
     * twin.
     */
    @RPCMethodScope("advert")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_REQUEST, cacheExpiresAfter = DateUtils.MINUTE_IN_MILLIS * 15)
    @ConversionStrategy(SpecialAdvertDetailConversionStrategy.class)
    void getAdvertById(@Parameter("advertId") String id, RequestCallback<AdvertDetailResponse> requestCallback);

    /**
     * Looks the advert up by youlaId with no cache. The PriorityCache twin below caches for 15
     * minutes, and both retry when offline.
     */
    @NoBatch
    @RPCMethodScope("advert")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.RETRY_IF_NO_NETWORK})
    @ConversionStrategy(SpecialAdvertDetailConversionStrategy.class)
    void getAdvertByYoulaId(@Parameter("youlaId") String id, RequestCallback<AdvertDetailResponse> requestCallback);

    /**
     * Cache-first twin of getAdvertByYoulaId, keeping the same retry, no-batch and conversion
     * settings.
     */
    @NoBatch
    @RPCMethod("advert.getAdvertByYoulaId")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.PRIORITY_CACHE, clearnet.InvocationStrategy.RETRY_IF_NO_NETWORK}, cacheExpiresAfter = DateUtils.MINUTE_IN_MILLIS * 15)
    @ConversionStrategy(SpecialAdvertDetailConversionStrategy.class)
    void getAdvertByYoulaIdPriorityCache(@Parameter("youlaId") String id, RequestCallback<AdvertDetailResponse> requestCallback);

    /**
     * Takes a list of advert ids and returns one AdvertFinanceMap covering them all.
     */
    @RPCMethod("advert.getFinance")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    void getAdvertFinances(@Parameter("advertIds") List<String> ids, RequestCallback<AdvertFinanceMap> requestCallback);

    /**
     * Only the position field of the reply is read, as an Integer.
     */
    @RPCMethodScope("advert")
    @ConversionStrategy(parameter = "position", value = DefaultSingleFieldConversionStrategy.class)
    void getAdvertPosition(@Parameter("advertId") String advertId, RequestCallback<Integer> requestCallback);

    /**
     * Returns the advert's status info as AdvertStatus, using inner-result conversion. No
     * invocation strategy is declared.
     */
    @RPCMethodScope("advert")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    void getAdvertStatusInfo(@Parameter("advertId") String advertId, RequestCallback<AdvertStatus> requestCallback);

    /**
     * General form, where the caller supplies infoType as a string. getAllAdvertInfo,
     * getModifications, getEquipmentList and getInfoBodyList fix it to all, modifications,
     * equipments and body, and each declares a result type for that shape.
     */
    @RPCMethodScope("advert")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.RETRY_IF_NO_NETWORK})
    void getAdvertInfo(@Parameter("query") QueryAdvertInfo queryAdvertInfo, @Parameter("infoType") String type, RequestCallback<ItemInfoTypes> requestCallback);

    /**
     * Fixes infoType to "all" and returns InfoTypes. Its no-cache, retry-offline policy matches
     * getAdvertInfo.
     */
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.RETRY_IF_NO_NETWORK})
    @DefaultParameter(key = "infoType", value = "all")
    @RPCMethod("advert.getAdvertInfo")
    void getAllAdvertInfo(@Parameter("query") QueryAdvertInfo queryAdvertInfo, RequestCallback<InfoTypes> requestCallback);


    /**
     * Brand list cached first for one week (604,800,000 ms) and retried when offline.
     */
    @InvocationStrategy(cacheExpiresAfter = 7 * DateUtils.DAY_IN_MILLIS, value = {clearnet.InvocationStrategy.PRIORITY_CACHE, clearnet.InvocationStrategy.RETRY_IF_NO_NETWORK})
    @NoBatch
    @RPCMethodScope("brand")
    void getBrandList(RequestCallback<List<Brand>> requestCallback);


    /**
     * Sends a ComplaintParams under the key complaint. The callback is typed Void, so it delivers
     * no value.
     */
    @RPCMethodScope("complaint")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    void createComplaint(@Parameter("complaint") ComplaintParams complaintParams, RequestCallback<Void> requestCallback);

    /**
     * Callback form of the dictionary load. preloadDictionaries uses the same name and one-week
     * cache-first policy.
     */
    @RPCMethodScope("dict")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = 7 * DateUtils.DAY_IN_MILLIS)
    @NoBatch
    void getDictionaries(RequestCallback<Dictionaries> requestCallback);


    /**
     * Same call as the Observable overload below, differing only in how the result is delivered.
     * withParent is sent as a boolean.
     */
    @RPCMethodScope("kladdr")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = 7 * DateUtils.DAY_IN_MILLIS)
    void getKladdrById(@Parameter("kladdrId") String id, @Parameter("withParent") boolean withParent, RequestCallback<Kladdr> requestCallback);

    /**
     * Has the same annotations as the callback overload above. Java tells the two apart by the
     * trailing callback parameter.
     */
    @RPCMethodScope("kladdr")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = 7 * DateUtils.DAY_IN_MILLIS)
    Observable<Kladdr> getKladdrById(@Parameter("kladdrId") String id, @Parameter("withParent") boolean withParent);

    /**
     * Free-text region lookup that returns a list, cached first for a week.
     */
    @RPCMethodScope("kladdr")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = 7 * DateUtils.DAY_IN_MILLIS)
    void getKladdrByQuery(@Parameter("query") String query, RequestCallback<List<Region>> requestCallback);

    /**
     * The query is a String array rather than a String. Its element layout is left to callers and
     * the server.
     */
    @RPCMethodScope("kladdr")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = 7 * DateUtils.DAY_IN_MILLIS)
    void getKladdrByCoordinates(@Parameter("query") String[] query, RequestCallback<Region> requestCallback);

    /**
     * Takes only a callback and returns a list of regions under the one-week cache-first policy.
     */
    @RPCMethodScope("kladdr")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = 7 * DateUtils.DAY_IN_MILLIS)
    void getPopularKladdrs(RequestCallback<List<Region>> requestCallback);


    /**
     * Models of a single brand, cached first for a week and retried when offline.
     */
    @RPCMethodScope("model")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.PRIORITY_CACHE, clearnet.InvocationStrategy.RETRY_IF_NO_NETWORK}, cacheExpiresAfter = 7 * DateUtils.DAY_IN_MILLIS)
    void getModelList(@Parameter("brandId") String brandId, RequestCallback<List<Model>> modelListRequestCallback);


    /**
     * Both parameters come from DefaultParameters, so only a callback is taken. Every call sends
     * alias /advertisement-rules/ and format html to page.get.
     */
    @RPCMethod("page.get")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @DefaultParameters({@DefaultParameter(key = "alias", value = "/advertisement-rules/"), @DefaultParameter(key = "format", value = "html")})
    void getAdvertisementRules(RequestCallback<Article> requestCallback);

    /**
     * Declares no parameters and no conversion or invocation strategy, so it relies entirely on
     * library defaults, unlike getAdvertisementRules.
     */
    @RPCMethodScope("page")
    void getUserAgreement(RequestCallback<Article> requestCallback);

    /**
     * The only method that combines NO_CACHE, AUTHORIZED_REQUEST and RETRY_IF_NO_NETWORK. The
     * inner result is read as User.
     */
    @RPCMethodScope("user")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST, clearnet.InvocationStrategy.RETRY_IF_NO_NETWORK})
    @NoBatch
    @ConversionStrategy(InnerResultConversionStrategy.class)
    void getProfile(RequestCallback<User> requestCallback);

    /**
     * Sends brandId, modelId and pseudoModelId together and is cached first for a week.
     */
    @RPCMethodScope("generation")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = 7 * DateUtils.DAY_IN_MILLIS)
    void getModelGenerationList(@Parameter("brandId") String brandId, @Parameter("modelId") String modelId, @Parameter("pseudoModelId") String pseudoModelId, RequestCallback<List<Generation>> requestCallback);

    /**
     * Sends a login string and reads a Boolean, with no conversion strategy declared.
     */
    @RPCMethodScope("user")
    void checkUserExist(@Parameter("login") String login, RequestCallback<Boolean> requestCallback);

    /**
     * Uses the plural InnerErrorsConversionStrategy, as do sendEmailCode and getAdvertsByIds.
     * getToken and changePassword use the singular InnerErrorConversionStrategy.
     */
    @ConversionStrategy(InnerErrorsConversionStrategy.class)
    @RPCMethodScope("user")
    void sendSMSCode(@Parameter("phone") String phone, RequestCallback<Boolean> requestCallback);

    /**
     * Email counterpart of sendSMSCode, with the same conversion and scope.
     */
    @ConversionStrategy(InnerErrorsConversionStrategy.class)
    @RPCMethodScope("user")
    void sendEmailCode(@Parameter("email") String email, RequestCallback<Boolean> requestCallback);

    /**
     * Sends username and password with clientId fixed to am-mobile-app. authorizeByPhone and
     * refreshToken add the same clientId, but authUserByToken does not.
     */
    @ConversionStrategy(InnerErrorConversionStrategy.class)
    @DefaultParameter(key = "clientId", value = "am-mobile-app")
    @RPCMethodScope("user")
    void getToken(@Parameter("username") String username, @Parameter("password") String password, RequestCallback<TokenResponse> tokenResponseRequestCallback);

    /**
     * Sits in the credit scope although it returns a TokenResponse like the user-scope token
     * calls.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("credit")
    void authUserByToken(@Parameter("token") String token, RequestCallback<TokenResponse> tokenResponseRequestCallback);

    /**
     * Exchanges a phone and code for a TokenResponse, with the fixed clientId.
     */
    @ConversionStrategy (InnerResultConversionStrategy.class)
    @DefaultParameter (key = "clientId", value = "am-mobile-app")
    @RPCMethod("auth.byPhone")
    void authorizeByPhone (@Parameter ("phone") String phone, @Parameter ("code") String code, RequestCallback<TokenResponse> requestCallback);

    /**
     * Sends the code under the key smsCode, whereas changePhone sends its code under code.
     */
    @RPCMethodScope("user")
    void checkSMSCode(@Parameter("phone") String phone, @Parameter("smsCode") String smsCode, RequestCallback<Boolean> smsCodeCallback);

    /**
     * Email counterpart of checkSMSCode, sending the code under emailCode.
     */
    @RPCMethodScope("user")
    void checkEmailCode(@Parameter("email") String email, @Parameter("emailCode") String emailCode, RequestCallback<Boolean> emailCodeCallback);

    /**
     * Reduced with SuccessFieldConversionStrategy. changeEmail below uses
     * InnerResultConversionStrategy and also adds force.
     */
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @RPCMethodScope("account")
    @NoBatch
    @ConversionStrategy(SuccessFieldConversionStrategy.class)
    void changePhone(@Parameter("phone") String newPhone, @Parameter("code") String smsCode, RequestCallback<Boolean> callback);

    /**
     * The arguments go out under the keys email and code whatever their Java names. force is
     * always sent as the string "true".
     */
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @RPCMethodScope("account")
    @NoBatch
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @DefaultParameter(key = "force", value = "true")
    void changeEmail(@Parameter("email") String newPhone, @Parameter("code") String smsCode, RequestCallback<Boolean> callback);

    /**
     * Sends userId, password, repeatPassword and code exactly as given. The callback is a Boolean
     * after single-error conversion.
     */
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @RPCMethodScope("user")
    @NoBatch
    @ConversionStrategy(InnerErrorConversionStrategy.class)
    void changePassword(@Parameter("userId") String userId, @Parameter("password") String password, @Parameter("repeatPassword") String repeatPassword, @Parameter("code") String smsCode, RequestCallback<Boolean> callback);

    /**
     * Deprecated. It sends a UserParams under the key user through user.saveUser, with type fixed
     * to changeUserName.
     */
    @DefaultParameter(key = "type", value = "changeUserName")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @RPCMethod("user.saveUser")
    @NotBindable
    @NoBatch
    @Deprecated
    void changeUserName(@Parameter("user") UserParams userParams, RequestCallback<Boolean> callback);


    /**
     * Sends the whole list of notes in one authorized, uncached call.
     */
    @RPCMethodScope("notes")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @NoBatch
    void saveNotes(@Parameter("notes") List<Note> notes, RequestCallback<Object> requestCallback);

    /**
     * Deletes by advertId rather than by any note id.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("notes")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @NoBatch
    void deleteNote(@Parameter("advertId") String advertId, RequestCallback<Object> requestCallback);

    /**
     * Only the notes field of the reply is read, as the returned list.
     */
    @ConversionStrategy(parameter = "notes", value = DefaultSingleFieldConversionStrategy.class)
    @RPCMethodScope("notes")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @NoBatch
    void getNotes(@Parameter("advertIds") List<String> advertIds, RequestCallback<List<Note>> requestCallback);


    //cars
    @ConversionStrategy(InnerErrorsConversionStrategy.class)
    @RPCMethodScope("advert")
    void getAdvertsByIds(@Parameter("ids") List<String> ids, RequestCallback<Adverts> requestCallback);

    //credit

    @RPCMethodScope("credit")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    void getRequestFormLink(@Parameter("advertId") String advertId, @Parameter("userCreditTermsToken") String userCreditTermsToken, @Parameter("phoneNumber") String phoneNumber, RequestCallback<LinkResponse> requestCallback);

    /**
     * Takes a token and returns the credit processing state. No invocation strategy is declared.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("credit")
    void getCreditStatus(@Parameter("token") String token, RequestCallback<CreditProcessingResponse> requestCallback);

    /**
     * Cached first for one hour (3,600,000 ms) and keyed only by advertId.
     */
    @InvocationStrategy(cacheExpiresAfter = DateUtils.HOUR_IN_MILLIS, value = clearnet.InvocationStrategy.PRIORITY_CACHE)
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("credit")
    void getCalculatorDefaultsByDuration(@Parameter("advertId") String advertId, RequestCallback<CalculatorDefaults> requestCallback);

    /**
     * Takes six inputs besides the callback: firstPayment and expectedDuration as ints, and three
     * boolean flags. Unlike the defaults call, no cache policy is declared.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("credit")
    void calculateCreditByDuration(@Parameter("advertId") String advertId, @Parameter("firstPayment") int firstPayment, @Parameter("expectedDuration") int expectedDuration, @Parameter("salaryApprovement") boolean salaryApprovement, @Parameter("kasko") boolean kasko, @Parameter("lifeInsurance") boolean lifeInsurance, RequestCallback<CalculateCredit> creditRequestCallback);

    /**
     * Lists the user's credit requests. The call is authorized, uncached and not batched.
     */
    @RPCMethod("credit.getRequestsList")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @NoBatch
    void getCreditRequestsList(RequestCallback<List<CreditDetails>> callback);

    /**
     * The date is passed as a plain String with no formatting applied here.
     */
    @ConversionStrategy (InnerResultConversionStrategy.class)
    @RPCMethod("credit.getRequestsCount")
    void getCreditRequestsCount (@Parameter ("date") String date, RequestCallback<Integer> callback);

    //proposal
    @RPCMethod("advice.getPlan")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    void getAdvicePlan(@Parameter("advertId") String advertId, RequestCallback<List<PlanItem>> requestCallback);

    /**
     * The conversion is pointed at the dotted path result.success. The callback is typed Void, so
     * it delivers no value.
     */
    @ConversionStrategy(parameter = "result.success", value = BooleanFieldConversionStrategy.class)
    @RPCMethodScope("advice")
    void sendPlan(@Parameter("advertId") String advertId, @Parameter("email") String email, RequestCallback<Void> requestCallback);

    /**
     * Same shape as sendPlan: advertId and email in, the result.success path checked, Void out.
     */
    @ConversionStrategy(parameter = "result.success", value = BooleanFieldConversionStrategy.class)
    @RPCMethodScope("advice")
    void sendAgreement(@Parameter("advertId") String advertId, @Parameter("email") String email, RequestCallback<Void> requestCallback);

    /**
     * Fixes infoType to "modifications". Unlike getEquipmentList and getInfoBodyList, it declares
     * no-cache with retry when offline.
     */
    @DefaultParameter(key = "infoType", value = "modifications")
    @RPCMethod("advert.getAdvertInfo")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.RETRY_IF_NO_NETWORK})
    void getModifications(@Parameter("query") QueryAdvertInfo queryAdvertInfo, RequestCallback<ModificationInfoTypes> requestCallback);

    /**
     * Fixes infoType to "equipments" and reads a list of Equipment. No invocation strategy is
     * declared.
     */
    @DefaultParameter(key = "infoType", value = "equipments")
    @RPCMethod("advert.getAdvertInfo")
    void getEquipmentList(@Parameter("query") QueryAdvertInfo queryAdvertInfo, RequestCallback<List<Equipment>> requestCallback);

    /**
     * Fixes infoType to "body" and reads a list of InfoBody under default policy.
     */
    @DefaultParameter(key = "infoType", value = "body")
    @RPCMethod("advert.getAdvertInfo")
    void getInfoBodyList(@Parameter("query") QueryAdvertInfo queryAdvertInfo, RequestCallback<List<InfoBody>> requestCallback);

    /**
     * Returns the nested AdvertParameters.Props type, produced by EquipmentInfoConversionStrategy.
     */
    @ConversionStrategy(EquipmentInfoConversionStrategy.class)
    @RPCMethodScope("advert")
    void getEquipmentInfo(@Parameter("equipmentId") String equipmentId, RequestCallback<AdvertParameters.Props> requestCallback);

    /**
     * Always sends withNotConfirmed as "true" alongside the page. The call is authorized and
     * uncached.
     */
    @DefaultParameter(key = "withNotConfirmed", value = "true")
    @RPCMethodScope("subscription")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @NoBatch
    void getUserSubscriptions(@Parameter ("page") int page, RequestCallback<UserSubscriptionsResponse> requestCallback);

    /**
     * Fetches one subscription by an int id.
     */
    @RPCMethodScope("subscription")
    void getSubscriptionById(@Parameter("id") int id, RequestCallback<Subscription> requestCallback);

    /**
     * period is a Subscription.Rate value. The callback is Void, and the result.success path is
     * checked.
     */
    @RPCMethodScope("subscription")
    @ConversionStrategy(parameter = "result.success", value = BooleanFieldConversionStrategy.class)
    void updateSubscription(@Parameter("id") int id, @Parameter("email") String email, @Parameter("period") Subscription.Rate period, RequestCallback<Void> requestCallback);

    /**
     * Takes a full search Query plus email and period, and returns the created Subscription.
     */
    @RPCMethodScope("subscription")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    void createSubscription(@Parameter("query") Query query, @Parameter("email") String email, @Parameter("period") Subscription.Rate period, RequestCallback<Subscription> requestCallback);

    /**
     * Takes Long ids in a list, while the other subscription calls take a single int id.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("subscription")
    void deleteSubscriptions(@Parameter("subscriptionIds") List<Long> ids, RequestCallback<Object> requestCallback);

    /**
     * Pairs the int id with a hash string and reads the success field as a Boolean.
     */
    @ConversionStrategy(parameter = "success", value = DefaultSingleFieldConversionStrategy.class)
    @RPCMethodScope("subscription")
    void confirmSubscription(@Parameter("id") int id, @Parameter("hash") String hash, RequestCallback<Boolean> requestCallback);


    /**
     * Sends AdvertParameters under the key advert, like updateAdvert, but returns
     * ChangeAdvertResponse with no conversion strategy.
     */
    @RPCMethodScope("advert")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    void addAdvert(@Parameter("advert") AdvertParameters advert, RequestCallback<ChangeAdvertResponse> requestCallback);

    /**
     * The first argument is sent under advertId. mileage is a boxed Integer, so null can be
     * passed. The result is cached first for one day.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("tco")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    void getCosts(@Parameter("advertId") String vin, @Parameter("mileage") Integer mileage, @Parameter("age") DriverAge age, @Parameter("experience") DriverXp experience, RequestCallback<CarCosts> requestCallback);

    /**
     * Liquidity by id, cached first for one day.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethod("liquidity.getById")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    void getLiquidity(@Parameter("id") String id, RequestCallback<Liquidity> requestCallback);

    /**
     * Expert opinions keyed by brand, model and generation, cached first for one day.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("journal")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    void getWidgetExpert(@Parameter("brandId") String brandId, @Parameter("modelId") String modelId, @Parameter("generationId") String generationId, RequestCallback<ExpertOpinions> requestCallback);

    /**
     * Cached first for one hour (3,600,000 ms), shorter than most advert-related lookups here.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethod("similarAdverts.getByAdvertId")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.HOUR_IN_MILLIS)
    void getSimilarAdverts(@Parameter("advertId") String advertId, RequestCallback<SimilarAdverts> requestCallback);

    /**
     * Sale point advert count, cached first for one day.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("dealer")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    void getSalePointAdvertsCountById(@Parameter("salePointId") String salePointId, RequestCallback<Integer> requestCallback);

    /**
     * Callback overload. The Observable overload below adds retry when offline.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("dealer")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    void getSalePointById(@Parameter("salePointId") String salePointId, RequestCallback<SalePoint> requestCallback);

    /**
     * Observable form that adds RETRY_IF_NO_NETWORK to the one-day cache-first policy.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("dealer")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.PRIORITY_CACHE, clearnet.InvocationStrategy.RETRY_IF_NO_NETWORK}, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    Observable<SalePoint> getSalePointById(@Parameter("salePointId") String salePointId);

    /**
     * Available only as an Observable. It is cached first for a day and retried when offline.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethod("account.getYoulaProfile")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.PRIORITY_CACHE, clearnet.InvocationStrategy.RETRY_IF_NO_NETWORK}, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    Observable<YoulaOwnerProfile> getYoulaOwnerProfile(@Parameter("userId") String userId);

    /**
     * Inner result read as a Boolean, with no invocation strategy declared.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethod("carRequest.canCreate")
    void canRequestFeedbackCall(@Parameter("advertId") String advertId, RequestCallback<Boolean> requestCallback);

    /**
     * Review qualities keyed by brand, model and generation, cached first for one hour.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethod("review.getQualities")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.HOUR_IN_MILLIS)
    void getReviewQualities(@Parameter("brandId") String brandId, @Parameter("modelId") String modelId, @Parameter("generationId") String generationId, RequestCallback<Reviews> callback);


    /**
     * Uses SuccessCheckConversionStrategy, as does getReviewQuotations. The other review calls use
     * InnerResultConversionStrategy.
     */
    @ConversionStrategy(SuccessCheckConversionStrategy.class)
    @RPCMethod("review.getById")
    void getReviewById(@Parameter("id") String reviewId, RequestCallback<ReviewWithMeta> callback);

    /**
     * pageSize is fixed at 15, so callers choose only the page. For example, page 3 asks for the
     * third slice of 15 quotations.
     */
    @ConversionStrategy(SuccessCheckConversionStrategy.class)
    @DefaultParameter(key = "pageSize", value = "15")
    @RPCMethod("review.getQuotations")
    void getReviewQuotations(@Parameter("brandId") String brandId, @Parameter("modelId") String modelId, @Parameter("generationId") String generationId, @Parameter("qualityId") int qualityId, @Parameter("type") String type, @Parameter("page") int page, RequestCallback<ReviewQuotationsWithMeta> callback);

    /**
     * Shared meta.getOgMeta call, with type fixed to "review".
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethod("meta.getOgMeta")
    @DefaultParameter(key = "type", value = "review")
    void getReviewOgMeta(@Parameter("id") String reviewId, RequestCallback<ReviewOgMeta> callback);


    /**
     * Sends AlphaDealerRequestParams as the request body rather than as a named parameter. It is
     * the only method here with Body or DefaultConversionStrategy.
     */
    @ConversionStrategy(DefaultConversionStrategy.class)
    @RPCMethodScope("alpha")
    void getDealer(@Body AlphaDealerRequestParams params, RequestCallback<AlphaDealer> callback);

    /**
     * Certificate dictionary, cached first for one week.
     */
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = 7 * DateUtils.DAY_IN_MILLIS)
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("dict")
    void getCertificates(RequestCallback<List<Certificate>> requestCallback);

    /**
     * Creates a certification request for an advert, typed Object.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethod("internalCertification.createRequest")
    void createCertificationRequest(@Parameter("advertId") String advertId, RequestCallback<Object> requestCallback);

    /**
     * Overload keyed by advert. The one below asks the WithoutAdvert variant and reads the same
     * possibility field.
     */
    @RPCMethod("internalCertification.checkPossibility")
    @ConversionStrategy(parameter = "possibility", value = InnerResultSingleFieldConversionStrategy.class)
    void checkCertificationPossibility(@Parameter("advertId") String advertId, RequestCallback<Boolean> requestCallback);

    /**
     * Sends the generation id under the key modelGenerationId together with kladdrId, brandId and
     * modelId.
     */
    @RPCMethod("internalCertification.checkPossibilityWithoutAdvert")
    @ConversionStrategy(parameter = "possibility", value = InnerResultSingleFieldConversionStrategy.class)
    void checkCertificationPossibility(@Parameter("kladdrId") String kladdrId, @Parameter("brandId") String brandId, @Parameter("modelId") String modelId, @Parameter("modelGenerationId") String generationId, RequestCallback<Boolean> requestCallback);

    /**
     * isPublic is a boxed Boolean, so null can be passed. The success field is read back.
     */
    @ConversionStrategy(parameter = "success", value = DefaultSingleFieldConversionStrategy.class)
    @RPCMethodScope("internalCertification")
    void setCertificatePublic(@Parameter("advertId") String advertId, @Parameter("public") Boolean isPublic, RequestCallback<Boolean> requestCallback);


    /**
     * Request-first with a 15-minute (900,000 ms) expiry.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("internalCertification")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_REQUEST, cacheExpiresAfter = DateUtils.MINUTE_IN_MILLIS * 15)
    void getCertificateByAdvert(@Parameter("advertId") String advertId, RequestCallback<InspectionResult> requestCallback);


    /**
     * Request-first, with a one-day expiry declared.
     */
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethod("youlaFavorites.getAddedCount")
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_REQUEST, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    void getAddedToFavoritesCount(@Parameter("advertId") String advertId, RequestCallback<Integer> requestCallback);


    /**
     * App configuration, cached first for one day.
     */
    @RPCMethod("config.get")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    void getConfig(RequestCallback<Config> configRequestCallback);


    /**
     * Always sends objectType "1". ComplaintParams carries the same value in its objectType field.
     */
    @RPCMethod("complaint.getDailyHash")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @DefaultParameter(key = "objectType", value = "1")
    void getDailyHashForComplaint(@Parameter("docId") String docId, RequestCallback<DailyHashResponse> requestCallback);

    /**
     * Payment types, with no parameters or strategies declared.
     */
    @RPCMethodScope("vas")
    void getPaymentType(RequestCallback<PaymentTypes> requestCallback);

    /**
     * First createOrder overload, using advertId, string service ids, planId and placeId. Each
     * overload reads orderId as the String result.
     */
    @RPCMethod("vas.createOrder")
    @ConversionStrategy(parameter = "orderId", value = DefaultSingleFieldConversionStrategy.class)
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @NoBatch
    void createOrder(@Parameter("advertId") String advertId, @Parameter("serviceIds") String[] serviceIds, @Parameter("planId") String planId, @Parameter("placeId") String placeId, RequestCallback<String> requestCallback);

    /**
     * Second overload: the id goes under hexAdvertId, the service ids are Integers and a uid is
     * added. It differs from the first by argument types only.
     */
    @RPCMethod("vas.createOrder")
    @ConversionStrategy(parameter = "orderId", value = DefaultSingleFieldConversionStrategy.class)
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @NoBatch
    void createOrder(@Parameter("hexAdvertId") String advertId, @Parameter("serviceIds") Integer[] serviceIds, @Parameter("uid") String uid, RequestCallback<String> requestCallback);

    /**
     * Third method on vas.createOrder. It adds the tryPayment and auth flags and the userId.
     */
    @RPCMethod("vas.createOrder")
    @ConversionStrategy(parameter = "orderId", value = DefaultSingleFieldConversionStrategy.class)
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @NoBatch
    void createVasOrder(@Parameter("advertId") String advertId, @Parameter("serviceIds") String[] serviceIds, @Parameter("tryPayment") boolean tryPayment, @Parameter("userId") String userId, @Parameter("auth") boolean auth, RequestCallback<String> requestCallback);

    /**
     * Package order for one serviceId, with addAnonymous, userId and auth flags. The orderId is
     * read back.
     */
    @RPCMethod("vas.createPackageOrder")
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @NoBatch
    @ConversionStrategy(parameter = "orderId", value = DefaultSingleFieldConversionStrategy.class)
    void createVasPackageOrder(@Parameter("advertId") String advertId, @Parameter("serviceId") String id, @Parameter("addAnonymous") boolean addAnonymousPackage, @Parameter("userId") String userId, @Parameter("auth") boolean auth, RequestCallback<String> requestCallback);


    /**
     * Reads the redirectUrl field as the String result. No invocation strategy is declared.
     */
    @RPCMethod("vas.payOrder")
    @ConversionStrategy(parameter = "redirectUrl", value = DefaultSingleFieldConversionStrategy.class)
    void payVasOrder(@Parameter("orderId") String orderId, @Parameter("paymentSystem") String paymentSystem, @Parameter("paymentRecurring") boolean paymentRecurring, RequestCallback<String> requestCallback);

    /**
     * Overloaded by the uid variant below. Both are authorized, uncached and not batched.
     */
    @RPCMethodScope("vas")
    @NoBatch
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @ConversionStrategy(InnerResultConversionStrategy.class)
    void getServicesByAdvertId(@Parameter("advertId") String advertId, RequestCallback<List<Service>> requestCallback);

    /**
     * Adds uid to the advertId lookup and keeps the same policy.
     */
    @RPCMethodScope("vas")
    @NoBatch
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @ConversionStrategy(InnerResultConversionStrategy.class)
    void getServicesByAdvertId(@Parameter("advertId") String advertId, @Parameter("uid") String uid, RequestCallback<List<Service>> requestCallback);

    /**
     * fault is sent as a long next to advertId, and the success field is read back.
     */
    @RPCMethod("advert.delete")
    @NoBatch
    @InvocationStrategy(value = {clearnet.InvocationStrategy.NO_CACHE, clearnet.InvocationStrategy.AUTHORIZED_REQUEST})
    @ConversionStrategy(parameter = "success", value = DefaultSingleFieldConversionStrategy.class)
    void deleteAdvert(@Parameter("advertId") String advertId, @Parameter("fault") long fault, RequestCallback<Boolean> requestCallback);

    /**
     * Sends five strings and reduces the reply with BooleanInnerResultConversionStrategy into a
     * Void callback.
     */
    @RPCMethodScope("carRequest")
    @ConversionStrategy (BooleanInnerResultConversionStrategy.class)
    void registerCall(@Parameter ("advertId") String advertId, @Parameter ("phone") String phone, @Parameter("name") String name, @Parameter("refer") String refer, @Parameter("kladdrId") String kladdrId, RequestCallback<Void> callback);

    /**
     * Takes only a callback and reads the inner result as an Integer.
     */
    @RPCMethod("vin.getPrice")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    void getVinReportPrice(RequestCallback<Integer> callback);

    /**
     * Free report cached first for one day.
     */
    @RPCMethod("vin.getFreeReport")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    void getVinFreeReport(@Parameter("advertId") String advertId, RequestCallback<VinResponse> callback);

    /**
     * Reads orderId from the inner result as the String result.
     */
    @RPCMethod("vin.payReport")
    @ConversionStrategy(parameter = "orderId", value = InnerResultSingleFieldConversionStrategy.class)
    void payVinReport(@Parameter("advertId") String advertId, @Parameter("email") String email, RequestCallback<String> callback);

    /**
     * Returns Widget3dResponse through inner-result conversion.
     */
    @RPCMethodScope("advert")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    void get3d(@Parameter("advertId") String advertId, RequestCallback<Widget3dResponse> callback);

    /**
     * The last flag is sent under sameModification whatever its Java name. The result is cached
     * first for one day.
     */
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethod("pricestat.getPrices")
    void getPriceStat(@Parameter("advertId") String advertId, @Parameter("count") int count,  @Parameter("sameRegion") boolean sameRegion, @Parameter("sameModification") boolean sameModels, RequestCallback<PriceStat> callback);

    /**
     * countYears is an int sent with advertId, and the result is cached first for one day.
     */
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @RPCMethodScope("deprice")
    void getPrices(@Parameter("advertId") String advertId, @Parameter("countYears") int countYears, RequestCallback<PriceDrop> callback);

    /**
     * Exchanges a refresh token for a TokenResponse, with the fixed clientId.
     */
    @RPCMethodScope("user")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @DefaultParameter(key = "clientId", value = "am-mobile-app")
    void refreshToken(@Parameter("refreshToken") String refreshToken, RequestCallback<TokenResponse> callback);

    /**
     * Upload configuration per type, cached first for one day.
     */
    @RPCMethod("file.getUploadConfig")
    @ConversionStrategy(InnerResultConversionStrategy.class)
    @InvocationStrategy(value = clearnet.InvocationStrategy.PRIORITY_CACHE, cacheExpiresAfter = DateUtils.DAY_IN_MILLIS)
    void getPhotoUploadEndpoint(@Parameter("type") String type, RequestCallback<UploadConfigs> requestCallback);

    /**
     * Body payload for getDealer. It has no setters, so the three values are fixed at
     * construction, and only kladdrId has a getter.
     */
    class AlphaDealerRequestParams {
        private String kladdrId;
        private String brandId;
        private String modelId;

        /**
         * Keeps only the first region id. For example, a list of "a" and "b" gives kladdrId "a",
         * while a null or empty list gives null.
         */
        public AlphaDealerRequestParams(List<String> kladdrIds, String brandId, String modelId) {
            this.kladdrId = kladdrIds != null && !kladdrIds.isEmpty() ? kladdrIds.get(0) : null;
            this.brandId = brandId;
            this.modelId = modelId;
        }

        /**
         * Null-safe per argument: each missing object leaves its id null instead of throwing.
         */
        public AlphaDealerRequestParams(Region region, Brand brand, ConcreteModel model) {
            kladdrId = region != null ? region.getId() : null;
            brandId = brand != null ? brand.getId() : null;
            modelId = model != null ? model.getModelId() : null;
        }

        public String getKladdrId() {
            return kladdrId;
        }
    }

    /**
     * Complaint payload. Gson keys come from SerializedName, so the Java field names can change
     * without altering the wire keys.
     */
    class ComplaintParams {

        /**
         * Has no SerializedName, so it is written under the key objectType. It holds the same
         * value that getDailyHashForComplaint sends.
         */
        private final int objectType = 1;
        @SerializedName("objectId")
        private final String advertId;
        @SerializedName("type")
        private final String complaintId;
        @SerializedName("hash")
        private final String dailyHash;
        @SerializedName("description")
        private final String description;

        public ComplaintParams(String advertId, String complaintId, String dailyHash, String description) {
            this.advertId = advertId;
            this.complaintId = complaintId;
            this.dailyHash = dailyHash;
            this.description = description;
        }
    }

    /**
     * Payload for changeUserName, written under the keys userId and userName.
     */
    class UserParams {

        @SerializedName("userId")
        private final String id;
        @SerializedName("userName")
        private final String name;

        public UserParams(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Each instance snapshots Build.BRAND, MANUFACTURER, MODEL and SDK_INT when it is created. The
     * fields are private without accessors, so only reflective readers can see them.
     */
    final class Device {
        private final String brand = Build.BRAND;
        private final String manufacturer = Build.MANUFACTURER;
        private final String model = Build.MODEL;
        private final int api = Build.VERSION.SDK_INT;
    }

    /**
     * Both fields have fixed initializers and there is no constructor, so every instance carries
     * the same pair. Changing the reported version means editing these initializers.
     */
    final class AppVersion {
        private final String name = "";
        private final int code = 292;
    }


}
