package brivotia.revenue.app.io.activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Location state of the io review screen, shared by IOFilledKhasraDetailActivity (which follows
 * the GPS) and its IODecisionDialogFragment (which shows it and allows a decision only when the
 * location is correct).
 */
public class SharedViewModel extends ViewModel {
    private final MutableLiveData<String> distanceFromKhasra = new MutableLiveData<>();
    private final MutableLiveData<String> distanceFromVillage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLocationCorrect = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isVillageLocationCorrect = new MutableLiveData<>();
    private final MutableLiveData<String> currentLatLong = new MutableLiveData<>();

    public MutableLiveData<String> getDistanceFromKhasra() {
        return distanceFromKhasra;
    }

    public MutableLiveData<String> getDistanceFromVillage() {
        return distanceFromVillage;
    }

    public MutableLiveData<Boolean> getIsLocationCorrect() {
        return isLocationCorrect;
    }

    public MutableLiveData<Boolean> getIsVillageLocationCorrect() {
        return isVillageLocationCorrect;
    }

    public MutableLiveData<String> getCurrentLatLong() {
        return currentLatLong;
    }
}
