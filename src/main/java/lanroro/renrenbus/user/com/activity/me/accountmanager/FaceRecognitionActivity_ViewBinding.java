/*
 * Connects the face recognition screen's layout to its activity. The title view is stored in the
 * activity, and the back and start buttons get debounced click listeners that both call the
 * activity's onClick with the tapped view. The two button views are kept here only so unbind can
 * detach those listeners, which otherwise hold the activity. unbind clears everything and throws
 * if called a second time.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class FaceRecognitionActivity_ViewBinding implements Unbinder {
    private FaceRecognitionActivity target;

    private View viewBack;

    private View viewStartFaceRecognition;

    public FaceRecognitionActivity_ViewBinding(final FaceRecognitionActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A missing id fails here during construction, and the quoted text names the target method
        // in the error.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_face_recognition, "method 'onClick'");
        viewStartFaceRecognition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FaceRecognitionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewStartFaceRecognition.setOnClickListener(null);
        viewStartFaceRecognition = null;
    }
}
