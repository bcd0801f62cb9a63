/*
 * Reports whether a feedback submission succeeded, or gives an error message if it failed.
 */
package app.feedback.listener;

// 意见反馈设定内容监听
public interface FeedBackListener {
    void FeedBackFinishedSuccess();

    void FeedBackFinishedFailed(String errorMessage);
}
