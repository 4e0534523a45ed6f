package app.ui.listeners;

/**
 * Same fields as CategoryImage, kept as a separate type.
 */
public class CategoryImageInfo {
    public String name;
    public String url;
    public String description;

    public CategoryImageInfo() {
    }

    public CategoryImageInfo(String name, String url, String description) {
        this.name = name;
        this.url = url;
        this.description = description;
    }

}
