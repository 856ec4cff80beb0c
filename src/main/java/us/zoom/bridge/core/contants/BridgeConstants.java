/*
 * Shared key strings for the bridge routing core, prefixed with bridgeCore/; code that stores and
 * code that reads a fragment's path or arguments must use the same constant for the lookup to
 * match.
 */
package us.zoom.bridge.core.contants;

/**
 * ================================================
 * 路由常量池
 * <p>
 *
 * ================================================
 */
public class BridgeConstants {
    public static final String FRAGMENT_PATH = "bridgeCore/fragmentPath";//用来传递 Fragment 的 path 的 key
    public static final String FRAGMENT_ARGUMENT = "bridgeCore/fragmentArgument";//用来传递 Fragment 的 参数的 key
}
