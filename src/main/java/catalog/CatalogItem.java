/*
 * Plain holder of one catalog video's fields. MainsplshActivity.openDetails fills it from the
 * built-in catalog JSON, and the detail screen then reads it.
 */
package catalog;

/**
 * One catalog video as DetailActivity shows it.
 */
public class CatalogItem {
    public String itemKey;
    public String youtubeId;
    public String itemName;
    public String category;
    public String description;
    public String duration;
    public String imageUrl;
    public String title;
    public String sourceType;
    public String videoUrl;
    public String views;
}
