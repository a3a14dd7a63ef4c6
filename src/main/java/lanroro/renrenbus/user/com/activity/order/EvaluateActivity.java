/*
 * Lets a passenger rate the driver of one order. onCreate reads the order from the Intent extra
 * "orderDetail", finds the views and builds the API service. Each onResume resets the stars to 5,
 * reloads the level-5 tags and redraws the driver header. Moving the stars in settingRatingView
 * turns the mark into a whole score, updates the hint and, when the level differs from
 * AppConstants.defaultLevel, fetches that level's tags. Every tag request swaps in a fresh tagList
 * and posts message 0 to ActivityHandler, which clears selectedTags and rebinds tagLayout. Submit
 * checks the text length, joins the chosen tags with ';' and calls submitEvaluation, which saves
 * the rating and returns RESULT_OK with the extra "evaluatedriver".
 */
package lanroro.renrenbus.user.com.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jet.flowtaglayout.FlowTagLayout;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.bean.OrderDetaiBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.util.star.StarRatingView;

public class EvaluateActivity extends AppCompatActivity {
    TextView starText;
    StarRatingView scoreRatingView;
    StarRatingView settingRatingView;
    CircleImageView driverPhoto;
    FlowTagLayout tagLayout;
    TextView scoreHint;
    TextView driverNameText;
    EditText contentInput;
    Button submitButton;
    RelativeLayout backLayout;
    /**
     * Keyed by the tag's position in tagList and valued with its label; it is replaced by an empty
     * map on every handler message, so reloading the tags drops earlier choices.
     */
    Map<Integer, String> selectedTags;// 存储选择的便签
    private LoadingDialog2 progressDialog;
    /**
     * Stays null when the Intent carries no "orderDetail" extra; then updateDriverInfo does
     * nothing and submitEvaluation stops with a toast.
     */
    OrderDetaiBean.result orderDetail;
    /**
     * Becomes "1".."5" once the stars move, or "0" for a zero mark. "5.0" is sent only if the
     * stars have not moved since the last resume.
     */
    String score = "5.0";//评价分数
    /**
     * Overwritten only by non-empty text on submit, so it stays "" when the box is left blank.
     */
    String content = "";//评价内容
    /**
     * Rebuilt on each submit as ";label" per selected tag, for example ";A;B"; submitEvaluation
     * drops the leading separator before sending.
     */
    String tags = "";//提交的标签
    OrderApi2 apiService;
    /**
     * The list object itself marks the latest tag request: both loaders swap in a new one, and
     * their callbacks compare identity before filling it.
     */
    List<String> tagList = new ArrayList<>();
    /**
     * Created in onCreate; message 0 asks it to show tagList again.
     */
    private Handler handler;

    /**
     * Shows the first character of the driver name plus 师傅, so a name starting with 王 shows 王师傅; a
     * null or empty name shows the phone instead.
     */
    public void updateDriverInfo() {
        if (orderDetail != null) {
            if (orderDetail.getDriverName() != null && orderDetail.getDriverName().length() >= 1) {
                driverNameText.setText(orderDetail.getDriverName().substring(0, 1) + "师傅");
            } else {
                driverNameText.setText("" + orderDetail.getPhone());
            }
            // scoreRatingView shows the driver's existing score from the order, not the mark being
            // given; it and starText are skipped when the order has no score object, and a score
            // of 0 shows as 0 stars and "0.0 分".
            if (scoreRatingView != null && orderDetail.getScore() != null) {
                if (orderDetail.getScore().getScore() != 0) {
                    Log.d("getScore", "getScore=" + orderDetail.getScore().getScore());
                    scoreRatingView.setSelectedNumber(orderDetail.getScore().getScore());
                } else {
                    scoreRatingView.setSelectedNumber(0);
                }
            }
            if (starText != null && orderDetail.getScore() != null) {
                if (orderDetail.getScore().getScore() != 0) {
                    starText.setText(orderDetail.getScore().getScore() + " 分");
                } else {
                    starText.setText("0.0 分");
                }
            }
            // The photo is requested only for a non-empty path, which is appended to
            // AppConstants.thumbnailUrl.
            if (orderDetail.getDriverHeadPhoto() != null && orderDetail.getDriverHeadPhoto().equals("") == false) {
                ImageLoader.loadImage(this, AppConstants.thumbnailUrl + orderDetail.getDriverHeadPhoto(), driverPhoto, R.drawable.decault_user_pic);
            }
        }
    }

    /**
     * Wires the back button to close the screen and the submit button to check the input and send
     * the rating.
     */
    void bindListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text longer than 300 characters stops the submit with a toast; exactly 300
                // passes.
                if (contentInput.getText().length() > 300) {
                    ToastUtil.show("内容不得超过300个字符");
                    return;
                }
                if (contentInput.getText().toString().equals("") == false) {
                    content = contentInput.getText().toString();
                }
                // Reset first so tags from an earlier tap are not carried into this one.
                tags = "";
                // Entries follow HashMap iteration order, not the order in which tags were tapped.
                Iterator it = selectedTags.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    tags = tags + ";" + entry.getValue();
                }
                submitEvaluation();

            }
        });
    }

    /**
     * Expects tags in the ";a;b" form built by the submit listener; an empty string means no tag
     * is selected, and the save is refused with a toast.
     */
    void submitEvaluation() {
        try {
            if (orderDetail == null) {
                ToastUtil.show("网络错误");
                return;
            }
            if (tags == null || "".equals(tags) || tags.length() < 1) {
                ToastUtil.show("请选择标签");
                return;
            }
            // substring(1) strips the leading ';', so ";A;B" is sent as "A;B"; the call is
            // enqueued and the reply handled later in the callbacks.
            apiService.saveOrderScore("" + orderDetail.getId(), score, content, "1", tags.substring(1, tags.length()), "0")
                    .enqueue(new Callback<Map<String, Object>>() {
                        @Override
                        public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                            ToastUtil.show("网络请求错误");

                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {

                            // With no body, which Retrofit gives for non-2xx replies, nothing is
                            // shown and the screen stays open.
                            if (response.body() != null) {
                                String msg = response.body().get("msg") + "";
                                boolean success = (boolean) response.body().get("success");
                                // On success the server message is shown, and the caller gets
                                // RESULT_OK with "evaluatedriver" set to 0 before the screen
                                // closes.
                                if (success) {
                                    ToastUtil.show(msg);
                                    Intent mainIntent = new Intent();
                                    mainIntent.putExtra("evaluatedriver", 0);
                                    setResult(RESULT_OK, mainIntent);
                                    finish();
                                } else {
                                    // A refused save shows its message and the screen stays open.
                                    // Only a message containing 评价过 reports RESULT_OK with the
                                    // same extra.
                                    if (msg != null && !"".equals(msg)) {
                                        ToastUtil.show(msg);
                                        if (msg.contains("评价过")) {
                                            Intent mainIntent = new Intent();
                                            mainIntent.putExtra("evaluatedriver", 0);
                                            setResult(RESULT_OK, mainIntent);
                                        }
                                    }
                                }
                            }
                        }
                    });

        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the call land here; failures
            // after enqueue go to onFailure.
            ToastUtil.show("网络请求错误");
        }
    }

    /**
     * AppConstants.defaultLevel records the last level requested, so for example after onResume
     * sets it to 5, moving to 5 stars sends nothing, while going from 5 to 3 sends one request and
     * stores 3.
     */
    public void loadTagsIfChanged(int score) {
        if (score != AppConstants.defaultLevel) {
            try {
                AppConstants.defaultLevel = score;//更新一次
                // A new list object is made each time. Callbacks fill only the list made for their
                // own request, and only while the field still holds it.
                final List<String> requestList = new ArrayList<>();
                tagList = requestList;
                // Unlike loadTags, no loading dialog is shown and no message is posted before the
                // reply, so the previous tags stay on screen until the new list arrives.
                apiService.getOrderScoreLabels(Integer.parseInt("1"), score)
                        .enqueue(new Callback<Map<String, Object>>() {
                            @Override
                            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                if (response.body() != null) {
                                    String msg = response.body().get("msg") + "";
                                    Boolean success = (Boolean) response.body().get("success");
                                    if (success == true) {
                                        // A reply whose list was replaced by a later request is
                                        // dropped here, so only the newest level's tags get drawn.
                                        if (requestList != tagList) {
                                            return;
                                        }
                                        // Labels are read from the "list" array under the key
                                        // "lable" in server order, so a tag's position on screen
                                        // matches its index in tagList.
                                        List<Map<String, Object>> dataList = (List<Map<String, Object>>) response.body().get("list");
                                        for (Map<String, Object> dataMap : dataList) {
                                            tagList.add(dataMap.get("lable") + "");
                                        }
                                        // Asks ActivityHandler to rebind tagLayout to the filled
                                        // list, which also clears earlier selections.
                                        handler.sendEmptyMessage(0);
                                    } else {
                                        ToastUtil.show(msg);
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
                ToastUtil.show("网络请求错误");
            }
        }
    }

    /**
     * Fetches tags without the level check; onResume calls it for level 5. It swaps in a new empty
     * tagList, shows the loading dialog and enqueues the request.
     */
    public void loadTags(int level) {
        final List<String> requestList = new ArrayList<>();
        tagList = requestList;
        try {
            if (progressDialog != null) {
                progressDialog.show();
            }
            apiService.getOrderScoreLabels(Integer.parseInt("1"), level)
                    .enqueue(new Callback<Map<String, Object>>() {
                        @Override
                        public void onFailure(Call<Map<String, Object>> call, Throwable t) {

                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (response.body() != null) {
                                String msg = response.body().get("msg") + "";
                                Boolean success = (Boolean) response.body().get("success");
                                if (success) {
                                    // Same identity check as in loadTagsIfChanged: a star change
                                    // made before this reply arrives wins.
                                    if (requestList != tagList) {
                                        return;
                                    }
                                    List<Map<String, Object>> dataList = (List<Map<String, Object>>) response.body().get("list");
                                    for (Map<String, Object> dataMap : dataList) {
                                        tagList.add(dataMap.get("lable") + "");
                                    }
                                    handler.sendEmptyMessage(0);
                                } else {
                                    ToastUtil.show(msg);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtil.show("网络请求错误");
        }
        // Runs right after the call is enqueued, before any reply, so tagLayout is first bound to
        // the new empty list and selections are cleared; the callback posts again once the list is
        // filled.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        // Without the extra the screen still opens, but with an empty header.
        if (getIntent() != null && getIntent().getSerializableExtra("orderDetail") != null) {
            orderDetail = (OrderDetaiBean.result) getIntent().getSerializableExtra("orderDetail");
        }
        starText = (TextView) findViewById(R.id.my_star_text);
        scoreRatingView = (StarRatingView) findViewById(R.id.my_score_star_rating);
        settingRatingView = (StarRatingView) findViewById(R.id.my_score_start_setting);
        driverPhoto = (CircleImageView) findViewById(R.id.index_driver_pic);
        tagLayout = (FlowTagLayout) findViewById(R.id.flowTagLayout);
        scoreHint = (TextView) findViewById(R.id.my_score_according);
        driverNameText = (TextView) findViewById(R.id.driver_name);
        contentInput = (EditText) findViewById(R.id.score_content);
        submitButton = (Button) findViewById(R.id.submit_score);
        // Created before any request so the callbacks' null checks pass; it is set below not to
        // close on outside touches.
        progressDialog = new LoadingDialog2(EvaluateActivity.this, R.style.progressDialog);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        if (handler == null) {
            // ActivityHandler holds the activity only through a WeakReference.
            handler = new ActivityHandler(this);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        apiService = ApiClient.getRetrofit().create(OrderApi2.class);
        bindListeners();
        bindListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so Umeng analytics sees when the page is left.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting defaultLevel to 5 to match the loadTags(5) call below keeps loadTagsIfChanged
        // from fetching level 5 a second time.
        AppConstants.defaultLevel = 5;//恢复默认等级
        loadTags(5);
        scoreHint.setText("非常满意,无可挑剔");
        // The stars and score return to 5 on every resume.
        score = "5.0";
        // settingRatingView is the input the user moves; its starting mark of 5 matches the score
        // set above.
        settingRatingView.setSelectedNumber(Float.parseFloat("5.0"));//设置默认评价分
        settingRatingView.setDisEnableInteraction(false);
        settingRatingView.setOnStarChangeListener(new StarRatingView.OnStarChangeListener() {
            @Override
            public void onStarChanged(final float mark, final int position) {
                // The mark is rounded to a whole number, so a mark of 3.5 gives "4". A result of 0
                // or one outside 1 to 5 falls to default, which leaves the hint and tags as they
                // were while score still changes.
                score = "" + convertStarsToScore(mark);
                switch (score) {
                    case "1":
                        scoreHint.setText("非常不满意,各方面都很差");
                        loadTagsIfChanged(1);
                        break;
                    case "2":
                        scoreHint.setText("不满意,比较差");
                        loadTagsIfChanged(2);
                        break;
                    case "3":
                        scoreHint.setText("一般,需要改善");
                        loadTagsIfChanged(3);
                        break;
                    case "4":
                        scoreHint.setText("比较满意,但仍可改善");
                        loadTagsIfChanged(4);
                        break;
                    case "5":
                        scoreHint.setText("非常满意,无可挑剔");
                        loadTagsIfChanged(5);
                        break;
                    default:
                        break;
                }
            }
        });
        // Redraws the driver header each time the screen returns.
        updateDriverInfo();
        MobclickAgent.onResume(this);
    }

    /**
     * Rounds half away from zero by adding or subtracting 0.5 and truncating toward zero: 3.5
     * gives (5+35)/10 = 4.0, so 4; 3.4 gives 3.9, so 3; -2.5 gives (-25-5)/10 = -3.0, so -3; 0
     * stays 0.
     */
    public int convertStarsToScore(float mark) {
        float score = 0;
        if (mark > 0) {
            score = (5.0f + (mark * 10)) / 10.0f;

        } else if (mark < 0) {
            score = ((mark * 10) - 5.0f) / 10.0f;
        }
        return (int) score;
    }

    /**
     * Treats every message the same way: while the activity reference still resolves, it starts a
     * new empty selectedTags, passes tagList to tagLayout.b and installs a tag click listener.
     */
    private class ActivityHandler extends Handler {
        private WeakReference<EvaluateActivity> activityRef;

        public ActivityHandler(EvaluateActivity activity) {
            activityRef = new WeakReference<EvaluateActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EvaluateActivity activity = activityRef.get();
            if (activity != null) {
                selectedTags = new HashMap<>();
                tagLayout.b(tagList);
                tagLayout.setTagClickListener(new FlowTagLayout.c_2() {
                    @Override
                    public void a(int position) {
                        // Flips the child's selected state and mirrors it in selectedTags by
                        // position, so a second tap on the same tag removes it.
                        tagLayout.getChildAt(position).setSelected(tagLayout.getChildAt(position).isSelected() ? false : true);
                        if (tagLayout.getChildAt(position).isSelected()) {
                            selectedTags.put(position, tagList.get(position)); //添加进标签
                        } else {
                            selectedTags.remove(Integer.valueOf(position));
                        }
                    }
                });
            }
        }
    }
}
