package com.galreBex.loveLWP;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/** This Class used for display the Love image Select Screen **/
public class LoveSelectactivity extends Activity {

	/** Context to get other class context with intent **/
	Context mContext = this;
	/** Grid for display the love images**/
	GridView Image_Grid;
	/** Make Variable for int position to get which image select position**/
	int POS;
	/**
	 * Created in onCreate before the first loadAds call, which dereferences it.
	 */
	InterstitialAd interstitialAds;
	/**All Love Images has taken as integer Array**/
	int[] Love_Image = { R.drawable.love1, R.drawable.love2,
			R.drawable.love3, R.drawable.love4, R.drawable.love5,
			R.drawable.love6 ,R.drawable.love7,R.drawable.love8,
			R.drawable.love9,R.drawable.love10,R.drawable.love11  };
	/** Simply initialize Image Name**/
	String[] Image_Name = { "None", "White", "Blue", "Green", "Pink", "Pink","Pink",
			"Pink", "Pink", "Pink", "Pink" };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, otherwise the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.background);  
		
		 
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.inter);
		
		
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(Global.bannertop);
		mAdView.setAdSize(AdSize.BANNER);
		// The layout must contain a RelativeLayout with id mainLayout. The banner is added full
		// width and as tall as its content.
		RelativeLayout mainLayout = findViewById(R.id.mainLayout);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
		    RelativeLayout.LayoutParams.MATCH_PARENT,
		    RelativeLayout.LayoutParams.WRAP_CONTENT);
		mainLayout.addView(mAdView, adParams);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Loading is asynchronous, so this call shows an ad only if isLoaded() already reports a
		// finished load.
		loadAds();
		
		/** Call Find view by id and Bind layout to view **/
		widget();
		/** Call on click listener to set any click on the grid to any position **/
		OnClickListener();
	}
	
	/**
	 * Must run after widget(), because it uses Image_Grid.
	 */
	private void OnClickListener() {
		/** Set Adapter to the grid and which item and name display**/
		Image_Grid.setAdapter(new MyAdapter(this, R.layout.backgroundadapter,
				Image_Name));
		/** Apply click listener to display only the one position of image on grid **/
		Image_Grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick(AdapterView<?> adapter, View v,
					int position, long id) {
				/** Get selected position from grid view **/
				POS = position;
				/** Call Dialog Class to display popup on screen **/
				final Dialog d = new Dialog(LoveSelectactivity.this);
				/** Call this method for prevent to display title on popup **/
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				/** Make the popup window background transparent**/
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				/** Inflater layout in popup type**/
				d.setContentView(R.layout.backgroundpopup);
				/** Find view and bind to image view**/
				ImageView imageView1 = d.findViewById(R.id.imageView1);
				
				// The grid position indexes Love_Image directly. Image_Name and Love_Image both have 11
				// entries, so every cell has an image.
				imageView1.setImageResource(Love_Image[position]);
				/** Find view and bind to set wallpaper button**/
				Button Btn_set_wallpaper = d.findViewById(R.id.Btn_set_wallpaper);
				/** Apply click Listener to set wallpaper Button**/
				Btn_set_wallpaper.setOnClickListener(new View.OnClickListener() {
					// POS becomes "background1", which the wallpaper service uses as an index into
					// its own 11-entry Love_Image. The saved value applies only to engines created
					// afterwards.
					@Override
					public void onClick(View v) {
						/** Save position on common Preferance**/
						save();
						/** Close the popup **/
						d.dismiss();
						
						loadAds();
					}
				});
				d.setCancelable(true);
				d.show();
			}
		});
	}
	
	/** Saves the chosen position; backgroundactivity saves it as the background instead **/
	void save() {
		CommomPref.setBackground1(mContext, POS);
	}

	private void widget() {
		/** Find view and bind to the grid**/
		Image_Grid = findViewById(R.id.AppleGrid);
	}
	/**
	 * Builds the same image-plus-label row for both the grid view and dropdown use.
	 */
	public class MyAdapter extends ArrayAdapter<String> {
		public MyAdapter(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);
		}
		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		/**
		 * Each row comes from backgroundadapter, with the label in dausg and the picture in
		 * imageView1, both taken from the same position.
		 */
		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.backgroundadapter, parent,
					false);
			TextView label = row.findViewById(R.id.dausg);
			label.setText(Image_Name[position]);
			ImageView icon = row.findViewById(R.id.imageView1);
			icon.setImageResource(Love_Image[position]);
			return row;
		}
	}
	/**
	 * Requests a new interstitial, then shows one only if a load has already finished at this
	 * moment.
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
	@Override
	protected void onRestart() {
		super.onRestart();
		loadAds();
	}
	@Override
	public void onBackPressed() {
		
		// The activity is finished first. The ad request still runs afterwards.
		super.onBackPressed();
		
		loadAds();
	}
}
