/*
 * Mutable static preference keys and a delay; KEY_EVENTS_SHOWN copies eventsKey once, so later
 * reassigning eventsKey does not change it.
 */
package com.dorrarix.liandu.util;

public class PreferenceKeys {
    public static int requestDelaySeconds = 1;
    public static String fontKey = "sp_font";
    public static String gradeHelpKey = "sp_gradeprojecthelp";
    public static String eventsKey = "sp_events";
    public static String KEY_EVENTS_SHOWN = eventsKey;
}
