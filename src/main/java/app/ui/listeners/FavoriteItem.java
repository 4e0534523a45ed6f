/*
 * Plain holder for a favorite's title and path; both stay null until assigned.
 */
package app.ui.listeners;

public class FavoriteItem {
    public String title;
    public String path;

    public FavoriteItem() { }
}
