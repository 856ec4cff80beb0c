/*
 * The target an option row (ItemData) acts on when it is picked.
 */
package com.belrozo.videobox;

public interface OptionListener {
}
