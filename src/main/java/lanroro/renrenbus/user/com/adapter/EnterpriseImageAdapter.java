/*
 * Drives a grid of picked media for an enterprise form, with a trailing add cell while fewer than
 * maxCount items are present. getItemCount and getItemViewType place that add cell at index
 * mediaList.size(). onBindViewHolder shows either the add button, which calls
 * EnterpriseAddListener, or a media thumbnail with an optional delete control. Deleting removes
 * the entry from both mediaList and the caller's paths list at the same index, so the two lists
 * must keep the same length and order.
 */
package lanroro.renrenbus.user.com.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class EnterpriseImageAdapter extends RecyclerView.Adapter<EnterpriseImageAdapter.EnterpriseImageViewHolder> {

    private List<LocalMedia> mediaList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Upper bound on media cells; once mediaList reaches it, the add cell disappears.
     */
    private int maxCount = 9;
    private EnterpriseAddListener addListener;
    protected EnterpriseItemClickListener itemClickListener;
    /**
     * 0 hides the delete control on media cells; any other value shows it.
     */
    private int showDelete;
    /**
     * Caller-owned list kept index-aligned with mediaList; the delete handler removes from both.
     */
    private List<String> paths;

    public EnterpriseImageAdapter(Context context, EnterpriseAddListener listener,List<String> paths,int showDelete){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addListener = listener;
        this.showDelete = showDelete;
        this.paths = paths;

    }

    /**
     * The add cell sits right after the last media item: with 3 items it is position 3, and with
     * none it is position 0.
     */
    private boolean isAddPosition(int position) {
        int size = mediaList.size();
        return position == (size == 0 ? 0 : size);
    }


    @Override
    public void onBindViewHolder(final EnterpriseImageViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 1) {
            viewHolder.imageView.setImageResource(R.mipmap.icon_travel_agency_img);// 添加图片按钮的默认样式

            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addListener.onAddClick();
                }
            });
            // INVISIBLE hides the delete control on the add cell but keeps its space in the
            // layout.
            viewHolder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            if (showDelete == 0) {
                viewHolder.deleteLayout.setVisibility(View.GONE);
            } else {
                viewHolder.deleteLayout.setVisibility(View.VISIBLE);
            }
            viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, because
                    // earlier deletions shift the remaining items.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1，造成数据下标越界
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        mediaList.remove(adapterPosition);
                        paths.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // A full grid had no add cell; it comes back at the end.
                        if (mediaList.size() == maxCount - 1) {
                            notifyItemInserted(mediaList.size());
                        }
                        // Rebinds the cells from the removed index onward so their views show the
                        // shifted items.
                        notifyItemRangeChanged(adapterPosition, mediaList.size());
                    }
                }
            });
            // Picks the display path. A cropped but uncompressed file uses the crop path, any
            // compressed file uses the compress path, and everything else uses the original path.
            LocalMedia media = mediaList.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::",media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());

            // A result of 2 from isPictureType is what makes the duration label visible; the audio
            // branch below forces it visible as well.
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::",media.getCutPath());
            }
            long duration = media.getDuration();
            viewHolder.durationView.setVisibility(pictureType == 2 ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                com.luck.picture.lib.tools.StringUtils.modifyTextViewDrawable(viewHolder.durationView, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                com.luck.picture.lib.tools.StringUtils.modifyTextViewDrawable(viewHolder.durationView, drawable, 0);
            }
            viewHolder.durationView.setText(com.luck.picture.lib.tools.DateUtils.timeParse(duration));
            // Audio items get a fixed placeholder; all other media load from the chosen path
            // through ImageLoader with no placeholder image.
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.imageView.setImageResource(R.drawable.audio_placeholder);
            } else {
                ImageLoader.loadImageNoPlaceholder(viewHolder.itemView.getContext(),path,viewHolder.imageView,R.drawable.tag_bg);
            }
            // The click listener is attached only if one was set before this bind, so setting it
            // later affects only cells bound afterwards.
            if (itemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = viewHolder.getAdapterPosition();
                        itemClickListener.onItemClick(position, v);
                    }
                });
            }

        }
    }

    @Override
    public EnterpriseImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.enterprise_gv_filter_image, parent,false);
        return new EnterpriseImageViewHolder(view);
    }

    /**
     * Replaces the list reference without notifying, so the caller must notify the adapter. The
     * delete handler then mutates this same list.
     */
    public void setMediaList(List<LocalMedia> list) {
        this.mediaList = list;
    }




    /**
     * With 3 items and maxCount 9 there are 4 cells; with 9 items there are 9 cells and no add
     * cell.
     */
    @Override
    public int getItemCount() {
        if (mediaList.size()<maxCount){
            return mediaList.size() + 1;
        }else {
            return mediaList.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return 1;
        } else {
            return 2;
        }
    }

    public void setItemClickListener(EnterpriseItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public interface EnterpriseItemClickListener {
        void onItemClick(int position, View v);
    }

    public class EnterpriseImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        LinearLayout deleteLayout;

        TextView durationView;

        public EnterpriseImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteLayout = itemView.findViewById(R.id.ll_del);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }


    public interface EnterpriseAddListener {
        void onAddClick();
    }
}
