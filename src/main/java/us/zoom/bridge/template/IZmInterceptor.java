/*
 * The type of the interceptors the plain interceptor table registers.
 */
package us.zoom.bridge.template;

public interface IZmInterceptor {
}
