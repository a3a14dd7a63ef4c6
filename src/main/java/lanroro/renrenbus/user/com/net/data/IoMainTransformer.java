/*
 * Used with compose, moves a Flowable's subscription and upstream work onto the RxJava io
 * scheduler and delivers its items and terminal events on the Android main thread.
 */
package lanroro.renrenbus.user.com.net.data;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * 线程切换器
 *
 */
public class IoMainTransformer<T> implements FlowableTransformer<T, T> {

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())//生产事件的线程
                .observeOn(AndroidSchedulers.mainThread());//消费事件的线程
    }
}
