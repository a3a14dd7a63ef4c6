/*
 * Draws group headers in a RecyclerView. The decoration leaves a headerHeight gap above the first
 * item of each group, paints a header into that gap, and keeps the current group's header pinned
 * at the top of the list. The callback gives every adapter position a group id and a title. Items
 * whose ids match their neighbours form a group, and the id "-1" marks items that get no header.
 * getItemOffsets reserves the space, onDraw paints under the items, and onDrawOver paints the
 * pinned header on top, pushing it upward as a group's last item scrolls away.
 */
package lanroro.renrenbus.user.com.activity.enjoyment.section;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

import lanroro.renrenbus.user.com.R;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Indexed directly by adapter position in getItemOffsets, so it must have an entry for every
     * adapter item.
     */
    private  List<CityGroup> groups;

    private  Paint backgroundPaint;
    private  Paint.FontMetrics fontMetrics;
    private  TextPaint textPaint;
    private  StickyHeaderCallback callback;

    /**
     * Both values are pixel sizes read from dimension resources.
     */
    private int headerHeight;
    private int textPadding;



    public StickyHeaderDecoration(List<CityGroup> mList, Context context, StickyHeaderCallback callback) {
        Resources resources = context.getResources();

        this.groups = mList;

        this.callback = callback;

        backgroundPaint = new Paint();
        backgroundPaint.setColor(resources.getColor(R.color.white));

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.px2dp(12));
        textPaint.setColor(context.getResources().getColor(R.color.color_333333));
        textPaint.setTextAlign(Paint.Align.LEFT);
        fontMetrics = new Paint.FontMetrics();

        headerHeight = resources.getDimensionPixelSize(R.dimen.dp_25);;
        textPadding = resources.getDimensionPixelSize(R.dimen.dp_10);
    }

    /**
     * 判断是不是开头第一个
     */
    private boolean isGroupStart(int position) {
        // A group starts where the id differs from the previous position's id. For example, with
        // ids A, A, B, position 2 starts a group. Ids are compared with equals, so they must not
        // be null.
        if (position == 0) {
            return true;
        }
        else {
            String previousGroupName = callback.getGroupId(position - 1);
            String groupName = callback.getGroupId(position);
            return !previousGroupName.equals(groupName);
        }
    }


    /**
     * 设置偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        Log.i("SectionDecoration", "getItemOffsets：" + position);

        // A "-1" id leaves the offsets from super unchanged, so no header space is reserved.
        if (callback.getGroupId(position).equals("-1")) {
            return;
        }

        if (position == 0 || isGroupStart(position)) {
            outRect.top = headerHeight;
            // A group whose name is empty gets no gap, even at the start of a group.
            if ("".equals(groups.get(position).getName())){
                outRect.top=0;
            }
        }
        else {
            outRect.top = 0;
        }
    }


    /**
     * 在item下层绘制组头
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String groupId = callback.getGroupId(position);
            //每个ITEM组头分隔线数据不展示数据
            if (groupId.equals("-1")) continue;
            String textLine = callback.getGroupTitle(position).toUpperCase();
            // An empty title draws a rectangle whose top equals its bottom, so nothing is visible,
            // and the child is skipped.
            if (textLine.isEmpty()){
                c.drawRect(left, child.getTop(), right, child.getTop(), backgroundPaint);
                continue;
            }
            if (position == 0 || isGroupStart(position)) {
                // The header occupies the gap that getItemOffsets reserved above the child, and
                // the text baseline sits on the child's top edge.
                float top = child.getTop() - headerHeight;
                float bottom = child.getTop();
                float textY = bottom;
                //设置分割线背景
                c.drawRect(left, top-headerHeight, right, bottom, backgroundPaint);
                //绘制文字
                c.drawText(textLine, left, textY, textPaint);
            }
        }
    }

    /**
     * 在item上层绘制悬停的组头
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);


        // The adapter's item count limits the look-ahead to the next position.
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        int paddingStart = parent.getPaddingLeft();

        int textLineHeight = (int) (textPaint.getTextSize() );
        int top = 0;

        float descent = fontMetrics.descent;

        // Starting at "-1" means the first visible child with a real id always draws a header.
        // After that, only children whose id differs from the child before them draw one.
        String preGroupName = "-1";
        String currentGroupName;
        int adapterPosition;

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            adapterPosition = parent.getChildAdapterPosition(view);
            currentGroupName = callback.getGroupId(adapterPosition);

            //每个ITEM组头分隔线数据不展示数据；当前组名与前组名不一样，就重绘分隔线
            if (!currentGroupName.equals("-1") && !currentGroupName.equals(preGroupName)) {
                String textLine = callback.getGroupTitle(adapterPosition).toUpperCase();
                if (!TextUtils.isEmpty(textLine)) {
                    int viewBottom = view.getBottom();
                    //top的值应该考虑当前这个item对应的headerView的高度
                    top = Math.max(headerHeight, view.getTop());
                    if (adapterPosition + 1 < itemCount) {//下一个和当前不一样移动当前
                        String nextGroupName = callback.getGroupId(adapterPosition + 1);
                        // If this is the group's last item and its bottom, say 40, is above 75,
                        // the header's bottom follows it to 40, so the next group pushes it up.
                        if (!currentGroupName.equals(nextGroupName) && viewBottom < top) {//组内最后一个view进入了header
                            top = viewBottom;//设置留给header的高度，使其逐渐上滑
                        }
                    }
                    //绘制背景
                    c.drawRect(paddingStart, top-headerHeight ,paddingRight, top , backgroundPaint);

                    //绘制文字
                    c.drawText(textLine, paddingStart + textPadding * 2, top - textPadding, textPaint);
                }
            }
            // This is updated even for "-1" items, so a group that resumes after such an item
            // draws its header again.
            preGroupName = currentGroupName;
        }
    }

    /**
     * Both methods are called for each visible position and must return non-null strings, because
     * the results go through equals and toUpperCase. An empty title suppresses the header text.
     */
    public interface StickyHeaderCallback {

        String getGroupId(int position);

        String getGroupTitle(int position);
    }
}
