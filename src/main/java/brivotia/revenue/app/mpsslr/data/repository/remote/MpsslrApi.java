/*
 * Declares the Retrofit endpoints behind Api: every method is a POST whose request object Gson
 * serializes as the JSON body, and each returns an unexecuted Call whose reply decodes into its
 * own model. Relative paths resolve against the base URL set in Api.
 */
package brivotia.revenue.app.mpsslr.data.repository.remote;

import brivotia.revenue.app.mpsslr.data.model.DistrictRequest;
import brivotia.revenue.app.mpsslr.data.model.GPDataModel;
import brivotia.revenue.app.mpsslr.data.model.GPRequest;
import brivotia.revenue.app.mpsslr.data.model.GetDistrictModel;
import brivotia.revenue.app.mpsslr.data.model.KhasraInfoDataModel;
import brivotia.revenue.app.mpsslr.data.model.KhasraInfoRequest;
import brivotia.revenue.app.mpsslr.data.model.KhasraNumDataModel;
import brivotia.revenue.app.mpsslr.data.model.KhasraNumRequest;
import brivotia.revenue.app.mpsslr.data.model.MapClickModel;
import brivotia.revenue.app.mpsslr.data.model.MapClickRequest;
import brivotia.revenue.app.mpsslr.data.model.NewKhasraDataModel;
import brivotia.revenue.app.mpsslr.data.model.NewKhasraRequest;
import brivotia.revenue.app.mpsslr.data.model.TehsilRequest;
import brivotia.revenue.app.mpsslr.data.model.TehsliDataModel;
import brivotia.revenue.app.mpsslr.data.model.VillageDataModel;
import brivotia.revenue.app.mpsslr.data.model.VillageRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MpsslrApi {
    /**
     * Five methods post to this same path, so the server can tell them apart only by the request
     * body; each reads the reply into a different model.
     */
    @POST("getAdminDataFromSP")
    Call<GetDistrictModel> getDistrictList(@Body DistrictRequest districtRequest);

    @POST("getAdminDataFromSP")
    Call<TehsliDataModel> getTehsil(@Body TehsilRequest tehsilRequest);

    @POST("getAdminDataFromSP")
    Call<GPDataModel> getGP(@Body GPRequest gpRequest);

    @POST("getAdminDataFromSP")
    Call<VillageDataModel> getVillage(@Body VillageRequest villageRequest);

    @POST("getAdminDataFromSP")
    Call<KhasraNumDataModel> getKhasraNum(@Body KhasraNumRequest khasraNumRequest);

    /**
     * An absolute URL here overrides the base URL, so this call alone goes to another host.
     */
    @POST("https://saara.mp.gov.in/Services_Live/FarmerAppService/FarmerAppService.svc/Get_KhasraNumber_By_BhuCode")
    Call<NewKhasraDataModel> getKhasraNumberNew(@Body NewKhasraRequest newKhasraRequest);

    @POST("getKhasraInfo")
    Call<KhasraInfoDataModel> getKhasraInfo(@Body KhasraInfoRequest khasraInfoRequest);

    @POST("getAdminUnitsByLatLon")
    Call<MapClickModel> getMapClickInformation(@Body MapClickRequest mapClickRequest);
}
