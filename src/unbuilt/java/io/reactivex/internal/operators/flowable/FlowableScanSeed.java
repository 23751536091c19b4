/*
 * Declares a Flowable operator stage whose inner subscriber takes upstream signals and also serves
 * as the downstream's subscription. Its inherited AtomicInteger is a work-in-progress counter
 * shared by drain and cancel, and the volatile done flag stops later onNext, onComplete and
 * onError calls once a terminal signal has arrived.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {

    public static final class ScanSeedSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

        public volatile boolean done;

        public Subscription upstream;

        public void drain() {
            // Only the caller that moves the counter from zero goes on; concurrent callers just
            // raise it and return.
            if (getAndIncrement() != 0) {
                return;
            }
            throw null;
        }

        @Override
        public void cancel() {
            // Upstream is cancelled before the counter check, so the source stops even when
            // another thread holds the drain.
            upstream.cancel();

            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            done = true;
            drain();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second error after a terminal signal cannot go downstream, so it is handed to
                // RxJavaPlugins.b.
                RxJavaPlugins.b(t);
                return;
            }

            done = true;
            drain();
        }

        @Override
        public void onNext(Object t) {
            if (done) {
                return;
            }

            try {
                throw null;
            } catch (Throwable ex) {
                Exceptions.a(ex);
                // Upstream is cancelled before onError so no further items arrive while the error
                // sets done and drains.
                upstream.cancel();
                onError(ex);
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                throw null;
            }
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.a(null, n);
                throw null;
            }
        }
    }
    @Override
    public void b(Subscriber<? super R> s){
        try {
            throw null;
        } catch (Throwable e) {
            Exceptions.a(e);
            EmptySubscription.error(e, s);
        }
    }

    protected FlowableScanSeed() {
        super(null);
    }


}
