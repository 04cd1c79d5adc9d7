/*
 * Shows the anchor's profile header, lifetime live totals and a settings menu, and routes taps to
 * the live data, blacklist and web pages. onCreate fills the header from the intent's anchor data,
 * falling back to the logged-in user. It then starts one asynchronous statistics request whose
 * callback fills the totals and stores the parsed data in mStaticsData. jumpLiveDataActivity later
 * reads that field, so the live data page only gets statistics once the request has succeeded.
 * parseJson flattens the server's date-keyed JSON into one list, marking the first item of each
 * date and numbering the items.
 */
package com.rallerel.liveanchor.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.rallerel.imgo.util.AppBaseInfoUtil;
import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.databinding.ActivityPersonalCenterBinding;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.req.TotalLiveStaticsReq;
import com.rallerel.liveanchor.http.resp.AnchorDetailResp;
import com.rallerel.liveanchor.http.resp.MobileLoginResp;
import com.rallerel.liveanchor.http.resp.TotalLiveStaticsResp;
import com.rallerel.liveanchor.image.ImageLoader;
import com.rallerel.liveanchor.util.AppUtil;
import com.rallerel.liveanchor.util.GlobalConfigUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows the anchor's profile, lifetime live totals and a settings list. The statistics are fetched
 * once per onCreate and cached in mStaticsData for the live data page.
 */
public class PersonalCenterActivity extends BaseActivity<ActivityPersonalCenterBinding> implements View.OnClickListener {

    /**
     * Key for the parcelable AnchorDetailResp.DataEntity this screen reads in onCreate; if it is
     * absent, anchorDetail is null and updateAnchorUI falls back to the stored login info.
     */
    public static final String INTENT_EXTRA_HOST_DATA = "HOST_DATA";

    /**
     * Read once in onCreate and never reassigned, so the header reflects the data passed at
     * launch.
     */
    private AnchorDetailResp.DataEntity anchorDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, and binding is only touched after super.onCreate returns.
        setIsImmerseStatusBar(true);
        super.onCreate(savedInstanceState);

        anchorDetail = getIntent().getParcelableExtra(INTENT_EXTRA_HOST_DATA);

        // Runs before the request is sent, so the header shows at once while the totals keep their
        // layout values until the callback arrives.
        updateAnchorUI();
        getTotalLiveStatics();
        String versionName = "v" + AppBaseInfoUtil.getVersionName();
        binding.viewMoreSetting.tvVersion.setText(versionName);

        // Each settings row registers both its text and its arrow, and onClick maps each pair to
        // the same action.
        binding.tvMoreData.setOnClickListener(this);
        binding.ivMostDataArrow.setOnClickListener(this);
        binding.tvBlackListManage.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.viewMoreSetting.tvPrivacyPolicy.setOnClickListener(this);
        binding.viewMoreSetting.tvSafeguard.setOnClickListener(this);
        binding.viewMoreSetting.tvProtectionGuide.setOnClickListener(this);
        binding.viewMoreSetting.tvFeedback.setOnClickListener(this);
        binding.viewMoreSetting.tvAboutUs.setOnClickListener(this);
        binding.viewMoreSetting.ivPrivacyPolicy.setOnClickListener(this);
        binding.viewMoreSetting.ivSafeguard.setOnClickListener(this);
        binding.viewMoreSetting.ivProtectionGuide.setOnClickListener(this);
        binding.viewMoreSetting.ivFeedback.setOnClickListener(this);
        binding.viewMoreSetting.ivAboutUs.setOnClickListener(this);

        // Font loading comes last and catches any Throwable, so a failure leaves the three
        // counters in the default typeface without affecting the listeners set above.
        try {
            Typeface typeface = AppUtil.getTypeface();
            binding.tvScoreIncome.setTypeface(typeface);
            binding.tvTotalLiveTimes.setTypeface(typeface);
            binding.tvTotalFans.setTypeface(typeface);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void jumpLiveDataActivity() {
        Intent intent = new Intent(this.mContext, LiveDataActivity.class);
        // mStaticsData is null until getTotalLiveStatics succeeds, so a tap before that passes
        // null under this key.
        intent.putExtra(LiveDataActivity.EXTRA_TOTAL_LIVE_STATICS, mStaticsData);
        startActivity(intent);
    }

    /**
     * Chooses one source: intent data wins even if login info also exists. Only the intent path
     * sets the corner mark, fan count and blurred background; the login fallback sets just avatar
     * and nickname. With both null, the views keep their layout state.
     */
    private void updateAnchorUI() {
        MobileLoginResp.DataEntity dataEntity = AppUtil.getUserInfo();

        if (anchorDetail != null) {
            binding.ivUserAvatar.setAvatarUrl(anchorDetail.photo);
            binding.ivUserAvatar.setMark(anchorDetail.cornerIcon);

            binding.tvUserName.setText(anchorDetail.nickName);

            // For example, fans = 12 yields "12粉丝UP主".
            String fansStr = anchorDetail.fans + "粉丝UP主";
            binding.tvFanceNum.setText(fansStr);

            // The same photo as the avatar is drawn again, blurred with radius 100, as the header
            // background.
            ImageLoader.getInstance().displayImage(anchorDetail.photo, binding.ivPersonalDataBg, new BlurTransformation(mContext, 100));
        } else if (dataEntity != null) {
            binding.ivUserAvatar.setAvatarUrl(dataEntity.photo);
            binding.tvUserName.setText(dataEntity.nickname);
        }
    }

    /**
     * Called only from the success callback; when total is null, the three counters are left
     * unchanged.
     */
    private void updateTotalUI(TotalLiveStaticsResp.DataEntity dataEntity) {
        if (dataEntity.total != null) {
            binding.tvTotalFans.setText(String.valueOf(dataEntity.total.fansNum));
            binding.tvTotalLiveTimes.setText(String.valueOf(dataEntity.total.round));
            binding.tvScoreIncome.setText(String.valueOf(dataEntity.total.creditNum));
        }
    }

    /**
     * Written only in the success branch of getTotalLiveStatics and read by jumpLiveDataActivity;
     * a failed request keeps the previous value, null on a fresh onCreate.
     */
    private TotalLiveStaticsResp.DataEntity mStaticsData;

    /**
     * Fires a single enqueued request per call; the result comes back on the HttpHandler callback,
     * not as a return value.
     */
    public void getTotalLiveStatics() {
        TotalLiveStaticsReq req = new TotalLiveStaticsReq();

        // The request parameters come from a new TotalLiveStaticsReq turned into a map by
        // HttpUtil.objToMap.
        Requester.getApiRequester().getTotalLiveStatics(HttpUtil.objToMap(req, TotalLiveStaticsReq.class)).enqueue(new HttpHandler<TotalLiveStaticsResp>() {
            @Override
            public void onFinish(boolean isSuccess, Call<TotalLiveStaticsResp> call, Response<TotalLiveStaticsResp> response) {
                super.onFinish(isSuccess, call, response);
                // Only a successful call with a body replaces the cache. mStaticsData and
                // response.body().data are the same object, so the parsed list is attached before
                // updateTotalUI and travels with the later intent.
                if (response != null && response.body() != null) {
                    if (isSuccess) {
                        mStaticsData = response.body().data;
                        // The raw list string is parsed here on the callback; a malformed string
                        // gives an empty or partial list, not an exception.
                        mStaticsData.staticsList = parseJson(response.body().data.list);
                        updateTotalUI(response.body().data);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Back only finishes this screen; nothing else is saved or reset.
                finish();
                break;
            case R.id.tvMoreData:
            case R.id.ivMostDataArrow:
                jumpLiveDataActivity();
                break;
            case R.id.tvBlackListManage:
                Intent intent = new Intent(mContext, BlackListManageActivity.class);
                startActivity(intent);
                break;
            case R.id.tvPrivacyPolicy:
            case R.id.ivPrivacyPolicy:
                // Each web page gets a fixed title and a URL taken from GlobalConfigUtil at tap
                // time.
                jumpWebViewActivity("隐私政策", GlobalConfigUtil.getPrivacyUrl());
                break;
            case R.id.tvSafeguard:
            case R.id.ivSafeguard:
                jumpWebViewActivity("保护措施", GlobalConfigUtil.getProtectMeasuresUrl());
                break;
            case R.id.tvProtectionGuide:
            case R.id.ivProtectionGuide:
                jumpWebViewActivity("保护指南", GlobalConfigUtil.getProtectGuideUrl());
                break;
            case R.id.tvFeedback:
            case R.id.ivFeedback:
                jumpWebViewActivity("意见反馈", GlobalConfigUtil.getFeedBackUrl());
                break;
            case R.id.tvAboutUs:
            case R.id.ivAboutUs:
                jumpWebViewActivity("关于我们", GlobalConfigUtil.getAboutUsUrl());
                break;
        }

    }

    /**
     * Expects a JSON object whose values are arrays, one key per date. The result is flat,
     * following the order json.keys() yields. For example, {"d1":[a,b],"d2":[c]} gives a (d1,
     * shown, no 1), b (d1, hidden, no 2), c (d2, shown, no 1). On a JSONException it stops and
     * returns the items already added.
     */
    private List<TotalLiveStaticsResp.ListInfo> parseJson(String statics) {
        List<TotalLiveStaticsResp.ListInfo> list = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(statics);
            // 获取对象中所有的key
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                //获取keyName
                String keyName = iterator.next();
                //由key获取value
                JSONArray jsonArray = json.getJSONArray(keyName);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString returns each element's JSON text, which Gson then maps onto
                    // ListInfo.
                    String va = jsonArray.getString(i);
                    Gson gson = new Gson();
                    TotalLiveStaticsResp.ListInfo info = gson.fromJson(va, TotalLiveStaticsResp.ListInfo.class);
                    // The key is the date the lives of its array share; LiveHistoryAdapter shows it
                    // above the first of them and numbers the lives within it.
                    info.date = keyName;
                    info.isDateVisible = i == 0;
                    info.no = i + 1;
                    list.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
