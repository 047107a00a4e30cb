package unnamed;

import android.content.Context;

import okhttp3.OkHttpClient;

/** What the file download step needs: the app context (its files folder) and the client it fetches with. */
public final class AppContextHolder {
    public final Context context;
    public final OkHttpClient httpClient;

    public AppContextHolder(Context context, OkHttpClient httpClient) {
        this.context = context;
        this.httpClient = httpClient;
    }
}
