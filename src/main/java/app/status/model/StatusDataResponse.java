/*
 * Gson fills data from the response body. If the "data" key is absent, getData returns null.
 */
package app.status.model;

import java.util.List;

/**
 * Body of the API's GET data: the app list sits under the JSON key "data".
 */
public class StatusDataResponse {
    public List<AppInfo> data;

    public List<AppInfo> getData() {
        return data;
    }
}
