/*
 * Callbacks for a feedback submission: success with no data, or failure with a message.
 */
package app.usercenter.callback;

import app.mvp.base.Marker;

public interface FeedbackView extends Marker {
    void FeedBackFinishedSuccess();
    void FeedBackFinishedFailed(String errorMessage);
}
