/*
 * Supplies the nested SettingAboutFragment.SettingAboutPathReplaceService through ServiceFactory;
 * each newInstance call builds a new service object, so no instance is shared through this
 * factory.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.fragment.SettingAboutFragment;

import us.zoom.model.ServiceFactory;

public class SettingAboutPathReplaceServiceFactory implements ServiceFactory<SettingAboutFragment.SettingAboutPathReplaceService> {

    @Override
    public SettingAboutFragment.SettingAboutPathReplaceService newInstance() {
        return new SettingAboutFragment.SettingAboutPathReplaceService();
    }
}
