/*
 * Makes the provider object of one service route. The router calls it once per interface and
 * keeps the result, so an implementation only has to construct the object.
 */
package us.zoom.model;

public interface ServiceFactory<T> {
    T newInstance();
}
