/*
 * A dialog that shows a title, a message, an OTP input, and submit, cancel and resend controls
 * taken from the alert_otp_verification layout. Callers set the title, message, icon, button texts
 * and listeners before the dialog is first created, because onCreate copies them into the views
 * once. The OTP field and the resend control exist only after onCreate. Before that, getOTPEdit
 * returns null and the show and hide resend methods throw NullPointerException.
 */
package brivotia.revenue.app.sso;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import brivotia.revenue.app.R;

public class AlertOTP extends Dialog {
    private String message;
    private String title;
    private String btYesText;
    private String btNoText;
    private TextView btResend;
    private EditText eOTP;
    /**
     * Drawable resource id drawn to the left of the title. The default 0 means no drawable, since
     * setCompoundDrawablesWithIntrinsicBounds treats 0 as none.
     */
    private int icon = 0;

    private View.OnClickListener btYesListener = null;
    private View.OnClickListener btNoListener = null;
    private View.OnClickListener btResendListener = null;

    public AlertOTP(Context context) {
        super(context);
    }

    public AlertOTP(Context context, int theme) {
        super(context, theme);
    }

    protected AlertOTP(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView; requesting one
        // afterwards throws an AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.alert_otp_verification);

        TextView tv_alert_title = (TextView) findViewById(R.id.tv_alert_title);
        tv_alert_title.setCompoundDrawablesWithIntrinsicBounds(icon,0,0,0);
        tv_alert_title.setText(getTitle());

        TextView tv_alert_msg=(TextView)findViewById(R.id.tv_alert_msg);
        tv_alert_msg.setText(getMessage());

        eOTP=(EditText)findViewById(R.id.et_otp);
        Button btYes = (Button) findViewById(R.id.btn_submit_otp);
        Button btNo = (Button) findViewById(R.id.btn_cancel);
        btResend=(TextView)findViewById(R.id.btn_resend_otp);
        btYes.setText(btYesText);
        btNo.setText(btNoText);
        // A listener still null at this point leaves the button with no click action.
        btYes.setOnClickListener(btYesListener);
        btNo.setOnClickListener(btNoListener);
        btResend.setOnClickListener(btResendListener);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIcon(int iconId) {
        this.icon = iconId;
    }

    public int getIcon() {
        return this.icon;
    }

    public EditText getOTPEdit(){
        return this.eOTP;
    }

    public void showResendOption(){
        btResend.setVisibility(View.VISIBLE);
    }

    public void hideResendOption(){

        btResend.setVisibility(View.GONE);
    }
    public void setPositveButton(String text, View.OnClickListener l) {
        // Dismisses the dialog before storing the new text and listener. These values are read
        // only inside onCreate.
        this.dismiss();
        this.btYesText = text;
        this.btYesListener = l;
    }

    public void setNegativeButton(String text, View.OnClickListener l) {
        this.dismiss();
        this.btNoText = text;
        this.btNoListener = l;
    }
    /**
     * Unlike the other two button setters, this one does not dismiss the dialog. It takes no text
     * because onCreate never sets the resend control's label.
     */
    public void setResndButton(View.OnClickListener l) {
        this.btResendListener = l;
    }

}
