/*
 * A plain holder of three strings with getters. When Gson parses the response, any key missing
 * from the JSON leaves its field null, and the getter returns that null unchanged.
 */
package app.status.model;

/**
 * One app of the API's list. Field names match the JSON keys, so Gson fills them directly.
 */
public class AppInfo {
    public String appName;
    public String appIcon;
    public String appLink;

    public String getAppName() {
        return appName;
    }

    /**
     * Image URL of the app's icon.
     */
    public String getAppIcon() {
        return appIcon;
    }

    /**
     * Link the row's download area opens.
     */
    public String getAppLink() {
        return appLink;
    }
}
