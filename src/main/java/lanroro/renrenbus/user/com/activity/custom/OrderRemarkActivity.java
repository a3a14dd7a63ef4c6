/*
 * Lets the user edit an order remark and hands it back to the caller. onCreate binds the views,
 * and loadRemarkData then prefills the text from the content extra and asks the presenter for
 * remark tags. onRemark turns the tags into a single-select tag row, and clicking a tag appends
 * its label to the text. A text watcher keeps the length counter current. The right-hand title
 * action returns the trimmed text under content with RESULT_OK, while back finishes without a
 * result.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.OrderRemarkBean;
import lanroro.renrenbus.user.com.contract.RemarkApi;
import lanroro.renrenbus.user.com.contract.RemarkCallback;
import lanroro.renrenbus.user.com.presenter3.OrderRemarkPresenter;
import lanroro.renrenbus.user.com.util.KeyboardUtils;

public class OrderRemarkActivity extends BaseActivity implements TextWatcher,RemarkCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right_des)
    TextView tvRightDes;

    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;

    @BindView(R.id.flowTagLayout)
    TagFlowLayout flowTagLayout;

    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;

    /**
     * Holds the text as last loaded or as last changed by a tag; typing does not update it, so the
     * edit field, not this value, is what gets returned.
     */
    private String remark = "";
    private RemarkApi remarkPresenter;

    //显示标签内容数据
    private void showRemarkTags(List<OrderRemarkBean.ListBean> data) {
        // The labels are copied into an array because the tag adapter takes one and the click
        // handler looks labels up by position.
        String[] strings = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            strings[i] = data.get(i).getLable();
        }
        // At most one tag is marked selected at a time.
        flowTagLayout.setMaxSelectCount(1);
        final String[] finalStrings = strings;
        flowTagLayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false so that the tag layout, not the inflater, adds the
                // returned view.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_remark_text_view, flowTagLayout, false);
                textView.setText(s);
                return textView;
            }
        });

        flowTagLayout.setOnTagClickListener((view, position, parent) -> {
            return onTagSelected(finalStrings, view, position, parent);
        });
    }

    private boolean onTagSelected(String[] finalStrings, View view, int position, com.zhy.view.flowlayout.FlowLayout parent) {
        // The 50-character check runs before the append, so a tag can push the text past 50: at 48
        // characters, a 4-character label gives 52.
        if(etOrderRemark.getText().toString().length()>=50){
            showToast2("备注信息已上限");
            return false;
        }
        // Replacing the whole text also fires the watcher, which updates the counter.
        remark=etOrderRemark.getText().toString()+finalStrings[position];
        etOrderRemark.setText(remark);
        // Moves the cursor to the end of the new text.
        etOrderRemark.setSelection(etOrderRemark.getText().toString().length());
        return true;
    }

    //添加输入监听器
    private void addInputWatcher(){
        // The watcher is registered after loadRemarkData's setText, which is why that method sets
        // the counter by hand.
        etOrderRemark.addTextChangedListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void loadRemarkData() {
        // With no extras the field starts empty and remark stays an empty string.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            remark=bundle.getString("content","");
            etOrderRemark.setText(remark);
            tvInputNumber.setText(remark.length()+"");
            etOrderRemark.setSelection(remark.length());
        }
        setStatusBarColorWhite();
        tvTitle.setText("添加备注");
        tvRightDes.setText("完成");
        if (remarkPresenter == null) remarkPresenter=new OrderRemarkPresenter();
        // The callback is set before the load so that onRemark and onError are delivered to this
        // activity.
        remarkPresenter.setRemarkCallback(this);
        remarkPresenter.loadRemarks("1");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Counts the untrimmed text, while the value returned to the caller is trimmed.
        tvInputNumber.setText(etOrderRemark.getText().toString().length()+"");
    }

    @Override
    public void onError(String message) {
        showToast2(message);
    }

    @OnClick({R.id.ll_back,R.id.tv_right_des})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no
                // remark.
                finish();
                break;
            case R.id.tv_right_des:
                KeyboardUtils.hideKeyboard(this);
                Intent intent=new Intent();
                intent.putExtra("content",etOrderRemark.getText().toString().trim());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_remark);
        // Binding must come before loadRemarkData, because that method writes to the bound views.
        ButterKnife.bind(this);
        loadRemarkData();
        addInputWatcher();
    }

    @Override
    public void onRemark(OrderRemarkBean remarkBean) {
        // A null list leaves the tag area empty.
        if(remarkBean.getList()!=null)
            showRemarkTags(remarkBean.getList());
    }


}
