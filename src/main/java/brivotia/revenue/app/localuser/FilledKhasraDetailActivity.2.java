package brivotia.revenue.app.localuser;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AIListAdapter;
import brivotia.revenue.app.girdavari.adapter.KisanListAdapter;
import brivotia.revenue.app.girdavari.adapter.PatwariListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Screen for one khasra that lets the user accept the satellite, farmer or own crop entry, or
 * reject all of them. The str* fields must be filled before the dialog is built, because the
 * dialog labels and every database call use them.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop {

    DatabaseHelper dbHelper;
    String strFarmerName="";
    String strKhasraNumber="";
    String strKhasraSowingArea="";
    String strKhasraID="";
    String strVillageCode ="";
    Boolean isCropRejected = false;

    String btnTag = "";
    String encDetail = "";
    TextView Dialoglocation;

   boolean isLocationCorrect= false;
    boolean isVillageLocationCorrect= false;

    /**
     * Builds and shows the comparison dialog. A source's list may be empty but not null, since
     * each size() is read directly. The three accept buttons share one flow: confirm, check
     * location, then either accept the khasra or open crop entry.
     */
    private void showDialogWithFarmerGirdavariEntry(final ArrayList<AICropListItem> AICroplist, final ArrayList<SavedCropDto> kisanCropList, ArrayList<SavedCropDto> patwariCropList) {
        View dialogView = View.inflate(FilledKhasraDetailActivity.this, R.layout.dialog_kisangir, null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);

        RecyclerView recyclerGir = dialogView.findViewById(R.id.recyclerGIR);
        RecyclerView recyclerAi = dialogView.findViewById(R.id.recyclerAI);
        RecyclerView recyclerPatwari = dialogView.findViewById(R.id.recyclerPatwari);
        Button btnAI = dialogView.findViewById(R.id.txt_AI);
        Button btnKisan = dialogView.findViewById(R.id.txt_kisan);
        Button btnSelf = dialogView.findViewById(R.id.txt_self);
        Button btnReject = dialogView.findViewById(R.id.txt_reject);

        TextView txtKisanNoData = dialogView.findViewById(R.id.txt_kisanNodata);
        TextView txtSatelliteNoData = dialogView.findViewById(R.id.txt_satteliteNodata);
        TextView txtPatwariNoData = dialogView.findViewById(R.id.txt_patwariNodata);

        TextView inputName= dialogView.findViewById(R.id.input_name);
        TextView inputKhasraNo= dialogView.findViewById(R.id.input_khasra_no);
        TextView inputArea= dialogView.findViewById(R.id.input_area);
          // Kept in a field because the accept handlers read its current text as the toast shown
          // when the location check fails.
          Dialoglocation= dialogView.findViewById(R.id.txt_distance);


        inputArea.setText("क्षेत्र (हे.)- "+strKhasraSowingArea);
        inputKhasraNo.setText("खसरा नंबर- "+strKhasraNumber+ " [LGD -"+strVillageCode+"]");
        inputName.setText("नाम- "+strFarmerName);



        // With no farmer entry, the farmer accept button is hidden, so its handler never runs on
        // an empty list.
        if(kisanCropList.size()!=0) {
            recyclerGir.setAdapter(new KisanListAdapter(FilledKhasraDetailActivity.this,kisanCropList));
        }else {

            txtKisanNoData.setVisibility(View.VISIBLE);
            btnKisan.setVisibility(View.GONE);
        }

        // The satellite button is hidden the same way when there is no satellite data.
        if(AICroplist.size()!=0) {
            recyclerAi.setAdapter(new AIListAdapter(FilledKhasraDetailActivity.this,AICroplist));

        }else {
            txtSatelliteNoData.setVisibility(View.VISIBLE);
            btnAI.setVisibility(View.GONE);
        }

        // The own-entry button stays visible even when this list is empty. Accepting it then runs
        // no loop iteration and only dismisses the dialog, with no database change.
        if(patwariCropList.size()!=0) {
            recyclerPatwari.setAdapter(new PatwariListAdapter(FilledKhasraDetailActivity.this,patwariCropList));
        }else {
            txtPatwariNoData.setVisibility(View.VISIBLE);
        }





      btnAI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's tag becomes the recorded choice, so each button must carry a tag in
                // the layout or toString() throws.
                btnTag = btnAI.getTag().toString();

                // Built once per click, before the confirmation, so the loop below works on this
                // snapshot.
                ArrayList<SavedCropDto> mList = createAiCropList();

                AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
                builder.setTitle("जानकारी");
                builder.setMessage("क्या आप सेटेलाइट फसल से सहमत होना चाहते है ?");

                // Not cancelable, so the user must answer yes or no. Only the outer dialog's
                // cancel finishes the activity.
                builder.setCancelable(false)

                        .setPositiveButton(
                                "हां",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {


                                        // Closes only the confirmation. The outer dialog stays
                                        // open until dismiss() below, so a failed location check
                                        // leaves it on screen.
                                        confirmDialog.cancel();

                                        ArrayList<AICropListItem> sateliteListData=dbHelper.getSateliteListData(strVillageCode,strKhasraNumber);

                                        // Only the first satellite row is read, and the list must
                                        // hold at least one row or get(0) throws. "Y" selects the
                                        // stricter location flag. Any other value falls back to
                                        // the village-level flag.
                                        if(sateliteListData.get(0).getConfidensePer().equalsIgnoreCase("Y")){
                                            if(isLocationCorrect){

                                                // "12 Number" crops are accepted directly; any other crop opens the crop entry screen
                                                for(int i =0; i<mList.size(); i++){
                                                    if(mList.get(i).getCropcategory().equals("12 Number")){

                                                        // Order matters. Crops added by the patwari are
                                                        // cleared and the upload flag set before the list is
                                                        // reloaded. The upload status is read afterwards, so
                                                        // visibilityOff sees the updated value.
                                                        dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                                        encDetail = btnTag;
                                                        setCropList();
                                                        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
                                                        visibilityOff(isUpload);
                                                        // The accepted source's tag is persisted under
                                                        // "fellowDiscrepancy" as well as kept in encDetail.
                                                        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy",btnTag);

                                                    } else {
                                                        openCropEntryAct(mList);
                                                        // Stops at the first crop outside "12 Number" and
                                                        // passes the whole list to crop entry. Any "12
                                                        // Number" items before it have already run the
                                                        // accept steps, once for each such item.
                                                        break;

                                                    }
                                                }
                                            } else {
                                                showToast(Dialoglocation.getText().toString());
                                                // Returning here skips dialog.dismiss(), so the user
                                                // stays on the comparison dialog.
                                                return;
                                            }
                                        }else{
                                            // Same flow as the branch above, gated by the
                                            // village-level flag instead.
                                            if(isVillageLocationCorrect){
                                                for(int i =0; i<mList.size(); i++){
                                                    if(mList.get(i).getCropcategory().equals("12 Number")){
                                                        dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                                        encDetail = btnTag;
                                                        setCropList();
                                                        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
                                                        visibilityOff(isUpload);
                                                        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy",btnTag);

                                                    } else {
                                                        openCropEntryAct(mList);
                                                        break;

                                                    }
                                                }
                                            }else{
                                                showToast(Dialoglocation.getText().toString());
                                                return;
                                            }
                                        }
                                        // dismiss() does not fire the cancel listener, so an
                                        // accepted choice leaves the activity open.
                                        dialog.dismiss();

                                    }
                                })
                        .setNegativeButton("नहीं ",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {

                                        confirmDialog.cancel();
                                    }
                                });
                AlertDialog confirmDialog = builder.create();
                confirmDialog.show();
                // Set as soon as the confirmation is shown, whether the user then answers yes or
                // no.
                isCropRejected = true;



            }
        });
        btnKisan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTag = btnKisan.getTag().toString();
                AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
                builder.setTitle("जानकारी");
                builder.setMessage("क्या आप किसान स्व-घोषणा से सहमत होना चाहते है ?");

                builder.setCancelable(false)

                        .setPositiveButton(
                                "हां",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {

                                        confirmDialog.cancel();

                                        ArrayList<AICropListItem> sateliteListData=dbHelper.getSateliteListData(strVillageCode,strKhasraNumber);

                                        // Same first-row rule and flag selection as for the
                                        // satellite choice.
                                        if(sateliteListData.get(0).getConfidensePer().equalsIgnoreCase("Y")){
                                            if(isLocationCorrect){
                                                // The farmer flow matches the satellite flow but
                                                // loops over the farmer list itself.
                                                for(int i =0; i<kisanCropList.size(); i++){
                                                    if(kisanCropList.get(i).getCropcategory().equals("12 Number")){

                                                        dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                                        encDetail = btnTag;
                                                        setCropList();
                                                        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
                                                        visibilityOff(isUpload);
                                                        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy",btnTag);
                                                    } else {
                                                        openCropEntryAct(kisanCropList);
                                                        break;

                                                    }
                                                }
                                            } else {
                                                showToast(Dialoglocation.getText().toString());
                                                return;
                                            }
                                        } else {
                                            if(isVillageLocationCorrect){
                                                for(int i =0; i<kisanCropList.size(); i++){
                                                    if(kisanCropList.get(i).getCropcategory().equals("12 Number")){

                                                        dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                                        encDetail = btnTag;
                                                        setCropList();
                                                        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
                                                        visibilityOff(isUpload);
                                                        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy",btnTag);
                                                    } else {
                                                        openCropEntryAct(kisanCropList);
                                                        break;

                                                    }
                                                }
                                            }

                                            else{
                                                showToast(Dialoglocation.getText().toString());
                                                return;
                                            }
                                        }

                                        dialog.dismiss();

                                    }
                                })
                        .setNegativeButton("नहीं ",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {

                                        confirmDialog.cancel();
                                    }
                                });
                AlertDialog confirmDialog = builder.create();
                confirmDialog.show();


            }
        });
        btnSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is taken before confirmation. Like the other buttons, it overwrites
                // btnTag even if the user then answers no.
                btnTag = btnSelf.getTag().toString();
                AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
                builder.setTitle("जानकारी");
                builder.setMessage("क्या आप स्वयं के द्वारा भरी हुई जानकारी से सहमत होना चाहते है ?");

                builder.setCancelable(false)

                        .setPositiveButton(
                                "हां",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {

                                        confirmDialog.cancel();

                                        ArrayList<AICropListItem> sateliteListData=dbHelper.getSateliteListData(strVillageCode,strKhasraNumber);

                                        if(sateliteListData.get(0).getConfidensePer().equalsIgnoreCase("Y")){
                                            if(isLocationCorrect){

                                                // The own-entry flow loops over the patwari list.
                                                for(int i =0; i<patwariCropList.size(); i++){
                                                    if(patwariCropList.get(i).getCropcategory().equals("12 Number")){

                                                        dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                                        encDetail = btnTag;
                                                        setCropList();
                                                        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
                                                        visibilityOff(isUpload);
                                                        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy",btnTag);

                                                    } else {
                                                        openCropEntryAct(patwariCropList);
                                                        break;

                                                    }
                                                }
                                            } else {
                                                showToast(Dialoglocation.getText().toString());
                                                return;
                                            }
                                        }else {

                                            if(isVillageLocationCorrect){

                                                for(int i =0; i<patwariCropList.size(); i++){
                                                    if(patwariCropList.get(i).getCropcategory().equals("12 Number")){


                                                        dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                                        encDetail = btnTag;
                                                        setCropList();
                                                        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
                                                        visibilityOff(isUpload);
                                                        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy",btnTag);
                                                    } else {
                                                        openCropEntryAct(patwariCropList);
                                                        break;

                                                    }
                                                }
                                            }else{
                                                showToast(Dialoglocation.getText().toString());
                                                return;
                                            }
                                        }
                                        dialog.dismiss();

                                    }
                                })
                        .setNegativeButton("नहीं ",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {

                                        confirmDialog.cancel();
                                    }
                                });
                AlertDialog confirmDialog = builder.create();
                confirmDialog.show();


            }
        });
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTag = btnReject.getTag().toString();
                AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
                builder.setTitle("जानकारी");
                // The message asks the user to survey the khasra again after rejecting.
                builder.setMessage("क्या आप दी गई उपरोक्त जानकारी से असहमत हैं ? यदि आप दी गई जानकारी से असहमत हैं तो कृपया खसरे पर जाकर पुनः सर्वे करें ");

                builder.setCancelable(false)

                        .setPositiveButton(
                                "हां",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {
                                        // Rejecting deletes every added crop record for this
                                        // village code and khasra, not only the patwari's. It
                                        // writes neither encDetail nor "fellowDiscrepancy".
                                        isCropRejected = true;
                                        dbHelper.deleteAddedCropRecordFromBhuCodeKhasraNo(strVillageCode, strKhasraNumber);
                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                        confirmDialog.cancel();
                                        // Closed with dismiss(), so the activity stays open after
                                        // a rejection too.
                                        dialog.dismiss();

                                    }
                                })
                        .setNegativeButton("नहीं ",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {
                                        confirmDialog.cancel();
                                    }
                                });
                AlertDialog confirmDialog = builder.create();
                confirmDialog.show();
            }
        });

        // Back or an outside touch on the comparison dialog cancels it and closes the whole
        // screen.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });

        // show() below runs unconditionally, so the dialog is displayed after this hide() as well.
        if (kisanCropList.size() == 0 && AICroplist.size() == 0) {
            dialog.hide();
        }

        dialog.show();

    }



}
