/*
 * Fetches the figures of the latest live and fills them in, starting from the no-data block until
 * a usable reply arrives. Every way out, whether the close button, the back-to-main button or the
 * back key, goes through leave, which sends the observer signal before finishing.
 */
package com.rallerel.liveanchor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rallerel.liveanchor.databinding.ActivityLiveEndBinding;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.req.GetLatestLiveStaticsReq;
import com.rallerel.liveanchor.http.resp.GetLatestLiveStaticsResp;
import com.rallerel.liveanchor.image.ImageLoader;
import com.rallerel.liveanchor.listener.ObserverHelper;
import com.rallerel.liveanchor.util.StringUtil;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shown after the live has ended: the figures of the latest live, or the no-data block. Leaving it
 * closes the MainActivity underneath (observer key 2); "back to main" opens a fresh one.
 */
public class LiveEndActivity extends BaseActivity<ActivityLiveEndBinding> {

    public static final String EXTRA_AVATAR = "extra_avatar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, which applies the status bar flags; the content is
        // then drawn under a transparent status bar, over the blurred avatar.
        setIsImmerseStatusBar(true);
        super.onCreate(savedInstanceState);
        String avatar = getIntent().getStringExtra(EXTRA_AVATAR);
        // The avatar is shown blurred, with radius 100, as the page background.
        ImageLoader.getInstance().displayImage(avatar, binding.ivPersonalDataBg, new BlurTransformation(mContext, 100));
        binding.ivColse.setOnClickListener(v -> leave(false));
        binding.btnToMain.setOnClickListener(v -> leave(true));
        // The no-data block is shown first, so a failed or empty reply leaves it in place.
        showStatics(null);
        getLatestLiveStatics();
    }

    private void getLatestLiveStatics() {
        GetLatestLiveStaticsReq req = new GetLatestLiveStaticsReq();
        Requester.getApiRequester().getLatestLiveStatics(HttpUtil.objToMap(req, GetLatestLiveStaticsReq.class))
                .enqueue(new HttpHandler<GetLatestLiveStaticsResp>() {
                    @Override
                    public void onFinish(boolean success, Call<GetLatestLiveStaticsResp> call, Response<GetLatestLiveStaticsResp> response) {
                        super.onFinish(success, call, response);
                        // The isFinishing check skips updating the views when the user has already
                        // left before the reply.
                        if (success && response.body().data != null && !isFinishing()) {
                            showStatics(response.body().data);
                        }
                    }
                });
    }

    /**
     * Null shows the no-data block.
     */
    private void showStatics(GetLatestLiveStaticsResp.DataEntity data) {
        binding.llNoData.setVisibility(data == null ? View.VISIBLE : View.GONE);
        binding.llLiveData.setVisibility(data == null ? View.GONE : View.VISIBLE);
        binding.llLiveData2.setVisibility(data == null ? View.GONE : View.VISIBLE);
        if (data == null) {
            return;
        }
        binding.tvAudienceNum.setText(String.valueOf(data.viewNum));
        binding.tvCommentsNum.setText(String.valueOf(data.msgNum));
        binding.tvNewFans.setText(String.valueOf(data.fansNum));
        binding.tvScoreIncome.setText(String.valueOf(data.creditNum));
        binding.tvDuration.setText(data.duration);
        // Start and end each go through getTimeShort and are joined with a tilde into a start~end
        // range.
        binding.tvTime.setText(StringUtil.getTimeShort(data.startPlayTime) + "~" + StringUtil.getTimeShort(data.endPlayTime));
    }

    private void leave(boolean toMain) {
        // MainActivity finishes on key 2, so back does not return to the ended live.
        ObserverHelper.getInstance().notifyObserver(2, null);
        // The notify comes first on both paths; only the to-main path then opens a new
        // MainActivity before this screen finishes.
        if (toMain) {
            startActivity(new Intent(mContext, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through leave instead of super, so it also sends key 2 and skips the
        // default back handling.
        leave(false);
    }
}
