/*
 * Lists saved invoice titles with a check mark on each row. getView binds the title and tax
 * number, shows either the checked or the unchecked views from each item's check flag, and
 * attaches click handlers. These handlers write the new flag into the item and report it through
 * InvoiceCheckListener. The adapter never refreshes itself after a click, so the visible state
 * changes only when the caller notifies it; setContext must be called before the first getView,
 * since inflation uses that context.
 */
package lanroro.renrenbus.user.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.InvoiceTitleBean;

public class InvoiceTitleAdapter extends BaseAdapter {
    /**
     * The click handlers change these items in place, so the list owner sees the same check flags.
     */
    private List<InvoiceTitleBean.Result> resultList;
    private Context context;
    private InvoiceCheckListener listener;


    public void setContext(Context context) {
        this.context = context;
    }

    public void setResultList(List<InvoiceTitleBean.Result> resultList) {
        this.resultList = resultList;
    }

    public void setListener(InvoiceCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        if (resultList != null) {
            return resultList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {

        // Returns the element itself, so a check flag changed through the adapter is visible to
        // whoever holds the list.
        if (resultList != null) {
            return resultList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckOrderViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.invoice_title_item, null);
            holder = new CheckOrderViewHolder(convertView);
        }
        // New and recycled rows alike get their holder from the view's tag.
        holder = (CheckOrderViewHolder) convertView.getTag();
        holder.position = position;
        // Same as position < resultList.size(); rows past the end are returned without binding.
        if (resultList != null && resultList.size() - 1 >= position) {
            // Prefixing "" turns the value into a string before the comparison, so an empty title
            // or tax number shows "--".
            if (resultList.get(position).getInvoiceTitles() == null || "".equals("" + resultList.get(position).getInvoiceTitles())) {
                holder.orderLabelView.setText("--");
            } else {
                holder.orderLabelView.setText(resultList.get(position).getInvoiceTitles());
            }
            if (resultList.get(position).getInvoiceEin() == null || "".equals("" + resultList.get(position).getInvoiceEin())) {
                holder.orderNumView.setText("--");
            } else {
                holder.orderNumView.setText(resultList.get(position).getInvoiceEin());
            }
            // Checked rows show the check background and mark; unchecked rows show only the
            // unchecked background.
            if (resultList.get(position).getCheck()) {
                holder.checkBgView.setVisibility(View.VISIBLE);
                holder.checkView.setVisibility(View.VISIBLE);
                holder.uncheckBgView.setVisibility(View.GONE);
            } else {
                holder.checkBgView.setVisibility(View.GONE);
                holder.checkView.setVisibility(View.GONE);
                holder.uncheckBgView.setVisibility(View.VISIBLE);
            }
            // Listeners are replaced on every bind, so the captured position always matches the
            // row currently shown. The checked views clear the flag and the unchecked background
            // sets it; the listener is optional.
            holder.checkBgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resultList.get(position).setCheck(false);
                    if (listener != null) {
                        listener.onCheckChanged(position, false);
                    }
                }
            });
            holder.uncheckBgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resultList.get(position).setCheck(true);
                    if (listener != null) {
                        listener.onCheckChanged(position, true);
                    }
                }
            });
            holder.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resultList.get(position).setCheck(false);
                    if (listener != null) {
                        listener.onCheckChanged(position, false);
                    }
                }
            });


        }
        return convertView;
    }

    public interface InvoiceCheckListener{
        void onCheckChanged(int position,boolean isCheck);
    }
}
