/*
 * Holds the paging part of a list answer.
 */
package lanroro.renrenbus.user.com.bean;

/** The paging part of a list answer; callers only ask whether a next page exists (null when not sent). */
public class Page {
    private Boolean hasNextPage;

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    /**
     * Boolean.TRUE.equals turns the three stored states into two: TRUE gives true, FALSE and null
     * give false, without the exception that unboxing null would throw.
     */
    public boolean isHasNextPage() {
        return Boolean.TRUE.equals(hasNextPage);
    }
}
