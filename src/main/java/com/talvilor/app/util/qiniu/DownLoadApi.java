/*
 * Retrofit call that fetches a file from any full URL, streaming the body instead of buffering it
 * whole.
 */
package com.talvilor.app.util.qiniu;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownLoadApi {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String fileUrl);
}
