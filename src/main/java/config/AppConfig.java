/*
 * Holds app-wide settings as mutable static fields: the display name, store, developer and policy
 * links, a version string, and a shared counter that starts at zero.
 */
package config;

public final class AppConfig {

    public static String appName = "Rainy Video Status";
    public static String appStoreUrl = "https://play1.google.com/store/apps/details?id=com.exampledev.rainvideostatus&hl=en";
    public static String developerUrl = "https://play1.google.com/store/apps/developer?id=Exampledev+Developer";
    public static String privacyPolicyUrl = "https://exampledevprivacy.example/";
    public static String versionCode = "74";
    public static int counter = 0;

}
