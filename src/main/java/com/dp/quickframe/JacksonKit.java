/*
 * Turns JSON text into objects with one shared Jackson ObjectMapper. Both decode paths resolve a
 * JavaType and then call read, which turns every parse failure and a null result into
 * RspErrorException, so callers handle only one checked exception. Types given as a TypeReference
 * are resolved once and cached by their reflected Type; buildClassCache lets that work happen
 * before the first decode.
 */
package com.dp.quickframe;

import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.JavaType;
import org.codehaus.jackson.type.TypeReference;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JSON 解析（Jackson）。未知的键忽略；文档有误或缺少必填值（pojo 构造时的 checkMissing）时抛出 RspErrorException。
 */
public class JacksonKit {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Keyed by the Type inside a TypeReference; a ConcurrentHashMap lets several threads decode at
     * once.
     */
    private static final Map<Type, JavaType> TYPE_CACHE = new ConcurrentHashMap<Type, JavaType>();

    static {
        // Unknown keys are ignored, so extra fields in a response do not make parsing fail.
        MAPPER.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /** 预先解析并缓存类型 */
    public static void buildClassCache(TypeReference<?> typeReference) {
        if (typeReference != null) {
            javaType(typeReference);
        }
    }

    public static <T> T decode(String content, Class<T> clazz) throws RspErrorException {
        // Class targets are not cached; cast checks the result against clazz.
        return clazz.cast(read(content, MAPPER.getTypeFactory().constructType(clazz)));
    }

    public static Object decode(String content, TypeReference<?> typeReference) throws RspErrorException {
        return read(content, javaType(typeReference));
    }

    private static JavaType javaType(TypeReference<?> typeReference) {
        Type type = typeReference.getType();
        JavaType javaType = TYPE_CACHE.get(type);
        // A miss builds and stores the type without locking, so concurrent misses may each build
        // it, and the last put is kept.
        if (javaType == null) {
            javaType = MAPPER.getTypeFactory().constructType(typeReference);
            TYPE_CACHE.put(type, javaType);
        }
        return javaType;
    }

    private static Object read(String content, JavaType type) throws RspErrorException {
        Object value;
        try {
            value = MAPPER.readValue(content, type);
        } catch (Exception e) {
            // 解析出错，或 pojo 构造时 checkMissing 失败（被 Jackson 包装）
            RspErrorException error = new RspErrorException(String.valueOf(e.getMessage()));
            // The original exception is kept as the cause, so the wrapped checkMissing failure or
            // parse position can still be read.
            error.initCause(e);
            throw error;
        }
        // A document holding only a JSON null literal yields null and is reported as an error
        // instead of being returned.
        if (value == null) {
            throw new RspErrorException("empty document");
        }
        return value;
    }
}
