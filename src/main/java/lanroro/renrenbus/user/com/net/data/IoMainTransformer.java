package lanroro.renrenbus.user.com.net.data;

import io.reactivex.e_2;
import io.reactivex.g;

/**
 * 线程切换器
 *
 */
public class IoMainTransformer<T> implements g<T, T> {

    @Override
    public e.a.b_2<T> a(e_2<T> upstream) {
        return upstream.r(io.reactivex.z.a_2.a())//生产事件的线程
                .h(io.reactivex.android.b.a_2.a());//消费事件的线程
    }
}
