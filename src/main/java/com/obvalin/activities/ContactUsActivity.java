/*
 * Shows the phone, email, website and address from a ContactUsData parcel passed in under
 * "contact_us_data". Tapping the phone, email or website hands that value to another screen: the
 * dialer, an email chooser, or DynamicSideMenuWebView. The back arrow finishes with RESULT_OK.
 */
package com.obvalin.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.model.ContactUsData;
import com.obvalin.structure.BaseActivity;
import com.obvalin.utility.Transition;
import com.obvalin.utility.Utils;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvPhone, tvEmail, tvWebsite, tvAddress;
    private ImageView ivBack;
    private ContactUsData contactUsData;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // The launching intent must carry extras holding this parcel, because init reads it
        // straight away.
        this.contactUsData = getIntent().getExtras().getParcelable("contact_us_data");
        init();
        // Runs after init because init is what assigns these view fields.
        Utils.setOnClickListener(this, tvPhone, tvEmail, tvWebsite, ivBack);
    }

    private void init() {
        tvPhone = findViewById(R.id.tvPhone);
        tvEmail = findViewById(R.id.tvEmail);
        tvWebsite = findViewById(R.id.tvWebsite);
        tvAddress = findViewById(R.id.tvAddress);
        ivBack = findViewById(R.id.ivBack);
        tvPhone.setText(contactUsData.getPhone_no());
        tvEmail.setText(contactUsData.getEmail());
        tvWebsite.setText(contactUsData.getWebsite());
        tvAddress.setText(contactUsData.getAddress());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPhone:
                openDialer();
                break;
            case R.id.tvEmail:
                openEmailClient();
                break;
            case R.id.tvWebsite:
                openBrowser();
                break;
            case R.id.ivBack:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    private void openDialer() {
        // ACTION_DIAL only pre-fills the dialer and does not place the call, so no call permission
        // is involved.
        Uri number = Uri.parse("tel:" + contactUsData.getPhone_no());
        Intent intentDialer = new Intent(Intent.ACTION_DIAL, number);
        startActivity(intentDialer);
    }

    private void openEmailClient() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        // EXTRA_EMAIL takes an array of recipient addresses; here it holds the single contact
        // address.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{contactUsData.getEmail()});
        startActivity(Intent.createChooser(emailIntent, ""));
    }

    private void openBrowser() {
        Bundle bundle = new Bundle();
        bundle.putString("url_webview", contactUsData.getWebsite());
        // Passes the website under the "url_webview" key, which DynamicSideMenuWebView reads as
        // the page to load.
        Transition.transitForResult(this, DynamicSideMenuWebView.class, 539,
                bundle);
    }
}
