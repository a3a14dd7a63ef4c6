/*
 * Adds no methods to BaseView, giving a separate type that inherits all of BaseView.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.net.data.BaseView;

public interface DataViewMarker extends BaseView {
}
