package com.rallerel.liveanchor.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * wx回调登记页
 *
 */
public class WXEntryActivity extends WXCallbackActivity {
}
