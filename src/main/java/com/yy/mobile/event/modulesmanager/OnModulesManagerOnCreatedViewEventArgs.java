/*
 * Event payload carrying a single component name, set by the constructor and exposed only through
 * a getter.
 */
package com.yy.mobile.event.modulesmanager;

public final class OnModulesManagerOnCreatedViewEventArgs {
    private String mComponentName;

    public OnModulesManagerOnCreatedViewEventArgs(String componentName) {
        this.mComponentName = componentName;
    }

    public String getComponentName() {
        return mComponentName;
    }
}
