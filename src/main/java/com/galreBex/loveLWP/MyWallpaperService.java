package com.galreBex.loveLWP;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/** This Class Used for Wallpaper service by using Engine**/
public class MyWallpaperService extends WallpaperService {
	Context mContext = this;
	
	/**
	 * Multiplies the stored op value to give the delay between frames in milliseconds. For
	 * example, 1 × 30 gives 30 ms.
	 */
	int timeshedule = 1;

	/**All Background Images has taken as integer Array**/
	private int[] Background_Image = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5,
			R.drawable.bg6,R.drawable.bg7,R.drawable.bg8, R.drawable.bg9, R.drawable.bg10, };

	/**All Love Images has taken as integer Array**/
	private int[] Love_Image = {R.drawable.love1,R.drawable.love2,R.drawable.love3, R.drawable.love4,
			R.drawable.love5,R.drawable.love6,R.drawable.love7,R.drawable.love8,R.drawable.love9,
			R.drawable.love10,R.drawable.love11};
	
	/**
	 * Each engine decodes its own bitmaps and swings its own angles.
	 */
	@Override
	public Engine onCreateEngine() {
		return new MyWallpaperEngine();
	}

	/** Call this for Engine**/
	class MyWallpaperEngine extends Engine {

		/** Get Handler Instance**/
		private final Handler handler = new Handler();
		/** Get Runnable Instance**/
		private final Runnable drawRunner = new Runnable() {
			@Override
			public void run() {
				draw();
			}
		};

		/** Paint used to draw the bitmaps**/
		private Paint paint = new Paint();
		/** Whether the wallpaper is currently visible**/
		private boolean visible = true;
		private int width;
		private int height;
		/** The images and swing angles of this engine alone**/
		Bitmap main_Bg; 
		Bitmap Love,Pic,Pic1,bitmap;
		/**
		 * angle starts at +18 and angle1 at -18, so the two images swing in opposite phase. On the
		 * first frame direction becomes -1 and direction1 becomes 1.
		 */
		float angle = 18;
		float direction =0;
		float SWING_MAX =18;

		float angle1 =-18;
		float direction1=0;
		float SWING_MAX1 = 18;

		/**
		 * Images are chosen once, here. Only the speed (op) is reread on every frame.
		 */
		public MyWallpaperEngine() {

			try {
				/** Decode the selected background and love images from resources**/
				main_Bg = BitmapFactory.decodeResource(getResources(),Background_Image[CommomPref.getBackground(mContext)]);
				Love = BitmapFactory.decodeResource(getResources(),Love_Image[CommomPref.getBackground1(mContext)]);
				
				// When rcolor is 0, Pic uses the selected love resource. Otherwise it is decoded
				// from the Base64 string saved under "image". A decoding exception is swallowed
				// and Pic keeps its previous value.
				if(CommomPref.getrcolor(mContext)==0)
				{
					Pic = BitmapFactory.decodeResource(getResources(),Love_Image[CommomPref.getBackground1(mContext)]);
				}else
				{
					try {
						/** Decode the saved Base64 string to bytes **/
						byte[] encodeByte = Base64.decode(CommomPref.getimage(mContext), Base64.DEFAULT);
						/** Decode Bitmap factory to Byte Array for getting encoded image**/
						Pic = BitmapFactory.decodeByteArray(encodeByte, 0,encodeByte.length);
					} catch(Exception e) {
						e.getMessage();
					}
				}
				// Same rule for Pic1, driven by rcolor1 and "image1".
				if(CommomPref.getrcolor1(mContext)==0)
				{
					Pic1 = BitmapFactory.decodeResource(getResources(),Love_Image[CommomPref.getBackground1(mContext)]);
				}else
				{
					try {
						/** Decode the saved Base64 string to bytes **/
						byte[] encodeByte = Base64.decode(CommomPref.getimage1(mContext), Base64.DEFAULT);
						/** Decode Bitmap factory to Byte Array for getting encoded image**/
						Pic1 = BitmapFactory.decodeByteArray(encodeByte, 0,encodeByte.length);
					} catch(Exception e) {
						e.getMessage();
					}
				}
			} catch(OutOfMemoryError e) {
				/** Check if bitmap was not null**/
				if (bitmap != null) {
					/** then it must be recycled**/
					bitmap.recycle();
					bitmap = null;
					System.gc();
				}
				/** For option we Create bitmap options**/
				BitmapFactory.Options options = new BitmapFactory.Options();
				/** Declare Bitmap Config for Preferred_RGB_565**/
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				/** Make Sample size as 1**/
				options.inSampleSize = 1;
				/** Make its true for bitmap Purgeable**/
				options.inPurgeable = true;
				/** Decode the selected background and love images again with these options**/
				main_Bg = BitmapFactory.decodeResource(getResources(), Background_Image[CommomPref.getBackground(mContext)], options);
				Love = BitmapFactory.decodeResource(getResources(), Love_Image[CommomPref.getBackground1(mContext)], options);
				/** Pic and Pic1 show Love, or the saved photo while one is chosen**/
				Pic = CommomPref.getrcolor(mContext)==0 ? Love : decodePhoto(CommomPref.getimage(mContext), options);
				Pic1 = CommomPref.getrcolor1(mContext)==0 ? Love : decodePhoto(CommomPref.getimage1(mContext), options);
			}
			
			// Filtering and anti-aliasing smooth the edges of the rotated bitmaps.
			paint.setAntiAlias(true);
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeWidth(10f);
			paint.setFilterBitmap(true);
			paint.setDither(true);
			/** Post handle runner through  post method**/
			handler.post(drawRunner);
		}

		/**
		 * Showing the wallpaper starts the draw loop at once. Hiding it removes the pending frame,
		 * so the loop stops.
		 */
		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				/** Post handle runner through  post method**/
				handler.post(drawRunner);
			} else {
				/** Remove pending draw callbacks**/
				handler.removeCallbacks(drawRunner);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing visible keeps a draw() that is already running from rescheduling itself.
			this.visible = false;
			/** Remove pending draw callbacks**/
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			// The background is stretched to the surface size so drawing it at 0,0 fills the
			// screen. Each change rescales the current bitmap, not the originally decoded one.
			this.width = width;
			this.height = height;
			/** Creating a scaled bitmap with sent dimension and flag on image**/
			main_Bg = Bitmap.createScaledBitmap(main_Bg, width, height,false);
			super.onSurfaceChanged(holder, format, width, height);
		}

		/**
		 * Touch events have no effect on the animation.
		 */
		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			/** get the on touch event for action**/
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
				break;
			}
		}

		/** Decodes a photo saved as Base64 with the given options, or gives Love if it can't**/
		private Bitmap decodePhoto(String image, BitmapFactory.Options options) {
			try {
				byte[] encodeByte = Base64.decode(image, Base64.DEFAULT);
				return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length, options);
			} catch(Exception e) {
				return Love;
			}
		}

		private void draw() {
			/** Call Surface Holder for holder Instance **/
			SurfaceHolder holder = getSurfaceHolder();
			/** Call Canvas for surface holder instance **/
			Canvas canvas = null;
			try 
			{
				
				/** Canvas lock view for View**/
				canvas = holder.lockCanvas();
				
				if (canvas != null) 
				{
					canvas.drawColor(Color.BLACK);
					canvas.drawBitmap(main_Bg, 0, 0, null);
					
					// angle moves in steps of 0.25 starting from ±18, so it reaches the bounds
					// exactly and reverses there.
					if (angle >= SWING_MAX) {
						direction = -1;
					} else if (angle <= -SWING_MAX) {
						direction = 1;
					}
					
					if (angle1 >= SWING_MAX1) {
						direction1 = -1;
					} else if (angle1 <= -SWING_MAX1) {
						direction1 = 1;
					}
					// 0.25 degrees per frame: a full 36-degree sweep takes 144 frames, about 4.3 s
					// at the default 30 ms.
					angle+=direction/4.0f;
					angle1+=direction1/4.0f;
					
					Matrix transformMatrix = new Matrix();
					Matrix transformMatrix1 = new Matrix();
					
					// The pivot sits at the horizontal centre, 50 px from the top. The width is
					// halved in integer arithmetic.
					float px = canvas.getWidth() / 2;
					float py = 50;
					
					// Shifting by half of Love's width makes the rotation turn about the image's
					// top centre. Pic and Pic1 reuse these matrices, so they are placed by Love's
					// width too.
					transformMatrix.postTranslate(-(Love.getWidth() / 2),0);
					transformMatrix.postRotate(angle);
					transformMatrix.postTranslate(px,py);
					
					transformMatrix1.postTranslate(-(Love.getWidth() / 2),0);
					transformMatrix1.postRotate(angle1);
					transformMatrix1.postTranslate(px,py);
					/** Draw both swinging images with their own rotation**/
					canvas.drawBitmap(Love, transformMatrix, paint);
					canvas.drawBitmap(Pic, transformMatrix, paint);
					
					canvas.drawBitmap(Love, transformMatrix1, paint);
					canvas.drawBitmap(Pic1, transformMatrix1, paint);
					
				}
			}
			finally 
			{
				// Unlocking in finally keeps the surface from staying locked if drawing throws.
				if (canvas != null) 
				{
					holder.unlockCanvasAndPost(canvas);
				}
			}
			/** Remove pending draw callbacks**/
			handler.removeCallbacks(drawRunner);
			// The delay is timeshedule × op ms. The settings screen never saves 0, so the delay is
			// at least 1 ms.
			if (visible) {
				/** Schedule the next frame using the saved speed**/
				handler.postDelayed(drawRunner, timeshedule*CommomPref.getop(mContext));
			}
		}
	}
}
