/*
 * One entry of the app lists, filled from paired resource arrays.
 */
package common;

/**
 * One app of the developer's app list.
 */
public class AppItem {
    public String name;
    public String logoUrl;
}
