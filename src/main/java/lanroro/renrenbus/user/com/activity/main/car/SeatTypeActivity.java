/*
 * Lets the user pick how many vehicles of each seat type to book, and blocks confirmation until
 * the chosen vehicles cover the passenger count passed in. onCreate builds the views, shows a
 * loading dialog and fetches the seat-type list. Any earlier selection from the Intent is merged
 * into the fetched list, which then goes to CarSeatAdapter2. Each count change in that adapter
 * calls notifySeatNumChanged. That method rebuilds selectedList, the seat totals, the summary text
 * and the confirm button state. Confirming encodes selectedList into a type string and returns it
 * with the vehicle total and the list itself.
 */
package lanroro.renrenbus.user.com.activity.main.car;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.CarSeatAdapter;
import lanroro.renrenbus.user.com.adapter.CarSeatAdapter2;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

//选择车座车型界面，所选车辆可用座位数少于乘客人数时不能确认
//确认后将所选车型与数量返回上一页
public class SeatTypeActivity extends BaseActivity  implements CarSeatAdapter2.OnSeatNumChangeListener{

    ListView listView;
    ListView resultListView;
    CarSeatAdapter2 carTypeAdapter;
    CarSeatAdapter resultAdapter;
    LoadingDialog2 loadingDialog;
    TextView firstCarText;
    ImageView arrowImage;
    FrameLayout typeLayout;

    /**
     * Created in initViews; nothing in this class fills it.
     */
    List<CarSeat.CarList> allCarList;
    /**
     * Entries with a count above zero, rebuilt by notifySeatNumChanged; the confirm handler
     * encodes it and returns it.
     */
    List<CarSeat.CarList> selectedList;
    TextView titleText;
    private RelativeLayout backLayout;
    FrameLayout sureLayout;
    TextView sureText;
    TextView numText;//总座位数
	String seatModelName;
    int totalSeats=0,carNum=0;
    String seatType="";
    long passengerNumber=0;//传过来的乘客人数
    int spareCount=0;
    long spareTime=0;
    /**
     * Seat types from the latest response; this same list is handed to carTypeAdapter.
     */
    List<CarSeat.CarList> carListData;
    /**
     * Earlier selection read from the "newList" extra; its counts are copied onto matching server
     * entries.
     */
    List<CarSeat.CarList> newList;
    int selectedSeatCount=0;

    /**
     * Minimum gap in milliseconds between two accepted clicks at the same position.
     */
    private final int CLICK_INTERVAL = 1000;
    private long lastClickTime1,lastClickTime2,lastClickTime3;
    OrderApi2 carSeatService;
    //防止重复点击，type区分不同的点击位置
    public boolean isClickAllowed(int type) {
        // Each type keeps its own last-click time. The time is saved even when a click is refused,
        // so taps less than 1000 ms apart keep being refused. Any type other than 0, 1 or 2 always
        // returns false.
        boolean isclick = false;
        if (type == 0) {
            long currentClickTime1 = System.currentTimeMillis();
            if (currentClickTime1 - lastClickTime1 >= CLICK_INTERVAL) {
                isclick = true;
                Log.d("currentClickTime", "time1=" + (currentClickTime1 - lastClickTime1));
            }
            lastClickTime1 = currentClickTime1;
        } else if (type == 1) {
            long currentClickTime2 = System.currentTimeMillis();
            if (currentClickTime2 - lastClickTime2 >= CLICK_INTERVAL) {
                isclick = true;
                Log.d("currentClickTime", "time2=" + (currentClickTime2 - lastClickTime2));
            }
            lastClickTime2 = currentClickTime2;
        } else if (type == 2) {
            long currentClickTime3 = System.currentTimeMillis();
            if (currentClickTime3 - lastClickTime3 >= CLICK_INTERVAL) {
                isclick = true;
                Log.d("currentClickTime", "time3=" + (currentClickTime3 - lastClickTime3));
            }
            lastClickTime3 = currentClickTime3;
        }
        return isclick;
    }
    /**
     * Must run before setListeners and before the request in onCreate, because both use the views,
     * the adapters and carSeatService created here.
     */
    void initViews(){
        sureText=(TextView)findViewById(R.id.tv_sure);
        titleText=(TextView)findViewById(R.id.tv_title);
        titleText.setText("车座车型");
        backLayout=(RelativeLayout) findViewById(R.id.rl_back);
        sureLayout=(FrameLayout) findViewById(R.id.rl_sure);

        numText=(TextView)findViewById(R.id.tv_num);
        typeLayout=(FrameLayout) findViewById(R.id.tr_type);
        arrowImage=(ImageView)findViewById(R.id.im_flag);

        carSeatService = ApiClient.getRetrofit().create(OrderApi2.class);
        listView=(ListView)findViewById(R.id.listview);
        resultListView=(ListView)findViewById(R.id.list_result);
        firstCarText=(TextView)findViewById(R.id.tv_first_car);
        allCarList=new ArrayList<CarSeat.CarList>();
        selectedList=new ArrayList<CarSeat.CarList>();
        carTypeAdapter=new CarSeatAdapter2(this);
        carTypeAdapter.setSeatNumChangeListener(this);
        resultAdapter=new CarSeatAdapter(this);
        //加载车座网络数据时的等待框
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The result list starts hidden; the type row's click handler shows it once a selection
        // exists.
        resultListView.setVisibility(View.GONE);
        resultListView.setAdapter(resultAdapter);

        firstCarText.setVisibility(View.VISIBLE);

    }
    /**
     * Sets up back, expand/collapse and confirm. The confirm listener may be disabled later by
     * notifySeatNumChanged.
     */
    void  setListeners(){
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // While the placeholder text shows, the row stays collapsed with the left arrow. Once a
        // summary exists, each tap switches between the summary text and the full result list with
        // the down arrow.
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstCarText.getVisibility() == View.VISIBLE) {
                    if (firstCarText.getText() != null && !"".equals(firstCarText.getText().toString())) {
                        if ("您还没有选择车座车型".equals(firstCarText.getText().toString())) {
                            resultListView.setVisibility(View.GONE);
                            firstCarText.setVisibility(View.VISIBLE);
                            arrowImage.setVisibility(View.VISIBLE);
                            arrowImage.setImageResource(R.drawable.car_type_left);
                        } else {
                            firstCarText.setVisibility(View.GONE);
                            arrowImage.setVisibility(View.VISIBLE);
                            resultListView.setVisibility(View.VISIBLE);
                            arrowImage.setImageResource(R.drawable.car_type_down);

                        }
                    }
                } else {
                    resultListView.setVisibility(View.GONE);
                    firstCarText.setVisibility(View.VISIBLE);
                    arrowImage.setVisibility(View.VISIBLE);
                    arrowImage.setImageResource(R.drawable.car_type_left);

                }
            }
        });
        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 is the only click type used here; a second tap within 1000 ms shows the
                // fast-click toast instead.
                if(isClickAllowed(0)) {

                    Intent intent = new Intent();


                    // Reset before the loop so the fields hold only this list's totals.
                    seatType = "";
                    carNum = 0;

                    //注意  返回的内容要与本页导入的内容类似
                    for (CarSeat.CarList carLists : selectedList) {

                        // Entries with a zero count add nothing. A maximum seat value with no case
                        // below still adds to carNum but adds no segment to seatType.
                        if (carLists.getSeatNum() > 0) {
                            carNum += carLists.getSeatNum();
                            // Picks the code from the entry's maximum seat count, giving one
                            // "code:count;" segment per entry in list order. Example: a 7-seat
                            // entry with count 2, then a 4-seat entry with count 1, gives
                            // "bs_b:2;bs_a:1;" and carNum 3.
                            switch (carLists.getMaxSeat()) {
                                case 4:
                                    seatType += "bs_a:" + carLists.getSeatNum() + ";";
                                    break;
                                case 7:
                                    seatType += "bs_b:" + carLists.getSeatNum() + ";";
                                    break;
                                case 11:
                                    seatType += "bs_c:" + carLists.getSeatNum() + ";";
                                    break;
                                case 18:
                                    seatType += "bs_d:" + carLists.getSeatNum() + ";";
                                    break;
                                case 38:
                                    seatType += "bs_f:" + carLists.getSeatNum() + ";";
                                    break;
                                case 50:
                                    seatType += "bs_g:" + carLists.getSeatNum() + ";";
                                    break;
                                case 60:
                                    seatType += "bs_h:" + carLists.getSeatNum() + ";";
                                    break;
                                case 53:
                                    seatType += "gj_b:" + carLists.getSeatNum() + ";";
                                    break;
                                case 32:
                                    seatType += "gj_a:" + carLists.getSeatNum() + ";";
                                    break;
								case 31:
                                    seatType += "bs_e:" + carLists.getSeatNum() + ";";
                                    break;
                            }
                        }
                    }

                    intent.putExtra("carNum", carNum);
                    intent.putExtra("seatType", seatType);
                    // The list goes back so the caller can pass it in again as "newList"; onCreate
                    // then restores these counts.
                    intent.putExtra("newList", (Serializable) selectedList);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    ToastUtil.show(AppConstants.fastClickMessage);
                }
            }
        });


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat_type);

        //设置状态栏透明
        setTransparentStatusBar();

        initViews();
        setListeners();

        if(getIntent()!=null){
            // Defaults to 0 when the extra is missing, so then any selection with a positive count
            // enables confirm.
            passengerNumber=getIntent().getLongExtra("pNumber",0);

        }
        // The dialog is closed in every path below: failure, empty response, null call and
        // exception.
        if (null != loadingDialog) {
            loadingDialog.show();
        }
        try {
            Call<CarSeat> call = carSeatService.getCarSeatSet("bs");
            if (null != call) {
                // Retrofit on Android runs these callbacks on the main thread, so they may change
                // views directly.
                call.enqueue(new Callback<CarSeat>() {
                    @Override
                    public void onFailure(Call<CarSeat> retrofitCall, Throwable throwable) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.show("网络错误");
                    }


                    @Override
                    public void onResponse(Call<CarSeat> retrofitCall, Response<CarSeat> response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // A response with no body is treated as a network error, and the list
                        // stays empty.
                        if (response != null &&  response.body() != null ) {
                            if (carListData != null) {
                                carListData.clear();
                            }
                            carListData = response.body().getCarList();

                            if (getIntent() != null) {
                                // Restores an earlier selection. A passed entry overwrites a
                                // server entry only when both titles are non-empty and equal. A
                                // passed entry with no matching title is dropped.
                                if (getIntent().getSerializableExtra("newList") != null && !"".equals(getIntent().getSerializableExtra("newList"))) {
                                    if (newList != null) {
                                        newList.clear();
                                    }
                                    newList = (List<CarSeat.CarList>) getIntent().getSerializableExtra("newList");
                                    for (CarSeat.CarList newCarList : newList) {
                                        for (CarSeat.CarList carFromNet : carListData) {
                                            if (newCarList.getTitle() != null && !"".equals(newCarList.getTitle()) && carFromNet.getTitle() != null && !"".equals(carFromNet.getTitle()) && newCarList.getTitle().equals(carFromNet.getTitle())) {
                                                carFromNet.setCode(newCarList.getCode());
                                                carFromNet.setSeatNum(newCarList.getSeatNum());
                                                carFromNet.setCarImg(newCarList.getCarImg());
                                                carFromNet.setMaxSeat(newCarList.getMaxSeat());
                                                carFromNet.setMinSeat(newCarList.getMinSeat());
                                                carFromNet.setTitle(newCarList.getTitle());

                                            }
                                        }
                                    }
                                }
                            }
                            carTypeAdapter.setCarList(carListData);
                            carTypeAdapter.notifyDataSetChanged();
                            // Called directly so the summary, totals and button state match the
                            // restored counts before the user changes anything.
                            notifySeatNumChanged(carListData);

                        } else {
                            ToastUtil.show("网络错误");
                        }

                    }
                });
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.show("网络错误");
            }
        } catch (Exception e) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtil.show("网络错误");
        }

        // Set right after the request starts. The list shows data only after onResponse fills the
        // adapter and calls notifyDataSetChanged.
        listView.setAdapter(carTypeAdapter);

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Closes the dialog if the activity stops while the request is still pending.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called by CarSeatAdapter2 whenever a count changes, and once after loading. The list passed
     * in is the full list of types, not only the selected ones.
     */
    @Override
    public void notifySeatNumChanged(List<CarSeat.CarList> list) {
        // An empty or null list only resets the summary to the placeholder. Totals and button
        // state keep their old values.
        if(list!=null&&list.size()>0) {
            if (selectedList != null) {
                selectedList.clear();
            }
            totalSeats = 0;

            for (CarSeat.CarList temp : list) {
                if (temp != null && temp.getSeatNum() > 0) {
                    if (temp.getTitle() != null && !"".equals(temp.getTitle())) {
                        // The summary is written only while the placeholder shows. So the first
                        // entry in list order with a positive count and a title fills it, for
                        // example "name  4-7  *2".
                        if (firstCarText.getText() != null && "您还没有选择车座车型".equals(firstCarText.getText().toString())) {
                            seatModelName = temp.getTitle();
                            // Without "）" the text after "（" is kept. If "（" is missing, indexOf
                            // gives -1 and the +1 keeps the whole title.
                            seatModelName = seatModelName.substring(seatModelName.indexOf("（") + 1);
                            if (seatModelName.indexOf("）") >= 0) {
                                seatModelName = seatModelName.substring(0, seatModelName.indexOf("）"));
                            }
                            firstCarText.setText(seatModelName + "  " + temp.getMinSeat() + "-" + temp.getMaxSeat() + "  *" + temp.getSeatNum());
                        }
                    }
                    // Entries with a positive count are added even if they have no title, so they
                    // still count toward the totals.
                    selectedList.add(temp);
                }
            }
            selectedSeatCount=0;
            for(CarSeat.CarList selectedItem:selectedList){
                // totalSeats is the sum of maximum seats times count. selectedSeatCount is the
                // number of vehicles chosen.
                totalSeats+=selectedItem.getMaxSeat()*selectedItem.getSeatNum();
                selectedSeatCount+=selectedItem.getSeatNum();
            }

            // Requires total seats minus one seat per vehicle to be at least the passenger count.
            // Example: two 4-seat vehicles for 8 passengers give 8-2-8 = -2, showing "还差 2 座". Two
            // 7-seat vehicles for 10 passengers give 14-2-10 = 2, so confirm is enabled.
            long lackNum =totalSeats-selectedSeatCount-passengerNumber;
            if(lackNum<0){
                sureText.setBackgroundResource( R.drawable.corner_gray);
                // Disabling the layout stops its click listener, so a short selection cannot be
                // returned.
                sureLayout.setEnabled(false);
                sureLayout.setClickable(false);
                sureText.setText("还差 "+Math.abs(lackNum) + " 座");

            }else{
                sureText.setBackgroundResource( R.drawable.corner_bule);
                sureLayout.setEnabled(true);
                sureLayout.setClickable(true);
                sureText.setText("确认");
            }
            // Shows the raw seat sum, without subtracting one seat per vehicle.
            numText.setText(totalSeats + "人");
            resultAdapter.setCarList(selectedList);
            resultAdapter.notifyDataSetChanged();


        }else{
            firstCarText.setText("您还没有选择车座车型");
        }


    }
}
