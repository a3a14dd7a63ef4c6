/*
 * Adds to BaseBean a read-only list of industry names as plain strings, which is null when never
 * filled.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseBean;

/** Response of GET /api/v4//user/information/industryList: the industries a user can pick. */
public class IndustryBean extends BaseBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
