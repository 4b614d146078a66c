/*
 * Runs a form that collects eight text values and hands them back to the activity that launched
 * it. On each button press, every field is read and then checked in a fixed order, and a toast
 * names the first empty one. Once all are filled, the values go into an AnusuchiDto, the fields
 * are cleared, and the DTO is attached as the "added_item" extra. The activity then sets RESULT_OK
 * and finishes.
 */
package brivotia.revenue.app.micensus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.dto.AnusuchiDto;

public class AddAnusuchi extends BaseActivity {

    EditText etWardNo;
    EditText etTalab;
    EditText etHouj;
    Button btnAddItem;
    EditText etJheel;
    EditText etJalashay;
    EditText etJalSrnrakshan;
    EditText etOther;
    EditText etTotal;
    ArrayList<AnusuchiDto> myList=new ArrayList<>();
    /**
     * These hold the text read on the latest click and are overwritten on every press; each starts
     * empty.
     */
    String wardNo="";
    String talab="";
    String houj="";
    String jheel="";
    String jalashay="";
    String jalSrnrakshan="";
    String other="";
    String total="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anusuchi_detail);

        etWardNo = (EditText) findViewById(R.id.etWardNo);
        etTalab = (EditText) findViewById(R.id.etTalab);
        etHouj = (EditText) findViewById(R.id.etHouj);
        etJheel = (EditText) findViewById(R.id.etJheel);
        etJalashay = (EditText) findViewById(R.id.etJalashay);
        etJalSrnrakshan = (EditText) findViewById(R.id.etJalSrnrakshan);
        etOther = (EditText) findViewById(R.id.etOther);
        etTotal = (EditText) findViewById(R.id.etTotal);
        btnAddItem = (Button) findViewById(R.id.btn_add_anusuchi);


        btnAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Every field is read before any check, so all eight strings reflect this click.
                 wardNo=etWardNo.getText().toString();
                 talab=etTalab.getText().toString();
                 houj=etHouj.getText().toString();
                 jheel=etJheel.getText().toString();
                 jalashay=etJalashay.getText().toString();
                 jalSrnrakshan=etJalSrnrakshan.getText().toString();
                 other=etOther.getText().toString();
                 total=etTotal.getText().toString();
                // matches("") is a full regex match against an empty pattern, so it is true only
                // for empty text; a field holding just " " passes.
                if(wardNo.matches(""))
                {
                    // Only the first empty field is reported on each click, in the order ward
                    // number, talab, houj, jheel, jalashay, jalSrnrakshan, other, total.
                    Toast.makeText(v.getContext(),"You did not enter a wardNo", Toast.LENGTH_SHORT).show();
                }
                else if(talab.matches(""))
                {
                    Toast.makeText(v.getContext(),"You did not enter a talab", Toast.LENGTH_SHORT).show();
                }
                else if(houj.matches(""))
                {
                    Toast.makeText(v.getContext(),"You did not enter a houj", Toast.LENGTH_SHORT).show();
                }
                else if(jheel.matches(""))
                {
                    Toast.makeText(v.getContext(),"You did not enter a jheel", Toast.LENGTH_SHORT).show();
                }
                else if(jalashay.matches(""))
                {
                    Toast.makeText(v.getContext(),"You did not enter a jalashay", Toast.LENGTH_SHORT).show();
                }
                else if(jalSrnrakshan.matches(""))
                {
                    Toast.makeText(v.getContext(),"You did not enter a jalSrnrakshan", Toast.LENGTH_SHORT).show();
                }
                else if(other.matches(""))
                {
                    Toast.makeText(v.getContext(),"You did not enter a other", Toast.LENGTH_SHORT).show();
                }
                else if(total.matches(""))
                {
                    Toast.makeText(v.getContext(),"You did not enter a total", Toast.LENGTH_SHORT).show();
                }
                else {

                    // Every value is stored as the raw typed string, and total is kept as entered
                    // rather than summed from the other fields.
                    AnusuchiDto AnusuchiDto=new AnusuchiDto();
                    AnusuchiDto.setWardNo(wardNo);
                    AnusuchiDto.setTalab(talab);
                    AnusuchiDto.setHouj(houj);
                    AnusuchiDto.setJheel(jheel);
                    AnusuchiDto.setJalashay(jalashay);
                    // The etJalSrnrakshan text is stored through setJalSarakshanYojna.
                    AnusuchiDto.setJalSarakshanYojna(jalSrnrakshan);
                    AnusuchiDto.setOther(other);
                    AnusuchiDto.setTotal(total);

                    // Clearing happens before finish, so the form is empty if it is shown again.
                    etWardNo.setText("");
                    etTalab.setText("");
                    etHouj.setText("");
                    etJheel.setText("");
                    etJalashay.setText("");
                    etJalSrnrakshan.setText("");
                    etOther.setText("");
                    etTotal.setText("");

                    // The intent that started this activity is reused as the result, so any extras
                    // it carried are returned along with added_item.
                    Intent returnIntent = getIntent();
                    // For this putExtra call to compile, AnusuchiDto must be Serializable or
                    // Parcelable.
                    returnIntent.putExtra("added_item", AnusuchiDto);
                    setResult(Activity.RESULT_OK, returnIntent);
                    // Finishing sends RESULT_OK and the DTO back to the caller's result callback.
                    finish();



                }

            }
        });

    }

}
