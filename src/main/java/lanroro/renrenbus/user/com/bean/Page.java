package lanroro.renrenbus.user.com.bean;

/** The paging part of a list answer; callers only ask whether a next page exists. */
public class Page {
    private boolean hasNextPage;

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
