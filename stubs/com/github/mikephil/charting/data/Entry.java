package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry, which no registry serves. The app's marker views take it
 * only as a parameter type and read nothing from it.
 */
public class Entry {
}
