/*
 * Writes log lines at four levels under one fixed tag, and shows short toasts so that only the
 * newest one stays on screen.
 */
package utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtils
{
  static final String TAG="HSAK";
  static public void loge(String msg)
  {
	  Log.e(TAG,msg);
  }
  
  
  static public void logd(String msg)
  {
	  Log.d(TAG,msg);
  }
  
  static public void logi(String msg)
  {
	  Log.i(TAG,msg);
  }
  
  static public void logw(String msg)
  {
	  Log.w(TAG,msg);
  }
  
  /**
   * Kept between calls so that a new toast cancels the one still showing, instead of waiting in
   * line behind it.
   */
  public static Toast toast=null;
  static public void showToast(Context context,String msg)
  {
	  if(toast!=null)
	  {
		  toast.cancel();
		  toast=null;
	  }
	  
	  toast=Toast.makeText(context,msg,Toast.LENGTH_SHORT);
	  toast.show();
  }
}
