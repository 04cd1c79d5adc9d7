/*
 * Loads the room's black list page by page into a list the adapter shares, and lets each row be
 * undone after a confirm dialog. pageNum and isExistNextPage hold the paging state: the next-page
 * listener advances pageNum only while more pages are expected, and a successful undo resets both
 * and reloads from page 1, so the rows and the total come back from the server.
 */
package com.rallerel.liveanchor.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.rallerel.liveanchor.adapter.BlackListAdapter;
import com.rallerel.liveanchor.databinding.ActivityBlackListManageBinding;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.base.response.BaseJsonResp;
import com.rallerel.liveanchor.http.req.CancelUserMuteReq;
import com.rallerel.liveanchor.http.req.GetForbiddenListReq;
import com.rallerel.liveanchor.http.resp.GetBlackListResp;
import com.rallerel.liveanchor.http.resp.GetForbiddenListResp;
import com.rallerel.liveanchor.util.ToastUtil;
import com.rallerel.liveanchor.widget.dialog.ConfirmCenterDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The paged black list of the anchor's room, with undo per row (as the black-list tab of
 * BlackListDialog).
 */
public class BlackListManageActivity extends BaseActivity<ActivityBlackListManageBinding> {

    /**
     * One-based page to request next; page 1 also means the list is rebuilt from scratch.
     */
    private int pageNum = 1;
    /**
     * Cleared when a reply holds fewer rows than the page size; while it is false, reaching the
     * end of the list requests nothing.
     */
    private boolean isExistNextPage = true;
    /**
     * The adapter is given this same list instance, so it is only changed here and the adapter is
     * told afterwards.
     */
    private final List<GetForbiddenListResp.DataEntity> mDataList = new ArrayList<>();
    private BlackListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.viewTitle.setMainTitleView("黑名单管理", this);
        mAdapter = new BlackListAdapter(mContext, mDataList, this::showCancelDialog);
        binding.listviewBlack.setAdapter(mAdapter);
        binding.listviewBlack.setOnNextPageListener((pageIndex, cb) -> {
            if (isExistNextPage) {
                pageNum++;
                getBlackList();
            }
        });
        getBlackList();
    }

    private void getBlackList() {
        // On page 1 the old rows are dropped at once, before the reply arrives, so a reload never
        // appends to stale rows.
        if (pageNum == 1) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged(mDataList);
        }
        GetForbiddenListReq req = new GetForbiddenListReq();
        req.pageNum = pageNum;
        Requester.getApiRequester()
                .getBlackList(HttpUtil.objToMap(req, GetForbiddenListReq.class))
                .enqueue(new HttpHandler<GetBlackListResp>() {
                    @Override
                    public void onFinish(boolean isSuccess, Call<GetBlackListResp> call, Response<GetBlackListResp> response) {
                        super.onFinish(isSuccess, call, response);
                        // A missing data or banList leaves the rows, the paging flag and the total
                        // text unchanged.
                        if (isSuccess && response.body().data != null && response.body().data.banList != null) {
                            mDataList.addAll(response.body().data.banList);
                            mAdapter.notifyDataSetChanged(mDataList);
                            // A short page means the end: with a page size of 20, a reply of 12
                            // rows stops further requests, while a reply of 20 rows allows one
                            // more.
                            isExistNextPage = response.body().data.banList.size() >= req.pageSize;
                            binding.tvBlackListNumTips.setText("黑名单共" + response.body().data.total + "人");
                        }
                    }
                });
    }

    private void showCancelDialog(GetForbiddenListResp.DataEntity dataEntity) {
        ConfirmCenterDialog confirmDialog = new ConfirmCenterDialog(mContext);
        String text = "撤销后" + dataEntity.nickname + "可以进入你的直播间";
        // The prefix 撤销后 is three characters, so 3 and 3 plus the nickname length bracket the
        // nickname; for a four-character nickname that is 3 to 7.
        confirmDialog.setText(text, true, 3, 3 + dataEntity.nickname.length(), Color.parseColor("#000000"));
        confirmDialog.setOkBtnTextColor(Color.parseColor("#000000"));
        confirmDialog.setOkListener(v -> {
            confirmDialog.dismiss();
            cancelUserBlack(dataEntity.uuid);
        });
        confirmDialog.setCancelListener(v -> confirmDialog.dismiss());
        confirmDialog.show();
    }

    private void cancelUserBlack(String uuId) {
        CancelUserMuteReq req = new CancelUserMuteReq();
        req.tuuid = uuId;
        Requester.getApiRequester()
                .cancelUserBlack(HttpUtil.objToMap(req, CancelUserMuteReq.class))
                .enqueue(new HttpHandler<BaseJsonResp>() {
                    @Override
                    public void onFinish(boolean isSuccess, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                        super.onFinish(isSuccess, call, response);
                        if (isSuccess) {
                            ToastUtil.showToastShort("撤销成功");
                            // An undo shifts every later row to a different page, so paging
                            // restarts from page 1 instead of patching the loaded rows.
                            isExistNextPage = true;
                            pageNum = 1;
                            getBlackList();
                        }
                    }
                });
    }
}
