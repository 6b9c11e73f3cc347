/*
 * Holds the suspended state of a third static suspend function of the image view, and resuming
 * calls it again with this object as its continuation.
 */
package consent.ui;

import com.usercentrics.sdk.ui.components.UCImageView;

import coroutines.ContinuationImpl;

public final class ImageUpdateContinuationC extends ContinuationImpl {
    /**
     * Slots for values kept across a suspension. Only result and label are written here.
     */
    public UCImageView savedView;
    public Object result;
    public int label;
    public final UCImageView imageView;
    public String source;

    public ImageUpdateContinuationC(UCImageView uCImageView, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.imageView = uCImageView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value on this object for the re-entered call.
        this.result = obj;
        // the sign bit tells the suspended call that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return UCImageView.f(this.imageView, null, null, this);
    }
}
