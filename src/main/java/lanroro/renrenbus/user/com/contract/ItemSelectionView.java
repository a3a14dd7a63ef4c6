/*
 * Notified when a SelectableItem is selected or removed.
 */
package lanroro.renrenbus.user.com.contract;

public interface ItemSelectionView {
    void onItemSelected(SelectableItem item);

    void onItemRemoved(SelectableItem item);

}
