/*
 * Mutable holder pairing a Bitmap with a text string in public fields.
 */
package com.didi.cardscan.frame;

import android.graphics.Bitmap;

public class ScanFrame {

    public Bitmap bitmap;

    public String text;
}
