/*
 * Presenter over an Object view; its constructor only creates a Placeholder and discards it.
 */
package app.usercenter;

import app.mvp.base.WeakHolder;

import app.feedback.model.Placeholder;

public class DefaultPresenter extends WeakHolder<Object> {
    public DefaultPresenter() {
        new Placeholder();
    }
}
