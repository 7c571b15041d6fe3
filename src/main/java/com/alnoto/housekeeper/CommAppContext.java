/*
 * Application subclass whose onCreate opens the private "HouseKeeper" preferences, installs the
 * global exception handler and sets up the shared image loader. Its static methods then act as a
 * process-wide store: the user and info are saved as Gson JSON and the avatar as a plain string,
 * then read back lazily. Every static accessor relies on onCreate having run first, since the
 * preferences and editor fields are null until then.
 */
package com.alnoto.housekeeper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.alnoto.housekeeper.data.entity.Info;
import com.alnoto.housekeeper.data.entity.User;
import com.alnoto.housekeeper.util.AppError;

/**
 * 
 * 自定义全局Application，用这个类管理Context还是比较好的，避免在各个地方导入该context
 * 
 * 
 */
public class CommAppContext extends Application {
	private static Context mContext;
	/**
	 * Shared editor; every write here calls commit, so values are on disk before the method
	 * returns.
	 */
	private static Editor mEditor;
	public static Editor editor;
	private static SharedPreferences mSharedPreferences;
	private ImageLoader imageLoader;
	private static String Avatar;
	private static Info info;
	private AppError appError;
	@Override
	public void onCreate() {
		super.onCreate();
		mSharedPreferences = getSharedPreferences("HouseKeeper",
				Context.MODE_PRIVATE);
		mEditor = mSharedPreferences.edit();
		mContext = getApplicationContext();
		//初始化全局异常捕获组件
		  appError= new AppError();
		  appError.initUncaught();
		
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				this).threadPriority(Thread.NORM_PRIORITY - 2)//设置线程的优先级
		          .denyCacheImageMultipleSizesInMemory()//当同一个URI可以获取大小不同的图片，缓存的时候只缓存一张
		          .diskCacheFileNameGenerator(new Md5FileNameGenerator())//保存时用URI的MD5值作为文件名
				  .tasksProcessingOrder(QueueProcessingType.LIFO)
		          .build();//开始构建
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(configuration);

	}
	 public ImageLoader getImageLoader() {
	        return imageLoader;
	    }

	    public void setImageLoader(ImageLoader imageLoader) {
	        this.imageLoader = imageLoader;
	    }
	/**
	 * 获取全局Context
	 * 
	 * @return
	 */
	public static Context getContext() {
		return mContext;
	}

	public static void setAvatar(String avatar) {
		// A null or empty avatar is ignored, so an earlier stored value is kept.
		if (avatar != null && !avatar.equals("")) {
			mEditor.putString("avatar", avatar);
			mEditor.commit();
		}
	}

	public static String getAvatar() {
		return mSharedPreferences.getString("avatar", "");
	}

	/**
	 * In-memory cache of the current user, filled by setUser or lazily by getCurrentUser.
	 */
	public static User user;

	/**
	 * A null user clears only the cached field; the stored JSON stays, so getCurrentUser reloads it.
	 */
	public static void setUser(User user) {
		if (user != null) {
			Gson gson = new Gson();
			String json = gson.toJson(user);
			mEditor.putString("userinfo", json);
			mEditor.commit();
			// Also stores the avatar on its own key, so getAvatar needs no decoding of the user
			// JSON.
			setAvatar(user.avatar);
		}
		CommAppContext.user = user;

	}

	public static User getCurrentUser() {
		// Only a read after a cold start or a null setUser decodes the stored JSON; later calls
		// return the cached object.
		if (user == null) {
			if (!TextUtils.isEmpty(mSharedPreferences.getString("userinfo", ""))) {
				String userinfo = mSharedPreferences.getString("userinfo", "");
				Gson gson = new Gson();
				user = gson.fromJson(userinfo, User.class);
			}
		}
		return user;
	}

	/**
	 * Unlike setUser, only the stored JSON is updated; the static info field is left as it is.
	 */
	public static void setInfo(Info info) {
		if (info != null) {
			Gson gson = new Gson();
			String json = gson.toJson(info);
			mEditor.putString("info", json);
			mEditor.commit();
		}
	}

	public static Info getInfo() {
		Info info = CommAppContext.info;
		// While the static field is null, each call decodes the saved JSON into a new Info, or
		// returns null when nothing is stored.
		if (info == null) {
			if (!TextUtils.isEmpty(mSharedPreferences.getString("info", ""))) {
				String infos = mSharedPreferences.getString("info", "");
				Gson gson = new Gson();
				info = gson.fromJson(infos, Info.class);
			}
		}
		return info;
	}

}
