/*
 * The type of the interceptors the custom interceptor table registers with their descriptions.
 */
package us.zoom.bridge.template;

public interface ICustomInterceptor {
}
