// Stand-in for the base library's component manager (not served): only the members this project
// calls. It keeps the application that the components run in, finds the app-start components that
// the manifest names (application meta-data whose value is "IAppCallback", the class name as its
// key) and runs each enabled one, highest priority first, at the steps attach, create and init.
package com.tools.app.manager;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.dn.vi.app.base.app.callback.IAppCallback;
import java.util.ArrayList;
import java.util.List;

public class ComponentManager {
    private static final ComponentManager INSTANCE = new ComponentManager();
    private static final String COMPONENT = "IAppCallback";

    private Application application;

    public static ComponentManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        List<IAppCallback> components = findComponents(application);
        for (IAppCallback component : components) {
            component.onAttachContext(application, application.getBaseContext());
        }
        for (IAppCallback component : components) {
            component.onAppCreate(application);
        }
        for (IAppCallback component : components) {
            component.onInit(application);
        }
    }

    private static List<IAppCallback> findComponents(Application application) {
        List<IAppCallback> found = new ArrayList<>();
        Bundle metaData;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return found;
        }
        if (metaData == null) {
            return found;
        }
        for (String key : metaData.keySet()) {
            if (!COMPONENT.equals(metaData.getString(key))) {
                continue;
            }
            try {
                IAppCallback component = (IAppCallback) Class.forName(key).getDeclaredConstructor().newInstance();
                if (component.isEnabled()) {
                    found.add(component);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("App-start component " + key + " cannot be created", e);
            }
        }
        found.sort((a, b) -> Integer.compare(b.priority(), a.priority()));
        return found;
    }
}
