/*
 * Backs a grid of selected media with a trailing add-picture cell, shown while fewer than maxCount
 * items exist. Positions below mediaList.size() bind a media thumbnail with a delete control, and
 * the position equal to that size binds the add button, which calls ImageGridAddListener. Deleting
 * removes the same index from mediaList and from the caller-supplied paths list, then notifies
 * RecyclerView, so both lists must start with matching length and order.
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

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageGridViewHolder> {

    private List<LocalMedia> mediaList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Defaults to 9; setMaxCount changes it, and getItemCount reads it on every call.
     */
    private int maxCount = 9;
    private ImageGridAddListener addListener;
    protected ImageGridItemClickListener itemClickListener;
    /**
     * Owned by the caller and shortened in step with mediaList on delete.
     */
    private List<String> paths;

    public ImageGridAdapter(Context context, ImageGridAddListener listener,List<String> paths){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addListener = listener;
        this.paths = paths;

    }

    /**
     * Equivalent to position == mediaList.size(): with 5 items the add cell is at position 5.
     */
    private boolean isAddPosition(int position) {
        int size = mediaList.size();
        return position == (size == 0 ? 0 : size);
    }


    @Override
    public void onBindViewHolder(final ImageGridViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 1) {
            viewHolder.imageView.setImageResource(R.mipmap.icon_add_pic);// 添加图片按钮的默认样式

            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addListener.onAddClick();
                }
            });
            // The add cell hides the delete control but keeps its space.
            viewHolder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            // Media cells always show the delete control here.
            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
            viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so that earlier removals do not leave a stale index.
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
                        notifyItemRangeChanged(adapterPosition, mediaList.size());
                    }
                }
            });
            // The path shown is the crop path when the item is cropped but not compressed, the
            // compress path whenever it is compressed, and the original path otherwise.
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
            // The file size is logged in whole kilobytes, so 250000 bytes logs as 244k.
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::",media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());

            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::",media.getCutPath());
            }
            long duration = media.getDuration();
            // Visible only when isPictureType gives 2, unless the audio branch below turns it on.
            viewHolder.durationView.setVisibility(pictureType == 2 ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                com.luck.picture.lib.tools.StringUtils.modifyTextViewDrawable(viewHolder.durationView, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                com.luck.picture.lib.tools.StringUtils.modifyTextViewDrawable(viewHolder.durationView, drawable, 0);
            }
            // The duration text is filled for every media cell, even when the label is hidden.
            viewHolder.durationView.setText(com.luck.picture.lib.tools.DateUtils.timeParse(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.imageView.setImageResource(R.drawable.audio_placeholder);
            } else {
                ImageLoader.loadImageNoPlaceholder(viewHolder.itemView.getContext(),path,viewHolder.imageView,R.drawable.tag_bg);
            }
            // Attached only if a listener exists at bind time, so setItemClickListener has to be
            // called before items are bound for every cell to respond.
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
    public ImageGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.gv_filter_image,parent,false);
        return new ImageGridViewHolder(view);
    }

    /**
     * Swaps the list reference without a notify call; deletions then mutate this list.
     */
    public void setMediaList(List<LocalMedia> list) {
        this.mediaList = list;
    }




    /**
     * Adds one cell for the add button while below the limit: 0 items give 1 cell, and 9 items
     * with maxCount 9 give 9 cells.
     */
    @Override
    public int getItemCount() {
        if (mediaList.size()<maxCount){
            return mediaList.size() + 1;
        }else {
            return mediaList.size();
        }
    }


    /**
     * Type 1 is the add cell and type 2 a media cell. onBindViewHolder branches on this, while
     * onCreateViewHolder inflates the same layout for both.
     */
    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return 1;
        } else {
            return 2;
        }
    }

    public void setItemClickListener(ImageGridItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public interface ImageGridItemClickListener {
        void onItemClick(int position, View v);
    }

    public class ImageGridViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        LinearLayout deleteLayout;

        TextView durationView;

        public ImageGridViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.fiv);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.ll_del);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }


    public interface ImageGridAddListener {
        void onAddClick();
    }
}
