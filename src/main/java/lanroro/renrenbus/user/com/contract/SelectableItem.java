/*
 * Marker type with no methods, used as the item type in ItemSelectionView.
 */
package lanroro.renrenbus.user.com.contract;

public interface SelectableItem {
}
