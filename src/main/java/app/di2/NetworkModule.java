package app.di2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import network.NoConnectionException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import taxi.tap30.driver.R;

/**
 * Network module: the HTTP client and the Retrofit instance the API providers of AppModule take.
 */
public class NetworkModule {

    /**
     * The server address, from R.string.api_base_url (it must end with a slash).
     */
    public String provideBaseUrl(Context context) {
        return context.getString(R.string.api_base_url);
    }

    /**
     * TLS is checked with the first of the given trust managers (AppModule.trustManagers). A request
     * made while the device has no network fails with NoConnectionException before it is sent.
     */
    public OkHttpClient provideOkHttpClient(final Context context, TrustManager[] trustManagers) {
        SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new OkHttpClient.Builder()
                .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0])
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        ConnectivityManager connectivityManager =
                                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            throw new NoConnectionException();
                        }
                        return chain.proceed(chain.request());
                    }
                })
                .build();
    }

    /**
     * Bodies are read and written with the given Gson (AppModule.provideGson); calls returning Rx
     * types run on the io scheduler.
     */
    public Retrofit provideRetrofit(OkHttpClient client, Gson gson, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }
}
