/*
 * Hands out typed subscriber objects for named remote operations, grouped by area into non-static
 * inner classes that are exposed as public final fields, so a caller writes something like
 * clearNet.advert.getAdvertList(). Every group method builds a new Subscriber on each call from
 * the single callbackStorage passed to the ClearNet constructor and a string key. The key is
 * formed as the group's field name, a dot and the method name, for example "advert.getAdvertList",
 * except for NoScope, whose key is just "add". The Subscriber's type argument is inferred from
 * each method's declared return type. No state is kept between calls besides the shared storage
 * reference.
 */
package ru.albenix.amru;

import clearnet.interfaces.ICallbackStorage;
import clearnet.utils.Subscriber;

import java.util.List;

import ru.albenix.amru.model.AdvertDetailResponse;
import ru.albenix.amru.model.AdvertExternalId;
import ru.albenix.amru.model.AdvertFinanceMap;
import ru.albenix.amru.model.AdvertListResponse;
import ru.albenix.amru.model.AdvertStatus;
import ru.albenix.amru.model.Adverts;
import ru.albenix.amru.model.AlphaDealer;
import ru.albenix.amru.model.Article;
import ru.albenix.amru.model.CarCosts;
import ru.albenix.amru.model.Certificate;
import ru.albenix.amru.model.Dictionaries;
import ru.albenix.amru.model.ExpertOpinions;
import ru.albenix.amru.model.InspectionResult;
import ru.albenix.amru.model.Note;
import ru.albenix.amru.model.PaymentTypes;
import ru.albenix.amru.model.PlanItem;
import ru.albenix.amru.model.PriceDrop;
import ru.albenix.amru.model.PriceStat;
import ru.albenix.amru.model.Region;
import ru.albenix.amru.model.Service;
import ru.albenix.amru.model.UploadConfigs;
import ru.albenix.amru.model.advert.AdvertParameters;
import ru.albenix.amru.model.review.ReviewOgMeta;
import ru.albenix.amru.model.review.ReviewQuotationsWithMeta;
import ru.albenix.amru.model.review.ReviewWithMeta;
import ru.albenix.amru.model.review.Reviews;
import ru.albenix.amru.model.vin.VinResponse;
import ru.albenix.amru.net.AddFavoriteResponse;
import ru.albenix.amru.net.DailyHashResponse;
import ru.albenix.amru.net.FavoritesResponse;
import ru.albenix.amru.net.LinkResponse;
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
 * Many of these accessors may have no caller inside the project, so unused-member warnings are
 * silenced for the whole class.
 */
@SuppressWarnings("unused")
public class ClearNet {
    /**
     * The one storage that every group and every subscriber shares; it is read by the inner
     * classes each time a subscriber is built, not copied into them.
     */
    private final ICallbackStorage callbackStorage;
    /**
     * The field deliberately has the same name as its class, which Java allows because fields and
     * types live in separate namespaces, so callers write clearNet.NoScope.add().
     */
    public final NoScope NoScope = new NoScope();
    /**
     * These group fields are initialised before the constructor body runs, while callbackStorage
     * is still null; this works only because the inner classes read the outer field lazily inside
     * their methods rather than capturing its value at construction.
     */
    public final Account account = new Account();
    public final Advert advert = new Advert();
    public final Advice advice = new Advice();
    public final Alpha alpha = new Alpha();
    public final Auth auth = new Auth();
    public final AvgPrice avgPrice = new AvgPrice();
    public final Brand brand = new Brand();
    public final CarRequest carRequest = new CarRequest();
    public final Complaint complaint = new Complaint();
    public final Config config = new Config();
    public final Credit credit = new Credit();
    public final Dealer dealer = new Dealer();
    public final Deprice deprice = new Deprice();
    public final Dict dict = new Dict();
    public final Favorites favorites = new Favorites();
    public final File file = new File();
    public final Generation generation = new Generation();
    public final InternalCertification internalCertification = new InternalCertification();
    public final Journal journal = new Journal();
    public final Kladdr kladdr = new Kladdr();
    public final Liquidity liquidity = new Liquidity();
    public final Meta meta = new Meta();
    public final Model model = new Model();
    public final Notes notes = new Notes();
    public final Page page = new Page();
    public final Pricestat pricestat = new Pricestat();
    public final Review review = new Review();
    public final SimilarAdverts similarAdverts = new SimilarAdverts();
    public final Subscription subscription = new Subscription();
    public final Tco tco = new Tco();
    public final User user = new User();
    public final Vas vas = new Vas();
    public final Vin vin = new Vin();
    public final YoulaFavorites youlaFavorites = new YoulaFavorites();

    /**
     * The single constructor; a ClearNet with a null storage still builds all groups without
     * error, since nothing reads callbackStorage until a subscriber method is called.
     */
    public ClearNet(ICallbackStorage callbackStorage) {
        this.callbackStorage = callbackStorage;
    }

    /**
     * Holds operations whose key has no group prefix, so the key for add() is the bare string
     * "add" rather than "noScope.add".
     */
    public class NoScope {
        public Subscriber<String> add() {
            return new Subscriber<>(callbackStorage, "add");
        }
    }

    /**
     * Account operations; keys take the "account." prefix, matching the field name account rather
     * than the class name.
     */
    public class Account {
        public Subscriber<Boolean> changeEmail() {
            return new Subscriber<>(callbackStorage, "account.changeEmail");
        }

        public Subscriber<Boolean> changePhone() {
            return new Subscriber<>(callbackStorage, "account.changePhone");
        }

        /**
         * Typed as Object, so callers get no compile-time shape for the profile and must cast or
         * inspect whatever value arrives.
         */
        public Subscriber<Object> getYoulaProfile() {
            return new Subscriber<>(callbackStorage, "account.getYoulaProfile");
        }
    }

    /**
     * The largest group; every key is "advert." plus the method name, and several methods share a
     * result type, for example getAdvertById and getAdvertByYoulaId both yield
     * AdvertDetailResponse, so only the key tells them apart.
     */
    public class Advert {
        public Subscriber<ChangeAdvertResponse> addAdvert() {
            return new Subscriber<>(callbackStorage, "advert.addAdvert");
        }

        public Subscriber<Boolean> delete() {
            return new Subscriber<>(callbackStorage, "advert.delete");
        }

        public Subscriber<Widget3dResponse> get3d() {
            return new Subscriber<>(callbackStorage, "advert.get3d");
        }

        public Subscriber<AdvertDetailResponse> getAdvertById() {
            return new Subscriber<>(callbackStorage, "advert.getAdvertById");
        }

        public Subscriber<AdvertDetailResponse> getAdvertByYoulaId() {
            return new Subscriber<>(callbackStorage, "advert.getAdvertByYoulaId");
        }

        public Subscriber<AdvertParameters> getAdvertForEdit() {
            return new Subscriber<>(callbackStorage, "advert.getAdvertForEdit");
        }

        public Subscriber<AdvertListResponse> getAdvertList() {
            return new Subscriber<>(callbackStorage, "advert.getAdvertList");
        }

        public Subscriber<Integer> getAdvertPosition() {
            return new Subscriber<>(callbackStorage, "advert.getAdvertPosition");
        }

        public Subscriber<AdvertStatus> getAdvertStatusInfo() {
            return new Subscriber<>(callbackStorage, "advert.getAdvertStatusInfo");
        }

        public Subscriber<Adverts> getAdvertsByIds() {
            return new Subscriber<>(callbackStorage, "advert.getAdvertsByIds");
        }

        /**
         * The type argument is the nested Props type of AdvertParameters, not AdvertParameters
         * itself as used by getAdvertForEdit above.
         */
        public Subscriber<AdvertParameters.Props> getEquipmentInfo() {
            return new Subscriber<>(callbackStorage, "advert.getEquipmentInfo");
        }

        public Subscriber<AdvertExternalId> getExternalIdForNewAdvert() {
            return new Subscriber<>(callbackStorage, "advert.getExternalIdForNewAdvert");
        }

        public Subscriber<AdvertFinanceMap> getFinance() {
            return new Subscriber<>(callbackStorage, "advert.getFinance");
        }

        public Subscriber<UserAdvertsResponse> getUserAdvertsList() {
            return new Subscriber<>(callbackStorage, "advert.getUserAdvertsList");
        }

        public Subscriber<Boolean> publish() {
            return new Subscriber<>(callbackStorage, "advert.publish");
        }

        public Subscriber<Boolean> unPublish() {
            return new Subscriber<>(callbackStorage, "advert.unPublish");
        }

        /**
         * Unlike addAdvert, which is typed ChangeAdvertResponse, this update is typed Object, so
         * its result carries no declared structure.
         */
        public Subscriber<Object> updateAdvert() {
            return new Subscriber<>(callbackStorage, "advert.updateAdvert");
        }
    }

    /**
     * Two of the three advice operations are typed Void, meaning the only value a callback of
     * theirs can ever receive is null.
     */
    public class Advice {
        public Subscriber<List<PlanItem>> getPlan() {
            return new Subscriber<>(callbackStorage, "advice.getPlan");
        }

        public Subscriber<Void> sendAgreement() {
            return new Subscriber<>(callbackStorage, "advice.sendAgreement");
        }

        /**
         * Void again: a sendPlan result can signal completion but carries no data.
         */
        public Subscriber<Void> sendPlan() {
            return new Subscriber<>(callbackStorage, "advice.sendPlan");
        }
    }

    public class Alpha {
        public Subscriber<AlphaDealer> getDealer() {
            return new Subscriber<>(callbackStorage, "alpha.getDealer");
        }
    }

    /**
     * Auth has one operation; byPhone shares the TokenResponse type with credit.authUserByToken,
     * user.getToken and user.refreshToken, so these four differ only by key.
     */
    public class Auth {
        public Subscriber<TokenResponse> byPhone() {
            return new Subscriber<>(callbackStorage, "auth.byPhone");
        }
    }

    public class AvgPrice {
        /**
         * Boxed Long, so a result that is absent can arrive as null rather than zero.
         */
        public Subscriber<Long> getByAdvertForEdit() {
            return new Subscriber<>(callbackStorage, "avgPrice.getByAdvertForEdit");
        }
    }

    /**
     * The inner class Brand hides the imported-package model class of the same simple name, which
     * is why the list element type below must be written fully qualified.
     */
    public class Brand {
        public Subscriber<List<ru.albenix.amru.model.Brand>> getBrandList() {
            return new Subscriber<>(callbackStorage, "brand.getBrandList");
        }
    }

    public class CarRequest {
        public Subscriber<Boolean> canCreate() {
            return new Subscriber<>(callbackStorage, "carRequest.canCreate");
        }

        public Subscriber<Void> registerCall() {
            return new Subscriber<>(callbackStorage, "carRequest.registerCall");
        }
    }

    public class Complaint {
        public Subscriber<Void> createComplaint() {
            return new Subscriber<>(callbackStorage, "complaint.createComplaint");
        }

        public Subscriber<DailyHashResponse> getDailyHash() {
            return new Subscriber<>(callbackStorage, "complaint.getDailyHash");
        }
    }

    public class Config {
        /**
         * Fully qualified for the same reason as Brand: inside ClearNet the simple name Config
         * resolves to this inner class.
         */
        public Subscriber<ru.albenix.amru.model.Config> get() {
            return new Subscriber<>(callbackStorage, "config.get");
        }
    }

    /**
     * Credit groups token authentication, calculator requests and request listing, each under a
     * "credit." key.
     */
    public class Credit {
        public Subscriber<TokenResponse> authUserByToken() {
            return new Subscriber<>(callbackStorage, "credit.authUserByToken");
        }

        public Subscriber<CalculateCredit> calculateCreditByDuration() {
            return new Subscriber<>(callbackStorage, "credit.calculateCreditByDuration");
        }

        public Subscriber<CalculatorDefaults> getCalculatorDefaultsByDuration() {
            return new Subscriber<>(callbackStorage, "credit.getCalculatorDefaultsByDuration");
        }

        public Subscriber<CreditProcessingResponse> getCreditStatus() {
            return new Subscriber<>(callbackStorage, "credit.getCreditStatus");
        }

        public Subscriber<LinkResponse> getRequestFormLink() {
            return new Subscriber<>(callbackStorage, "credit.getRequestFormLink");
        }

        /**
         * A count typed as boxed Integer, which may be null where a primitive int could not.
         */
        public Subscriber<Integer> getRequestsCount() {
            return new Subscriber<>(callbackStorage, "credit.getRequestsCount");
        }

        public Subscriber<List<CreditDetails>> getRequestsList() {
            return new Subscriber<>(callbackStorage, "credit.getRequestsList");
        }
    }

    public class Dealer {
        public Subscriber<Integer> getSalePointAdvertsCountById() {
            return new Subscriber<>(callbackStorage, "dealer.getSalePointAdvertsCountById");
        }
    }

    public class Deprice {
        public Subscriber<PriceDrop> getPrices() {
            return new Subscriber<>(callbackStorage, "deprice.getPrices");
        }
    }

    /**
     * Dictionary lookups; getCertificates returns a list of Certificate while getDictionaries
     * returns a single Dictionaries object.
     */
    public class Dict {
        public Subscriber<List<Certificate>> getCertificates() {
            return new Subscriber<>(callbackStorage, "dict.getCertificates");
        }

        public Subscriber<Dictionaries> getDictionaries() {
            return new Subscriber<>(callbackStorage, "dict.getDictionaries");
        }
    }

    /**
     * Keys here start with "favorites."; the separate YoulaFavorites group further down uses
     * "youlaFavorites." even for a method with the same name.
     */
    public class Favorites {
        public Subscriber<AddFavoriteResponse> addFavorites() {
            return new Subscriber<>(callbackStorage, "favorites.addFavorites");
        }

        public Subscriber<Boolean> deleteFavorite() {
            return new Subscriber<>(callbackStorage, "favorites.deleteFavorite");
        }

        public Subscriber<FavoritesResponse> getUserFavorites() {
            return new Subscriber<>(callbackStorage, "favorites.getUserFavorites");
        }
    }

    public class File {
        public Subscriber<UploadConfigs> getUploadConfig() {
            return new Subscriber<>(callbackStorage, "file.getUploadConfig");
        }
    }

    public class Generation {
        /**
         * Fully qualified because the inner class Generation hides the model class of that name.
         */
        public Subscriber<List<ru.albenix.amru.model.Generation>> getModelGenerationList() {
            return new Subscriber<>(callbackStorage, "generation.getModelGenerationList");
        }
    }

    public class InternalCertification {
        public Subscriber<Boolean> checkPossibility() {
            return new Subscriber<>(callbackStorage, "internalCertification.checkPossibility");
        }

        public Subscriber<Boolean> checkPossibilityWithoutAdvert() {
            // The key follows the same field-name-plus-method-name rule, giving
            // "internalCertification.checkPossibilityWithoutAdvert".
            return new Subscriber<>(callbackStorage, "internalCertification.checkPossibilityWithoutAdvert");
        }

        public Subscriber<Object> createRequest() {
            return new Subscriber<>(callbackStorage, "internalCertification.createRequest");
        }

        public Subscriber<InspectionResult> getCertificateByAdvert() {
            return new Subscriber<>(callbackStorage, "internalCertification.getCertificateByAdvert");
        }

        public Subscriber<Boolean> setCertificatePublic() {
            return new Subscriber<>(callbackStorage, "internalCertification.setCertificatePublic");
        }
    }

    public class Journal {
        public Subscriber<ExpertOpinions> getWidgetExpert() {
            return new Subscriber<>(callbackStorage, "journal.getWidgetExpert");
        }
    }

    /**
     * Kladdr is used as it stands; the coordinate lookup yields one Region while the query and
     * popular lookups yield a List of Region.
     */
    public class Kladdr {
        public Subscriber<Region> getKladdrByCoordinates() {
            return new Subscriber<>(callbackStorage, "kladdr.getKladdrByCoordinates");
        }

        public Subscriber<List<Region>> getKladdrByQuery() {
            return new Subscriber<>(callbackStorage, "kladdr.getKladdrByQuery");
        }

        public Subscriber<List<Region>> getPopularKladdrs() {
            return new Subscriber<>(callbackStorage, "kladdr.getPopularKladdrs");
        }
    }

    public class Liquidity {
        /**
         * The inner class Liquidity hides the model type, hence the fully qualified type argument.
         */
        public Subscriber<ru.albenix.amru.model.Liquidity> getById() {
            return new Subscriber<>(callbackStorage, "liquidity.getById");
        }
    }

    public class Meta {
        public Subscriber<ReviewOgMeta> getOgMeta() {
            return new Subscriber<>(callbackStorage, "meta.getOgMeta");
        }
    }

    public class Model {
        /**
         * Fully qualified because the inner class Model hides the model class Model.
         */
        public Subscriber<List<ru.albenix.amru.model.Model>> getModelList() {
            return new Subscriber<>(callbackStorage, "model.getModelList");
        }
    }

    /**
     * deleteNote and saveNotes are typed Object, while getNotes gives a typed List of Note.
     */
    public class Notes {
        public Subscriber<Object> deleteNote() {
            return new Subscriber<>(callbackStorage, "notes.deleteNote");
        }

        public Subscriber<List<Note>> getNotes() {
            return new Subscriber<>(callbackStorage, "notes.getNotes");
        }

        public Subscriber<Object> saveNotes() {
            return new Subscriber<>(callbackStorage, "notes.saveNotes");
        }
    }

    public class Page {
        /**
         * Both page operations yield Article; the key alone decides which page content is
         * requested.
         */
        public Subscriber<Article> get() {
            return new Subscriber<>(callbackStorage, "page.get");
        }

        public Subscriber<Article> getUserAgreement() {
            return new Subscriber<>(callbackStorage, "page.getUserAgreement");
        }
    }

    public class Pricestat {
        /**
         * Same method name as Deprice.getPrices above, but the key "pricestat.getPrices" and the
         * PriceStat type differ, so the two are never interchangeable.
         */
        public Subscriber<PriceStat> getPrices() {
            return new Subscriber<>(callbackStorage, "pricestat.getPrices");
        }
    }

    public class Review {
        public Subscriber<ReviewWithMeta> getById() {
            return new Subscriber<>(callbackStorage, "review.getById");
        }

        public Subscriber<Reviews> getQualities() {
            return new Subscriber<>(callbackStorage, "review.getQualities");
        }

        public Subscriber<ReviewQuotationsWithMeta> getQuotations() {
            return new Subscriber<>(callbackStorage, "review.getQuotations");
        }
    }

    public class SimilarAdverts {
        /**
         * The inner class and the model class share the name SimilarAdverts, so the model type is
         * spelled out in full.
         */
        public Subscriber<ru.albenix.amru.model.SimilarAdverts> getByAdvertId() {
            return new Subscriber<>(callbackStorage, "similarAdverts.getByAdvertId");
        }
    }

    public class Subscription {
        public Subscriber<Boolean> confirmSubscription() {
            return new Subscriber<>(callbackStorage, "subscription.confirmSubscription");
        }

        /**
         * createSubscription and getSubscriptionById both yield the model Subscription, written
         * fully qualified because the enclosing inner class hides that name.
         */
        public Subscriber<ru.albenix.amru.model.Subscription> createSubscription() {
            return new Subscriber<>(callbackStorage, "subscription.createSubscription");
        }

        public Subscriber<Object> deleteSubscriptions() {
            return new Subscriber<>(callbackStorage, "subscription.deleteSubscriptions");
        }

        public Subscriber<ru.albenix.amru.model.Subscription> getSubscriptionById() {
            return new Subscriber<>(callbackStorage, "subscription.getSubscriptionById");
        }

        public Subscriber<UserSubscriptionsResponse> getUserSubscriptions() {
            return new Subscriber<>(callbackStorage, "subscription.getUserSubscriptions");
        }

        /**
         * Void result: the update reports completion only, unlike createSubscription, which
         * returns the model object.
         */
        public Subscriber<Void> updateSubscription() {
            return new Subscriber<>(callbackStorage, "subscription.updateSubscription");
        }
    }

    public class Tco {
        public Subscriber<CarCosts> getCosts() {
            return new Subscriber<>(callbackStorage, "tco.getCosts");
        }
    }

    /**
     * Most user operations are typed Boolean; the exceptions are getProfile and the two token
     * operations.
     */
    public class User {
        public Subscriber<Boolean> changePassword() {
            return new Subscriber<>(callbackStorage, "user.changePassword");
        }

        public Subscriber<Boolean> checkEmailCode() {
            return new Subscriber<>(callbackStorage, "user.checkEmailCode");
        }

        public Subscriber<Boolean> checkSMSCode() {
            return new Subscriber<>(callbackStorage, "user.checkSMSCode");
        }

        public Subscriber<Boolean> checkUserExist() {
            return new Subscriber<>(callbackStorage, "user.checkUserExist");
        }

        /**
         * Fully qualified because the inner class User hides the model class User.
         */
        public Subscriber<ru.albenix.amru.model.User> getProfile() {
            return new Subscriber<>(callbackStorage, "user.getProfile");
        }

        public Subscriber<TokenResponse> getToken() {
            return new Subscriber<>(callbackStorage, "user.getToken");
        }

        public Subscriber<TokenResponse> refreshToken() {
            return new Subscriber<>(callbackStorage, "user.refreshToken");
        }

        public Subscriber<Boolean> saveUser() {
            return new Subscriber<>(callbackStorage, "user.saveUser");
        }

        public Subscriber<Boolean> sendEmailCode() {
            return new Subscriber<>(callbackStorage, "user.sendEmailCode");
        }

        public Subscriber<Boolean> sendSMSCode() {
            return new Subscriber<>(callbackStorage, "user.sendSMSCode");
        }
    }

    /**
     * Three Vas operations yield a plain String, so callers must interpret its content themselves.
     */
    public class Vas {
        public Subscriber<String> createOrder() {
            return new Subscriber<>(callbackStorage, "vas.createOrder");
        }

        public Subscriber<String> createPackageOrder() {
            return new Subscriber<>(callbackStorage, "vas.createPackageOrder");
        }

        public Subscriber<PaymentTypes> getPaymentType() {
            return new Subscriber<>(callbackStorage, "vas.getPaymentType");
        }

        public Subscriber<List<Service>> getServicesByAdvertId() {
            return new Subscriber<>(callbackStorage, "vas.getServicesByAdvertId");
        }

        public Subscriber<String> payOrder() {
            return new Subscriber<>(callbackStorage, "vas.payOrder");
        }
    }

    public class Vin {
        public Subscriber<VinResponse> getFreeReport() {
            return new Subscriber<>(callbackStorage, "vin.getFreeReport");
        }

        /**
         * The price comes back as boxed Integer and may be null.
         */
        public Subscriber<Integer> getPrice() {
            return new Subscriber<>(callbackStorage, "vin.getPrice");
        }

        public Subscriber<String> payReport() {
            return new Subscriber<>(callbackStorage, "vin.payReport");
        }
    }

    /**
     * Three Youla favorite operations are typed Object or Integer, and getUserFavorites here
     * returns UserFavoritesIdsResponse, unlike the FavoritesResponse returned by
     * Favorites.getUserFavorites.
     */
    public class YoulaFavorites {
        public Subscriber<Object> addYoulaFavorite() {
            return new Subscriber<>(callbackStorage, "youlaFavorites.addYoulaFavorite");
        }

        public Subscriber<Object> deleteYoulaFavorite() {
            return new Subscriber<>(callbackStorage, "youlaFavorites.deleteYoulaFavorite");
        }

        public Subscriber<Integer> getAddedCount() {
            return new Subscriber<>(callbackStorage, "youlaFavorites.getAddedCount");
        }

        /**
         * Shares its method name with Favorites.getUserFavorites; the distinct key
         * "youlaFavorites.getUserFavorites" is what keeps the two apart.
         */
        public Subscriber<UserFavoritesIdsResponse> getUserFavorites() {
            return new Subscriber<>(callbackStorage, "youlaFavorites.getUserFavorites");
        }
    }
}
