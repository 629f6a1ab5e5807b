package com.galvatec.newwhatsappstatus21;

import c.e.b.i.c_2;

/**
 * Holds a SplashActivity reference and declares no methods of its own.
 */
public class SplashCallback implements c_2 {

    public SplashActivity activity;
}
