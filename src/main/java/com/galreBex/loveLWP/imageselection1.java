/*
 * Same picking and scaling as imageselection; only the preference keys differ, so the second photo
 * never overwrites the first.
 */
package com.galreBex.loveLWP;

/** This Class used for choosing the second photo (Pic1): imageselection saving under image1 **/
public class imageselection1 extends imageselection {
	@Override
	void save(String image, String uri) {
		CommomPref.setimage1(this, image);
		CommomPref.setimageuri1(this, uri);
		CommomPref.setrcolor1(this, 1);
	}

	@Override
	String savedImage() {
		return CommomPref.getrcolor1(this) == 0 ? null : CommomPref.getimage1(this);
	}
}
