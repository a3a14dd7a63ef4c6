/*
 * Handles wallet top-ups through two payment SDKs. openAttachment asks the server for an Alipay
 * order string, and payWithAlipay runs PayTask on a worker thread and maps its resultStatus to a
 * message. For three statuses it then calls previewAttachment to query the wallet order.
 * cancelDownload fetches WeChat prepay fields, copies them into a PayReq and sends it through the
 * IWXAPI registered in the constructor; this class never receives the WeChat payment result
 * itself. Across calls it keeps the service proxy, the IWXAPI, the last PayReq and the last
 * WalletWXAdvanceChargeBean.
 */
package lanroro.renrenbus.user.com.presenter;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.bean.WalletWXAdvanceChargeBean;
import lanroro.renrenbus.user.com.contract.AttachmentDownloadView;
import lanroro.renrenbus.user.com.contract.BooleanStatusView;
import lanroro.renrenbus.user.com.contract.ToggleView;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;

public class WechatPayPresenter implements AttachmentDownloadView {
	UserApi2 apiService;
	private IWXAPI wxApi;
    private PayReq payReq;
	WalletWXAdvanceChargeBean walletBean;
	
	public WechatPayPresenter() {
		if (apiService==null) {
			apiService = ApiClient.getRetrofit().create(UserApi2.class);
		}
		// The IWXAPI is built with the application context and registered once here, before any
		// sendReq in cancelDownload.
		wxApi = WXAPIFactory.createWXAPI(ProjectApplication.getContext(),null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	@Override
	public void openAttachment(String walletId, final ToggleView view, 
			Context context, final BooleanStatusView callback) {
		if (apiService!=null) {
			// A null or empty walletId returns the fixed error message without sending a request.
			if (walletId==null || "".equals(walletId)) {
				if (view!=null) {
					view.onMessage("网络错误");
				}
			} else{
				Call<Map<String, Object>> call = apiService.chargeAlipayWallet(walletId);
				if (call!=null) {
					call.enqueue(new Callback<Map<String, Object>>() {
						@Override
						public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
							if (response!=null && response.body()!=null) {
								// The Alipay flow starts only when success is true and orderInfo
								// is present. The reply's code is passed on as the order id that
								// previewAttachment later queries.
								if (response.body().get("success")!=null && (Boolean) response.body().get("success")) {
									if (response.body().get("orderInfo")!=null) {
										payWithAlipay(""+response.body().get("orderInfo"), context, "" + response.body().get("code"), view, callback);
									} else {
										// Without orderInfo, a non-empty msg goes to
										// onStatusChanged(true, msg); otherwise the view shows a
										// fixed top-up success text.
										if ((""+response.body().get("msg")!=null) && !"".equals(""+response.body().get("msg"))) {
											if (view!=null) {
												view.onStatusChanged(true, ""+response.body().get("msg"));
											}
										} else {
											if (view!=null) {
												view.onMessage("充值成功");
											}
										}
									}
								} else {
									// When success is false or absent, a non-empty msg is still
									// reported through onStatusChanged with true. Only an empty
									// msg falls back to the error message.
									if ((""+response.body().get("msg")!=null) && !"".equals(""+response.body().get("msg"))) {
										if (view!=null) {
											view.onStatusChanged(true, ""+response.body().get("msg"));
										}
									} else {
										if (view!=null) {
											view.onMessage("网络错误");
										}
									}
								}
							} else {
								if (view!=null) {
									view.onMessage("网络错误");
								}
							}
						}
						
						@Override
						public void onFailure(Call<Map<String, Object>> call, Throwable t) {
							if (view!=null) {
								view.onMessage("网络错误");
							}
						}
					});
				}
			}
		} else {
			if (view!=null) {
				view.onMessage("网络错误");
			}
		}
	}
    
	@Override
	public void previewAttachment(String orderId, final BooleanStatusView callback) {
		if (apiService!=null) {
			Call<Map<String,Object>> call = apiService.getWalletInfo(orderId);
			call.enqueue(new Callback<Map<String,Object>>(){
				@Override
				public void onResponse(Call<Map<String,Object>> call, Response<Map<String,Object>> response) {
					if (response!=null && response.body()!=null) {
						// The reply must carry a boolean success for this unboxing. Both branches
						// pass msg's text to showError, and callback is used without a null check
						// here.
						if ((boolean)response.body().get("success")) {
							callback.showToggleResult(true,""+response.body().get("msg"));
						} else {
							if (response.body().get("msg")!=null && !"".equals(""+response.body().get("msg"))) {
								callback.showError(""+response.body().get("msg"));
							} else {
								callback.showError(""+response.body().get("msg"));
							}
						}
					}
				}
				@Override
				public void onFailure(Call<Map<String,Object>> call,Throwable t) {
					if (callback!=null) {
						callback.showError("网络错误");
					}
				}
			});
		}
	}

	@Override
	public void cancelDownload(String walletId, final ToggleView view) {
		if (apiService!=null) {
			Call<WalletWXAdvanceChargeBean> call = apiService.changeWxWallet(walletId);
			if (call!=null) {
				call.enqueue(new Callback<WalletWXAdvanceChargeBean>() {
					@Override
					public void onResponse(Call<WalletWXAdvanceChargeBean> call, Response<WalletWXAdvanceChargeBean> response) {
						// Each reply overwrites the field, so it holds the latest response, or
						// null after an empty body.
						walletBean = null;
                		walletBean = response.body();
                		if (walletBean!=null) {
                			if (walletBean.getSuccess()) {
								payReq = new PayReq();
                				if (walletBean.getResult()!=null) {
	    							payReq.appId = walletBean.getResult().getAppid();
					                payReq.partnerId = walletBean.getResult().getMch_id();
	    					        payReq.prepayId= walletBean.getResult().getPrepay_id();
	    					        // packageValue is a fixed constant. The other PayReq fields
	    					        // are copied unchanged from the server's result, which also
	    					        // supplies sign.
	    					        payReq.packageValue = "Sign=WXPay";
	    					        payReq.nonceStr = walletBean.getResult().getNonce_str();
	    					        payReq.timeStamp = walletBean.getResult().getTimeStamp();
	    					        payReq.sign = walletBean.getResult().getSign();
	    					        // The reply's code is stored in the static
	    					        // AppConstants.emptyToken before sendReq, so other classes can
	    					        // read it after this callback returns.
	    					        AppConstants.emptyToken = walletBean.getCode();
	    					        wxApi.sendReq(payReq);
                				} else {
	    					    	if (walletBean.getMsg()!=null && !"".equals(walletBean.getMsg())) {
	    						    	// With success true but no result, view is called without
	    						    	// a null check, so it must be non-null here.
	    						    	view.onMessage(walletBean.getMsg());
	    					    	} else {
	    					    		view.onMessage("充值成功");
	    					    	}
                				}
                			} else {
                				if (view!=null) {
    				    			if (walletBean.getMsg()!=null && !"".equals(walletBean.getMsg())) {
    						    		view.onMessage(walletBean.getMsg());
    				    		    }else{
    							    	view.onMessage("网络错误");
    							    }
                			    } 
                			}
                		} else {
                			if (view!=null) {
    	                		view.onMessage("网络错误");
    	                	}
                		}
					}
					
					@Override
					public void onFailure(Call<WalletWXAdvanceChargeBean> call, Throwable t) {
						if (view!=null) {
							view.onMessage("网络错误");
						}
					}
				});
			} else {
				if (view!=null) {
					view.onMessage("网络错误");
				}
			}
		} else {
			if (view!=null) {
				view.onMessage("网络错误");
			}
		}
	}
	
	void payWithAlipay(final String orderInfo ,final Context context, final String orderId, final ToggleView view,final BooleanStatusView callback) {
		// payV2 blocks until the Alipay flow ends, so it runs on a new thread. Every view call and
		// previewAttachment in this runnable therefore runs off the main thread.
		Runnable payRunnable = new Runnable() {
		  @Override
		  public void run() {
			  // context must be an Activity because it is cast for PayTask. A null context yields
			  // the error message instead.
			  if (context != null) {
					// 构造PayTask 对象
					PayTask alipay = new PayTask((Activity) context);
					// 调用支付接口，获取支付结果
					Map<String,String> result = alipay.payV2(orderInfo, true);
		  	        if (result.get("resultStatus")!=null && !"".equals(result.get("resultStatus").toString())) {
		  	        	String resultStatus = "" + result.get("resultStatus");
		  	        	int type = -1;
		  	        	// The status string is first mapped to a type code, then dispatched on
		  	        	// that code. For example, "9000" becomes 7, which reports a status change
		  	        	// and queries the order, while "6001" becomes 3 and only shows a message.
		  	        	// An unlisted status leaves type at -1, which no case handles, so the view
		  	        	// gets nothing.
		  	        	switch(resultStatus) {
		  	        	case "9000":type=7;break;
		  	        	case "8000":type=6;break;
		  	        	case "6002":type=4;break;
		  	        	case "6004":type=5;break;
		  	        	case "6001":type=3;break;
		  	        	case "5000":type=2;break;
		  	        	case "4000":type=1;break;
		  	        	case "其它":type=0;break;
		  	        	}
		  	        	switch(type) {
		  					case 7:
			  					if (view!=null) {
				  					view.onStatusChanged(true, "支付成功");
				  				}
		  						// maxRetryCount is a shared static, and after these two
		  						// assignments it holds 3 before previewAttachment runs. Cases 6
		  						// and 5 do the same.
		  						AppConstants.maxRetryCount = 0;
		  						AppConstants.maxRetryCount = 3;
		  						previewAttachment(orderId, callback);
		  					break;
		  					case 6:
			  					if (view!=null) {
				  				    view.onStatusChanged(true, "支付结果未知，请稍后在订单详情查看支付结果");
			  					}
		  						AppConstants.maxRetryCount = 0;
		  						AppConstants.maxRetryCount = 3;
		  						previewAttachment(orderId, callback);
		  					break;
		  					case 5:
		  						if (view!=null) {
		  						    view.onStatusChanged(true, "正在处理中，请稍后在订单详情查看支付结果");
		  						}
		  						AppConstants.maxRetryCount = 0;
		  						AppConstants.maxRetryCount = 3;
		  						previewAttachment(orderId, callback);
		  					break;
		  					case 4:
			  					if (view!=null) {
			  						view.onMessage("网络连接出错");
			  					}
		  					break;
		  					case 3:
			  					if (view!=null) {
				  					view.onMessage("操作已取消");
			  					}
		  					break;
		  					case 2:
		  					    if (view!=null) {
			  					    view.onMessage("请勿重复操作");
		  					    }
		  					break;
		  					case 1:
		  						if (view!=null) {
			  						view.onMessage("订单支付失败");
			  				    }
		  					break;
		  					case 0:
		  						if (view!=null) {
			  					    view.onMessage("其他支付错误");
		  						}
		  					break;
		  		}
	  	        }

		  } else {
			  	if (view!=null) {
			  		view.onMessage("网络错误");
			  	}
		  }
		 
		  }
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();	
	}
}
