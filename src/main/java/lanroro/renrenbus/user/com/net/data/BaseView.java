package lanroro.renrenbus.user.com.net.data;

/**
 * ================================================
 * mvp 基类View
 * ================================================
 */
public interface BaseView {
    /**
     * 显示加载
     */
    default void showLoading() {
    }

    /**
     * 隐藏加载
     */
    default void hideLoading() {
    }
}
