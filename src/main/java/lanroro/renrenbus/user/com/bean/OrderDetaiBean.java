/*
 * Maps an order-detail JSON document onto plain Java objects through Gson's @SerializedName field
 * annotations. The objects can also travel through Java serialization. The top-level object holds
 * one result object with the trip, payment and driver data. It also holds lists of seat entries,
 * leave messages and stop points, an insurance object, a price breakdown, and a success flag with
 * a msg string. Gson fills the private fields directly by reflection, and callers then read them
 * through the getters. No type here computes, validates or converts anything: each value comes
 * back exactly as parsed, or as the Java default when its key was missing.
 */
package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type is also Serializable, because Java serialization walks into each referenced
 * object and throws NotSerializableException on any that is not. No serialVersionUID is declared,
 * so the JVM derives one from the class shape; adding, removing or retyping a field changes it and
 * stops older serialized bytes from being read back. There is no explicit constructor, so Gson
 * builds instances through the implicit no-arg one.
 */
public class OrderDetaiBean implements Serializable {

    /**
     * The field and its type share the spelling result. In an expression the bare name means this
     * field, because a variable obscures a type of the same name, which is why the accessors spell
     * the type as OrderDetaiBean.result. When the key is absent or null the field stays null, so
     * every read of order data through getResult needs a null check first.
     */
    @SerializedName("result")
    private result result;
    /**
     * Gson turns the JSON array into a list of carsSeat objects in array order. A missing key
     * leaves null rather than an empty list, while [] gives an empty list, so callers must handle
     * both cases.
     */
    @SerializedName("carsSeat")
    private List<carsSeat> carsSeat;
    /**
     * The leaveMessage fields carry no annotations, so their JSON keys are the field names content
     * and createTime under Gson's default naming.
     */
    @SerializedName("leaveMessage")
    private List<leaveMessage> leaveMessage;
    /**
     * Elements keep the order of the JSON array, so index 0 is the first stop listed by the
     * server, not one chosen here.
     */
    @SerializedName("stopPoint")
    private List<stopPoint> stopPoint;
    /**
     * The JSON key userSeatInsurance fills a field with a different Java name. Renaming the field
     * or its getter leaves parsing unchanged, but editing the annotation value breaks the mapping
     * silently, and the field then stays null.
     */
    @SerializedName("userSeatInsurance")
    private UserSeatInsuranceBean userSeatInsuranceBean;
    /**
     * This ready-made text is kept alongside the structured carsSeat list. Nothing here derives
     * either one from the other, so the two can disagree.
     */
    @SerializedName("carSeatStr")
    private String carSeatStr;
    @SerializedName("companyName")
    private String companyName;
    /**
     * A boxed Boolean stays null when the key is absent. An if (getSuccess()) then unboxes null
     * and throws NullPointerException, whereas Boolean.TRUE.equals(getSuccess()) reads null as
     * false.
     */
    @SerializedName("success")
    private Boolean success;
    /**
     * This is the server's text as received, and it is null when absent. It is not tied to success
     * by any code here.
     */
    @SerializedName("msg")
    private String msg;

    private PriceDetailBean priceDetail;

    public String getCarSeatStr() {
        return carSeatStr;
    }

    /**
     * Each list getter returns the stored list itself, not a copy, so a caller that adds to or
     * removes from the returned list changes this bean's contents.
     */
    public List<OrderDetaiBean.carsSeat> getCarsSeat() {
        return carsSeat;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<OrderDetaiBean.leaveMessage> getLeaveMessage() {
        return leaveMessage;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The result is null until a priceDetail key was parsed or setPriceDetail was called. Callers
     * walking into getPriceDetailInfo must check each level.
     */
    public OrderDetaiBean.PriceDetailBean getPriceDetail() {
        return priceDetail;
    }

    public OrderDetaiBean.result getResult() {
        return result;
    }

    public List<OrderDetaiBean.stopPoint> getStopPoint() {
        return stopPoint;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * The getter follows the Java field name, not the JSON key userSeatInsurance, so searching the
     * JSON key in code will not find this accessor.
     */
    public UserSeatInsuranceBean getUserSeatInsuranceBean() {
        return userSeatInsuranceBean;
    }

    /**
     * Gson assigns fields directly by reflection and does not call these setters. Any check or
     * conversion added to a setter would run only for hand-built beans, never during parsing.
     */
    public void setCarSeatStr(String carSeatStr) {
        this.carSeatStr = carSeatStr;
    }

    /**
     * The given list is stored by reference, so later edits to it by the caller show up through
     * getCarsSeat.
     */
    public void setCarsSeat(List<OrderDetaiBean.carsSeat> carsSeat) {
        this.carsSeat = carsSeat;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setLeaveMessage(List<OrderDetaiBean.leaveMessage> leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPriceDetail(OrderDetaiBean.PriceDetailBean priceDetail) {
        this.priceDetail = priceDetail;
    }

    public void setResult(OrderDetaiBean.result result) {
        this.result = result;
    }

    public void setStopPoint(List<OrderDetaiBean.stopPoint> stopPoint) {
        this.stopPoint = stopPoint;
    }

    /**
     * A null argument is accepted and stored, putting the bean back into the same state as a
     * document without a success key.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setUserSeatInsuranceBean(UserSeatInsuranceBean userSeatInsuranceBean) {
        this.userSeatInsuranceBean = userSeatInsuranceBean;
    }

    /**
     * The nested class names start in lowercase and match the JSON keys they serve, so in
     * expressions inside OrderDetaiBean the same bare names refer to the fields instead.
     */
    public static class leaveMessage implements Serializable {
        private String content;
        /**
         * A missing or null createTime leaves 0. A JSON number with a fraction, such as 12.5,
         * makes Gson throw JsonSyntaxException, because nextLong accepts only whole values.
         */
        private long createTime;

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * This is one element of the carsSeat array; its fields are all annotated with keys equal to
     * their names.
     */
    public static class carsSeat implements Serializable {
        /**
         * This is an int here, while result.carNumber is a String, so the same key name yields
         * different Java types depending on where it appears.
         */
        @SerializedName(value = "carNumber")
        private int carNumber;
        @SerializedName(value = "carUrl")
        private String carUrl;
        @SerializedName(value = "createTime")
        private long createTime;
        @SerializedName(value = "id")
        private int id;
        /**
         * orderId is an int here, a String in result, and a Double in stopPoint. Values compared
         * across these types must be converted first, since equals between, for example, Integer 7
         * and Double 7.0 is false.
         */
        @SerializedName(value = "orderId")
        private int orderId;
        @SerializedName(value = "remark")
        private String remark;
        /**
         * The minimum and maximum arrive as separate keys and each defaults to 0 when missing. An
         * entry lacking both therefore reads as the range 0 to 0.
         */
        @SerializedName(value = "seatNumberMax")
        private int seatNumberMax;
        @SerializedName(value = "seatNumberMin")
        private int seatNumberMin;
        @SerializedName(value = "title")
        private String title;

        public int getCarNumber() {
            return carNumber;
        }

        public String getCarUrl() {
            return carUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getRemark() {
            return remark;
        }

        public int getSeatNumberMax() {
            return seatNumberMax;
        }

        public int getSeatNumberMin() {
            return seatNumberMin;
        }

        public String getTitle() {
            return title;
        }

        public void setCarNumber(int carNumber) {
            this.carNumber = carNumber;
        }

        public void setCarUrl(String carUrl) {
            this.carUrl = carUrl;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSeatNumberMax(int seatNumberMax) {
            this.seatNumberMax = seatNumberMax;
        }

        public void setSeatNumberMin(int seatNumberMin) {
            this.seatNumberMin = seatNumberMin;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class PriceDetailBean implements Serializable {

        private PriceDetailAllInfoBean priceDetailAllInfo;
        /**
         * With a wildcard element type Gson has no target class, so it builds generic values. A
         * JSON object becomes a map, a number becomes a Double, a string becomes a String and an
         * array becomes a list. For example, [{"a":1}] yields one map whose "a" entry is Double
         * 1.0, so elements need instanceof checks before use.
         */
        private List<?> priceAttachInfo;
        /**
         * Each JSON array element becomes one PriceDetailInfoBean, in array order. A missing key
         * leaves null.
         */
        private List<PriceDetailInfoBean> priceDetailInfo;

        public List<?> getPriceAttachInfo() {
            return priceAttachInfo;
        }

        public PriceDetailAllInfoBean getPriceDetailAllInfo() {
            return priceDetailAllInfo;
        }

        public List<PriceDetailInfoBean> getPriceDetailInfo() {
            return priceDetailInfo;
        }

        public void setPriceAttachInfo(List<?> priceAttachInfo) {
            this.priceAttachInfo = priceAttachInfo;
        }

        public void setPriceDetailAllInfo(PriceDetailAllInfoBean priceDetailAllInfo) {
            this.priceDetailAllInfo = priceDetailAllInfo;
        }

        public void setPriceDetailInfo(List<PriceDetailInfoBean> priceDetailInfo) {
            this.priceDetailInfo = priceDetailInfo;
        }

        /**
         * This holds the summary line of the price breakdown as text only. Amount and color stay
         * unparsed Strings, so formatting or arithmetic is up to the reader.
         */
        public static class PriceDetailAllInfoBean implements Serializable {

            private String infoName;
            /**
             * Gson's String adapter also accepts a JSON number and keeps its literal text. A value
             * written as 120.50 arrives as "120.50" with the trailing zero intact, and a value
             * written as 120 arrives as "120".
             */
            private String priceAllCount;
            /**
             * This is a color given as text, passed through unchanged; no parsing into a color
             * value happens here.
             */
            private String priceAllCountColor;

            public String getInfoName() {
                return infoName;
            }

            public String getPriceAllCount() {
                return priceAllCount;
            }

            public String getPriceAllCountColor() {
                return priceAllCountColor;
            }

            public void setInfoName(String infoName) {
                this.infoName = infoName;
            }

            public void setPriceAllCount(String priceAllCount) {
                this.priceAllCount = priceAllCount;
            }

            public void setPriceAllCountColor(String priceAllCountColor) {
                this.priceAllCountColor = priceAllCountColor;
            }
        }

        /**
         * This is one row of the price breakdown: a name and an info text, each paired with its
         * own color string. All four are Strings, so numeric amounts keep their JSON literal text.
         */
        public static class PriceDetailInfoBean implements Serializable {

            private String priceColor;
            private String priceInfo;
            private String priceInfoColor;
            private String priceName;

            public String getPriceColor() {
                return priceColor;
            }

            public String getPriceInfo() {
                return priceInfo;
            }

            public String getPriceInfoColor() {
                return priceInfoColor;
            }

            public String getPriceName() {
                return priceName;
            }

            public void setPriceColor(String priceColor) {
                this.priceColor = priceColor;
            }

            public void setPriceInfo(String priceInfo) {
                this.priceInfo = priceInfo;
            }

            public void setPriceInfoColor(String priceInfoColor) {
                this.priceInfoColor = priceInfoColor;
            }

            public void setPriceName(String priceName) {
                this.priceName = priceName;
            }
        }
    }

    /**
     * This holds the order itself. Primitive fields read 0 or 0.0 when their key is missing or
     * null, because Gson leaves a primitive's default in place. Boxed Double and Integer fields
     * and all Strings stay null instead. Unboxing one of the null ones, for example double d =
     * getMargin(), throws NullPointerException.
     */
    public static class result implements Serializable {
        @SerializedName(value = "accountManagerPhone")
        private String accountManagerPhone;//服务经理电话
        /**
         * This is a primitive double, while budgetPrice is a boxed Double. With both keys missing,
         * getBaseBudgetPrice returns 0.0 but getBudgetPrice returns null.
         */
        @SerializedName(value = "baseBudgetPrice")
        private double baseBudgetPrice;//预算基础金额
        @SerializedName(value = "budgetEndPrice")
        private double budgetEndPrice;//预算计费金额
        @SerializedName(value = "budgetPrice")
        private Double budgetPrice;//预算金额
        /**
         * Since the field is an int, a missing key gives 0 and cannot be told apart from an
         * explicit 0 sent by the server.
         */
        @SerializedName(value = "canModify")
        private int canModify;//是否可以修改
        @SerializedName(value = "carNumber")
        private String carNumber;//车牌号
        @SerializedName(value = "changeStatus")
        private String changeStatus;//取消原因描述
        @SerializedName(value = "couponId")
        private String couponId;//优惠券id
        /**
         * The field is a long, so a fractional JSON value fails parsing with JsonSyntaxException.
         * A missing key reads as 0.
         */
        @SerializedName(value = "createTime")
        private long createTime;// 创建时间
        @SerializedName(value = "days")
        private String days;//时长（天）
        /**
         * This amount is a double, while preferentialMoney is a String, so the two discount
         * figures need different handling when displayed or added.
         */
        @SerializedName(value = "discountMoney")
        private double discountMoney;//优惠金额
        @SerializedName(value = "dispatchPhone")
        private String dispatchPhone;//调度电话
        /**
         * A JSON 1 arrives as Double 1.0. equals against an Integer is always false because the
         * types differ, so only a numeric comparison on doubleValue, after a null check, matches
         * it.
         */
        @SerializedName(value = "dispatchStatus")
        private Double dispatchStatus;//是否调度
        @SerializedName(value = "driveReviewed")
        private Double driveReviewed;//司机是否评价该订单
        @SerializedName(value = "driverBudgetPrice")
        private Double driverBudgetPrice;//司机端预算金额
        @SerializedName(value = "driverBudgetSubsidy")
        private Double driverBudgetSubsidy;//司机预计补贴
        @SerializedName(value = "driverHeadPhoto")
        private String driverHeadPhoto;//司机头像
        /**
         * The driver id is a String while userId is a Double, so the two ids need different
         * handling even when the JSON sends both as numbers.
         */
        @SerializedName(value = "driverId")
        private String driverId;//司机id
        @SerializedName(value = "driverName")
        private String driverName;//司机名字
        @SerializedName(value = "driverRealIncome")
        private Double driverRealIncome;//司机实发
        @SerializedName(value = "driverRealSubsidy")
        private Double driverRealSubsidy;//司机实际补贴
        @SerializedName(value = "driverSubsidyStatus")
        private Double driverSubsidyStatus; //司机是否领取补贴
        @SerializedName(value = "endArea")
        private String endArea;//终点区
        @SerializedName(value = "endAreaCode")
        private String endAreaCode;//终点区code
        @SerializedName(value = "endCity")
        private String endCity;//终点市
        /**
         * Coordinates are kept as text. Double.parseDouble is needed before any distance or map
         * work, and it throws NullPointerException on null and NumberFormatException on an empty
         * or non-numeric string.
         */
        @SerializedName(value = "endLat")
        private String endLat;//终点纬度
        @SerializedName(value = "endLong")
        private String endLong;//终点经度
        @SerializedName(value = "endProvince")
        private String endProvince;//终点省
        @SerializedName(value = "endStreet")
        private String endStreet;//终点街道
        /**
         * The end time comes both as endTime and endTimeStr, both Strings taken as received.
         * Nothing here keeps them consistent.
         */
        @SerializedName(value = "endTime")
        private String endTime;//用车结束时间
        @SerializedName(value = "endTimeStr")
        private String endTimeStr;//用车结束时间字符串
        /**
         * This and the other long timestamps read 0 when their key is missing, so a 0 can mean the
         * step has not happened or was not sent.
         */
        @SerializedName(value = "finishTime")
        private long finishTime;//完成时间
        @SerializedName(value = "getClientTime")
        private long getClientTime;//接到客户时间
        @SerializedName(value = "getOrderTime")
        private long getOrderTime;//取到订单时间
        /**
         * A missing key gives 0, so an absent value reads the same as an explicit 0.
         */
        @SerializedName(value = "goBack")
        private int goBack;//是否往返
        @SerializedName(value = "goBackName")
        private String goBackName;//往返名称
        @SerializedName(value = "grade")
        private String grade;//车型
        /**
         * The annotation and the field sit on one line. The key is gradeName, and the value stays
         * null when absent.
         */
        @SerializedName(value = "gradeName") private String gradeName;
        @SerializedName(value = "howLong")
        private String howLong;//总共用了多长时间
        /**
         * The numeric id is an int, while orderId is a String. A JSON id with a fraction fails
         * parsing, and a missing one reads as 0.
         */
        @SerializedName(value = "id")
        private int id;//订单id
        /**
         * The JSON keys keep the spelling incloude, which must match exactly for the value to be
         * read. These three flags are boxed Integers, so an absent key gives null and unboxing it
         * throws NullPointerException.
         */
        @SerializedName(value = "incloudeEat")
        private Integer incloudeEat;//含餐
        @SerializedName(value = "incloudeLive")
        private Integer incloudeLive;//含住
        @SerializedName(value = "incloudeName")
        private String incloudeName;//包含名称
        @SerializedName(value = "incloudeStop")
        private Integer incloudeStop;//含停车费
        @SerializedName(value = "invoiceStatus")
        private Double invoiceStatus;//发票状态
        /**
         * A missing key gives 0, the same value as the first state in the existing list, so
         * absence and that state cannot be told apart.
         */
        @SerializedName(value = "isPay")
        private int isPay;//0未支付1支付了保证金2完成了尾款支付3支付了部分金额线下支付
        /**
         * This is a boxed Double, so null separates a missing margin from a margin of 0.0.
         */
        @SerializedName(value = "margin")
        private Double margin;//保证金（只有在预算有的时候）
        @SerializedName(value = "needPayMoney")
        private Double needPayMoney;//需要支付的金额
        /**
         * This is a primitive int, so a missing key reads as 0.
         */
        @SerializedName(value = "needPayStatus")
        private int needPayStatus;//需要支付的标志
        @SerializedName(value = "orderId")
        private String orderId;//订单号
        @SerializedName(value = "orderType")
        private int orderType;//正常 预约
        @SerializedName(value = "orderTypeName")
        private String orderTypeName;//订单类型名称
        @SerializedName(value = "originalTotalPrice")
        private Double originalTotalPrice;//预约金额
        /**
         * The key begins with an uppercase P and Gson matches keys case-sensitively, so a document
         * sending pNumber would leave this at 0.
         */
        @SerializedName(value = "PNumber")
        private int PNumber;//人数
        @SerializedName(value = "payMarginTime")
        private long payMarginTime;//支付保证金时间
        @SerializedName(value = "payMethod")
        private String payMethod;//支付方式
        @SerializedName(value = "payMoneyDate")
        private String payMoneyDate;//支付金额时间
        /**
         * This is a primitive int, so a missing key gives 0, the same as the failure value in the
         * existing comment.
         */
        @SerializedName(value = "payType")
        private int payType;//支付类型1,支付成功1，失败0
        @SerializedName(value = "phone")
        private String phone;//联系电话
        @SerializedName(value = "pilotName")
        private String pilotName;//陪驾名字
        @SerializedName(value = "pilotPhone")
        private String pilotPhone;//陪驾电话
        /**
         * This discount is text, while discountMoney is a double. A JSON number here arrives as
         * its literal text through Gson's String adapter.
         */
        @SerializedName(value = "preferentialMoney")
        private String preferentialMoney;//优惠金额
        @SerializedName(value = "pushTime")
        private String pushTime;//推荐时间
        @SerializedName(value = "realPrice")
        private String realPrice;//实际金额
        @SerializedName(value = "rideContact")
        private String rideContact;//用车联系人
        @SerializedName(value = "rideContactPhone")
        private String rideContactPhone;//用车联系人电话
        /**
         * The nested type and this field share the name score. Inside result, a bare score in an
         * expression means this field, so the type is written as OrderDetaiBean.result.score in
         * the accessors. The field is null when the key is absent.
         */
        @SerializedName(value = "score")
        private score score;// 评价
        /**
         * This is a boxed Double, so a JSON 1 becomes 1.0 and an absent key becomes null.
         */
        @SerializedName(value = "scoreStatus")
                                          private Double scoreStatus;//是否评价
        @SerializedName(value = "sendBillingTime")
        private long sendBillingTime;//发送计费时间
        @SerializedName(value = "spread")
        private String spread;//是否延长
        @SerializedName(value = "spreadMsg")
        private String spreadMsg;//延长信息
        /**
         * This is a primitive int, so a missing key reads as 0.
         */
        @SerializedName(value = "spreadStatus")
        private int spreadStatus;//延长状态
        @SerializedName(value = "startArea")
        private String startArea;//起点区
        @SerializedName(value = "startAreaCode")
        private String startAreaCode;//起点区code
        @SerializedName(value = "startCity")
        private String startCity;//起点市
        @SerializedName(value = "startLat")
        private String startLat;//开始纬度
        @SerializedName(value = "startLong")
        private String startLong;//开始经度
        @SerializedName(value = "startProvince")
        private String startProvince;//起点省
        @SerializedName(value = "startStreet")
        private String startStreet;//起点街道
        @SerializedName(value = "startTime")
        private String startTime;//用车开始时间
        @SerializedName(value = "startTimeStr")
        private String startTimeStr;//开始时间字符串
        /**
         * Since the field is an int, a missing status reads as 0. statusName is a separate String
         * and is not derived from this value.
         */
        @SerializedName(value = "status")
        private int status;//订单状态
        @SerializedName(value = "statusName")
        private String statusName;//订单状态名称
        /**
         * The total is text, so a JSON number such as 88 arrives as "88", and arithmetic needs
         * parsing first.
         */
        @SerializedName(value = "totalPayMoney")
        private String totalPayMoney;//总支付金额
        private String travelPrice;//用车费用
        @SerializedName(value = "useType")
        private int useType;//用车类型
        @SerializedName(value = "userBudgetSubsidy")
        private Double userBudgetSubsidy;//预算补贴
        /**
         * This is a Double, so a JSON 42 becomes 42.0 and String.valueOf(getUserId()) gives "42.0"
         * rather than "42". A null value gives "null".
         */
        @SerializedName(value = "userId")
        private Double userId;//用车人id
        @SerializedName(value = "userRealPay")
        private String userRealPay;//用户实付
        @SerializedName(value = "userRealSubsidy")
        private Double userRealSubsidy;//实际补贴
        @SerializedName(value = "userReviewed")
        private Double userReviewed;//用户是否评价该订单
        @SerializedName(value = "userSubsidyStatus")
        private Double userSubsidyStatus;//用车人是否领取补贴
        /**
         * A missing key gives 0, which is neither of the two values listed in the existing
         * comment.
         */
        @SerializedName(value = "vehicleUse")
        private int vehicleUse;//车的用途 空 -1 婚礼 1
        @SerializedName(value = "vehicleUseName")
        private String vehicleUseName;//车的用途名称
        /**
         * The value is text; a JSON number arrives as its literal digits.
         */
        @SerializedName(value = "weiKuanPrice")
        private String weiKuanPrice;//微款

        /**
         * This holds a rating: score reads 0 when missing, and comment stays null.
         */
        public static class score implements Serializable {
            @SerializedName(value = "comment")
            private String comment;
            @SerializedName(value = "score")
            private int score;

            public String getComment() {
                return comment;
            }

            public int getScore() {
                return score;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        public String getAccountManagerPhone() {
            return accountManagerPhone;
        }

        public double getBaseBudgetPrice() {
            return baseBudgetPrice;
        }

        public double getBudgetEndPrice() {
            return budgetEndPrice;
        }

        /**
         * The result can be null, unlike getBaseBudgetPrice, so assigning it to a double unboxes
         * and may throw NullPointerException.
         */
        public Double getBudgetPrice() {
            return budgetPrice;
        }

        public int getCanModify() {
            return canModify;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getChangeStatus() {
            return changeStatus;
        }

        public String getCouponId() {
            return couponId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDays() {
            return days;
        }

        public double getDiscountMoney() {
            return discountMoney;
        }

        public String getDispatchPhone() {
            return dispatchPhone;
        }

        /**
         * The result is null when the key is absent, and a JSON 1 comes back as 1.0.
         */
        public Double getDispatchStatus() {
            return dispatchStatus;
        }

        public Double getDriveReviewed() {
            return driveReviewed;
        }

        public Double getDriverBudgetPrice() {
            return driverBudgetPrice;
        }

        public Double getDriverBudgetSubsidy() {
            return driverBudgetSubsidy;
        }

        public String getDriverHeadPhoto() {
            return driverHeadPhoto;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public Double getDriverRealIncome() {
            return driverRealIncome;
        }

        public Double getDriverRealSubsidy() {
            return driverRealSubsidy;
        }

        public Double getDriverSubsidyStatus() {
            return driverSubsidyStatus;
        }

        public String getEndArea() {
            return endArea;
        }

        public String getEndAreaCode() {
            return endAreaCode;
        }

        public String getEndCity() {
            return endCity;
        }

        public String getEndLat() {
            return endLat;
        }

        public String getEndLong() {
            return endLong;
        }

        public String getEndProvince() {
            return endProvince;
        }

        public String getEndStreet() {
            return endStreet;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public long getGetClientTime() {
            return getClientTime;
        }

        public long getGetOrderTime() {
            return getOrderTime;
        }

        public int getGoBack() {
            return goBack;
        }

        public String getGoBackName() {
            return goBackName;
        }

        public String getGrade() {
            return grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getHowLong() {
            return howLong;
        }

        public int getId() {
            return id;
        }

        /**
         * The result is null when the key is absent, so checks like getIncloudeEat() == 1 throw
         * NullPointerException in that case.
         */
        public Integer getIncloudeEat() {
            return incloudeEat;
        }

        public Integer getIncloudeLive() {
            return incloudeLive;
        }

        public String getIncloudeName() {
            return incloudeName;
        }

        public Integer getIncloudeStop() {
            return incloudeStop;
        }

        public Double getInvoiceStatus() {
            return invoiceStatus;
        }

        public int getIsPay() {
            return isPay;
        }

        public Double getMargin() {
            return margin;
        }

        public Double getNeedPayMoney() {
            return needPayMoney;
        }

        public int getNeedPayStatus() {
            return needPayStatus;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public Double getOriginalTotalPrice() {
            return originalTotalPrice;
        }

        /**
         * The result is 0 both when the count is missing and when the server sent 0.
         */
        public int getPNumber() {
            return PNumber;
        }

        public long getPayMarginTime() {
            return payMarginTime;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public String getPayMoneyDate() {
            return payMoneyDate;
        }

        public int getPayType() {
            return payType;
        }

        public String getPhone() {
            return phone;
        }

        public String getPilotName() {
            return pilotName;
        }

        public String getPilotPhone() {
            return pilotPhone;
        }

        public String getPreferentialMoney() {
            return preferentialMoney;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getRideContact() {
            return rideContact;
        }

        public String getRideContactPhone() {
            return rideContactPhone;
        }

        /**
         * The result is null when the JSON has no score object, so chained calls such as
         * getScore().getScore() need a null check.
         */
        public OrderDetaiBean.result.score getScore() {
            return score;
        }

        public Double getScoreStatus() {
            return scoreStatus;
        }

        public long getSendBillingTime() {
            return sendBillingTime;
        }

        public String getSpread() {
            return spread;
        }

        public String getSpreadMsg() {
            return spreadMsg;
        }

        public int getSpreadStatus() {
            return spreadStatus;
        }

        public String getStartArea() {
            return startArea;
        }

        public String getStartAreaCode() {
            return startAreaCode;
        }

        public String getStartCity() {
            return startCity;
        }

        public String getStartLat() {
            return startLat;
        }

        public String getStartLong() {
            return startLong;
        }

        public String getStartProvince() {
            return startProvince;
        }

        public String getStartStreet() {
            return startStreet;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTotalPayMoney() {
            return totalPayMoney;
        }

        public String getTravelPrice() {
            return travelPrice;
        }

        public int getUseType() {
            return useType;
        }

        public Double getUserBudgetSubsidy() {
            return userBudgetSubsidy;
        }

        /**
         * The result is a Double, or null when the key was missing, so whole-number ids come back
         * with a fractional part when turned into text.
         */
        public Double getUserId() {
            return userId;
        }

        public String getUserRealPay() {
            return userRealPay;
        }

        public Double getUserRealSubsidy() {
            return userRealSubsidy;
        }

        public Double getUserReviewed() {
            return userReviewed;
        }

        public Double getUserSubsidyStatus() {
            return userSubsidyStatus;
        }

        public int getVehicleUse() {
            return vehicleUse;
        }

        public String getVehicleUseName() {
            return vehicleUseName;
        }

        public String getWeiKuanPrice() {
            return weiKuanPrice;
        }

        /**
         * Like the outer class, these setters are not used by Gson's field-based parsing. They
         * only affect beans built or edited in code.
         */
        public void setAccountManagerPhone(String accountManagerPhone) {
            this.accountManagerPhone = accountManagerPhone;
        }

        public void setBaseBudgetPrice(double baseBudgetPrice) {
            this.baseBudgetPrice = baseBudgetPrice;
        }

        public void setBudgetEndPrice(double budgetEndPrice) {
            this.budgetEndPrice = budgetEndPrice;
        }

        public void setBudgetPrice(Double budgetPrice) {
            this.budgetPrice = budgetPrice;
        }

        public void setCanModify(int canModify) {
            this.canModify = canModify;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public void setChangeStatus(String changeStatus) {
            this.changeStatus = changeStatus;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setDiscountMoney(double discountMoney) {
            this.discountMoney = discountMoney;
        }

        public void setDispatchPhone(String dispatchPhone) {
            this.dispatchPhone = dispatchPhone;
        }

        public void setDispatchStatus(Double dispatchStatus) {
            this.dispatchStatus = dispatchStatus;
        }

        public void setDriveReviewed(Double driveReviewed) {
            this.driveReviewed = driveReviewed;
        }

        public void setDriverBudgetPrice(Double driverBudgetPrice) {
            this.driverBudgetPrice = driverBudgetPrice;
        }

        public void setDriverBudgetSubsidy(Double driverBudgetSubsidy) {
            this.driverBudgetSubsidy = driverBudgetSubsidy;
        }

        public void setDriverHeadPhoto(String driverHeadPhoto) {
            this.driverHeadPhoto = driverHeadPhoto;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setDriverRealIncome(Double driverRealIncome) {
            this.driverRealIncome = driverRealIncome;
        }

        public void setDriverRealSubsidy(Double driverRealSubsidy) {
            this.driverRealSubsidy = driverRealSubsidy;
        }

        public void setDriverSubsidyStatus(Double driverSubsidyStatus) {
            this.driverSubsidyStatus = driverSubsidyStatus;
        }

        public void setEndArea(String endArea) {
            this.endArea = endArea;
        }

        public void setEndAreaCode(String endAreaCode) {
            this.endAreaCode = endAreaCode;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }

        public void setEndLat(String endLat) {
            this.endLat = endLat;
        }

        public void setEndLong(String endLong) {
            this.endLong = endLong;
        }

        public void setEndProvince(String endProvince) {
            this.endProvince = endProvince;
        }

        public void setEndStreet(String endStreet) {
            this.endStreet = endStreet;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public void setGetClientTime(long getClientTime) {
            this.getClientTime = getClientTime;
        }

        public void setGetOrderTime(long getOrderTime) {
            this.getOrderTime = getOrderTime;
        }

        public void setGoBack(int goBack) {
            this.goBack = goBack;
        }

        public void setGoBackName(String goBackName) {
            this.goBackName = goBackName;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setHowLong(String howLong) {
            this.howLong = howLong;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIncloudeEat(Integer incloudeEat) {
            this.incloudeEat = incloudeEat;
        }

        public void setIncloudeLive(Integer incloudeLive) {
            this.incloudeLive = incloudeLive;
        }

        public void setIncloudeName(String incloudeName) {
            this.incloudeName = incloudeName;
        }

        public void setIncloudeStop(Integer incloudeStop) {
            this.incloudeStop = incloudeStop;
        }

        public void setInvoiceStatus(Double invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public void setMargin(Double margin) {
            this.margin = margin;
        }

        public void setNeedPayMoney(Double needPayMoney) {
            this.needPayMoney = needPayMoney;
        }

        public void setNeedPayStatus(int needPayStatus) {
            this.needPayStatus = needPayStatus;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public void setOriginalTotalPrice(Double originalTotalPrice) {
            this.originalTotalPrice = originalTotalPrice;
        }

        /**
         * The parameter shares the field's name PNumber, so this. is what makes the assignment
         * reach the field instead of the parameter itself.
         */
        public void setPNumber(int PNumber) {
            this.PNumber = PNumber;
        }

        public void setPayMarginTime(long payMarginTime) {
            this.payMarginTime = payMarginTime;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public void setPayMoneyDate(String payMoneyDate) {
            this.payMoneyDate = payMoneyDate;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPilotName(String pilotName) {
            this.pilotName = pilotName;
        }

        public void setPilotPhone(String pilotPhone) {
            this.pilotPhone = pilotPhone;
        }

        public void setPreferentialMoney(String preferentialMoney) {
            this.preferentialMoney = preferentialMoney;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public void setRideContact(String rideContact) {
            this.rideContact = rideContact;
        }

        public void setRideContactPhone(String rideContactPhone) {
            this.rideContactPhone = rideContactPhone;
        }

        /**
         * A null argument clears the rating, putting the bean back to the state of a document
         * without a score key.
         */
        public void setScore(OrderDetaiBean.result.score score) {
            this.score = score;
        }

        public void setScoreStatus(Double scoreStatus) {
            this.scoreStatus = scoreStatus;
        }

        public void setSendBillingTime(long sendBillingTime) {
            this.sendBillingTime = sendBillingTime;
        }

        public void setSpread(String spread) {
            this.spread = spread;
        }

        public void setSpreadMsg(String spreadMsg) {
            this.spreadMsg = spreadMsg;
        }

        public void setSpreadStatus(int spreadStatus) {
            this.spreadStatus = spreadStatus;
        }

        public void setStartArea(String startArea) {
            this.startArea = startArea;
        }

        public void setStartAreaCode(String startAreaCode) {
            this.startAreaCode = startAreaCode;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public void setStartLat(String startLat) {
            this.startLat = startLat;
        }

        public void setStartLong(String startLong) {
            this.startLong = startLong;
        }

        public void setStartProvince(String startProvince) {
            this.startProvince = startProvince;
        }

        public void setStartStreet(String startStreet) {
            this.startStreet = startStreet;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTotalPayMoney(String totalPayMoney) {
            this.totalPayMoney = totalPayMoney;
        }

        public void setTravelPrice(String travelPrice) {
            this.travelPrice = travelPrice;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public void setUserBudgetSubsidy(Double userBudgetSubsidy) {
            this.userBudgetSubsidy = userBudgetSubsidy;
        }

        public void setUserId(Double userId) {
            this.userId = userId;
        }

        public void setUserRealPay(String userRealPay) {
            this.userRealPay = userRealPay;
        }

        public void setUserRealSubsidy(Double userRealSubsidy) {
            this.userRealSubsidy = userRealSubsidy;
        }

        public void setUserReviewed(Double userReviewed) {
            this.userReviewed = userReviewed;
        }

        public void setUserSubsidyStatus(Double userSubsidyStatus) {
            this.userSubsidyStatus = userSubsidyStatus;
        }

        public void setVehicleUse(int vehicleUse) {
            this.vehicleUse = vehicleUse;
        }

        public void setVehicleUseName(String vehicleUseName) {
            this.vehicleUseName = vehicleUseName;
        }

        public void setWeiKuanPrice(String weiKuanPrice) {
            this.weiKuanPrice = weiKuanPrice;
        }
    }

    /**
     * This is one stop point. Codes, names and coordinates are Strings, while id and orderId are
     * Doubles.
     */
    public static class stopPoint implements Serializable {

        @SerializedName(value = "adCode")
        private String adCode;
        @SerializedName(value = "adName")
        private String adName;
        @SerializedName(value = "cityCode")
        private String cityCode;
        @SerializedName(value = "cityName")
        private String cityName;
        @SerializedName(value = "district")
        private String district;
        /**
         * A JSON whole number becomes a Double, so an id of 3 comes back as 3.0, and its text form
         * is "3.0".
         */
        @SerializedName(value = "id")
        private Double id;
        /**
         * Latitude and longitude are text, so Double.parseDouble is needed before numeric use.
         * That call throws on null or empty input.
         */
        @SerializedName(value = "latitude")
        private String latitude;
        @SerializedName(value = "longitude")
        private String longitude;
        /**
         * This is a Double, while result.orderId is a String and carsSeat.orderId is an int, so
         * matching a stop to its order needs a conversion.
         */
        @SerializedName(value = "orderId")
        private Double orderId;
        @SerializedName(value = "provinceCode")
        private String provinceCode;
        @SerializedName(value = "provinceName")
        private String provinceName;

        public String getAdCode() {
            return adCode;
        }

        public String getAdName() {
            return adName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrict() {
            return district;
        }

        /**
         * The result is null when the key is absent, so unboxing it to a double can throw
         * NullPointerException.
         */
        public Double getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public Double getOrderId() {
            return orderId;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setId(Double id) {
            this.id = id;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setOrderId(Double orderId) {
            this.orderId = orderId;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }

    /**
     * This maps the userSeatInsurance object. Most values are Strings, and isCanBuyInsurance,
     * personnelType and status are ints that read 0 when missing.
     */
    public static class UserSeatInsuranceBean implements Serializable {

        @SerializedName("certificateNo")
        private String certificateNo;
        @SerializedName("email")
        private String email;
        @SerializedName("insuranceInfoId")
        private String insuranceInfoId;
        @SerializedName("insuranceType")
        private String insuranceType;
        @SerializedName("insuranceTypeStr")
        private String insuranceTypeStr;
        /**
         * This is a primitive int, so an absent key reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        @SerializedName("isCanBuyInsurance")
        private int isCanBuyInsurance;
        @SerializedName("linkManName")
        private String linkManName;
        @SerializedName("mobileTelephone")
        private String mobileTelephone;
        @SerializedName("name")
        private String name;
        @SerializedName("personnelType")
        private int personnelType;
        @SerializedName("planInfo")
        private String planInfo;
        @SerializedName("planLogo")
        private String planLogo;
        @SerializedName("planName")
        private String planName;
        /**
         * The price is text; a JSON number arrives as its literal digits, for example 15.00 stays
         * "15.00".
         */
        @SerializedName("price")
        private String price;
        /**
         * Since the field is an int, a missing status reads as 0.
         */
        @SerializedName("status")
        private int status;

        public String getCertificateNo() {
            return certificateNo;
        }

        public String getEmail() {
            return email;
        }

        public String getInsuranceInfoId() {
            return insuranceInfoId;
        }

        public String getInsuranceType() {
            return insuranceType;
        }

        public String getInsuranceTypeStr() {
            return insuranceTypeStr;
        }

        /**
         * The result is 0 both when the key is absent and when the server sent 0.
         */
        public int getIsCanBuyInsurance() {
            return isCanBuyInsurance;
        }

        public String getLinkManName() {
            return linkManName;
        }

        public String getMobileTelephone() {
            return mobileTelephone;
        }

        public String getName() {
            return name;
        }

        public int getPersonnelType() {
            return personnelType;
        }

        public String getPlanInfo() {
            return planInfo;
        }

        public String getPlanLogo() {
            return planLogo;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Gson does not call these setters; they only affect beans filled in code.
         */
        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setInsuranceInfoId(String insuranceInfoId) {
            this.insuranceInfoId = insuranceInfoId;
        }

        public void setInsuranceType(String insuranceType) {
            this.insuranceType = insuranceType;
        }

        public void setInsuranceTypeStr(String insuranceTypeStr) {
            this.insuranceTypeStr = insuranceTypeStr;
        }

        public void setIsCanBuyInsurance(int isCanBuyInsurance) {
            this.isCanBuyInsurance = isCanBuyInsurance;
        }

        public void setLinkManName(String linkManName) {
            this.linkManName = linkManName;
        }

        public void setMobileTelephone(String mobileTelephone) {
            this.mobileTelephone = mobileTelephone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPersonnelType(int personnelType) {
            this.personnelType = personnelType;
        }

        public void setPlanInfo(String planInfo) {
            this.planInfo = planInfo;
        }

        public void setPlanLogo(String planLogo) {
            this.planLogo = planLogo;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

    /**
     * With no fields, Gson parsing any JSON object into this type keeps none of its content, and
     * Java serialization writes only the class descriptor.
     */
    public static class scoreList implements Serializable {

    }

    /**
     * Gson reads and writes these private fields through reflection. All keys equal the field
     * names and are set through annotations.
     */
    public static class sysMessage implements Serializable {
        @SerializedName(value = "content")
        private String content;
        /**
         * createTime is a Double here, while the other classes use long. A JSON whole number such
         * as 1500 arrives as 1500.0, and a double holds whole numbers exactly only up to 2 to the
         * 53rd power.
         */
        @SerializedName(value = "createTime")
        private Double createTime;
        @SerializedName(value = "foreignKey")
        private String foreignKey;
        /**
         * A JSON 5 becomes 5.0, so its text form ends in ".0".
         */
        @SerializedName(value = "id")
        private Double id;
        @SerializedName(value = "title")
        private String title;
        /**
         * The type is a Double, so a JSON 2 arrives as 2.0, and equals against Integer 2 is false.
         */
        @SerializedName(value = "type")
        private Double type;
        /**
         * This is kept as text exactly as received, and it is null when absent.
         */
        @SerializedName(value = "uuid")
        private String uuid;
    }
}
