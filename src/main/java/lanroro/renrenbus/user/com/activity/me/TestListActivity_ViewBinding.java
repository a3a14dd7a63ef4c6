/*
 * Binds TestListActivity's list and refresh layout into its fields. unbind nulls them once and
 * throws on a repeated call.
 */
package lanroro.renrenbus.user.com.activity.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class TestListActivity_ViewBinding implements Unbinder {
    private TestListActivity target;

    public TestListActivity_ViewBinding(TestListActivity target, View source) {
        this.target = target;

        // Both lookups are required, so a layout missing either id makes the constructor throw,
        // naming the field in the error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Taking target into a local and clearing the member first means a second unbind sees null
        // and throws.
        TestListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;
    }
}
