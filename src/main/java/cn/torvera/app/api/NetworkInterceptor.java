package cn.torvera.app.api;

import okhttp3.Response;
import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;

import t9.f_2;

public final class NetworkInterceptor implements r_2 {
    @Override
    public final b0_2 intercept(q chain) {
        return NetworkModule.interceptRequest((f_2) chain);
    }
}
