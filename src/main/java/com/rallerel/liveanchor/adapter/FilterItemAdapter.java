/*
 * Lists filter choices in a RecyclerView, each row showing a title and a round icon, with the
 * title coloured by the item's isChecked flag. A row click hands its FilterInfoEntity to the
 * listener given at construction. The adapter itself changes no checked flag, so a new highlight
 * appears only after a list is passed to notifyDataSetChanged(List), which swaps the reference and
 * rebinds every row.
 */
package com.rallerel.liveanchor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.databinding.FilterViewItemBinding;
import com.rallerel.liveanchor.entity.FilterInfoEntity;
import com.rallerel.liveanchor.image.ImageLoader;

import java.util.List;

public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.FilterRecyclerViewHolder> {

    private List<FilterInfoEntity> mItemInfoList;
    private final OnItemClickListener mItemClickListener;
    private Context mContext;

    public FilterItemAdapter(Context context, List<FilterInfoEntity> datas, OnItemClickListener itemClickListener) {
        // The list is kept by reference, not copied; changes made to it by the caller show on the
        // next rebind.
        this.mItemInfoList = datas;
        mItemClickListener = itemClickListener;
        mContext = context;
    }

    public void notifyDataSetChanged(List<FilterInfoEntity> datas) {
        this.mItemInfoList = datas;
        notifyDataSetChanged();
    }

    @Override
    public FilterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FilterViewItemBinding filterViewItemBinding = FilterViewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new FilterRecyclerViewHolder(filterViewItemBinding);
    }

    @Override
    public void onBindViewHolder(FilterRecyclerViewHolder holder, int position) {
        // Keeps this holder out of the recycled pool once it leaves the screen.
        holder.setIsRecyclable(false);
        FilterInfoEntity item = mItemInfoList.get(position);
        holder.title.setText(item.title);

        // The lambda captures this row's item, so a click reports the entity that was bound at
        // that moment.
        holder.llItem.setOnClickListener(v -> {
            mItemClickListener.onItemClick(item);
        });
        // Both branches set a colour, so a reused view never keeps the highlight of an earlier
        // item.
        if (item.isChecked) {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.colorOrangeMain));
        } else {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        ImageLoader.getInstance().displayRoundImage(item.icon,holder.icon);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return mItemInfoList == null ? 0 : mItemInfoList.size();
    }

    static class FilterRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView icon;
        LinearLayout llItem;

        FilterRecyclerViewHolder(FilterViewItemBinding filterViewItemBinding) {
            super(filterViewItemBinding.getRoot());
            title = filterViewItemBinding.tvBeautyTitle;
            icon = filterViewItemBinding.ivIcon;
            llItem = filterViewItemBinding.llItem;
        }
    }

    /**
     * Receives the entity of the row that was clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(FilterInfoEntity filterInfo);
    }
}
