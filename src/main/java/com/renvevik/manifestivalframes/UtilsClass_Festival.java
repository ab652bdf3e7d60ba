package com.renvevik.manifestivalframes;

/**
 * Shared settings: the folder under external storage where the editor saves and My Creations lists.
 */
public class UtilsClass_Festival {
    public static String folder_name = "FestivalFrames";
}
