/*
 * Renders SVG markup held in a string into an image view, inside a coroutine body with no
 * suspension point. create copies the view and the string into a new instance for each
 * continuation, and invoke runs that instance straight away with Unit as its starting result.
 */
package consent.ui;

import com.pixplicity.sharp.Sharp;
import com.usercentrics.sdk.ui.components.UCImageView;

import app.lazy.UnitSingleton;
import continuation.Continuation;
import coroutines.SuspendLambda;
import functions.Function2;
import result.ResultKt;
import scope.CoroutineScope;

public final class ImageLoadCoroutine extends SuspendLambda implements Function2 {
    public final String svgContent;
    public final UCImageView imageView;

    public ImageLoadCoroutine(UCImageView uCImageView, String str, Continuation continuation) {
        super(2, continuation);
        this.svgContent = str;
        this.imageView = uCImageView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageLoadCoroutine(this.imageView, this.svgContent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitSingleton.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Reads the suspension marker first, as every compiled coroutine step does.
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure handed in on resume is rethrown before the view is touched.
        ResultKt.throwOnFailure(obj);
        // The string is parsed as SVG text itself, not as a path or a URL. The parsed image is
        // then placed into the captured view.
        Sharp loadString = Sharp.loadString(this.svgContent);
        UCImageView uCImageView = this.imageView;
        loadString.into(uCImageView);
        // Returns Unit because the only result is the change made to the view.
        return UnitSingleton.INSTANCE;
    }
}
