// Stand-in for AndroidAutoSize (not served): the classes whose adaptation is cancelled.
package me.jessyan.autosize;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExternalAdaptManager {
    private final List<String> cancelAdaptList = new CopyOnWriteArrayList<>();

    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        // A null class is ignored here, but AndroidAutoSize throws NullPointerException for it.
        if (targetClass != null && !cancelAdaptList.contains(targetClass.getCanonicalName())) {
            cancelAdaptList.add(targetClass.getCanonicalName());
        }
        return this;
    }

    public boolean isCancelAdapt(Class<?> targetClass) {
        return targetClass != null && cancelAdaptList.contains(targetClass.getCanonicalName());
    }
}
