/*
 * Lists notification messages, each row showing a title, a body and a creation time that DateUtil
 * formats as year-month-day hours:minutes. The messages arrive through setMessages after
 * construction and are read again on each bind. Rows are inflated once, with their views cached in
 * a holder stored as the view tag. Title and body are cleared when missing, so recycled rows do
 * not show old text. The date is written only when the formatted text is non-empty.
 */
package lanroro.renrenbus.user.com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.MeassageBean;
import lanroro.renrenbus.user.com.util.DateUtil;

public class MessageAdapter2 extends BaseAdapter {



    /**
     * Scratch value that each getView call overwrites to hold the formatted time; it is read only
     * within that same call.
     */
    String formattedTime;
    private Context context;
    private List<MeassageBean.result> messages;


    public MessageAdapter2(Context context) {
        this.context=context;
    }
    public void setMessages(List<MeassageBean.result> messages) {
        this.messages = messages;
    }
    @Override
    public int getCount() {
        // Without a message list the adapter reports zero rows.
        if(messages!=null){
            return messages.size();
        }else {
            return 0;
        }
    }
    @Override
    public Object getItem(int i) {
        // Only a null list is guarded; the index is passed straight to get, so it must lie within
        // the list.
        if(null==messages){
            return null;
        }else {
            return messages.get(i);
        }
    }
    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A holder is made only for a new inflate, and it stores itself as the tag that is read
        // back next.
        if(null==convertView){
            convertView=View.inflate(context, R.layout.message_item,null);
            new MessageHolder(convertView);
        }
        MessageHolder holder=(MessageHolder)convertView.getTag();
        holder.position=position;
        // Title and content are set when non-empty and cleared otherwise, only if the layout has the view.
        // findViewById returns null for an id the layout lacks.
        if(messages!=null&&null!=messages.get(position).getTitle()&&!"".equals(messages.get(position).getTitle())){
            if(null!=holder.titleView){
                holder.titleView.setText(messages.get(position).getTitle());
            }
        }else if(null!=holder.titleView){
            holder.titleView.setText("");
        }



        // The body follows the same rule as the title: it is set when non-empty and cleared
        // otherwise.
        if(messages!=null&&null!=messages.get(position).getContent()&&!"".equals(messages.get(position).getContent())){
            if(null!=holder.messageView){
                holder.messageView.setText(messages.get(position).getContent());
            }
        }else if(null!=holder.messageView){
            holder.messageView.setText("");
        }

        if(messages!=null){

            //时间类型转换
            formattedTime="";
            //时间格式化
            formattedTime= DateUtil.formatTime (messages.get(position).getCreateTime (), "yyyy-MM-dd HH:mm");
            Log.d("changeToDate","time="+formattedTime);
            // Unlike the title and body, the date view is not cleared when formatting yields
            // nothing, so it keeps whatever it last showed.
            if(null!=formattedTime&&!"".equals(formattedTime)){
                if(null!=holder.dateView){
                    holder.dateView.setText(formattedTime);
                }
            }

        }

        return convertView;
    }
    /**
     * Caches the row's views once per inflated row; any of them may be null if the layout lacks
     * its id, which the checks in getView allow for.
     */
    class MessageHolder{

        ImageView voiceIcon;

        TextView dateView;
        TextView titleView;
        TextView messageView;
        RelativeLayout containerLayout;
        public int position;
        public MessageHolder(View view){
            voiceIcon=(ImageView) view.findViewById(R.id.message_voice);
            dateView=(TextView)view.findViewById(R.id.tv_date);
            titleView=(TextView)view.findViewById(R.id.tv_title);
            messageView=(TextView)view.findViewById(R.id.tv_message);
            containerLayout=(RelativeLayout)view.findViewById(R.id.rl_container);
            view.setTag(this);
        }
    }
}
