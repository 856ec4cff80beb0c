/*
 * Immutable bundle of everything one image load needs: the target view, wanted size, fallback icon
 * resource, source path and name, a background color string and optional corner styling.
 * CornerParam holds the rounding ratio, circle flag and border; all values are fixed at
 * construction and only read through getters.
 */
package us.zoom.libtools.model;

import android.widget.ImageView;

public class ImageLoadInfo {
    /**
     * Package-private so code in this package can read fields directly as well as through the
     * getters.
     */
    final ImageView imageView;
    final int width;
    final int height;
    final int defaultIcon;
    final String path;
    final String name;

    final String bgSeekColor;
    private final CornerParam cornerParam;

    public static class CornerParam {
        private final float cornerRatio; // 圆角的比例
        private final int borderColor;
        private final boolean circle; // 是否为圆形
        private final int borderSize; // 边框大小

        /**
         * No checks are made on the values; a negative ratio also reads as not rounded.
         */
        public CornerParam(float cornerRatio, int borderColor, boolean circle, int borderSize) {
            this.cornerRatio = cornerRatio;
            this.borderColor = borderColor;
            this.circle = circle;
            this.borderSize = borderSize;
        }

        public int getBorderColor() {
            return borderColor;
        }

        public int getBorderSize() {
            return borderSize;
        }

        public float getCornerRatio() {
            return cornerRatio;
        }

        /**
         * Truncates the ratio times 1000, so anything under 0.001 counts as not rounded: 0.0005
         * becomes 0.5, then 0.
         */
        public boolean isRounded() {
            return ((int)(cornerRatio * 1000f)) > 0;
        }

        public boolean isCircle() {
            return circle;
        }

        @Override
        public String toString() {
            return "CornerParam{" +
                    "cornerRatio=" + cornerRatio +
                    ", borderColor=" + borderColor +
                    ", bCircle=" + circle +
                    ", borderSize=" + borderSize +
                    '}';
        }
    }

    /**
     * Arguments are stored in order except that path1 becomes name; cornerParam may be null.
     */
    public ImageLoadInfo(ImageView imageView, int width, int height, int defaultIcon, String path, String path1, String bgSeekColor, CornerParam cornerParam) {
        this.imageView = imageView;
        this.width = width;
        this.height = height;
        this.defaultIcon = defaultIcon;
        this.path = path;
        this.name = path1;
        this.cornerParam = cornerParam;
        this.bgSeekColor = bgSeekColor;
    }

    public String getBgSeekColor() {
        return bgSeekColor;
    }

    public CornerParam getCornerParam() {
        return cornerParam;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public int getHeight() {
        return height;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        // A null cornerParam is printed as an empty string.
        return "ZmLoadImageInfo{" +
                "imageView=" + imageView +
                ", width=" + width +
                ", height=" + height +
                ", defaultIcon=" + defaultIcon +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", bgSeekColor='" + bgSeekColor + '\'' +
                ", mCornerParam=" + (cornerParam != null ? cornerParam.toString() : "") +
                '}';
    }
}
