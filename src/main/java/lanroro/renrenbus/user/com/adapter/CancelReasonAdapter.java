/*
 * Shows cancel-order reasons as rows, each with a reason label, a checkbox and a divider line.
 * onCreateViewHolder inflates the row, and onBindViewHolder copies the reason text and its active
 * flag into it. Taps on the checkbox or anywhere on the row go to the OnItemClickListener with the
 * bound position. This adapter never writes the active flag, so the checkbox shows a changed flag
 * only after the caller updates the list and the row is bound again.
 */
package lanroro.renrenbus.user.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CancelOrderReasonBean;

public class CancelReasonAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept by reference, so the caller's later edits to it show on the next bind;
     * getItemCount reads its size directly, so it must be set before the list is shown.
     */
    private List<CancelOrderReasonBean.result> reasons;
    private Context context;
    /**
     * Gets every tap on a row or its checkbox; it must be non-null because the click handlers call
     * it without a check.
     */
    public OnItemClickListener listener;

    public CancelReasonAdapter(List<CancelOrderReasonBean.result> reasons, Context context, OnItemClickListener listener) {
        this.reasons = reasons;
        this.context = context;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Every holder comes from onCreateViewHolder, so the cast always succeeds.
        ReasonViewHolder holder=(ReasonViewHolder)viewHolder;
        holder.position=position;

        if(reasons!=null){
            // Only the last row hides its divider, so the list does not end with a line.
            if(position==reasons.size()-1){
                ((ReasonViewHolder) holder).lineView.setVisibility(View.GONE);
            }
        }

        if (reasons != null) {
            if (position <= reasons.size() - 1) {
                if (((ReasonViewHolder) holder).reasonView != null) {
                    // An empty or null reason leaves whatever text the row's label already had.
                    if (reasons.get(position).getReason() != null && !"".equals(reasons.get(position).getReason())) {
                        ((ReasonViewHolder) holder).reasonView.setText(reasons.get(position).getReason());
                    }
                }
                (holder).checkBox.setChecked(reasons.get(position).getActive());
                // The active flag decides the checkbox state; for example, a reason with active
                // true is bound as checked.
                if(reasons.get(position).getActive()){
                    (holder).checkBox.setChecked(true);
                }else{
                    (holder).checkBox.setChecked(false);
                }

                if ((holder).checkBox != null) {
                    ((ReasonViewHolder) holder).checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(view,position);
                        }
                    });
                    ((ReasonViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(view,position);
                        }
                    });
                }

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the layout params from the XML root, so the next
        // lines give the row full width and content height.
        View returnView=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cancelorder_item, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        returnView.setLayoutParams(params);
        return new ReasonViewHolder(returnView);
    }

    /**
     * Caches the row's child views so binding does not search the view tree each time.
     */
    class ReasonViewHolder extends RecyclerView.ViewHolder{

        public int position;
        public TextView reasonView;
        public CheckBox checkBox;
        public RelativeLayout rootLayout;
        public View lineView;

        public ReasonViewHolder(View view) {
            super(view);
            reasonView=(TextView)view.findViewById(R.id.tv_reason);
            checkBox=(CheckBox) view.findViewById(R.id.im_check);
            rootLayout=(RelativeLayout) view.findViewById(R.id.rl_root);
            lineView=view.findViewById(R.id.iv_line);
        }
    }
    /**
     * Callers get the tapped view and the adapter position, and decide what changes.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
