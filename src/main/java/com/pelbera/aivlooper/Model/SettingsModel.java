/*
 * Holder for one settings row. It has no setters, so the id that picks the row's tap action in
 * VideoLooperSettingsAdapter keeps its constructor value.
 */
package com.pelbera.aivlooper.Model;

/**
 * One row of the settings menu: its id, icon drawable and title.
 */
public class SettingsModel {
    int id;
    int icon;
    String title;

    public SettingsModel(int id, int icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
