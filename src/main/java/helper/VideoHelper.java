package helper;

import catalog.CatalogItem;

/**
 * The catalog item chosen in the main list, held in HdVideoCatalog.videoHelper.
 */
public class VideoHelper extends CatalogItem {
}
