/*
 * Renders a history of invoice requests, one row per result, with the creation time, content,
 * amount, delivery way, status, delivery details and up to two buttons. The invoices and the
 * listener are supplied through setters after construction, and until setInvoices is called the
 * list counts as empty. getView first checks that the row has data. It then picks labels and
 * buttons from the way code (100 paper, 200 electronic) combined with the status code. Last it
 * sets the status label, which for a failed invoice (-100) also replaces the delivery text and the
 * buttons. Every button tap is reported through InvoiceActionListener with the row's invoice and
 * whether printing was asked for.
 */
package lanroro.renrenbus.user.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.InvoiceHistoryBean;

public class InvoiceHistoryAdapter extends BaseAdapter {


    /**
     * Null until setInvoices is called; a null list is treated as empty.
     */
    private List<InvoiceHistoryBean.Result> invoices;
    private Context context;
    /**
     * Optional, because each tap handler checks it and does nothing when it is unset.
     */
    private InvoiceActionListener listener;


    public InvoiceHistoryAdapter(Context context) {
       this.context=context;    //上下文
    }

    public void setInvoices(List<InvoiceHistoryBean.Result> invoices) {
        this.invoices = invoices;
    }

    public void setListener(InvoiceActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return null==invoices?0:invoices.size();
    }

    @Override
    public Object getItem(int i) {
        if(null==invoices){
            return null;
        }else if(i<invoices.size()){
            return invoices.get(i);
        }else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // The holder is created only on a fresh inflate, and its constructor stores itself as the
        // view tag.
        if(null==convertView){
            convertView=View.inflate(context, R.layout.invoice_history_item,null);
            new InvoiceHolder(convertView);
        }
        InvoiceHolder holder=(InvoiceHolder)convertView.getTag();    //从当前视图中拿出相应的视图
        holder.position=position;


        // A missing list, an index past the end or a null entry returns the row unchanged, as
        // inflated or as last bound.
        if(null==invoices||position>=invoices.size()||null==invoices.get(position)){
            return convertView;
        }



        //提供内容
        if(null!=invoices.get (position).getInvoiceCreatTime()&&!"".equals(invoices.get(position).getInvoiceCreatTime())){
            // Cuts the creation time at its last colon, so a value ending in hours:minutes:seconds
            // such as 12:30:45 is shown as 12:30.
            holder.timeView.setText(invoices.get(position).getInvoiceCreatTime().substring(0,invoices.get(position).getInvoiceCreatTime().lastIndexOf(":")));
        }

        if(null!=invoices.get(position).getInvoiceContent()&&!"".equals(invoices.get(position).getInvoiceContent())){
            holder.contentView.setText(invoices.get(position).getInvoiceContent());
        }

        // String concatenation turns the amount into text as it is, with no rounding and no
        // currency sign.
        holder.moneyView.setText(""+invoices.get(position).getInvoiceTotalMoney());

        // Way code 100 is a paper invoice, and 200 below is an electronic one.
        if(invoices.get(position).getInvoiceWay()==100){
            holder.wayView.setText("纸质发票");

            //正在递送快递或者快递已经送达
            if(invoices.get(position).getInvoiceStatus()==400){
                // Status 400 (mailing) shows the courier type and tracking number, hides print and
                // offers a grey copy-number button that reports isPrint false.
                holder.expressView.setText(invoices.get(position).getInvoiceExpressType()+": "+invoices.get(position).getInvoiceCourierNumber());

                //不显示行程单的逻辑
                holder.printButton.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setBackgroundResource(R.drawable.btn_cancel_gary);
                holder.actionButton.setTextColor(Color.parseColor("#5c5c5c"));

                holder.actionButton.setText("复制单号");
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(null!=listener){
                            listener.onInvoiceAction(invoices.get(position),false);
                        }
                    }
                });

                holder.statusView.setTextColor(Color.parseColor("#FF5722"));
            }
            else if(invoices.get(position).getInvoiceStatus()>-100&&invoices.get(position).getInvoiceStatus()<=400){
                holder.expressView.setText("暂无信息");
                holder.printButton.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.GONE);
            }
        }else if(invoices.get(position).getInvoiceWay()==200){
            // Electronic invoices can be printed only once issued.
            holder.wayView.setText("电子发票");


            // Status 500 (issued) shows the recipient email with a copy-email button that reports
            // isPrint false, and a print button that reports isPrint true.
            if(invoices.get(position).getInvoiceStatus()==500){
                holder.expressView.setText("收件邮箱："+invoices.get(position).getInvoiceEmail());

                holder.actionButton.setVisibility(View.VISIBLE);
                holder.printButton.setVisibility(View.VISIBLE);
                holder.actionButton.setBackgroundResource(R.drawable.btn_cancel_gary);
                holder.actionButton.setTextColor(Color.parseColor("#5c5c5c"));

                holder.actionButton.setText("复制邮箱");
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(null!=listener){
                            listener.onInvoiceAction(invoices.get(position),false);
                        }
                    }
                });

                holder.printButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(null!=listener){
                            listener.onInvoiceAction(invoices.get(position),true);
                        }
                    }
                });

                holder.statusView.setTextColor(Color.parseColor("#FF5722"));
            }
            else if(invoices.get(position).getInvoiceStatus()>-100&&invoices.get(position).getInvoiceStatus()<=400){
                // Same range rule as for paper: statuses from -99 to 400 show no information and
                // no buttons.
                holder.expressView.setText("暂无信息");
                holder.actionButton.setVisibility(View.GONE);
                holder.printButton.setVisibility(View.GONE);
            }
        }


        //显示发票的状态
        if(invoices.get(position).getInvoiceStatus()==-100){   //开票失败
            // This runs after the way block, so for a failed invoice it overrides that block: a
            // paper invoice at -100 matches neither paper branch and ends here with a red label,
            // no-courier text, a contact-support button and no print button.
            holder.statusView.setText("开具失败");
            holder.statusView.setTextColor(Color.parseColor("#FF0000"));
            holder.expressView.setText("暂无快递信息");
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setBackgroundResource(R.drawable.btn_bg_normal);
            holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
            // The contact-support tap also sends isPrint false, so the listener has to tell it
            // apart from a copy action by the invoice's status.
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null!=listener){
                        listener.onInvoiceAction(invoices.get(position),false);
                    }
                }
            });
            holder.actionButton.setText("联系客服");

            holder.printButton.setVisibility(View.GONE);
        }else if(invoices.get(position).getInvoiceStatus()==100){
            // The remaining codes set only the label text, and colour and buttons stay as the way
            // block left them.
            holder.statusView.setText("未提交");
        }else if(invoices.get(position).getInvoiceStatus()==200){
            holder.statusView.setText("审核中");
        }else if(invoices.get(position).getInvoiceStatus()==300){
            holder.statusView.setText("审核通过");
        }else if(invoices.get(position).getInvoiceStatus()==400){
            holder.statusView.setText("邮寄中");
        }else if(invoices.get(position).getInvoiceStatus()==500){
            holder.statusView.setText("已开票");
        }




        return convertView;
    }



    /**
     * Caches every child view of an invoice row so that the lookups happen once per inflated row.
     */
    class InvoiceHolder{

       TextView timeView;    //时间
       Button printButton;
       Button actionButton;
       public int position;           //位置
       TextView wayView;
        TextView statusView;
        TextView moneyView;
        TextView expressView;
        TextView contentView;  //显示发票内容

        public InvoiceHolder(View view){
            contentView=(TextView)view.findViewById(R.id.invoice_history_invoice_content);
            printButton=(Button)view.findViewById(R.id.invoice_history_invoice_print_itinerary);
            actionButton=(Button)view.findViewById(R.id.invoice_history_invoice_button);
            timeView=(TextView)view.findViewById(R.id.invoice_history_invoice_time);
            wayView=(TextView)view.findViewById(R.id.invoice_history_invoice_way);
            wayView=(TextView)view.findViewById(R.id.invoice_history_invoice_way);
            statusView=(TextView)view.findViewById(R.id.invoice_history_invoice_status);
            moneyView=(TextView)view.findViewById(R.id.invoice_history_invoice_money);
            expressView=(TextView)view.findViewById(R.id.invoice_history_invoice_express_type_number);
            view.setTag(this);
        }
    }

    /**
     * Implemented by the screen; isPrint is true only when the tap comes from the print button.
     */
    public interface InvoiceActionListener{
        //true 为打印发票 false 为复制邮箱或者是快递单号 联系客服不会用这个参数
        void onInvoiceAction(InvoiceHistoryBean.Result id, Boolean isPrint);
    }
}
