/*
 * A row of a list with several row kinds: the adapter picks the row's view by its item type.
 */
package us.zoom.uicommon.widget.recyclerview;

public interface ItemTypeEntity {
    int getItemType();
}
