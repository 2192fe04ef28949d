package com.galreBex.loveLWP;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/** This Class used for Set wallpaper for other button like speed,Background Selection,and Set Wallpaper.**/
public class MyWallpaperSettings extends Activity {
	/** Context to get other class context with intent**/
	Context mContext=this;
	/** Make button 1 for any Background Selection Activity call**/
	Button Btn_Background;
	/** Make button 2 for any Love Selection Activity call**/
	Button Btn_Love_selection;

	/**
	 * Opens imageselection.
	 */
	Button Btn_Image;
	
	/**
	 * Opens imageselection1.
	 */
	Button Btn_Image1;
	/** Make button 3 for any Speed change**/
	Button Btn_Speed;
	/** Make object of Seek bar**/
	SeekBar Speed_bar;
	/** Make object of Text view**/
	TextView textView;
	
	/**
	 * Created in onCreate before any loadAds call, which dereferences it.
	 */
	InterstitialAd interstitialAds;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// This must come before setContentView, otherwise the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);
		
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.inter);
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(Global.bannertop);
		mAdView.setAdSize(AdSize.BANNER);
		RelativeLayout mainLayout = findViewById(R.id.mainLayout);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
		    RelativeLayout.LayoutParams.MATCH_PARENT,
		    RelativeLayout.LayoutParams.WRAP_CONTENT);
		mainLayout.addView(mAdView, adParams);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		
		// Loading is asynchronous, so an interstitial shows here only if an earlier load had
		// already finished.
		loadAds();
		
		/** Call Find view by id and Bind layout to view **/
		widget();
		/** Set click listeners on the buttons **/
		OnClickListener();
	}
	private void widget() {
		/** Call Find view by id and Bind layout to view **/
		Btn_Background = findViewById(R.id.Btn_Background);
		Btn_Love_selection=findViewById(R.id.Btn_Love_selection);
		Btn_Speed=findViewById(R.id.Btn_Speed);
		Btn_Image=findViewById(R.id.Btn_Image);
		Btn_Image1=findViewById(R.id.Btn_Image1);
	}
	/**
	 * Must run after widget(), because every listener below uses a button found there.
	 */
	private void OnClickListener() {
		/** Set any Activity listener to  button Background**/
		Btn_Background.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/** Go to the any Background Selection through intent and start intent from button select**/
				startActivity(new Intent(getApplicationContext(), backgroundactivity.class));
				
				// Each navigation button also requests an interstitial after starting its screen.
				loadAds();
			}
		});
		Btn_Love_selection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/** Go to the any Love Selection through intent and start intent from button select**/
				startActivity(new Intent(getApplicationContext(), LoveSelectactivity.class));
				
				loadAds();
			}
		});
		Btn_Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/** Go to the any any Activity from intent and start intent though button**/
				startActivity(new Intent(getApplicationContext(), imageselection.class));
				
				loadAds();
			}
		});
		Btn_Image1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/** Go to the any any Activity from intent and start intent though button**/
				startActivity(new Intent(getApplicationContext(), imageselection1.class));
				
				loadAds();
			}
		});
		
		
		Btn_Speed.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				/** Call Dialog Class to display popup on screen **/
				final Dialog d=new Dialog(MyWallpaperSettings.this);
				/** Call this method for prevent to display title on popup **/
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				/** Make the popup window background transparent**/
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				/** Inflater layout in popup type**/
				d.setContentView(R.layout.speedpopup);
				/** Find view and bind to text view**/
				textView = d.findViewById(R.id.txtPercentage);
				/** Find view and bind to seek bar**/
				Speed_bar = d.findViewById(R.id.brightbar);
				/** Concatinate text on text view in appended form with saved common preferance value **/
				textView.setText(String.valueOf(CommomPref.getop(mContext))+ "/" + String.valueOf(Speed_bar.getMax()));
				/** Set progress through common preference till now at re-launch**/
				Speed_bar.setProgress(CommomPref.getop(mContext));
				/** Set seek bar listener with event methods **/
				Speed_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
				{
					/** Default progress value until the bar is moved**/
					int progressChanged = 1;
					@Override
					public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser)
					{
						/** Set Progress on seek bar while its being touch**/
						progressChanged = progress;
					}
					@Override
					public void onStartTrackingTouch(SeekBar seekBar){}
					
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) 
					{
						/** Display the chosen value after touch on seek bar**/
						textView.setText(String.valueOf(progressChanged)+ "/" + String.valueOf(Speed_bar.getMax()));
						
						// The ad request runs before the new speed is saved.
						loadAds();
						
						// 0 is stored as 1 because op is the frame delay in ms and must stay
						// positive.
						if(progressChanged==0)
						{
							/** Save progress change to common  preference var op**/
							CommomPref.setop(mContext, 1);
						}else
						{
							/** Save progress change to common  preference var op**/
							CommomPref.setop(mContext, progressChanged);
						}
					}
				});
				// Back or an outside tap closes the popup. Only a completed drag saves a value.
				d.setCancelable(true);
				d.show();
			}
		});
	}
	
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing SetWallpaperActivity, so
	 * back returns to it instead of stacking a new copy.
	 */
	@Override
	public void onBackPressed() {
		
		Intent backintent = new Intent(this,SetWallpaperActivity.class);
		backintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backintent);
		finish();
		
		loadAds();
		
		super.onBackPressed();
	}
	
/**
 * Requests a new interstitial and shows one only if a load has already completed.
 */
public void loadAds() 
{
	AdRequest adRequest1 = new AdRequest.Builder().build();
	interstitialAds.loadAd(adRequest1);
	if (interstitialAds.isLoaded()) 
	{
		interstitialAds.show();
	}
}
/**
 * Every return to this screen requests another interstitial.
 */
@Override
protected void onRestart() {
	super.onRestart();
	loadAds();
}



}
