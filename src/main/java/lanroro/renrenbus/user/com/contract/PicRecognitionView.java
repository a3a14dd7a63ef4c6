/*
 * View contract, extending BaseView, that shows a picture recognition result as a
 * PicRecognitionBean.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.PicRecognitionBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface PicRecognitionView extends BaseView {
    void showRecognition(PicRecognitionBean resultBean);
}
