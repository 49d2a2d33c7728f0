/*
 * Keeps a small ad configuration (free count, lock count, custom-ad flag) and starts the TTAdSdk
 * ad SDK. getInstance creates one shared instance bound to the first context it receives. init
 * loads the cached configuration from the "adcfg" preferences file (Base64 of UTF-8 JSON) into
 * m_adConfigBean, then builds the SDK config, starts the SDK and passes the result to the caller's
 * InitCallBack. sync downloads new JSON with OkHttp off the calling thread and stores it under the
 * same key without touching m_adConfigBean, so reInitConfig must run afterwards to load it. The
 * getters read the bean while holding its own lock.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ADManager
{
	/**
	 * Created lazily by getInstance and then reused for the life of the process.
	 */
	private static ADManager mgr;
	public Context m_ctx;

	/**
	 * Gson fills these fields from the JSON keys freeset, lockset and usecustomead; the implicit
	 * no-arg constructor runs first, so a key missing from the JSON keeps 100, 3 or false.
	 */
	public static class ConfigBean
	{
		private int freeset=100;
		private int lockset=3;

		private boolean usecustomead;
		/**
		 * Copies field by field instead of swapping objects, because the getters lock on
		 * m_adConfigBean itself; a replaced object would leave readers and writer holding
		 * different locks.
		 */
		public void copyof(ConfigBean  cfg)
		{
			this.freeset=cfg.freeset;
			this.lockset=cfg.lockset;
			this.usecustomead=cfg.usecustomead;
		}

	}

	ConfigBean m_adConfigBean=new ConfigBean();
	

	private ADManager()
	{
		
	}

	/**
	 * Only the first call stores its context, so a later call with another context still returns
	 * the instance bound to the first one.
	 */
	public static ADManager getInstance(Context ctx)
	{
	    if(mgr==null)
		{
			mgr=new ADManager();
			mgr.m_ctx=ctx;
		}
		
		return mgr;
	}
	
	/**
	 * Returns 100 until a stored configuration with a freeset value has been loaded by initConfig.
	 */
	public int getFreeSet()
	{
		synchronized(m_adConfigBean)
		{
			if(m_adConfigBean==null)
				return 10;

			return m_adConfigBean.freeset;
		}
	}
	
	public int getLockset()
	{
		synchronized(m_adConfigBean)
		{
			if(m_adConfigBean==null)
				return 3;
			return m_adConfigBean.lockset;
		}
	}

	public boolean useCustom()
	{
		synchronized(m_adConfigBean)
		{
			if(m_adConfigBean==null)
			return true;

			return m_adConfigBean.usecustomead;
		}


	}
	
	
	public interface InitCallBack 
	{
		public void onSuccess();
		public void onFail(int errcode,String msg);
	}

	/**
	 * Loads the cached configuration before starting the SDK, so the getters already hold stored
	 * values when the SDK reports back; cb is called without a null check and must be given.
	 * Returns this so calls can be chained.
	 */
	public ADManager init(final InitCallBack cb)
	{
		initConfig();

		TTAdSdk.Callback myTTadCallBack = new TTAdSdk.Callback() 
		{
		@Override
		public void success() 
		{
		// The caller hears about success first; the analytics report follows, and it is sent as an
		// error event carrying a text message.
		cb.onSuccess();

		MobclickAgent.reportError(m_ctx.getApplicationContext(),"穿山甲广告SDK初始化成功");
		}

		@Override
		public void fail(int code, String msg) 
		{
		cb.onFail(code,msg);

		MobclickAgent.reportError(m_ctx.getApplicationContext(),"穿山甲广告SDK初始化失败");

		}
		};

		String appid="YOUR_APP_ID";

		// Mediation lets other ad networks serve through the same SDK; supportMultiProcess is
		// needed when the SDK runs in more than one app process.
		TTAdConfig ttAdConfig = new TTAdConfig.Builder()
		.appId(appid)
		.useTextureView(true) //使用TextureView控件播放视频, 默认false, 此时播放视频时使用SurfaceView
		.appName("火山爱看")
		.titleBarTheme(1)
		.allowShowNotify(true) //是否允许sdk展示通知栏提示, 默认允许
		.useMediation(true) //是否使用mediation功能，否则仅使用穿山甲作为广告提供商。
		.debug(true) //开启debug模式，release版本请一定要关闭！
		.supportMultiProcess(true)//是否支持多进程
		.build();

		//初始化穿山甲
		TTAdSdk.init(m_ctx, ttAdConfig);
		//开始初始化
		TTAdSdk.start(myTTadCallBack);

		return this;
	}

	public void showRewardview()
	{
		
	}


	public void reInitConfig()
	{
		initConfig();
	}
	
	/**
	 * An empty or missing "adcfg" string leaves the current values unchanged. Bad Base64, invalid
	 * UTF-8 handling or malformed JSON throws, is printed and also keeps the current values; JSON
	 * "null" makes adconfig null, so copyof throws and is caught the same way.
	 */
	public void initConfig()
	{
		try
		{
			SharedPreferences pf=m_ctx.getSharedPreferences("adcfg",m_ctx.MODE_PRIVATE);
			String adcfg=pf.getString("adcfg","");
			if(!TextUtils.isEmpty(adcfg))
			{
				byte[] decode = Base64.decode(adcfg, Base64.DEFAULT);
				String utf8 = new String(decode,"UTF-8");

				ConfigBean adconfig = new Gson().fromJson(utf8,new TypeToken<ConfigBean>() {}.getType());

				synchronized(m_adConfigBean)
				{
					this.m_adConfigBean.copyof(adconfig);
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public interface SyncCallBack
	{
		void onComplete(ADManager adManager,boolean succ);
	}
	
	/**
	 * Returns at once, and cb runs later on an OkHttp worker thread. An invalid URL makes
	 * Request.Builder throw; that is caught here and cb is then never called.
	 */
	public void sync(String url, final SyncCallBack cb)
	{

		try
		{
			Request request = new Request.Builder().url(url).build();
			
			// The tag only prefixes the log lines, so the log output shows which request a line
			// belongs to.
			class HttpCallBack implements Callback
			{
				public String tag;
				public HttpCallBack(String tag)
				{
					this.tag=tag;
				}
				
				@Override
				public void onFailure(Call call, IOException e)
				{
					DebugUtils.loge(tag+" onfailure:"+call.request().url()+", msg:"+e.getMessage());
					e.printStackTrace();
					if(cb!=null)
					cb.onComplete(ADManager.this,false);
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException
				{
					// Reading the body as a string consumes and closes it. The JSON is parsed
					// before it is saved, so text that Gson rejects is not stored. The raw text is
					// Base64-encoded, which is the format initConfig decodes.
					if ( response.isSuccessful() )
					{
						String resp=response.body().string();
						DebugUtils.loge(tag+" response success: "+call.request().url()+", data = "+resp);
						if ( !TextUtils.isEmpty(resp) )
						{
							//parse body
							try
							{
								ConfigBean adconfig = new Gson().fromJson(resp,new TypeToken<ConfigBean>() {}.getType());
								//保存到sp中
								SharedPreferences pf=m_ctx.getSharedPreferences("adcfg",m_ctx.MODE_PRIVATE);
								String encode = Base64.encodeToString(resp.getBytes("UTF-8"), Base64.DEFAULT);
								SharedPreferences.Editor edit = pf.edit();
								edit.putString("adcfg",encode).apply();

								if(cb!=null)
								cb.onComplete(ADManager.this,true);
								
								return;
							}
							catch(Exception e)
							{
								e.printStackTrace();
							}
						}
					}
					else
					{
						// Releases the connection, because the body of a failed response is never
						// read.
						response.close();
						DebugUtils.loge(tag+" response fail: "+call.request().url());
					}

						// Reached for a non-2xx status, an empty body or a parse or save failure;
						// each of these reports false.
						if(cb!=null)
						cb.onComplete(ADManager.this,false);
				}
			}
			// A new client is built for each sync call.
			OkHttpClient client = new OkHttpClient();
			client.newCall(request).enqueue(new HttpCallBack("cfg"));
		}
		catch ( Exception e)
		{
			e.printStackTrace();
		}
	
	}
	
	
	
}
