/*
 * One message between business modules: the sending module (a ZmModules ordinal), the message type
 * (an ordinal of that module's message enum, so sender and receiver share the enum order) and an
 * optional payload.
 */
package us.zoom.bridge.template;

import androidx.annotation.Nullable;

public class ModuleMessage {

    private final int mModule;
    private final int mType;
    @Nullable
    private final Object mData;

    public ModuleMessage(int module, int type, @Nullable Object data) {
        mModule = module;
        mType = type;
        mData = data;
    }

    public int getModule() {
        return mModule;
    }

    public int getType() {
        return mType;
    }

    @Nullable
    public Object getData() {
        return mData;
    }
}
