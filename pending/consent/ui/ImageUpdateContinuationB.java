/*
 * Holds the suspended state of a second static suspend function of the image view. Resuming
 * re-enters that function with this object so it can continue from its saved label.
 */
package consent.ui;

import com.usercentrics.sdk.ui.components.UCImageView;

import coroutines.ContinuationImpl;

public final class ImageUpdateContinuationB extends ContinuationImpl {
    /**
     * Slots for values kept across a suspension. Only result and label are written here.
     */
    public UCImageView savedView;
    public Object result;
    public int label;
    public final UCImageView imageView;
    public UCImageView targetView;
    public String source;

    public ImageUpdateContinuationB(UCImageView uCImageView, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.imageView = uCImageView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value on this object for the re-entered function to read.
        this.result = obj;
        // the sign bit tells the suspended call that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return UCImageView.e(this.imageView, null, null, this);
    }
}
