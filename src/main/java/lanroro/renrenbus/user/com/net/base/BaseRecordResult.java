/*
 * Carries the same success flag, message and PageInfo as BasePageResult, but keeps the item list
 * under the name result, read and written through getResult and setResult.
 */
package lanroro.renrenbus.user.com.net.base;

import java.util.List;

import lanroro.renrenbus.user.com.bean.PageInfo;

public class BaseRecordResult<T> {

    private Boolean success;
    private String msg;
    private PageInfo page;
    /**
     * This stays null until setResult is called, so callers cannot assume an empty list.
     */
    private List<T> result;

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

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }

}
