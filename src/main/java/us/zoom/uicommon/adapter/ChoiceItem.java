/*
 * Holds one option for a single-choice list: a fixed value, icon and description, plus a label and
 * checked flag that can change. Equality and hashCode use only label and value, so the checked
 * state, icon and description never affect them. SingleChoiceAdapter uses hashCode as a stable row
 * id, so calling setLabel also changes that id.
 */
package us.zoom.uicommon.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class ChoiceItem<T> {
    private final T value;
    private String label;
    private boolean checked;
    private final int iconRes;
    private final String description;

    /**
     * Leaves checked at false.
     */
    public ChoiceItem(T value, String label, int iconRes,
            String description) {
        this.value = value;
        this.label = label;
        this.iconRes = iconRes;
        this.description = description;
    }

    public ChoiceItem(T value, String label, int iconRes,
            String description, boolean checked) {
        this.value = value;
        this.label = label;
        this.checked = checked;
        this.iconRes = iconRes;
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        return iconRes;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Items of different runtime classes are never equal, even when their label and value
        // match.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ChoiceItem<?> that = (ChoiceItem<?>) obj;
        return Objects.equals(label, that.label) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, value);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public T getValue() {
        return value;
    }
}
