/*
 * Holds a paged response: a success flag, a message, a PageInfo and one page of items of type T.
 * The items field is named list but is read and written through getRecordList and setRecordList.
 */
package lanroro.renrenbus.user.com.net.base;

import java.util.List;

import lanroro.renrenbus.user.com.bean.PageInfo;

public class BasePageResult<T> {

    /**
     * This is Boolean rather than boolean, so it is null until set, and unboxing it while null
     * throws.
     */
    private Boolean success;
    private String msg;
    private PageInfo page;
    private List<T> list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<T> getRecordList() {
        return list;
    }

    public void setRecordList(List<T> list) {
        this.list = list;
    }
}
