/*
 * Edits the user's profile: nickname, avatar, birthday, industry, occupation and gender. onCreate
 * binds the views, and initData builds the helpers and asks the profile presenter to load the
 * current profile. showUserDetail fills the form and seeds headPhotoUrl and gender. Dialogs, the
 * date picker, the camera, the gallery and the industry screen each update one view or field, and
 * the complete button sends all values through userInfoPresenter.submitInfo. showIndustryFilter
 * reads the reply map; on success it caches avatar and name in the "data" preferences, posts
 * UserInfoRefreshEvent and finishes with RESULT_OK.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.bean.TieBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.event.UserInfoRefreshEvent;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.IndustryBean;
import lanroro.renrenbus.user.com.bean.UserInfoBean;
import lanroro.renrenbus.user.com.presenter.IndustryPresenter;
import lanroro.renrenbus.user.com.contract.IndustryView;
import lanroro.renrenbus.user.com.contract.UserInfoDisplay;
import lanroro.renrenbus.user.com.presenter3.UserInfoPresenter;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.upload.ImagePicker;
import lanroro.renrenbus.user.com.util.FileUtils;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.view.dialog.CustomSelectDialog;

/*
 *    基本信息编辑界面
 */

public class EditInfoActivity extends BaseActivity implements IndustryView, UserInfoDisplay, org.jaaksi.pickerview.picker.TimePicker.OnTimeSelectListener {

  /**
   * Shared yyyy-MM-dd pattern used for the picker's labels and for the birthday text that is later
   * submitted.
   */
  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
  @SuppressLint("SimpleDateFormat")
  private SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");
  public org.jaaksi.pickerview.picker.TimePicker pickerView;
  private UserApi2 userApi;
  private IndustryPresenter userInfoPresenter;
  private SharedPreferences prefs;
  private SharedPreferences.Editor prefsEditor;
  private UserInfoPresenter profilePresenter;
  /**
   * Gender code sent on submit, "1" for 男 and "2" for 女; it is seeded from the loaded profile and
   * changed by onGenderSelected.
   */
  private String gender;
  /**
   * Avatar address sent on submit; it starts as the loaded profile's image and is replaced by the
   * display helpers after an upload.
   */
  private String headPhotoUrl;

  private ImagePicker imageUploader;
  /**
   * Camera output path, kept in a field because it is chosen before the camera starts and read
   * again in onActivityResult.
   */
  private String imagePath;
  private FileUtils fileUtils;
  @BindView(R.id.iv_user_heard)
  ImageView ivUserHeard;
  @BindView(R.id.et_user_name)
  EditText etUserName;
  @BindView(R.id.et_user_age)
  TextView etUserAge;
  @BindView(R.id.et_user_industry)
  TextView etUserIndustry;
  @BindView(R.id.et_user_occupation)
  EditText etUserOccupation;
  @BindView(R.id.et_user_gender)
  TextView etUserGender;
  @SuppressLint("HandlerLeak")
  private Handler avatarHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          ImageLoader.loadImage(EditInfoActivity.this, String.valueOf(msg.obj + ""), ivUserHeard, R.mipmap.icon_mine_default_avatar);
          break;
      }
    }

  };

  // 显示性别选择框
  private void showGenderDialog() {
    String token = ProjectApplication.accessToken;
    // Returns early only for a non-null token equal to ""; a null token passes this check and the
    // dialog still opens.
    if (token != null && token.equals("")) {
      showToast2("请先登录");
      return;
    }

    // Item order fixes the positions onGenderSelected maps: 0 to 男 and 1 to 女.
    List<TieBean> datas = new ArrayList<>();
    TieBean bean = new TieBean("男", 0);
    datas.add(bean);
    bean = new TieBean("女", 1);
    datas.add(bean);

    new CustomSelectDialog(this, R.style.common_dialog_theme, datas, Gravity.BOTTOM, "取消", true, true, (view, pos) -> onGenderSelected(view, pos)
    ).showAtGravity();
  }

  // 显示生日选择框
  private void showBirthdayPicker() {

    // The selectable range runs from 1900-01-01 00:00:00 local time up to the current moment, so a
    // future birthday cannot be picked.
    Calendar startCalendar = Calendar.getInstance();
    startCalendar.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
    Long startTime = startCalendar.getTimeInMillis();
    Long endTime = System.currentTimeMillis();

    // The formatter below matches the same type value 7 given here, so those labels use
    // DATE_FORMAT while other types keep the library default; this activity receives the
    // selection.
    pickerView = new org.jaaksi.pickerview.picker.TimePicker.Builder(this, 7, this)
            .setContainsStarDate(true)
            .setRangDate(startTime, endTime)
            .setFormatter(new org.jaaksi.pickerview.picker.TimePicker.DefaultFormatter() {
              @Override
              public CharSequence format(org.jaaksi.pickerview.picker.TimePicker pickerView, int type, int index, long milliseconds) {
                if (type == 7) {
                  org.jaaksi.pickerview.util.DateUtil.getDayOffset(milliseconds, System.currentTimeMillis());
                  return DATE_FORMAT.format(milliseconds);
                }
                return super.format(pickerView, type, index, milliseconds);
              }
            })
            .setInterceptor((view, params) -> {
              view.setColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
            })
            .create();
    ((org.jaaksi.pickerview.dialog.DefaultPickerDialog) pickerView.dialog()).getTitleView().setText("请选择您的出生日期");
    // The title was set through a cast to DefaultPickerDialog, so a picker built with another
    // dialog class would throw before show is reached.
    pickerView.show();
  }

  /**
   * Presenters, the API client and prefs are created only while still null, but imageUploader,
   * progressDialog and fileUtils are rebuilt on every call.
   */
  private void initData() {

    // 初始化图片上传
    imageUploader = new ImagePicker();
    if (userApi == null)
      userApi = ApiClient.getRetrofit().create(UserApi2.class);

    if (prefs == null) {
      prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
    }
    progressDialog = new LoadingDialog2(this, R.style.progressDialog);
    progressDialog.setCanceledOnTouchOutside(false);
    fileUtils = new FileUtils(this);
    if (userInfoPresenter == null)
      userInfoPresenter = new IndustryPresenter(this);

    if (profilePresenter == null)
      profilePresenter = new UserInfoPresenter();
    //获取个人信息数据
    profilePresenter.attachView(this);
    // attachView runs just before this, so this activity is registered as the display when loading
    // begins.
    profilePresenter.loadUserInfo();
  }

  // 性别选择回调
  private void onGenderSelected(View view, int pos) {
    // Positions other than 0 and 1 leave both gender and the text unchanged.
    switch (pos) {
      case 0:
        gender = "1";
        etUserGender.setText("男");
        break;
      case 1:
        gender = "2";
        etUserGender.setText("女");
        break;
    }
  }

  /**
   * Both display helpers record the uploaded address in headPhotoUrl so the next submit sends it,
   * then show it with the upload placeholder.
   */
  private void showCapturedPhoto(final String imageUrl) {
    headPhotoUrl = imageUrl;
    ImageLoader.loadImage(this, imageUrl, ivUserHeard, R.mipmap.icon_upload_avatar);
  }

  private void showPickedPhoto(final String imageUrl) {
    headPhotoUrl = imageUrl;
    ImageLoader.loadImage(this, imageUrl, ivUserHeard, R.mipmap.icon_upload_avatar);
  }

  // 选择头像来源回调
  private void onAvatarSourceSelected(View view, int pos) {
    switch (pos) {
      case 0:
        // Without camera permission, this only asks for it with request code 1 and does nothing
        // more; the user has to pick 拍摄 again once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions(this,
                  new String[]{Manifest.permission.CAMERA}, 1);

        } else {
          if (Environment.getExternalStorageState().equals(
                  Environment.MEDIA_MOUNTED)) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A new path is made for each shot and handed to the camera as EXTRA_OUTPUT through a
            // file Uri; the code 1 branch of onActivityResult uploads from this same path.
            imagePath = fileUtils.createImagePath();
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
            // 启动拍照,并保存到临时文件
            startActivityForResult(cameraIntent, 1);
          } else {
            showToast2("请检查手机是否有" + "足够的存储空间");
          }
        }

        break;
      case 1:
        // The gallery opens only when both storage permissions are held; otherwise they are
        // requested with code 123, which onRequestPermissionsResult handles.
        boolean checkStoragePermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (checkStoragePermission) {
          Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          startActivityForResult(albumIntent, 2);
        } else {
          ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
          }, 123);
        }

        break;
    }

  }

  // 显示选择头像来源弹层
  private void showAvatarSourceDialog() {
    String token = ProjectApplication.accessToken;
    if (token != null && token.equals("")) {
      showToast2("请先登录");
      return;
    }

    List<TieBean> datas = new ArrayList<>();
    TieBean bean = new TieBean("拍摄", 0);
    datas.add(bean);
    bean = new TieBean("相册", 1);
    datas.add(bean);

    new CustomSelectDialog(this, R.style.common_dialog_theme, datas, Gravity.BOTTOM, "取消", true, true, (view, pos) -> onAvatarSourceSelected(view, pos))
            .showAtGravity();
  }

  /**
   * Runs after initData in onCreate, so prefs is normally already set; the editor made here is the
   * one showIndustryFilter commits through.
   */
  private void initPrefs() {
    if (prefs == null) {
      prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
    }
    prefsEditor = prefs.edit();
  }

  @Override
  public void showLoading() {
    if (progressDialog != null) {
      progressDialog.show();
    }
  }

  @Override
  public void showError4(String str) {
    showToast2(str);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void showUserDetail(UserInfoBean data) {
    if (data == null) {
      showToast2("网络错误");
      return;
    }

    // A null getSuccess counts as failure and shows the server's msg.
    if (data.getSuccess() != null && data.getSuccess()) {
      headPhotoUrl = data.getSysAccount().getHeadPhotoOss();
      // Concatenation turns the gender into text: 1 becomes "1" and shows 男, and a null value
      // becomes "null" and falls to the empty default.
      gender = data.getSysAccount().getGender() + "";
      ImageLoader.loadImage(this, data.getSysAccount().getHeadPhotoOss(), ivUserHeard, R.mipmap.icon_default_heard);
      // A missing or empty nickname is replaced by the mobile phone number, so the box is filled
      // when submit checks it.
      if (data.getSysAccount().getNickName() == null || "".equals(data.getSysAccount().getNickName())) {
        etUserName.setText(data.getSysAccount().getMobilePhone() + "");
      } else {
        etUserName.setText(data.getSysAccount().getNickName() + "");
      }

      // Birthday, industry and profession overwrite the views only when non-empty; empty values
      // leave the layout's own text.
      if (!TextUtils.isEmpty(data.getBirthday())) {
        etUserAge.setText(data.getBirthday() + "");
      }

      if (!TextUtils.isEmpty(data.getIndustry())) {
        etUserIndustry.setText(data.getIndustry() + "");
      }

      if (!TextUtils.isEmpty(data.getProfession())) {
        etUserOccupation.setText(data.getProfession() + "");
      }
      switch (gender) {
        case "1":
          etUserGender.setText("男");
          break;
        case "2":
          etUserGender.setText("女");
          break;
        default:
          etUserGender.setText("");
          break;
      }

    } else {
      showToast2(data.getMsg() + "");
    }
  }

  @Override
  public void showIndustryList(IndustryBean data) {

  }

  @Override
  public void showIndustryFilter(Map<String, Object> data) {
    if (data == null) {
      showToast2("网络错误");
      return;
    }
    // The success entry is cast to Boolean, so a value of another type throws; a missing entry
    // counts as failure.
    if (data.get("success") != null && (Boolean) data.get("success")) {
      if (data.get("msg") == null || "".equals(data.get("msg") + "")) {
        showToast2("更新信息成功");
      } else {
        showToast2(data.get("msg") + "");
      }
      // Concatenation saves a null headPhotoUrl as the text "null"; commit writes synchronously
      // before the event is posted and the screen closes.
      prefsEditor.putString("headPhoto", headPhotoUrl + "");
      prefsEditor.putString("userName", etUserName.getText().toString().trim());
      prefsEditor.commit();
      EventBus.getDefault().post(new UserInfoRefreshEvent());
      // -1 is RESULT_OK, which tells the caller the profile was updated.
      setResult(-1, new Intent());
      finish();
    } else {
      showToast2("更新信息失败");
    }
  }

  @Override
  public void onTimeSelect(org.jaaksi.pickerview.picker.TimePicker pickerView, Date date) {
    // The chosen date becomes the birthday text that the complete button submits.
    etUserAge.setText(DATE_FORMAT.format(date));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results other than RESULT_OK are ignored for every request code.
    if (resultCode == RESULT_OK) {
      try {
        if (requestCode == 1) {
          // Uploads into the "picture/" folder; the listener set on imageUploader passes the path
          // it receives on to showCapturedPhoto.
          ImagePicker.uploadImage(this, (LoadingDialog2) progressDialog, imagePath, "picture/");
          // 上传图片后显示头像
          imageUploader.setOnUploadListener(imagePath -> showCapturedPhoto(imagePath));
        } else if (requestCode == 2) {
          // 选择相册图片
          if (data == null || data.getData() == null) {
            showToast2("获取图片是失败");
          } else {
            // The gallery Uri is resolved to a file path, then uploaded the same way as in the
            // camera branch.
            imagePath = FileUtils.getPathFromUri(data.getData());
            ImagePicker.uploadImage(this, (LoadingDialog2) progressDialog, imagePath, "picture/");
            imageUploader.setOnUploadListener(imagePath -> showPickedPhoto(imagePath));
          }
        } else if (requestCode == 456) {
          // 456 is the code used to open app settings after a camera denial, so this re-checks the
          // camera permission on return.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断权限
            String[] permission = {Manifest.permission.CAMERA};
            int checkPermission = ContextCompat.checkSelfPermission(this, permission[0]);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
              // 没有权限
              showToast2("拍照权限获取失败，请重新获取权限");
            } else {
              showToast2("手动获取拍照权限成功");
            }

          }
        } else if (requestCode == 3 && data != null && data.getExtras() != null) {
          // Code 3 is the industry screen started from onClick; its "name" extra becomes the
          // industry text.
          etUserIndustry.setText(data.getExtras().getString("name") + "");
        }
      } catch (Exception e) {
        // Any exception in the branches above is reported as a picture-selection error.
        showToast2("选择图片错误，请重新选择");
      }

    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only grantResults[0], the read permission, decides the outcome of the storage request.
    if (requestCode == 123) {
      if (grantResults.length > 0) {
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          showToast2("获取读写权限成功");
        } else {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the system would no longer show a rationale, the user is sent to this app's
            // details page in Settings instead.
            if (shouldShowRequestPermissionRationale(permissions[0])) {
              showToast2("您还没有获取读写权限，会影响您的使用");
            } else {
              showToast2("您还没有获取读写权限，会影响您的使用，请手动设置权限");
              //如果是 false ，引导用户到设置中去进行设置
              Intent intent = new Intent();
              intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
              intent.setData(Uri.fromParts("package", getPackageName(), null));
              startActivityForResult(intent, 234);
            }
          }

        }
      }
    } else if (requestCode == 345) {
      // 获取相机权限回调
      if (grantResults.length > 0) {
        // 成功获取到权限
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          showToast2("获取相机权限成功");

        } else {
          // 失败
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (shouldShowRequestPermissionRationale(permissions[0])) {
              showToast2("您还没有获取相机权限，会影响您的使用");
            } else {
              showToast2("您还没有获取相机权限，会影响您的使用，请手动设置权限");
              //如果是 false ，引导用户到设置中去进行设置
              Intent intent = new Intent();
              intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
              intent.setData(Uri.fromParts("package", getPackageName(), null));
              // Settings is started with 456 so onActivityResult can re-check the camera
              // permission on return.
              startActivityForResult(intent, 456);
            }
          }
        }
      }
    }
  }

  @OnClick({
          R.id.rl_gender,
          R.id.iv_close,
          R.id.tv_complete,
          R.id.rl_avatar,
          R.id.rl_age,
          R.id.rl_industry
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        finish();
        break;
      case R.id.rl_gender:
        showGenderDialog();
        break;
      // Only the nickname is required; birthday, industry and occupation are sent as they stand,
      // possibly empty, and the second argument is always an empty string.
      case R.id.tv_complete:
        // 完成输入
        String nickname = etUserName.getText().toString().trim();
        String birthday = etUserAge.getText().toString().trim();
        String industry = etUserIndustry.getText().toString().trim();
        String occupation = etUserOccupation.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
          showToast2("请输入昵称");
          return;
        }
        if (progressDialog != null) {
          progressDialog.show();
        }
        userInfoPresenter.submitInfo(nickname, "", industry, headPhotoUrl,
                gender, occupation, birthday);
        break;
      case R.id.rl_avatar:
        showAvatarSourceDialog();
        break;
      case R.id.rl_age:
        showBirthdayPicker();
        break;
      // Request code 3 ties the chosen industry to its branch in onActivityResult.
      case R.id.rl_industry:
        // 选择行业
        ActivityNavigator.startForResult(this, IndustryActivity.class, new Bundle(), 3);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout comes first, then binding, because showUserDetail writes to the bound views;
    // initPrefs comes last and reuses the prefs that initData opened.
    setContentView(R.layout.activity_edit_info);
    ButterKnife.bind(this);
    initData();
    initPrefs();
  }

  @Override
  public void hideLoading() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }


}
