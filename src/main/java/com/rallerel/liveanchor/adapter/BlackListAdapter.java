/*
 * BaseAdapter over a list of muted or blacklisted users; each row is inflated once, its binding
 * kept in the root view's tag and rebound when the row is recycled. The list reference is held,
 * not copied, so a caller that changes the list must then call notifyDataSetChanged.
 */
package com.rallerel.liveanchor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rallerel.liveanchor.databinding.ItemBlackListBinding;
import com.rallerel.liveanchor.http.resp.GetForbiddenListResp;
import com.rallerel.liveanchor.image.ImageLoader;

import java.util.List;

/**
 * Rows of the mute and black lists: round avatar, nickname and an undo button that hands the row's
 * user to the listener.
 */
public class BlackListAdapter extends BaseAdapter {

    public interface OnBackoutListener {
        void onBackout(GetForbiddenListResp.DataEntity dataEntity);
    }

    private final Context mContext;
    private List<GetForbiddenListResp.DataEntity> mList;
    private final OnBackoutListener mListener;

    public BlackListAdapter(Context context, List<GetForbiddenListResp.DataEntity> list, OnBackoutListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    /**
     * Swaps in the list reference and redraws; passing the instance the adapter already holds only
     * redraws.
     */
    public void notifyDataSetChanged(List<GetForbiddenListResp.DataEntity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public GetForbiddenListResp.DataEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when rows before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemBlackListBinding binding;
        if (convertView == null) {
            binding = ItemBlackListBinding.inflate(LayoutInflater.from(mContext), parent, false);
            // The binding is stored as the tag so a recycled convertView gives back its views
            // without new lookups.
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemBlackListBinding) convertView.getTag();
        }
        GetForbiddenListResp.DataEntity item = getItem(position);
        ImageLoader.getInstance().displayRoundImage(item.photo, binding.ivHeadImg);
        binding.tvUserName.setText(item.nickname);
        // The click listener is set again on every bind, so a recycled row reports the user it now
        // shows, not the one it was first made for.
        binding.btnBackout.setOnClickListener(v -> mListener.onBackout(item));
        return binding.getRoot();
    }
}
