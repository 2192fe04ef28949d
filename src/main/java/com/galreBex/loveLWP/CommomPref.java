/*
 * Persists the wallpaper's settings as int and String entries in one private SharedPreferences
 * file named after the app's package, so every activity and the wallpaper service read the same
 * values. Each setter opens that file, writes one key and commits it at once. Each getter reads
 * one key back and returns a fixed default when nothing has been saved yet. No value is cached in
 * memory, so a getter sees a setter's write as soon as the commit returns.
 */
package com.galreBex.loveLWP;

import android.content.Context;
import android.content.SharedPreferences;

public class CommomPref
{
	/**
	 * Each of these strings is the stored key for one setting; renaming one leaves any value
	 * already saved under the old key unreachable.
	 */
	private static String R="r";
	private static String R1="r1";
	private static String G="g";
	private static String B="b";
	private static String OP="op";
	private static String BACKGROUND = "background";
	private static String BACKGROUND1 = "background1";
	private static String IMAGE = "image";
	private static String IMAGEURI = "imageuri";
	private static String IMAGE1 = "image1";
	private static String IMAGEURI1= "imageuri1";
	public static void setrcolor(Context c, int x) {
		// Every method reopens the same file by package name and MODE_PRIVATE, and that shared
		// lookup is what links setters to getters.
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt(R, x);
		// commit() writes synchronously on the calling thread and returns whether the write
		// succeeded; that result is ignored here and in every other setter.
		editor.commit();
	}
	public static void setrcolor1(Context c, int x) {
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt(R1, x);
		editor.commit();
	}
	public static void setgcolor(Context c, int x) {
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt(G, x);
		editor.commit();
	}
	public static void setbcolor(Context c,int x) {
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt(B, x);
		editor.commit();
	}
	public static void setop(Context c,int x) {
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt(OP, x);
		editor.commit();
	}
	public static int getrcolor(Context c)
	{
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		// Returns 0 when "r" was never saved.
		return prefs.getInt(R, 0);
	}
	public static int getrcolor1(Context c)
	{
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		return prefs.getInt(R1, 0);
	}
	public static int getgcolor(Context c)
	{
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		// The green default is 255, unlike the zero defaults of the other colour keys.
		return prefs.getInt(G, 255);
	}
	public static int getbcolor(Context c)
	{
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		return prefs.getInt(B, 0);
	}
	public static int getop(Context c)
	{
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		// The default is 30; the wallpaper service multiplies this by 1 to get a frame delay in
		// milliseconds, so an unset value gives about 30 ms between frames.
		return prefs.getInt(OP, 30);
	}
	public static void setBackground(Context c, int x) {
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt(BACKGROUND, x);
		editor.commit();
	}
	public static int getBackground(Context c) {
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		// The default 0 selects the first entry of whichever image array the caller indexes with
		// it.
		return prefs.getInt(BACKGROUND, 0);
	}
	public static void setBackground1(Context c, int x) {
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt(BACKGROUND1, x);
		editor.commit();
	}
	public static int getBackground1(Context c) {
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		return prefs.getInt(BACKGROUND1, 0);
	}
	public static void setimage(Context c, String x) {
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putString(IMAGE, x);
		editor.commit();
	}
	public static String getimage(Context c)
	{
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		// Every String getter returns "A" when its key is absent, never null.
		return prefs.getString(IMAGE, "A");
	}
	public static void setimageuri(Context c, String x) {
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putString(IMAGEURI, x);
		editor.commit();
	}
	public static String getimageuri(Context c)
	{
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		return prefs.getString(IMAGEURI, "A");
	}
	public static void setimage1(Context c, String x) {
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putString(IMAGE1, x);
		editor.commit();
	}
	public static String getimage1(Context c)
	{
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		return prefs.getString(IMAGE1, "A");
	}
	public static void setimageuri1(Context c, String x) {
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putString(IMAGEURI1, x);
		editor.commit();
	}
	public static String getimageuri1(Context c)
	{
		SharedPreferences prefs=c.getSharedPreferences(c.getPackageName(), c.MODE_PRIVATE);
		return prefs.getString(IMAGEURI1, "A");
	}
}
