/*
 * Pairs the dashboard's request calls with their result callbacks. Each Presenter method takes a
 * request object plus the progress message to show while it runs. On success the implementation
 * answers through the View method with the matching name and passes it the parsed model.
 * DashboardPresenter reports every failure through showAPIError and never calls either
 * somethingWentWrong overload.
 */
package brivotia.revenue.app.mpsslr.view.dashboard;

import brivotia.revenue.app.mpsslr.data.model.DistrictRequest;
import brivotia.revenue.app.mpsslr.data.model.GPDataModel;
import brivotia.revenue.app.mpsslr.data.model.GPRequest;
import brivotia.revenue.app.mpsslr.data.model.GetDistrictModel;
import brivotia.revenue.app.mpsslr.data.model.KhasraInfoDataModel;
import brivotia.revenue.app.mpsslr.data.model.KhasraInfoRequest;
import brivotia.revenue.app.mpsslr.data.model.MapClickModel;
import brivotia.revenue.app.mpsslr.data.model.MapClickRequest;
import brivotia.revenue.app.mpsslr.data.model.NewKhasraDataModel;
import brivotia.revenue.app.mpsslr.data.model.NewKhasraRequest;
import brivotia.revenue.app.mpsslr.data.model.TehsilRequest;
import brivotia.revenue.app.mpsslr.data.model.TehsliDataModel;
import brivotia.revenue.app.mpsslr.data.model.VillageDataModel;
import brivotia.revenue.app.mpsslr.data.model.VillageRequest;

public interface DashboardContract {
    /**
     * In DashboardPresenter these calls return at once, and the result reaches the View later.
     */
    interface Presenter {
        void getDistrict(DistrictRequest loginRequest, String message);
        void getTehsil(TehsilRequest loginRequest, String message);
        void getGP(GPRequest loginRequest, String message);
        void getVillage(VillageRequest loginRequest, String message);
        void getKhasraNumNew(NewKhasraRequest loginRequest, String message);
        void getKhasraInfo(KhasraInfoRequest loginRequest, String message);
        void getMapClickInformation(MapClickRequest loginRequest, String message);
    }

    /**
     * Each show method receives a non-null body, because DashboardPresenter sends null or
     * unsuccessful responses to showAPIError instead.
     */
    interface View {
        void showDistrict(GetDistrictModel getDistrictModel);
        void showTehsil(TehsliDataModel tehsliDataModel);
        void showGP(GPDataModel gpModel);
        void showVillage(VillageDataModel villageDataModel);
        void showKhasraNumNew(NewKhasraDataModel newKhasraDataModel);
        void showKhasraInfo(KhasraInfoDataModel khasraInfoDataModel);
        void showMapClickInformation(MapClickModel mapClickModel);
        void showAPIError();
        void somethingWentWrong(String message);
        void somethingWentWrong();
    }
}
