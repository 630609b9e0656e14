/*
 * Maps each presenter lifecycle event to the later event at which work bound during it should end,
 * as RxLifecycle needs for binding to a matching event. The private constructor leaves the shared
 * INSTANCE as the only object.
 */
package com.prirara.tribe.android.module.base.lifecycle;

import com.trello.rxlifecycle2.OutsideLifecycleException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class PresenterLifecycle implements Function<PresenterEvent, PresenterEvent> {
    public static final PresenterLifecycle INSTANCE = new PresenterLifecycle();

    private PresenterLifecycle() {
    }

    @Override
    public PresenterEvent apply(@NonNull PresenterEvent event) throws Exception {
        // PAUSE and START both end at STOP, and CREATE and STOP both end at DESTROY. DESTROY has
        // no later stage, so binding during it throws OutsideLifecycleException.
        switch (event) {
            case CREATE:
                return PresenterEvent.DESTROY;
            case START:
                return PresenterEvent.STOP;
            case RESUME:
                return PresenterEvent.PAUSE;
            case PAUSE:
                return PresenterEvent.STOP;
            case STOP:
                return PresenterEvent.DESTROY;
            case DESTROY:
                throw new OutsideLifecycleException(
                        "Cannot bind to Presenter lifecycle when outside of it.");

            // This branch can only be reached if a constant is added to PresenterEvent without a
            // matching case here.
            default:
                throw new UnsupportedOperationException(
                        "Binding to " + event + " not yet implemented");
        }
    }
}
