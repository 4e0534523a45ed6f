/*
 * Pairs a text label with a Drawable icon; both fields are public and can be changed after
 * construction.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

public class LabeledIcon {
    public String label;
    public Drawable icon;

    public LabeledIcon(String label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }
}
