/*
 * The business modules that talk over ModuleBridge; a message names its sender by ordinal.
 */
package us.zoom.module;

public enum ZmModules {
    MODULE_POLLING
}
