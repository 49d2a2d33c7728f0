/*
 * Provides typed read, write and read-then-write helpers over the "env" preferences file. It also
 * reads manifest meta-data for the channel and the ad type and caches the first value found in
 * their own preference files. Other helpers share the installed APK through a FileProvider and
 * keep a random user ID that persists once created. Every write uses apply, so the new value can
 * be read at once while the disk write finishes in the background.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.telterel.theaterhub.R;

import java.io.File;
import java.util.UUID;

public class SystemUtils
{
	public static String SP_ENV="env";//保存一些环境参数
	
	//获取是否第一次进行游戏，true代表第一次游戏，false代表不是第一次游戏
    public static boolean GetAndSetFirst(Context ctx,boolean first_void)
	{
    	
		// The stored value moves 0→1 on the first call and 1→2 only when first_void is true, and
		// the result comes from the value read before the write. Trace: the first call stores 1
		// and returns true; a call with true stores 2 and still returns true; the next call
		// returns false.
		SharedPreferences.Editor editor;
		SharedPreferences sp_env=ctx.getSharedPreferences(SP_ENV,ctx.MODE_PRIVATE);
		int rt_first=sp_env.getInt("first",0);
		if(rt_first==0)
		{
		  editor=sp_env.edit();	
		  editor.putInt("first",1).apply();
		}
		else if(rt_first==1 && first_void)
		{
		  editor=sp_env.edit();	
		  editor.putInt("first",2).apply();
		}
		
		if(rt_first==2)
	     return false;
		else
		return true;
	}
    
	//获取默认值，并设置默认值为newvalue
	public static boolean GetAndSetBoolSP(Context ctx,String key,boolean newvalue,boolean defvalue)
	{
		// Returns the old value and writes only when it differs. Example: with the key missing,
		// defvalue false and newvalue true, it returns false and stores true.
		SharedPreferences.Editor editor;
		SharedPreferences sp_env=ctx.getSharedPreferences(SP_ENV,ctx.MODE_PRIVATE);
		boolean oldval=sp_env.getBoolean(key,defvalue);
        if(newvalue!=oldval)
		{
			editor=sp_env.edit();	
			editor.putBoolean(key,newvalue).apply();
		}
		
		return oldval;
	}
	
	/**
	 * Same read-old-then-store rule as GetAndSetBoolSP; with the key missing, defvalue 0 and
	 * newvalue 5, it returns 0 and stores 5.
	 */
	public static int GetAndSetIntSP(Context ctx,String key,int newvalue,int defvalue)
	{
		SharedPreferences.Editor editor;
		SharedPreferences sp_env=ctx.getSharedPreferences(SP_ENV,ctx.MODE_PRIVATE);
        int oldval=sp_env.getInt(key,defvalue);
		if(oldval!=newvalue)
		{
			editor=sp_env.edit();	
			editor.putInt(key,newvalue).apply();
		}
		
		return oldval;
	}


	public static String GetSP(Context ctx, String key,String def) {

		SharedPreferences sp_env=ctx.getSharedPreferences(SP_ENV,ctx.MODE_PRIVATE);
		return sp_env.getString(key,def);

    }
    public static void SetSP(Context ctx, String key,String value)
	{
		SharedPreferences.Editor editor;
		SharedPreferences sp_env=ctx.getSharedPreferences(SP_ENV,ctx.MODE_PRIVATE);
		editor=sp_env.edit();	
		editor.putString(key,value).apply();

    }

	public static boolean GetBoolSP(Context ctx,String key,boolean def)
	{
		SharedPreferences sp_env=ctx.getSharedPreferences(SP_ENV,ctx.MODE_PRIVATE);
		return sp_env.getBoolean(key,def);
	}

	public static void SetSP(Context ctx,String key,boolean value)
	{
		SharedPreferences.Editor editor;
		SharedPreferences sp_env=ctx.getSharedPreferences(SP_ENV,ctx.MODE_PRIVATE);
		editor=sp_env.edit();	
		editor.putBoolean(key,value).apply();
	}

	public static int GetIntSP(Context ctx,String key,int def)
	{
		SharedPreferences sp_env=ctx.getSharedPreferences(SP_ENV,ctx.MODE_PRIVATE);
		return sp_env.getInt(key,def);
	}
	public static void SetSP(Context ctx,String key,int value)
	{
		SharedPreferences.Editor editor;
		SharedPreferences sp_env=ctx.getSharedPreferences(SP_ENV,ctx.MODE_PRIVATE);
		editor=sp_env.edit();	
		editor.putInt(key,value).apply();
	}




	//获取应用清单中的meta-data值，没有时返回"Unknown"
	public static String getMetaData(Context ctx, String key) 
	{
		// Returns null only for a null context. A missing key gives the text "null", because
		// concatenating a null value produces it; "Unknown" comes back when the package manager or
		// the meta-data bundle is absent, or the package is not found.
		if (ctx == null) 
			return null;
		try
		{
            PackageManager pm = ctx.getPackageManager();
            String result=null;
            if (pm != null) 
			{
                ApplicationInfo app = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (app != null && app.metaData != null)
                {
					result=""+app.metaData.get(key);
                }
            }
			
			return TextUtils.isEmpty(result)?"Unknown":result;		
        }
		catch (PackageManager.NameNotFoundException e)
		{
            e.printStackTrace();
        }
		
        return "Unknown";
	}


	public static String getAPKChannel(Context context)
	{
		return getMetaData(context,"UMENG_CHANNEL");
	}
	
	/**
	 * With a non-null context getAPKChannel never returns empty text, so the first result, even
	 * "Unknown", is stored, and later manifest values are not seen.
	 */
	public static String getAPKFirstChannel(Context context)
	{
		//获取渠道号
		SharedPreferences pf=context.getSharedPreferences("channel", context.MODE_PRIVATE);
		String channel=pf.getString("channel","");
		if(TextUtils.isEmpty(channel))
		{
			channel=SystemUtils.getAPKChannel(context);
			if(!TextUtils.isEmpty(channel))
			{
				SharedPreferences.Editor edit = pf.edit();
				edit.putString("channel",channel).apply();
			}			
		}		
		
		return channel;
	}

	public static String getAPKADType(Context context)
	{
		// A saved value wins. Otherwise AD_TYPE is read from the manifest and saved only when
		// present, so an absent key returns "common" and the manifest is checked again on the next
		// call.
		String ADTYPE="common";
		//获取广告类型信息
		try
		{
			SharedPreferences pf=context.getSharedPreferences("adtype", context.MODE_PRIVATE);
			String saved=pf.getString("adtype","");
			if(!TextUtils.isEmpty(saved))
			{
				ADTYPE=saved;
			}
			else
			{
				PackageManager pm = context.getPackageManager();
				if (pm != null)
				{
					ApplicationInfo app = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
					if (app.metaData != null)
					{
						//从meta-data中获取广告类型
						if(app.metaData.get("AD_TYPE")!=null)
						{
							ADTYPE=String.valueOf(app.metaData.get("AD_TYPE"));

							SharedPreferences.Editor edit = pf.edit();
							edit.putString("adtype",ADTYPE).apply();
						}
					}
				}
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		
		return ADTYPE;
	}
 
    /**
     * 分享当前安装包
     */
    public static void shareAPK(Context context) 
    {
        // The authority must match a FileProvider declared in the manifest with a path covering
        // the APK; otherwise getUriForFile throws, and the exception is caught and printed.
        PackageManager pm = context.getPackageManager();
        try 
        {
            String authority = context.getPackageName() + ".fileprovider";
            File sourceFile = new File(pm.getApplicationInfo(context.getPackageName(), 0).sourceDir);
            Uri fromFile = Uri.fromFile(sourceFile);
            Intent share = new Intent(Intent.ACTION_SEND);
            String type = null;
            //获取要分享文件的文件类型
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(fromFile.toString());
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(fileExtension);
            share.setType(type == null ? "*/*" : type);
            Uri contentUri = FileProvider.getUriForFile(context, authority, sourceFile);
            // The grant flags let the chosen app open the content URI, which it could not read
            // without them.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, contentUri);
            context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.app_name)));
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
    
    //获取保存的用户ID，如果没有值，保存并返回一个随机UserID
	public static String getBaiDuUserID(Context context)
	{
		// A fresh candidate of 16 characters is made on each call: a UUID of 32 hex digits with
		// its dashes removed, then cut to its first 16. It is kept only if nothing is stored yet,
		// so the first one persists.
		String userID= UUID.randomUUID().toString().replace("-","").substring(0,16);
		userID=SystemUtils.GetAndIfNullSetSP(context,"BaiDuUser",userID);
		return userID;		
	}
 
    public static String GetAndIfNullSetSP(Context ctx, String key,String newvalue)
	{
    	
		SharedPreferences.Editor editor;
		SharedPreferences sp_env=ctx.getSharedPreferences(SP_ENV,ctx.MODE_PRIVATE);
		editor=sp_env.edit();	
		// A stored empty string counts as missing, so it is replaced by newvalue.
		String rt_string=sp_env.getString(key,"");
		if(TextUtils.isEmpty(rt_string))
		editor.putString(key,newvalue).apply();
		else
		newvalue=rt_string;

		return newvalue;
	}
    
	//该项默认打开
	public static boolean GetPersonalizedRecommendations(Context ctx)
	{
		// Returns true until SetPersonalizedRecommendations stores a value.
		return SystemUtils.GetBoolSP(ctx,"perrecommend",true);
	}

	public static void SetPersonalizedRecommendations(Context ctx,boolean allow)
	{
		SystemUtils.SetSP(ctx,"perrecommend",allow);
	}
    
}
