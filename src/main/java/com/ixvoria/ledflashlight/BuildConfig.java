package com.ixvoria.ledflashlight;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
