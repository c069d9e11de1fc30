package net.privevo.reader.data.network

import android.os.Build
import http.protocol.b0_2
import http.protocol.d0_2
import http.protocol.w_2

class PrivevoClientInterceptor : w_2 {
    override fun intercept(chain: w_2.a_2): d0_2 {
        val original = chain.m()
        val requestBuilder: b0_2.a_2 = original.i()
            .a("platform", "android")
            .a("app_version", "1.4.7-901")
            .a("os_version", Build.VERSION.RELEASE)
            .a("model", Build.MANUFACTURER + "-" + Build.MODEL)
        val request: b0_2 = requestBuilder.b()
        return chain.b(request)
    }
}
