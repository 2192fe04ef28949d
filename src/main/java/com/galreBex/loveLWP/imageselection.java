/*
 * Lets the user pick a photo, shrinks it to fit the love image, and stores it as Base64 PNG text
 * together with its URI and a non-zero rcolor, which makes the wallpaper draw it. onCreate shows
 * any stored photo, and the button starts a content picker whose answer arrives in
 * onActivityResult. Subclasses override only save and savedImage to keep another photo under other
 * preferences.
 */
package com.galreBex.loveLWP;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

/** This Class used for choosing the first photo (Pic) that the wallpaper draws over the love image **/
public class imageselection extends Activity {
	/** Request code of the picture picking intent **/
	static final int PICK_IMAGE = 1;
	/** Shows the chosen picture **/
	ImageView imageView1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.imageselection);
		imageView1 = findViewById(R.id.imageView1);
		/** Show the saved picture, if any **/
		String saved = savedImage();
		if (saved != null) {
			// Reverses the Base64 PNG text written in onActivityResult, with the same DEFAULT
			// flags on both sides.
			byte[] bytes = Base64.decode(saved, Base64.DEFAULT);
			imageView1.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
		}
		Button Btn_Choose = findViewById(R.id.Btn_Choose);
		Btn_Choose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/** Let the user pick a picture from the device **/
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, PICK_IMAGE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, other request codes and results without a URI leave the stored photo as
		// it was.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		Uri uri = data.getData();
		Bitmap picture;
		// A URI that cannot be opened or read ends the method without saving; undecodable data
		// gives null, checked next.
		try (InputStream in = getContentResolver().openInputStream(uri)) {
			picture = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return;
		}
		if (picture == null) {
			return;
		}
		/** The service draws the picture with Love's matrix over Love: scale it to fit the love images (love1's size) **/
		Bitmap love = BitmapFactory.decodeResource(getResources(), R.drawable.love1);
		// The smaller of the two ratios, capped at 1 so photos are never enlarged; e.g. a 200x100
		// photo against a 100x100 love1 gives min(1, min(0.5, 1)) = 0.5, so 100x50.
		float scale = Math.min(1f, Math.min((float) love.getWidth() / picture.getWidth(),
				(float) love.getHeight() / picture.getHeight()));
		// Math.max keeps each side at least one pixel after rounding, as createScaledBitmap
		// rejects zero sizes.
		picture = Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * scale)),
				Math.max(1, Math.round(picture.getHeight() * scale)), true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		save(Base64.encodeToString(out.toByteArray(), Base64.DEFAULT), uri.toString());
		imageView1.setImageBitmap(picture);
	}

	/** Saves the picture as Pic; a non-zero rcolor makes the service draw it **/
	void save(String image, String uri) {
		CommomPref.setimage(this, image);
		CommomPref.setimageuri(this, uri);
		CommomPref.setrcolor(this, 1);
	}

	/** The saved Pic, or null while the service draws the love image instead **/
	String savedImage() {
		return CommomPref.getrcolor(this) == 0 ? null : CommomPref.getimage(this);
	}
}
