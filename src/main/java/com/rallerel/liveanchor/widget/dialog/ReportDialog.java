/*
 * Bottom-sheet dialog for reporting another user in a room. When it is built, it inflates its
 * layout and requests the list of report types. When that list arrives it fills the list view, and
 * picking any item enables the submit button. Submit closes the dialog and sends the chosen type's
 * id, together with the target uuid and room id passed to the constructor. A toast is shown only
 * if that request finishes successfully.
 */
package com.rallerel.liveanchor.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.adapter.ReportDialogAdapter;
import com.rallerel.liveanchor.databinding.DialogReportBinding;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.base.response.BaseJsonResp;
import com.rallerel.liveanchor.http.base.response.BaseReq;
import com.rallerel.liveanchor.http.req.ReportReq;
import com.rallerel.liveanchor.http.resp.GetReportTypeResp;
import com.rallerel.liveanchor.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class ReportDialog extends CommonDialog {

    private final String mUuid;
    private final String mRoomId;
    private DialogReportBinding binding;
    private ReportDialogAdapter adapter;

    public ReportDialog(Context context, String uuid, String roomId) {
        super(context);
        mUuid = uuid;
        mRoomId = roomId;
        // init runs from the constructor, so the layout is inflated and the report-type request is
        // sent as soon as the dialog is created, not when it is shown.
        init();
    }

    @Override
    public View getViewForAnimation() {
        // This is the view handed to the base class for its animation; the background hook below
        // returns null, so no separate background view is supplied.
        return binding.llBottom;
    }

    @Override
    public View getBackgroundForAnimation() {
        return null;
    }

    @Override
    public void onResetBottomHeight(boolean isAllScreenDevice) {
        if (isAllScreenDevice) {
            ViewGroup.LayoutParams params = binding.llBottom.getLayoutParams();
            // The height is changed on the existing params object in place, adding the
            // full_display_bottom dimension on full-screen devices.
            params.height += getContext().getResources().getDimensionPixelSize(R.dimen.full_display_bottom);
        }
    }

    private void init() {
        binding = DialogReportBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // A tap on the root view closes the dialog.
        binding.getRoot().setOnClickListener(v -> dismiss());
        // Only an empty base request, turned into a map, is sent; the adapter field stays unset
        // until this request succeeds.
        Requester.getApiRequester().getReportType(HttpUtil.objToMap(new BaseReq(), BaseReq.class)).enqueue(new HttpHandler<GetReportTypeResp>() {
            @Override
            public void onSuccess(Call<GetReportTypeResp> call, GetReportTypeResp response) {
                adapter = new ReportDialogAdapter(getContext(), response.data);
                // The first item click enables submit, and it stays enabled for later clicks.
                adapter.setOnItemClickedListener((parent, view, position, id) -> binding.btnSubmit.setEnabled(true));
                binding.lvReport.setAdapter(adapter);
            }
        });
        binding.btnSubmit.setOnClickListener(v -> {
            // A negative selected position means no report type has been picked yet, so the click
            // does nothing.
            if (adapter.getSelectedPosition() >= 0) {
                // The dialog is closed before the report request is sent, so the result is
                // reported only through the toast.
                dismiss();
                GetReportTypeResp.ReportType item = adapter.getItem(adapter.getSelectedPosition());
                ReportReq req = new ReportReq();
                req.reportType = item.id;
                req.tuuid = mUuid;
                req.roomId = mRoomId;
                Requester.getApiRequester().report(HttpUtil.objToMap(req, ReportReq.class)).enqueue(new HttpHandler<BaseJsonResp>() {
                    @Override
                    public void onSuccess(Call<BaseJsonResp> call, BaseJsonResp response) {

                    }

                    @Override
                    public void onFinish(boolean success, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                        // onSuccess is empty; the toast is shown here after the base handler's
                        // onFinish runs, and only when success is true.
                        super.onFinish(success, call, response);
                        if (success) {
                            ToastUtil.showPlayerToast("举报成功");
                        }
                    }
                });
            }
        });
    }
}
