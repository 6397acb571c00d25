/*
 * OkHttp interceptor that casts the chain to RealInterceptorChain and hands the whole request to
 * NetworkModule.interceptRequest, returning its response.
 */
package cn.torvera.app.api;

import okhttp3.Response;
import okhttp3.Interceptor;

import okhttp3.internal.http.RealInterceptorChain;

public final class NetworkInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        return NetworkModule.interceptRequest((RealInterceptorChain) chain);
    }
}
