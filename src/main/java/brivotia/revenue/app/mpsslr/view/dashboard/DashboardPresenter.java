/*
 * Runs the dashboard's lookups against the remote API and hands the results to the view. Every
 * request method follows one pattern. It shows the progress dialog with the caller's message and
 * enqueues the matching call from repository.getRemoteService().getMpsslrApi(). In the callback it
 * hides the progress and passes a successful non-null body to the view's show method. An error
 * status, a null body or a transport failure goes to showAPIError instead. No call is tracked or
 * cancelled, so overlapping requests each dismiss the progress when they finish.
 */
package brivotia.revenue.app.mpsslr.view.dashboard;

import android.content.Context;
import android.util.Log;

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
import brivotia.revenue.app.mpsslr.data.repository.Repository;
import brivotia.revenue.app.mpsslr.utils.ProgressLoading;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardPresenter implements DashboardContract.Presenter {

    private Context context;
    /**
     * Source of the Retrofit API, which each request looks up through
     * getRemoteService().getMpsslrApi() at call time rather than keeping a stored reference.
     */
    private Repository repository;
    /**
     * Receives every success and error callback from the requests below.
     */
    private DashboardContract.View view;

    /**
     * Package-private, so only code in the dashboard package can build the presenter.
     */
    DashboardPresenter(Context context, Repository repo, DashboardContract.View dashboardView) {
        this.context = context;
        this.repository = repo;
        this.view = dashboardView;
    }

    @Override
    public void getDistrict(DistrictRequest request, String message) {
        ProgressLoading.show(message);
        // enqueue runs the HTTP call asynchronously and returns immediately, so the progress stays
        // visible until one of the two callbacks below runs.
        repository.getRemoteService().getMpsslrApi().getDistrictList(request)
                .enqueue(new Callback<GetDistrictModel>() {
                    @Override
                    public void onResponse(Call<GetDistrictModel> call, Response<GetDistrictModel> response) {
                        // Progress is dismissed before the status check, so an HTTP error or an
                        // empty body still hides it. In that case the view gets showAPIError.
                        ProgressLoading.dismiss();
                        // Both checks are needed. An HTTP 500 fails isSuccessful, while a 200
                        // whose body parsed to null passes it and would hand the view a null
                        // model.
                        if (response.isSuccessful() && response.body() != null) {
                            // Logs the response's status and URL, not the parsed body.
                            Log.d("resp", response.toString());
                            GetDistrictModel districtListResponse = response.body();
                            // The view gets the body object itself, and none of its fields are
                            // checked here.
                            view.showDistrict(districtListResponse);

                        } else {
                            // Reached for any non-2xx status, for example 404 or 500, and for a
                            // 2xx response with no body.
                            view.showAPIError();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetDistrictModel> call, Throwable t) {
                        Log.d("error", "error");
                        // Here the error is shown before the progress is hidden, the reverse of
                        // the order in onResponse.
                        view.showAPIError();
                        ProgressLoading.dismiss();

                    }
                });
    }

    @Override
    public void getTehsil(TehsilRequest request, String message) {
        // Same flow as getDistrict. A failed status or a null body hides the progress and
        // calls showAPIError.
        ProgressLoading.show(message);
        repository.getRemoteService().getMpsslrApi().getTehsil(request)
                .enqueue(new Callback<TehsliDataModel>() {
                    @Override
                    public void onResponse(Call<TehsliDataModel> call, Response<TehsliDataModel> response) {
                        ProgressLoading.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            Log.d("resp", response.toString());
                            TehsliDataModel tehsliDataModel = response.body();
                            view.showTehsil(tehsliDataModel);

                        } else {
                            view.showAPIError();
                        }
                    }

                    @Override
                    public void onFailure(Call<TehsliDataModel> call, Throwable t) {
                        Log.d("error", "error");
                        view.showAPIError();
                        ProgressLoading.dismiss();

                    }
                });
    }

    @Override
    public void getGP(GPRequest gpRequest, String message) {
        ProgressLoading.show(message);
        repository.getRemoteService().getMpsslrApi().getGP(gpRequest)
                .enqueue(new Callback<GPDataModel>() {
                    @Override
                    public void onResponse(Call<GPDataModel> call, Response<GPDataModel> response) {
                        ProgressLoading.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            Log.d("resp", response.toString());
                            GPDataModel gpDataModel = response.body();
                            view.showGP(gpDataModel);

                        } else {
                            view.showAPIError();
                        }
                    }

                    @Override
                    public void onFailure(Call<GPDataModel> call, Throwable t) {
                        Log.d("error", "error");
                        view.showAPIError();
                        ProgressLoading.dismiss();

                    }
                });
    }

    @Override
    public void getVillage(VillageRequest villageRequest, String message) {
        ProgressLoading.show(message);
        repository.getRemoteService().getMpsslrApi().getVillage(villageRequest)
                .enqueue(new Callback<VillageDataModel>() {
                    @Override
                    public void onResponse(Call<VillageDataModel> call, Response<VillageDataModel> response) {
                        ProgressLoading.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            Log.d("resp", response.toString());
                            VillageDataModel villageDataModel = response.body();
                            view.showVillage(villageDataModel);

                        } else {
                            view.showAPIError();
                        }
                    }

                    @Override
                    public void onFailure(Call<VillageDataModel> call, Throwable t) {
                        Log.d("error", "error");
                        view.showAPIError();
                        ProgressLoading.dismiss();

                    }
                });
    }

    @Override
    public void getKhasraNumNew(NewKhasraRequest newKhasraRequest, String message) {
        ProgressLoading.show(message);
        repository.getRemoteService().getMpsslrApi().getKhasraNumberNew(newKhasraRequest)
                .enqueue(new Callback<NewKhasraDataModel>() {
                    @Override
                    public void onResponse(Call<NewKhasraDataModel> call, Response<NewKhasraDataModel> response) {
                        ProgressLoading.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            Log.d("resp", response.toString());
                            NewKhasraDataModel newKhasraDataModel = response.body();
                            view.showKhasraNumNew(newKhasraDataModel);

                        } else {
                            view.showAPIError();
                        }
                    }

                    @Override
                    public void onFailure(Call<NewKhasraDataModel> call, Throwable t) {
                        Log.d("error", "error");
                        view.showAPIError();
                        ProgressLoading.dismiss();

                    }
                });
    }

    @Override
    public void getKhasraInfo(KhasraInfoRequest khasraInfoRequest, String message) {
        ProgressLoading.show(message);
        repository.getRemoteService().getMpsslrApi().getKhasraInfo(khasraInfoRequest)
                .enqueue(new Callback<KhasraInfoDataModel>() {
                    @Override
                    public void onResponse(Call<KhasraInfoDataModel> call, Response<KhasraInfoDataModel> response) {
                        ProgressLoading.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            Log.d("resp", response.toString());
                            KhasraInfoDataModel khasraInfoDataModel = response.body();
                            view.showKhasraInfo(khasraInfoDataModel);

                        } else {
                            view.showAPIError();
                        }
                    }

                    @Override
                    public void onFailure(Call<KhasraInfoDataModel> call, Throwable t) {
                        Log.d("error", "error");
                        view.showAPIError();
                        ProgressLoading.dismiss();

                    }
                });
    }

    @Override
    public void getMapClickInformation(MapClickRequest mapClickRequest, String message) {
        ProgressLoading.show(message);
        repository.getRemoteService().getMpsslrApi().getMapClickInformation(mapClickRequest)
                .enqueue(new Callback<MapClickModel>() {
                    @Override
                    public void onResponse(Call<MapClickModel> call, Response<MapClickModel> response) {
                     ProgressLoading.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            Log.d("resp", response.toString());
                            MapClickModel mapClickModel = response.body();
                            view.showMapClickInformation(mapClickModel);
                        } else {
                            view.showAPIError();
                        }
                    }

                    @Override
                    public void onFailure(Call<MapClickModel> call, Throwable t) {
                        Log.d("error", "error");
                        view.showAPIError();
                        // As in the other failure handlers, the progress is dismissed only after
                        // showAPIError returns.
                        ProgressLoading.dismiss();
                    }
                });
    }
}
