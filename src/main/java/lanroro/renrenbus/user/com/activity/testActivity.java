/*
 * A demo screen for AbPullListView. It fills the list with 40 fixed strings and toasts the
 * position of a tapped row. Pull-to-refresh and load-more are both simulated and end three seconds
 * later. onCreate must call initListView first, because the listener setup methods use the
 * listView it assigns.
 */
package lanroro.renrenbus.user.com.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.view.AbOnListViewListener;
import lanroro.renrenbus.user.com.view.AbPullListView;

public class testActivity extends BaseActivity {
	private AbPullListView listView;
	
	ArrayList<String> dataList = new ArrayList<String>();
	
	/**
	 * Created on the main thread, so it runs there. Message 1 stops the refresh indicator; any
	 * other message is ignored.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {

				listView.stopRefresh();

			}
		}

	};
	void initItemClick()
	{
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Toast.makeText(testActivity.this, "点击"+position, Toast.LENGTH_LONG).show();
			}
		});
	}
	void initRefreshListener()
	{
		listView.setAbOnListViewListener(new AbOnListViewListener() {
			
			@Override
			public void onRefresh() {
				Toast.makeText(testActivity.this, "下拉刷新", Toast.LENGTH_LONG).show();
				// The 3000 ms delay stands in for a request; load-more below uses the same
				// message, so either action ends through stopRefresh.
				handler.sendEmptyMessageDelayed(1, 3000);
			}
			
			@Override
			public void onLoadMore() {
				Toast.makeText(testActivity.this, "上拉加载", Toast.LENGTH_LONG).show();
				handler.sendEmptyMessageDelayed(1, 3000);
			}
		});
	}
	void initListView()
	{
		listView = (AbPullListView) findViewById(R.id.listview);
		
		listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources()
				.getDrawable(R.drawable.progress_circular));
		
		listView.getFooterView().setFooterProgressBarDrawable(this.getResources()
				.getDrawable(R.drawable.progress_circular));
		
		
		// Labels the rows 测试： *0 through 测试： *39.
		for (int i = 0; i < 40; i++) {
			dataList.add("测试： *" + i);
		}
		
		listView.setAdapter(new TextListAdapter());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		initListView();
		initRefreshListener();
		initItemClick();
	}

	/**
	 * Reads dataList directly. getItemId returns 0 for every row, and getView builds a new
	 * TextView on each call.
	 */
	class TextListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView mTextView = new TextView(testActivity.this);
			mTextView.setText(dataList.get(position));
			mTextView.setTextSize(22);
			mTextView.setTextColor(getResources().getColor(
					android.R.color.holo_green_dark));
			return mTextView;
		}

	}
}
