/*
 * Shows the anchor's lifetime totals and a list of past lives from the parcelable passed in the
 * intent; without data the figures keep their layout text and the empty hint is shown.
 */
package com.rallerel.liveanchor.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallerel.liveanchor.adapter.LiveHistoryAdapter;
import com.rallerel.liveanchor.databinding.ActivityLiveDataBinding;
import com.rallerel.liveanchor.http.resp.TotalLiveStaticsResp;
import com.rallerel.liveanchor.util.AppUtil;

import java.util.List;

/**
 * Lifetime totals and the per-live list, from the statistics PersonalCenterActivity fetched
 * (null when it had not arrived yet).
 */
public class LiveDataActivity extends BaseActivity<ActivityLiveDataBinding> {

    public static final String EXTRA_TOTAL_LIVE_STATICS = "extra_total_live_statics";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.viewTitle.setMainTitleView("直播数据", this);
        TotalLiveStaticsResp.DataEntity data = getIntent().getParcelableExtra(EXTRA_TOTAL_LIVE_STATICS);

        // The figure font is optional: any failure to load or apply it is caught, so the screen
        // still opens in the default font.
        try {
            Typeface typeface = AppUtil.getTypeface();
            binding.tvScoreIncome.setTypeface(typeface);
            binding.tvTotalLiveTimes.setTypeface(typeface);
            binding.tvTotalFans.setTypeface(typeface);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // data.total can be missing on its own, in which case only the three figures are left as
        // they are.
        if (data != null && data.total != null) {
            binding.tvTotalFans.setText(String.valueOf(data.total.fansNum));
            binding.tvTotalLiveTimes.setText(String.valueOf(data.total.round));
            binding.tvScoreIncome.setText(String.valueOf(data.total.creditNum));
        }

        // A null data or staticsList gives the adapter a null list, and the hint is shown for a
        // null list and an empty list alike.
        List<TotalLiveStaticsResp.ListInfo> list = data == null ? null : data.staticsList;
        binding.rcList.setLayoutManager(new LinearLayoutManager(this));
        binding.rcList.setAdapter(new LiveHistoryAdapter(this, list));
        binding.tvDataHint.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
