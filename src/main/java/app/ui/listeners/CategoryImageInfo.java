package app.ui.listeners;

/**
 * CategoryImage's fields plus the category id: one entry of a category list.
 */
public class CategoryImageInfo {
    public String id;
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
