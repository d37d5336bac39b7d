/*
 * Lists the three running states, NONE, RUN and FINISH.
 */
package com.dn.cxs.step.flow

enum class RunningState {
    NONE, RUN, FINISH;
}
