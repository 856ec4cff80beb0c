/*
 * A style laid over part of a menu entry's label: the characters from start to end take the
 * style (RichTextExtension.STYLE_*), with its value where the style needs one (a colour, a link).
 */
package us.zoom.uicommon.model;

import androidx.annotation.Nullable;

public class RichTextStyle {

    private final int start;
    private final int end;
    private final int style;
    @Nullable
    private final String value;

    public RichTextStyle(int start, int end, int style, @Nullable String value) {
        this.start = start;
        this.end = end;
        this.style = style;
        this.value = value;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getStyle() {
        return style;
    }

    @Nullable
    public String getValue() {
        return value;
    }
}
