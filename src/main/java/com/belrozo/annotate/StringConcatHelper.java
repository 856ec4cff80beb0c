/*
 * Builds log text from a label and a value, with nothing between them.
 */
package com.belrozo.annotate;

public class StringConcatHelper {

    public static String concat(String label, boolean value) {
        return label + value;
    }
}
