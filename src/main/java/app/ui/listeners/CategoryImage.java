/*
 * Plain holder for an image's name, URL and description, filled directly or through the
 * three-argument constructor.
 */
package app.ui.listeners;

public class CategoryImage {
    public String name;
    public String url;
    public String description;

    public CategoryImage() {
    }

    public CategoryImage(String name, String url, String description) {
        this.name = name;
        this.url = url;
        this.description = description;
    }


}
