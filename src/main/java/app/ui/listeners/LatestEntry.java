/*
 * Holds the name and URL of one row of the latest-images table.
 */
package app.ui.listeners;

public class LatestEntry {
    public String name;
    public String url;

    public LatestEntry() {
    }


}
