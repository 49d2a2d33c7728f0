/*
 * Forwards every call unchanged to LogUtils, so the log tag and toast handling are defined there.
 */
package utils;

import android.content.Context;

public class DebugUtils
{
	 public static void showToast(Context context,String msg)
	{
	    LogUtils.showToast(context,msg);
	}
	public static void  loge(String msg)
	{
		 LogUtils.loge(msg);
	}
	public static void  logd(String msg)
	{
		 LogUtils.logd(msg);
	}
	public static void  logi(String msg)
	{
		 LogUtils.logi(msg);
	}
	public static void  logw(String msg)
	{
		 LogUtils.logw(msg);
	}
	
}
