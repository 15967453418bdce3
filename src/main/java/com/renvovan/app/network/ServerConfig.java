package com.renvovan.app.network;

import com.renvovan.app.BuildConfig;

/**
 * The one setting that points the app at its HR server: the server's base URL, the part that ends
 * in "/api/v1". It is read from the system property "renvovan.server.url" and is
 * BuildConfig.SERVER_URL when that is unset. Every request and file URL the code names is rebased
 * on it: the path after "/api/v1" (or, for image and file links, the whole path) is kept.
 */
public final class ServerConfig {

    public static final String PROPERTY = "renvovan.server.url";
    private static final String API_PATH = "/api/v1";

    private ServerConfig() {
    }

    public static String baseUrl() {
        return System.getProperty(PROPERTY, BuildConfig.SERVER_URL);
    }

    public static String rebase(String url) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        String base = baseUrl();
        int api = url.indexOf(API_PATH + "/");
        if (api >= 0) {
            return base + url.substring(api + API_PATH.length());
        }
        // Image and file links keep their path on the server's host.
        int hostEnd = url.indexOf('/', url.indexOf("//") + 2);
        String origin = base.substring(0, base.indexOf('/', base.indexOf("//") + 2));
        return hostEnd < 0 ? origin : origin + url.substring(hostEnd);
    }
}
