/*
 * Collects a user's star ratings, tags, text and photos about an order's driver and company, then
 * posts them in one request. On creation it reads the order id, asks OrderPresenter3 for the order
 * detail and loads the tags for the preset five-star driver rating. Moving the driver star bar
 * re-rounds the level, changes the caption and reloads the tags, which discards any picked tags.
 * Photos come from the PictureSelector gallery into the static selectedMedia list, which the grid
 * adapter displays. The submit button joins the picked tags and ids, Base64-encodes the compressed
 * photos and stays disabled until the post answers.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.ImageGridAdapter;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.bean.SelectCouponBean;
import lanroro.renrenbus.user.com.contract.CouponView;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter3;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ImageEncoder;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.util.star.StarRatingView;
import lanroro.renrenbus.user.com.view.FullyGridLayoutManager;

/**
 * initData attaches this activity to OrderPresenter3 as its CouponView, and showOrderDetail and
 * showError8 below implement that interface.
 */
public class EvaluationDriverActivity extends BaseActivity implements CouponView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.index_driver_pic)
    CircleImageView indexDriverPic;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.my_score_according)
    TextView myScoreAccording;
    @BindView(R.id.my_score_star_rating)
    StarRatingView myScoreStarRating;
    @BindView(R.id.flowTagLayout)
    TagFlowLayout flowTagLayout;
    @BindView(R.id.et_score_content)
    EditText etScoreContent;
    @BindView(R.id.tv_pic_des)
    TextView tvPicDes;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_right_des)
    TextView tv_right_des;
    @BindView(R.id.srv_company_score)
    StarRatingView srvCompanyScore;
    @BindView(R.id.rv_evaluate_pic_list)
    RecyclerView rvEvaluatePicList;

    /**
     * driverScore starts as the text "5.0" to match the five stars preset on the driver bar; once
     * the bar moves it holds a whole level such as "4". companyScore keeps its initial value until
     * the company bar moves.
     */
    public String companyScore = "", driverScore = "5.0", scoreContent = "", selectedLabelsText = "";
    /**
     * These are parallel lists filled by loadLabels: entry i of labelTexts and labelIds describes
     * the same tag, and tag positions in the flow layout index into both.
     */
    public List<String> labelTexts = new ArrayList<>();
    public List<String> labelIds = new ArrayList<>();
    /**
     * These hold the user's current tag picks in click order. The tag listener changes both lists
     * together, and loadLabels clears both.
     */
    private List<String> selectedLabels = new ArrayList<String>();
    private List<String> selectedLabelIds = new ArrayList<String>();

    private String selectedLabelIdsText = "", orderId;
    /**
     * This is the limit for both the picker and the grid, and picBase64 has the same length, so
     * each chosen image gets a slot.
     */
    private static int maxPicCount = 5;
    private List<String> picPaths = new ArrayList<>();
    OrderApi2 labelService;
    UserApi2 evaluationService;
    /**
     * Refilled on each submit: slot j holds the Base64 of selected image j, and slots without an
     * image are reset to an empty string.
     */
    private String[] picBase64 = new String[5];
    private ImageGridAdapter picAdapter;
    /**
     * The list is static, so it outlives one activity instance. initData clears it on each
     * creation, and onActivityResult replaces it with the picker's result list.
     */
    private static List<LocalMedia> selectedMedia = new ArrayList<>();
    private OrderPresenter3 orderPresenter;

    /**
     * Sends the review through UserApi2.publishComment, using the label and score fields prepared
     * by onClick and the trimmed text read here. Both callbacks re-enable the submit button and
     * hide the loading dialog first, so after a failed or rejected post the user can try again.
     */
    private void submitEvaluation(String[] img) {
        if (progressDialog != null)
            progressDialog.show();

        try {
            scoreContent = etScoreContent.getText().toString().trim();
            evaluationService.publishComment(orderId, driverScore, scoreContent, "", selectedLabelIdsText, selectedLabelsText, companyScore, 0, 1, img).enqueue(new Callback<Map<String, Object>>() {
                @Override
                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                    tv_right_des.setClickable(true);
                    tv_right_des.setEnabled(true);
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    showToast2("\u7f51\u7edc\u9519\u8bef");
                }

                @Override
                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                    tv_right_des.setClickable(true);
                    tv_right_des.setEnabled(true);
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    if (response.body() != null) {
                        // Concatenation turns a missing "msg" into the text "null" instead of
                        // throwing.
                        String msg = "" + response.body().get("msg");
                        Boolean success = (Boolean) response.body().get("success");
                        // A missing success flag counts as failure. Only success true closes the
                        // screen, and the message is still toasted after finish().
                        if (success == null || !success) {
                            showToast2(msg);

                        } else {
                            EvaluationDriverActivity.this.finish();
                            showToast2(msg);
                        }
                    } else {
                        showToast2("\u7f51\u7edc\u9519\u8bef");
                    }
                }

            });
        } catch (Exception e) {
            // Only errors raised while the call is built or queued reach this catch; network
            // failures arrive in onFailure.
            showToast2("\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
        }
    }

    /**
     * Builds a four-column grid of chosen photos. The adapter shares picPaths and the
     * selectedMedia list, caps additions at maxPicCount, and calls pickerCallback's onAddClick,
     * which opens the picker.
     */
    private void initPicList() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        rvEvaluatePicList.setLayoutManager(manager);

        picAdapter = new ImageGridAdapter(this, pickerCallback, picPaths);
        picAdapter.setMediaList(selectedMedia);
        picAdapter.setMaxCount(maxPicCount);
        rvEvaluatePicList.setAdapter(picAdapter);

        picAdapter.setItemClickListener((position, v) -> {
            //预览照片或视频或音频
            previewPic(position, v);
        });
    }

    /**
     * Called after each successful loadLabels; it replaces the adapter over labelTexts and
     * inflates one text_view per tag.
     */
    private void initTagFlow() {
        flowTagLayout.setAdapter(new TagAdapter<String>(labelTexts) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.text_view,
                        flowTagLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        flowTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tap toggles the tag by its text, and the matching id is added or removed
                // alongside so both selection lists stay in step. Returning true marks the tap as
                // handled.
                if (!selectedLabels.contains(labelTexts.get(position))) {
                    selectedLabels.add(labelTexts.get(position));
                    selectedLabelIds.add(labelIds.get(position));
                } else {
                    selectedLabels.remove(labelTexts.get(position));
                    selectedLabelIds.remove(labelIds.get(position));
                }
                return true;
            }
        });
    }

    /**
     * The company bar starts at zero stars. The driver bar starts at five stars with the matching
     * caption and the level-5 tags.
     */
    private void initScoreViews() {
        // This needs labelService, which initData creates before this method runs.
        loadLabels(5);
        srvCompanyScore.setSelectedNumber(0f);
        srvCompanyScore.setDisEnableInteraction(false);
        srvCompanyScore.setOnStarChangeListener(new StarRatingView.OnStarChangeListener() {
            @Override
            public void onStarChanged(float mark, int currPosition) {
                // Stores the rounded level, so 3.5 stars becomes "4".
                companyScore = "" + scoreToLevel(mark);
            }
        });
        myScoreAccording.setText("\u975e\u5e38\u6ee1\u610f,\u65e0\u53ef\u6311\u5254");
        myScoreStarRating.setSelectedNumber(Float.parseFloat("5.0"));
        myScoreStarRating.setDisEnableInteraction(false);
        myScoreStarRating.setOnStarChangeListener(new StarRatingView.OnStarChangeListener() {
            @Override
            public void onStarChanged(float mark, int currPosition) {
                driverScore = "" + scoreToLevel(mark);
                // Each rounded level picks a caption and a tag set, and levels 0 and 1 share the
                // level-1 set. A level outside 0..5 still updates driverScore but leaves the
                // caption and tags unchanged.
                switch ("" + driverScore) {
                    case "0":
                    case "1":
                        myScoreAccording.setText("\u975e\u5e38\u4e0d\u6ee1\u610f,\u5404\u65b9\u9762\u90fd\u5f88\u5dee");
                        loadLabels(1);
                        break;
                    case "2":
                        myScoreAccording.setText("\u4e0d\u6ee1\u610f,\u6bd4\u8f83\u5dee");
                        loadLabels(2);
                        break;
                    case "3":
                        myScoreAccording.setText("\u4e00\u822c,\u9700\u8981\u6539\u5584");
                        loadLabels(3);
                        break;
                    case "4":
                        myScoreAccording.setText("\u6bd4\u8f83\u6ee1\u610f,\u4f46\u4ecd\u53ef\u6539\u5584");
                        loadLabels(4);
                        break;
                    case "5":
                        myScoreAccording.setText("\u975e\u5e38\u6ee1\u610f,\u65e0\u53ef\u6311\u5254");
                        loadLabels(5);
                        break;
                }
            }
        });
    }

    /**
     * Rounds half away from zero, then truncates: 3.5 gives (35 + 5) / 10 = 4.0, so 4; 3.4 gives
     * 3.9, so 3; -1.5 gives (-15 - 5) / 10 = -2.0, so -2; 0 stays 0.
     */
    public int scoreToLevel(float mark) {
        float score = 0;
        if (mark > 0) {
            score = (mark * 10 + 5) / 10;
        } else if (mark < 0) {
            score = (mark * 10 - 5) / 10;
        }
        return (int) score;
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        tvTitle.setText("\u8bc4\u8bba");
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // orderId is read from the intent's "orderId" extra; the detail request below and
            // submitEvaluation both use it.
            orderId = data.getString("orderId");
        }
        if (labelService == null)
            labelService = ApiClient.getRetrofit().create(OrderApi2.class);
        if (orderPresenter == null) {
            orderPresenter = new OrderPresenter3();
        }
        // The view is attached before the detail request at the end of this method is made.
        orderPresenter.attachView(this);
        // Clears the static selection left by an earlier instance so the grid starts empty.
        if (selectedMedia != null)
            selectedMedia.clear();
        evaluationService = ApiClient.getRetrofit().create(UserApi2.class);
        // progressDialog is inherited. It is shown during submit, and tapping outside it does not
        // dismiss it.
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        orderPresenter.loadOrderDetail(ProjectApplication.accessToken, Integer.parseInt(orderId));
    }

    /**
     * Previews the tapped item according to the value PictureMimeType.pictureToVideo returns: 1
     * opens the image previewer over the whole selection at that position, 2 plays a video, 3
     * plays audio, and any other value does nothing.
     */
    private void previewPic(int position, View v) {
        LocalMedia media = selectedMedia.get(position);
        int mime_type = com.luck.picture.lib.config.PictureMimeType.pictureToVideo(media.getPictureType());
        switch (mime_type) {
            case 3:
                PictureSelector.create(EvaluationDriverActivity.this).externalPictureAudio(media.getPath());
                break;
            case 2:
                PictureSelector.create(EvaluationDriverActivity.this).externalPictureVideo(media.getPath());
                break;
            case 1:
                PictureSelector.create(EvaluationDriverActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, selectedMedia);
                break;
            default:
                break;
        }
    }

    private void openPicSelector() {
        // Opens the gallery for images only, allowing one to maxPicCount picks and the camera.
        // Compression is on, so onClick can read each item's compress path. Passing selectedMedia
        // pre-checks the current picks, and the result returns to onActivityResult under request
        // code 2.
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxPicCount)
                .minSelectNum(1)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .previewEggs(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .forResult(2);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before use, and initData must create labelService
        // before initScoreViews calls loadLabels.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_driver);
        ButterKnife.bind(this);
        initData();
        initScoreViews();
        initPicList();
    }

    /**
     * 加载可选的标签
     */
    public void loadLabels(int level) {
        try {
            // Stores the level in the shared AppConstants.defaultLevel and drops the picked tags,
            // which belong to the previous tag set.
            AppConstants.defaultLevel = level;
            if (selectedLabels != null)
                selectedLabels.clear();
            if (selectedLabelIds != null)
                selectedLabelIds.clear();
            // Requests the tags for this level with a first argument of 1; the result replaces
            // labelTexts and labelIds in place.
            labelService.getOrderScoreLabels(Integer.valueOf("1"), level).enqueue(new Callback<Map<String, Object>>() {
                @Override
                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                    if (response.body() != null) {
                        // As in submitEvaluation, concatenation keeps a missing "msg" from throwing.
                        String msg = "" + response.body().get("msg");
                        Boolean success = (Boolean) response.body().get("success");
                        // Both tag lists are emptied on any reply with a body, including an
                        // unsuccessful one; only a successful reply rebuilds the flow layout.
                        if (labelTexts != null)
                            labelTexts.clear();
                        if (labelIds != null)
                            labelIds.clear();
                        if (success != null && success) {
                            // Each entry of "list" is a map whose "lable" and "id" values become
                            // the tag text and id, in list order.
                            List<Map> labels = (List<Map>) response.body().get("list");
                            for (int i = 0; i < labels.size(); i++) {
                                labelTexts.add("" + labels.get(i).get("lable"));
                                labelIds.add("" + labels.get(i).get("id"));
                            }
                            initTagFlow();
                        } else {
                            ToastUtil.show(msg);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Map<String, Object>> call, Throwable t) {

                }


            });

        } catch (Exception e) {
            // Only errors raised while the request is built or queued reach this catch.
            ToastUtil.show("\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
        }
    }

    /**
     * The field is set at declaration, so it is ready before initPicList passes it to the adapter.
     */
    private ImageGridAdapter.ImageGridAddListener pickerCallback = new ImageGridAdapter.ImageGridAddListener() {
        @Override
        public void onAddClick() {
            openPicSelector();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // The result list already contains the picks pre-checked by openPicSelector.
                    // Only paths not yet in picPaths are appended, so picPaths never holds a path
                    // twice.
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        if (!picPaths.contains(selectedMedia.get(i).getPath())) {
                            selectedMedia.get(i).setPath(selectedMedia.get(i).getPath());
                            picPaths.add(selectedMedia.get(i).getPath());
                        }
                    }
                    // The field now refers to a new list, so the adapter must receive it before
                    // the refresh.
                    picAdapter.setMediaList(selectedMedia);
                    picAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    public void showError8(String msg) {

        showToast2(msg);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showOrderDetail(OrderDetailBean bean) {
        // On success this fills in the driver name, the driver photo (passing me_icon to
        // ImageLoader) and the company name. Concatenation turns a null value into the text
        // "null".
        if (bean.isSuccess()) {
            tvDriverName.setText("" + bean.getResult().getPilotName());
            ImageLoader.loadImage(this, "" + bean.getResult().getDriverHeadPhoto(), indexDriverPic, R.drawable.me_icon);
            tvCompanyName.setText("" + bean.getCompanyName());
        } else {
            showToast2("" + bean.getMsg());
        }
    }

    @Override
    public void showCoupons(SelectCouponBean couponBean) {

    }

    /**
     * ll_back closes the screen, and tv_right_des builds and submits the review.
     */
    @OnClick({R.id.ll_back, R.id.tv_right_des})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_des:
                // The button stays disabled until the length check below or submitEvaluation's
                // callbacks re-enable it, which blocks duplicate posts.
                tv_right_des.setClickable(false);
                tv_right_des.setEnabled(false);
                // These accumulators are fields, so they are reset here; otherwise they would keep
                // text from an earlier attempt.
                selectedLabelsText = "";
                selectedLabelIdsText = "";
                for (int i = 0; i < picBase64.length; i++) {
                    picBase64[i] = "";
                }
                // The check uses the untrimmed length, so 301 characters that include two trailing
                // spaces are still rejected.
                if (etScoreContent.getText().length() > 300) {
                    ToastUtil.show("\u5185\u5bb9\u4e0d\u5f97\u8d85\u8fc7300\u4e2a\u5b57\u7b26");
                    tv_right_des.setClickable(true);
                    tv_right_des.setEnabled(true);
                    return;
                }
                // Each entry is followed by ";", so picks A and B give "A;B;", and no picks leave
                // the text empty.
                for (int i = 0; i < selectedLabels.size(); i++) {
                    selectedLabelsText += selectedLabels.get(i) + ";";
                }
                for (int i = 0; i < selectedLabelIds.size(); i++) {
                    selectedLabelIdsText += selectedLabelIds.get(i) + ";";
                }
                // Encodes each picked image's compressed file. With two picks, slots 0 and 1 hold
                // Base64, and slots 2 to 4 keep the empty strings set above.
                for (int j = 0; j < selectedMedia.size(); j++) {
                    String prifix = ImageEncoder.bitmapToBase64(BitmapFactory.decodeFile(selectedMedia.get(j).getCompressPath()));
                    picBase64[j] = prifix;
                }
                submitEvaluation(picBase64);
                break;
        }
    }
}
