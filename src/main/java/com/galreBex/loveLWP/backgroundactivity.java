/*
 * Reuses LoveSelectactivity's grid and popup, but an instance initializer fills them with ten
 * backgrounds and names before onCreate runs, and save stores the picked position as the
 * background index instead of the love index.
 */
package com.galreBex.loveLWP;

/** This Class used for display the Background Select Screen: the love screen with the backgrounds **/
public class backgroundactivity extends LoveSelectactivity {
	{
		/** The 10 backgrounds, in the order of the wallpaper service's Background_Image **/
		Love_Image = new int[] { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4,
				R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9,
				R.drawable.bg10 };
		Image_Name = new String[] { "Navy", "Purple", "Teal", "Brown", "Red", "Orange", "Olive",
				"Slate", "Wine", "Amber" };
	}

	/** The chosen position becomes "background", the service's index into Background_Image **/
	@Override
	void save() {
		CommomPref.setBackground(mContext, POS);
	}
}
