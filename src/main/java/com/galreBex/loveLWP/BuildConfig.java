package com.galreBex.loveLWP;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
