package com.quamevo.android.daomu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
