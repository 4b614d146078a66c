/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method maps one server
 * path and request shape to one reply type, and returns an unexecuted Call for the caller to run.
 * Most requests carry a caller-built RequestBody. Some carry typed objects or HashMaps that the
 * registered converter serializes. A few send query strings, form fields or multipart parts
 * instead. The interface holds no state; the Retrofit instance built from it supplies the base
 * URL, converters and HTTP client that every call shares.
 */
package brivotia.revenue.app.retrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brivotia.revenue.app.b1vaachan.response.B1DataInsertResponse;
import brivotia.revenue.app.b1vaachan.response.B1GetResponse;
import brivotia.revenue.app.cmkky.model.AadharAcLinkStatusRes;
import brivotia.revenue.app.cmkky.model.CMkisanUpdatelocation;
import brivotia.revenue.app.cmkky.model.CommonRes;
import brivotia.revenue.app.cmkky.model.UpdateLocationRes;
import brivotia.revenue.app.cropcutting.models.CceResponseData;
import brivotia.revenue.app.cropcutting.models.GetCceDetails;
import brivotia.revenue.app.cropdamage.models.BankInfoResponse;
import brivotia.revenue.app.cropdamage.models.CalamityTypeResponse;
import brivotia.revenue.app.cropdamage.models.FarmerListResponse;
import brivotia.revenue.app.cropdamage.models.GetLossCropResponse;
import brivotia.revenue.app.cropdamage.models.UploadLossInfoResponse;
import brivotia.revenue.app.dashboard.dto.AppVersionInfoResponse;
import brivotia.revenue.app.dashboard.dto.BannerResponse;
import brivotia.revenue.app.dashboard.dto.CheckSSOProfileRegistrationResponse;
import brivotia.revenue.app.dashboard.dto.GetOTPByUserNameResponse;
import brivotia.revenue.app.dashboard.dto.ImageUrlResponse;
import brivotia.revenue.app.dashboard.dto.ProfileDto;
import brivotia.revenue.app.dashboard.dto.QualificationMasterDto;
import brivotia.revenue.app.dashboard.dto.ResponseGetUserInfoByUserId;
import brivotia.revenue.app.dashboard.dto.ResponseGetUserInfoByUserName;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.dashboard.dto.ResponseUserRegSaaraApp;
import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import brivotia.revenue.app.dhaaranaadhikaar.dto.InsertDataResponse;
import brivotia.revenue.app.dhaaranaadhikaar.dto.SurveyDataResponse;
import brivotia.revenue.app.dhaaranaadhikaar.dto.SurveyRequestData;
import brivotia.revenue.app.dhaaranaadhikaar.dto.TeamInfoList;
import brivotia.revenue.app.diary.data.remote.model.AttendanceResponse;
import brivotia.revenue.app.diary.data.remote.model.MPCalendar;
import brivotia.revenue.app.diary.data.remote.model.ResponseCheckPoint;
import brivotia.revenue.app.girdavari.dto.AIGirdavariRes;
import brivotia.revenue.app.girdavari.dto.AccptRejectRes;
import brivotia.revenue.app.girdavari.dto.CheckPointWithVillageResponse;
import brivotia.revenue.app.girdavari.dto.DeleteCropInfoResponse;
import brivotia.revenue.app.girdavari.dto.FarmerCropListByPatwariIdDto;
import brivotia.revenue.app.girdavari.dto.GeoInfoVillageRecords;
import brivotia.revenue.app.girdavari.dto.GetGirdavariOnKhasraResponse;
import brivotia.revenue.app.girdavari.dto.GetUploadedRecords;
import brivotia.revenue.app.girdavari.dto.InsertCropDataResponse;
import brivotia.revenue.app.girdavari.dto.KisangirdavariDto;
import brivotia.revenue.app.girdavari.dto.LandRecordModel;
import brivotia.revenue.app.girdavari.dto.LgdResponse;
import brivotia.revenue.app.girdavari.dto.MapDataResponse;
import brivotia.revenue.app.girdavari.dto.OldNonCropDataResponse;
import brivotia.revenue.app.girdavari.dto.VillageGeoJsonResponse;
import brivotia.revenue.app.girdavari.dto.VillageHierarchyByVillageCodeResponse;
import brivotia.revenue.app.girdavari.maptest.NewMapGISResponse;
import brivotia.revenue.app.girdavari.ror_entry.dto.UpdatedLRRecordDto;
import brivotia.revenue.app.localuser.dto.LyHelpResponse;
import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.DeleteWaterBody;
import brivotia.revenue.app.micensus.dto.FormFinalSubmitStatusRequest;
import brivotia.revenue.app.micensus.dto.GramAnusuchiStatusUpdate;
import brivotia.revenue.app.micensus.dto.GroundWaterMasterResponse;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.GroundWaterScheduleStatusUpdate;
import brivotia.revenue.app.micensus.dto.MinorIrrigationDetailResponse;
import brivotia.revenue.app.micensus.dto.SehriIrrigationDetailResponse;
import brivotia.revenue.app.micensus.dto.ServerApiInsertResponse;
import brivotia.revenue.app.micensus.dto.ShehariAnusuchiStatusUpdate;
import brivotia.revenue.app.micensus.dto.ShehriAnusuchiRequest;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.SurfaceWaterSchemeStatusUpdateRequest;
import brivotia.revenue.app.micensus.dto.UserVillageListResponse;
import brivotia.revenue.app.micensus.dto.VillageAllDataRequest;
import brivotia.revenue.app.micensus.dto.VillageAnusuchiRequest;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.micensus.dto.WaterBodyStatusUpdate;
import brivotia.revenue.app.micensus.dto.jalnikay.WardMasterResponse;
import brivotia.revenue.app.micensus.dto.jalnikay.WaterBodyResponse;
import brivotia.revenue.app.micensus.dto.serfacewater.SerfaceWaterResponse;
import brivotia.revenue.app.micensus.dto.villagewisedata.VillageAnusuchiDataResponse;
import brivotia.revenue.app.nagarettar.model.RuralAssignVillageListResponse;
import brivotia.revenue.app.nagarettar.model.RuralDataAbstractResponse;
import brivotia.revenue.app.nagarettar.model.RuralDeletePlotRorDto;
import brivotia.revenue.app.nagarettar.model.RuralDeleteRORResponse;
import brivotia.revenue.app.nagarettar.model.RuralGeoDataResponse;
import brivotia.revenue.app.nagarettar.model.RuralMapDataVersionResponse;
import brivotia.revenue.app.nagarettar.model.RuralMapFileDataResponse;
import brivotia.revenue.app.nagarettar.model.RuralRORGovTypeListResponse;
import brivotia.revenue.app.nagarettar.model.RuralRenumberingResponse;
import brivotia.revenue.app.nagarettar.model.RuralRoREntrySaveData;
import brivotia.revenue.app.nagarettar.model.RuralRorEntryDataResponse;
import brivotia.revenue.app.nagriya.model.DepartmentUrbanResponse;
import brivotia.revenue.app.nagriya.model.NoyiyatUrbanResponse;
import brivotia.revenue.app.nagriya.model.PropertyDetailResponse;
import brivotia.revenue.app.nagriya.model.SectorResponse;
import brivotia.revenue.app.nagriya.model.UrbanAssignVillageListResponse;
import brivotia.revenue.app.nagriya.model.UrbanDataAbstractResponse;
import brivotia.revenue.app.nagriya.model.UrbanDeletePlotRorDto;
import brivotia.revenue.app.nagriya.model.UrbanDeleteRORResponse;
import brivotia.revenue.app.nagriya.model.UrbanGeoDataResponse;
import brivotia.revenue.app.nagriya.model.UrbanMapDataVersionResponse;
import brivotia.revenue.app.nagriya.model.UrbanMapFileDataResponse;
import brivotia.revenue.app.nagriya.model.UrbanRORGovTypeListResponse;
import brivotia.revenue.app.nagriya.model.UrbanRenumberingResponse;
import brivotia.revenue.app.nagriya.model.UrbanRoREntrySaveData;
import brivotia.revenue.app.nagriya.model.UrbanRorEntryDataResponse;
import brivotia.revenue.app.pmkisan.activity.dto.PMKisanTopUpResponse;
import brivotia.revenue.app.pmkisan.activity.dto.UploadImageResponse;
import brivotia.revenue.app.rcms.model.GetCyberCaseResponseItem;
import brivotia.revenue.app.rcms.prativedan.models.DistrictPrativedan;
import brivotia.revenue.app.rcms.prativedan.models.FromWebGISPrativedanResponse;
import brivotia.revenue.app.rcms.prativedan.models.InsertResponse;
import brivotia.revenue.app.rcms.prativedan.models.PrativedanData;
import brivotia.revenue.app.rcms.prativedan.models.PrativedanList;
import brivotia.revenue.app.rcms.prativedan.models.TahsilPrativedan;
import brivotia.revenue.app.rcms.prativedan.models.VillagePrativedan;
import brivotia.revenue.app.retrofit.models.CommonPostResponse;
import brivotia.revenue.app.retrofit.models.ResendOTPResponse;
import brivotia.revenue.app.retrofit.responses.CommonResponse;
import brivotia.revenue.app.retrofit.responses.DepartmentDto;
import brivotia.revenue.app.retrofit.responses.OfficeMasterDataResponse;
import brivotia.revenue.app.retrofit.responses.PropertySurveyResponse;
import brivotia.revenue.app.retrofit.responses.ResponseDeptUserProfile;
import brivotia.revenue.app.retrofit.responses.UpdateFcm;
import brivotia.revenue.app.retrofit.responses.block.BlockResponse;
import brivotia.revenue.app.retrofit.responses.designation.DesignationResponse;
import brivotia.revenue.app.retrofit.responses.district.DistrictResponse;
import brivotia.revenue.app.retrofit.responses.division.DivisionResponse;
import brivotia.revenue.app.retrofit.responses.halka.HalkaResponse;
import brivotia.revenue.app.retrofit.responses.notificationcount.NotificationCountResponse;
import brivotia.revenue.app.retrofit.responses.office.OfficeResponse;
import brivotia.revenue.app.retrofit.responses.officelevel.OfficeLevelResponse;
import brivotia.revenue.app.retrofit.responses.prativedanApplication.PrativedanApplication;
import brivotia.revenue.app.retrofit.responses.prativedanApplication.PrativedanCountResponse;
import brivotia.revenue.app.retrofit.responses.prativedanApplication.PrativedanResponse;
import brivotia.revenue.app.retrofit.responses.prativedanApplication.PrativedanUpdateResponse;
import brivotia.revenue.app.retrofit.responses.ri.RiResponse;
import brivotia.revenue.app.retrofit.responses.subdivision.SubDivisionResponse;
import brivotia.revenue.app.retrofit.responses.tehsil.TehsilResponse;
import brivotia.revenue.app.supervisor.model.AssignedKhasraResponseItem;
import brivotia.revenue.app.swamitva.model.AssignVillageListResponse;
import brivotia.revenue.app.swamitva.model.DataAbstractResponse;
import brivotia.revenue.app.swamitva.model.DeletePlotRorDto;
import brivotia.revenue.app.swamitva.model.DeleteRORResponse;
import brivotia.revenue.app.swamitva.model.MapDataVersionResponse;
import brivotia.revenue.app.swamitva.model.MapFileDataResponse;
import brivotia.revenue.app.swamitva.model.PropertyByVillageResponse;
import brivotia.revenue.app.swamitva.model.RORGovTypeListResponse;
import brivotia.revenue.app.swamitva.model.RenumberingResponse;
import brivotia.revenue.app.swamitva.model.RoREntrySaveData;
import brivotia.revenue.app.swamitva.model.RorEntryDataResponse;
import brivotia.revenue.app.swamitva.model.SamagraMemberByVillageResponse;
import brivotia.revenue.app.swamitva.model.SwamitwaGeoDataResponse;
import brivotia.revenue.app.swamitva.ror_entry.SamagraByIDRequest;
import brivotia.revenue.app.ticketing_tool.model.CreateResponse;
import brivotia.revenue.app.ticketing_tool.model.DropDownResponse;
import brivotia.revenue.app.ticketing_tool.model.SubHelpTopicResponse;
import brivotia.revenue.app.ticketing_tool.model.TicketDetailsResponse;
import brivotia.revenue.app.ticketing_tool.model.TicketListResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation when this interface is passed to Retrofit.create. Invoking a
 * method only builds a Call: nothing is sent until execute or enqueue runs it. A Call can run only
 * once, so clone it before retrying. Paths that have no scheme and no leading slash are appended
 * to the builder's base URL, so that base URL must end in a slash or Retrofit rejects it.
 */
public interface AppWebService {
    /**
     * Posts to the same path as isMobileExist and parses the same reply type, so for an equal body
     * the two methods send identical requests.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/isMobileExist")
    Call<CceResponseData> GetUploadedRecordsFromFarmer(@Body RequestBody jsonObject);

    /**
     * The body is a prebuilt RequestBody, so Retrofit sends its bytes and content type as they
     * are, with no converter step. A null body makes Retrofit throw IllegalArgumentException when
     * the request is built, not when the method is invoked.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetOTPByUserName")
    Call<GetOTPByUserNameResponse> GetOTPByUserName(@Body RequestBody jsonObject);

    /**
     * Uses the same request style as GetUserInfoByUserName below but parses into its own reply
     * type, so the two are not interchangeable in callers.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetUserInfoByUserId")
    Call<ResponseGetUserInfoByUserId> GetUserInfoByUserId(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetUserInfoByUserName")
    Call<ResponseGetUserInfoByUserName> GetUserInfoByUserName(@Body RequestBody jsonObject);

    /**
     * Has the same path and reply type as GetPropertyDataByVillageCode1 below, so either method
     * produces the same request for the same body.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetULB_PropertyData")
    Call<PropertyByVillageResponse> GetPropertyDataByVillageCode(@Body RequestBody jsonObject);

    /**
     * Lives under the FarmerAppService root rather than PatwariAppServiceLiveNew, yet it still
     * resolves against the same base URL as the patwari calls.
     */
    @POST("Services_live/FarmerAppService/FarmerAppService.svc/Get_SSO_ProfileRegistration_byId")
    Call<CheckSSOProfileRegistrationResponse> Get_SSO_ProfileRegistration_byId(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetULB_PropertyData")
    Call<PropertyByVillageResponse> GetPropertyDataByVillageCode1(@Body RequestBody jsonObject);

    /**
     * Shares its path and reply type with GetSamagraMemberDataByVillageCode1 below, so the two
     * methods are interchangeable on the wire.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_SamagraMembers_Data_By_VillageCode")
    Call<SamagraMemberByVillageResponse> GetSamagraMemberDataByVillageCode(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_SamagraMembers_Data_By_VillageCode")
    Call<SamagraMemberByVillageResponse> GetSamagraMemberDataByVillageCode1(@Body RequestBody jsonObject);

    /**
     * Takes a typed SamagraByIDRequest, which the registered converter serializes. This differs
     * from the RequestBody calls around it, whose text the caller builds.
     * getSamagraDataBySamagraId1 below has the same path, body type and reply type.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_SamagraData_BySamagraId")
    Call<SamagraMemberByVillageResponse> getSamagraDataBySamagraId(@Body SamagraByIDRequest samagraByIDRequest);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_SamagraData_BySamagraId")
    Call<SamagraMemberByVillageResponse> getSamagraDataBySamagraId1(@Body SamagraByIDRequest samagraByIDRequest);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/isMobileExist")
    Call<CceResponseData> isMobileExist(@Body RequestBody jsonObject);

    /**
     * This group and the three calls after it reply with the generic CommonRes, so callers must
     * read the meaning of each reply from its fields rather than from its type.
     */
    @POST("Bhuadhikar_API_Prarup/CMKisanAPI/api/v1/account/Add_prarupGdetails")
    Call<CommonRes> addPGdetails(@Body RequestBody jsonObject);

    @POST("Bhuadhikar_API_Prarup/CMKisanAPI/api/v1/account/Add_userphoto_PrarupG")
    Call<CommonRes> add_userphoto_PrarupG(@Body RequestBody jsonObject);

    @POST("Bhuadhikar_API_Prarup/CMKisanAPI/api/v1/account/Get_VillageList_byuserid")
    Call<CommonRes> pGVillagewise(@Body RequestBody jsonObject);

    @POST("Bhuadhikar_API_Prarup/CMKisanAPI/api/v1/account/Get_Applicants_PrarupGDetails_villegewise")
    Call<CommonRes> pGapplicantsVillegewise(@Body RequestBody jsonObject);

    /**
     * This is the only call in the Bhuadhikar_API_Prarup group that takes an Authorization header.
     * Retrofit leaves out a header whose value is null, so passing null sends the request without
     * one.
     */
    @POST("Bhuadhikar_API_Prarup/CMKisanAPI/api/v1/account/GetApplicantlist_for_prarupG_CaseWise")
    Call<CommonRes> pGDetailsCaseWise(@Body RequestBody jsonObject, @Header("Authorization") String auth);

    @POST("Bhuadhikar_API_Prarup/CMKisanAPI/api/v1/account/Get_Antimadesh_data_PrarupG")
    Call<CommonRes> get_Antimadesh_data_PrarupG(@Body RequestBody jsonObject);

    /**
     * Returns a single list DTO for all farmers' crops tied to the patwari id carried in the body.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/FarmerCropDetailByPatwariID")
    Call<FarmerCropListByPatwariIdDto> getAllfarmerCropListByPatwariID(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/BankDetails")
    Call<BankInfoResponse> getBankDetails(@Body RequestBody jsonObject);

    /**
     * The reply is read as a String, so the result depends on whichever converter factory the
     * Retrofit instance has registered for String.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/MarkSupervisorSurveyResult")
    Call<String> MarkSupervisorSurveyResult(@Body RequestBody body);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/BankDetails")
    Call<BankInfoResponse> getBankDetails();

    /**
     * Takes no arguments, so it also posts an empty body. The reply is the calamity type list.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/CalimityType")
    Call<CalamityTypeResponse> getCalamityType();

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetLossCrop")
    Call<GetLossCropResponse> getLossCrop(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/InsertLossCropNew")
    Call<UploadLossInfoResponse> uploadLossInfo(@Body RequestBody jsonObject);

    /**
     * Works with UpdateCCEVisitPlan and postCCEPart1 below. The two write calls parse into
     * CceResponseData, while this read call parses into GetCceDetails.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetCCEFromUserName")
    Call<GetCceDetails> getCCEFromUserName(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/UpdateCCEVisitPlanNew")
    Call<CceResponseData> UpdateCCEVisitPlan(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/saveCceInfo")
    Call<CceResponseData> postCCEPart1(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetDashboardBanner")
    Call<BannerResponse> getDashboardBanner(@Body RequestBody jsonObject);

    /**
     * A full URL in the annotation replaces the Retrofit base URL entirely, so this call reaches
     * its own host whatever base URL the instance was built with.
     */
    @POST("https://geoportal.mp.gov.in/GetVillageInfoOfPoint/RestServiceImpl.svc/CheckPointWithVillage")
    Call<CheckPointWithVillageResponse> CheckPointWithVillage(@Body RequestBody jsonObject);

    /**
     * Also an absolute URL, so it goes to the same external host as CheckPointWithVillage while
     * parsing a different reply type, ResponseCheckPoint.
     */
    @POST("https://geoportal.mp.gov.in//AdminRestService/RestServiceImpl.svc/CheckPointWithAdminUnit")
    Call<ResponseCheckPoint> checkLatLongWithinLGD(@Body RequestBody jsonObject);

    /**
     * The body is a HashMap<String, String>, which the converter writes as an object with one
     * string member per entry. A HashMap keeps no fixed entry order, so the member order in the
     * posted text can vary.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/OfficeMasterData")
    Call<OfficeMasterDataResponse> getOfficeMasterData(@Body HashMap<String, String> jsonObject);

    /**
     * Also uses a HashMap body, but is served by the FarmerAppService root.
     */
    @POST("Services_live/FarmerAppService/FarmerAppService.svc/ResendOtp")
    Call<ResendOTPResponse> getResendOTP(@Body HashMap<String, String> jsonObject);

    /**
     * Parses into LandRecordModel, the same type getBhu_Abhilekh uses below, so both results can
     * feed the same land record handling.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetKhasra")
    Call<LandRecordModel> getLandRecord(@Body RequestBody jsonObject);

    /**
     * The reply is parsed into a List, so the body has to be a top-level array of items rather
     * than an object wrapping one.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/SurveyStatusModel")
    Call<List<AssignedKhasraResponseItem>> surveyStatusModel(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Bhu_Abhilekh")
    Call<LandRecordModel> getBhu_Abhilekh(@Body RequestBody jsonObject);

    /**
     * Reaches the GetAIGirdavari path even though the method name mentions satellite data. The
     * reply type is AIGirdavariRes.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetAIGirdavari")
    Call<AIGirdavariRes> getSateliteRecord(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetUploadedRecords")
    Call<GetUploadedRecords> getUploadedRecordByPatwari(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetNotificationCount")
    Call<NotificationCountResponse> getNotificationCount(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Getmap_files")
    Call<MapDataResponse> getMapRecord(@Body RequestBody jsonObject);

    /**
     * insertCropData and insertCropDataforIO below post to different paths but parse the same
     * InsertCropDataResponse, so one reply handler can serve both.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/InsertCropData")
    Call<InsertCropDataResponse> insertCropData(@Body RequestBody jsonObject);

    /**
     * Starts with an uppercase letter like a few other methods here, so call sites must match that
     * spelling exactly.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/DeleteCropInfo")
    Call<DeleteCropInfoResponse> DeleteCropInfo(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/InsertCropDataforIO")
    Call<InsertCropDataResponse> insertCropDataforIO(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetGirdavari_OtherSource")
    Call<GetGirdavariOnKhasraResponse> GetGirdavari_OtherSource(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetOldNonCropData")
    Call<OldNonCropDataResponse> getOldNonCropData(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetUpdatedLandRecordfromBhucode")
    Call<UpdatedLRRecordDto> getUpdatedLandRecordfromBhucode(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/FarmerList")
    Call<FarmerListResponse> getFarmerList(@Body RequestBody jsonObject);

    /**
     * Accept and reject from the notification screen both go through this one path. The body
     * decides which action the server applies.
     */
    @POST("Services_live/FarmerAppService/FarmerAppService.svc/UpdateFarmerUploadedDataByPatwari")
    Call<CommonPostResponse> notificationAcceptReject(@Body RequestBody jsonObject);

    @POST("Services_live/FarmerAppService/FarmerAppService.svc/ProfileRegistrationByMobileNo")
    Call<ResponseDeptUserProfile> deptUserProfile(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/UserRegSaaraApp")
    Call<ResponseUserRegSaaraApp> userRegSaaraApp(@Body RequestBody jsonObject);

    /**
     * Resolves under the BhuAdhikarAPI root, which differs from the Bhuadhikar_API_Prarup root
     * used above. The caller supplies the Authorization value.
     */
    @POST("BhuAdhikarAPI/api/Values/api/v1/account/updateprarupkha")
    Call<CommonRes> uploadApplicant(@Body RequestBody jsonObject, @Header("Authorization") String auth);

    /**
     * Uses the same root and header scheme as uploadApplicant, and replies with CommonRes.
     */
    @POST("BhuAdhikarAPI/api/Values/api/v1/account/GetVillageData")
    Call<CommonRes> villageapplicantList(@Body RequestBody jsonObject, @Header("Authorization") String auth);

    /**
     * Sends a multipart request whose metadata travels in three headers, with null header values
     * left out. Retrofit forbids a part name on a MultipartBody.Part parameter, so the caller must
     * build the file part with its own form name and filename. The reply is read as a String.
     */
    @Multipart
    @POST("Services_live/PatwariAppServiceLiveNew/getImage.ashx/")
    Call<String> fileUploaderApi(@Header("UniqueCropId") String uniqueCropId, @Header("DistCode") String DistCode, @Header("BhuCode") String BhuCode, @Part MultipartBody.Part file);

    @Multipart
    @POST("RCMS_Service_New/Namantaran.ashx")
    Call<String> InsertRCMSPrativedanWithFile(@Part("Password") String password, @Part("UserName") String userName, @Part("applicationnumb") String applicationNumb, @Part("ConditionField") String conditionField, @Part("PatwariName") String patwariName, @Part("MobileNo") String mobileNo, @Part("HalkaNo") String halkaNo, @Part("CityNameSectorNo") String cityNameSectorNo, @Part("TehsilId") String tehsilId, @Part("TehsilName") String tehsilName, @Part("DistId") String distId, @Part("DistName") String distName, @Part("Field1") String field1, @Part("Field2") String field2, @Part("Field3") String field3, @Part("Field4") String field4, @Part("Field5") String field5, @Part("Field6") String field6, @Part("Field7") String field7, @Part("Field8") String field8, @Part MultipartBody.Part _file, @Part("Latitude") String lat, @Part("Longitude") String lng, @Part("IPAddress") String IPAddress, @Part("ExtraField1") String ExtraField1, @Part("ExtraField2") String ExtraField2, @Part("ExtraField3") String ExtraField3, @Part("ExtraField4") String ExtraField4);

    /**
     * Posts JSON to the Namantaran service under RCMS_Service_New. The multipart
     * InsertRCMSPrativedanWithFile above reaches the .ashx handler of that service instead.
     */
    @POST("RCMS_Service_New/Namantaran.svc/InsertPatwariPrativedanRCMS")
    Call<InsertResponse> InsertPatwariPrativedanRCMS(@Body RequestBody jsonObject);

    /**
     * The reply is parsed into a list of GetCyberCaseResponseItem, the same item type
     * getCyberCaseDetail uses under the MobileServices root.
     */
    @POST("RCMS_Service_New/Namantaran.svc/GetRCMSCaseDetail")
    Call<List<GetCyberCaseResponseItem>> GetRCMSCaseDetail(@Body RequestBody jsonObject);

    /**
     * Token updates have two endpoints. This one is on the patwari service and parses UpdateFcm,
     * while registration below goes to the CUG API and parses CommonPostResponse.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/UpdateGCM_Token")
    Call<UpdateFcm> updateToken(@Body RequestBody jsonObject);

    @POST("Services_Live/CUGApiLive/api/UpdateGCM_Token")
    Call<CommonPostResponse> registration(@Body RequestBody jsonObject);

    /**
     * The body carries what the server needs to pick version data, and the reply is parsed into
     * AppVersionInfoResponse.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetAppVersion")
    Call<AppVersionInfoResponse> getAppVersion(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/getUploadedRorEntryData")
    Call<RorEntryDataResponse> getUploadedRorEntryData(@Body RequestBody jsonObject);

    /**
     * Opens the Swamitva group that runs through getDataAbstract. The Urban_Survey and
     * Rural_Survey groups further down repeat the same set of operations with their own paths and
     * DTOs.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_Swamitva_NotifiedVillage")
    Call<AssignVillageListResponse> GetSwamitvaAssignVillageList(@Body RequestBody jsonObject);

    /**
     * Get_Swamitva_ReNumberedPlots and Get_Swamitva_ReNumberedPlotsFromHistory below reach
     * different paths but parse the same MapDataVersionResponse, so one renumbering screen can
     * handle both.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_Swamitva_ReNumberedPlots")
    Call<MapDataVersionResponse> Get_Swamitva_ReNumberedPlots(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_Swamitva_Plotno_byHistory")
    Call<MapDataVersionResponse> Get_Swamitva_ReNumberedPlotsFromHistory(@Body RequestBody jsonObject);

    /**
     * Although the path names a map data version, the reply type is MapFileDataResponse.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_Swamitva_MapData_Version")
    Call<MapFileDataResponse> Get_Swamitva_MapData_Version(@Body RequestBody jsonObject);

    /**
     * Posts a typed RenumberingResponse object as the body and gets MapDataVersionResponse back,
     * the same type the renumbered plot reads return.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Update_Swamitva_ROR_byBhucodeGuid")
    Call<MapDataVersionResponse> Update_Swamitva_ROR_byBhucodeGuid(@Body RenumberingResponse jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetSwamitvaGeoDbPlotDataFromBhucode")
    Call<SwamitwaGeoDataResponse> GetSwamitvaGeoDbPlotDataFromBhucode(@Body RequestBody jsonObject);

    /**
     * Saves an ROR entry through the typed RoREntrySaveData. The reply is parsed into
     * ResponseUpdateLoginLogout, the type UpdateLoginLogout also uses.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/SwamitvaInsertRORDataWithUrban")
    Call<ResponseUpdateLoginLogout> swamitvaInsertRORData(@Body RoREntrySaveData roREntrySaveData);

    /**
     * The typed DeleteRORResponse body names the owner record to delete. The reply is the generic
     * ServiceResponse.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/deleteSwamitvaPlotOwnerFromGuid")
    Call<ServiceResponse> deleteSwamitvaPlotOwnerFromGuid(@Body DeleteRORResponse jsonObject);

    /**
     * Takes no parameters, so it posts an empty body and reads the government plot type list.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_SwamitvaGovtPlotType")
    Call<RORGovTypeListResponse> getSwamitvaGovtPlotType();

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/getDataAbstract")
    Call<DataAbstractResponse> getDataAbstract(@Body RequestBody jsonObject);

    /**
     * Posts a login or logout update as a RequestBody. Its reply type is shared with the three ROR
     * insert calls in this interface.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Update_LoginLogout")
    Call<ResponseUpdateLoginLogout> UpdateLoginLogout(@Body RequestBody jsonObject);

    @GET("/RCMS/MAPIT/getJsonLgdGirdwar?")
    Call<GeoInfoVillageRecords> getLandGeoRecord(@Query("districtId") String districtId, @Query("tehsilId") String tehsilId, @Query("lgdcode") String lgdcode);

    @POST("/cadastral/dtsc/getdata")
    Call<VillageGeoJsonResponse> getVillageGeoJson(@Query("lgdcode") String lgdcode, @Query("btype") String btype);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Save_Patwari_Map_Is_Correct")
    Call<LgdResponse> Save_Patwari_Map_Is_Correct(@Body RequestBody jsonObject);

    /**
     * This annotation holds a full URL, so the base URL does not apply to this call.
     */
    @POST("https://saara.mp.gov.in/Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_Village_Hierarchy_By_Village_LGD_Code\n")
    Call<VillageHierarchyByVillageCodeResponse> Get_Village_Hierarchy_Village_Code(@Body RequestBody jsonObject);

    /**
     * Sends the property survey as a HashMap<String, String>, so every value must be converted to
     * a string before the call is made.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/UpdateProperty")
    Call<PropertySurveyResponse> submitPropertySurvey(@Body HashMap<String, String> jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/HelpSupport")
    Call<LyHelpResponse> getHelpMaterial(@Body RequestBody jsonObject);

    /**
     * Saves a profile with saveUserProfile and reads it back with getUserProfile below. Both parse
     * ProfileDto, so a save reply and a read reply share the same model.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/SaveUserProfile")
    Call<ProfileDto> saveUserProfile(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/GetUserProfile")
    Call<ProfileDto> getUserProfile(@Body RequestBody jsonObject);

    /**
     * Fetches a static JSON file with GET under PatwariAppServiceLive, a root without the New
     * suffix used almost everywhere else.
     */
    @GET("Services_live/PatwariAppServiceLive/qualification_type.json")
    Call<QualificationMasterDto> getQualificationJson();

    /**
     * Also uses a HashMap body, and the reply is parsed into CommonResponse.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/SubmitFeedback")
    Call<CommonResponse> submitFeedback(@Body HashMap<String, String> jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Download_Kisan_Girdavari_Survey")
    Call<KisangirdavariDto> getKisan_Girdavari_Survey(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Download_Girdawari_Image")
    Call<ImageUrlResponse> downloadGirdawariImage(@Body RequestBody jsonObject);

    @Streaming
    @GET
    Call<ResponseBody> downloadMapiFileWithAsync(@Url String fileUrl);

    /**
     * Opens the Urban_Survey group, named Nagriya in the method names. It mirrors the Swamitva
     * calls with Urban DTOs, and its paths start with Services_Live, spelled with a capital L.
     */
    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/GetUrbanGeoDbPlotDataFromBhucode")
    Call<UrbanGeoDataResponse> GetNagriyaGeoDbPlotDataFromBhucode(@Body RequestBody jsonObject);

    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Get_Urban_NotifiedVillage")
    Call<UrbanAssignVillageListResponse> GetNagriyaAssignVillageList(@Body RequestBody jsonObject);

    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Get_Urban_ReNumberedPlots")
    Call<UrbanMapDataVersionResponse> Get_Nagriya_ReNumberedPlots(@Body RequestBody jsonObject);

    /**
     * Updates plot survey details. Like the other write calls in this group, it returns the shared
     * ServiceResponse rather than an Urban-specific type.
     */
    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Upd_Urban_Plot_Survey_Details")
    Call<ServiceResponse> updNagriyaPlotSurveyDetails(@Body RequestBody jsonObject);

    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Ins_Urban_Village_Verification_Details")
    Call<ServiceResponse> insertNagriyaVillageVerificationDetail(@Body RequestBody jsonObject);

    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Get_Urban_Plotno_byHistory")
    Call<UrbanMapDataVersionResponse> Get_Nagriya_ReNumberedPlotsFromHistory(@Body RequestBody jsonObject);

    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Get_Urban_MapData_Version")
    Call<UrbanMapFileDataResponse> Get_Nagriya_MapData_Version(@Body RequestBody jsonObject);

    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/getUrbanDataAbstract")
    Call<UrbanDataAbstractResponse> getDataAbstractUrban(@Body RequestBody jsonObject);

    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Urban_getUploadedRorEntryData")
    Call<UrbanRorEntryDataResponse> getUploadedRorEntryDataUrban(@Body RequestBody jsonObject);

    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Get_Urban_Sector_From_Bhucode")
    Call<SectorResponse> Get_Urban_Sector_From_Bhucode(@Body RequestBody jsonObject);

    /**
     * Saves an urban ROR entry through the typed UrbanRoREntrySaveData. The reply type is the same
     * one the Swamitva and Rural inserts use.
     */
    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/UrbanInsertRORDataWithUrban")
    Call<ResponseUpdateLoginLogout> NagriyaInsertRORData(@Body UrbanRoREntrySaveData roREntrySaveData);

    /**
     * Takes no parameters, so it posts an empty body.
     */
    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Get_UrbanGovtPlotType")
    Call<UrbanRORGovTypeListResponse> getNagriyaGovtPlotType();

    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Update_Urban_ROR_byBhucodeGuid")
    Call<UrbanMapDataVersionResponse> Update_Nagriya_ROR_byBhucodeGuid(@Body UrbanRenumberingResponse jsonObject);

    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/deleteUrbanPlotOwnerFromGuid")
    Call<ServiceResponse> deleteNagriyaPlotOwnerFromGuid(@Body UrbanDeleteRORResponse jsonObject);

    /**
     * Reads the Noyiyat master with no arguments, again as a bodyless POST.
     */
    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Urban_GetNoyiyatMaster")
    Call<NoyiyatUrbanResponse> getNoyiyatMasterUrban();

    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Urban_updateDownloadFileStatus")
    Call<ServiceResponse> updateDownloadFileStatusUrban(@Body RequestBody jsonObject);

    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Urban_Getdepartment")
    Call<DepartmentUrbanResponse> getdepartmentUrban(@Body RequestBody jsonObject);

    /**
     * Unlike the other delete calls, it takes a RequestBody, and it returns UrbanDeletePlotRorDto
     * rather than ServiceResponse.
     */
    @POST("Services_Live/Urban_Survey/Urban_Plot_Survey.svc/Delete_Urban_ROR_OrphenRecords")
    Call<UrbanDeletePlotRorDto> deleteRemainingPlotRorUrban(@Body RequestBody jsonObject);

    /**
     * A GET whose query keys begin with a dollar sign are sent as written. The path has no leading
     * slash, so it is appended to the base URL. A null filter or format is left out of the URL.
     */
    @GET("prdodata/sap/zigrs_property_data_srv/propertyinfoSet")
    Call<PropertyDetailResponse> getPropertyDetails(@Query("$filter") String filter, @Query("$format") String format);

    /**
     * Reads the villages for Jayad sown crop, and insertJayadSownCrop below writes to the same
     * feature. Both reply with ServiceResponse.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_Jayad_SownCropVillages")
    Call<ServiceResponse> getJayadSownCropVillages(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Insert_Jayad_SownCrop")
    Call<ServiceResponse> insertJayadSownCrop(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Upd_Swamitva_Plot_Survey_Details")
    Call<ServiceResponse> updSwamitvaPlotSurveyDetails(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Ins_Swamitva_Village_Verification_Details")
    Call<ServiceResponse> insertSwamitvaVillageVerificationDetail(@Body RequestBody jsonObject);

    /**
     * checkNewFileAvailableStatus and updateDownloadFileStatus below are the Swamitva pair for
     * checking whether a newer map file exists and then recording that it was downloaded.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/checkNewFileAvailableStatus")
    Call<ServiceResponse> checkNewFileAvailableStatus(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/updateDownloadFileStatus")
    Call<ServiceResponse> updateDownloadFileStatus(@Body RequestBody jsonObject);

    /**
     * Parses into DeletePlotRorDto, unlike the Swamitva owner delete above, which returns
     * ServiceResponse.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Delete_ROR_OrphenRecords")
    Call<DeletePlotRorDto> deleteRemainingPlotRor(@Body RequestBody jsonObject);

    /**
     * Opens the MICensus calls. Their bodies are typed request objects serialized by the converter
     * instead of prebuilt RequestBody text.
     */
    @POST("Services_Live/MICensusAPI/api/v1/viewalllist")
    Call<VillageAnusuchiDataResponse> getVillageAllData(@Body VillageAllDataRequest villageAllDataRequest);

    /**
     * The first four MICensus writes parse ServiceResponse, while most later ones parse
     * ServerApiInsertResponse. A caller must pick the handler that matches the method it invoked.
     */
    @POST("Services_Live/MICensusAPI/api/v1/update_minorirrigationFinalstatus")
    Call<ServiceResponse> miCENSUSUpdateMinorIrrigationFinalStatus(@Body GramAnusuchiStatusUpdate jsonObject);

    @POST("Services_Live/MICensusAPI/api/v1/update_minorirrigation")
    Call<ServiceResponse> miCENSUSInsertMinorIrrigation(@Body VillageAnusuchiRequest villageAnusuchiRequest);

    @POST("Services_Live/MICensusAPI/api/v1/update_calculation_water_body_final_status")
    Call<ServiceResponse> miCENSUSUpdateShehariAnusuchiFinalStatus(@Body ShehariAnusuchiStatusUpdate jsonObject);

    @POST("Services_Live/MICensusAPI/api/v1/update_calculationwaterbody")
    Call<ServiceResponse> miCENSUSInsertShehariAnusuchi(@Body ShehriAnusuchiRequest shehriAnusuchiRequest);

    @POST("Services_Live/MICensusAPI/api/v1/")
    Call<ServerApiInsertResponse> FormFinalSubmitStatus(@Body FormFinalSubmitStatusRequest jsonObject);

    /**
     * Each water kind has the same set of calls: insert, mark as deleted, update and status
     * update. The insert and update share one request type, and all three deletes reuse
     * DeleteWaterBody.
     */
    @POST("Services_Live/MICensusAPI/api/v1/insert_groundwaterschedule")
    Call<ServerApiInsertResponse> miCENSUSInsertGroundWater(@Body GroundWaterRequest groundWaterRequest);

    @POST("Services_Live/MICensusAPI/api/v1/mark_as_delete_ground_water_body_details")
    Call<ServerApiInsertResponse> miCENSUSDeleteGroundWater(@Body DeleteWaterBody jsonObject);

    @POST("Services_Live/MICensusAPI/api/v1/update_groundwaterschedule")
    Call<ServerApiInsertResponse> miCENSUSUpdateGroundWater(@Body GroundWaterRequest jsonObject);

    @POST("Services_Live/MICensusAPI/api/v1/update_groundwaterschedulestatus")
    Call<ServerApiInsertResponse> miCENSUSUpdateGroundWaterStatusUpdate(@Body GroundWaterScheduleStatusUpdate jsonObject);

    @POST("Services_Live/MICensusAPI/api/v1/insert_surfacewaterscheme")
    Call<ServerApiInsertResponse> miCENSUSInsertSurfaceWater(@Body SurfaceWaterRequest surfaceWaterRequest);

    @POST("Services_Live/MICensusAPI/api/v1/mark_as_delete_surface_water_body_details")
    Call<ServerApiInsertResponse> miCENSUSDeleteSurfaceWater(@Body DeleteWaterBody jsonObject);

    @POST("Services_Live/MICensusAPI/api/v1/update_surfacewaterscheme")
    Call<ServerApiInsertResponse> miCENSUSUpdateSurfaceWater(@Body SurfaceWaterRequest jsonObject);

    @POST("Services_Live/MICensusAPI/api/v1/update_surfacewaterschemestatus")
    Call<ServerApiInsertResponse> miCENSUSUpdateSurfaceWaterStatusUpdate(@Body SurfaceWaterSchemeStatusUpdateRequest jsonObject);

    @POST("Services_Live/MICensusAPI/api/v1/insert_waterbodyschedule")
    Call<ServerApiInsertResponse> miCENSUSInsertWaterbody(@Body WaterBodyRequest waterbodyRequest);

    @POST("Services_Live/MICensusAPI/api/v1/mark_as_delete_water_body_details")
    Call<ServerApiInsertResponse> miCENSUSDeleteWaterbody(@Body DeleteWaterBody jsonObject);

    /**
     * Unlike the other update calls in the water sets, this one parses into ServiceResponse.
     */
    @POST("Services_Live/MICensusAPI/api/v1/update_waterbodyschedule")
    Call<ServiceResponse> miCENSUSUpdateWaterbody(@Body WaterBodyRequest jsonObject);

    @POST("Services_Live/MICensusAPI/api/v1/update_WaterbodySchedulestatus")
    Call<ServerApiInsertResponse> miCENSUSUpdateWaterbodyStatus(@Body WaterBodyStatusUpdate jsonObject);

    /**
     * Begins a cascading lookup: districts, then tehsils for a district, then villages for a
     * tehsil. Each reply is parsed into an ArrayList.
     */
    @POST("RCMS_Service_New/Prativedan.svc/GetAllDistrict")
    Call<ArrayList<DistrictPrativedan>> getDistrictPrativedan(@Body RequestBody jsonObject);

    @POST("RCMS_Service_New/Prativedan.svc/GetAllTehsilsForDistrict")
    Call<ArrayList<TahsilPrativedan>> getTahsilPrativedan(@Body RequestBody jsonObject);

    @POST("RCMS_Service_New/Prativedan.svc/GetAllVillagesForTehsil")
    Call<ArrayList<VillagePrativedan>> getVillagePrativedan(@Body RequestBody jsonObject);

    /**
     * Posts under the MobileServices root and shares the InsertResponse type with
     * InsertPatwariPrativedanRCMS, which lives under RCMS_Service_New.
     */
    @POST("MobileServices/Namantaran.svc/InsertPatwariPrativedan")
    Call<InsertResponse> insertPatwariPrativedan(@Body RequestBody jsonObject);

    @POST("RCMS_Service_New/Prativedan.svc/GetPrativedanListForPatwari")
    Call<ArrayList<PrativedanList>> getPatwariPrativedanList(@Body RequestBody jsonObject);

    // Same endpoint as getPatwariPrativedanList, parsed into the WebGIS response shape
    @POST("RCMS_Service_New/Prativedan.svc/GetPrativedanListForPatwari")
    Call<FromWebGISPrativedanResponse> getPatwariPrativedanWEBGISList(@Body RequestBody jsonObject);

    /**
     * Fetches the detail for one application id. postPrativedanDetail below sends the patwari's
     * update and parses PrativedanUpdateResponse.
     */
    @POST("RCMS_Service_New/Prativedan.svc/GetPrativedanDetailsForAppID")
    Call<PrativedanData> getPatwariPrativedanDetail(@Body RequestBody jsonObject);

    @POST("RCMS_Service_New/Prativedan.svc/PrativedanCount")
    Call<PrativedanCountResponse> getPatwariPrativedanCount(@Body RequestBody jsonObject);

    @POST("RCMS_Service_New/Prativedan.svc/SubmitPatwariPrativedanDetails")
    Call<PrativedanUpdateResponse> postPrativedanDetail(@Body RequestBody jsonObject);

    /**
     * getPrativedanDetails, getPrativedanList and postPrativedanDetailsAndfile form a separate set
     * under the RCMS_BPL_RestService root. The update reply type is the same as
     * postPrativedanDetail's.
     */
    @POST("RCMS_BPL_RestService/Prativedan.svc/GetPrativedan")
    Call<PrativedanResponse> getPrativedanDetails(@Body RequestBody jsonObject);

    @POST("RCMS_BPL_RestService/Prativedan.svc/GetAllPrativedanofHalka")
    Call<ArrayList<PrativedanApplication>> getPrativedanList(@Body RequestBody jsonObject);

    @POST("RCMS_BPL_RestService/Prativedan.svc/UpdatePrativedan")
    Call<PrativedanUpdateResponse> postPrativedanDetailsAndfile(@Body RequestBody jsonObject);

    /**
     * Reads cyber case details from the MobileServices root and returns the same item list type as
     * GetRCMSCaseDetail.
     */
    @POST("MobileServices/Namantaran.svc/GetCyberCaseDetail")
    Call<List<GetCyberCaseResponseItem>> getCyberCaseDetail(@Body RequestBody jsonObject);

    /**
     * Each value is sent as the part its parameter is named after. This method takes 29 parameters
     * against 28 in InsertRCMSPrativedanWithFile, so copying an argument list from one to the other
     * shifts every value after "UserName" onto another part name.
     */
    @Multipart
    @POST("MobileServices/GetCropDamage_Image.ashx")
    Call<String> inserPrativedanWithFile(@Part("Password") String password, @Part("UserName") String userName, @Part("CyberCaseid") String cyberCaseId, @Part("applicationnumb") String applicationNumb, @Part("ConditionField") String conditionField, @Part("PatwariName") String patwariName, @Part("MobileNo") String mobileNo, @Part("HalkaNo") String halkaNo, @Part("CityNameSectorNo") String cityNameSectorNo, @Part("TehsilId") String tehsilId, @Part("TehsilName") String tehsilName, @Part("DistId") String distId, @Part("DistName") String distName, @Part("Field1") String field1, @Part("Field2") String field2, @Part("Field3") String field3, @Part("Field4") String field4, @Part("Field5") String field5, @Part("Field6") String field6, @Part("Field7") String field7, @Part("Field8") String field8, @Part MultipartBody.Part _file, @Part("Latitude") String lat, @Part("Longitude") String lng, @Part("IPAddress") String IPAddress, @Part("ExtraField1") String ExtraField1, @Part("ExtraField2") String ExtraField2, @Part("ExtraField3") String ExtraField3, @Part("ExtraField4") String ExtraField4);

    /**
     * One path handles status changes by both patwari and tehsildar, and the body tells the server
     * which role is acting.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Update_GirdawariStatus_byPatwari_Tehsildar")
    Call<AccptRejectRes> updateGirdavariStatusByPatwariTehsildar(@Body RequestBody jsonObject);

    /**
     * Attendance is written here and read back through get_eDiary_Attendance or the two-date
     * variant below. The write reply type, B1DataInsertResponse, is shared with insertB1Vaachan.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Insert_eDiary_Attendance")
    Call<B1DataInsertResponse> Insert_eDiary_Attendance(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Insert_LGDMAP_Request")
    Call<NewMapGISResponse> Insert_LGDMAP_Request(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_eDiary_Attendance")
    Call<AttendanceResponse> get_eDiary_Attendance(@Body RequestBody jsonObject);

    /**
     * Takes the date range inside the body and parses the same AttendanceResponse as the single
     * attendance read.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_eDiary_Attendance_twoDates")
    Call<AttendanceResponse> get_eDiary_AttendanceBwDates(@Body RequestBody jsonObject);

    /**
     * Opens the CUG master GET calls, which reach Services_Live/CUGApiLive and carry their filters
     * as query parameters.
     */
    @GET("Services_Live/CUGApiLive/api/Department/get")
    Call<DepartmentDto> getDeptList();

    /**
     * Three header values go with every ticketing call, and a null one is left out. The form
     * values are named String parts, followed by the file part, which must carry its own name
     * because a MultipartBody.Part takes none in the annotation.
     */
    @Multipart
    @POST("api/tickets/createTicket")
    Call<CreateResponse> createTicket(@Header("ITSUPPORTSECRETKEY") String secretKey, @Header("RNUM") String rnum, @Header("APPLICATIONCODE") String applicationcode, @Part("email") String email, @Part("name") String name, @Part("deptId") String deptId, @Part("officeId") String officeId, @Part("app_service") String app_service, @Part("helptopicID") String helptopicID, @Part("distId") String distId, @Part("subject") String subject, @Part("description") String description, @Part("subhelptopicid") String subhelptopicid, @Part("refrence_number") String refrence_number, @Part("other_data") String other_data, @Part MultipartBody.Part _file);

    @FormUrlEncoded
    @POST("api/tickets/getSubhelptopic")
    Call<SubHelpTopicResponse> getSubhelptopic(@Header("ITSUPPORTSECRETKEY") String secretKey, @Header("RNUM") String rnum, @Header("APPLICATIONCODE") String applicationcode, @Field("HELPTOPICID") String helptopicID);

    @FormUrlEncoded
    @POST("api/tickets/gettickets")
    Call<TicketListResponse> gettickets(@Header("ITSUPPORTSECRETKEY") String secretKey, @Header("RNUM") String rnum, @Header("APPLICATIONCODE") String applicationcode, @Field("mailID") String mailID, @Field("TicketNumber") String TicketNumber);

    /**
     * The application code is sent twice, once as a header and once as a form field. Callers pass
     * it in both places.
     */
    @FormUrlEncoded
    @POST("api/tickets/getAlldropdown")
    Call<DropDownResponse> getAlldropdown(@Header("ITSUPPORTSECRETKEY") String secretKey, @Header("RNUM") String rnum, @Header("APPLICATIONCODE") String applicationcode, @Field("APPLICATIONCODE") String APPLICATIONCODE);

    @FormUrlEncoded
    @POST("api/tickets/getticketsdetails")
    Call<TicketDetailsResponse> getticketsdetails(@Header("ITSUPPORTSECRETKEY") String secretKey, @Header("RNUM") String rnum, @Header("APPLICATIONCODE") String applicationcode, @Field("TicketId") String TicketId);

    /**
     * Posts the location update as a RequestBody. getCMkisanUpdatelocation below reads the data
     * that such an update works on.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Update_CMkisan_Location")
    Call<UpdateLocationRes> updateCMkisanLocation(@Body RequestBody CMkisanUpdateLocationDto);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_CMkisan_datafor_updatelocation")
    Call<CMkisanUpdatelocation> getCMkisanUpdatelocation(@Body RequestBody jsonObject);

    @GET("Services_Live/CUGApiLive/api/Division/get")
    Call<DivisionResponse> getDivisionList();

    @GET("Services_Live/CUGApiLive/api/District/get")
    Call<DistrictResponse> getDistrictList();

    /**
     * The master lists form a chain. Subdivision, tehsil and block take a district code; RI circle
     * adds a tehsil code; halka adds an RI circle code. Each level's codes come from the level
     * above.
     */
    @GET("Services_Live/CUGApiLive/api/SubDivision/get")
    Call<SubDivisionResponse> getSubDivisionList(@Query("distCode") String distCode);

    @GET("Services_Live/CUGApiLive/api/Tehsil/get")
    Call<TehsilResponse> getTehsilList(@Query("distCode") String distCode);

    @GET("Services_Live/CUGApiLive/api/RICircle/get")
    Call<RiResponse> getRiList(@Query("distCode") String distCode, @Query("tehCode") String tehCode);

    @GET("Services_Live/CUGApiLive/api/Halka/get")
    Call<HalkaResponse> getHalkaList(@Query("distCode") String distCode, @Query("tehCode") String tehCode, @Query("rICircleCode") String rICircleCode);

    @GET("Services_Live/CUGApiLive/api/Block/get")
    Call<BlockResponse> getBlockList(@Query("distCode") String distCode);

    /**
     * Takes eight optional filters, and a null value drops its key from the query. The department
     * key here is spelled deptId, while getOfficeLevelList below uses deptID, so the spellings
     * must not be swapped.
     */
    @GET("Services_Live/CUGApiLive/api/Office/get")
    Call<OfficeResponse> getOfficeList(@Query("officeLevelId") String officeLevelId, @Query("divisionCode") String divisionCode, @Query("distCode") String distCode, @Query("subDivCode") String subDivCode, @Query("tehCode") String tehCode, @Query("rICircleCode") String rICircleCode, @Query("halkaCode") String halkaCode, @Query("deptId") String deptId);

    @GET("Services_Live/CUGApiLive/api/OfficeLevel/get")
    Call<OfficeLevelResponse> getOfficeLevelList(@Query("deptID") String deptID);

    @GET("Services_Live/CUGApiLive/api/Designation/get")
    Call<DesignationResponse> getDesignationList(@Query("officeLevelId") String officeLevelId);

    /**
     * Reads PM-Kisan top-up beneficiaries. patwariVerification below posts the verification and
     * parses UploadImageResponse.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/PMKisan_TOPUP_actualBenificiary")
    Call<PMKisanTopUpResponse> getPMKisanTOPUPActualBenificiary(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/TopUp_Updt_Patwari_Verification")
    Call<UploadImageResponse> patwariVerification(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/AadharAcLinkStatus")
    Call<AadharAcLinkStatusRes> getAdharlinkData(@Body RequestBody jsonObject);

    /**
     * Posts the CM Kisan login without an Authorization header. The other calls in this group take
     * that header as a parameter from the caller.
     */
    @POST("saaraapi/cmkisanapi/api/v1/account/logincmkisan")
    Call<CommonRes> logincmkisan(@Body RequestBody jsonObject);

    @GET("saaraapi/cmkisanapi/api/v1/account/getInstallmentListWithCount")
    Call<CommonRes> getInsCount(@Query("villagecode") String villagecode, @Header("Authorization") String auth);

    @GET("saaraapi/cmkisanapi/api/v1/account/DownloadBeneficiaryList")
    Call<CommonRes> getBeneficiaryData(@Query("bhuCode") String bhuCode, @Header("Authorization") String auth);

    /**
     * Sends four query values; the applicant id, flag and IP value go into the URL in parameter
     * order.
     */
    @GET("saaraapi/cmkisanapi/api/v1/account/searchBeneficiary")
    Call<CommonRes> searchBeneficiary(@Query("applicantid") String applicantid, @Query("flag") String flag, @Query("myip") String myip, @Header("Authorization") String auth);

    @GET("saaraapi/cmkisanapi/api/v1/account/InstallmentWiseVerificationTarget")
    Call<CommonRes> InstallmentWiseVerificationTarget(@Query("userID") String userID, @Query("Insid") String Insid, @Query("Bhucode") String Bhucode, @Header("Authorization") String auth);

    /**
     * The one POST in this group. It sends a RequestBody together with the Authorization header
     * and parses the generic CommonRes.
     */
    @POST("saaraapi/cmkisanapi/api/v1/account/Uploadverificationdata")
    Call<CommonRes> Uploadverificationdata(@Body RequestBody jsonObject, @Header("Authorization") String auth);

    /**
     * The category master reply is parsed into a List, while the three master calls below parse
     * single wrapper objects.
     */
    @GET("Services_Live/MICensusAPI/api/v1/category")
    Call<List<CastMasterResponse>> getMICENSUSCategoryMasters();

    @GET("Services_Live/MICensusAPI/api/v1/groundmasters")
    Call<GroundWaterMasterResponse> getGroundWaterMasterResponse();

    @GET("Services_Live/MICensusAPI/api/v1/waterbodymasters")
    Call<WaterBodyResponse> getWaterBodyMasters();

    @GET("Services_Live/MICensusAPI/api/v1/surfacemasters")
    Call<SerfaceWaterResponse> getSerfaceWaterMasterResponse();

    /**
     * The user id is sent under the query key "UserId". The reply is a bare JSON array, hence the
     * List.
     */
    @GET("Services_Live/MICensusAPI/api/v1/getvillagemappinglist")
    Call<List<UserVillageListResponse>> getVillageMappingList(@Query("UserId") String userId);

    /**
     * The query string is fixed in the annotation and the method takes no parameters, so every
     * call requests the same URL relative to the base URL.
     */
    @GET("api/DigitalAPI?key=YOUR_API_KEY&DataFor=Calander&data_Typeff=0")
    Call<MPCalendar> get_mp_diary_calendar();

    /**
     * insertB1Vaachan and getB1VaachanDataByPatwariIdOrlgd form a write and read pair. The read
     * takes either a patwari id or a bhu code in its body.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Insert_B1Vachan")
    Call<B1DataInsertResponse> insertB1Vaachan(@Body RequestBody jsonObject);

    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Get_B1_Vachan_By_UserID_or_BhuCode")
    Call<B1GetResponse> getB1VaachanDataByPatwariIdOrlgd(@Body RequestBody jsonObject);

    /**
     * Reaches the same path with the same ID and Flag queries as getTeamInfoList below, but parses
     * into SurveyDataResponse. The flag value chooses which of the two reply shapes the caller
     * should expect.
     */
    @GET("citizen/DharanAdhikar.asmx/GetDharanAdhikarUserDtl")
    Call<SurveyDataResponse> getDharanAdhikarUserDtl(@Query("ID") String id, @Query("Flag") String flag);

    @GET("citizen/DharanAdhikar.asmx/GetDharanAdhikarUserDtl")
    Call<TeamInfoList> getTeamInfoList(@Query("ID") String id, @Query("Flag") String flag);

    /**
     * Posts a typed SurveyRequestData to the patwari service, even though the matching reads above
     * go to a separate citizen path.
     */
    @POST("Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/Insert_DharanAdhikar")
    Call<InsertDataResponse> insertDharanAdhikar(@Body SurveyRequestData surveyRequestData);

    /**
     * Sends the local body code under the query key LocalBodyCodeLGD, and the reply is parsed into
     * a list of wards.
     */
    @GET("Services_Live/MICensusAPI/api/v1/ward")
    Call<List<WardMasterResponse>> getWardMasters(@Query("LocalBodyCodeLGD") String ulbCode);

    /**
     * Both codes are sent as query parameters, and either one is left out of the URL when null.
     */
    @GET("Services_Live/MICensusAPI/api/v1/getcalculationwaterbodieswardwisebyulb")
    Call<SehriIrrigationDetailResponse> getCalculateWaterBodiesByULB(@Query("UrbanLocalBodyLGDCode") String UrbanLocalBodyLGDCode, @Query("Village_LGD_Code") String Village_LGD_Code);

    @GET("Services_Live/MICensusAPI/api/v1/getminorirrigationcountbyvillage")
    Call<MinorIrrigationDetailResponse> getMinorIrrigationResponseByVillage(@Query("VillageCode") String VillageCode);

    ///////////////////////////////////////// RURAL ////////////////////////////////////
    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/GetRuralGeoDbPlotDataFromBhucode")
    Call<RuralGeoDataResponse> GetRuralGeoDbPlotDataFromBhucode(@Body RequestBody jsonObject);

    /**
     * The Rural_Survey calls follow the same layout as the Urban group: reads and renumbering with
     * RequestBody, typed bodies for ROR save, owner delete and renumber update, and
     * ServiceResponse for status writes.
     */
    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/Get_Rural_NotifiedVillage")
    Call<RuralAssignVillageListResponse> GetRuralAssignVillageList(@Body RequestBody jsonObject);

    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/Rural_getUploadedRorEntryData")
    Call<RuralRorEntryDataResponse> getUploadedRorEntryDataRural(@Body RequestBody jsonObject);

    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/getRuralDataAbstract")
    Call<RuralDataAbstractResponse> getDataAbstractRural(@Body RequestBody jsonObject);

    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/Get_Rural_MapData_Version")
    Call<RuralMapFileDataResponse> Get_Rural_MapData_Version(@Body RequestBody jsonObject);

    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/Get_Rural_ReNumberedPlots")
    Call<RuralMapDataVersionResponse> Get_Rural_ReNumberedPlots(@Body RequestBody jsonObject);

    /**
     * Saves a rural ROR entry with the typed RuralRoREntrySaveData. The reply type is the same one
     * the Swamitva and urban inserts use.
     */
    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/RuralInsertRORDataWithUrban")
    Call<ResponseUpdateLoginLogout> RuralInsertRORData(@Body RuralRoREntrySaveData roREntrySaveData);

    /**
     * Takes a RequestBody and returns RuralDeletePlotRorDto, while deleteRuralPlotOwnerFromGuid
     * below takes a typed object and returns ServiceResponse.
     */
    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/Delete_Rural_ROR_OrphenRecords")
    Call<RuralDeletePlotRorDto> deleteRemainingPlotRorRural(@Body RequestBody jsonObject);

    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/deleteRuralPlotOwnerFromGuid")
    Call<ServiceResponse> deleteRuralPlotOwnerFromGuid(@Body RuralDeleteRORResponse deleteRORResponse);

    /**
     * Takes no parameters and posts an empty body to read the rural government plot types.
     */
    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/Get_RuralGovtPlotType")
    Call<RuralRORGovTypeListResponse> getRuralGovtPlotType();

    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/Get_Rural_Plotno_byHistory")
    Call<RuralMapDataVersionResponse> Get_Rural_ReNumberedPlotsFromHistory(@Body RequestBody jsonObject);

    /**
     * Posts a typed RuralRenumberingResponse, and the reply is parsed into the same type the rural
     * renumbered plot reads return.
     */
    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/Update_Rural_ROR_byBhucodeGuid")
    Call<RuralMapDataVersionResponse> Update_Rural_ROR_byBhucodeGuid(@Body RuralRenumberingResponse jsonObject);

    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/Upd_Rural_Plot_Survey_Details")
    Call<ServiceResponse> updRuralPlotSurveyDetails(@Body RequestBody jsonObject);

    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/Ins_Rural_Village_Verification_Details")
    Call<ServiceResponse> insertRuralVillageVerificationDetail(@Body RequestBody jsonObject);

    /**
     * Records a rural map file download, the counterpart of updateDownloadFileStatus and
     * updateDownloadFileStatusUrban.
     */
    @POST("Services_Live/Rural_Survey/Rural_Plot_Survey.svc/Rural_updateDownloadFileStatus")
    Call<ServiceResponse> updateDownloadFileStatusRural(@Body RequestBody jsonObject);
}
