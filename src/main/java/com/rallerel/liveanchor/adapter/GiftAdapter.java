/*
 * BaseAdapter for gift rows; it keeps the list reference it is given, inflates each row once and
 * reuses the row through the binding stored in its tag.
 */
package com.rallerel.liveanchor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rallerel.liveanchor.databinding.ItemGiftBinding;
import com.rallerel.liveanchor.http.resp.GiftResp;
import com.rallerel.liveanchor.image.ImageLoader;

import java.util.List;

/**
 * Gift income rows: the gift image, then its name and count.
 */
public class GiftAdapter extends BaseAdapter {

    private final Context mContext;
    private List<GiftResp.DataEntity> mList;

    public GiftAdapter(Context context, List<GiftResp.DataEntity> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Replaces the list and redraws; a null list is allowed and shows no rows.
     */
    public void notifyDataSetChanged(List<GiftResp.DataEntity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public GiftResp.DataEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemGiftBinding binding;
        if (convertView == null) {
            binding = ItemGiftBinding.inflate(LayoutInflater.from(mContext), parent, false);
            // Storing the binding in the tag lets the else branch reuse the views of a recycled
            // row.
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemGiftBinding) convertView.getTag();
        }
        GiftResp.DataEntity item = getItem(position);
        ImageLoader.getInstance().displayImage(item.photo, binding.ivGift);
        // Name and count are joined as in "Rose x3" for giftName Rose and giftCount 3.
        binding.tvGiftContent.setText(item.giftName + " x" + item.giftCount);
        return binding.getRoot();
    }
}
