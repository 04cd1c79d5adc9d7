/*
 * Shows a bottom dialog with two tabs, the room's muted users and its blacklisted users, in one
 * paged list where each entry can be revoked after a confirmation. The tabs share mDataList,
 * pageNum and isExistNextPage, and clickType records which tab owns them, so the loaders and reply
 * callbacks check it before touching the list. init loads the first mute page. A tab switch resets
 * pageNum to 1 and reloads, and a scroll to the end asks for pageNum + 1 of the current tab. A
 * successful revoke clears the list and reloads page 1 of the tab it came from.
 */
package com.rallerel.liveanchor.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.rallerel.imgo.util.AppBaseInfoUtil;
import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.adapter.BlackListAdapter;
import com.rallerel.liveanchor.databinding.DialogBlackListBinding;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.base.response.BaseJsonResp;
import com.rallerel.liveanchor.http.req.CancelUserMuteReq;
import com.rallerel.liveanchor.http.req.GetForbiddenListReq;
import com.rallerel.liveanchor.http.resp.GetBlackListResp;
import com.rallerel.liveanchor.http.resp.GetForbiddenListResp;
import com.rallerel.liveanchor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BlackListDialog extends CommonDialog {

    private DialogBlackListBinding binding;
    /**
     * 1-based page of the current tab; set back to 1 by a tab switch or a revoke, and raised
     * before each next-page request.
     */
    private int pageNum = 1;
    private BlackListAdapter mAdapter;
    private List<GetForbiddenListResp.DataEntity> mDataList;
    /**
     * 1 means the mute tab and 2 the black-list tab; it picks the loader for paging and the revoke
     * call in showCancelDialog, and lets late replies for the other tab be dropped.
     */
    private int clickType = 1;
    /**
     * Becomes false once a reply brings fewer rows than the request's page size, which stops
     * further paging.
     */
    private boolean isExistNextPage = true;

    public BlackListDialog(Context context) {
        super(context);
        init();
    }

    @Override
    public View getViewForAnimation() {
        // Only the list panel slides; with no background view CommonDialog runs no fade.
        return binding.clBlackList;
    }

    @Override
    public View getBackgroundForAnimation() {
        return null;
    }

    @Override
    public void onResetBottomHeight(boolean isAllScreenDevice) {

    }

    private void init() {
        binding = DialogBlackListBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // A tap on the root, outside the panel, closes the dialog with the slide-out.
        binding.getRoot().setOnClickListener(v -> dismiss());

        // The listener ignores pageIndex and keeps its own count in pageNum.
        binding.listviewBlack.setOnNextPageListener((pageIndex, cb) -> {
            if (isExistNextPage) {
                pageNum++;
                if (clickType == 1) {
                    getForbiddenList();
                } else {
                    getBlackList();
                }
            }
        });
        mDataList = new ArrayList<>();
        mAdapter = new BlackListAdapter(getContext(), mDataList, this::showCancelDialog);

        binding.listviewBlack.setAdapter(mAdapter);

        // The check is made before the listeners below are attached, so it fires none of them and
        // the first page comes from the explicit call that follows.
        binding.rbForbidden.setChecked(true);
        getForbiddenList();

        // Each tab's listener acts only on becoming checked; the tab being unchecked passes false
        // and is ignored, so one switch runs one load.
        binding.rbBlack.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                pageNum = 1;
                clickType = 2;
                setRadioButtonCheckStyle(true, binding.rbBlack);
                setRadioButtonCheckStyle(false, binding.rbForbidden);
                getBlackList();
            }
        });
        binding.rbForbidden.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                pageNum = 1;
                clickType = 1;
                setRadioButtonCheckStyle(false, binding.rbBlack);
                setRadioButtonCheckStyle(true, binding.rbForbidden);
                getForbiddenList();
            }
        });

    }

    /**
     * setCompoundDrawables draws a drawable only with bounds set, so the dot gets a 20 by 20 pixel
     * box and sits below the button text; unchecking removes it.
     */
    public void setRadioButtonCheckStyle(boolean isCheck, RadioButton rb) {
        if (isCheck) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_orange_point);
            drawable.setBounds(0, 0, 20, 20);
            rb.setCompoundDrawables(null, null, null, drawable);
        } else {
            rb.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 获取禁言列表
     */
    public void getForbiddenList() {

        // Page 1 starts a fresh list, so the old rows are cleared and the empty list shown before
        // the request goes out; later pages append.
        if (pageNum == 1) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged(mDataList);
        }

        GetForbiddenListReq req = new GetForbiddenListReq();
        req.pageNum = pageNum;
        req.roomId = AppBaseInfoUtil.getUUId();
        Requester.getApiRequester()
                .getForbiddenList(HttpUtil.objToMap(req, GetForbiddenListReq.class))
                .enqueue(new HttpHandler<GetForbiddenListResp>() {
                    @Override
                    public void onFinish(boolean isSuccess, Call<GetForbiddenListResp> call, Response<GetForbiddenListResp> response) {
                        super.onFinish(isSuccess, call, response);
                        // A reply that comes after a switch to the black-list tab is dropped.
                        if (clickType == 1 && isSuccess && response != null && response.body() != null
                                && response.body().data != null && response.body().data.forbiddenList != null) {
                            mDataList.addAll(response.body().data.forbiddenList);
                            // A full page means more may follow: if the page size were 20, 20 rows
                            // keep paging on and 7 rows end it.
                            isExistNextPage = response.body().data.forbiddenList.size() >= req.pageSize;
                            mAdapter.notifyDataSetChanged(mDataList);
                        }
                    }
                });
    }

    /**
     * 获取黑名单列表
     */
    public void getBlackList() {

        if (pageNum == 1) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged(mDataList);
        }

        // The black list is asked for with the same request type as the mute list.
        GetForbiddenListReq req = new GetForbiddenListReq();
        req.pageNum = pageNum;
        req.roomId = AppBaseInfoUtil.getUUId();
        Requester.getApiRequester()
                .getBlackList(HttpUtil.objToMap(req, GetForbiddenListReq.class))
                .enqueue(new HttpHandler<GetBlackListResp>() {
                    @Override
                    public void onFinish(boolean isSuccess, Call<GetBlackListResp> call, Response<GetBlackListResp> response) {
                        super.onFinish(isSuccess, call, response);
                        // A reply that comes after a switch to the mute tab is dropped.
                        if (clickType == 2 && isSuccess && response != null && response.body() != null && response.body().data != null
                                && response.body().data.banList != null) {
                            // banList entries share the mute list's entry type, which lets one
                            // adapter and one list serve both tabs.
                            mDataList.addAll(response.body().data.banList);
                            mAdapter.notifyDataSetChanged(mDataList);
                            isExistNextPage = response.body().data.banList.size() >= req.pageSize;
                        }
                    }
                });
    }

    /**
     * 取消禁言
     */
    public void cancelUserMute(String uuId) {
        CancelUserMuteReq req = new CancelUserMuteReq();
        // The target user's id goes in tuuid.
        req.tuuid = uuId;
        Requester.getApiRequester()
                .cancelUserMute(HttpUtil.objToMap(req, CancelUserMuteReq.class))
                .enqueue(new HttpHandler<BaseJsonResp>() {
                    @Override
                    public void onFinish(boolean isSuccess, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                        super.onFinish(isSuccess, call, response);
                        if (isSuccess && response != null && response.body() != null) {
                            // After a revoke the mute list is rebuilt from page 1, so the removed
                            // user drops out and paging starts over.
                            isExistNextPage = true;
                            pageNum = 1;
                            mDataList.clear();
                            getForbiddenList();
                        }
                    }
                });
    }

    /**
     * 取消拉黑
     */
    public void cancelUserBlack(String uuId) {
        CancelUserMuteReq req = new CancelUserMuteReq();
        req.tuuid = uuId;
        Requester.getApiRequester()
                .cancelUserBlack(HttpUtil.objToMap(req, CancelUserMuteReq.class))
                .enqueue(new HttpHandler<BaseJsonResp>() {
                    @Override
                    public void onFinish(boolean isSuccess, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                        super.onFinish(isSuccess, call, response);
                        // Success here needs only isSuccess; it then shows a toast and reloads the
                        // black list from page 1.
                        if (isSuccess) {
                            isExistNextPage = true;
                            pageNum = 1;
                            mDataList.clear();
                            ToastUtil.showPlayerToast("撤销成功");
                            getBlackList();
                        }
                    }
                });
    }

    /**
     * 撤销提示
     */
    private void showCancelDialog(GetForbiddenListResp.DataEntity dataEntity) {
        ConfirmCenterDialog confirmDialog = new ConfirmCenterDialog(getContext());
        String text = "撤销后" + dataEntity.nickname + "可以进入你的直播间";
        // The prefix "撤销后" is 3 characters, so the span from 3 to 3 plus the nickname length
        // colours just the nickname; for a nickname of 4 characters it covers 3 to 7.
        confirmDialog.setText(text, true, 3, 3 + dataEntity.nickname.length(), Color.parseColor("#000000"));
        confirmDialog.setOkBtnTextColor(Color.parseColor("#000000"));
        confirmDialog.setOkListener(v -> {
            confirmDialog.dismiss();
            // clickType at the time of the tap picks the revoke call, so the entry is revoked from
            // the tab it is shown in.
            if (clickType == 1) {
                cancelUserMute(dataEntity.uuid);
            } else {
                cancelUserBlack(dataEntity.uuid);
            }
        });
        confirmDialog.setCancelListener(v -> confirmDialog.dismiss());
        confirmDialog.show();
    }


}
