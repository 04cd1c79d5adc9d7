/*
 * Deprecated general helpers: null and equality checks, activity launching that turns exceptions
 * into a false result, unwrapping a Context to its Activity, flattening a Throwable to text,
 * resolving and opening URLs, checking whether a package is installed, and detecting whether the
 * app is in the foreground. The launch helpers send every start through startActivitySafely,
 * showActivity or showActivityForResult, which catch and print exceptions. getSchemaResolveInfo
 * reads from the application-wide context in BaseApplication rather than from a caller-supplied
 * one.
 */
package com.rallerel.imgo.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rallerel.imgo.BaseApplication;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

/**
 * 基础工具类
 */
@Deprecated
public class CommonUtil {
	/**
	 * 文件流写入大小.
	 */
	public static final int FILE_STREAM_BUFFER_SIZE = 16 * 1024;

	/**
	 * 不允许创建
	 */
	private CommonUtil() {
	}

	/**
	 * 判断对象是否为空
	 */
	public static boolean isNull(@Nullable Object obj) {
		return obj == null;
	}

	/**
	 * 判断对象非空
	 */
	public static boolean isNotNull(@Nullable Object obj) {
		return !isNull(obj);
	}

	/**
	 * 防止空指针的equals
	 */
	public static boolean equalsSafely(@Nullable Object a, @Nullable Object b) {
		// a == b covers two nulls and the same reference. Otherwise a must be non-null to call
		// equals. For example, (null, null) gives true, (null, "x") gives false, and ("x", null)
		// gives false.
		return (a == b) || (a != null && a.equals(b));
	}

	/**
	 * 方便启动一个新的Activity
	 */
	public static boolean startActivitySafely(Context context, Intent intent) {
		// A null context causes a NullPointerException, which is caught here like
		// ActivityNotFoundException, so the result is false rather than a crash.
		try {
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @param context the context
	 * @return The activity for the context.
	 */
	public static Activity getActivity(Context context) {
		// This is a fast path for the common case where the Context is already an Activity.
		if (context instanceof Activity) {
			return (Activity) context;
		}

		// Unwraps nested ContextWrappers one layer at a time through getBaseContext. The loop
		// stops with null when the chain reaches a non-wrapper base, as happens for an application
		// context.
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}

		return null;
	}

	/**
	 * 获取全部的堆栈信息
	 */
	public static String getPrintStackTrace(Throwable throwable) {
		if (throwable == null) {
			return "";
		}

		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);

		// printStackTrace already writes the "Caused by" sections. The loop then appends each
		// cause's full trace as a separate block.
		throwable.printStackTrace(printWriter);
		Throwable t = throwable.getCause();
		while (t != null) {
			t.printStackTrace(printWriter);
			t = t.getCause();
		}

		// Closing flushes the PrintWriter into the StringWriter before its text is read.
		printWriter.close();

		return writer.toString();
	}

	/**
	 * 获取 schema ResolveInfo
	 */
	public static ResolveInfo getSchemaResolveInfo(String jumUrl) {
		try {
			Intent deepIntent = new Intent();
			deepIntent.setAction(Intent.ACTION_VIEW);
			deepIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			deepIntent.setData(Uri.parse(jumUrl));
			PackageManager packageManager = BaseApplication.getContext().getPackageManager();
			// When no activity handles the URL, the list is empty. The it.next() call below then
			// throws NoSuchElementException, which is caught, so the method returns null.
			List<ResolveInfo> resolveinfoList = packageManager.queryIntentActivities(deepIntent, 0);
			Iterator<ResolveInfo> it = resolveinfoList.iterator();
			return it.next();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 跳到第三方应用程序
	 */
	public static boolean jumThirdApp(Activity activity, String jumpUrl) {
		if (TextUtils.isEmpty(jumpUrl)) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The Activity is passed as a plain Context; the result is false when no app can handle
		// the URL or the launch throws.
		return startActivitySafely(activity, intent);
	}

	/**
	 * 跳到第三方应用程序
	 */
	public static void jumThirdAppNewTask(Activity activity, ResolveInfo resolveinfo, String jumpUrl) {
		if (TextUtils.isEmpty(jumpUrl)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The launch result is dropped, so the caller cannot tell whether it succeeded.
		startActivitySafely(activity, intent);
	}

	/**
	 * 跳到第三方应用程序
	 */
	public static void jumThirdAppNewTask(Activity activity, ResolveInfo resolveinfo, String jumpUrl, boolean close) {
		if (TextUtils.isEmpty(jumpUrl)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivitySafely(activity, intent);

		// This runs whether or not the launch succeeded, because startActivitySafely's result is
		// ignored.
		if (close && activity != null) {
			activity.finish();
		}
	}

	/**
	 * 判断应用程序是否已安装
	 */
	public static boolean isPkgInstalled(@Nullable Context ctx, @Nullable String pkgName) {
		if (ctx == null || TextUtils.isEmpty(pkgName)) {
			return false;
		}
		try {
			// An absent package throws NameNotFoundException, which is caught, so the result is
			// false.
			return ctx.getPackageManager().getPackageInfo(pkgName, 0) != null;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 显示Activity
	 */
	public static boolean showActivity(Context ctx, Class<?> claz) {
		if (ctx == null || claz == null) {
			return false;
		}
		return showActivity(ctx, new Intent(ctx, claz));
	}

	/**
	 * 显示Activity
	 */
	public static boolean showActivity(Context ctx, Intent intent) {
		if (ctx == null || intent == null) {
			return false;
		}
		// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. The flag
		// is added to the caller's own Intent object.
		if (!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			ctx.startActivity(intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 显示Activity 同时获取返回结果
	 */
	public static boolean showActivityForResult(Activity act, Class<?> claz, int requestCode) {
		if (act == null || claz == null) {
			return false;
		}
		return showActivityForResult(act, new Intent(act, claz), requestCode);
	}

	/**
	 * 显示Activity 同时获取返回结果
	 */
	public static boolean showActivityForResult(Activity act, Intent intent, int requestCode) {
		if (act == null || intent == null) {
			return false;
		}
		try {
			act.startActivityForResult(intent, requestCode);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 显示Activity 同时获取返回结果
	 */
	public static boolean showActivityForResult(Fragment fragment, Class<?> claz, int requestCode) {
		if (fragment == null || claz == null) {
			return false;
		}
		return showActivityForResult(fragment, new Intent(fragment.getActivity(), claz), requestCode);
	}

	/**
	 * 显示Activity 同时获取返回结果
	 */
	public static boolean showActivityForResult(Fragment fragment, Intent intent, int requestCode) {
		if (fragment == null || intent == null) {
			return false;
		}
		try {
			// Failures such as a fragment that is not attached are caught here, and false is
			// returned.
			fragment.startActivityForResult(intent, requestCode);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * true表示正在前台运行 false表示后台
	 *
	 * @param context
	 * @return true表示正在前台运行 false表示后台
	 */
	public static boolean isAppOnForeground(Context context) {
		// context must be non-null: unlike the launch helpers, this method has no try block.
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null) {
			return false;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
			if (processes != null) {
				for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
					if (processInfo != null && processInfo.processName != null) {
						// Only a process whose name equals the package name counts. A separate
						// process named with a ":suffix" does not match.
						if (TextUtils.equals(processInfo.processName, context.getPackageName())) {
							// Only an exact IMPORTANCE_FOREGROUND counts; a process that is merely
							// visible, for example, gives false.
							if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
								return true;
							}
						}
					}
				}
			}
		} else {
			// View the top Activity as current task (the one that is running in the foreground):
			List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
			if (runningTaskInfos != null && runningTaskInfos.size() != 0) {
				String topActivityPackageName;
				// getRunningTasks(1) returns at most one task, the topmost, so index 0 is the task
				// in front.
				ComponentName topActivity = runningTaskInfos.get(0).topActivity;
				if (topActivity != null) {
					topActivityPackageName = topActivity.getPackageName();
					return context.getPackageName().equals(topActivityPackageName);
				}
			}
		}
		return false;
	}
}
