/*
 * Connects EvaluationDriverActivity's @BindView fields and its @OnClick handler to the inflated
 * layout. The constructor finds each view by id in source, casts it to the field's type and
 * assigns it, and fails if a required view is absent. The submit and back views get debouncing
 * listeners that forward to target.onClick. unbind reverses all of this once: it nulls the fields,
 * removes both listeners, and throws if called again.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.star.StarRatingView;

public class EvaluationDriverActivity_ViewBinding implements Unbinder {
  private EvaluationDriverActivity target;

  private View rightDesView;

  private View backView;

  /**
   * Each lookup passes the field's name in its description, so a missing or mistyped view reports
   * which binding failed.
   */
  public EvaluationDriverActivity_ViewBinding(final EvaluationDriverActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indexDriverPic = Utils.findRequiredViewAsType(source, R.id.index_driver_pic, "field 'indexDriverPic'", CircleImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.myScoreAccording = Utils.findRequiredViewAsType(source, R.id.my_score_according, "field 'myScoreAccording'", TextView.class);
    target.myScoreStarRating = Utils.findRequiredViewAsType(source, R.id.my_score_star_rating, "field 'myScoreStarRating'", StarRatingView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", TagFlowLayout.class);
    target.etScoreContent = Utils.findRequiredViewAsType(source, R.id.et_score_content, "field 'etScoreContent'", EditText.class);
    target.tvPicDes = Utils.findRequiredViewAsType(source, R.id.tv_pic_des, "field 'tvPicDes'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_des, "field 'tv_right_des' and method 'onClick'");
    target.tv_right_des = Utils.castView(view, R.id.tv_right_des, "field 'tv_right_des'", TextView.class);
    // Keeps this reference so that unbind can remove the listener after the target's field has
    // been cleared.
    rightDesView = view;
    // DebouncingOnClickListener drops clicks that come too close together; the activity also
    // disables the submit button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.srvCompanyScore = Utils.findRequiredViewAsType(source, R.id.srv_company_score, "field 'srvCompanyScore'", StarRatingView.class);
    target.rvEvaluatePicList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_pic_list, "field 'rvEvaluatePicList'", RecyclerView.class);
    // The back view has no field in the activity, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationDriverActivity target = this.target;
    // target also serves as the bound flag. It is nulled first, so a second unbind fails at once
    // instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.indexDriverPic = null;
    target.tvDriverName = null;
    target.myScoreAccording = null;
    target.myScoreStarRating = null;
    target.flowTagLayout = null;
    target.etScoreContent = null;
    target.tvPicDes = null;
    target.tvCompanyName = null;
    target.tv_right_des = null;
    target.srvCompanyScore = null;
    target.rvEvaluatePicList = null;

    rightDesView.setOnClickListener(null);
    rightDesView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
