/*
 * Shows report reasons as a single-choice list. selectedPosition starts at -1, meaning nothing
 * chosen; a row click stores that row's position, calls notifyDataSetChanged so every row runs
 * getView again with only the stored position drawn as selected, and then informs the optional
 * listener. getSelectedPosition lets the owner read the choice afterwards.
 */
package com.rallerel.liveanchor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.http.resp.GetReportTypeResp;

import java.util.List;

public class ReportDialogAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<GetReportTypeResp.ReportType> mDatas;
    private int selectedPosition = -1;
    private AdapterView.OnItemClickListener listener;

    public ReportDialogAdapter(Context context, List<GetReportTypeResp.ReportType> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public GetReportTypeResp.ReportType getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so no listener or
        // selected state carries over from an earlier row.
        final View item = LayoutInflater.from(mContext).inflate(R.layout.item_report_dialog, parent, false);
        GetReportTypeResp.ReportType data = mDatas.get(position);
        final TextView tvReport = item.findViewById(R.id.tvReport);
        tvReport.setText(data.reportDesc);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvReport.setSelected(true);
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    // The listener is called with a null parent and an id of 0, so it can rely
                    // only on the view and the position.
                    listener.onItemClick(null, item, position, 0);
                }
            }
        });
        // Runs on every bind, which clears the selected state on rows that are no longer chosen
        // after a click elsewhere.
        tvReport.setSelected(selectedPosition == position);
        return item;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemClickedListener(AdapterView.OnItemClickListener l){
        listener = l;
    }
}
