/*
 * Saves a bitmap as a PNG in the app-specific external files directory and returns its path. The
 * private constructor leaves the class with only its static method.
 */
package com.dravelio.ring.health.meditation.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import logging.Logger;

/** Writes a picture as a PNG file in the app's pictures folder. */
public final class BitmapFileSaver {
    private BitmapFileSaver() {
    }

    /** The file's path, or null when it could not be written. */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File file = new File(context.getExternalFilesDir(null), fileName);
        // FileOutputStream truncates an existing file of the same name, so a repeated save
        // replaces it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.error("saveBitmap " + e);
            return null;
        }
    }
}
