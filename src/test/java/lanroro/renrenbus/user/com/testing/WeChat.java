/*
 * Replaces ProjectApplication's static wxApi with a dynamic proxy of IWXAPI and hands the test a
 * list that the proxy fills as the app shares.
 */
package lanroro.renrenbus.user.com.testing;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import lanroro.renrenbus.user.com.application.ProjectApplication;

/**
 * WeChat on the device, as the app's SDK handle sees it.
 */
public final class WeChat {

    private WeChat() {
    }

    /** Installs a WeChat that takes every share; the list fills with the share requests the app sends. */
    public static List<SendMessageToWX.Req> recordShares() {
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // The proxy stays in the static after the test; each call installs a new proxy and a new
        // list.
        ProjectApplication.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        // Every sendReq argument is cast to SendMessageToWX.Req.
                        sent.add((SendMessageToWX.Req) args[0]);
                        return true;
                    }
                    // Other boolean methods, such as an installed check, answer false; all
                    // remaining methods answer null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        return sent;
    }
}
