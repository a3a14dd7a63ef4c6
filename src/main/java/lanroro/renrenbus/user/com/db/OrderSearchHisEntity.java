/*
 * Entity row with a nullable Long id and the keyword text, built either with both values or empty
 * and filled through the setters.
 */
package lanroro.renrenbus.user.com.db;

/**
 * One order-search keyword kept in the ORDER_SEARCH_HIS_ENTITY table (column HIS_NAME).
 */
public class OrderSearchHisEntity {
    private Long id;
    private String hisName;

    public OrderSearchHisEntity(Long id, String hisName) {
        this.id = id;
        this.hisName = hisName;
    }

    public OrderSearchHisEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Reads and writes the hisName field under the name keyword.
     */
    public String getKeyword() {
        return hisName;
    }

    public void setKeyword(String keyword) {
        this.hisName = keyword;
    }
}
