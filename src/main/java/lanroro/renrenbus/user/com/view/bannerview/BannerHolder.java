/*
 * An empty abstract type with one type parameter T and no members.
 */
package lanroro.renrenbus.user.com.view.bannerview;

public abstract class BannerHolder<T> {
}
