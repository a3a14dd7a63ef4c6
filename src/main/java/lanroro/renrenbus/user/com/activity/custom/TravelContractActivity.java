/*
 * Screen where the user enters a riding contact's name and phone number, either by typing or by
 * picking a phone entry from the device contacts, and sends both back to the calling screen.
 * Prefilled values come in through the "name" and "phone" intent extras. The same two keys carry
 * the result out with RESULT_OK when confirm is pressed. Picking a contact first checks the
 * READ_CONTACTS permission and then launches a phone-entry picker. Its result is read back through
 * the content resolver into the two edit fields. The activity acts as the text watcher for both
 * fields and enables or disables the confirm button from their contents.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.DensityUtil;

/**
 * 乘车联系人页面
 */
public class TravelContractActivity extends BaseActivity implements TextWatcher {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.et_passengers_phone)
    EditText etPassengersPhone;
    @BindView(R.id.et_passengers_name)
    EditText etPassengersName;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The layout has to be set before bind, and bind has to run before initViews, which
     * dereferences the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_contract);
        ButterKnife.bind(this);
        initViews();


    }


    /**
     * 初始化视图
     */
    private void initViews() {
        // getExtras() returns null when the starting intent carried no extras, which the check
        // below handles.
        Bundle extras = getIntent().getExtras();
        tvTitle.setText("乘车联系人");
        // Watchers are added before the prefill below, so setText on extras triggers
        // afterTextChanged and the confirm button state matches the prefilled text.
        etPassengersName.addTextChangedListener(this);
        etPassengersPhone.addTextChangedListener(this);
        // A missing "phone" or "name" key gives null, which setText shows as an empty field.
        if (extras!=null){
            etPassengersPhone.setText(extras.getString("phone"));
            etPassengersName.setText(extras.getString("name"));
        }
    }




    /**
     * Handles back, the contacts-list link and confirm, dispatching on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_mail_list,R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Returns whatever is in the fields, possibly empty strings, under the same "name" and
            // "phone" keys the screen reads its prefill from.
            case R.id.btn_confirm:
                Intent intent = new Intent();
                intent.putExtra("name",etPassengersName.getText().toString());
                intent.putExtra("phone",etPassengersPhone.getText().toString());
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
            case R.id.tv_mail_list:
                // Runtime permission checks apply from Android 6.0 (API 23) on; below that the
                // permission is granted at install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        // The result arrives in onRequestPermissionsResult under request code 1,
                        // which that method matches.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
                    } else {
                        openContactPicker();
                    }
                } else {
                    openContactPicker();
                }
                break;
        }
    }

    /**
     * Only request code 1, the contacts request above, is handled; other codes go straight to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults, which happens when the request is interrupted, counts as
                // a refusal and shows the dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限被授予，打开联系人选择
                    openContactPicker();
                } else {
                    // On refusal the dialog asks the user to allow contacts access in the system
                    // settings; dismissing it with its single button does nothing more.
                    new CircleDialog.Builder(this)
                            .setText("请前往手机系统设置，允许安途\n出行访问手机通讯录")
                            .setTextColor(getResources().getColor(R.color.color_111a34))
                            .setRadius(DensityUtil.dp2px(ProjectApplication.getContext(), 12.0f))
                            .setWidth(0.8f)
                            .configText(new com.mylhyl.circledialog.callback.ConfigText() {
                                @Override
                                public void onConfig(TextParams params) {
                                    params.height = DensityUtil.dp2px(ProjectApplication.getContext(), 46.0f);
                                    params.padding = new int[]{0, 59, 0, 59};
                                    params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 16.0f);
                                }
                            })
                            .setPositive("我知道了", null)
                            .configPositive(new com.mylhyl.circledialog.callback.ConfigButton() {
                                @Override
                                public void onConfig(ButtonParams params) {
                                    params.textColor = getResources().getColor(R.color.color_007aff);
                                }
                            })
                            .show();
                }
        }
        // The superclass is called for every request code after local handling, including code 1.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Starts the system picker for a single phone entry; the chosen entry comes back in
     * onActivityResult under request code 48.
     */
    private void openContactPicker() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // This MIME type is the directory type of phone-number data rows, so the returned URI
        // points at a phone row that has both display name and number columns.
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, 48);
    }

    /**
     * The result code is not checked, so a cancelled picker is told apart only by data being null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 48:
                // With no data nothing is touched, so the fields keep their earlier values.
                if (data != null) {
                    String username = null;
                    String phone = null;
                    Uri uri = data.getData();
                    ContentResolver resolver = getContentResolver();
                    Cursor cursor = null;
                    // A null URI leaves cursor null, so the loop and close below are skipped and
                    // both fields are cleared to empty.
                    if (uri != null) {
                        cursor = resolver.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                    }
                    // If the cursor holds several rows, the last row's values win; with zero rows
                    // both values stay null.
                    while (cursor != null && cursor.moveToNext()) {
                        username = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    // The cursor is closed only after reading it; close sits outside the loop so
                    // an empty result is closed too.
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (phone != null) {
                        // Dashes become spaces and then every space is removed, so "12-34 56"
                        // becomes "123456"; other characters such as a leading plus are kept.
                        phone = phone.replaceAll("-", " ").replaceAll(" ", "");

                    }
                    // Both fields are overwritten, and a null name or phone shows as empty. These
                    // setText calls also trigger afterTextChanged, which updates the button.
                    etPassengersName.setText(username);
                    etPassengersPhone.setText(phone);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs for edits in either field, since both register this activity as their watcher.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // The button is disabled only when both fields are empty; one filled field is enough to
        // enable it, e.g. a name with no phone.
        if (TextUtils.isEmpty(etPassengersPhone.getText().toString()) && TextUtils.isEmpty(etPassengersName.getText().toString())){
            btnConfirm.setEnabled(false);
            btnConfirm.setBackgroundResource(R.drawable.bg_btn_default_uncheck_shape);
        }else {
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
        }

    }
}
