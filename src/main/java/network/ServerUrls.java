/*
 * The base URL of each server slot. It comes from the system property backend.url when set, else
 * from the string array server_urls of the resources; both point at this machine.
 */
package network;

import com.zenvetec.bbazjannkal777j.R;

public final class ServerUrls {
    private ServerUrls() {
    }

    public static String baseUrl(int index) {
        String url = System.getProperty("backend.url");
        if (url == null || url.isEmpty()) {
            String[] urls = ServerManager.appContext.getResources().getStringArray(R.array.server_urls);
            url = urls[index >= 0 && index < urls.length ? index : 0];
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
