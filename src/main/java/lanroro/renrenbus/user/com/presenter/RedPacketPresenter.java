/*
 * Serves the red-packet screens through one UserApi2 proxy created in the constructor: cash-home
 * data, a paged receive record, a sign-in action and a paged money record. Each request method
 * treats a null body the same as a transport failure, so callbacks get either data or an error and
 * never null data. onReceived is empty and sends no request. A null callback or view silently
 * drops the result, except in one sign-in branch that calls the callback directly.
 */
package lanroro.renrenbus.user.com.presenter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.DiscountRecordBean;
import lanroro.renrenbus.user.com.bean.RedEnvelopesBean;
import lanroro.renrenbus.user.com.bean.RedPacketHomeBean;
import lanroro.renrenbus.user.com.contract.DiscountRecordView;
import lanroro.renrenbus.user.com.contract.MarkerView;
import lanroro.renrenbus.user.com.contract.RedEnvelopeCallback;
import lanroro.renrenbus.user.com.contract.RedEnvelopesView;
import lanroro.renrenbus.user.com.contract.RedPacketCallback;
import lanroro.renrenbus.user.com.contract.ResultCallback22;
import lanroro.renrenbus.user.com.network.ApiClient;

public class RedPacketPresenter implements RedEnvelopeCallback {
	private UserApi2 apiService;
	public RedPacketPresenter() {
		// The field is always null at this point, so the service is always created and the later
		// apiService!=null checks always pass.
		if (apiService==null) {
			apiService = ApiClient.getRetrofit().create(UserApi2.class);
		}
	}
	
    @Override
    public void onCreateSuccess(final RedPacketCallback callback) {
    	if (apiService!=null) {
            Call<RedPacketHomeBean> call = apiService.getCashHome();
            if (call!=null) {
            	call.enqueue(new Callback<RedPacketHomeBean>() {
                @Override
	            public void onResponse(Call<RedPacketHomeBean> call, Response<RedPacketHomeBean> response) {
					// A null body, as Retrofit gives for an error HTTP status, goes to onError
					// with the same message as a transport failure.
					if (response.body()!=null) {
					    if (callback != null) {
						    callback.onRedPacketHome(response.body());
					    }
					} else {
						if (callback!=null) {
							callback.onError("网络错误");
						}
					}
       			}
                @Override
				public void onFailure(Call<RedPacketHomeBean> call, Throwable t) {
					if (callback!=null) {
						callback.onError("网络错误");
					}
				}
            });
            }
    	}
    }

    @Override
    public void onListLoaded(int page, int pageSize, final RedEnvelopesView view) {
    	if (apiService!=null) {
    		// page and pageSize are forwarded unchanged, with no bounds check.
    		Call<RedEnvelopesBean> call = apiService.getReceiveRecord(page, pageSize);
    		if (call!=null) {
                call.enqueue(new Callback<RedEnvelopesBean>() {
                    @Override
                    public void onResponse(Call<RedEnvelopesBean> call, Response<RedEnvelopesBean> response) {
                        if (response!=null && response.body()!=null) {
                            if (view != null) {
                    	        view.showRedEnvelopes(response.body());
                            }
                        } else {
                    	    if (view!=null) {
                    		    view.showError("网络错误");
                    	    }
                        }
                    }
            
                    @Override
                    public void onFailure(Call<RedEnvelopesBean> call, Throwable t) {
                        if (view != null) {
                        	view.showError("网络错误");
                        }
                    }
                });
    		}
    	}
    }

    @Override
    public void onDetailLoaded(final ResultCallback22 callback) {
    	if (apiService!=null) {
    		// signIn takes no arguments. Its reply is read as a loose map whose success and msg
    		// keys decide the result.
    		Call<Map<String,Object>> call = apiService.signIn();
    		if (call!=null) {
    			call.enqueue(new Callback<Map<String,Object>>() {
	            @Override
		        public void onResponse(Call<Map<String,Object>> call, Response<Map<String,Object>> response) {
				    if (response!=null && response.body()!=null) {
					    if (response.body().get("success")!=null) {
						    if (callback != null) {
							    // The success value must be a Boolean for this cast. msg is joined
							    // to an empty string, so a missing msg arrives as the text "null";
							    // for example, {success: true} yields onResult(true, "null").
							    callback.onResult((Boolean) response.body().get("success"), "" + response.body().get("msg"));
						    }
					    } else {
						    // When the success key is absent, a false result with the fixed
						    // message is reported instead of the server's msg. This call has no
						    // null check, so the callback must be non-null.
						    callback.onResult(false, "网络错误");
					    }
				    } else {
					    if (callback!=null) {
						    callback.onResult(false, "网络错误");
					    }
				    }
			    }

		        @Override
				public void onFailure(Call<Map<String,Object>> call, Throwable t) {
					if (callback!=null) {
						callback.onResult(false, "网络错误");
					}
				    }
    			});
    		}
    	}
    }

	@Override
	public void onReceived(MarkerView view) {
		
	}

	@Override
	public void onPageLoaded(int page, final int pageSize, final DiscountRecordView view) {
		if (apiService!=null) {
			// Follows the same pattern as onListLoaded, but calls getMoneyRecord and routes errors
			// to showLoadFailure.
			Call<DiscountRecordBean> call = apiService.getMoneyRecord(page, pageSize);
			if (call!=null) {
				call.enqueue(new Callback<DiscountRecordBean>() {
		            @Override
		            public void onResponse(Call<DiscountRecordBean> call, Response<DiscountRecordBean> response) {
		                if (response!=null && response.body()!=null) {
		                    if (view != null) {
			                    view.showDiscountRecords(response.body());
		                    }
		                } else {
			                if (view!=null) {
				                view.showLoadFailure("网络错误");
			                }
		                }
		            }
		                
		            @Override
		            public void onFailure(Call<DiscountRecordBean> call, Throwable t) {
		                if (view != null) {
		                	view.showLoadFailure("网络错误");
		                }
		            }
		        });
			}
		}
	}
}
