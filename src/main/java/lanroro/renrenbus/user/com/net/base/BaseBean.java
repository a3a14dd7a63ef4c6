/*
 * Parses the common answer shape of the success flag, message and paging object; many answer beans
 * extend it and add their own fields.
 */
package lanroro.renrenbus.user.com.net.base;

/** Flat envelope {success, msg, page}: POST /api/v3/passwd/forget and other BaseBean routes. */
public class BaseBean {
    /**
     * Primitive, so a missing field reads false.
     */
    private boolean success;
    private String msg;
    private PageBean page;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the answer has no page object; check it before calling isHasNextPage.
     */
    public PageBean getPage() {
        return page;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /** The `page` object; callers read only hasNextPage. */
    public static class PageBean {
        private boolean hasNextPage;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }
    }
}
