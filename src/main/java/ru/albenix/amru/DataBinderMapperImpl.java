/*
 * Maps Android layout resource ids to the data-binding classes that wrap inflated views, and
 * answers the reverse lookups the androidx data binding runtime asks a DataBinderMapper for.
 * getDataBinder turns an R.layout id into a dense internal id through INTERNAL_LAYOUT_ID_LOOKUP
 * and requires the root view to carry a tag. It then picks one of three switch helpers by the id's
 * block of fifty, and that helper checks the tag against the expected string before it builds the
 * binding. getLayoutId goes the other way, from tag string to R.layout id, and convertBrIdToString
 * names a bindable property id. Every table is static and filled once, so all instances share it.
 */
package ru.albenix.amru;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.albenix.amru.databinding.ActivityGalleryBindingImpl;
import ru.albenix.amru.databinding.ActivityListviewBindingImpl;
import ru.albenix.amru.databinding.ActivityLogBindingImpl;
import ru.albenix.amru.databinding.ActivityPaymentWebBindingImpl;
import ru.albenix.amru.databinding.ActivitySizesBindingImpl;
import ru.albenix.amru.databinding.ActivityUserAgreementBindingImpl;
import ru.albenix.amru.databinding.ActivityWidget3dBindingImpl;
import ru.albenix.amru.databinding.AmruFragmentPaymentBindingImpl;
import ru.albenix.amru.databinding.BottompickerPricestatSettingsBindingImpl;
import ru.albenix.amru.databinding.DialogAdvertRestoreBindingImpl;
import ru.albenix.amru.databinding.FragmentAboutBindingImpl;
import ru.albenix.amru.databinding.FragmentAdvertDetailBindingImpl;
import ru.albenix.amru.databinding.FragmentAdvertDetailPagerBindingImpl;
import ru.albenix.amru.databinding.FragmentAdvertStateBindingImpl;
import ru.albenix.amru.databinding.FragmentAdviceBindingImpl;
import ru.albenix.amru.databinding.FragmentAdviceListBindingImpl;
import ru.albenix.amru.databinding.FragmentAuthBindingImpl;
import ru.albenix.amru.databinding.FragmentBrandsBindingImpl;
import ru.albenix.amru.databinding.FragmentCallHistoryBindingImpl;
import ru.albenix.amru.databinding.FragmentCarCostInfoBindingImpl;
import ru.albenix.amru.databinding.FragmentCarCostSettingsBindingImpl;
import ru.albenix.amru.databinding.FragmentCarPriceCertificateBindingImpl;
import ru.albenix.amru.databinding.FragmentCarPriceInspectionBindingImpl;
import ru.albenix.amru.databinding.FragmentCheckVinBindingImpl;
import ru.albenix.amru.databinding.FragmentCodeBindingImpl;
import ru.albenix.amru.databinding.FragmentComparisonBindingImpl;
import ru.albenix.amru.databinding.FragmentComplaintBindingImpl;
import ru.albenix.amru.databinding.FragmentCreditCalculatorBindingImpl;
import ru.albenix.amru.databinding.FragmentCreditDetailsBindingImpl;
import ru.albenix.amru.databinding.FragmentCreditProcessingBindingImpl;
import ru.albenix.amru.databinding.FragmentCreditRequestListBindingImpl;
import ru.albenix.amru.databinding.FragmentDocsSendBindingImpl;
import ru.albenix.amru.databinding.FragmentFeedbackCallBindingImpl;
import ru.albenix.amru.databinding.FragmentFilteringBindingImpl;
import ru.albenix.amru.databinding.FragmentFirstStepAdvertCreationBindingImpl;
import ru.albenix.amru.databinding.FragmentLastStepAdvertCreationBindingImpl;
import ru.albenix.amru.databinding.FragmentMultiChoiceBindingImpl;
import ru.albenix.amru.databinding.FragmentPaidPublishBindingImpl;
import ru.albenix.amru.databinding.FragmentPriceStatAdvertsBindingImpl;
import ru.albenix.amru.databinding.FragmentProfileBindingImpl;
import ru.albenix.amru.databinding.FragmentRegionsBindingImpl;
import ru.albenix.amru.databinding.FragmentRequestPhoneBindingImpl;
import ru.albenix.amru.databinding.FragmentReviewBindingImpl;
import ru.albenix.amru.databinding.FragmentReviewQuotationsBindingImpl;
import ru.albenix.amru.databinding.FragmentSearchOptionsBindingImpl;
import ru.albenix.amru.databinding.FragmentSearchResultBindingImpl;
import ru.albenix.amru.databinding.FragmentSecondStepAdvertCreationBindingImpl;
import ru.albenix.amru.databinding.FragmentSettingsBindingImpl;
import ru.albenix.amru.databinding.FragmentSignBindingImpl;
import ru.albenix.amru.databinding.FragmentSubscriptionDetailBindingImpl;
import ru.albenix.amru.databinding.FragmentThirdStepAdvertCreationBindingImpl;
import ru.albenix.amru.databinding.FragmentUserAdvertsBindingImpl;
import ru.albenix.amru.databinding.FragmentVasServicesBindingImpl;
import ru.albenix.amru.databinding.FragmentWebFormBindingImpl;
import ru.albenix.amru.databinding.FragmentWebViewBindingImpl;
import ru.albenix.amru.databinding.HeaderPriceStatAdvertsBindingImpl;
import ru.albenix.amru.databinding.ItemAdvertCard1BindingImpl;
import ru.albenix.amru.databinding.ItemAdvertCardBindingImpl;
import ru.albenix.amru.databinding.ItemAdvertFavoriteBindingImpl;
import ru.albenix.amru.databinding.ItemAdvertGridBindingImpl;
import ru.albenix.amru.databinding.ItemAdvertList1BindingImpl;
import ru.albenix.amru.databinding.ItemAdvertList2BindingImpl;
import ru.albenix.amru.databinding.ItemAdvertListBindingImpl;
import ru.albenix.amru.databinding.ItemAdvertListColoredBindingImpl;
import ru.albenix.amru.databinding.ItemAdvertSimilarBindingImpl;
import ru.albenix.amru.databinding.ItemBottomSheetBindingImpl;
import ru.albenix.amru.databinding.ItemBrandChoiceBindingImpl;
import ru.albenix.amru.databinding.ItemCallHistoryBindingImpl;
import ru.albenix.amru.databinding.ItemCallHistoryDeletedBindingImpl;
import ru.albenix.amru.databinding.ItemCarInfoParamBindingImpl;
import ru.albenix.amru.databinding.ItemCarpriceDamageBindingImpl;
import ru.albenix.amru.databinding.ItemCarpriceImagesViewpagerBindingImpl;
import ru.albenix.amru.databinding.ItemCarpriceOptionBindingImpl;
import ru.albenix.amru.databinding.ItemCarpricePublishSwitcherBindingImpl;
import ru.albenix.amru.databinding.ItemCarpriceSectionMainBindingImpl;
import ru.albenix.amru.databinding.ItemCarpriceSectionOptionsBindingImpl;
import ru.albenix.amru.databinding.ItemCheckWithIconColorBindingImpl;
import ru.albenix.amru.databinding.ItemComparisonBaseInfoBindingImpl;
import ru.albenix.amru.databinding.ItemComparisonBindingImpl;
import ru.albenix.amru.databinding.ItemComparisonBooleanBindingImpl;
import ru.albenix.amru.databinding.ItemComparisonSectionBindingImpl;
import ru.albenix.amru.databinding.ItemComparisonStringBindingImpl;
import ru.albenix.amru.databinding.ItemCreditRequestBindingImpl;
import ru.albenix.amru.databinding.ItemDetailFieldBindingImpl;
import ru.albenix.amru.databinding.ItemFilterShortBindingImpl;
import ru.albenix.amru.databinding.ItemGenerationChoiceBindingImpl;
import ru.albenix.amru.databinding.ItemInspectionCarInfoBindingImpl;
import ru.albenix.amru.databinding.ItemLogBindingImpl;
import ru.albenix.amru.databinding.ItemMenuProfileBindingImpl;
import ru.albenix.amru.databinding.ItemMyLocationBindingImpl;
import ru.albenix.amru.databinding.ItemSearchBindingImpl;
import ru.albenix.amru.databinding.ItemSectionBindingImpl;
import ru.albenix.amru.databinding.ItemSectionPopularBindingImpl;
import ru.albenix.amru.databinding.ItemSingleChoiceWithIconColorBindingImpl;
import ru.albenix.amru.databinding.ItemStringBindingImpl;
import ru.albenix.amru.databinding.ItemValueChoiceBindingImpl;
import ru.albenix.amru.databinding.ItemValueColorChoiceBindingImpl;
import ru.albenix.amru.databinding.ItemVasActivePackageBindingImpl;
import ru.albenix.amru.databinding.ItemVasPackageBindingImpl;
import ru.albenix.amru.databinding.ItemVasTermsBindingImpl;
import ru.albenix.amru.databinding.LayoutAdvertListDisplayTypeBindingImpl;
import ru.albenix.amru.databinding.LayoutDiscountTimerBindingImpl;
import ru.albenix.amru.databinding.LayoutNativeAdBindingImpl;
import ru.albenix.amru.databinding.LayoutProgressViewBindingImpl;
import ru.albenix.amru.databinding.ViewAdvertDetailPriceBindingImpl;
import ru.albenix.amru.databinding.ViewAdvertUserProfileBindingImpl;
import ru.albenix.amru.databinding.ViewAverageCostBindingImpl;
import ru.albenix.amru.databinding.ViewCertificationBindingImpl;
import ru.albenix.amru.databinding.ViewCetelemCalcErrorBindingImpl;
import ru.albenix.amru.databinding.ViewComplaintButtonBindingImpl;
import ru.albenix.amru.databinding.ViewDealerContactsBindingImpl;
import ru.albenix.amru.databinding.ViewExpertsOpinionBindingImpl;
import ru.albenix.amru.databinding.ViewFilterLocationBindingImpl;
import ru.albenix.amru.databinding.ViewImagesViewpagerBindingImpl;
import ru.albenix.amru.databinding.ViewPagerBindingImpl;
import ru.albenix.amru.databinding.ViewPriceLegendItemBindingImpl;
import ru.albenix.amru.databinding.ViewPriceStatPopupBindingImpl;
import ru.albenix.amru.databinding.ViewSellerDealerBindingImpl;
import ru.albenix.amru.databinding.ViewSocialSharingButtonsBindingImpl;
import ru.albenix.amru.databinding.ViewTimerBlockBindingImpl;
import ru.albenix.amru.databinding.ViewVinIsCheckedBindingImpl;

/**
 * The runtime reaches this class only through the overridden DataBinderMapper methods below. All
 * lookup data lives in static fields and nested static classes, so instances carry no fields of
 * their own, and creating several of them duplicates no tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run densely from 1 to 121 and follow the alphabetical order of the layout names.
   * 0 is left unused on purpose: SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as an unknown layout. For example, activity_gallery sorts first and gets 1.
   */
  private static final int LAYOUT_ACTIVITYGALLERY = 1;

  private static final int LAYOUT_ACTIVITYLISTVIEW = 2;

  private static final int LAYOUT_ACTIVITYLOG = 3;

  private static final int LAYOUT_ACTIVITYPAYMENTWEB = 4;

  private static final int LAYOUT_ACTIVITYSIZES = 5;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 6;

  private static final int LAYOUT_ACTIVITYWIDGET3D = 7;

  /**
   * Layouts outside the activity_ and fragment_ prefixes still sit in plain alphabetical order, so
   * this one falls between the activity group (1 to 7) and the bottompicker and dialog entries.
   */
  private static final int LAYOUT_AMRUFRAGMENTPAYMENT = 8;

  private static final int LAYOUT_BOTTOMPICKERPRICESTATSETTINGS = 9;

  private static final int LAYOUT_DIALOGADVERTRESTORE = 10;

  /**
   * The first fragment layout gets 11. getDataBinder routes it through (11 - 1) / 50 = 0 to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 11;

  /**
   * fragment_advert_detail (12) and fragment_advert_detail_pager (13) are separate layouts with
   * separate tags. A view inflated from one is rejected if it is passed with the other's resource
   * id.
   */
  private static final int LAYOUT_FRAGMENTADVERTDETAIL = 12;

  private static final int LAYOUT_FRAGMENTADVERTDETAILPAGER = 13;

  private static final int LAYOUT_FRAGMENTADVERTSTATE = 14;

  private static final int LAYOUT_FRAGMENTADVICE = 15;

  private static final int LAYOUT_FRAGMENTADVICELIST = 16;

  private static final int LAYOUT_FRAGMENTAUTH = 17;

  private static final int LAYOUT_FRAGMENTBRANDS = 18;

  private static final int LAYOUT_FRAGMENTCALLHISTORY = 19;

  private static final int LAYOUT_FRAGMENTCARCOSTINFO = 20;

  private static final int LAYOUT_FRAGMENTCARCOSTSETTINGS = 21;

  private static final int LAYOUT_FRAGMENTCARPRICECERTIFICATE = 22;

  private static final int LAYOUT_FRAGMENTCARPRICEINSPECTION = 23;

  private static final int LAYOUT_FRAGMENTCHECKVIN = 24;

  private static final int LAYOUT_FRAGMENTCODE = 25;

  private static final int LAYOUT_FRAGMENTCOMPARISON = 26;

  private static final int LAYOUT_FRAGMENTCOMPLAINT = 27;

  private static final int LAYOUT_FRAGMENTCREDITCALCULATOR = 28;

  private static final int LAYOUT_FRAGMENTCREDITDETAILS = 29;

  private static final int LAYOUT_FRAGMENTCREDITPROCESSING = 30;

  private static final int LAYOUT_FRAGMENTCREDITREQUESTLIST = 31;

  private static final int LAYOUT_FRAGMENTDOCSSEND = 32;

  private static final int LAYOUT_FRAGMENTFEEDBACKCALL = 33;

  private static final int LAYOUT_FRAGMENTFILTERING = 34;

  /**
   * The advert-creation steps are numbered by name, not by step order: first is 35, last is 36,
   * second is 47 and third is 51. Third therefore falls in the second block while the others stay
   * in the first.
   */
  private static final int LAYOUT_FRAGMENTFIRSTSTEPADVERTCREATION = 35;

  private static final int LAYOUT_FRAGMENTLASTSTEPADVERTCREATION = 36;

  private static final int LAYOUT_FRAGMENTMULTICHOICE = 37;

  private static final int LAYOUT_FRAGMENTPAIDPUBLISH = 38;

  private static final int LAYOUT_FRAGMENTPRICESTATADVERTS = 39;

  private static final int LAYOUT_FRAGMENTPROFILE = 40;

  private static final int LAYOUT_FRAGMENTREGIONS = 41;

  private static final int LAYOUT_FRAGMENTREQUESTPHONE = 42;

  private static final int LAYOUT_FRAGMENTREVIEW = 43;

  private static final int LAYOUT_FRAGMENTREVIEWQUOTATIONS = 44;

  private static final int LAYOUT_FRAGMENTSEARCHOPTIONS = 45;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 46;

  private static final int LAYOUT_FRAGMENTSECONDSTEPADVERTCREATION = 47;

  private static final int LAYOUT_FRAGMENTSETTINGS = 48;

  private static final int LAYOUT_FRAGMENTSIGN = 49;

  /**
   * 50 is the last id in the first block, since (50 - 1) / 50 = 0. Inserting a layout anywhere
   * above would shift this and every later value by one, and the case lists of the three helpers
   * would then have to move to match the new block edges.
   */
  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONDETAIL = 50;

  /**
   * 51 opens the second block, since (51 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1 rather than with the other advert-creation steps.
   */
  private static final int LAYOUT_FRAGMENTTHIRDSTEPADVERTCREATION = 51;

  private static final int LAYOUT_FRAGMENTUSERADVERTS = 52;

  private static final int LAYOUT_FRAGMENTVASSERVICES = 53;

  private static final int LAYOUT_FRAGMENTWEBFORM = 54;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 55;

  private static final int LAYOUT_HEADERPRICESTATADVERTS = 56;

  /**
   * item_advert_card sorts before item_advert_card_1, so it gets 57 and the _1 variant gets 58,
   * even though the imports list the classes the other way round.
   */
  private static final int LAYOUT_ITEMADVERTCARD = 57;

  private static final int LAYOUT_ITEMADVERTCARD1 = 58;

  private static final int LAYOUT_ITEMADVERTFAVORITE = 59;

  private static final int LAYOUT_ITEMADVERTGRID = 60;

  /**
   * The four list variants take 61 to 64 in name order: item_advert_list, then _1, _2 and
   * _colored. Each has its own tag, so their views cannot be swapped.
   */
  private static final int LAYOUT_ITEMADVERTLIST = 61;

  private static final int LAYOUT_ITEMADVERTLIST1 = 62;

  private static final int LAYOUT_ITEMADVERTLIST2 = 63;

  private static final int LAYOUT_ITEMADVERTLISTCOLORED = 64;

  private static final int LAYOUT_ITEMADVERTSIMILAR = 65;

  private static final int LAYOUT_ITEMBOTTOMSHEET = 66;

  private static final int LAYOUT_ITEMBRANDCHOICE = 67;

  private static final int LAYOUT_ITEMCALLHISTORY = 68;

  private static final int LAYOUT_ITEMCALLHISTORYDELETED = 69;

  private static final int LAYOUT_ITEMCARINFOPARAM = 70;

  private static final int LAYOUT_ITEMCARPRICEDAMAGE = 71;

  private static final int LAYOUT_ITEMCARPRICEIMAGESVIEWPAGER = 72;

  private static final int LAYOUT_ITEMCARPRICEOPTION = 73;

  private static final int LAYOUT_ITEMCARPRICEPUBLISHSWITCHER = 74;

  private static final int LAYOUT_ITEMCARPRICESECTIONMAIN = 75;

  private static final int LAYOUT_ITEMCARPRICESECTIONOPTIONS = 76;

  private static final int LAYOUT_ITEMCHECKWITHICONCOLOR = 77;

  /**
   * item_comparison (78) precedes item_comparison_base_info (79) because the shorter name sorts
   * first. This is the same rule that puts item_advert_card ahead of item_advert_card_1.
   */
  private static final int LAYOUT_ITEMCOMPARISON = 78;

  private static final int LAYOUT_ITEMCOMPARISONBASEINFO = 79;

  private static final int LAYOUT_ITEMCOMPARISONBOOLEAN = 80;

  private static final int LAYOUT_ITEMCOMPARISONSECTION = 81;

  private static final int LAYOUT_ITEMCOMPARISONSTRING = 82;

  private static final int LAYOUT_ITEMCREDITREQUEST = 83;

  private static final int LAYOUT_ITEMDETAILFIELD = 84;

  private static final int LAYOUT_ITEMFILTERSHORT = 85;

  private static final int LAYOUT_ITEMGENERATIONCHOICE = 86;

  private static final int LAYOUT_ITEMINSPECTIONCARINFO = 87;

  /**
   * 88 falls in the second block, since (88 - 1) / 50 = 1. This is the id the item_log example in
   * getLayoutId ends up at after the resource-id lookup.
   */
  private static final int LAYOUT_ITEMLOG = 88;

  private static final int LAYOUT_ITEMMENUPROFILE = 89;

  private static final int LAYOUT_ITEMMYLOCATION = 90;

  private static final int LAYOUT_ITEMSEARCH = 91;

  private static final int LAYOUT_ITEMSECTION = 92;

  private static final int LAYOUT_ITEMSECTIONPOPULAR = 93;

  private static final int LAYOUT_ITEMSINGLECHOICEWITHICONCOLOR = 94;

  private static final int LAYOUT_ITEMSTRING = 95;

  private static final int LAYOUT_ITEMVALUECHOICE = 96;

  private static final int LAYOUT_ITEMVALUECOLORCHOICE = 97;

  private static final int LAYOUT_ITEMVASACTIVEPACKAGE = 98;

  private static final int LAYOUT_ITEMVASPACKAGE = 99;

  /**
   * 100 is the last id in the second block, since (100 - 1) / 50 = 1. The block edges sit at
   * multiples of fifty, so 100 stays with 51 to 99 and does not start a new block.
   */
  private static final int LAYOUT_ITEMVASTERMS = 100;

  /**
   * 101 opens the third block, since (101 - 1) / 50 = 2. That block holds only 21 layouts because
   * the numbering ends at 121.
   */
  private static final int LAYOUT_LAYOUTADVERTLISTDISPLAYTYPE = 101;

  private static final int LAYOUT_LAYOUTDISCOUNTTIMER = 102;

  private static final int LAYOUT_LAYOUTNATIVEAD = 103;

  private static final int LAYOUT_LAYOUTPROGRESSVIEW = 104;

  private static final int LAYOUT_VIEWADVERTDETAILPRICE = 105;

  private static final int LAYOUT_VIEWADVERTUSERPROFILE = 106;

  private static final int LAYOUT_VIEWAVERAGECOST = 107;

  private static final int LAYOUT_VIEWCERTIFICATION = 108;

  private static final int LAYOUT_VIEWCETELEMCALCERROR = 109;

  private static final int LAYOUT_VIEWCOMPLAINTBUTTON = 110;

  private static final int LAYOUT_VIEWDEALERCONTACTS = 111;

  private static final int LAYOUT_VIEWEXPERTSOPINION = 112;

  private static final int LAYOUT_VIEWFILTERLOCATION = 113;

  /**
   * 114 is the one internal id that both getDataBinder overloads accept: the single-view path and
   * the View[] path.
   */
  private static final int LAYOUT_VIEWIMAGESVIEWPAGER = 114;

  /**
   * view_pager (115) is a different layout from view_images_viewpager (114), despite the similar
   * name. It has its own binding class and its own tag.
   */
  private static final int LAYOUT_VIEWPAGER = 115;

  private static final int LAYOUT_VIEWPRICELEGENDITEM = 116;

  private static final int LAYOUT_VIEWPRICESTATPOPUP = 117;

  private static final int LAYOUT_VIEWSELLERDEALER = 118;

  private static final int LAYOUT_VIEWSOCIALSHARINGBUTTONS = 119;

  private static final int LAYOUT_VIEWTIMERBLOCK = 120;

  /**
   * 121 is the highest id, and it matches the capacity of 121 given to both the SparseIntArray and
   * the tag HashMap. (121 - 1) / 50 = 2 keeps it in the third block.
   */
  private static final int LAYOUT_VIEWVINISCHECKED = 121;

  /**
   * Keys are R.layout resource ids, which are large integers assigned at build time rather than 1
   * to 121, so a sparse map translates them into the dense internal ids. The capacity of 121
   * equals the number of puts below, so the array does not need to grow while it is being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(121);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table.
    // Each of the 121 layouts gets one entry, and no two layouts share an internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listview, LAYOUT_ACTIVITYLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log, LAYOUT_ACTIVITYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_web, LAYOUT_ACTIVITYPAYMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sizes, LAYOUT_ACTIVITYSIZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    // The resource name keeps the underscore in widget_3d, while the constant and the binding
    // class drop it. The key and value must still refer to the same layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_3d, LAYOUT_ACTIVITYWIDGET3D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amru_fragment_payment, LAYOUT_AMRUFRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottompicker_pricestat_settings, LAYOUT_BOTTOMPICKERPRICESTATSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advert_restore, LAYOUT_DIALOGADVERTRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advert_detail, LAYOUT_FRAGMENTADVERTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advert_detail_pager, LAYOUT_FRAGMENTADVERTDETAILPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advert_state, LAYOUT_FRAGMENTADVERTSTATE);
    // The 12 and 13 pair for the detail and detail pager layouts must stay in step with the case
    // labels in internalGetViewDataBinding0, which reuse the same constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advice, LAYOUT_FRAGMENTADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advice_list, LAYOUT_FRAGMENTADVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands, LAYOUT_FRAGMENTBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_history, LAYOUT_FRAGMENTCALLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_cost_info, LAYOUT_FRAGMENTCARCOSTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_cost_settings, LAYOUT_FRAGMENTCARCOSTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_price_certificate, LAYOUT_FRAGMENTCARPRICECERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_price_inspection, LAYOUT_FRAGMENTCARPRICEINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_vin, LAYOUT_FRAGMENTCHECKVIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code, LAYOUT_FRAGMENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comparison, LAYOUT_FRAGMENTCOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complaint, LAYOUT_FRAGMENTCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_calculator, LAYOUT_FRAGMENTCREDITCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_details, LAYOUT_FRAGMENTCREDITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_processing, LAYOUT_FRAGMENTCREDITPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_request_list, LAYOUT_FRAGMENTCREDITREQUESTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_docs_send, LAYOUT_FRAGMENTDOCSSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_call, LAYOUT_FRAGMENTFEEDBACKCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filtering, LAYOUT_FRAGMENTFILTERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_step_advert_creation, LAYOUT_FRAGMENTFIRSTSTEPADVERTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_step_advert_creation, LAYOUT_FRAGMENTLASTSTEPADVERTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_choice, LAYOUT_FRAGMENTMULTICHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paid_publish, LAYOUT_FRAGMENTPAIDPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_stat_adverts, LAYOUT_FRAGMENTPRICESTATADVERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regions, LAYOUT_FRAGMENTREGIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_phone, LAYOUT_FRAGMENTREQUESTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review, LAYOUT_FRAGMENTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_quotations, LAYOUT_FRAGMENTREVIEWQUOTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_options, LAYOUT_FRAGMENTSEARCHOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_second_step_advert_creation, LAYOUT_FRAGMENTSECONDSTEPADVERTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign, LAYOUT_FRAGMENTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_detail, LAYOUT_FRAGMENTSUBSCRIPTIONDETAIL);
    // This put maps to 51. getDataBinder will hand the resource id to the second helper even
    // though the neighbouring puts go to the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_step_advert_creation, LAYOUT_FRAGMENTTHIRDSTEPADVERTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_adverts, LAYOUT_FRAGMENTUSERADVERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vas_services, LAYOUT_FRAGMENTVASSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_form, LAYOUT_FRAGMENTWEBFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_price_stat_adverts, LAYOUT_HEADERPRICESTATADVERTS);
    // The card and card_1 puts map to 57 and 58. Swapping the two values would route each layout
    // to the other's case, where the tag check would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advert_card, LAYOUT_ITEMADVERTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advert_card_1, LAYOUT_ITEMADVERTCARD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advert_favorite, LAYOUT_ITEMADVERTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advert_grid, LAYOUT_ITEMADVERTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advert_list, LAYOUT_ITEMADVERTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advert_list_1, LAYOUT_ITEMADVERTLIST1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advert_list_2, LAYOUT_ITEMADVERTLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advert_list_colored, LAYOUT_ITEMADVERTLISTCOLORED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advert_similar, LAYOUT_ITEMADVERTSIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_sheet, LAYOUT_ITEMBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_choice, LAYOUT_ITEMBRANDCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_history, LAYOUT_ITEMCALLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_history_deleted, LAYOUT_ITEMCALLHISTORYDELETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_info_param, LAYOUT_ITEMCARINFOPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carprice_damage, LAYOUT_ITEMCARPRICEDAMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carprice_images_viewpager, LAYOUT_ITEMCARPRICEIMAGESVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carprice_option, LAYOUT_ITEMCARPRICEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carprice_publish_switcher, LAYOUT_ITEMCARPRICEPUBLISHSWITCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carprice_section_main, LAYOUT_ITEMCARPRICESECTIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carprice_section_options, LAYOUT_ITEMCARPRICESECTIONOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_with_icon_color, LAYOUT_ITEMCHECKWITHICONCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comparison, LAYOUT_ITEMCOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comparison_base_info, LAYOUT_ITEMCOMPARISONBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comparison_boolean, LAYOUT_ITEMCOMPARISONBOOLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comparison_section, LAYOUT_ITEMCOMPARISONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comparison_string, LAYOUT_ITEMCOMPARISONSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_request, LAYOUT_ITEMCREDITREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_field, LAYOUT_ITEMDETAILFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_short, LAYOUT_ITEMFILTERSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generation_choice, LAYOUT_ITEMGENERATIONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_car_info, LAYOUT_ITEMINSPECTIONCARINFO);
    // item_log maps to 88, so a lookup of R.layout.item_log leads to the second helper's item_log
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log, LAYOUT_ITEMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_profile, LAYOUT_ITEMMENUPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_location, LAYOUT_ITEMMYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section, LAYOUT_ITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_popular, LAYOUT_ITEMSECTIONPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_choice_with_icon_color, LAYOUT_ITEMSINGLECHOICEWITHICONCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_string, LAYOUT_ITEMSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_value_choice, LAYOUT_ITEMVALUECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_value_color_choice, LAYOUT_ITEMVALUECOLORCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vas_active_package, LAYOUT_ITEMVASACTIVEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vas_package, LAYOUT_ITEMVASPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vas_terms, LAYOUT_ITEMVASTERMS);
    // The first put of the third block. Every resource id from here down maps to a value above 100
    // and is served by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advert_list_display_type, LAYOUT_LAYOUTADVERTLISTDISPLAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_discount_timer, LAYOUT_LAYOUTDISCOUNTTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_ad, LAYOUT_LAYOUTNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_view, LAYOUT_LAYOUTPROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advert_detail_price, LAYOUT_VIEWADVERTDETAILPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advert_user_profile, LAYOUT_VIEWADVERTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_average_cost, LAYOUT_VIEWAVERAGECOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_certification, LAYOUT_VIEWCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cetelem_calc_error, LAYOUT_VIEWCETELEMCALCERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_complaint_button, LAYOUT_VIEWCOMPLAINTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dealer_contacts, LAYOUT_VIEWDEALERCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_experts_opinion, LAYOUT_VIEWEXPERTSOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_location, LAYOUT_VIEWFILTERLOCATION);
    // view_images_viewpager is also the only layout the View[] overload of getDataBinder
    // recognizes. Removing this put would make both overloads return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_images_viewpager, LAYOUT_VIEWIMAGESVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pager, LAYOUT_VIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_price_legend_item, LAYOUT_VIEWPRICELEGENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_price_stat_popup, LAYOUT_VIEWPRICESTATPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seller_dealer, LAYOUT_VIEWSELLERDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_social_sharing_buttons, LAYOUT_VIEWSOCIALSHARINGBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timer_block, LAYOUT_VIEWTIMERBLOCK);
    // The last of the 121 puts. The static block ends here, so the table is complete before any
    // instance method runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vin_is_checked, LAYOUT_VIEWVINISCHECKED);
  }

  /**
   * Handles internal ids 1 to 50. For the matching case, the root view's tag must equal the
   * layout's expected tag string exactly; on a match the method builds that layout's binding
   * around the view, otherwise it throws IllegalArgumentException naming the layout and the tag it
   * received.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the dense id from INTERNAL_LAYOUT_ID_LOOKUP, not the resource id, which is why
    // the cases are the LAYOUT_ constants.
    switch(internalId) {
      // Example: R.layout.activity_gallery maps to 1, and (1 - 1) / 50 = 0 routes it here. A root
      // tagged layout/activity_gallery_0 then yields an ActivityGalleryBindingImpl.
      case  LAYOUT_ACTIVITYGALLERY: {
        // The string literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, compares false and reaches the throw. A null tag never gets here, because
        // getDataBinder throws first.
        if ("layout/activity_gallery_0".equals(tag)) {
          return new ActivityGalleryBindingImpl(component, view);
        }
        // String concatenation renders the received tag through its toString, so the message shows
        // what the view actually carried, for instance another layout's tag string.
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTVIEW: {
        if ("layout/activity_listview_0".equals(tag)) {
          return new ActivityListviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_listview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOG: {
        if ("layout/activity_log_0".equals(tag)) {
          return new ActivityLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTWEB: {
        if ("layout/activity_payment_web_0".equals(tag)) {
          return new ActivityPaymentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIZES: {
        if ("layout/activity_sizes_0".equals(tag)) {
          return new ActivitySizesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sizes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERAGREEMENT: {
        if ("layout/activity_user_agreement_0".equals(tag)) {
          return new ActivityUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIDGET3D: {
        if ("layout/activity_widget_3d_0".equals(tag)) {
          return new ActivityWidget3dBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_widget_3d is invalid. Received: " + tag);
      }
      // Same pattern as every other case: a single exact tag is accepted and anything else throws.
      // The case does not fall back to returning null.
      case  LAYOUT_AMRUFRAGMENTPAYMENT: {
        if ("layout/amru_fragment_payment_0".equals(tag)) {
          return new AmruFragmentPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for amru_fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMPICKERPRICESTATSETTINGS: {
        if ("layout/bottompicker_pricestat_settings_0".equals(tag)) {
          return new BottompickerPricestatSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottompicker_pricestat_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADVERTRESTORE: {
        if ("layout/dialog_advert_restore_0".equals(tag)) {
          return new DialogAdvertRestoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_advert_restore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      // Passing a view inflated from fragment_advert_detail_pager together with
      // R.layout.fragment_advert_detail lands here. The received tag is
      // layout/fragment_advert_detail_pager_0, which does not equal this literal, so the call
      // throws instead of building the wrong binding.
      case  LAYOUT_FRAGMENTADVERTDETAIL: {
        if ("layout/fragment_advert_detail_0".equals(tag)) {
          return new FragmentAdvertDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advert_detail is invalid. Received: " + tag);
      }
      // The pager layout's own case, id 13, accepts only its own tag string.
      case  LAYOUT_FRAGMENTADVERTDETAILPAGER: {
        if ("layout/fragment_advert_detail_pager_0".equals(tag)) {
          return new FragmentAdvertDetailPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advert_detail_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVERTSTATE: {
        if ("layout/fragment_advert_state_0".equals(tag)) {
          return new FragmentAdvertStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advert_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVICE: {
        if ("layout/fragment_advice_0".equals(tag)) {
          return new FragmentAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVICELIST: {
        if ("layout/fragment_advice_list_0".equals(tag)) {
          return new FragmentAdviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTH: {
        if ("layout/fragment_auth_0".equals(tag)) {
          return new FragmentAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBRANDS: {
        if ("layout/fragment_brands_0".equals(tag)) {
          return new FragmentBrandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brands is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLHISTORY: {
        if ("layout/fragment_call_history_0".equals(tag)) {
          return new FragmentCallHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARCOSTINFO: {
        if ("layout/fragment_car_cost_info_0".equals(tag)) {
          return new FragmentCarCostInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_cost_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARCOSTSETTINGS: {
        if ("layout/fragment_car_cost_settings_0".equals(tag)) {
          return new FragmentCarCostSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_cost_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARPRICECERTIFICATE: {
        if ("layout/fragment_car_price_certificate_0".equals(tag)) {
          return new FragmentCarPriceCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_price_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARPRICEINSPECTION: {
        if ("layout/fragment_car_price_inspection_0".equals(tag)) {
          return new FragmentCarPriceInspectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_price_inspection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKVIN: {
        if ("layout/fragment_check_vin_0".equals(tag)) {
          return new FragmentCheckVinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_vin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCODE: {
        if ("layout/fragment_code_0".equals(tag)) {
          return new FragmentCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPARISON: {
        if ("layout/fragment_comparison_0".equals(tag)) {
          return new FragmentComparisonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comparison is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPLAINT: {
        if ("layout/fragment_complaint_0".equals(tag)) {
          return new FragmentComplaintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_complaint is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITCALCULATOR: {
        if ("layout/fragment_credit_calculator_0".equals(tag)) {
          return new FragmentCreditCalculatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_calculator is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITDETAILS: {
        if ("layout/fragment_credit_details_0".equals(tag)) {
          return new FragmentCreditDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITPROCESSING: {
        if ("layout/fragment_credit_processing_0".equals(tag)) {
          return new FragmentCreditProcessingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_processing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITREQUESTLIST: {
        if ("layout/fragment_credit_request_list_0".equals(tag)) {
          return new FragmentCreditRequestListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_request_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCSSEND: {
        if ("layout/fragment_docs_send_0".equals(tag)) {
          return new FragmentDocsSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_docs_send is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKCALL: {
        if ("layout/fragment_feedback_call_0".equals(tag)) {
          return new FragmentFeedbackCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERING: {
        if ("layout/fragment_filtering_0".equals(tag)) {
          return new FragmentFilteringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filtering is invalid. Received: " + tag);
      }
      // The first advert-creation step (35) and the last step (36) sit next to each other here
      // because of name order. The second step (47) comes further down, and the third step is in
      // the next helper.
      case  LAYOUT_FRAGMENTFIRSTSTEPADVERTCREATION: {
        if ("layout/fragment_first_step_advert_creation_0".equals(tag)) {
          return new FragmentFirstStepAdvertCreationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_step_advert_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLASTSTEPADVERTCREATION: {
        if ("layout/fragment_last_step_advert_creation_0".equals(tag)) {
          return new FragmentLastStepAdvertCreationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_last_step_advert_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTICHOICE: {
        if ("layout/fragment_multi_choice_0".equals(tag)) {
          return new FragmentMultiChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAIDPUBLISH: {
        if ("layout/fragment_paid_publish_0".equals(tag)) {
          return new FragmentPaidPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paid_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRICESTATADVERTS: {
        if ("layout/fragment_price_stat_adverts_0".equals(tag)) {
          return new FragmentPriceStatAdvertsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_price_stat_adverts is invalid. Received: " + tag);
      }
      // A typical mid-block case: R.layout.fragment_profile gives 40, and (40 - 1) / 50 = 0 keeps
      // it in this helper.
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGIONS: {
        if ("layout/fragment_regions_0".equals(tag)) {
          return new FragmentRegionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTPHONE: {
        if ("layout/fragment_request_phone_0".equals(tag)) {
          return new FragmentRequestPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEW: {
        if ("layout/fragment_review_0".equals(tag)) {
          return new FragmentReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEWQUOTATIONS: {
        if ("layout/fragment_review_quotations_0".equals(tag)) {
          return new FragmentReviewQuotationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_quotations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHOPTIONS: {
        if ("layout/fragment_search_options_0".equals(tag)) {
          return new FragmentSearchOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_options is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECONDSTEPADVERTCREATION: {
        if ("layout/fragment_second_step_advert_creation_0".equals(tag)) {
          return new FragmentSecondStepAdvertCreationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second_step_advert_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGN: {
        if ("layout/fragment_sign_0".equals(tag)) {
          return new FragmentSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign is invalid. Received: " + tag);
      }
      // The last case of the first block (50). Ids above this value are never sent to this method
      // by getDataBinder.
      case  LAYOUT_FRAGMENTSUBSCRIPTIONDETAIL: {
        if ("layout/fragment_subscription_detail_0".equals(tag)) {
          return new FragmentSubscriptionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above, that is, outside 1 to 50. getDataBinder's block
    // arithmetic does not send such ids here.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 with the same tag check and exception as the first helper.
   * Splitting the cases over three methods keeps each switch to at most fifty cases.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // (51 - 1) / 50 = 1 makes this the first case of the second block.
      case  LAYOUT_FRAGMENTTHIRDSTEPADVERTCREATION: {
        if ("layout/fragment_third_step_advert_creation_0".equals(tag)) {
          return new FragmentThirdStepAdvertCreationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_step_advert_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERADVERTS: {
        if ("layout/fragment_user_adverts_0".equals(tag)) {
          return new FragmentUserAdvertsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_adverts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVASSERVICES: {
        if ("layout/fragment_vas_services_0".equals(tag)) {
          return new FragmentVasServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vas_services is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBFORM: {
        if ("layout/fragment_web_form_0".equals(tag)) {
          return new FragmentWebFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      // id 56 is a header layout. It is bound exactly like the item and fragment layouts, with no
      // special handling.
      case  LAYOUT_HEADERPRICESTATADVERTS: {
        if ("layout/header_price_stat_adverts_0".equals(tag)) {
          return new HeaderPriceStatAdvertsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_price_stat_adverts is invalid. Received: " + tag);
      }
      // The expected tags for the two card layouts are layout/item_advert_card_0 and
      // layout/item_advert_card_1_0. Neither case accepts the other's view.
      case  LAYOUT_ITEMADVERTCARD: {
        if ("layout/item_advert_card_0".equals(tag)) {
          return new ItemAdvertCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advert_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADVERTCARD1: {
        if ("layout/item_advert_card_1_0".equals(tag)) {
          return new ItemAdvertCard1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advert_card_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADVERTFAVORITE: {
        if ("layout/item_advert_favorite_0".equals(tag)) {
          return new ItemAdvertFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advert_favorite is invalid. Received: " + tag);
      }
      // Worked route: R.layout.item_advert_grid gives 60, (60 - 1) / 50 = 1 selects this helper,
      // and the tag layout/item_advert_grid_0 yields an ItemAdvertGridBindingImpl.
      case  LAYOUT_ITEMADVERTGRID: {
        if ("layout/item_advert_grid_0".equals(tag)) {
          return new ItemAdvertGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advert_grid is invalid. Received: " + tag);
      }
      // The plain list layout and its _1, _2 and _colored variants each need their exact tag. A
      // view from item_advert_list_1 passed with item_advert_list's id throws here.
      case  LAYOUT_ITEMADVERTLIST: {
        if ("layout/item_advert_list_0".equals(tag)) {
          return new ItemAdvertListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advert_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADVERTLIST1: {
        if ("layout/item_advert_list_1_0".equals(tag)) {
          return new ItemAdvertList1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advert_list_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADVERTLIST2: {
        if ("layout/item_advert_list_2_0".equals(tag)) {
          return new ItemAdvertList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advert_list_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADVERTLISTCOLORED: {
        if ("layout/item_advert_list_colored_0".equals(tag)) {
          return new ItemAdvertListColoredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advert_list_colored is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADVERTSIMILAR: {
        if ("layout/item_advert_similar_0".equals(tag)) {
          return new ItemAdvertSimilarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advert_similar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMSHEET: {
        if ("layout/item_bottom_sheet_0".equals(tag)) {
          return new ItemBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDCHOICE: {
        if ("layout/item_brand_choice_0".equals(tag)) {
          return new ItemBrandChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_choice is invalid. Received: " + tag);
      }
      // item_call_history and item_call_history_deleted are separate cases with separate tags, so
      // a view's tag decides which of the two it can be bound as.
      case  LAYOUT_ITEMCALLHISTORY: {
        if ("layout/item_call_history_0".equals(tag)) {
          return new ItemCallHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLHISTORYDELETED: {
        if ("layout/item_call_history_deleted_0".equals(tag)) {
          return new ItemCallHistoryDeletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_history_deleted is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARINFOPARAM: {
        if ("layout/item_car_info_param_0".equals(tag)) {
          return new ItemCarInfoParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_info_param is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARPRICEDAMAGE: {
        if ("layout/item_carprice_damage_0".equals(tag)) {
          return new ItemCarpriceDamageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carprice_damage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARPRICEIMAGESVIEWPAGER: {
        if ("layout/item_carprice_images_viewpager_0".equals(tag)) {
          return new ItemCarpriceImagesViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carprice_images_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARPRICEOPTION: {
        if ("layout/item_carprice_option_0".equals(tag)) {
          return new ItemCarpriceOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carprice_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARPRICEPUBLISHSWITCHER: {
        if ("layout/item_carprice_publish_switcher_0".equals(tag)) {
          return new ItemCarpricePublishSwitcherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carprice_publish_switcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARPRICESECTIONMAIN: {
        if ("layout/item_carprice_section_main_0".equals(tag)) {
          return new ItemCarpriceSectionMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carprice_section_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARPRICESECTIONOPTIONS: {
        if ("layout/item_carprice_section_options_0".equals(tag)) {
          return new ItemCarpriceSectionOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carprice_section_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKWITHICONCOLOR: {
        if ("layout/item_check_with_icon_color_0".equals(tag)) {
          return new ItemCheckWithIconColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_with_icon_color is invalid. Received: " + tag);
      }
      // The plain item_comparison case comes before the base_info, boolean, section and string
      // variants, following the id order 78 to 82.
      case  LAYOUT_ITEMCOMPARISON: {
        if ("layout/item_comparison_0".equals(tag)) {
          return new ItemComparisonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comparison is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPARISONBASEINFO: {
        if ("layout/item_comparison_base_info_0".equals(tag)) {
          return new ItemComparisonBaseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comparison_base_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPARISONBOOLEAN: {
        if ("layout/item_comparison_boolean_0".equals(tag)) {
          return new ItemComparisonBooleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comparison_boolean is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPARISONSECTION: {
        if ("layout/item_comparison_section_0".equals(tag)) {
          return new ItemComparisonSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comparison_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPARISONSTRING: {
        if ("layout/item_comparison_string_0".equals(tag)) {
          return new ItemComparisonStringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comparison_string is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITREQUEST: {
        if ("layout/item_credit_request_0".equals(tag)) {
          return new ItemCreditRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILFIELD: {
        if ("layout/item_detail_field_0".equals(tag)) {
          return new ItemDetailFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_field is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERSHORT: {
        if ("layout/item_filter_short_0".equals(tag)) {
          return new ItemFilterShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_short is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGENERATIONCHOICE: {
        if ("layout/item_generation_choice_0".equals(tag)) {
          return new ItemGenerationChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_generation_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSPECTIONCARINFO: {
        if ("layout/item_inspection_car_info_0".equals(tag)) {
          return new ItemInspectionCarInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspection_car_info is invalid. Received: " + tag);
      }
      // Case 88, the destination of the getLayoutId example: layout/item_log_0 becomes
      // R.layout.item_log, which INTERNAL_LAYOUT_ID_LOOKUP turns into this id.
      case  LAYOUT_ITEMLOG: {
        if ("layout/item_log_0".equals(tag)) {
          return new ItemLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUPROFILE: {
        if ("layout/item_menu_profile_0".equals(tag)) {
          return new ItemMenuProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYLOCATION: {
        if ("layout/item_my_location_0".equals(tag)) {
          return new ItemMyLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTION: {
        if ("layout/item_section_0".equals(tag)) {
          return new ItemSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONPOPULAR: {
        if ("layout/item_section_popular_0".equals(tag)) {
          return new ItemSectionPopularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_popular is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLECHOICEWITHICONCOLOR: {
        if ("layout/item_single_choice_with_icon_color_0".equals(tag)) {
          return new ItemSingleChoiceWithIconColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single_choice_with_icon_color is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRING: {
        if ("layout/item_string_0".equals(tag)) {
          return new ItemStringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_string is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVALUECHOICE: {
        if ("layout/item_value_choice_0".equals(tag)) {
          return new ItemValueChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_value_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVALUECOLORCHOICE: {
        if ("layout/item_value_color_choice_0".equals(tag)) {
          return new ItemValueColorChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_value_color_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVASACTIVEPACKAGE: {
        if ("layout/item_vas_active_package_0".equals(tag)) {
          return new ItemVasActivePackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vas_active_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVASPACKAGE: {
        if ("layout/item_vas_package_0".equals(tag)) {
          return new ItemVasPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vas_package is invalid. Received: " + tag);
      }
      // The last case of the second block (100), since (100 - 1) / 50 = 1.
      case  LAYOUT_ITEMVASTERMS: {
        if ("layout/item_vas_terms_0".equals(tag)) {
          return new ItemVasTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vas_terms is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder does not pass to this helper.
    return null;
  }

  /**
   * Handles internal ids 101 to 121, the 21 layouts left after two full blocks of fifty. The tag
   * rule and the exceptions are the same as in the other two helpers.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // (101 - 1) / 50 = 2 makes this the first case of the third block.
      case  LAYOUT_LAYOUTADVERTLISTDISPLAYTYPE: {
        if ("layout/layout_advert_list_display_type_0".equals(tag)) {
          return new LayoutAdvertListDisplayTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_advert_list_display_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISCOUNTTIMER: {
        if ("layout/layout_discount_timer_0".equals(tag)) {
          return new LayoutDiscountTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discount_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNATIVEAD: {
        if ("layout/layout_native_ad_0".equals(tag)) {
          return new LayoutNativeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROGRESSVIEW: {
        if ("layout/layout_progress_view_0".equals(tag)) {
          return new LayoutProgressViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADVERTDETAILPRICE: {
        if ("layout/view_advert_detail_price_0".equals(tag)) {
          return new ViewAdvertDetailPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_advert_detail_price is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADVERTUSERPROFILE: {
        if ("layout/view_advert_user_profile_0".equals(tag)) {
          return new ViewAdvertUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_advert_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAVERAGECOST: {
        if ("layout/view_average_cost_0".equals(tag)) {
          return new ViewAverageCostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_average_cost is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCERTIFICATION: {
        if ("layout/view_certification_0".equals(tag)) {
          return new ViewCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCETELEMCALCERROR: {
        if ("layout/view_cetelem_calc_error_0".equals(tag)) {
          return new ViewCetelemCalcErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cetelem_calc_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMPLAINTBUTTON: {
        if ("layout/view_complaint_button_0".equals(tag)) {
          return new ViewComplaintButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_complaint_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEALERCONTACTS: {
        if ("layout/view_dealer_contacts_0".equals(tag)) {
          return new ViewDealerContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dealer_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPERTSOPINION: {
        if ("layout/view_experts_opinion_0".equals(tag)) {
          return new ViewExpertsOpinionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_experts_opinion is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERLOCATION: {
        if ("layout/view_filter_location_0".equals(tag)) {
          return new ViewFilterLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_location is invalid. Received: " + tag);
      }
      // id 114 is the one layout that the View[] overload of getDataBinder also recognizes.
      case  LAYOUT_VIEWIMAGESVIEWPAGER: {
        if ("layout/view_images_viewpager_0".equals(tag)) {
          // This binding's constructor takes an array of root views, so the single root view is
          // wrapped in a one-element array instead of being passed directly as in every other
          // case.
          return new ViewImagesViewpagerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_images_viewpager is invalid. Received: " + tag);
      }
      // view_pager takes a single View like most cases. Only view_images_viewpager needs the array
      // form.
      case  LAYOUT_VIEWPAGER: {
        if ("layout/view_pager_0".equals(tag)) {
          return new ViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRICELEGENDITEM: {
        if ("layout/view_price_legend_item_0".equals(tag)) {
          return new ViewPriceLegendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_price_legend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRICESTATPOPUP: {
        if ("layout/view_price_stat_popup_0".equals(tag)) {
          return new ViewPriceStatPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_price_stat_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELLERDEALER: {
        if ("layout/view_seller_dealer_0".equals(tag)) {
          return new ViewSellerDealerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_seller_dealer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSOCIALSHARINGBUTTONS: {
        if ("layout/view_social_sharing_buttons_0".equals(tag)) {
          return new ViewSocialSharingButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_social_sharing_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTIMERBLOCK: {
        if ("layout/view_timer_block_0".equals(tag)) {
          return new ViewTimerBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_timer_block is invalid. Received: " + tag);
      }
      // The final id 121, since (121 - 1) / 50 = 2. It is the last case any block contains.
      case  LAYOUT_VIEWVINISCHECKED: {
        if ("layout/view_vin_is_checked_0".equals(tag)) {
          return new ViewVinIsCheckedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vin_is_checked is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 121, which getDataBinder does not route here.
    return null;
  }

  /**
   * Single-root entry point. It returns null for a layout this class does not list, throws for a
   * known layout whose root has no tag or the wrong tag, and otherwise returns a new binding for
   * the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any resource id missing from the table, SparseIntArray.get returns 0, which the check
    // below treats as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are known layouts. Otherwise the method returns null without reading
    // the tag, so an unknown layout with an untagged view is not an error here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every known layout needs a tag, because the helpers decide whether the view matches by
      // comparing that tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the ids into blocks of fifty: 1 to 50 give 0, 51 to 100 give 1,
      // and 101 to 121 give 2. Example: 56 gives 55 / 50 = 1, so the header layout goes to
      // internalGetViewDataBinding1. No id exceeds 121, so these three cases cover every positive
      // lookup result.
      switch((localizedLayoutId - 1) / 50) {
        // The dense id, not layoutId, is passed on, because the helpers switch on the LAYOUT_
        // constants.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Multi-root entry point. The only layout it recognizes is view_images_viewpager; every other
   * layout, known or unknown, gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-internal lookup as the single-view overload, with 0 meaning unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the remaining views are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches directly on the dense id rather than on blocks of fifty, since only one layout is
      // handled.
      switch(localizedLayoutId) {
        // Any other known id falls through this switch and returns null, even though the
        // single-view overload would bind that layout.
        case LAYOUT_VIEWIMAGESVIEWPAGER: {
          if ("layout/view_images_viewpager_0".equals(tag)) {
            // The whole array is passed on, unlike the single-view path, which builds a
            // one-element array.
            return new ViewImagesViewpagerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_images_viewpager is invalid. Received: " + tag);
        }
      }
    }
    // Null is reached for unknown layouts and for every known layout other than
    // view_images_viewpager.
    return null;
  }

  /**
   * Maps a layout tag string back to its R.layout id and returns 0 when the tag is unknown. It
   * reverses the tag check the helpers perform.
   */
  @Override
  public int getLayoutId(String tag) {
    // This check comes before the map access. The first access to InnerLayoutIdLookup.sKeys
    // initializes that nested class and fills its table, so a null tag returns 0 without starting
    // that work.
    if (tag == null) {
      return 0;
    }
    // Example: layout/item_log_0 gives R.layout.item_log. A tag absent from the table, such as
    // layout/item_log without the suffix, gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on a non-null value, so an unknown tag yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bindable property name for a numeric id, or null for any id outside 0 to 59, since
   * SparseArray.get returns null for a missing key. Example: 36 gives item and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its 60 entries. Later calls only read the
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding six newly created mappers: the androidx base adapters
   * mapper and five module mappers. The data binding runtime consults them for layout and property
   * ids that this class's tables do not contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the number of adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The entries are added in a fixed order, and the list keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.am.components.DataBinderMapperImpl());
    result.add(new ru.am.gallery.DataBinderMapperImpl());
    result.add(new ru.am.imageviewer.DataBinderMapperImpl());
    result.add(new ru.am.kutils.DataBinderMapperImpl());
    result.add(new ru.am.navigation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for bindable property ids and is read only by convertBrIdToString. As a nested
   * static class, it is initialized on first access, so the names are not built until one is first
   * requested.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 60 matches the puts below, ids 0 to 59.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(60);

    static {
      // Id 0 is _all, the data binding id that stands for every property. It sits apart from the
      // names, which from id 1 on follow alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "addProgressVisible");
      sKeys.put(2, "advert");
      sKeys.put(3, "advertCount");
      sKeys.put(4, "advertInfoClick");
      sKeys.put(5, "args");
      sKeys.put(6, "arrowRightDrawableVar");
      sKeys.put(7, "arrowVisible");
      sKeys.put(8, "certificate");
      sKeys.put(9, "checked");
      sKeys.put(10, "circleDrawableVar");
      sKeys.put(11, "click");
      sKeys.put(12, "clickListener");
      sKeys.put(13, "closeClick");
      sKeys.put(14, "columnWidth");
      sKeys.put(15, "comparator");
      sKeys.put(16, "comparisonClick");
      sKeys.put(17, "complaint");
      sKeys.put(18, "context");
      sKeys.put(19, "counterText");
      sKeys.put(20, "counterVisible");
      sKeys.put(21, "creditItem");
      sKeys.put(22, "currentMileageText");
      sKeys.put(23, "data");
      sKeys.put(24, "expanded");
      sKeys.put(25, "favoriteClick");
      sKeys.put(26, "favoriteEnabled");
      sKeys.put(27, "favorites");
      sKeys.put(28, "fieldName");
      sKeys.put(29, "fieldVal");
      sKeys.put(30, "full");
      sKeys.put(31, "inFavorites");
      sKeys.put(32, "isAgeMoreThan22");
      sKeys.put(33, "isVisible");
      sKeys.put(34, "isWhite");
      sKeys.put(35, "isXpMoreThan3");
      // item at 36 comes right after isXpMoreThan3 at 35, because lowercase t sorts after capital
      // X in this ordering.
      sKeys.put(36, "item");
      sKeys.put(37, "layoutId");
      sKeys.put(38, "legendText");
      sKeys.put(39, "loading");
      sKeys.put(40, "mileageMax");
      sKeys.put(41, "mileageProgress");
      sKeys.put(42, "model");
      sKeys.put(43, "notes");
      sKeys.put(44, "on3dClickListener");
      // on3dClickListener (44) sorts before onClick (45) because the digit 3 comes before the
      // capital C.
      sKeys.put(45, "onClick");
      sKeys.put(46, "photoHeight");
      sKeys.put(47, "photoWidth");
      sKeys.put(48, "position");
      sKeys.put(49, "progressState");
      sKeys.put(50, "published");
      sKeys.put(51, "result");
      sKeys.put(52, "salePoint");
      sKeys.put(53, "sent");
      sKeys.put(54, "statCategory");
      sKeys.put(55, "state");
      sKeys.put(56, "textSize");
      sKeys.put(57, "value");
      sKeys.put(58, "viewed");
      // widget3d is the last name, id 59, so the highest id convertBrIdToString resolves is 59.
      sKeys.put(59, "widget3d");
    }
  }

  /**
   * Maps tag strings to R.layout ids and is read only by getLayoutId. It is initialized on first
   * access, like InnerBrLookup. Its keys are the same strings the helpers compare tags against, so
   * the two lists must change together: a tag accepted by a helper but missing here makes
   * getLayoutId return 0 for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 121 is one slot per layout. HashMap resizes on its own once its load factor
     * is passed, so the number is only a starting size.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // Each key is the tag the matching helper case expects, and each value is the resource id
      // that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's internal id. A tag therefore
      // round-trips through getLayoutId and getDataBinder to the same binding class.
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_listview_0", R.layout.activity_listview);
      sKeys.put("layout/activity_log_0", R.layout.activity_log);
      sKeys.put("layout/activity_payment_web_0", R.layout.activity_payment_web);
      sKeys.put("layout/activity_sizes_0", R.layout.activity_sizes);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/activity_widget_3d_0", R.layout.activity_widget_3d);
      sKeys.put("layout/amru_fragment_payment_0", R.layout.amru_fragment_payment);
      sKeys.put("layout/bottompicker_pricestat_settings_0", R.layout.bottompicker_pricestat_settings);
      sKeys.put("layout/dialog_advert_restore_0", R.layout.dialog_advert_restore);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_advert_detail_0", R.layout.fragment_advert_detail);
      sKeys.put("layout/fragment_advert_detail_pager_0", R.layout.fragment_advert_detail_pager);
      sKeys.put("layout/fragment_advert_state_0", R.layout.fragment_advert_state);
      sKeys.put("layout/fragment_advice_0", R.layout.fragment_advice);
      sKeys.put("layout/fragment_advice_list_0", R.layout.fragment_advice_list);
      sKeys.put("layout/fragment_auth_0", R.layout.fragment_auth);
      sKeys.put("layout/fragment_brands_0", R.layout.fragment_brands);
      sKeys.put("layout/fragment_call_history_0", R.layout.fragment_call_history);
      sKeys.put("layout/fragment_car_cost_info_0", R.layout.fragment_car_cost_info);
      sKeys.put("layout/fragment_car_cost_settings_0", R.layout.fragment_car_cost_settings);
      sKeys.put("layout/fragment_car_price_certificate_0", R.layout.fragment_car_price_certificate);
      sKeys.put("layout/fragment_car_price_inspection_0", R.layout.fragment_car_price_inspection);
      sKeys.put("layout/fragment_check_vin_0", R.layout.fragment_check_vin);
      sKeys.put("layout/fragment_code_0", R.layout.fragment_code);
      sKeys.put("layout/fragment_comparison_0", R.layout.fragment_comparison);
      sKeys.put("layout/fragment_complaint_0", R.layout.fragment_complaint);
      sKeys.put("layout/fragment_credit_calculator_0", R.layout.fragment_credit_calculator);
      sKeys.put("layout/fragment_credit_details_0", R.layout.fragment_credit_details);
      sKeys.put("layout/fragment_credit_processing_0", R.layout.fragment_credit_processing);
      sKeys.put("layout/fragment_credit_request_list_0", R.layout.fragment_credit_request_list);
      sKeys.put("layout/fragment_docs_send_0", R.layout.fragment_docs_send);
      sKeys.put("layout/fragment_feedback_call_0", R.layout.fragment_feedback_call);
      sKeys.put("layout/fragment_filtering_0", R.layout.fragment_filtering);
      // The advert-creation tags appear here in name order (first, last, second, third), the same
      // order as their internal ids.
      sKeys.put("layout/fragment_first_step_advert_creation_0", R.layout.fragment_first_step_advert_creation);
      sKeys.put("layout/fragment_last_step_advert_creation_0", R.layout.fragment_last_step_advert_creation);
      sKeys.put("layout/fragment_multi_choice_0", R.layout.fragment_multi_choice);
      sKeys.put("layout/fragment_paid_publish_0", R.layout.fragment_paid_publish);
      sKeys.put("layout/fragment_price_stat_adverts_0", R.layout.fragment_price_stat_adverts);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_regions_0", R.layout.fragment_regions);
      sKeys.put("layout/fragment_request_phone_0", R.layout.fragment_request_phone);
      sKeys.put("layout/fragment_review_0", R.layout.fragment_review);
      sKeys.put("layout/fragment_review_quotations_0", R.layout.fragment_review_quotations);
      sKeys.put("layout/fragment_search_options_0", R.layout.fragment_search_options);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_second_step_advert_creation_0", R.layout.fragment_second_step_advert_creation);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_sign_0", R.layout.fragment_sign);
      sKeys.put("layout/fragment_subscription_detail_0", R.layout.fragment_subscription_detail);
      sKeys.put("layout/fragment_third_step_advert_creation_0", R.layout.fragment_third_step_advert_creation);
      sKeys.put("layout/fragment_user_adverts_0", R.layout.fragment_user_adverts);
      sKeys.put("layout/fragment_vas_services_0", R.layout.fragment_vas_services);
      sKeys.put("layout/fragment_web_form_0", R.layout.fragment_web_form);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/header_price_stat_adverts_0", R.layout.header_price_stat_adverts);
      // The two card tags differ only in the _1 before the final suffix. The values differ too, so
      // each tag resolves to its own layout.
      sKeys.put("layout/item_advert_card_0", R.layout.item_advert_card);
      sKeys.put("layout/item_advert_card_1_0", R.layout.item_advert_card_1);
      sKeys.put("layout/item_advert_favorite_0", R.layout.item_advert_favorite);
      sKeys.put("layout/item_advert_grid_0", R.layout.item_advert_grid);
      sKeys.put("layout/item_advert_list_0", R.layout.item_advert_list);
      sKeys.put("layout/item_advert_list_1_0", R.layout.item_advert_list_1);
      sKeys.put("layout/item_advert_list_2_0", R.layout.item_advert_list_2);
      sKeys.put("layout/item_advert_list_colored_0", R.layout.item_advert_list_colored);
      sKeys.put("layout/item_advert_similar_0", R.layout.item_advert_similar);
      sKeys.put("layout/item_bottom_sheet_0", R.layout.item_bottom_sheet);
      sKeys.put("layout/item_brand_choice_0", R.layout.item_brand_choice);
      sKeys.put("layout/item_call_history_0", R.layout.item_call_history);
      sKeys.put("layout/item_call_history_deleted_0", R.layout.item_call_history_deleted);
      sKeys.put("layout/item_car_info_param_0", R.layout.item_car_info_param);
      sKeys.put("layout/item_carprice_damage_0", R.layout.item_carprice_damage);
      sKeys.put("layout/item_carprice_images_viewpager_0", R.layout.item_carprice_images_viewpager);
      sKeys.put("layout/item_carprice_option_0", R.layout.item_carprice_option);
      sKeys.put("layout/item_carprice_publish_switcher_0", R.layout.item_carprice_publish_switcher);
      sKeys.put("layout/item_carprice_section_main_0", R.layout.item_carprice_section_main);
      sKeys.put("layout/item_carprice_section_options_0", R.layout.item_carprice_section_options);
      sKeys.put("layout/item_check_with_icon_color_0", R.layout.item_check_with_icon_color);
      sKeys.put("layout/item_comparison_0", R.layout.item_comparison);
      sKeys.put("layout/item_comparison_base_info_0", R.layout.item_comparison_base_info);
      sKeys.put("layout/item_comparison_boolean_0", R.layout.item_comparison_boolean);
      sKeys.put("layout/item_comparison_section_0", R.layout.item_comparison_section);
      sKeys.put("layout/item_comparison_string_0", R.layout.item_comparison_string);
      sKeys.put("layout/item_credit_request_0", R.layout.item_credit_request);
      sKeys.put("layout/item_detail_field_0", R.layout.item_detail_field);
      sKeys.put("layout/item_filter_short_0", R.layout.item_filter_short);
      sKeys.put("layout/item_generation_choice_0", R.layout.item_generation_choice);
      sKeys.put("layout/item_inspection_car_info_0", R.layout.item_inspection_car_info);
      // layout/item_log_0 resolves to R.layout.item_log, which the put table turns into 88 and the
      // second helper binds.
      sKeys.put("layout/item_log_0", R.layout.item_log);
      sKeys.put("layout/item_menu_profile_0", R.layout.item_menu_profile);
      sKeys.put("layout/item_my_location_0", R.layout.item_my_location);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_section_0", R.layout.item_section);
      sKeys.put("layout/item_section_popular_0", R.layout.item_section_popular);
      sKeys.put("layout/item_single_choice_with_icon_color_0", R.layout.item_single_choice_with_icon_color);
      sKeys.put("layout/item_string_0", R.layout.item_string);
      sKeys.put("layout/item_value_choice_0", R.layout.item_value_choice);
      sKeys.put("layout/item_value_color_choice_0", R.layout.item_value_color_choice);
      sKeys.put("layout/item_vas_active_package_0", R.layout.item_vas_active_package);
      sKeys.put("layout/item_vas_package_0", R.layout.item_vas_package);
      sKeys.put("layout/item_vas_terms_0", R.layout.item_vas_terms);
      sKeys.put("layout/layout_advert_list_display_type_0", R.layout.layout_advert_list_display_type);
      sKeys.put("layout/layout_discount_timer_0", R.layout.layout_discount_timer);
      sKeys.put("layout/layout_native_ad_0", R.layout.layout_native_ad);
      sKeys.put("layout/layout_progress_view_0", R.layout.layout_progress_view);
      sKeys.put("layout/view_advert_detail_price_0", R.layout.view_advert_detail_price);
      sKeys.put("layout/view_advert_user_profile_0", R.layout.view_advert_user_profile);
      sKeys.put("layout/view_average_cost_0", R.layout.view_average_cost);
      sKeys.put("layout/view_certification_0", R.layout.view_certification);
      sKeys.put("layout/view_cetelem_calc_error_0", R.layout.view_cetelem_calc_error);
      sKeys.put("layout/view_complaint_button_0", R.layout.view_complaint_button);
      sKeys.put("layout/view_dealer_contacts_0", R.layout.view_dealer_contacts);
      sKeys.put("layout/view_experts_opinion_0", R.layout.view_experts_opinion);
      sKeys.put("layout/view_filter_location_0", R.layout.view_filter_location);
      // This entry serves both getDataBinder overloads, because both compare the root tag against
      // this same string.
      sKeys.put("layout/view_images_viewpager_0", R.layout.view_images_viewpager);
      sKeys.put("layout/view_pager_0", R.layout.view_pager);
      sKeys.put("layout/view_price_legend_item_0", R.layout.view_price_legend_item);
      sKeys.put("layout/view_price_stat_popup_0", R.layout.view_price_stat_popup);
      sKeys.put("layout/view_seller_dealer_0", R.layout.view_seller_dealer);
      sKeys.put("layout/view_social_sharing_buttons_0", R.layout.view_social_sharing_buttons);
      sKeys.put("layout/view_timer_block_0", R.layout.view_timer_block);
      // The last of the 121 entries. The key set is the same as the set of tags the three helpers
      // accept.
      sKeys.put("layout/view_vin_is_checked_0", R.layout.view_vin_is_checked);
    }
  }
}
