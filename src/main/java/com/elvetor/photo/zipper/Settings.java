/*
 * Settings screen that shows a toggle image for the stored CHK_ENABLE flag and starts or stops
 * MyService to match it, sets up banner and interstitial ads, and launches StarAppsTask when the
 * device is online. onCreate also builds an image loader configuration part by part, filling each
 * unset part with a library default, and then initialises the loader held in the static instance
 * field. Click handling lives in separate listener classes that receive this activity and reach
 * its state through public fields and the static getters. Pressing back does not leave the screen
 * directly. Instead it opens a dialog whose three buttons share one listener.
 */
package com.elvetor.photo.zipper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.json.JSONArray;

import unnamed.AdIds;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdSize;
import unnamed.BackDialogClickListener;
import unnamed.HeaderClickListener;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfig;
import unnamed.ImageLoaderConfigBuilder;
import unnamed.InterstitialAd;
import unnamed.SettingsAdListener;
import unnamed.StarAppsTask;
import unnamed.StarImage1ClickListener;
import unnamed.StarImage2ClickListener;
import unnamed.StarImage3ClickListener;
import unnamed.StarImage4ClickListener;
import unnamed.StarImage5ClickListener;

public class Settings extends Activity {
	private ImageView toggleImage; 
	private RelativeLayout headerLayout;
	public SharedPreferences preferences;
	public SimpleImageLoadingListener progressTracker = new SimpleImageLoadingListener();
	public JSONArray starAppsArray = null;
	/**
	 * Returned by getStarAppsUrl.
	 */
	private static String starAppsUrl = "http://apps-publisher.example/www/phase_2/get_star_apps.php";
	private ImageView starImage1;
	private ImageView starImage2;
	private ImageView starImage3;
	private ImageView starImage4;
	private ImageView starImage5;
	private InterstitialAd interstitial;
	private AdView adView;
	/**
	 * Static and assigned in the constructor, so every Settings instance refers to the same
	 * loader, and it is already set before onCreate initialises it.
	 */
	public static ImageLoader instance;

	private Dialog dialog;
	/**
	 * These static accessors take the activity as a parameter and give classes outside this one
	 * access to its private fields.
	 */
	public static ImageView getToggleImage(Settings settings) {
		return settings.toggleImage;
	}

	public static String getStarAppsUrl() {
		return starAppsUrl;
	}

	public static Dialog getDialog(Settings settings) {
		return settings.dialog;
	}

	public static InterstitialAd getInterstitial(Settings settings) {
		return settings.interstitial;
	}



	/**
	 * Takes ImageLoader.getInstance() at construction time; onCreate later calls init on that
	 * object.
	 */
	public Settings() {
		super();
		instance = ImageLoader.getInstance();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		try {
            adView = new AdView(this);
            adView.setAdSize(AdSize.DEFAULT_BANNER);
            adView.setAdUnitId(AdIds.ADD_BANNER_ID);
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.adMobLayout);
            layout.addView(adView);
            AdRequest adRequest = new AdRequestBuilder().build();
            adView.loadAd(adRequest);

            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(AdIds.ADD_INTERTIAL_ID);
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new SettingsAdListener(this));
        } catch (Exception ex) {}

		// Connectivity is checked once, at creation. getActiveNetworkInfo returns null when no
		// network is active, which counts as offline, so StarAppsTask does not start.
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isConnected = false;
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			isConnected = true;
		}
		if (isConnected)
		{	
			new StarAppsTask(this).execute();
		}
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		headerLayout= (RelativeLayout) findViewById(R.id.header_layout);
		starImage4= (ImageView) findViewById(R.id.imageStar4);
		starImage3= (ImageView) findViewById(R.id.imageStar3);
		starImage5= (ImageView) findViewById(R.id.imageStar5);
		starImage2= (ImageView) findViewById(R.id.imageStar2);
		starImage1= (ImageView) findViewById(R.id.imageStar1);
		toggleImage= (ImageView) findViewById(R.id.img);
		// Only a stored value of 1 counts as enabled. Any other value, including the default 0 for
		// a missing key, shows the off image and stops MyService, so each creation of this screen
		// brings the service back in line with the stored flag.
		if(preferences.getInt("CHK_ENABLE", 0)==1)
		{
			toggleImage.setImageResource(R.drawable.toggle_on);
			startService(new Intent(Settings.this, MyService.class));
		}
		else
		{
			toggleImage.setImageResource(R.drawable.toggle_off);
			stopService(new Intent(Settings.this, MyService.class));
		}
		headerLayout.setOnClickListener(new HeaderClickListener(this));
		starImage4.setOnClickListener(new StarImage4ClickListener(this));
		starImage3.setOnClickListener(new StarImage3ClickListener(this));
		starImage5.setOnClickListener(new StarImage5ClickListener(this));
		starImage2.setOnClickListener(new StarImage2ClickListener(this));
		starImage1.setOnClickListener(new StarImage1ClickListener(this));

		// Every component the builder still leaves null is replaced by a default before the config
		// is built, so ImageLoaderConfig receives a fully populated builder.
		ImageLoader imageLoader = Settings.instance;
		ImageLoaderConfigBuilder config = new ImageLoaderConfigBuilder(this);
		// A missing executor is created from the pool size, priority and processing type. An
		// existing one is instead flagged as custom. The cached executor below follows the same
		// rule.
		if(config.taskExecutor==null)
		{
			config.taskExecutor=DefaultConfigurationFactory.createExecutor(config.threadPoolSize,config.threadPriority,config.tasksProcessingType); 
		}
		else
		{
			config.customTaskExecutor=true;
		}
		if(config.cachedTaskExecutor==null)
		{
			config.cachedTaskExecutor=DefaultConfigurationFactory.createExecutor(config.threadPoolSize,config.threadPriority,config.tasksProcessingType); 
		}
		else
		{
			config.customCachedTaskExecutor=true;
		}
		// A disk cache is built only when none is set, and a hash-code file name generator is
		// supplied first if that is also missing.
		if(config.diskCache==null)
		{
			if(config.fileNameGenerator==null)
			{
				config.fileNameGenerator= new HashCodeFileNameGenerator();
			}
			// 0L and 0 fill the cache size and file-count parameters.
			config.diskCache=DefaultConfigurationFactory.createDiskCache(config.context,config.fileNameGenerator,0L,0);
		}
		if(config.memoryCache==null)
		{
			Context context = config.context;
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			int memoryClass = am.getMemoryClass();
			// On API 11 and above, an app that declares a large heap uses the larger memory class.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
				memoryClass = am.getLargeMemoryClass();
			}
			// The cache gets one eighth of the memory class, in bytes. For example, a 64 MB class
			// gives 1024*1024*64/8 = 8,388,608 bytes, which is 8 MB.
			int memoryCacheSize = 1024 * 1024 * memoryClass / 8;

			config.memoryCache=new LruMemoryCache(memoryCacheSize);
		}
		if(config.imageDownloader==null)
		{
			config.imageDownloader= new BaseImageDownloader(config.context); 		 
		}
		if(config.imageDecoder==null)
		{
			// The false argument turns off the decoder's logging.
			config.imageDecoder=new BaseImageDecoder(false); 
		}
		if(config.displayOptions==null)
		{
			// Default display options come from an empty builder.
			config.displayOptions=new DisplayImageOptions.Builder().build();
		}
		imageLoader.init(new ImageLoaderConfig(config)); 
	}
	@Override
	public void onBackPressed() {
		// A new dialog is built and stored in the field on each back press, so getDialog returns
		// the most recent one.
		dialog = new Dialog(this,R.style.warningDialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater=LayoutInflater.from(this);
		View contentView=inflater.inflate(R.layout.dialog_setting_screen, null, false);
		Button cancelButton=(Button) contentView.findViewById(R.id.buttonSettingCancel);
		Button okButton=(Button) contentView.findViewById(R.id.buttonSettingOk);
		Button ok10Button=(Button) contentView.findViewById(R.id.buttonSettingOk10);
		BackDialogClickListener mClickListener=new BackDialogClickListener(this);
		okButton.setOnClickListener(mClickListener);
		ok10Button.setOnClickListener(mClickListener);
		cancelButton.setOnClickListener(mClickListener);
		dialog.setContentView(contentView);
		dialog.show();
	}
	@Override
	public void onPause() {
		// The banner is paused before the superclass pause. adView is null if its construction
		// threw.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The banner is resumed after the superclass resume, which is the reverse of the order
		// used in onPause.
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		// The banner is destroyed before the activity itself is torn down.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
