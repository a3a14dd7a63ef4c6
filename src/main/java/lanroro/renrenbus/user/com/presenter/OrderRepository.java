/*
 * Implements OrderApi by forwarding pricing, seat-layout, order-saving and message calls to one
 * Retrofit OrderApi2 service, created when the repository is constructed. Each method passes its
 * String arguments through in order, enqueues the call, and reports to the given view. OrderView
 * serves the custom-order, seat and message flows, and CustomOrderView serves the downwind ones.
 * Unlike the other repositories, a response with a null body is treated like a transport failure.
 * As a result, a view only ever receives a non-null result or the "网络错误" (network error) message.
 * If the service, the call or the view is null, the method finishes without reporting anything.
 */
package lanroro.renrenbus.user.com.presenter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.ComputerMarginBean;
import lanroro.renrenbus.user.com.bean.CustomOrderBean;
import lanroro.renrenbus.user.com.contract.CustomOrderView;
import lanroro.renrenbus.user.com.contract.OrderApi;
import lanroro.renrenbus.user.com.contract.OrderView;
import lanroro.renrenbus.user.com.network.ApiClient;

public class OrderRepository implements OrderApi{
    /**
     * Shared by every method. It is package-private and not final, and each method checks it for
     * null before use and does nothing when it is null.
     */
    OrderApi2 orderService;

    /**
     * Builds the proxy once per repository instance, so all requests from that instance share the
     * proxy made from the Retrofit that ApiClient returned at construction time.
     */
    public OrderRepository() {
        if (orderService == null) {
            orderService = ApiClient.getRetrofit().create(OrderApi2.class);
        }
    }

    /**
     * Forwards twenty-four trip values to computeCustomMargin and shows the returned
     * ComputerMarginBean via showComputerMargin. All of them travel as Strings in the declared
     * order, so a reordered argument would still compile.
     */
    @Override
    public void computeCustomMoneyWithInsurance(
            String priCalcuType, String price, String hours, String type, String priByHour,
            String xAxis, String yAxis, String startDate, String startTime, String endDate,
            String endTime, String startAreaId, String startArea, String endAreaId, String endArea,
            String wayPoints, String distance, String wayPointGdKey, String wayPointMapKey, String total,
            String carTypeId, String mileAge, String insuSet, String insuFee, final OrderView view) {
        if (orderService != null) {
            Call<ComputerMarginBean> apiCall = orderService.computeCustomMargin(priCalcuType,price,hours,
                    type,priByHour,xAxis,yAxis,startDate,startTime,endDate,endTime,startAreaId,startArea,endAreaId,endArea,wayPoints,
                    distance,wayPointGdKey,wayPointMapKey,total,carTypeId,mileAge,insuSet,insuFee);
            // A null call means no request is made and the view is never notified.
            if (apiCall != null) {
                apiCall.enqueue(new Callback<ComputerMarginBean>() {
                    @Override
                    public void onFailure(Call<ComputerMarginBean> call, Throwable t) {
                        if (view != null) {
                            view.showError("网络错误");
                        }
                    }
                    @Override
                    public void onResponse(Call<ComputerMarginBean> call, Response<ComputerMarginBean> response) {
                        if (view != null) {
                            // Retrofit leaves the body null for non-2xx statuses. That case gets
                            // the same error message as a lost connection, so showComputerMargin
                            // never receives null.
                            if (response.body() != null) {
                                view.showComputerMargin(response.body());
                            } else {
                                view.showError("网络错误");
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Fetches the seat data for one car type id. The CarSeat result goes to showCarSeat, and a
     * failure or empty body goes to showError.
     */
    @Override
    public void getCarSeatSet(String carTypeId, final OrderView view) {
        if (orderService != null) {
            Call<CarSeat> apiCall = orderService.getCarSeatSet(carTypeId);
            if (apiCall != null) {
                apiCall.enqueue(new Callback<CarSeat>() {
                    @Override
                    public void onFailure(Call<CarSeat> call, Throwable t) {
                        if (view != null) {
                            view.showError("网络错误");
                        }
                    }
                    @Override
                    public void onResponse(Call<CarSeat> call, Response<CarSeat> response) {
                        if (view != null) {
                            if (response.body() != null) {
                                view.showCarSeat(response.body());
                            } else {
                                view.showError("网络错误");
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Submits thirty-one order values, including the contact name and phone, to
     * saveCustomOrderWithInsurance. Price fields such as orderPriceSum are sent exactly as the
     * caller supplies them; nothing here recomputes them.
     */
    @Override
    public void saveCustomOrderWithInsurance(
            String startAreaId, String startArea, String xAxis, String yAxis, String endAreaId,
            String endArea, String endXAxis, String endYAxis, String wayPoints, String orderType,
            String startDateTime, String endDateTime, String distance, String orderPriceSum, String changePricePlan,
            String priCalcuType, String unitPrice, String packageHour, String overMilePrice, String priByHour,
            String mileAge, String insuSet, String totalInsuFee, String flight, String flightAreaId,
            String personNum, String contactName, String contactTel, String orderMark, String wayPointGdKey,
            String wayPointMapKey, final OrderView view) {
        if (orderService != null) {
            Call<CustomOrderBean> apiCall = orderService.saveCustomOrderWithInsurance(startAreaId,startArea,xAxis,
                    yAxis,endAreaId,endArea,endXAxis,endYAxis,wayPoints,orderType,startDateTime,endDateTime,distance,
                    orderPriceSum,changePricePlan,priCalcuType,unitPrice,packageHour,overMilePrice,priByHour,mileAge,
                    insuSet,totalInsuFee,flight,flightAreaId,personNum,contactName,contactTel,orderMark,wayPointGdKey,
                    wayPointMapKey);
            if (apiCall != null) {
                apiCall.enqueue(new Callback<CustomOrderBean>() {
                    @Override
                    public void onFailure(Call<CustomOrderBean> call, Throwable t) {
                        if (view != null) {
                            view.showError("网络错误");
                        }
                    }
                    @Override
                    public void onResponse(Call<CustomOrderBean> call, Response<CustomOrderBean> response) {
                        if (view != null) {
                            // Only a present CustomOrderBean reaches showCustomOrder. An absent
                            // one becomes the error message.
                            if (response.body() != null) {
                                view.showCustomOrder(response.body());
                            } else {
                                view.showError("网络错误");
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Saves a message against orderId. The reply is an untyped Map of String to Object rather than
     * a bean, and it is handed as is to showOrderParams, so the view must know which keys to read.
     */
    @Override
    public void saveLeaveMessage(String orderId, String leaveMessage, final OrderView view) {
        if (orderService != null) {
            Call<Map<String, Object>> apiCall = orderService.saveLeaveMessage(orderId, leaveMessage);
            if (apiCall != null) {
                apiCall.enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        if (view != null) {
                            view.showError("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        if (view != null) {
                            // An empty reply counts as an error here too, so showOrderParams is
                            // never called with null.
                            if (response.body() != null) {
                                view.showOrderParams(response.body());
                            } else {
                                view.showError("网络错误");
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * Works like computeCustomMoneyWithInsurance but sends twenty-two values. It has microBusPrice
     * and minBusPrice in the positions of priByHour and total, and no insurance fields. Results go
     * to a CustomOrderView instead of an OrderView.
     */
    @Override
    public void computeDownwindMoney(String priCalcuType, String price, String hours, String type, String microBusPrice, String xAxis,
                                     String yAxis, String startDate, String startTime, String endDate, String endTime, String startAreaId,
                                     String startArea, String endAreaId, String endArea, String wayPoints, String distance, String wayPointGdKey,
                                     String wayPointMapKey, String minBusPrice, String carTypeId, String mileAge, final CustomOrderView customView) {
        if (orderService != null) {
            Call<ComputerMarginBean> apiCall = orderService.computeDownwindMoney(priCalcuType,price,hours,type,microBusPrice,xAxis,
                    yAxis,startDate,startTime,endDate,endTime,startAreaId,startArea,endAreaId,endArea,wayPoints,distance,wayPointGdKey,
                    wayPointMapKey,minBusPrice,carTypeId,mileAge);
            if (apiCall != null) {
                apiCall.enqueue(new Callback<ComputerMarginBean>() {
                    @Override
                    public void onFailure(Call<ComputerMarginBean> call, Throwable t) {
                        if (customView != null) {
                            customView.showError("网络错误");
                        }
                    }
                    @Override
                    public void onResponse(Call<ComputerMarginBean> call, Response<ComputerMarginBean> response) {
                        if (customView != null) {
                            // The same null-body rule as the other methods applies, so
                            // showComputerMargin on the CustomOrderView never receives null.
                            if (response.body() != null) {
                                customView.showComputerMargin(response.body());
                            } else {
                                customView.showError("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends thirty-one values like saveCustomOrderWithInsurance. The differences are carTypeCode
     * in place of priByHour, no mileAge, and an extra carType at the end. The positional order
     * must keep matching OrderApi2.saveDownwindOrder.
     */
    @Override
    public void saveDownwindOrder(String startAreaId, String startArea, String xAxis, String yAxis, String endAreaId, String endArea,
                                  String endXAxis, String endYAxis, String wayPoints, String orderType, String startDateTime, String endDateTime,
                                  String distance, String orderPriceSum, String changePricePlan, String priCalcuType, String unitPrice, String packageHour,
                                  String overMilePrice, String carTypeCode, String insuSet, String totalInsuFee, String flight, String flightAreaId,
                                  String personNum, String contactName, String contactTel, String orderMark, String wayPointGdKey, String wayPointMapKey,
                                  String carType, final CustomOrderView customView) {
        if (orderService != null) {
            Call<CustomOrderBean> apiCall = orderService.saveDownwindOrder(startAreaId,startArea,xAxis,yAxis,endAreaId,endArea,endXAxis,endYAxis,
                    wayPoints,orderType,startDateTime,endDateTime,distance,orderPriceSum,changePricePlan,priCalcuType,unitPrice,packageHour,overMilePrice,
                    carTypeCode,insuSet,totalInsuFee,flight,flightAreaId,personNum,contactName,contactTel,orderMark,wayPointGdKey,wayPointMapKey,
                    carType);
            if (apiCall != null) {
                apiCall.enqueue(new Callback<CustomOrderBean>() {
                    @Override
                    public void onFailure(Call<CustomOrderBean> call, Throwable t) {
                        if (customView != null) {
                            customView.showError("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<CustomOrderBean> call, Response<CustomOrderBean> response) {
                        if (customView != null) {
                            // The saved CustomOrderBean is shown only when a body is present. A
                            // null body becomes the error message instead.
                            if (response.body() != null) {
                                customView.showCustomOrder(response.body());
                            } else {
                                customView.showError("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }
}
