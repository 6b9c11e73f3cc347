/*
 * Holds the suspended state of a static suspend function of the image view, so that on resume that
 * function can be called again with this object and continue from its saved label.
 */
package consent.ui;

import com.usercentrics.sdk.ui.components.UCImageView;

import coroutines.ContinuationImpl;

public final class ImageUpdateContinuation extends ContinuationImpl {
    /**
     * Slots for values kept across a suspension. This class itself sets only result and label.
     */
    public UCImageView savedView;
    public Object result;
    public int label;
    public final UCImageView imageView;
    public String source;
    public Object savedValue;
    public Throwable error;

    public ImageUpdateContinuation(UCImageView uCImageView, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.imageView = uCImageView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value so the re-entered function can read it from this object.
        this.result = obj;
        // the sign bit tells the suspended call that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return UCImageView.d(this.imageView, null, this);
    }
}
