package com.altarel.musical.tabla.pcpe;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pcpe.adnetwork.fast.Adnetwork_5;
import com.pcpe.adnetwork.fast.PromoApps;

public class PCPE_ACTIVITY_TABLA_K extends Activity
{

	private InterstitialAd interstitialAd;
	AppGridAdapter gridAdapter;
	GridView gridView;
	private AdView adView;
	/*
	 * Display Image
	 */
	DisplayImageOptions displayOptions;
	String shareText;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The title feature has to be requested before setContentView, or the window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Views below are looked up in this layout, so it must be set before any findViewById.
		setContentView(R.layout.pcpe_tabla_txtfile_k);

		/*
		 * ShowAd Creating InterstrialAd for Ad Id
		 */
		interstitialAd = new InterstitialAd(this);

		/*
		 * Setting Adunit Id from your account
		 */
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

		/*
		 * Setting Ad Listener interface for Intersrial Ad
		 */
		interstitialAd.setAdListener(new AdClosedListener(this));

		/*
		 * Load the Interstitial Ad
		 */
		loadInterstitialAd();
		/*
		 * shareText= String MAkes the Text to share with
		 */
		shareText = new StringBuilder(getResources().getString(R.string.app_name))
				.append("\n")
				.append("https://play.google.com/store/apps/details?id=")
				.append(getPackageName()).append("\n")
				.append(getResources().getString(R.string.app_name))
				.append(" is one of the best Tabla to your entertainment.")
				.toString();
		/*
		 * whichever screen height or width should be fetched here
		 */
		Display display = getWindowManager().getDefaultDisplay();
		// These sizes are stored in TablaApplication so that AppGridAdapter can size its icons
		// from screenWidth.
		Point size = new Point();
		display.getSize(size);
		TablaApplication.screenWidth = size.x;
		TablaApplication.screenHeight = size.y;

		// processing for ads show dynamically
		try
		{
			/*
			 * to findout whether app is run online or offline for proper
			 * working of ads
			 */
			if (TablaApplication.isOnline(getApplicationContext()))
			{
				// The promo grid is only shown when the device is online; offline it keeps its
				// layout visibility.
				gridView = (GridView) findViewById(R.id.tabla_pcpe_ad_grid_start);
				gridView.setVisibility(View.VISIBLE);
				/*
				 * Allow network access on the main thread
				 */
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				// This thread policy stays in effect for the main thread after this activity.
				StrictMode.setThreadPolicy(policy);

				/*
				 * Setting DisplayImageOption for Loading Image from url
				 */
				displayOptions = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.pcpe_image_27)
								.showImageForEmptyUri(R.drawable.pcpe_image_24)
								.showImageOnFail(R.drawable.pcpe_image_26)
								.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
								.bitmapConfig(Bitmap.Config.RGB_565).build();
				/*
				 * displaying ads dynamically
				 */
				new LoadAppsTask(PCPE_ACTIVITY_TABLA_K.this).execute(new String[0]);

			}
			/*
			 * Toasting the user is the device is connected to internet or not
			 */
			else
			{
				Toast.makeText(getApplicationContext(),
						"Please Cheack Your Internet Connection !!!",
						Toast.LENGTH_SHORT).show();
			}
		}
		catch (Exception e)
		{
		}

		/*
		 * StartClickListener for the Start button in the main window of the
		 * application
		 */
		StartClickListener startListener = new StartClickListener(this);
		// Exceptions in the online block are swallowed, so these listeners are still attached even
		// if ad setup fails.
		findViewById(R.id.tabla_pcpe_start_frame).setOnClickListener(
				startListener);

		/*
		 * RateClickListener for the Rate button in the main window of the
		 * application
		 */
		RateClickListener rateListener = new RateClickListener(this);

		findViewById(R.id.tabla_pcpe_rateme).setOnClickListener(rateListener);

		/*
		 * MoreAppsClickListener for the More Apps button in the main window of
		 * the application
		 */
		MoreAppsClickListener moreAppsListener = new MoreAppsClickListener(this);

		/* More Apps Button to move another cross promotion app */
		findViewById(R.id.tabla_pcpe_moreapps).setOnClickListener(
				moreAppsListener);

		/*
		 * ShareClickListener for the Share button in the main window of the
		 * application
		 */
		findViewById(R.id.tabla_pcpe_shareapps).setOnClickListener(
				new ShareClickListener(this));
	}

	/*
	 * Check Storage Permission
	 */
	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is checked, which is WRITE_EXTERNAL_STORAGE in the order
		// requested. A zero-length result, as on a cancelled request, shows no dialog.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
		{
			showPermissionDialog();
		}
	}

	/*
	 * Show Permission Dialog
	 */
	private void showPermissionDialog()
	{
		// A full-screen dialog with a transparent background, which cannot be closed by touching
		// outside it.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pcpe_tabla_txtfile_c);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);

		Button btn_dialog_letdothis = (Button) dialog.findViewById(R.id.btn_letdothis);
		Button btn_dialog_later = (Button) dialog.findViewById(R.id.btn_later);
		btn_dialog_later.setOnClickListener(new DismissClickListener(this, dialog));
		btn_dialog_letdothis.setOnClickListener(new LetDoThisClickListener(this, dialog));
		dialog.show();
	}


	/*
	 * android marshmellow support
	 */
	@SuppressLint("NewApi")
	public boolean checkStoragePermission()
	{
		// Below API 23 storage permission is granted at install, so this returns true at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& (this.checkSelfPermission(
		Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))
		{
			// The result arrives in onRequestPermissionsResult with request code 1, and false is
			// returned until then.
			ActivityCompat.requestPermissions(this, new String[]{
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE
			}, 1);
			return false;
		}
		return true;
	}

	/*
	 * Creating the Adapter for GridView
	 */
	final void setupAppGrid()
	{
		// Called from LoadAppsTask once the lists are filled. Failures are ignored and leave the
		// grid without an adapter.
		try
		{
			/* Creating the Gridview for showing The cross promotion apps */
			gridView = (GridView) findViewById(R.id.tabla_pcpe_ad_grid_start);
			/* Initializng the Adapter for Gridview */
			gridAdapter = new AppGridAdapter(PCPE_ACTIVITY_TABLA_K.this,
					PromoApps.appIcons);
			/* Set Adapter for Gridview */
			gridView.setAdapter(gridAdapter);
		}
		catch (Exception e)
		{
		}
	}

	/*
	 * Press Back button performing some operation while pressing the Back button
	 * from Device
	 */
	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed()
	{
		try
		{
			if (TablaApplication.isOnline(getApplicationContext()))
			{
				Intent i = new Intent(this, Adnetwork_5.class);

				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(i);

				finish();
			}
			else
			{
				// Offline, the user confirms before this activity finishes.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Are you sure want to Exit ?").setCancelable(
						true).setPositiveButton("Yes", new ExitConfirmListener(this))
						.setNegativeButton("No", new ExitCancelListener(this));
				AlertDialog alert = builder.create();
				alert.show();
			}

		}

		catch (Exception e)
		{
		}
	}

	/*
	 * Shows the interstitial ad if loaded, otherwise starts loading it
	 */
	final void showInterstitialAd()
	{
		// If no ad is ready, this call only starts a load, so this click shows nothing.
		if (interstitialAd != null && interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
		else
		{
			loadInterstitialAd();
		}
	}

	/**
	 * Loads the interstitial ad if it is not loaded yet
	 */
	final void loadInterstitialAd()
	{
		// This expects interstitialAd to be set already, as onCreate does before its first call.
		if (!interstitialAd.isLoaded())
		{
			// Every request is tagged for child-directed treatment.
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(
					true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/** Called when leaving the activity */
	@Override
	public void onPause()
	{
		if (adView != null)
		{
			// The ad is paused before super.onPause and resumed after super.onResume, so it only
			// runs while the activity is in the foreground.
			adView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume()
	{
		super.onResume();
	if (adView != null)
	{
		adView.resume();
	}
	}


	/** Called before the activity is destroyed */
	@Override
	public void onDestroy()
	{
		if (adView != null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}



}
