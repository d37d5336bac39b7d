// Stand-in for the base library's component manager (not served): only the members this project
// calls. It keeps the application that the components run in.
package com.tools.app.manager;

import android.app.Application;

public class ComponentManager {
    private static final ComponentManager INSTANCE = new ComponentManager();

    private Application application;

    public static ComponentManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
