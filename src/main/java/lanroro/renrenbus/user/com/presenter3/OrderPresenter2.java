/*
 * Sends seat, seat-map, order and pricing requests to OrderApi and routes each reply to one of two
 * weakly held views set by attachView. loadSeat, loadSeatMap, placeOrder and submitCustomOrder
 * need a live OrderDetailView and answer through it. queryMarginPrice and confirmOrder need a live
 * ComputerMarginView and answer through that one. Each request builds a one-off callback that
 * forwards only its expected result kind plus errors, rechecking the weak reference before every
 * delivery so a collected screen gets nothing.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;
import java.util.Map;

import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.ComputerMarginBean;
import lanroro.renrenbus.user.com.bean.CustomOrderBean;
import lanroro.renrenbus.user.com.contract.OrderApi;
import lanroro.renrenbus.user.com.contract.ComputerMarginView;
import lanroro.renrenbus.user.com.contract.CustomOrderView;
import lanroro.renrenbus.user.com.contract.OrderDetailView;
import lanroro.renrenbus.user.com.contract.OrderView;
import lanroro.renrenbus.user.com.presenter.OrderRepository;

/**
 * Presenter for seat, order and price requests. OrderDetailView receives seat, seat map, order and
 * custom order results, and ComputerMarginView receives the margin price and order confirmation.
 */
public class OrderPresenter2 {

    /**
     * Created once as an OrderRepository in the constructor. The requests also check it for null.
     */
    private OrderApi orderApi;
    /**
     * Target of loadSeat, loadSeatMap, placeOrder and submitCustomOrder. Its get() turns null
     * after the screen is collected, which both the gates and the callbacks test.
     */
    private WeakReference<OrderDetailView> orderView;
    /**
     * Target of queryMarginPrice and confirmOrder only.
     */
    private WeakReference<ComputerMarginView> priceView;


    public OrderPresenter2() {
        orderApi = new OrderRepository();
    }

    /**
     * Both references are replaced on each call. If null is passed for the order view, the four
     * order-view requests are skipped.
     */
    public void attachView(OrderDetailView orderView, ComputerMarginView priceView) {
        this.orderView = new WeakReference<>(orderView);
        this.priceView = new WeakReference<>(priceView);
    }

    /**
     * Returns without calling orderApi unless an order view is attached and still alive.
     */
    public void loadSeat(String token) {
        if (orderView != null && orderView.get() != null && orderApi != null) {

            // OrderView has one method per kind of result. For this request only
            // showCarSeat and showError reach the view.
            orderApi.getCarSeatSet(token, new OrderView() {

                @Override
                public void showOrderParams(Map<String, Object> items) {
                }

                @Override
                public void showComputerMargin(ComputerMarginBean bean) {
                }

                @Override
                public void showCustomOrder(CustomOrderBean bean) {
                }

                @Override
                public void showCarSeat(CarSeat bean) {

                    // Checked again because the view may be collected before the reply arrives.
                    if (orderView != null && orderView.get() != null) {
                        orderView.get().showCarSeat(bean);
                    }

                }

                @Override
                public void showError(String message) {
                    // Every order-view request reports its errors through showError2, carrying the
                    // message unchanged.
                    if (orderView != null && orderView.get() != null) {
                        orderView.get().showError2(message);
                    }
                }
            });
        }
    }

    /**
     * Calls orderApi.saveLeaveMessage with the token and value. Its reply is a Map that reaches
     * the order view through showOrderParams, the only result kind forwarded besides errors.
     */
    public void loadSeatMap(String token, String value) {
        if (orderView != null && orderView.get() != null && orderApi != null) {

            orderApi.saveLeaveMessage(token, value, new OrderView() {

                @Override
                public void showOrderParams(Map<String, Object> items) {

                    if (orderView != null && orderView.get() != null) {
                        orderView.get().showOrderParams(items);
                    }

                }

                @Override
                public void showComputerMargin(ComputerMarginBean bean) {
                }

                @Override
                public void showCustomOrder(CustomOrderBean bean) {
                }

                @Override
                public void showCarSeat(CarSeat bean) {

                }

                @Override
                public void showError(String message) {
                    if (orderView != null && orderView.get() != null) {
                        orderView.get().showError2(message);
                    }
                }
            });
        }
    }

    /**
     * All thirty values are positional Strings passed in the same order to OrderApi.saveCustomOrderWithInsurance.
     * Swapping two of them still compiles but sends the wrong fields.
     */
    public void placeOrder(String token,
                           String value1,
                           String value2,
                           String value3,
                           String value4,
                           String value5,
                           String value6,
                           String value7,
                           String value8,
                           String value9,
                           String value10,
                           String value11,
                           String value12,
                           String value13,
                           String value14,
                           String value15,
                           String value16,
                           String value17,
                           String value18,
                           String value19,
                           String value20,
                           String value21,
                           String value22,
                           String value23,
                           String value24,
                           String value25,
                           String value26,
                           String value27,
                           String value28,
                           String value29,
                           String value30) {
        // Nothing is sent unless the order view is alive, and the values are not checked here.
        if (orderView != null && orderView.get() != null && orderApi != null) {

            orderApi.saveCustomOrderWithInsurance(token,
                    value1,
                    value2,
                    value3,
                    value4,
                    value5,
                    value6,
                    value7,
                    value8,
                    value9,
                    value10,
                    value11,
                    value12,
                    value13,
                    value14,
                    value15,
                    value16,
                    value17,
                    value18,
                    value19,
                    value20,
                    value21,
                    value22,
                    value23,
                    value24,
                    value25,
                    value26,
                    value27,
                    value28,
                    value29,
                    value30,
                    new OrderView() {

                        @Override
                        public void showOrderParams(Map<String, Object> items) {
                        }

                        @Override
                        public void showComputerMargin(ComputerMarginBean item) {
                        }

                        // Only this result method and showError reach the view for this request.
                        @Override
                        public void showCustomOrder(CustomOrderBean bean) {
                            // showCustomOrder2 is the order view's entry point for this result.
                            // The price view's own showCustomOrder is used by confirmOrder
                            // instead.
                            if (orderView != null && orderView.get() != null) {
                                orderView.get().showCustomOrder2(bean);
                            }

                        }

                        @Override
                        public void showCarSeat(CarSeat bean) {

                        }

                        @Override
                        public void showError(String message) {
                            if (orderView != null && orderView.get() != null) {
                                orderView.get().showError2(message);
                            }
                        }
                    });
        }
    }

    /**
     * This is gated on the price view, not the order view, so it works on a screen that attached
     * only a ComputerMarginView. value0 to value20 are positional and keep their order.
     */
    public void queryMarginPrice(String token,
                                 String value0,
                                 String value1,
                                 String value2,
                                 String value3,
                                 String value4,
                                 String value5,
                                 String value6,
                                 String value7,
                                 String value8,
                                 String value9,
                                 String value10,
                                 String value11,
                                 String value12,
                                 String value13,
                                 String value14,
                                 String value15,
                                 String value16,
                                 String value17,
                                 String value18,
                                 String value19,
                                 String value20) {
        // When priceView is still null, as it is before attachView, the call is skipped entirely.
        if (priceView != null && priceView.get() != null && orderApi != null) {

            // The reply uses a CustomOrderView callback, not the OrderView used by the order-view
            // requests.
            orderApi.computeDownwindMoney(token,
                    value0,
                    value1,
                    value2,
                    value3,
                    value4,
                    value5,
                    value6,
                    value7,
                    value8,
                    value9,
                    value10,
                    value11,
                    value12,
                    value13,
                    value14,
                    value15,
                    value16,
                    value17,
                    value18,
                    value19,
                    value20,
                    new CustomOrderView() {

                        // The margin price is delivered through ComputerMarginView.showComputerMargin;
                        // showCustomOrder stays empty for this request.
                        @Override
                        public void showComputerMargin(ComputerMarginBean item) {

                            if (priceView != null && priceView.get() != null) {
                                priceView.get().showComputerMargin(item);
                            }

                        }

                        @Override
                        public void showCustomOrder(CustomOrderBean bean) {

                        }

                        @Override
                        public void showError(String message) {
                            // Errors go to the price view's showError2, not the order view's, even
                            // when both views are attached.
                            if (priceView != null && priceView.get() != null) {
                                priceView.get().showError2(message);
                            }
                        }
                    });


        }
    }

    /**
     * This is also gated on the price view. The confirmed order arrives through
     * ComputerMarginView.showCustomOrder rather than OrderDetailView.showCustomOrder2.
     */
    public void confirmOrder(String token,
                             String idValue,
                             String numValue,
                             String unValue,
                             String pValue,
                             String uidValue,
                             String preValue,
                             String typeValue,
                             String outValue,
                             String backValue,
                             String pcValue,
                             String dtValue,
                             String staValue,
                             String sidValue,
                             String addValue,
                             String lonValue,
                             String latValue,
                             String cityValue,
                             String counValue,
                             String typValue,
                             String amValue,
                             String timeValue,
                             String idsValue,
                             String couponUserIds,
                             String numbersValue,
                             String startDateValue,
                             String endPdateValue,
                             String prtValue,
                             String patnerValue,
                             String dayNumberValue,
                             String extraValue
                             ) {
        // Thirty values follow the token, in the same positional order as the parameters. Nothing
        // is sent while the price view is null or collected.
        if (priceView != null && priceView.get() != null && orderApi != null) {

            // A margin result on this callback is ignored; only showCustomOrder and showError are
            // forwarded.
            orderApi.saveDownwindOrder(token, idValue,
                    numValue,
                    unValue,
                    pValue,
                    uidValue,
                    preValue,
                    typeValue,
                    outValue,
                    backValue,
                    pcValue,
                    dtValue,
                    staValue,
                    sidValue,
                    addValue,
                    lonValue,
                    latValue,
                    cityValue,
                    counValue,
                    typValue,
                    amValue,
                    timeValue,
                    idsValue,
                    couponUserIds,
                    numbersValue,
                    startDateValue,
                    endPdateValue,
                    prtValue,
                    patnerValue,
                    dayNumberValue,
                    extraValue, new CustomOrderView() {

                        @Override
                        public void showComputerMargin(ComputerMarginBean bean) {

                        }

                        @Override
                        public void showCustomOrder(CustomOrderBean bean) {
                            if (priceView != null && priceView.get() != null) {
                                priceView.get().showCustomOrder(bean);
                            }

                        }

                        @Override
                        public void showError(String message) {
                            if (priceView != null && priceView.get() != null) {
                                priceView.get().showError2(message);
                            }
                        }
                    });
        }
    }

    /**
     * This is gated on the order view. Its result reaches the view only through showComputerMargin2
     * with a ComputerMarginBean, and the other result methods are ignored.
     */
    public void submitCustomOrder(String token, String cm, String cen, String dm, String den, String end, String day, String number, String service, String num, String cover, String remember, String cityId, String id, String at, String userPr, String startAddress, String longitude, String latitude, String address2, String longitude2, String latitude2, String startTime, String seat) {
        // The twenty-three values after the token go to computeCustomMoneyWithInsurance in the
        // order they are declared.
        if (orderView != null && orderView.get() != null && orderApi != null) {

            orderApi.computeCustomMoneyWithInsurance(
                    token,
                    cm,
                    cen,
                    dm,
                    den,
                    end,
                    day,
                    number,
                    service,
                    num,
                    cover,
                    remember,
                    cityId,
                    id,
                    at,
                    userPr,
                    startAddress,
                    longitude,
                    latitude,
                    address2,
                    longitude2,
                    latitude2,
                    startTime,
                    seat,
                    new OrderView() {

                        @Override
                        public void showOrderParams(Map<String, Object> items) {
                        }

                        @Override
                        public void showComputerMargin(ComputerMarginBean bean) {
                            // The price computed here goes to the order view, so a screen that
                            // registered only a ComputerMarginView sees nothing from this request.
                            if (orderView != null && orderView.get() != null) {
                                orderView.get().showComputerMargin2(bean);
                            }
                        }

                        @Override
                        public void showCustomOrder(CustomOrderBean bean) {

                        }

                        @Override
                        public void showCarSeat(CarSeat bean) {

                        }

                        @Override
                        public void showError(String message) {
                            if (orderView != null && orderView.get() != null) {
                                orderView.get().showError2(message);
                            }
                        }
                    });
        }
    }
}
