package com.cynemex.network.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.network.RequestError;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * fastjson for Retrofit. Every answer is the envelope {"code", "msg", "data"}: on code 200 the
 * caller gets data as the declared type (a String return type gets data's JSON text, or the string
 * itself); any other code is thrown as RequestError(code, msg, data as JSON text or null).
 * Request bodies (@Body) are sent as JSON.
 */
public class FastJsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        // Used for every return type; there is no fallback to another converter.
        return (Converter<ResponseBody, Object>) body -> {
            JSONObject envelope;
            try {
                envelope = JSON.parseObject(body.string());
            } finally {
                // Runs even when reading or parsing throws.
                body.close();
            }
            // An envelope without code reads as 0 and is thrown as RequestError(0, ...).
            int code = envelope.getIntValue("code");
            Object data = envelope.get("data");
            if (code != 200) {
                throw new RequestError(code, envelope.getString("msg"), data == null ? null : JSON.toJSONString(data));
            }
            if (data == null) {
                return null;
            }
            if (type == String.class) {
                // A data string is returned as is, without quotes; an object or array comes as
                // JSON text, e.g. {"id":1}.
                return data instanceof String ? data : JSON.toJSONString(data);
            }
            // Converted with the full generic type, so a List<T> return type gets its element
            // type.
            return envelope.getObject("data", type);
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON_TYPE, JSON.toJSONBytes(value));
    }
}
