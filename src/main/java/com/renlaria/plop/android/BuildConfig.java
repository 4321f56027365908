package com.renlaria.plop.android;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
