/*
 * Builds an OkHttp logging interceptor at BODY level, which logs requests and responses with
 * headers and bodies, and sorts each line it emits. A line with no brace or bracket goes to the
 * info log, and a line that has one but fails JSON parsing goes to the debug log.
 */
package app.network.logging

import app.log.Logger
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptorFactory {

    /**
     * 校验内容是否为 JSON，非 JSON 内容输出到日志
     */
    private fun logJsonOrText(message: String) {
        // 判断是否包含 JSON 特征
        val isJsonLike = message.contains("{") || message.contains("[")

        // A header line such as "Connection: close" has neither character, so it is logged at info
        // and the method returns.
        if (!isJsonLike) {
            Logger.info(message)
            return
        }

        try {
            // 校验是否是合法 JSON
            val gson = GsonBuilder()
                .setPrettyPrinting()
                .disableHtmlEscaping()
                .create()

            gson.toJson(JsonParser.parseString(message))

        } catch (e: JsonSyntaxException) {
            // 数据虽然像 JSON，但实际不是
            Logger.debug(message)
        }
    }

    /**
     * 创建 OkHttp 日志拦截器
     */
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor { message ->
            logJsonOrText(message)
        }
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }
}
