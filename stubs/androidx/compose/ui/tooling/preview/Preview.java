/*
 * Stands in for the ui-tooling-preview annotation that marks a composable for the IDE's design
 * preview; no build tool here reads it, so it only has to be there.
 */
package androidx.compose.ui.tooling.preview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface Preview {
}
