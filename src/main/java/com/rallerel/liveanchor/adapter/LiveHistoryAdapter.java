/*
 * Shows one row per past live session taken from TotalLiveStaticsResp.ListInfo: viewer, new-fan
 * and credit counts, duration, a start-to-end time line, sequence number, round name and a date
 * line. Each item's isDateVisible flag decides whether its date line is shown, so grouping
 * sessions under a date depends on how the list was built. notifyDataSetChanged(List) replaces the
 * list reference and rebinds all rows.
 */
package com.rallerel.liveanchor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallerel.liveanchor.databinding.ItemLiveDataBinding;
import com.rallerel.liveanchor.http.resp.TotalLiveStaticsResp;
import com.rallerel.liveanchor.util.StringUtil;

import java.util.List;

public class LiveHistoryAdapter extends RecyclerView.Adapter<LiveHistoryAdapter.LiveHistoryViewHolder> {

    private List<TotalLiveStaticsResp.ListInfo> mList;
    private Context context;

    public LiveHistoryAdapter(Context context, List<TotalLiveStaticsResp.ListInfo> list) {
        // Kept by reference; a null list is allowed and gives zero rows.
        this.mList = list;
        this.context = context;
    }


    public void notifyDataSetChanged(List<TotalLiveStaticsResp.ListInfo> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public LiveHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLiveDataBinding itemLiveDataBinding = ItemLiveDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LiveHistoryViewHolder(itemLiveDataBinding);
    }

    @Override
    public void onBindViewHolder(LiveHistoryViewHolder holder, final int position) {
        // Keeps this holder out of the recycled pool once it leaves the screen.
        holder.setIsRecyclable(false);
        final TotalLiveStaticsResp.ListInfo item = mList.get(position);
        // The counts go through String.valueOf so that setText receives text.
        holder.tvAudienceNum.setText(String.valueOf(item.viewNum));
        holder.tvNewFansNum.setText(String.valueOf(item.fansNum));
        holder.tvScoreIncome.setText(String.valueOf(item.creditNum));
        holder.tvLiveDuration.setText(item.duration);

        // Both timestamps are shortened by StringUtil.getTimeShort and joined with a tilde after a
        // fixed label and two spaces, giving label, start, tilde, end.
        String liveTimeStr = "直播时间  " + StringUtil.getTimeShort(item.startPlayTime) + "~"
                + StringUtil.getTimeShort(item.endPlayTime);
        holder.tvLiveTime.setText(liveTimeStr);
        holder.tvLiveSequence.setText(String.valueOf(item.no));
        holder.tvDate.setText(item.date);
        holder.tvLiveSession.setText(item.roundName);

        // Visibility is set in both branches so that a rebound row does not keep the state of an
        // earlier item; GONE also removes the space the date line would take.
        if (item.isDateVisible) {
            holder.tvDate.setVisibility(View.VISIBLE);
        } else {
            holder.tvDate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class LiveHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvLiveSequence;
        TextView tvLiveSession;
        TextView tvLiveTime;
        TextView tvAudienceNum;
        TextView tvNewFansNum;
        TextView tvScoreIncome;
        TextView tvLiveDuration;

        LiveHistoryViewHolder(ItemLiveDataBinding itemLiveDataBinding) {
            super(itemLiveDataBinding.getRoot());
            tvDate = itemLiveDataBinding.tvDate;
            tvLiveSequence = itemLiveDataBinding.tvLiveSequence;
            tvLiveSession = itemLiveDataBinding.tvLiveSession;
            tvLiveTime = itemLiveDataBinding.tvLiveTime;
            tvAudienceNum = itemLiveDataBinding.tvAudienceNum;
            tvNewFansNum = itemLiveDataBinding.tvNewFansNum;
            tvScoreIncome = itemLiveDataBinding.tvScoreIncome;
            tvLiveDuration = itemLiveDataBinding.tvLiveDuration;
        }
    }
}
