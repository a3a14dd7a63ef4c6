package lanroro.renrenbus.user.com.base;

import java.io.Serializable;

/**
 * desc   : 使这个对象的子类支持通过Intent来传输数据
 */

public class BaseEntity implements Serializable {
}
