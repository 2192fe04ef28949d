/*
 * Robolectric tests that drive the screens by clicks and check the started intents, the saved
 * preferences and what a newly created wallpaper engine decoded. Screens save choices and
 * newEngine reads them back, so every drawing check saves first and builds the engine afterward.
 * Colours are compared at each bitmap's centre pixel. The zero checks rely on each test starting
 * with default preferences.
 */
package com.galreBex.loveLWP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoveWallpaperTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private String nextStarted(Activity activity) {
		// Takes the next started intent off the activity's queue, so calls in a loop see each
		// click's intent in turn.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** A new engine, as the system makes one, with what it decoded. */
	private static MyWallpaperService.MyWallpaperEngine newEngine() {
		// Tests call this only after saving, since they check the bitmaps the engine holds as it
		// is made.
		return (MyWallpaperService.MyWallpaperEngine) Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
	}

	private static int centre(Bitmap bitmap) {
		// The middle pixel, e.g. (150, 250) for 300x500; integer division rounds down for odd
		// sizes.
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	@Test
	public void launcherSetsTheLiveWallpaperAndOpensSettings() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The manifest's launcher entry must be SetWallpaperActivity.
		assertEquals(SetWallpaperActivity.class.getName(), launch.getComponent().getClassName());
		SetWallpaperActivity launcher = Robolectric.setupActivity(SetWallpaperActivity.class);

		launcher.findViewById(R.id.Btn_Set_Wallpaper).performClick();
		Intent change = shadowOf(launcher).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, change.getAction());
		assertEquals(new ComponentName(app, MyWallpaperService.class),
				change.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		launcher.findViewById(R.id.Btn_Settings).performClick();
		assertEquals(MyWallpaperSettings.class.getName(), nextStarted(launcher));
	}

	@Test
	public void wallpaperDeclarationNamesTheSettingsScreen() throws Exception {
		// Finds the service this package offers for live wallpaper binding; WallpaperInfo reads
		// its metadata, which must name the settings activity.
		Intent bind = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName());
		WallpaperInfo info = new WallpaperInfo(app, app.getPackageManager()
				.queryIntentServices(bind, PackageManager.GET_META_DATA).get(0));
		assertEquals(MyWallpaperService.class.getName(), info.getServiceName());
		assertEquals(MyWallpaperSettings.class.getName(), info.getSettingsActivity());
	}

	@Test
	public void settingsButtonsOpenTheirScreensAndBackReturnsToTheLauncher() {
		MyWallpaperSettings settings = Robolectric.setupActivity(MyWallpaperSettings.class);
		// Parallel arrays: the button at index i must start the screen at index i, checked in
		// click order.
		int[] buttons = { R.id.Btn_Background, R.id.Btn_Love_selection, R.id.Btn_Image, R.id.Btn_Image1 };
		Class<?>[] screens = { backgroundactivity.class, LoveSelectactivity.class, imageselection.class,
				imageselection1.class };
		for (int i = 0; i < buttons.length; i++) {
			settings.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), nextStarted(settings));
		}
		// The speed button opens a dialog, not an activity.
		settings.findViewById(R.id.Btn_Speed).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		settings.onBackPressed();
		Intent back = shadowOf(settings).getNextStartedActivity();
		assertEquals(SetWallpaperActivity.class.getName(), back.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP returns to the launcher already below instead of stacking a new
		// one.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(settings.isFinishing());
	}

	/** Taps a grid cell and presses the popup's set button. */
	private static void pickAndSet(LoveSelectactivity screen, int position) {
		// Goes through the grid's item click listener, the same path as a tap.
		shadowOf((GridView) screen.findViewById(R.id.AppleGrid)).performItemClick(position);
		Dialog popup = ShadowDialog.getLatestDialog();
		popup.findViewById(R.id.Btn_set_wallpaper).performClick();
		// Pressing set must also dismiss the popup.
		assertFalse(popup.isShowing());
	}

	@Test
	public void chosenBackgroundIsDrawnByANewEngine() {
		backgroundactivity screen = Robolectric.setupActivity(backgroundactivity.class);
		assertEquals(10, ((GridView) screen.findViewById(R.id.AppleGrid)).getAdapter().getCount());
		// Position 3 is the fourth background; the love index staying 0 shows the two choices use
		// separate keys.
		pickAndSet(screen, 3);
		assertEquals(3, CommomPref.getBackground(app));
		assertEquals(0, CommomPref.getBackground1(app));
		assertEquals(0xff3e2723, centre(newEngine().main_Bg)); // bg4
	}

	@Test
	public void chosenLoveImageIsSaved() {
		LoveSelectactivity screen = Robolectric.setupActivity(LoveSelectactivity.class);
		// LoveSelectactivity's own list holds eleven images, one more than the backgrounds.
		assertEquals(11, ((GridView) screen.findViewById(R.id.AppleGrid)).getAdapter().getCount());
		pickAndSet(screen, 4);
		assertEquals(4, CommomPref.getBackground1(app));
		assertEquals(0, CommomPref.getBackground(app));
	}

	@Test
	public void finishedSpeedDragSavesOpAndZeroAsOne() {
		MyWallpaperSettings settings = Robolectric.setupActivity(MyWallpaperSettings.class);
		settings.findViewById(R.id.Btn_Speed).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		TextView text = popup.findViewById(R.id.txtPercentage);
		SeekBar bar = popup.findViewById(R.id.brightbar);
		// The text before any drag.
		assertEquals("30/100", text.getText().toString());
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();

		// Progress 0 is shown as 0/100 but stored as 1, so the engine's frame delay never becomes
		// zero.
		bar.setProgress(0);
		listener.onStopTrackingTouch(bar);
		assertEquals(1, CommomPref.getop(app));
		assertEquals("0/100", text.getText().toString());

		// Saving happens in onStopTrackingTouch, so the listener is called by hand after each
		// setProgress; non-zero values are stored as set.
		bar.setProgress(55);
		listener.onStopTrackingTouch(bar);
		assertEquals(55, CommomPref.getop(app));
	}

	@Test
	public void engineDrawsSavedChoicesEveryOpMillisecondsWhileVisible() {
		// Saved before the engine exists: background index 2 (bg3), love index 5 (love6), 40 ms
		// delay.
		CommomPref.setBackground(app, 2);
		CommomPref.setBackground1(app, 5);
		CommomPref.setop(app, 40);
		MyWallpaperService.MyWallpaperEngine engine = newEngine();
		assertEquals(0xff004d40, centre(engine.main_Bg)); // bg3
		assertEquals(0xfff06292, centre(engine.Love)); // love6
		// With no photo chosen, Pic and Pic1 show the love image's colour.
		assertEquals(0xfff06292, centre(engine.Pic));
		assertEquals(0xfff06292, centre(engine.Pic1));
		assertTrue(engine.Love.getWidth() < engine.main_Bg.getWidth());

		// A 300x500 surface makes the engine rescale main_Bg to exactly that size.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 300, 500);
		assertEquals(300, engine.main_Bg.getWidth());
		assertEquals(500, engine.main_Bg.getHeight());

		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Running the due tasks draws a frame and schedules the next one op = 40 ms later.
		looper.idle();
		assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 40), looper.getNextScheduledTaskTime());
		engine.onVisibilityChanged(false);
		// Hiding removes the pending frame, so nothing is scheduled.
		assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
		engine.onVisibilityChanged(true);
		// Showing again posts a frame for now, with no 40 ms wait.
		assertEquals(Duration.ofMillis(SystemClock.uptimeMillis()), looper.getNextScheduledTaskTime());
	}

	@Test
	public void settingsAndLoveScreensRequestBannerAndInterstitial() {
		MyWallpaperSettings settings = Robolectric.setupActivity(MyWallpaperSettings.class);
		LoveSelectactivity love = Robolectric.setupActivity(LoveSelectactivity.class);
		for (Activity screen : new Activity[] { settings, love }) {
			RelativeLayout main = screen.findViewById(R.id.mainLayout);
			// The banner is expected as the layout's last child.
			AdView banner = (AdView) main.getChildAt(main.getChildCount() - 1);
			assertEquals(Global.bannertop, banner.getAdUnitId());
			assertEquals(AdSize.BANNER, banner.getAdSize());
		}
		assertEquals(Global.inter, settings.interstitialAds.getAdUnitId());
		assertEquals(Global.inter, love.interstitialAds.getAdUnitId());
		// The interstitial is not loaded here, so navigation and back must work without showing
		// it.
		assertFalse(settings.interstitialAds.isLoaded());
		settings.findViewById(R.id.Btn_Love_selection).performClick();
		love.onBackPressed();
		assertTrue(love.isFinishing());
	}

	private Uri photo(int color) throws Exception {
		// A one-colour 200x100 photo, so the scaled centre keeps the colour and the 2:1 ratio is
		// checkable.
		Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = new File(app.getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The content resolver opens a file URI like a picker's result.
		return Uri.fromFile(file);
	}

	/** Presses the choose button and answers the picking intent that it starts. */
	private static void pick(imageselection screen, int result, Uri picked) {
		screen.findViewById(R.id.Btn_Choose).performClick();
		Intent picking = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, picking.getAction());
		assertEquals("image/*", picking.getType());
		// A null URI gives a null data intent, one of the cases onActivityResult returns on.
		shadowOf(screen).receiveResult(picking, result, picked == null ? null : new Intent().setData(picked));
	}

	@Test
	public void firstPhotoIsDrawnAsPicAndACancelledOrUnreadablePickChangesNothing() throws Exception {
		imageselection screen = Robolectric.setupActivity(imageselection.class);
		// With rcolor 0 a fresh screen shows no picture.
		assertNull(((ImageView) screen.findViewById(R.id.imageView1)).getDrawable());
		pick(screen, Activity.RESULT_CANCELED, null);
		// missing.png is never written, so opening it fails and nothing is saved.
		pick(screen, Activity.RESULT_OK, Uri.fromFile(new File(app.getCacheDir(), "missing.png")));
		assertEquals(0, CommomPref.getrcolor(app));

		Uri uri = photo(0xff00ff00);
		pick(screen, Activity.RESULT_OK, uri);
		// Saving sets rcolor, which makes the engine use the photo.
		assertNotEquals(0, CommomPref.getrcolor(app));
		assertEquals(uri.toString(), CommomPref.getimageuri(app));
		MyWallpaperService.MyWallpaperEngine engine = newEngine();
		assertEquals(0xff00ff00, centre(engine.Pic));
		// Scaling fits the photo within the love image and keeps 200x100's 2:1 ratio after
		// rounding.
		assertTrue(engine.Pic.getWidth() <= engine.Love.getWidth());
		assertEquals(engine.Pic.getWidth(), 2 * engine.Pic.getHeight());
		// The second photo is still unset, so Pic1 shows the love image.
		assertEquals(centre(engine.Love), centre(engine.Pic1));
		// A new screen finds the saved photo and shows it on create.
		assertNotNull(((ImageView) Robolectric.setupActivity(imageselection.class)
				.findViewById(R.id.imageView1)).getDrawable());
	}

	@Test
	public void secondPhotoIsDrawnAsPic1() throws Exception {
		imageselection1 screen = Robolectric.setupActivity(imageselection1.class);
		pick(screen, Activity.RESULT_CANCELED, null);
		// Cancelling leaves rcolor1 at 0.
		assertEquals(0, CommomPref.getrcolor1(app));
		Uri uri = photo(0xff0000ff);
		pick(screen, Activity.RESULT_OK, uri);
		assertEquals(uri.toString(), CommomPref.getimageuri1(app));
		// Saving the second photo leaves the first photo's flag untouched.
		assertEquals(0, CommomPref.getrcolor(app));
		MyWallpaperService.MyWallpaperEngine engine = newEngine();
		assertEquals(0xff0000ff, centre(engine.Pic1));
		// While only the second photo is set, Pic shows the love image.
		assertEquals(centre(engine.Love), centre(engine.Pic));
	}
}
