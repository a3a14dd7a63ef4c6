/*
 * Sends two order requests, each through a service proxy built from ApiClient's Retrofit on every
 * call. requestCoupons asks calculateCoupon about an order and battery value, and
 * requestOrderDetail fetches an order's details. Results are enqueued and delivered to their
 * callbacks later, and transport failures give the network-error text.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.api.OrderDetailApi;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.bean.SelectCouponBean;
import lanroro.renrenbus.user.com.contract.CouponCallback;
import lanroro.renrenbus.user.com.contract.CouponRequestApi;
import lanroro.renrenbus.user.com.contract.OrderDetailCallback;
import lanroro.renrenbus.user.com.network.ApiClient;

public class OrderPresenter2 implements CouponRequestApi {
    @Override
    public void requestCoupons(String orderNo, String battery, CouponCallback callback) {
        Call<SelectCouponBean> mCoponCall = ApiClient.getRetrofit().create(OrderApi2.class).calculateCoupon(orderNo, battery);
        mCoponCall.enqueue(new Callback<SelectCouponBean>() {
            @Override
            public void onFailure(Call<SelectCouponBean> call, Throwable t) {
                if (callback!=null)
                {
                    callback.onError("网络错误");
                }
            }

            @Override
            public void onResponse(Call<SelectCouponBean> call, Response<SelectCouponBean> response) {
                if (callback!=null)
                {
                    // The body is forwarded unchecked, so onCoupon receives null for a non-2xx
                    // reply and must handle it.
                    callback.onCoupon(response.body());
                }
            }
        });
    }

    @Override
    public void requestOrderDetail(String orderId, int error, OrderDetailCallback callback) {
      // orderId and the int error go to getOrderDetail as given; this method does not interpret
      // error.
      Call<OrderDetailBean> mOrderBeanCall = ApiClient.getRetrofit().create(OrderDetailApi.class).getOrderDetail(orderId, error);
      mOrderBeanCall.enqueue(new Callback<OrderDetailBean>() {
          @Override
          public void onFailure(Call<OrderDetailBean> call, Throwable t) {
              if (callback!=null)
              {
                  callback.onError("网络错误");
              }
          }

          @Override
          public void onResponse(Call<OrderDetailBean> call, Response<OrderDetailBean> response) {
              if (callback!=null)
              {
                  // As with coupons, a null body from a non-2xx reply is passed straight to
                  // onOrderDetail.
                  callback.onOrderDetail(response.body());
              }
          }
      });

    }
}
