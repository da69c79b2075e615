package com.quamevo.android.daomu;

public final class R {
}
