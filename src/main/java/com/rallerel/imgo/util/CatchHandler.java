/*
 * Wraps platform calls that can throw. Each wrapper checks its inputs for null, catches a specific
 * exception, prints the stack trace and returns a fallback (null, false or NETWORK_TYPE_UNKNOWN)
 * instead of letting the exception propagate. The methods are static and independent, and the
 * class keeps no state.
 */
package com.rallerel.imgo.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.net.URLDecoder;

/**
 * 全局错误处理
 */
public final class CatchHandler {

	/**
	 * The private constructor means the class is only used through its static helpers.
	 */
	private CatchHandler(){}

	/**
	 * 解码URL
	 *
	 * @param enc
	 * @return
	 */
	public static String URLDecoder_decode(String enc) {
		try {
			// The single-argument decode uses the platform default charset. For example, "a+b%20c"
			// becomes "a b c". A malformed escape such as "a%2" throws IllegalArgumentException,
			// which is caught, so the method returns null.
			return URLDecoder.decode(enc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 返回到上一个 Fragment
	 */
	public static void popBackStack(FragmentManager fragmentMgr) {
		if (fragmentMgr == null) {
			return;
		}
		try {
			// Failures here, for example after the activity state has been saved, are logged and
			// swallowed, so nothing is popped.
			fragmentMgr.popBackStack();
		} catch (IllegalStateException t) {
			t.printStackTrace();
		}
	}

	/**
	 * 获取网络类型
	 *
	 * @param telephonyMgr
	 * @return
	 */
	public static int getNetworkType(TelephonyManager telephonyMgr) {
		if (telephonyMgr == null) {
			// Returned both for a null manager and for any failure.
			return TelephonyManager.NETWORK_TYPE_UNKNOWN;
		}
		try {
			// Error is caught as well as Exception, so even linkage-level failures fall back to
			// the unknown type.
			return telephonyMgr.getNetworkType();
		} catch (Exception | Error e) {
			e.printStackTrace();
		}
		return TelephonyManager.NETWORK_TYPE_UNKNOWN;
	}

	/**
	 * 获取当前活动网络实例
	 *
	 * @param connMgr
	 * @return
	 */
	public static NetworkInfo getActiveNetworkInfo(ConnectivityManager connMgr) {
		if (connMgr == null) {
			return null;
		}
		try {
			// Null can mean no manager, a failure or no active network; callers cannot tell these
			// apart.
			return connMgr.getActiveNetworkInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 设置span
	 *
	 * @param builder
	 * @param what
	 * @param start
	 * @param end
	 * @param flags
	 */
	public static void setSpan(SpannableStringBuilder builder, Object what, int start, int end, int flags) {
		if (builder == null) {
			return;
		}
		try {
			// An out-of-range pair, for example start 1 and end 5 on "abc", throws
			// IndexOutOfBoundsException here. The exception is logged and no span is added.
			builder.setSpan(what, start, end, flags);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 点击返回按钮兼容处理
	 *
	 * @param fragmentAct
	 */
	public static boolean onBackPressed(FragmentActivity fragmentAct) {
		if (fragmentAct == null) {
			return false;
		}
		try {
			fragmentAct.onBackPressed();
			// True only means the call did not throw; it does not mean the activity closed.
			return true;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 关闭当前活动
	 *
	 * @param fragmentAct
	 * @return
	 */
	public static boolean finish(FragmentActivity fragmentAct) {
		if (fragmentAct == null) {
			return false;
		}
		try {
			fragmentAct.finish();
			return true;
		} catch (SecurityException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 注销接收器
	 *
	 * @param activity
	 * @param receiver
	 * @return
	 */
	public static boolean unregisterReceiver(Activity activity, BroadcastReceiver receiver) {
		if (receiver != null && activity != null) {
			try {
				// Unregistering a receiver that is not registered throws IllegalArgumentException,
				// which leads to the false result below.
				activity.unregisterReceiver(receiver);
				return true;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
}
