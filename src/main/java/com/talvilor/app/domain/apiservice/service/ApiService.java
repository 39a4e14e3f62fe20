/*
 * Builds one shared Retrofit client on first use and hands out typed API proxies from it. Every
 * proxy shares FYContants.BASE_URL, Gson conversion and RxJava call adaptation.
 */
package com.talvilor.app.domain.apiservice.service;

import com.talvilor.app.base.FYContants;
import com.talvilor.app.domain.apiservice.api.BankApi;
import com.talvilor.app.domain.apiservice.api.ContactApi;
import com.talvilor.app.domain.apiservice.api.OrderApi;
import com.talvilor.app.domain.apiservice.api.ShopApi;
import com.talvilor.app.domain.apiservice.api.SystemApi;
import com.talvilor.app.domain.apiservice.api.UserApi;
import com.talvilor.app.util.qiniu.DownLoadApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiService {
    private static Retrofit retrofit;

    /**
     * Synchronized so two threads calling first cannot build two clients; BASE_URL is read only at
     * that first build, so changing it later has no effect on this client.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(FYContants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Each getter calls create again and returns a new proxy, so callers may keep the result
     * instead of asking each time.
     */
    public static UserApi getUserApi() {
        return getRetrofit().create(UserApi.class);
    }

    public static BankApi getBankApi() {
        return getRetrofit().create(BankApi.class);
    }

    public static ContactApi getContactApi() {
        return getRetrofit().create(ContactApi.class);
    }

    public static OrderApi getOrderApi() {
        return getRetrofit().create(OrderApi.class);
    }

    public static ShopApi getShopApi() {
        return getRetrofit().create(ShopApi.class);
    }

    public static SystemApi getSystemApi() {
        return getRetrofit().create(SystemApi.class);
    }

    public static DownLoadApi getDownLoadApi() {
        return getRetrofit().create(DownLoadApi.class);
    }
}
