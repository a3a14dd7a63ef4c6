package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lanroro.renrenbus.user.com.net.data.BaseResponse;

public class MeassageBean extends BaseResponse implements Serializable {

    @SerializedName("page")
    private page pageInfo;
    @SerializedName("result")
    private List<result> resultList;


    public page getPageInfo() {
        return pageInfo;
    }

    public List<result> getResultList() {
        return resultList;
    }

    public Boolean getSuccess() {
        return isSuccess();
    }

    public void setPageInfo(page pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setResultList(List<result> resultList) {
        this.resultList = resultList;
    }



    public static class page implements Serializable {

        @SerializedName("beginIndex")
        private Double beginIndex;
        @SerializedName("currentPage")
        private Double currentPage;
        @SerializedName("everyPage")
        private Double everyPage;
        @SerializedName("hasNextPage")
        private Boolean hasNextPage;
        @SerializedName("hasPrePage")
        private Boolean hasPrePage;
        @SerializedName("totalCount")
        private Double totalCount;
        @SerializedName("totalPage")
        private Double totalPage;

        public Double getBeginIndex() {
            return beginIndex;
        }

        public Double getCurrentPage() {
            return currentPage;
        }

        public Double getEveryPage() {
            return everyPage;
        }

        public Boolean getHasNextPage() {
            return hasNextPage;
        }

        public Boolean getHasPrePage() {
            return hasPrePage;
        }

        public Double getTotalCount() {
            return totalCount;
        }

        public Double getTotalPage() {
            return totalPage;
        }

        public void setBeginIndex(Double beginIndex) {
            this.beginIndex = beginIndex;
        }

        public void setCurrentPage(Double currentPage) {
            this.currentPage = currentPage;
        }

        public void setEveryPage(Double everyPage) {
            this.everyPage = everyPage;
        }

        public void setHasNextPage(Boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPrePage(Boolean hasPrePage) {
            this.hasPrePage = hasPrePage;
        }

        public void setTotalCount(Double totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(Double totalPage) {
            this.totalPage = totalPage;
        }
    }


    public static class result implements Serializable {

        @SerializedName("content")
        private String content;
        @SerializedName("createTime")
        private Long createTime;
        @SerializedName("creatorName")
        private String creatorName;
        @SerializedName("id")
        private Long id;
        @SerializedName("orderId")
        private Double orderId;
        @SerializedName("status")
        private Double status;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private Double type;

        public String getContent() {
            return content;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public Long getId() {
            return id;
        }

        public Double getOrderId() {
            return orderId;
        }

        public Double getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public Double getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setOrderId(Double orderId) {
            this.orderId = orderId;
        }

        public void setStatus(Double status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(Double type) {
            this.type = type;
        }
    }
}
