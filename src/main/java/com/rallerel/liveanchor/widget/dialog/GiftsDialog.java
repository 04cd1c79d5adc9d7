/*
 * Shows a bottom dialog listing the current room's gifts, fetched PAGE_SIZE at a time and appended
 * as the list scrolls. init sets up the paging listener and adapter and loads page 1. Each reply
 * appends rows, toggles the empty state and decides from the row count whether paging goes on.
 * pageNum and isExistNextPage are shared between the paging listener and the request callback.
 */
package com.rallerel.liveanchor.widget.dialog;

import android.content.Context;
import android.view.View;

import com.rallerel.imgo.util.AppBaseInfoUtil;
import com.rallerel.liveanchor.adapter.GiftAdapter;
import com.rallerel.liveanchor.databinding.DialogGiftsBinding;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.req.PlatformPageReq;
import com.rallerel.liveanchor.http.resp.GiftResp;
import com.rallerel.liveanchor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GiftsDialog extends CommonDialog {

    private DialogGiftsBinding binding;
    /**
     * Sent as the request's pageSize and used to tell a full page from the last one.
     */
    private static final int PAGE_SIZE = 20;
    private int pageNum = 1;
    private GiftAdapter mAdapter;
    private List<GiftResp.DataEntity> mDataList;
    private boolean isExistNextPage = true;

    public GiftsDialog(Context context) {
        super(context);
        init();
    }

    @Override
    public View getViewForAnimation() {
        return binding.rlBottom;
    }

    @Override
    public View getBackgroundForAnimation() {
        return null;
    }

    @Override
    public void onResetBottomHeight(boolean isAllScreenDevice) {

    }

    private void init() {
        binding = DialogGiftsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        binding.getRoot().setOnClickListener(v -> dismiss());

        // pageIndex from the list is not used; pageNum is raised here before the request.
        binding.listView.setOnNextPageListener((pageIndex, cb) -> {
            if (isExistNextPage) {
                pageNum++;
                getGiftList();
            }
        });

        mDataList = new ArrayList<>();
        mAdapter = new GiftAdapter(getContext(), mDataList);

        binding.listView.setAdapter(mAdapter);
        getGiftList();
    }

    /**
     * 获取礼物列表
     */
    public void getGiftList() {
        // Page 1 drops old rows so a reload starts fresh; later pages append to them.
        if (pageNum == 1) {
            mDataList.clear();
        }
        PlatformPageReq req = new PlatformPageReq();
        req.pageNum = pageNum;
        req.pageSize = PAGE_SIZE;
        req.roomId = AppBaseInfoUtil.getUUId();
        Requester.getApiRequester()
                .getGiftList(HttpUtil.objToMap(req, PlatformPageReq.class))
                .enqueue(new HttpHandler<GiftResp>() {
                    @Override
                    public void onFinish(boolean isSuccess, Call<GiftResp> call, Response<GiftResp> response) {
                        super.onFinish(isSuccess, call, response);
                        if (isSuccess) {
                            if (response != null && response.body() != null && response.body().data != null) {

                                // The empty state shows only when page 1 comes back with no rows;
                                // an empty later page keeps the list visible and just ends paging.
                                if (pageNum == 1 && response.body().data.size() == 0) {
                                    binding.llNoGifts.setVisibility(View.VISIBLE);
                                    binding.tvGiftListLabel.setVisibility(View.GONE);
                                    binding.listView.setVisibility(View.GONE);
                                } else {
                                    binding.llNoGifts.setVisibility(View.GONE);
                                    binding.tvGiftListLabel.setVisibility(View.VISIBLE);
                                    binding.listView.setVisibility(View.VISIBLE);
                                }
                                mDataList.addAll(response.body().data);
                                mAdapter.notifyDataSetChanged(mDataList);
                                // A page of 20 rows keeps paging on; 13 rows mark the last page.
                                isExistNextPage = !(response.body().data.size() < PAGE_SIZE);
                            }
                        } else {
                            // On failure the response message is shown, if there is a response,
                            // and the page goes back so the next scroll asks for it again.
                            if (response != null) {
                                ToastUtil.showToastLong(response.message());
                            }
                            // Using req.pageNum rather than decrementing the field ties the
                            // rollback to the page that failed: a failed page 3 leaves pageNum at
                            // 2.
                            pageNum = req.pageNum - 1;
                        }

                    }
                });
    }

}
