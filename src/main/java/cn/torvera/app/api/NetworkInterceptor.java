package cn.torvera.app.api;

import o9.b0_2;
import o9.q;
import o9.r_2;

import t9.f_2;

public final class NetworkInterceptor implements r_2 {
    @Override
    public final b0_2 intercept(q chain) {
        return NetworkModule.interceptRequest((f_2) chain);
    }
}
