/*
 * Passes feedback fields to FeedBackRequest and relays the success or failure callback to the
 * FeedbackView that get() returns. The result is dropped when get() gives null.
 */
package app.usercenter;

import android.content.Context;

import app.mvp.base.WeakHolder;

import app.feedback.model.FeedBackRequest;

import app.feedback.listener.FeedBackListener;

import app.usercenter.callback.FeedbackView;

public class FeedbackPresenter extends WeakHolder<FeedbackView> {
    public FeedBackRequest model = new FeedBackRequest();

    /**
     * The same model instance serves every call, and each call supplies its own listener.
     */
    public void requestFeedback(Context context, String device, String content, String email) {
        model.submitFeedback(context, device, content, email, new FeedBackListener() {
            @Override
            public void FeedBackFinishedSuccess() {
                if (get() != null) {
                    get().FeedBackFinishedSuccess();
                }
            }

            @Override
            public void FeedBackFinishedFailed(String errorMessage) {
                if (get() != null) {
                    get().FeedBackFinishedFailed(errorMessage);
                }
            }
        });
    }
}
