/*
 * A render extension made of child extensions, in the order they were added; a child is held
 * once.
 */
package us.zoom.common.render.extensions;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class RenderExtensionContainer implements RenderExtension {

    protected final Set<RenderExtension> mChildrenSet = new CopyOnWriteArraySet<>();

    @Override
    public int getPriority() {
        return 0;
    }

    public void addChild(RenderExtension child) {
        mChildrenSet.add(child);
    }

}
