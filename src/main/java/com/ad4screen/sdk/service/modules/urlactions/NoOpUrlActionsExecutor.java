package com.ad4screen.sdk.service.modules.urlactions;

import com.ad4screen.sdk.A4S;

import java.util.List;

/**
 * Executor that does nothing with the actions.
 */
public class NoOpUrlActionsExecutor extends BaseUrlActionsExecutor {

    public NoOpUrlActionsExecutor(A4S sdk) {
        super(sdk);
    }

    /**
     * Empty body. The inherited handleActions still updates device info.
     */
    @Override
    public void execute(List<String> actions) {
    }
}
