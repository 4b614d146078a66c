/*
 * Resolves an inflated view and an Android layout resource id to the binding object for one of
 * this app's 60 data-bound layouts. It also answers two reverse queries: which layout a root tag
 * string names, and which name a binding variable id has. A resource id is first turned into a
 * local number from 1 to 60 through a sparse table. A switch on that number then checks the view's
 * tag and constructs the binding, with numbers above 50 handled by a helper. The tag and variable
 * tables live in nested classes built on first use, and collectDependencies supplies the one extra
 * mapper.
 */
package brivotia.revenue.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brivotia.revenue.app.databinding.ActivityAddPrarupGdetailsBindingImpl;
import brivotia.revenue.app.databinding.ActivityCasesListBindingImpl;
import brivotia.revenue.app.databinding.ActivityCmkkySearchBindingImpl;
import brivotia.revenue.app.databinding.ActivityFarmerContactDetailsBindingImpl;
import brivotia.revenue.app.databinding.ActivityFarmerNotificationBindingImpl;
import brivotia.revenue.app.databinding.ActivityFullDataBindingImpl;
import brivotia.revenue.app.databinding.ActivityGramAnusuchiBindingImpl;
import brivotia.revenue.app.databinding.ActivityMicensusGroundWaterSchemeBindingImpl;
import brivotia.revenue.app.databinding.ActivityMicensusJalNikayBindingImpl;
import brivotia.revenue.app.databinding.ActivityMicensusJalNikayLayoutFirstBindingImpl;
import brivotia.revenue.app.databinding.ActivityMicensusJalNikayLayoutSecondBindingImpl;
import brivotia.revenue.app.databinding.ActivityMicensusJalNikayLayoutThirdBindingImpl;
import brivotia.revenue.app.databinding.ActivityMicensusSurfaceWaterSchemeBindingImpl;
import brivotia.revenue.app.databinding.ActivityMyProfileBindingImpl;
import brivotia.revenue.app.databinding.ActivityPmkisanAllVillageListBindingImpl;
import brivotia.revenue.app.databinding.ActivityPmkisanHitGrahiBindingImpl;
import brivotia.revenue.app.databinding.ActivityPmkisanHitgrahichayanDetailBindingImpl;
import brivotia.revenue.app.databinding.ActivityPmkisanMasterDownloadBindingImpl;
import brivotia.revenue.app.databinding.ActivityPmkisanNewDashboardBindingImpl;
import brivotia.revenue.app.databinding.ActivityPopupBindingImpl;
import brivotia.revenue.app.databinding.ActivityPropertyTagBindingImpl;
import brivotia.revenue.app.databinding.ActivitySehriAnusuchiBindingImpl;
import brivotia.revenue.app.databinding.ActivitySurveyBindingImpl;
import brivotia.revenue.app.databinding.ActivityVillagewiseBindingImpl;
import brivotia.revenue.app.databinding.ApplicantLayoutFirstBindingImpl;
import brivotia.revenue.app.databinding.ApplicantLayoutSecondBindingImpl;
import brivotia.revenue.app.databinding.ApplicantLayoutThirdBindingImpl;
import brivotia.revenue.app.databinding.BhuAdapterUserListBindingImpl;
import brivotia.revenue.app.databinding.BhuAdapterVillageListBindingImpl;
import brivotia.revenue.app.databinding.BhuadhikarUserListBindingImpl;
import brivotia.revenue.app.databinding.BhuadhikarUserUploadBindingImpl;
import brivotia.revenue.app.databinding.BhuadhikarVillageListBindingImpl;
import brivotia.revenue.app.databinding.BhujalLayoutFifthBindingImpl;
import brivotia.revenue.app.databinding.BhujalLayoutFirstBindingImpl;
import brivotia.revenue.app.databinding.BhujalLayoutFourthBindingImpl;
import brivotia.revenue.app.databinding.BhujalLayoutSecondBindingImpl;
import brivotia.revenue.app.databinding.BhujalLayoutThirdBindingImpl;
import brivotia.revenue.app.databinding.CmbayUserListBindingImpl;
import brivotia.revenue.app.databinding.CmkkyDownloadVillageListBindingImpl;
import brivotia.revenue.app.databinding.CmkkyVillageListBindingImpl;
import brivotia.revenue.app.databinding.FragmentHitgrahiChayanApoorKhateBindingImpl;
import brivotia.revenue.app.databinding.FragmentHitgrahiChayanLambitKhateBindingImpl;
import brivotia.revenue.app.databinding.FragmentHitgrahiChayanPoorKhateBindingImpl;
import brivotia.revenue.app.databinding.FragmentHitgrahiChayanSabhiKhateBindingImpl;
import brivotia.revenue.app.databinding.GeoTagAddedCropListActivityBindingImpl;
import brivotia.revenue.app.databinding.GramLayoutFirstBindingImpl;
import brivotia.revenue.app.databinding.ItemCmkkyFarmerListBindingImpl;
import brivotia.revenue.app.databinding.ItemHitgrahiChayanApoorKhasreBindingImpl;
import brivotia.revenue.app.databinding.ItemHitgrahiChayanLambitKhateBindingImpl;
import brivotia.revenue.app.databinding.ItemHitgrahiChayanPoorKhateBindingImpl;
import brivotia.revenue.app.databinding.ItemHitgrahiChayanSabhiKhateBindingImpl;
import brivotia.revenue.app.databinding.ItemInstallmentBindingImpl;
import brivotia.revenue.app.databinding.ItemPmKisanHitgrahiChayanBindingImpl;
import brivotia.revenue.app.databinding.ItemPmKisanMasterDownloadBindingImpl;
import brivotia.revenue.app.databinding.ItemShehriAnusuchiBindingImpl;
import brivotia.revenue.app.databinding.ItemUpdatelocationBindingImpl;
import brivotia.revenue.app.databinding.ItemVerificationInstallmentBindingImpl;
import brivotia.revenue.app.databinding.SurfaceWaterFourthBindingImpl;
import brivotia.revenue.app.databinding.SurfaceWaterSecondBindingImpl;
import brivotia.revenue.app.databinding.SurfaceWaterThirdBindingImpl;

/**
 * Each layout known here must appear in four places that agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case whose tag string matches, and an entry in
 * InnerLayoutIdLookup. Leaving out the put makes getDataBinder return null for that layout.
 * Leaving out the case makes it return null through the helper. Leaving out the tag entry makes
 * getLayoutId return 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 60 in the alphabetical order of the layout names.
   * They start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0 has to
   * stay free to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYADDPRARUPGDETAILS = 1;

  private static final int LAYOUT_ACTIVITYCASESLIST = 2;

  private static final int LAYOUT_ACTIVITYCMKKYSEARCH = 3;

  private static final int LAYOUT_ACTIVITYFARMERCONTACTDETAILS = 4;

  private static final int LAYOUT_ACTIVITYFARMERNOTIFICATION = 5;

  private static final int LAYOUT_ACTIVITYFULLDATA = 6;

  private static final int LAYOUT_ACTIVITYGRAMANUSUCHI = 7;

  private static final int LAYOUT_ACTIVITYMICENSUSGROUNDWATERSCHEME = 8;

  private static final int LAYOUT_ACTIVITYMICENSUSJALNIKAY = 9;

  private static final int LAYOUT_ACTIVITYMICENSUSJALNIKAYLAYOUTFIRST = 10;

  private static final int LAYOUT_ACTIVITYMICENSUSJALNIKAYLAYOUTSECOND = 11;

  private static final int LAYOUT_ACTIVITYMICENSUSJALNIKAYLAYOUTTHIRD = 12;

  private static final int LAYOUT_ACTIVITYMICENSUSSURFACEWATERSCHEME = 13;

  private static final int LAYOUT_ACTIVITYMYPROFILE = 14;

  private static final int LAYOUT_ACTIVITYPMKISANALLVILLAGELIST = 15;

  private static final int LAYOUT_ACTIVITYPMKISANHITGRAHI = 16;

  private static final int LAYOUT_ACTIVITYPMKISANHITGRAHICHAYANDETAIL = 17;

  private static final int LAYOUT_ACTIVITYPMKISANMASTERDOWNLOAD = 18;

  private static final int LAYOUT_ACTIVITYPMKISANNEWDASHBOARD = 19;

  private static final int LAYOUT_ACTIVITYPOPUP = 20;

  private static final int LAYOUT_ACTIVITYPROPERTYTAG = 21;

  private static final int LAYOUT_ACTIVITYSEHRIANUSUCHI = 22;

  private static final int LAYOUT_ACTIVITYSURVEY = 23;

  private static final int LAYOUT_ACTIVITYVILLAGEWISE = 24;

  private static final int LAYOUT_APPLICANTLAYOUTFIRST = 25;

  private static final int LAYOUT_APPLICANTLAYOUTSECOND = 26;

  private static final int LAYOUT_APPLICANTLAYOUTTHIRD = 27;

  private static final int LAYOUT_BHUADAPTERUSERLIST = 28;

  private static final int LAYOUT_BHUADAPTERVILLAGELIST = 29;

  private static final int LAYOUT_BHUADHIKARUSERLIST = 30;

  private static final int LAYOUT_BHUADHIKARUSERUPLOAD = 31;

  private static final int LAYOUT_BHUADHIKARVILLAGELIST = 32;

  /**
   * Alphabetical numbering puts fifth (33) before first (34) and fourth (35). The numbers carry no
   * meaning beyond being unique, so the lookup table and the switch cases only need to agree with
   * each other.
   */
  private static final int LAYOUT_BHUJALLAYOUTFIFTH = 33;

  private static final int LAYOUT_BHUJALLAYOUTFIRST = 34;

  private static final int LAYOUT_BHUJALLAYOUTFOURTH = 35;

  private static final int LAYOUT_BHUJALLAYOUTSECOND = 36;

  private static final int LAYOUT_BHUJALLAYOUTTHIRD = 37;

  private static final int LAYOUT_CMBAYUSERLIST = 38;

  private static final int LAYOUT_CMKKYDOWNLOADVILLAGELIST = 39;

  private static final int LAYOUT_CMKKYVILLAGELIST = 40;

  private static final int LAYOUT_FRAGMENTHITGRAHICHAYANAPOORKHATE = 41;

  private static final int LAYOUT_FRAGMENTHITGRAHICHAYANLAMBITKHATE = 42;

  private static final int LAYOUT_FRAGMENTHITGRAHICHAYANPOORKHATE = 43;

  private static final int LAYOUT_FRAGMENTHITGRAHICHAYANSABHIKHATE = 44;

  private static final int LAYOUT_GEOTAGADDEDCROPLISTACTIVITY = 45;

  private static final int LAYOUT_GRAMLAYOUTFIRST = 46;

  private static final int LAYOUT_ITEMCMKKYFARMERLIST = 47;

  private static final int LAYOUT_ITEMHITGRAHICHAYANAPOORKHASRE = 48;

  private static final int LAYOUT_ITEMHITGRAHICHAYANLAMBITKHATE = 49;

  /**
   * 50 is the last local number handled by the switch in getDataBinder itself; every higher number
   * is routed to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMHITGRAHICHAYANPOORKHATE = 50;

  private static final int LAYOUT_ITEMHITGRAHICHAYANSABHIKHATE = 51;

  private static final int LAYOUT_ITEMINSTALLMENT = 52;

  private static final int LAYOUT_ITEMPMKISANHITGRAHICHAYAN = 53;

  private static final int LAYOUT_ITEMPMKISANMASTERDOWNLOAD = 54;

  private static final int LAYOUT_ITEMSHEHRIANUSUCHI = 55;

  private static final int LAYOUT_ITEMUPDATELOCATION = 56;

  private static final int LAYOUT_ITEMVERIFICATIONINSTALLMENT = 57;

  private static final int LAYOUT_SURFACEWATERFOURTH = 58;

  private static final int LAYOUT_SURFACEWATERSECOND = 59;

  /**
   * 60 is the highest local number, matching the initial capacity given to both layout tables
   * below.
   */
  private static final int LAYOUT_SURFACEWATERTHIRD = 60;

  /**
   * Maps R.layout resource ids to the local numbers above. SparseIntArray keeps its keys in a
   * sorted int array and finds them by binary search, so about six comparisons reach any of the 60
   * entries, and it stores ints without boxing. The capacity of 60 holds every entry put in the
   * static block without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Runs once when the class is initialised, before any method can read the table. The order of
    // these lines does not matter, since each put inserts its key at its sorted position.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_prarup_gdetails, LAYOUT_ACTIVITYADDPRARUPGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cases_list, LAYOUT_ACTIVITYCASESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cmkky_search, LAYOUT_ACTIVITYCMKKYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farmer_contact_details, LAYOUT_ACTIVITYFARMERCONTACTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farmer_notification, LAYOUT_ACTIVITYFARMERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_data, LAYOUT_ACTIVITYFULLDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gram_anusuchi, LAYOUT_ACTIVITYGRAMANUSUCHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_micensus_ground_water_scheme, LAYOUT_ACTIVITYMICENSUSGROUNDWATERSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_micensus_jal_nikay, LAYOUT_ACTIVITYMICENSUSJALNIKAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_micensus_jal_nikay_layout_first, LAYOUT_ACTIVITYMICENSUSJALNIKAYLAYOUTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_micensus_jal_nikay_layout_second, LAYOUT_ACTIVITYMICENSUSJALNIKAYLAYOUTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_micensus_jal_nikay_layout_third, LAYOUT_ACTIVITYMICENSUSJALNIKAYLAYOUTTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_micensus_surface_water_scheme, LAYOUT_ACTIVITYMICENSUSSURFACEWATERSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pmkisan_all_village_list, LAYOUT_ACTIVITYPMKISANALLVILLAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pmkisan_hit_grahi, LAYOUT_ACTIVITYPMKISANHITGRAHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pmkisan_hitgrahichayan_detail, LAYOUT_ACTIVITYPMKISANHITGRAHICHAYANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pmkisan_master_download, LAYOUT_ACTIVITYPMKISANMASTERDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pmkisan_new_dashboard, LAYOUT_ACTIVITYPMKISANNEWDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_popup, LAYOUT_ACTIVITYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_tag, LAYOUT_ACTIVITYPROPERTYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sehri_anusuchi, LAYOUT_ACTIVITYSEHRIANUSUCHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_survey, LAYOUT_ACTIVITYSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_villagewise, LAYOUT_ACTIVITYVILLAGEWISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.applicant_layout_first, LAYOUT_APPLICANTLAYOUTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.applicant_layout_second, LAYOUT_APPLICANTLAYOUTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.applicant_layout_third, LAYOUT_APPLICANTLAYOUTTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bhu_adapter_user_list, LAYOUT_BHUADAPTERUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bhu_adapter_village_list, LAYOUT_BHUADAPTERVILLAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bhuadhikar_user_list, LAYOUT_BHUADHIKARUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bhuadhikar_user_upload, LAYOUT_BHUADHIKARUSERUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bhuadhikar_village_list, LAYOUT_BHUADHIKARVILLAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bhujal_layout_fifth, LAYOUT_BHUJALLAYOUTFIFTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bhujal_layout_first, LAYOUT_BHUJALLAYOUTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bhujal_layout_fourth, LAYOUT_BHUJALLAYOUTFOURTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bhujal_layout_second, LAYOUT_BHUJALLAYOUTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bhujal_layout_third, LAYOUT_BHUJALLAYOUTTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmbay_user_list, LAYOUT_CMBAYUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmkky_download_village_list, LAYOUT_CMKKYDOWNLOADVILLAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmkky_village_list, LAYOUT_CMKKYVILLAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hitgrahi_chayan_apoor_khate, LAYOUT_FRAGMENTHITGRAHICHAYANAPOORKHATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hitgrahi_chayan_lambit_khate, LAYOUT_FRAGMENTHITGRAHICHAYANLAMBITKHATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hitgrahi_chayan_poor_khate, LAYOUT_FRAGMENTHITGRAHICHAYANPOORKHATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hitgrahi_chayan_sabhi_khate, LAYOUT_FRAGMENTHITGRAHICHAYANSABHIKHATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.geo_tag_added_crop_list_activity, LAYOUT_GEOTAGADDEDCROPLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gram_layout_first, LAYOUT_GRAMLAYOUTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cmkky_farmer_list, LAYOUT_ITEMCMKKYFARMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hitgrahi_chayan_apoor_khasre, LAYOUT_ITEMHITGRAHICHAYANAPOORKHASRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hitgrahi_chayan_lambit_khate, LAYOUT_ITEMHITGRAHICHAYANLAMBITKHATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hitgrahi_chayan_poor_khate, LAYOUT_ITEMHITGRAHICHAYANPOORKHATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hitgrahi_chayan_sabhi_khate, LAYOUT_ITEMHITGRAHICHAYANSABHIKHATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_installment, LAYOUT_ITEMINSTALLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pm_kisan_hitgrahi_chayan, LAYOUT_ITEMPMKISANHITGRAHICHAYAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pm_kisan_master_download, LAYOUT_ITEMPMKISANMASTERDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shehri_anusuchi, LAYOUT_ITEMSHEHRIANUSUCHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_updatelocation, LAYOUT_ITEMUPDATELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_verification_installment, LAYOUT_ITEMVERIFICATIONINSTALLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surface_water_fourth, LAYOUT_SURFACEWATERFOURTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surface_water_second, LAYOUT_SURFACEWATERSECOND);
    // A resource id put twice would keep only the later local number, because put replaces the
    // value of an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surface_water_third, LAYOUT_SURFACEWATERTHIRD);
  }

  /**
   * Builds the binding for a single-root layout. For example, with layoutId
   * R.layout.activity_popup the table gives 20, the view's tag must be exactly
   * "layout/activity_popup_0", and an ActivityPopupBindingImpl is returned. A layout id not in the
   * table gives 0, and the method returns null without touching the view. A known layout with a
   * missing or different tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0 from SparseIntArray.get, which the next test treats as "not one of
    // ours".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views of other
      // layouts may carry any tag, including null.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag has nothing to compare against the expected
        // string, so this throws instead of returning null. It is unchecked, and it is kept apart
        // from the IllegalArgumentException thrown when a tag is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 50 are listed here; the default branch takes every other number the table can
      // produce.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDPRARUPGDETAILS: {
          // Calling equals on the literal keeps a tag of any type from throwing here. A non-String
          // tag, such as an Integer, simply compares unequal and falls through to the exception
          // below.
          if ("layout/activity_add_prarup_gdetails_0".equals(tag)) {
            return new ActivityAddPrarupGdetailsBindingImpl(component, view);
          }
          // The message embeds the received tag through string concatenation, so whatever toString
          // gives for a non-String tag appears in it.
          throw new IllegalArgumentException("The tag for activity_add_prarup_gdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASESLIST: {
          if ("layout/activity_cases_list_0".equals(tag)) {
            return new ActivityCasesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cases_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCMKKYSEARCH: {
          if ("layout/activity_cmkky_search_0".equals(tag)) {
            return new ActivityCmkkySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cmkky_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFARMERCONTACTDETAILS: {
          if ("layout/activity_farmer_contact_details_0".equals(tag)) {
            return new ActivityFarmerContactDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_farmer_contact_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFARMERNOTIFICATION: {
          if ("layout/activity_farmer_notification_0".equals(tag)) {
            return new ActivityFarmerNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_farmer_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLDATA: {
          if ("layout/activity_full_data_0".equals(tag)) {
            return new ActivityFullDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRAMANUSUCHI: {
          if ("layout/activity_gram_anusuchi_0".equals(tag)) {
            return new ActivityGramAnusuchiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gram_anusuchi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICENSUSGROUNDWATERSCHEME: {
          if ("layout/activity_micensus_ground_water_scheme_0".equals(tag)) {
            return new ActivityMicensusGroundWaterSchemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_micensus_ground_water_scheme is invalid. Received: " + tag);
        }
        // The plain jal nikay layout (9) and its first, second and third layouts (10 to 12) are
        // separate resources with separate binding classes, and each one needs its own exact tag.
        case  LAYOUT_ACTIVITYMICENSUSJALNIKAY: {
          if ("layout/activity_micensus_jal_nikay_0".equals(tag)) {
            return new ActivityMicensusJalNikayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_micensus_jal_nikay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICENSUSJALNIKAYLAYOUTFIRST: {
          if ("layout/activity_micensus_jal_nikay_layout_first_0".equals(tag)) {
            return new ActivityMicensusJalNikayLayoutFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_micensus_jal_nikay_layout_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICENSUSJALNIKAYLAYOUTSECOND: {
          if ("layout/activity_micensus_jal_nikay_layout_second_0".equals(tag)) {
            return new ActivityMicensusJalNikayLayoutSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_micensus_jal_nikay_layout_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICENSUSJALNIKAYLAYOUTTHIRD: {
          if ("layout/activity_micensus_jal_nikay_layout_third_0".equals(tag)) {
            return new ActivityMicensusJalNikayLayoutThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_micensus_jal_nikay_layout_third is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICENSUSSURFACEWATERSCHEME: {
          if ("layout/activity_micensus_surface_water_scheme_0".equals(tag)) {
            return new ActivityMicensusSurfaceWaterSchemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_micensus_surface_water_scheme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPROFILE: {
          if ("layout/activity_my_profile_0".equals(tag)) {
            return new ActivityMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPMKISANALLVILLAGELIST: {
          if ("layout/activity_pmkisan_all_village_list_0".equals(tag)) {
            return new ActivityPmkisanAllVillageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pmkisan_all_village_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPMKISANHITGRAHI: {
          if ("layout/activity_pmkisan_hit_grahi_0".equals(tag)) {
            return new ActivityPmkisanHitGrahiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pmkisan_hit_grahi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPMKISANHITGRAHICHAYANDETAIL: {
          if ("layout/activity_pmkisan_hitgrahichayan_detail_0".equals(tag)) {
            return new ActivityPmkisanHitgrahichayanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pmkisan_hitgrahichayan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPMKISANMASTERDOWNLOAD: {
          if ("layout/activity_pmkisan_master_download_0".equals(tag)) {
            return new ActivityPmkisanMasterDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pmkisan_master_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPMKISANNEWDASHBOARD: {
          if ("layout/activity_pmkisan_new_dashboard_0".equals(tag)) {
            return new ActivityPmkisanNewDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pmkisan_new_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPUP: {
          if ("layout/activity_popup_0".equals(tag)) {
            return new ActivityPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYTAG: {
          if ("layout/activity_property_tag_0".equals(tag)) {
            return new ActivityPropertyTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEHRIANUSUCHI: {
          if ("layout/activity_sehri_anusuchi_0".equals(tag)) {
            return new ActivitySehriAnusuchiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sehri_anusuchi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSURVEY: {
          if ("layout/activity_survey_0".equals(tag)) {
            return new ActivitySurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVILLAGEWISE: {
          if ("layout/activity_villagewise_0".equals(tag)) {
            return new ActivityVillagewiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_villagewise is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLICANTLAYOUTFIRST: {
          if ("layout/applicant_layout_first_0".equals(tag)) {
            return new ApplicantLayoutFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for applicant_layout_first is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLICANTLAYOUTSECOND: {
          if ("layout/applicant_layout_second_0".equals(tag)) {
            return new ApplicantLayoutSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for applicant_layout_second is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLICANTLAYOUTTHIRD: {
          if ("layout/applicant_layout_third_0".equals(tag)) {
            return new ApplicantLayoutThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for applicant_layout_third is invalid. Received: " + tag);
        }
        case  LAYOUT_BHUADAPTERUSERLIST: {
          if ("layout/bhu_adapter_user_list_0".equals(tag)) {
            return new BhuAdapterUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bhu_adapter_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BHUADAPTERVILLAGELIST: {
          if ("layout/bhu_adapter_village_list_0".equals(tag)) {
            return new BhuAdapterVillageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bhu_adapter_village_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BHUADHIKARUSERLIST: {
          if ("layout/bhuadhikar_user_list_0".equals(tag)) {
            return new BhuadhikarUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bhuadhikar_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BHUADHIKARUSERUPLOAD: {
          if ("layout/bhuadhikar_user_upload_0".equals(tag)) {
            return new BhuadhikarUserUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bhuadhikar_user_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_BHUADHIKARVILLAGELIST: {
          if ("layout/bhuadhikar_village_list_0".equals(tag)) {
            return new BhuadhikarVillageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bhuadhikar_village_list is invalid. Received: " + tag);
        }
        // Tags are compared verbatim, so the ordinal word must match exactly. A view tagged
        // "layout/bhujal_layout_first_0" but passed with R.layout.bhujal_layout_fifth reaches this
        // case through 33 and still throws.
        case  LAYOUT_BHUJALLAYOUTFIFTH: {
          if ("layout/bhujal_layout_fifth_0".equals(tag)) {
            return new BhujalLayoutFifthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bhujal_layout_fifth is invalid. Received: " + tag);
        }
        case  LAYOUT_BHUJALLAYOUTFIRST: {
          if ("layout/bhujal_layout_first_0".equals(tag)) {
            return new BhujalLayoutFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bhujal_layout_first is invalid. Received: " + tag);
        }
        case  LAYOUT_BHUJALLAYOUTFOURTH: {
          if ("layout/bhujal_layout_fourth_0".equals(tag)) {
            return new BhujalLayoutFourthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bhujal_layout_fourth is invalid. Received: " + tag);
        }
        case  LAYOUT_BHUJALLAYOUTSECOND: {
          if ("layout/bhujal_layout_second_0".equals(tag)) {
            return new BhujalLayoutSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bhujal_layout_second is invalid. Received: " + tag);
        }
        case  LAYOUT_BHUJALLAYOUTTHIRD: {
          if ("layout/bhujal_layout_third_0".equals(tag)) {
            return new BhujalLayoutThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bhujal_layout_third is invalid. Received: " + tag);
        }
        case  LAYOUT_CMBAYUSERLIST: {
          if ("layout/cmbay_user_list_0".equals(tag)) {
            return new CmbayUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cmbay_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CMKKYDOWNLOADVILLAGELIST: {
          if ("layout/cmkky_download_village_list_0".equals(tag)) {
            return new CmkkyDownloadVillageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cmkky_download_village_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CMKKYVILLAGELIST: {
          if ("layout/cmkky_village_list_0".equals(tag)) {
            return new CmkkyVillageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cmkky_village_list is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same rule as activity and item layouts: the mapper does not
        // tell them apart, and only the local number and the tag decide the result.
        case  LAYOUT_FRAGMENTHITGRAHICHAYANAPOORKHATE: {
          if ("layout/fragment_hitgrahi_chayan_apoor_khate_0".equals(tag)) {
            return new FragmentHitgrahiChayanApoorKhateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hitgrahi_chayan_apoor_khate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHITGRAHICHAYANLAMBITKHATE: {
          if ("layout/fragment_hitgrahi_chayan_lambit_khate_0".equals(tag)) {
            return new FragmentHitgrahiChayanLambitKhateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hitgrahi_chayan_lambit_khate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHITGRAHICHAYANPOORKHATE: {
          if ("layout/fragment_hitgrahi_chayan_poor_khate_0".equals(tag)) {
            return new FragmentHitgrahiChayanPoorKhateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hitgrahi_chayan_poor_khate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHITGRAHICHAYANSABHIKHATE: {
          if ("layout/fragment_hitgrahi_chayan_sabhi_khate_0".equals(tag)) {
            return new FragmentHitgrahiChayanSabhiKhateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hitgrahi_chayan_sabhi_khate is invalid. Received: " + tag);
        }
        case  LAYOUT_GEOTAGADDEDCROPLISTACTIVITY: {
          if ("layout/geo_tag_added_crop_list_activity_0".equals(tag)) {
            return new GeoTagAddedCropListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for geo_tag_added_crop_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GRAMLAYOUTFIRST: {
          if ("layout/gram_layout_first_0".equals(tag)) {
            return new GramLayoutFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gram_layout_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCMKKYFARMERLIST: {
          if ("layout/item_cmkky_farmer_list_0".equals(tag)) {
            return new ItemCmkkyFarmerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cmkky_farmer_list is invalid. Received: " + tag);
        }
        // This layout's name ends in khasre while its neighbours end in khate. The tag string and
        // the binding class both follow the layout name as written, so all three must change
        // together if it is renamed.
        case  LAYOUT_ITEMHITGRAHICHAYANAPOORKHASRE: {
          if ("layout/item_hitgrahi_chayan_apoor_khasre_0".equals(tag)) {
            return new ItemHitgrahiChayanApoorKhasreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hitgrahi_chayan_apoor_khasre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHITGRAHICHAYANLAMBITKHATE: {
          if ("layout/item_hitgrahi_chayan_lambit_khate_0".equals(tag)) {
            return new ItemHitgrahiChayanLambitKhateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hitgrahi_chayan_lambit_khate is invalid. Received: " + tag);
        }
        // Local number 50 is the last case here. Number 51, the sabhi khate item layout, continues
        // in internalGetViewDataBinding1.
        case  LAYOUT_ITEMHITGRAHICHAYANPOORKHATE: {
          if ("layout/item_hitgrahi_chayan_poor_khate_0".equals(tag)) {
            return new ItemHitgrahiChayanPoorKhateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hitgrahi_chayan_poor_khate is invalid. Received: " + tag);
        }
        default: {
          // Layouts 51 and above are resolved by the second lookup
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the layout id is not in the table. A known layout never gets here, since
    // every case above returns or throws and the default returns the helper's result.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. No case here builds such a
   * binding, so for every input the result is null. The only other outcome is the RuntimeException
   * when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view variant, so a layout id not in it skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag string such as "layout/item_installment_0" back to its R.layout id. A null tag
   * returns 0 before the table is touched, so that call does not load InnerLayoutIdLookup at all.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises that nested class and fills its map.
    // Java class initialisation runs the static block once, even when several threads arrive at
    // the same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag not in the map gives a null Integer. The null is turned into 0 here rather than
    // unboxed, since unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a numeric binding variable id into its name. Ids outside 0 to 21 return null, because
   * SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and fills its table, and later calls only read it.
    // Each lookup is a binary search over the 22 sorted keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for the modules this one builds on, so their layouts and variables can be
   * resolved alongside the ones here. The map-tool pieces (com.valrerio.seemank) are out of the
   * build and have no mapper, so only the base adapters' mapper is added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, so a caller that adds to or reorders it does not change
    // what the next call returns. The capacity of 2 is only an initial size; the list holds one
    // element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A fresh instance of the library's base adapters mapper is created on each call rather than
    // shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Second half of the switch in getDataBinder, taking local numbers 51 to 60 by the same rule:
   * the tag must equal the expected string exactly, otherwise IllegalArgumentException. The caller
   * has already rejected a null tag, so this method does not check for one again.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // For example, local number 51 with the tag "layout/item_hitgrahi_chayan_sabhi_khate_0"
      // returns an ItemHitgrahiChayanSabhiKhateBindingImpl.
      case  LAYOUT_ITEMHITGRAHICHAYANSABHIKHATE: {
        if ("layout/item_hitgrahi_chayan_sabhi_khate_0".equals(tag)) {
          return new ItemHitgrahiChayanSabhiKhateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hitgrahi_chayan_sabhi_khate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTALLMENT: {
        if ("layout/item_installment_0".equals(tag)) {
          return new ItemInstallmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_installment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPMKISANHITGRAHICHAYAN: {
        if ("layout/item_pm_kisan_hitgrahi_chayan_0".equals(tag)) {
          return new ItemPmKisanHitgrahiChayanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pm_kisan_hitgrahi_chayan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPMKISANMASTERDOWNLOAD: {
        if ("layout/item_pm_kisan_master_download_0".equals(tag)) {
          return new ItemPmKisanMasterDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pm_kisan_master_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHEHRIANUSUCHI: {
        if ("layout/item_shehri_anusuchi_0".equals(tag)) {
          return new ItemShehriAnusuchiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shehri_anusuchi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPDATELOCATION: {
        if ("layout/item_updatelocation_0".equals(tag)) {
          return new ItemUpdatelocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_updatelocation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVERIFICATIONINSTALLMENT: {
        if ("layout/item_verification_installment_0".equals(tag)) {
          return new ItemVerificationInstallmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_verification_installment is invalid. Received: " + tag);
      }
      // Numbers 58 to 60 follow alphabetical order too, so fourth comes before second and third.
      case  LAYOUT_SURFACEWATERFOURTH: {
        if ("layout/surface_water_fourth_0".equals(tag)) {
          return new SurfaceWaterFourthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for surface_water_fourth is invalid. Received: " + tag);
      }
      case  LAYOUT_SURFACEWATERSECOND: {
        if ("layout/surface_water_second_0".equals(tag)) {
          return new SurfaceWaterSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for surface_water_second is invalid. Received: " + tag);
      }
      case  LAYOUT_SURFACEWATERTHIRD: {
        if ("layout/surface_water_third_0".equals(tag)) {
          return new SurfaceWaterThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for surface_water_third is invalid. Received: " + tag);
      }
    }
    // Returned only for a local number that no case here matches. getDataBinder passes this result
    // straight back to its own caller.
    return null;
  }

  /**
   * Binding variable ids 0 to 21 and their names, as in BR. 0 is "_all". The names after it are in
   * alphabetical order, so the ids follow from sorting the names, not from when each variable was
   * added.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 22 matches ids 0 to 21.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "castMasterList");
      sKeys.put(3, "energysourcelist");
      sKeys.put(4, "farmerContactInfoDto");
      // schemeEstablishmentYearList (11) comes before schemestatusList (12) because the uppercase
      // E sorts ahead of the lowercase s.
      sKeys.put(5, "list");
      sKeys.put(6, "methodusedList");
      sKeys.put(7, "model");
      sKeys.put(8, "ownerShipList");
      sKeys.put(9, "permanentlyNotUseList");
      sKeys.put(10, "planningcommandarealist");
      sKeys.put(11, "schemeEstablishmentYearList");
      sKeys.put(12, "schemestatusList");
      sKeys.put(13, "schemeusedlesslist");
      // Uppercase letters sort before lowercase ones in this order. That is why
      // swbElevationFlowlist (14) and swbStorageStatuslist (15) come before swbStoragelist (16)
      // and swbflowschemelist (17).
      sKeys.put(14, "swbElevationFlowlist");
      sKeys.put(15, "swbStorageStatuslist");
      sKeys.put(16, "swbStoragelist");
      sKeys.put(17, "swbflowschemelist");
      sKeys.put(18, "temporarilyNotUseList");
      sKeys.put(19, "tubewelltypelist");
      sKeys.put(20, "upgradePlantsTypelist");
      // viewmodel takes 21, the highest id and the last of the 22 slots reserved by the capacity.
      // Putting an id of 22 or more here would make the SparseArray grow.
      sKeys.put(21, "viewmodel");
    }
  }

  /**
   * Holds the tag-to-layout map in a nested class, so it is built only when getLayoutId first
   * needs it with a non-null tag, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 60 and the default load factor of 0.75, HashMap starts with 64
     * buckets and a threshold of 48. Filling all 60 entries therefore grows the table once, to 128
     * buckets; this touches only setup, not the cost of a lookup.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Keys are the full root tag strings, the same literals the switches compare against, and
      // values are R.layout ids, the reverse of INTERNAL_LAYOUT_ID_LOOKUP. A key spelled
      // differently here than in its switch case would make getLayoutId return 0 for a tag that
      // getDataBinder accepts.
      sKeys.put("layout/activity_add_prarup_gdetails_0", R.layout.activity_add_prarup_gdetails);
      sKeys.put("layout/activity_cases_list_0", R.layout.activity_cases_list);
      sKeys.put("layout/activity_cmkky_search_0", R.layout.activity_cmkky_search);
      sKeys.put("layout/activity_farmer_contact_details_0", R.layout.activity_farmer_contact_details);
      sKeys.put("layout/activity_farmer_notification_0", R.layout.activity_farmer_notification);
      sKeys.put("layout/activity_full_data_0", R.layout.activity_full_data);
      sKeys.put("layout/activity_gram_anusuchi_0", R.layout.activity_gram_anusuchi);
      sKeys.put("layout/activity_micensus_ground_water_scheme_0", R.layout.activity_micensus_ground_water_scheme);
      sKeys.put("layout/activity_micensus_jal_nikay_0", R.layout.activity_micensus_jal_nikay);
      sKeys.put("layout/activity_micensus_jal_nikay_layout_first_0", R.layout.activity_micensus_jal_nikay_layout_first);
      sKeys.put("layout/activity_micensus_jal_nikay_layout_second_0", R.layout.activity_micensus_jal_nikay_layout_second);
      sKeys.put("layout/activity_micensus_jal_nikay_layout_third_0", R.layout.activity_micensus_jal_nikay_layout_third);
      sKeys.put("layout/activity_micensus_surface_water_scheme_0", R.layout.activity_micensus_surface_water_scheme);
      sKeys.put("layout/activity_my_profile_0", R.layout.activity_my_profile);
      sKeys.put("layout/activity_pmkisan_all_village_list_0", R.layout.activity_pmkisan_all_village_list);
      sKeys.put("layout/activity_pmkisan_hit_grahi_0", R.layout.activity_pmkisan_hit_grahi);
      sKeys.put("layout/activity_pmkisan_hitgrahichayan_detail_0", R.layout.activity_pmkisan_hitgrahichayan_detail);
      sKeys.put("layout/activity_pmkisan_master_download_0", R.layout.activity_pmkisan_master_download);
      sKeys.put("layout/activity_pmkisan_new_dashboard_0", R.layout.activity_pmkisan_new_dashboard);
      sKeys.put("layout/activity_popup_0", R.layout.activity_popup);
      sKeys.put("layout/activity_property_tag_0", R.layout.activity_property_tag);
      sKeys.put("layout/activity_sehri_anusuchi_0", R.layout.activity_sehri_anusuchi);
      sKeys.put("layout/activity_survey_0", R.layout.activity_survey);
      sKeys.put("layout/activity_villagewise_0", R.layout.activity_villagewise);
      sKeys.put("layout/applicant_layout_first_0", R.layout.applicant_layout_first);
      sKeys.put("layout/applicant_layout_second_0", R.layout.applicant_layout_second);
      sKeys.put("layout/applicant_layout_third_0", R.layout.applicant_layout_third);
      sKeys.put("layout/bhu_adapter_user_list_0", R.layout.bhu_adapter_user_list);
      sKeys.put("layout/bhu_adapter_village_list_0", R.layout.bhu_adapter_village_list);
      sKeys.put("layout/bhuadhikar_user_list_0", R.layout.bhuadhikar_user_list);
      sKeys.put("layout/bhuadhikar_user_upload_0", R.layout.bhuadhikar_user_upload);
      sKeys.put("layout/bhuadhikar_village_list_0", R.layout.bhuadhikar_village_list);
      sKeys.put("layout/bhujal_layout_fifth_0", R.layout.bhujal_layout_fifth);
      sKeys.put("layout/bhujal_layout_first_0", R.layout.bhujal_layout_first);
      sKeys.put("layout/bhujal_layout_fourth_0", R.layout.bhujal_layout_fourth);
      sKeys.put("layout/bhujal_layout_second_0", R.layout.bhujal_layout_second);
      sKeys.put("layout/bhujal_layout_third_0", R.layout.bhujal_layout_third);
      sKeys.put("layout/cmbay_user_list_0", R.layout.cmbay_user_list);
      sKeys.put("layout/cmkky_download_village_list_0", R.layout.cmkky_download_village_list);
      sKeys.put("layout/cmkky_village_list_0", R.layout.cmkky_village_list);
      sKeys.put("layout/fragment_hitgrahi_chayan_apoor_khate_0", R.layout.fragment_hitgrahi_chayan_apoor_khate);
      sKeys.put("layout/fragment_hitgrahi_chayan_lambit_khate_0", R.layout.fragment_hitgrahi_chayan_lambit_khate);
      sKeys.put("layout/fragment_hitgrahi_chayan_poor_khate_0", R.layout.fragment_hitgrahi_chayan_poor_khate);
      sKeys.put("layout/fragment_hitgrahi_chayan_sabhi_khate_0", R.layout.fragment_hitgrahi_chayan_sabhi_khate);
      sKeys.put("layout/geo_tag_added_crop_list_activity_0", R.layout.geo_tag_added_crop_list_activity);
      sKeys.put("layout/gram_layout_first_0", R.layout.gram_layout_first);
      sKeys.put("layout/item_cmkky_farmer_list_0", R.layout.item_cmkky_farmer_list);
      sKeys.put("layout/item_hitgrahi_chayan_apoor_khasre_0", R.layout.item_hitgrahi_chayan_apoor_khasre);
      sKeys.put("layout/item_hitgrahi_chayan_lambit_khate_0", R.layout.item_hitgrahi_chayan_lambit_khate);
      sKeys.put("layout/item_hitgrahi_chayan_poor_khate_0", R.layout.item_hitgrahi_chayan_poor_khate);
      sKeys.put("layout/item_hitgrahi_chayan_sabhi_khate_0", R.layout.item_hitgrahi_chayan_sabhi_khate);
      sKeys.put("layout/item_installment_0", R.layout.item_installment);
      sKeys.put("layout/item_pm_kisan_hitgrahi_chayan_0", R.layout.item_pm_kisan_hitgrahi_chayan);
      sKeys.put("layout/item_pm_kisan_master_download_0", R.layout.item_pm_kisan_master_download);
      sKeys.put("layout/item_shehri_anusuchi_0", R.layout.item_shehri_anusuchi);
      sKeys.put("layout/item_updatelocation_0", R.layout.item_updatelocation);
      sKeys.put("layout/item_verification_installment_0", R.layout.item_verification_installment);
      sKeys.put("layout/surface_water_fourth_0", R.layout.surface_water_fourth);
      sKeys.put("layout/surface_water_second_0", R.layout.surface_water_second);
      // The 60 entries here correspond one to one with the 60 puts into INTERNAL_LAYOUT_ID_LOOKUP,
      // one for each local layout number.
      sKeys.put("layout/surface_water_third_0", R.layout.surface_water_third);
    }
  }
}
