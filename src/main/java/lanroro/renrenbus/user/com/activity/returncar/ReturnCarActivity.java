/*
 * Shows the return-car layout with views filled by ButterKnife, and closes itself when onClick
 * runs.
 */
package lanroro.renrenbus.user.com.activity.returncar;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;

/**
 * 回程车: the screen its binding names; it shows the title and closes from the back row.
 */
public class ReturnCarActivity extends BaseActivity {
    /**
     * Not private, so a generated binding class can assign it.
     */
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_car);
        // ButterKnife reads views from the content just set, so binding must follow
        // setContentView.
        ButterKnife.bind(this);
    }

    public void onClick() {
        finish();
    }
}
