package com.garvato.core;

import com.garvato.core.ent.EntError;
import com.garvato.core.ent.IEntCoreManagerV2Core;
import com.garvato.core.ent.protos.IEntProtocol;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint32;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * The base of the module's cores. A core with @BusEvent handlers overrides onEventBind() to bind its
 * generated $$EventBinder, and calls it when it is built.
 */
public abstract class AbstractBaseCore implements IBaseCore, EventCompat {

    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }

    /**
     * Encodes the request, sends it through the host's ent transport, and emits the answer decoded
     * as a T, then completes. The Flowable fails with the transport's EntError, or with an EntError
     * when the answer's (max, min) type is not T's.
     */
    public <T extends IEntProtocol> Flowable<T> sendEntRequest(final Class<T> rspClass, final IEntProtocol req) {
        return Flowable.create(emitter -> {
            final T rsp = rspClass.getDeclaredConstructor().newInstance();
            ByteString body = new ByteString();
            req.toString(body);
            ICoreManagerBase.getCore(IEntCoreManagerV2Core.class).send(req.getMaxType(), req.getMinType(),
                    body.getBytes(), new IEntCoreManagerV2Core.Receiver() {
                        @Override
                        public void onReceive(Uint32 maxType, Uint32 minType, byte[] bytes) {
                            if (!maxType.equals(rsp.getMaxType()) || !minType.equals(rsp.getMinType())) {
                                emitter.onError(new EntError("answer " + maxType + "/" + minType + " is not a "
                                        + rspClass.getSimpleName()));
                                return;
                            }
                            try {
                                rsp.unString(new ByteString(bytes));
                            } catch (RuntimeException e) {
                                emitter.onError(e);
                                return;
                            }
                            emitter.onNext(rsp);
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(EntError error) {
                            emitter.onError(error);
                        }
                    });
        }, BackpressureStrategy.BUFFER);
    }
}
