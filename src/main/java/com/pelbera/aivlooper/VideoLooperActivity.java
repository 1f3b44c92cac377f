/*
 * These lists are static, so they live for the whole process and keep their entries between
 * screens until something clears them.
 */
package com.pelbera.aivlooper;

import com.pelbera.aivlooper.Model.UserModel;

import java.util.ArrayList;

/**
 * Only the shared lists of the video looper screen, which HistoryDetails clears.
 */
public class VideoLooperActivity {
    public static ArrayList<UserModel> currentArray = new ArrayList<>();
    public static ArrayList<UserModel> removedArray = new ArrayList<>();
}
