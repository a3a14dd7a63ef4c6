/*
 * Builds WeChat share requests for webpages, images and mini programs and sends them through the
 * SDK's IWXAPI, mostly the application-wide ProjectApplication.wxApi. Each share method wraps a
 * media object in a WXMediaMessage and attaches a thumbnail from compressToLimit or compressThumb.
 * It then sets the transaction and scene on a SendMessageToWX.Req before sending. The dialog
 * variants dismiss the given loading dialog right after sendReq returns.
 */
package lanroro.renrenbus.user.com.util.share;

import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.bean.ShareProceduresBean;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

public class WxShare {

    /**
     * Holds the image object from the latest shareImageAndRemember call; each call overwrites it.
     */
    private static WXImageObject lastImageObject;

    /**
     * Re-encodes as JPEG while output exceeds 32 * 1024 = 32768 bytes, lowering quality by 2 per
     * pass. From 100 the passes run 100, 100, 98 … 4. If the result is still larger after that,
     * the bitmap is halved in size and re-encoded until it fits or cannot shrink further.
     */
    public static byte[] compressToLimit(Bitmap bmp, int originQuality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // If this first encoding already fits, neither loop runs and these bytes are returned.
        bmp.compress(Bitmap.CompressFormat.JPEG, originQuality, baos);
        int quality = originQuality;
        while (baos.toByteArray().length > 32 * 1024 && quality > 3) {

            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 2;
            Log.i("kkk", baos.toByteArray().length+"");
        }
        // Scaling encodes at whatever quality the first loop left. After a full run from 100 that
        // is 2, because quality is lowered after each encode.
        Bitmap scaled = bmp;
        while (baos.toByteArray().length > 32 * 1024 && scaled.getWidth() > 1 && scaled.getHeight() > 1) {
            // Halving uses integer division: for example, 1000x800 becomes 500x400, then 250x200.
            // A side of 3 halves to 1, and a side of 1 stops the loop.
            Bitmap next = Bitmap.createScaledBitmap(scaled, scaled.getWidth() / 2, scaled.getHeight() / 2, true);
            // Intermediate scaled copies are recycled as they are replaced, but the caller's
            // bitmap is never recycled.
            if (scaled != bmp) {
                scaled.recycle();
            }
            scaled = next;
            baos.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (scaled != bmp) {
            scaled.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * For "img" this returns "img" followed by the current millisecond count; for null it returns
     * the millisecond count alone.
     */
    private static String appendTimestamp(String str) {
        if (str == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return str + System.currentTimeMillis();
    }

    private static byte[] compressThumb(Bitmap bitmap) {

        ByteArrayOutputStream bao = new ByteArrayOutputStream();

        // The first encoding is PNG; every later pass is JPEG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao);

        int options = 100;

        // The limit is 32 bytes. Starting from 100, the JPEG passes run 100, 90 … 20, at most
        // nine, and the loop ends when options reaches exactly 10. The last encoding is returned
        // even if it is still larger.
        while (bao.toByteArray().length > 32 && options != 10) {

            bao.reset();

            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bao);

            options -= 10;

        }

        return bao.toByteArray();

    }

    /**
     * 分享网页，isTimelineCb 为 true 时分享到朋友圈
     */
    public static void shareWebpage(IWXAPI api, String url, String title, String desc, Bitmap bitmap, boolean isTimelineCb) {

        WXWebpageObject webPage = new WXWebpageObject();

        webPage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        try {
            // The title and description arrive URL-encoded and are decoded as UTF-8 before being
            // set.
            msg.title = URLDecoder.decode(title,"utf-8");
            msg.description = URLDecoder.decode(desc,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // Without a bitmap, the message carries no thumbnail.
        if (bitmap != null) {
            msg.thumbData = compressThumb(bitmap);
        }

        final SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = String.valueOf(System.currentTimeMillis());

        req.message = msg;

        req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }


    public static void shareImage(LoadingDialog2 loadingDialog, Bitmap bmp, int mScene) {
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;




        // The thumbnail is encoded from the same bitmap that the image object shares in full.
        msg.thumbData = compressToLimit(bmp, 100);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img"+ System.currentTimeMillis();
        req.message = msg;
        // Only 0 selects a chat session; every other value selects the timeline scene.
        if (mScene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        ProjectApplication.wxApi.sendReq(req);

        if (loadingDialog!=null)
            loadingDialog.dismiss();
    }

    /**
     * 分享图片到朋友圈，并保留图片对象的引用
     */
    public static void shareImageAndRemember(Bitmap bmp) {
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;


        lastImageObject = imgObj;

        msg.thumbData = WxShare.compressToLimit(bmp, 100);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WxShare.appendTimestamp("img");
        req.message = msg;
        // This variant always targets the timeline scene.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        ProjectApplication.wxApi.sendReq(req);
    }

    /**
     * 分享小程序
     */
    public static void shareMiniProgram(int scene, ShareProceduresBean shareProceduresBean, Bitmap bitmap) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";                                            // 微信版本低，则使用网页地址
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;                  // 正式版
        miniProgramObj.userName = shareProceduresBean.getUserName();                                    // 小程序原始id
        miniProgramObj.path = shareProceduresBean.getPath();                                            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareProceduresBean.getTitle();                                                    // 小程序名称
        msg.description = "示例出行小程序邀您体验";
        msg.thumbData = WxShare.compressToLimit(bitmap, 100);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Every call uses the same fixed transaction string, unlike the timestamped ids in the
        // other methods.
        req.transaction = "miniProgram";
        req.message = msg;
        // scene is passed straight to the request, so callers supply an SDK scene constant rather
        // than the 0-or-other convention that shareImage uses.
        req.scene = scene;
        ProjectApplication.wxApi.sendReq(req);

    }

    /**
     * 分享小程序
     */
    public static void shareMiniProgramWithDialog(LoadingDialog2 loadingDialog, int scene, ShareProceduresBean shareProceduresBean, Bitmap bitmap) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";                                            // 微信版本低，则使用网页地址
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;                  // 正式版
        miniProgramObj.userName = shareProceduresBean.getUserName();                                    // 小程序原始id
        miniProgramObj.path = shareProceduresBean.getPath();                                            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareProceduresBean.getTitle();                                                    // 小程序名称
        msg.description = "示例出行小程序邀您体验";
        // bitmap must be non-null here, because compressToLimit encodes it directly.
        msg.thumbData = WxShare.compressToLimit(bitmap, 100);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = msg;
        req.scene = scene;
        ProjectApplication.wxApi.sendReq(req);

        // The dialog is dismissed as soon as the request is handed to the SDK, without waiting for
        // any share result.
        if (loadingDialog!=null)
            loadingDialog.dismiss();

    }
}
