package com.garvato.core.ent;

import com.garvato.core.ent.protos.IEntProtocol;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of ent message classes by their (max, min) type. The types are read from an
 * instance, so each class needs a public no-argument constructor.
 */
public class ProtosMapper {

    private static final String TAG = "ProtosMapper";

    private static final Map<Long, Class<? extends IEntProtocol>> sProtos = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static void add(Class<?>... classes) {
        for (Class<?> cls : classes) {
            try {
                IEntProtocol proto = (IEntProtocol) cls.getDeclaredConstructor().newInstance();
                sProtos.put(key(proto.getMaxType().longValue(), proto.getMinType().longValue()),
                        (Class<? extends IEntProtocol>) cls);
            } catch (ReflectiveOperationException | ClassCastException e) {
                MLog.error(TAG, "cannot register " + cls, e);
            }
        }
    }

    /**
     * The class registered for this type, or null.
     */
    public static Class<? extends IEntProtocol> get(Uint32 maxType, Uint32 minType) {
        return sProtos.get(key(maxType.longValue(), minType.longValue()));
    }

    private static long key(long maxType, long minType) {
        return maxType << 32 | minType;
    }
}
