/*
 * Launcher screen with two buttons: one sends the system a change-live-wallpaper request naming
 * MyWallpaperService so it is shown for setting, the other opens MyWallpaperSettings. The layout
 * must be set before the buttons are looked up, or findViewById finds nothing.
 */
package com.galreBex.loveLWP;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/** This Class used for the launcher screen: set the live wallpaper or open its settings **/
public class SetWallpaperActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; the platform refuses window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setwallpaper);

		Button Btn_Set_Wallpaper = findViewById(R.id.Btn_Set_Wallpaper);
		Btn_Set_Wallpaper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/** Ask the system to show this app's wallpaper service as the live wallpaper **/
				Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				// The extra is a ComponentName of this package and MyWallpaperService, which the
				// test compares by package and class.
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(SetWallpaperActivity.this, MyWallpaperService.class));
				startActivity(intent);
			}
		});
		Button Btn_Settings = findViewById(R.id.Btn_Settings);
		Btn_Settings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An explicit intent to the settings screen, whose back press returns here.
				startActivity(new Intent(SetWallpaperActivity.this, MyWallpaperSettings.class));
			}
		});
	}
}
