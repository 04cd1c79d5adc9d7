/*
 * Retrofit callback base that routes each response to onSuccess, onFail or onError, then always
 * calls onFinish. Subclasses override the empty hooks. The default onFinish shows a toast on any
 * non-success. It uses the body's msg, or a generic failure text when there is no body.
 */
package com.rallerel.liveanchor.http.base;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;
import com.rallerel.liveanchor.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * T is the response type, a BaseJsonResp
 */
public abstract class HttpHandler<T extends BaseJsonResp> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        boolean success = false;
        if (response.isSuccessful()) {
            T respBody = response.body();
            // Either field equal to 200 is enough. For example, code 0 with err_code 200 still
            // counts as success.
            if (null != respBody && (200 == respBody.code || 200 == respBody.err_code)) {
                success = true;
                onSuccess(call, respBody);
            } else {
                onFail(call, response);
            }
        } else {
            onFail(call, response);
        }
        onFinish(success, call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        onError(call, t);
        onFinish(false, call, null);
    }

    public void onSuccess(Call<T> call, T respBody) {

    }

    public void onError(Call<T> call, Throwable t) {

    }

    public void onFail(Call<T> call, Response<T> response) {

    }

    public void onFinish(boolean success, Call<T> call, Response<T> response) {
        if (!success) {
            // On a non-2xx response Retrofit leaves body() null, so only a 2xx response with a bad
            // code shows the server's msg. A subclass that overrides onFinish without calling
            // super loses this toast.
            if (null != response && null != response.body()) {
                ToastUtil.showToastShort(response.body().msg);
            } else {
                ToastUtil.showToastShort("请求失败");
            }
        }
    }
}
