/*
 * Plain row holder. Catalog rows fill the first five fields, and My Videos rows fill only path.
 */
package video;

/**
 * One row of the main list (a catalog entry) or of My Videos (a downloaded file's path).
 */
public class VideoItem {
    public String imageUrl;
    public String title;
    public String time;
    public String category;
    public String views;
    public String path;
}
